package base.mvp;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every MVP presenter: holds the view and context, the loading flag and the request
 * subscriptions, which detachView() drops.
 */
public class BasePresenter {
    public static final int REQUEST_TIMEOUT_MILLIS = 15000;

    public BaseView view;
    public Context context;
    public boolean loading;
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(Context context, BaseView view) {
        this.context = context;
        this.view = view;
    }

    public void detachView() {
        view = null;
        subscriptions.clear();
    }

    public boolean isBusy() {
        return loading;
    }

    /**
     * A new mutable map of the request params for url.
     */
    public Map<String, String> getParams(String url) {
        return new HashMap<>();
    }

    /**
     * The request's connect and read timeout, in milliseconds.
     */
    public int getRequestOptions() {
        return REQUEST_TIMEOUT_MILLIS;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
