/*
 * Contract for carousel pages: first build a view for a page, then fill it with one item.
 */
package com.obritor.common.model;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface CarouselViewInterface<T extends View> extends Serializable {

    T createCarouselView(Context context);

    void displayView(Context context, Object item, T view);
}
