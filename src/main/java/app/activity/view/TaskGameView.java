/*
 * Callbacks TaskGamePresenter drives: loading, the loaded games, or an error code and message.
 */
package app.activity.view;

import com.unscented.gastritis.object.activity.bean.TaskGame;

import base.mvp.BaseView;

public interface TaskGameView extends BaseView {
    void showLoadingView();
    void showGames(TaskGame games);
    void showGamesError(int code, String errorMsg);
}
