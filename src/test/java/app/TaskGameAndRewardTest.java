/*
 * Runs TaskGameActivity and NewbieRewardActivity against the HTTP server that StandInRule starts,
 * polling the main looper until the screen changes. claim() opens the reward screen with two
 * extras, presses the claim button and waits for any result text. The tests check the shown text,
 * the form post recorded in BackendStandIn.REQUESTS, and error handling. For errors, the server is
 * swapped to a temporary folder of error JSON, then stopped, then restarted on the same port.
 */
package app;

import android.content.Intent;
import android.support.v4.view.PagerTabStrip;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import app.activity.ui.NewbieRewardActivity;
import app.activity.ui.TaskGameActivity;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TaskGameAndRewardTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void gamesShowATabPerTitleListingItsGames() throws Exception {
        final TaskGameActivity activity = Robolectric.setupActivity(TaskGameActivity.class);
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three children means the PagerTabStrip plus one page for each of the two titles,
                // Puzzle and Racing.
                return activity.viewPager.getChildCount() == 3;
            }
        });
        assertEquals("Puzzle", activity.viewPager.getAdapter().getPageTitle(0));
        assertEquals("Racing", activity.viewPager.getAdapter().getPageTitle(1));
        String pages = StandInRule.screenText(activity.viewPager);
        // screenText ends each TextView's text with a newline, so "Block Drop\nWord Hunt\n"
        // requires those two games to appear one after the other; pages is the failure message, so
        // the full screen text is shown when the assertion fails.
        assertTrue(pages, pages.contains("Block Drop\nWord Hunt\n") && pages.contains("Speed Lane\n"));
        assertTrue(activity.viewPager.getChildAt(0) instanceof PagerTabStrip);
    }

    public static NewbieRewardActivity claim() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewbieRewardActivity.class)
                .putExtra("video_ad_type", "2").putExtra("reward_code", "R7");
        final NewbieRewardActivity activity = Robolectric.buildActivity(NewbieRewardActivity.class, intent).setup().get();
        activity.findViewById(com.unscented.gastritis.object.R.id.reward_claim).performClick();
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any non-empty text ends the wait, whether it shows success or an error.
                return activity.resultText.getText().length() > 0;
            }
        });
        return activity;
    }

    @Test
    public void claimPostsBothExtrasAndShowsTheMoney() throws Exception {
        assertEquals("Received 0.30 for video ad type 2", claim().resultText.getText().toString());
        // REQUESTS is static and is never cleared between tests, so only containment is checked;
        // parseForm's TreeMap sorts the keys, which puts reward_code before video_ad_type.
        assertTrue(BackendStandIn.REQUESTS.contains("stand-in: POST /newbie_red_receive {reward_code=R7, video_ad_type=2}"));
    }

    @Test
    public void errorsShowTheirMessage() throws Exception {
        File data = temp.newFolder();
        // A code of 0 with a msg is expected to show msg as the result.
        Files.write(new File(data, "newbie_red_receive.json").toPath(), "{\"code\":0,\"msg\":\"already claimed\"}".getBytes("UTF-8"));
        Files.write(new File(data, "task_game.json").toPath(), "{\"code\":0,\"msg\":\"no games\"}".getBytes("UTF-8"));
        // serve stops the running server and starts a new one on the same port, with the temporary
        // folder as its data.
        standIn.serve(data);
        assertEquals("already claimed", claim().resultText.getText().toString());
        final TaskGameActivity games = Robolectric.setupActivity(TaskGameActivity.class);
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return games.statusText.getText().toString().equals("no games");
            }
        });

        // With nothing listening, both screens are expected to show the fixed request-failure
        // message.
        standIn.stop();
        final NewbieRewardActivity failed = claim();
        assertEquals("请求失败,请检查网络连接状态", failed.resultText.getText().toString());
        final TaskGameActivity offline = Robolectric.setupActivity(TaskGameActivity.class);
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return offline.statusText.getText().toString().equals("请求失败,请检查网络连接状态");
            }
        });
        standIn.serve(data);
        // Clicking again on the screen that failed, after the server is back, must send a fresh
        // request and show the server's message.
        failed.findViewById(com.unscented.gastritis.object.R.id.reward_claim).performClick();
        StandInRule.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return failed.resultText.getText().toString().equals("already claimed");
            }
        });
    }
}
