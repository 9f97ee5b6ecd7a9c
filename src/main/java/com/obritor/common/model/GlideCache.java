/*
 * Glide module that sets Glide's disk cache to about 100 MB in the app's internal cache directory.
 */
package com.obritor.common.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class GlideCache implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The size is in bytes: 100 * 1000 * 1000 = 100,000,000, which is decimal megabytes, not
        // 100 MiB.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 100 * 1000 * 1000));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }

}
