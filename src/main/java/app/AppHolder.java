package app;

import android.app.Application;

import com.unscented.gastritis.object.OApplication;

/**
 * Hands out the running Application.
 */
public class AppHolder {
    public static Application getApp() {
        return OApplication.getInstance();
    }
}
