package com.obritor.common.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import e.c.a.k.j.y.f_2;

public class GlideCache implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Disk cache size is 100 * 1000 * 1000 = 100,000,000, counted in decimal, not 100 * 1024 *
        // 1024.
        builder.setDiskCache(new f_2(context, 100 * 1000 * 1000));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }

}
