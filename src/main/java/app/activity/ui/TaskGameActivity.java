/*
 * Shows the task games in a ViewPager, one page for each tab title. onCreate attaches
 * TaskGamePresenter and starts loading at once. The reply's per-tab game lists and titles go to a
 * ZhuanViewPagerAdapter, while statusText shows the loading text or the error message. onDestroy
 * detaches the presenter.
 */
package app.activity.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.obritor.cpa.adapter.ZhuanViewPagerAdapter;
import com.unscented.gastritis.object.R;
import com.unscented.gastritis.object.activity.bean.TaskGame;

import app.activity.presenter.TaskGamePresenter;
import app.activity.view.TaskGameView;

/**
 * The task games: a tab per title, each listing its games.
 */
public class TaskGameActivity extends Activity implements TaskGameView {
    public final TaskGamePresenter presenter = new TaskGamePresenter();
    public TextView statusText;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_game);
        statusText = findViewById(R.id.game_status);
        viewPager = findViewById(R.id.game_pager);
        presenter.attachView(this, this);
        presenter.loadGames();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoadingView() {
        statusText.setText(R.string.loading);
    }

    @Override
    public void showGames(TaskGame games) {
        statusText.setText(null);
        // Each reply sets a new adapter that replaces any earlier one, passing the game lists and
        // titles exactly as they were sent.
        viewPager.setAdapter(new ZhuanViewPagerAdapter(this, games.getGames(), games.getTitles()));
    }

    @Override
    public void showGamesError(int code, String errorMsg) {
        statusText.setText(errorMsg);
    }

    @Override
    public void complete() {
    }
}
