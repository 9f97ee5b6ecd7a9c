/*
 * Runs the app's launcher under Robolectric against BackendStandIn, then checks both what the
 * screen shows and which requests were sent. startLauncher resolves the launcher activity through
 * the package manager and sets it up. waitForActs and waitForStatus poll through
 * StandInRule.waitUntil, because replies arrive from the io scheduler. The tests cover the act
 * list, the rounded PNG and GIF rows with Glide's disk cache, and the tap path into the week list.
 * They also cover the error texts and a failed report.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.module.ManifestParser;
import com.obritor.common.model.GlideCache;
import com.obritor.view.widget.RoundImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.activity.ui.ActCenterActivity;
import app.activity.ui.ActivityWeekActivity;
import pl.droidsonroids.gif.GifImageView;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher as a user starts it. README's start command runs launcherListsActs, which prints
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActCenterTest {
    /**
     * The rule drives BackendStandIn; errorsShowCodeAndMessage uses serve and stop to change what
     * it answers.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();
    /**
     * A fresh folder for each test holds the replacement JSON replies.
     */
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    public ActCenterActivity startLauncher() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving by launcher category checks that the manifest marks ActCenterActivity as the
        // launcher; the cast below fails otherwise.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start and resume, so the act request has already started when this
        // returns.
        return (ActCenterActivity) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the launcher lists both acts of stubs/data. */
    public static ActCenterActivity waitForActs(final ActCenterActivity activity) throws Exception {
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls the row count, because rows are added only once the reply arrives.
                return activity.actList.getChildCount() == 2;
            }
        });
        return activity;
    }

    public static String waitForStatus(final ActCenterActivity activity) throws Exception {
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for a status that is neither empty nor the loading text; the cleared
                // status of a successful load never meets this.
                return activity.statusText.getText().length() > 0 && !activity.statusText.getText().toString().equals(activity.getString(com.unscented.gastritis.object.R.string.loading));
            }
        });
        return activity.statusText.getText().toString();
    }

    @Test
    public void launcherListsActs() throws Exception {
        final ActCenterActivity activity = waitForActs(startLauncher());
        String screen = StandInRule.screenText(activity.getWindow().getDecorView());
        System.out.println("--- screen of " + activity.getClass().getSimpleName() + " ---\n" + screen + "---");
        // Each title ends in a newline in the screen text, so the checks match whole lines.
        assertTrue(screen, screen.contains("Daily sign-in\n") && screen.contains("Lucky wheel\n"));
        // The launcher intent carries no type_id, so the request must use the default of 1.
        assertTrue(BackendStandIn.REQUESTS.toString(), BackendStandIn.REQUESTS.contains("stand-in: POST /act_center {type_id=1}"));
    }

    @Test
    public void rowsShowPngRoundedAndGifAndFillDiskCache() throws Exception {
        final ActCenterActivity activity = startLauncher();
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Row 0 is a PNG act and row 1 a GIF act; the poll waits until both images are
                // decoded, not merely until the rows exist.
                return activity.actList.getChildCount() == 2
                        && ((LinearLayout) activity.actList.getChildAt(0)).getChildAt(0) instanceof RoundImageView
                        && ((RoundImageView) ((LinearLayout) activity.actList.getChildAt(0)).getChildAt(0)).getDrawable() instanceof BitmapDrawable
                        && ((GifImageView) ((LinearLayout) activity.actList.getChildAt(1)).getChildAt(0)).getDrawable() instanceof GifDrawable;
            }
        });
        RoundImageView png = (RoundImageView) ((LinearLayout) activity.actList.getChildAt(0)).getChildAt(0);
        // The 0.5 tolerance allows for rounding in the dp-to-pixel conversion.
        assertEquals(activity.getResources().getDisplayMetrics().density * ActCenterActivity.BANNER_RADIUS_DP, png.roundRadius, 0.5f);
        // The first Glide module named in the manifest must be GlideCache.
        assertTrue(new ManifestParser(activity).parse().get(0) instanceof GlideCache);
        // Glide's disk cache folder should fill with at least two files, one for each banner
        // image.
        final File cache = new File(activity.getCacheDir(), "image_manager_disk_cache");
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String[] files = cache.list();
                return files != null && files.length >= 2;
            }
        });
    }

    @Test
    public void tapReportsActAndOpensWeekList() throws Exception {
        ActCenterActivity launcher = waitForActs(startLauncher());
        launcher.actList.getChildAt(0).performClick();
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The report is sent in the background, so its logged request is polled before the
                // started intent is checked.
                return BackendStandIn.REQUESTS.contains("stand-in: POST /report_activity {activity_id=11}");
            }
        });
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ActivityWeekActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not start the next activity on its own; building it from the captured
        // intent passes the activity_id extra along.
        final ActivityWeekActivity week = Robolectric.buildActivity(ActivityWeekActivity.class, next).setup().get();
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return week.weekText.getText().toString().startsWith("Monday");
            }
        });
        assertEquals("Monday: 10 coins\nTuesday: 20 coins", week.weekText.getText().toString());
        assertTrue(BackendStandIn.REQUESTS.contains("stand-in: POST /activity_week {activity_id=11}"));
    }

    @Test
    public void errorsShowCodeAndMessage() throws Exception {
        // Kept from a normal start so its rows can still be tapped after the backend stops.
        final ActCenterActivity listed = waitForActs(startLauncher());
        File data = temp.newFolder();
        Files.write(new File(data, "act_center.json").toPath(), "{\"code\":0,\"msg\":\"no such type\"}".getBytes("UTF-8"));
        // From here on, act_center.json in this folder decides the reply.
        standIn.serve(data);
        assertEquals("Error 0: no such type", waitForStatus(startLauncher()));

        Files.write(new File(data, "act_center.json").toPath(), "{\"code\":1,\"msg\":\"empty\"}".getBytes("UTF-8"));
        // A reply with code 1 but no data is expected as code -2 together with the reply's
        // message.
        assertEquals("Error -2: empty", waitForStatus(startLauncher()));

        standIn.stop();
        // With nothing serving, the request fails, and the expected text carries code -1 and the
        // presenter's fixed message.
        assertEquals("Error -1: 请求失败,请检查网络连接状态", waitForStatus(startLauncher()));

        // A failed report must not reach the main thread's uncaught exception handler, which
        // crashes the app.
        final List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                crashes.add(e);
            }
        });
        try {
            listed.actList.getChildAt(0).performClick();
            // Twenty rounds of idling the main looper with a 50 ms sleep give the failed report
            // about a second to come back to the main thread.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            // Restored in finally so that later tests keep the normal handler.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Compared with an empty list so that any caught throwable is printed when the check
        // fails.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
