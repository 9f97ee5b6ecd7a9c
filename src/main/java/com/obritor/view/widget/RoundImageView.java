/*
 * Draws an ImageView clipped to a rounded rectangle that covers the whole view, with the corner
 * radius given in pixels.
 */
package com.obritor.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An ImageView drawn clipped to a rounded rectangle.
 */
public class RoundImageView extends ImageView {
    public float roundRadius;
    public final Path clipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    /**
     * @param roundRadius the corner radius, in pixels.
     */
    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        // invalidate makes the next draw use the new radius.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows size changes; save and restore keep the
        // clip limited to the image's own drawing.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundRadius, roundRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
