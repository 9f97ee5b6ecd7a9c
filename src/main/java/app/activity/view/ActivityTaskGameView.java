/*
 * View contract for showing a list of task games, or an error code with its message.
 */
package app.activity.view;

import com.unscented.gastritis.object.activity.bean.ActivityTaskGame;

import java.util.List;

import base.mvp.BaseView;

public interface ActivityTaskGameView extends BaseView {
    void showTaskError(int code, String errorMsg);
    void showTaskGames(List<ActivityTaskGame> taskGames);
}
