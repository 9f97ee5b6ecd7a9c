/*
 * Carousel view factory for still images, with corners rounded when a radius is given.
 */
package com.obritor.common.model;

import android.content.Context;
import android.widget.ImageView;

import com.obritor.view.widget.RoundImageView;

import app.core.util.ImageLoader;
import app.core.util.ScreenUtils;

public class BannerImageLoader implements CarouselViewInterface<ImageView> {
    /**
     * Radius in dp; 0 gives a plain ImageView, any other value a RoundImageView.
     */
    public int radius = 0;

    public BannerImageLoader() {
    }

    public BannerImageLoader(int radius) {
        this.radius = radius;
    }

    @Override
    public ImageView createCarouselView(Context context) {
        if (radius == 0) {
            return new ImageView(context);
        } else {
            RoundImageView imageView = new RoundImageView(context);
            // The dp value is turned into pixels here, so a radius of 8 gives
            // ScreenUtils.dpToPx(8) pixels.
            imageView.setRoundRadius(ScreenUtils.dpToPx(radius));
            return imageView;
        }
    }

    @Override
    public void displayView(Context context, Object item, ImageView imageView) {
        // The item is passed on untyped, so its accepted forms are whatever ImageLoader.loadImage
        // takes.
        ImageLoader.getInstance().loadImage(imageView, item);
    }
}
