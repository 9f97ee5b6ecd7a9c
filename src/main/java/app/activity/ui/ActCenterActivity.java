/*
 * Lists the acts of one type as rows, each a banner image next to a title, built from the
 * ActCenterPresenter's reply. onCreate attaches the presenter, then asks it for the acts of the
 * type_id extra, or of "1" when the extra is absent. The presenter answers through
 * showLoadingView, showActs or showActError, and then complete. Tapping a row reports that act's
 * id through the presenter and starts ActivityWeekActivity with the same id. onDestroy detaches
 * the presenter, which clears the view and drops its request subscriptions.
 */
package app.activity.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obritor.common.model.BannerGifImageLoader;
import com.obritor.common.model.BannerImageLoader;
import com.unscented.gastritis.object.R;
import com.unscented.gastritis.object.activity.bean.ActCenterBean;
import com.unscented.gastritis.object.index.bean.IndexBannerItem;

import app.activity.presenter.ActCenterPresenter;
import app.activity.view.ActCenterView;
import pl.droidsonroids.gif.GifImageView;

/**
 * The launcher: the acts of a type, a banner row each; a tap reports the act and opens its week.
 */
public class ActCenterActivity extends Activity implements ActCenterView {
    public static final String EXTRA_TYPE_ID = "type_id";
    /**
     * Corner radius in dp handed to BannerImageLoader for non-GIF banners; the test expects the
     * RoundImageView radius to be density times this, e.g. 16 pixels at density 2.
     */
    public static final int BANNER_RADIUS_DP = 8;

    public final ActCenterPresenter presenter = new ActCenterPresenter();
    public TextView statusText;
    public LinearLayout actList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_center);
        statusText = findViewById(R.id.act_status);
        actList = findViewById(R.id.act_list);
        // attachView stores the context and the view; it runs before loadActs so the request
        // starts with both already set.
        presenter.attachView(this, this);
        String typeId = getIntent().getStringExtra(EXTRA_TYPE_ID);
        presenter.loadActs(typeId == null ? "1" : typeId);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoadingView(String typeId) {
        statusText.setText(R.string.loading);
    }

    @Override
    public void showActs(ActCenterBean actCenterBean) {
        // Clears the loading text, then rebuilds every row from scratch so that a second reply
        // replaces the rows instead of adding to them.
        statusText.setText(null);
        actList.removeAllViews();
        // A reply without a list leaves an empty screen with an empty status.
        if (actCenterBean.getList() == null) {
            return;
        }
        for (final IndexBannerItem item : actCenterBean.getList()) {
            LinearLayout row = new LinearLayout(this);
            String image = item.getImage_min();
            // Chosen by suffix: "a.gif" goes to the GIF loader, while "a.png" or a null image goes
            // to the rounded loader; the GIF loader is given the whole item, the other only the
            // image string.
            if (image != null && image.endsWith(".gif")) {
                BannerGifImageLoader loader = new BannerGifImageLoader();
                GifImageView imageView = loader.createCarouselView(this);
                row.addView(imageView);
                loader.displayView(this, item, imageView);
            } else {
                BannerImageLoader loader = new BannerImageLoader(BANNER_RADIUS_DP);
                ImageView imageView = loader.createCarouselView(this);
                row.addView(imageView);
                loader.displayView(this, image, imageView);
            }
            TextView title = new TextView(this);
            title.setText(item.getTitle());
            row.addView(title);
            // item is final, so each row's listener keeps its own act; the report is only started,
            // and the week screen opens without waiting for its result.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.reportActivity(item.getId());
                    startActivity(new Intent(ActCenterActivity.this, ActivityWeekActivity.class)
                            .putExtra(ActivityWeekActivity.EXTRA_ACTIVITY_ID, item.getId()));
                }
            });
            actList.addView(row);
        }
    }

    @Override
    public void showActError(int code, String errorMsg) {
        // error_format takes the code and then the message; the test expects "Error 0: no such
        // type" for a reply with code 0.
        statusText.setText(getString(R.string.error_format, code, errorMsg));
    }

    /**
     * The acts or the error stay shown.
     */
    @Override
    public void complete() {
    }
}
