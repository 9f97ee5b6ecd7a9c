/*
 * A FileProvider subclass whose onCreate only defers to FileProvider.
 */
package com.obritor.common.model;

import android.support.v4.content.FileProvider;

public class ApkFileProvider extends FileProvider{
    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
