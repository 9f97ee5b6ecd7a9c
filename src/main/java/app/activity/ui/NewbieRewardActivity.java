/*
 * Claims a newbie reward when its claim button is tapped, then shows the amount or the error
 * message. At each tap the video_ad_type and reward_code extras are passed to
 * NewbieRewardPresenter.receiveReward, which answers through receiveSuccess or showErrorView. The
 * presenter is attached in onCreate, before the button can fire, and detached in onDestroy.
 */
package app.activity.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.unscented.gastritis.object.R;
import com.unscented.gastritis.object.activity.bean.NewbiesRedReceiveBean;

import app.activity.presenter.NewbieRewardPresenter;
import app.activity.view.NewbieRewardView;

/**
 * Claims the newbie reward of extras video_ad_type and reward_code with its claim button.
 */
public class NewbieRewardActivity extends Activity implements NewbieRewardView {
    public static final String EXTRA_VIDEO_AD_TYPE = "video_ad_type";
    public static final String EXTRA_REWARD_CODE = "reward_code";

    public final NewbieRewardPresenter presenter = new NewbieRewardPresenter();
    public TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbie_reward);
        resultText = findViewById(R.id.reward_result);
        presenter.attachView(this, this);
        findViewById(R.id.reward_claim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read again on every tap instead of being kept; an extra missing
                // from the intent is passed on as null.
                presenter.receiveReward(getIntent().getStringExtra(EXTRA_VIDEO_AD_TYPE),
                        getIntent().getStringExtra(EXTRA_REWARD_CODE));
            }
        });
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void receiveSuccess(NewbiesRedReceiveBean newbiesRedReceiveBean, String videoType) {
        // reward_received is formatted with the money first and the videoType second, as the
        // presenter hands them back.
        resultText.setText(getString(R.string.reward_received, newbiesRedReceiveBean.getMoney(), videoType));
    }

    @Override
    public void showErrorView(int code, String msg) {
        resultText.setText(msg);
    }

    @Override
    public void complete() {
    }
}
