package app;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.concurrent.Callable;

import standin.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the backend stand-in on its port with stubs/data for each test, and helps wait for the app.
 */
public class StandInRule extends ExternalResource {
    public HttpServer server;

    @Override
    protected void before() throws Exception {
        serve(new File("stubs/data"));
    }

    @Override
    protected void after() {
        stop();
        com.bumptech.glide.Glide.tearDown();
    }

    public void serve(File dataDir) throws Exception {
        stop();
        server = BackendStandIn.start(BackendStandIn.PORT, dataDir);
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The text of every TextView under view, a line each. */
    public static String screenText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
