/*
 * Shows a list of image paths or URLs as swipeable full-screen pages, one ImageView each. start()
 * puts the list and the starting position into the intent. onCreate reads them back and gives a
 * ViewPager a PagerAdapter that creates and loads each page on demand through ImageLoader. It then
 * moves to that position and makes the pager the content view.
 */
package com.obritor.cpa.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.core.util.ImageLoader;

/**
 * Shows a list of images, one a page, opened at a position.
 */
public class CpaImagePreviewActivity extends Activity {
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_POSITION = "position";

    public ViewPager viewPager;

    public static void start(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, CpaImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is null when the activity is started without the extra; getCount then reports
        // zero pages.
        final List<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(CpaImagePreviewActivity.this);
                container.addView(imageView);
                ImageLoader.getInstance().loadImage(imageView, images.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view when the pager destroys it keeps off-screen pages from piling
                // up in the container.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Called after setAdapter so the pager knows the page count; ViewPager clamps a position
        // past the end to the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        setContentView(viewPager);
    }
}
