package com.unscented.gastritis.object;

import android.app.Application;

/**
 * The app's Application; getInstance() gives the running one.
 */
public class OApplication extends Application {
    public static OApplication instance;

    public static OApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
