/*
 * Loads images into ImageView and GifImageView through Glide, using one lazily created shared
 * instance. Each request is bound to the view's context, so Glide follows that context's
 * lifecycle.
 */
package app.core.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import pl.droidsonroids.gif.GifImageView;

/**
 * Loads images into views through Glide; GIFs are decoded by Glide too.
 */
public class ImageLoader {
    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadImage(ImageView imageView, Object model) {
        Glide.with(imageView.getContext()).load(model).into(imageView);
    }

    public void loadGif(GifImageView gifImageView, String url) {
        // asGif makes Glide decode the file as an animated GIF drawable for the GifImageView.
        Glide.with(gifImageView.getContext()).asGif().load(url).into(gifImageView);
    }
}
