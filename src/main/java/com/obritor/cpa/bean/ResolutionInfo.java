/*
 * Holds an image's width and height in pixels; CpaManager fills it in from the image's decoded
 * bounds.
 */
package com.obritor.cpa.bean;

/**
 * An image's size in pixels.
 */
public class ResolutionInfo {
    public int width;
    public int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
