/*
 * Base FrameLayout for CPA template views. Subclasses must implement setData and updateSelection,
 * and they may override the no-op hooks for attributes, form body, screenshot, loading and ad
 * status. Shared helpers choose a grid column count and matching text and image sizes, and they
 * size layouts from the tallest image. A caller sets a TempleteCallback. release clears that
 * callback and detaches the presenter, which this class never assigns itself. A nested listener
 * opens one image in the preview activity.
 */
package com.obritor.cpa.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obritor.cpa.bean.CpaAttributeInfo;
import com.obritor.cpa.bean.ResolutionInfo;
import com.obritor.cpa.bean.TempleteItem;
import com.obritor.cpa.ui.activity.CpaImagePreviewActivity;

import app.core.base.BasePresenter;
import app.core.cpa.listener.TempleteCallback;
import app.core.cpa.manager.CpaManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCpaTempleteView<P extends BasePresenter> extends FrameLayout {

    public P presenter;
    public Handler mainHandler;

    public TempleteCallback callback;
    /**
     * Only stored here; the view itself never reads it.
     */
    public boolean functionDisabled;

    public BaseCpaTempleteView(@NonNull Context context) {
        this(context, null);
    }

    public BaseCpaTempleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCpaTempleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setData(TempleteItem item);

    public void bindAttribute(String key, CpaAttributeInfo itemInfo) {
    }

    public List<String> getTempleteFormBody() {
        return null;
    }

    public String getTempleteScreenshot() {
        return null;
    }

    public abstract boolean updateSelection(boolean isSelected);

    public void setLoading(boolean isloading) {
    }

    public void setAdStatus(String bannerStatus) {
    }

    public void setCallback(TempleteCallback callback) {
        this.callback = callback;
    }

    public int getSpanCount(List<?> list) {
        // A size of 3, 6 or 9 gives 3 columns; a null list or sizes such as 1, 2, 4 or 5 give 2.
        if (list != null && list.size() > 2 && list.size() % 3 == 0) {
            return 3;
        }
        return 2;
    }

    /**
     * A null or empty list returns a bare ResolutionInfo without the 1080 x 1920 fallback below.
     */
    public ResolutionInfo getMaxResolution(List<String> images) {
        if (images == null || images.size() <= 0) {
            return new ResolutionInfo();
        }
        int maxHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < images.size(); i++) {
            ResolutionInfo resolutionInfo = CpaManager.getInstance().getImageResolution(images.get(i), false);
            if (resolutionInfo != null) {
                // The width is taken from the tallest image, not the widest: for 800x600 and
                // 1000x1200 the result is 1000 wide and 1200 high.
                if (maxHeight < resolutionInfo.getHeight()) {
                    maxHeight = resolutionInfo.getHeight();
                    maxWidth = resolutionInfo.getWidth();
                }
            }
        }
        // Each side falls back separately, so if no image resolves the result is 1080 wide and
        // 1920 high.
        if (maxHeight <= 0) {//默认一张1920*1080的样式
            maxHeight = 1920;
        }
        if (maxWidth <= 0) {
            maxWidth = 1080;
        }
        ResolutionInfo resolutionInfo = new ResolutionInfo();
        resolutionInfo.setWidth(maxWidth);
        resolutionInfo.setHeight(maxHeight);
        return resolutionInfo;
    }

    public void release() {
        this.callback = null;
        // The null check and reset make a second release call harmless for the presenter.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    public float getTextSize(int cols) {
        // Any column count other than 2 (for example 3) gets 48.
        return cols == 2 ? 36f : 48f;
    }

    public float getImageSize(int cols) {
        return cols == 2 ? 48f : 64f;
    }

    public Handler getMainHandler() {
        if (mainHandler == null) {
            // The handler binds to the looper of the thread that makes the first call, so that
            // call must come from the main thread for the handler to post there.
            mainHandler = new Handler(Looper.myLooper());
        }
        return mainHandler;
    }

    public void setFunctionDisabled(boolean disabled) {
        this.functionDisabled = disabled;
    }

    /**
     * An inner, non-static class, so it uses the enclosing view's Context.
     */
    public class ImagePreviewClickListener implements View.OnClickListener {
        public final String imageUrl;

        public ImagePreviewClickListener(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public void onClick(View view) {
            // A null or empty URL makes the click do nothing.
            if (!TextUtils.isEmpty(imageUrl)) {
                ArrayList<String> previewList = new ArrayList<>();
                previewList.add(imageUrl);
                // The preview opens a one-item list at index 0.
                CpaImagePreviewActivity.start(getContext(), previewList, 0);
            }
        }
    }
}
