/*
 * Builds one page of the game pager: a vertical LinearLayout holding one TextView per game, each
 * showing that game's name. The finished list becomes rootView, which getView returns, and no
 * presenter is set.
 */
package app.core.cpa.ui.view;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unscented.gastritis.object.index.bean.GameInfo;

import java.util.List;

import app.core.base.BasePresenter;
import app.core.cpa.base.BaseCpaViewHolder;

/**
 * One tab's page: a list of its games' names.
 */
public class GameListViewHolder extends BaseCpaViewHolder<BasePresenter> {
    public GameListViewHolder(Activity activity, List<GameInfo> games, int position) {
        super(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (GameInfo game : games) {
            TextView name = new TextView(activity);
            name.setText(game.getName());
            list.addView(name);
        }
        // rootView is assigned only after every name is added, so getView returns the complete
        // list.
        rootView = list;
    }
}
