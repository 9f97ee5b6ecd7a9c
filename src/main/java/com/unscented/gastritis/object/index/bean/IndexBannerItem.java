/*
 * Holds an act's id, title and image_min path, which together make one banner row and decide what
 * its tap opens.
 */
package com.unscented.gastritis.object.index.bean;

public class IndexBannerItem {
    public String id;
    public String title;
    public String image_min;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_min() {
        return image_min;
    }
}
