/*
 * Shows the weekly entries of one act as lines of text. onCreate attaches ActivityWeekPresenter
 * and asks it for the week of the activity_id extra, which is null when the intent has none. The
 * presenter answers through showLoadingView, showWeekList or showWeekError, and onDestroy detaches
 * it.
 */
package app.activity.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.unscented.gastritis.object.R;
import com.unscented.gastritis.object.activity.bean.ActivityWeekItem;

import java.util.ArrayList;
import java.util.List;

import app.activity.presenter.ActivityWeekPresenter;
import app.activity.view.ActivityWeekView;

/**
 * The weekly entries of the act of extra activity_id, a line each.
 */
public class ActivityWeekActivity extends Activity implements ActivityWeekView {
    public static final String EXTRA_ACTIVITY_ID = "activity_id";

    public final ActivityWeekPresenter presenter = new ActivityWeekPresenter();
    public TextView weekText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week);
        weekText = findViewById(R.id.week_text);
        presenter.attachView(this, this);
        presenter.loadWeek(getIntent().getStringExtra(EXTRA_ACTIVITY_ID));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoadingView() {
        weekText.setText(R.string.loading);
    }

    @Override
    public void showWeekList(List<ActivityWeekItem> weekList) {
        // One line per entry: the titles "Monday: 10 coins" and "Tuesday: 20 coins" become two
        // lines, and an empty list gives empty text.
        List<String> titles = new ArrayList<>();
        for (ActivityWeekItem item : weekList) {
            titles.add(item.getTitle());
        }
        weekText.setText(TextUtils.join("\n", titles));
    }

    @Override
    public void showWeekError(int code, String errorMsg) {
        // Only the message is shown; the code is not displayed.
        weekText.setText(errorMsg);
    }

    @Override
    public void complete() {
    }
}
