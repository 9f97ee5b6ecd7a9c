/*
 * Tests BaseCpaTempleteView helpers through a minimal subclass placed in a NewbieRewardActivity.
 * StandInRule serves stubs/data on localhost:18080, so image URLs in these tests load real files
 * or get 404. JUnit builds the activity and view fields for each test when it constructs the test
 * instance, which happens before the rule starts the server.
 */
package app;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.obritor.cpa.base.BaseCpaTempleteView;
import com.obritor.cpa.bean.ResolutionInfo;
import com.obritor.cpa.bean.TempleteItem;
import com.obritor.cpa.ui.activity.CpaImagePreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import app.activity.ui.NewbieRewardActivity;
import app.core.base.BasePresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CpaTempleteTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Leaves setData empty and has updateSelection return its argument, so the tests exercise only
     * the base class's own logic.
     */
    public static class TempleteView extends BaseCpaTempleteView<BasePresenter> {
        public TempleteView(android.content.Context context) {
            super(context);
        }

        @Override
        public void setData(TempleteItem item) {
        }

        @Override
        public boolean updateSelection(boolean isSelected) {
            return isSelected;
        }
    }

    public final NewbieRewardActivity activity = Robolectric.setupActivity(NewbieRewardActivity.class);
    public final TempleteView templete = new TempleteView(activity);

    @Test
    public void spanCountIsThreeForMultiplesOfThree() {
        // Six items, a multiple of three, give 3 columns; four items give 2, and null also falls
        // back to 2.
        assertEquals(3, templete.getSpanCount(Arrays.asList(1, 2, 3, 4, 5, 6)));
        assertEquals(2, templete.getSpanCount(Arrays.asList(1, 2, 3, 4)));
        assertEquals(2, templete.getSpanCount(null));
    }

    @Test
    public void maxResolutionIsTheTallestImagesSize() {
        // Both images are downloaded and measured; the one expected to win is 40 by 60.
        ResolutionInfo tallest = templete.getMaxResolution(Arrays.asList(
                "http://localhost:18080/banner.png", "http://localhost:18080/banner.gif"));
        assertEquals(40, tallest.getWidth());
        assertEquals(60, tallest.getHeight());

        // none.png has no file, so the server answers 404 and the 1080 by 1920 default is
        // expected.
        ResolutionInfo fallback = templete.getMaxResolution(Collections.singletonList("http://localhost:18080/none.png"));
        assertEquals(1080, fallback.getWidth());
        assertEquals(1920, fallback.getHeight());
    }

    @Test
    public void previewClickOpensThePreviewOfThatImage() throws Exception {
        // An empty URL is expected to start nothing.
        templete.new ImagePreviewClickListener("").onClick(templete);
        assertNull(shadowOf(activity).getNextStartedActivity());

        templete.new ImagePreviewClickListener("http://localhost:18080/banner.png").onClick(templete);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Builds the preview from the exact intent the click sent, then waits until the first
        // page's ImageView has a drawable, meaning the image arrived over HTTP.
        final CpaImagePreviewActivity preview = Robolectric.buildActivity(CpaImagePreviewActivity.class, intent).setup().get();
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable image = ((ImageView) preview.viewPager.getChildAt(0)).getDrawable();
                return image != null;
            }
        });
        // The single clicked image is expected to open at index 0.
        assertEquals(0, preview.viewPager.getCurrentItem());
    }

    @Test
    public void releaseDetachesThePresenterOnce() {
        // A one-element array lets the anonymous presenter increment a count it captures.
        final int[] detached = new int[1];
        templete.presenter = new BasePresenter() {
            @Override
            public void detachView() {
                super.detachView();
                detached[0]++;
            }
        };
        templete.presenter.attachView(activity, activity);
        // Kept in a local so its view can still be checked even if release drops the field.
        BasePresenter presenter = templete.presenter;
        templete.release();
        templete.release();
        // Calling release twice must detach only once, and the view must be null afterwards.
        assertEquals(1, detached[0]);
        assertNull(presenter.view);
    }
}
