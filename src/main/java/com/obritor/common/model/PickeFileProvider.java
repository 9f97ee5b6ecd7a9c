package com.obritor.common.model;

import android.support.v4.content.FileProvider;

public class PickeFileProvider extends FileProvider {
    /**
     * Same behaviour as FileProvider; the distinct class allows its own provider entry.
     */
    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
