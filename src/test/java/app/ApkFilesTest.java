/*
 * Tests ApkCacheManager's search for newly downloaded APKs, its package-name reader and its
 * countdown under Robolectric, and checks that the app's FileProvider authorities can hand files
 * back. newFile creates files whose content is their own name and whose modification time is
 * chosen by the caller. The APK search test compares new files against a snapshot taken with
 * listSortedFiles, and assertSharedBack reads a file's content back through a content Uri. The
 * countdown test moves the main looper's clock forward by hand instead of waiting in real time.
 */
package app;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.unscented.gastritis.object.OApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.apk.ApkCacheManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApkFilesTest {
    /**
     * Creates missing parent folders first, and writes the name as the content so that a later
     * read can be matched against file.getName(); modified is in milliseconds since the epoch.
     */
    public static File newFile(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes("UTF-8"));
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void findsTheApkNewInEachDownloadFolder() throws Exception {
        // Fails early if Robolectric did not build the app's OApplication as the application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof OApplication);
        ApkCacheManager manager = ApkCacheManager.getInstance();
        File gdtDir = new File(ApkCacheManager.gdtApkDir);
        File ksDir = new File(ApkCacheManager.ksApkDir);
        newFile(gdtDir, "old.apk", 1000000L);
        newFile(ksDir, "old.apk", 1000000L);
        // Records the files already present in each folder; only files missing from these lists
        // count as new, so with just old.apk present the search for type 3 gives null.
        manager.setGdtFiles(manager.listSortedFiles(ApkCacheManager.gdtApkDir));
        manager.setKsFiles(manager.listSortedFiles(ApkCacheManager.ksApkDir));
        assertNull(manager.findApkByType("3"));

        // This file is in a subfolder and is older than old.apk (500000 < 1000000), yet it is
        // still expected to be found, so the search must go into subfolders and judge newness by
        // the recorded list rather than by time.
        File gdtApk = newFile(new File(gdtDir, "sub"), "new.apk", 500000L);
        File ksApk = newFile(ksDir, "new.apk", 2000000L);
        assertEquals(gdtApk, manager.findApkByType("3"));
        assertEquals(ksApk, manager.findApkByType("5"));
        // Type 3 maps to the gdt folder and type 5 to the ks folder; any other type, such as 4,
        // gives null.
        assertNull(manager.findApkByType("4"));
    }

    @Test
    public void readsThePackageNameOfAnApk() throws Exception {
        ApkCacheManager manager = ApkCacheManager.getInstance();
        // Needs a real APK at target/other.apk; pom.xml is not an APK, so null is expected.
        assertEquals("com.example.downloaded", manager.getPackageNameFromPath(new File("target/other.apk").getAbsolutePath()));
        assertNull(manager.getPackageNameFromPath(new File("pom.xml").getAbsolutePath()));
    }

    @Test
    public void countsDownThenFinishes() {
        final List<String> events = new ArrayList<>();
        ApkCacheManager.CountDownListener listener = new ApkCacheManager.CountDownListener() {
            @Override
            public void onFinish2() {
                events.add("finish");
            }

            @Override
            public void onTick2(String content) {
                events.add(content);
            }
        };
        // Three seconds are expected to give four ticks formatted as hh:mm:ss, 3 down to 0,
        // followed by one finish call.
        ApkCacheManager.getInstance().startCountDown(3, listener);
        // Five seconds of looper time is more than the three-second countdown needs, so every tick
        // and the finish have run before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[00:00:03, 00:00:02, 00:00:01, 00:00:00, finish]", events.toString());

        events.clear();
        ApkCacheManager.getInstance().startCountDown(0, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // With a count of zero, neither a tick nor finish is expected.
        assertTrue(events.isEmpty());
    }

    /**
     * Resolves the file to a content Uri under authority, which requires the provider's configured
     * paths to cover the file's folder, then reads it back through the ContentResolver and expects
     * its name as the content.
     */
    public static void assertSharedBack(Context context, String authority, File file) throws Exception {
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        assertEquals("content", uri.getScheme());
        InputStream in = context.getContentResolver().openInputStream(uri);
        assertEquals(file.getName(), new String(in.readAllBytes(), "UTF-8"));
        in.close();
    }

    @Test
    public void sharesFilesThroughEachProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The apk authority is expected to cover both the external-cache download folder and the
        // external-files download folder; the pick authority covers the external files root.
        assertSharedBack(context, "com.unscented.gastritis.object.apkprovider",
                newFile(new File(context.getExternalCacheDir(), "com_qq_e_download/apk"), "a.apk", 1000L));
        assertSharedBack(context, "com.unscented.gastritis.object.apkprovider",
                newFile(context.getExternalFilesDir("ksadsdk/Download/"), "k.apk", 1000L));
        assertSharedBack(context, "com.unscented.gastritis.object.pickprovider",
                newFile(context.getExternalFilesDir(null), "picked.txt", 1000L));
    }
}
