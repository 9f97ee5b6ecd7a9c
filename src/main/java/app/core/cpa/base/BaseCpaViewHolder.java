package app.core.cpa.base;

import android.app.Activity;
import android.view.View;

import app.core.base.BasePresenter;

/**
 * Base of the CPA view holders: the activity, an optional presenter and the root view that a
 * subclass builds.
 */
public abstract class BaseCpaViewHolder<P extends BasePresenter> {
    public final Activity activity;
    public P presenter;
    public View rootView;

    public BaseCpaViewHolder(Activity activity) {
        this.activity = activity;
    }

    public View getView() {
        return rootView;
    }
}
