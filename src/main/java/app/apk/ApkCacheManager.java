/*
 * Keeps one shared record of a cached APK download: its path, name, package and status. It finds
 * the newly downloaded APK file for an ad platform by comparing a directory listing taken earlier
 * with a fresh one. Callers store snapshots through setGdtFiles or setKsFiles, and later
 * findApkByType rescans the matching directory and returns the newest file missing from that
 * snapshot. getPackageNameFromApk reads the package name from such a file. The class also runs one
 * countdown timer at a time and reports hh:mm:ss text to a listener.
 */
package app.apk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;

import app.AppHolder;
import com.unscented.gastritis.object.OApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApkCacheManager {
    public String apkPath; // 缓存的apk文件地址
    public String apkName; // 缓存的apk文件名
    public String apkPackage; // 缓存的应用包名
    public int status; // 缓存的状态，0为初始状态
    public CountDownTimer countDownTimer;
    /**
     * Created lazily by the first getInstance call. After that, every caller shares this one
     * object, including its timer and file snapshots.
     */
    public static ApkCacheManager instance;

    /**
     * 广点通apk下载目录
     */
    public static final String gdtApkDir = OApplication.getInstance().getExternalCacheDir().getAbsolutePath() + "/com_qq_e_download/apk/";
    /**
     * 快手apk下载目录
     */
    public static final String ksApkDir = OApplication.getInstance().getExternalFilesDir("ksadsdk/Download/").getAbsolutePath();


    /**
     * 获取这个类的单例对象。
     * @return 返回单例对象。
     */
    public static ApkCacheManager getInstance() {
        if (instance == null) {
            instance = new ApkCacheManager();
        }
        return instance;
    }

    public static interface CountDownListener {
        void onFinish2();
        void onTick2(String content);
    }

    /**
     * Any running timer is cancelled first, so at most one countdown exists. A countdownTime of
     * zero or less leaves no timer at all and the listener is never called.
     */
    public void startCountDown(long countdownTime, final CountDownListener listener) {
        if (countDownTimer != null) { // 如果有话，取消定时器
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countdownTime <= 0) {
            return;
        }
        // countdownTime is in seconds. The extra 500 ms keeps the first tick's millisUntilFinished
        // / 1000 at the full count. For example, 3 s becomes 3500 ms, and the first tick shows
        // 00:00:03.
        long totalTime = countdownTime * 1000 + 500;
        countDownTimer =  new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    // The seconds left are split into hours, minutes and seconds. For example,
                    // 3725 s gives hour 1, minute 2 and sec 5, which is shown as 01:02:05. Hours
                    // are not capped at 24.
                    long second = millisUntilFinished / 1000;
                    long hour = second/(3600);
                    long minute = (second-3600*hour)/60;
                    long sec = (second-3600*hour-60*minute);
                    listener.onTick2(String.format("%s:%s:%s",
                            padNumber(hour), padNumber(minute), padNumber(sec)));
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish2();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Stops the countdown without calling onFinish2. Repeated calls do nothing once the timer is
     * null.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 重置数据。
     */
    public void reset() {
        // apkPath and the countdown timer are left untouched. Only the status, name, package and
        // both snapshots are cleared, so a later findNewFile treats every file as new.
        status = 0;
        apkName = null;
        gdtFiles = null;
        ksFiles = null;
        apkPackage = null;
    }


    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGdtFiles(List<File> gdtFiles) {
        this.gdtFiles = gdtFiles;
    }

    public void setKsFiles(List<File> ksFiles) {
        this.ksFiles = ksFiles;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }

    public String getApkPackage() {
        return apkPackage;
    }

    /**
     * Walks the tree depth-first and adds every plain file below pathName into taskList itself.
     * The same list is returned. A path that is not a directory leaves the list unchanged.
     */
    public List<File> collectFiles(String pathName, List<File> taskList) {
        File path = new File(pathName);
        if (path.isDirectory()) {
            File[] fileList = path.listFiles();
            for (File f : fileList) {
                if (f.isDirectory()) {
                    collectFiles(f.getAbsolutePath(), taskList);
                } else {
                    taskList.add(f);
                }
            }
        }
        return taskList;
    }

    /**
     * 返回指定文件夹的排好序的文件。
     * @param path 文件夹路径。
     * @return 返回排好序的文件。
     */
    public List<File> listSortedFiles(String path) {
        List<File> taskList = new ArrayList<File>();
        taskList = collectFiles(path, taskList);
        if (taskList.size() > 0) {
            // The comparator returns 1 when lhs is older, so the list ends up newest first.
            // findNewFile relies on this order to return the most recent file.
            Collections.sort(taskList, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    if (lhs.lastModified() < rhs.lastModified()) {
                        return 1;
                    } else if (lhs.lastModified() == rhs.lastModified()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
        return taskList;
    }

    /**
     * Pads only single-character values, so 5 becomes "05", while 12 and 100 stay "12" and "100".
     */
    public final String padNumber(long num) {
        StringBuilder sb = new StringBuilder();
        sb.append(num);
        if (sb.length() > 1) {
            return sb.toString();
        } else {
            return "0" + sb.toString();
        }
    }

    /**
     * Snapshots of each download directory, taken through the setters before a download.
     * findApkByType compares against them, and reset clears them to null.
     */
    public List<File> gdtFiles;
    public List<File> ksFiles;


    /**
     * 根据第三方平台类型返回指定的文件。
     * @param adType 文件类型。
     */
    public File findApkByType(String adType) {
        File newFile = null;
        // Type "3" scans the gdt directory and "5" scans the ks directory. Any other value,
        // including null, returns null without scanning.
        if ("3".equals(adType)) {
            List<File> newGdtFiles = listSortedFiles(gdtApkDir);
            newFile = findNewFile(gdtFiles, newGdtFiles);
        } else if ("5".equals(adType)) {
            List<File> newKsFiles = listSortedFiles(ksApkDir);
            newFile = findNewFile(ksFiles, newKsFiles);
        }
        return newFile;
    }

    public final File findNewFile(List<File> oldFileList, List<File> newFileList) {
        // With no old snapshot, the first entry of the new list wins, which is the newest file.
        // Otherwise the first new file missing from the old list is returned, matched by
        // File.equals, which compares paths. For example, old [a] and new [b, a] give b. A null or
        // empty new list gives null.
        if ((oldFileList == null || oldFileList.size() == 0) && newFileList != null && newFileList.size() > 0) {
            return newFileList.get(0);
        } else if (oldFileList != null && newFileList != null && newFileList.size() > 0) {
            for (File file : newFileList) {
                if (!oldFileList.contains(file)) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * 通过第三方平台apk本地地址，返回这个apk的包名。
     * @param filePath 文件地址。
     * @return 返回包名。
     */
    public String getPackageNameFromPath(String filePath) {
        File file = new File(filePath);
        return getPackageNameFromApk(file);
    }

    /**
     * 通过apk对象，返回这个apk的包名。
     * @param file apk对象。
     * @return 返回包名。
     */
    public String getPackageNameFromApk(File file) {
        String result = null;
        // A null, missing or non-file argument yields null. Any exception while reading the
        // archive is printed and also yields null, including a NullPointerException when
        // getPackageArchiveInfo returns null for a file it cannot parse.
        if (file != null && file.exists() && file.isFile()) {
            PackageInfo info = null;
            try {
                PackageManager pm = AppHolder.getApp().getPackageManager();
                info = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                result = info.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getApkName() {
        return apkName;
    }

    public int getStatus() {
        return status;
    }
}
