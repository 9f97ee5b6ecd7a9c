/*
 * Carousel view factory that shows each banner item as an animated GIF.
 */
package com.obritor.common.model;

import android.content.Context;

import com.unscented.gastritis.object.index.bean.IndexBannerItem;

import app.core.util.ImageLoader;

import pl.droidsonroids.gif.GifImageView;

public class BannerGifImageLoader implements CarouselViewInterface<GifImageView> {
    @Override
    public GifImageView createCarouselView(Context context) {
        return new GifImageView(context);
    }

    @Override
    public void displayView(Context context, Object item, GifImageView gifImageView) {
        // The item must be an IndexBannerItem, or this cast throws ClassCastException; only its
        // getImage_min value is loaded.
        IndexBannerItem bannerItem = (IndexBannerItem) item;
        ImageLoader.getInstance().loadGif(gifImageView,bannerItem.getImage_min());
    }
}
