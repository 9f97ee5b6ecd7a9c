/*
 * Loads the activity-center data for one type id and reports an activity id to the server. Each
 * call builds its params with getParams for the matching ApiUrls address, sends them through
 * RequestService, and handles the result on the Android main thread. Each subscription is passed
 * to addSubscription. loadActs drives ActCenterView in order: first a loading view, then showActs
 * or showActError, and complete after a normal finish. Its guard uses isBusy together with the
 * shared loading flag, which the callbacks clear in onNext and onError but not in onCompleted.
 */
package app.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obritor.http.bean.ResultInfo;
import com.unscented.gastritis.object.activity.bean.ActCenterBean;

import java.lang.reflect.Type;
import java.util.Map;

import app.activity.view.ActCenterView;
import base.data.api.ApiUrls;
import base.mvp.BasePresenter;
import base.mvp.http.RequestService;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ActCenterPresenter extends BasePresenter {
    /**
     * 加载活动。
     * @param typeId 活动类型id
     */
    public void loadActs(final String typeId) {
        // Returns early when isBusy() reports true. Otherwise loading is raised before the view is
        // told, and it stays set until onNext or onError runs.
        if (isBusy()) return;
        loading = true;
        if (view != null) {
            ((ActCenterView)view).showLoadingView(typeId);
        }
        RequestService requestService = RequestService.getInstance(context);
        Map<String, String> params = getParams(ApiUrls.getInstance().getActCenterUrl());
        params.put("type_id", typeId);
        // The anonymous TypeToken subclass keeps the full generic type ResultInfo<ActCenterBean>
        // at runtime, so the response can be parsed into it instead of into a raw type.
        Type type = new TypeToken<ResultInfo<ActCenterBean>>(){}.getType();
        addSubscription(requestService.request(ApiUrls.getInstance().getActCenterUrl(), type, params, getRequestOptions())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<ActCenterBean>>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            ((ActCenterView)view).complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure never reaches onNext, so loading is cleared here
                        // too. The view always gets code -1 with the fixed network message,
                        // whatever the exception was.
                        loading = false;
                        if (view != null) {
                            ((ActCenterView)view).showActError(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<ActCenterBean> resultInfo) {
                        loading = false;
                        if (view != null) {
                            if (resultInfo != null) {
                                // Error codes follow one scheme. A null result gives -1 with the
                                // network message, code 1 with null data gives -2 with the server
                                // message, and any other server code is passed through unchanged.
                                // For example, code 0 with message m gives showActError(0, m).
                                if (1 == resultInfo.getCode()) {
                                    if (resultInfo.getData() != null) {
                                        if (view != null) {
                                            ((ActCenterView)view).showActs(resultInfo.getData());
                                        }
                                    } else {
                                        if (view != null) {
                                            ((ActCenterView)view).showActError(-2, resultInfo.getMsg());
                                        }
                                    }
                                } else {
                                    if (view != null) {
                                        ((ActCenterView)view).showActError(resultInfo.getCode(), resultInfo.getMsg());
                                    }
                                }
                            } else {
                                ((ActCenterView)view).showActError(-1, "请求失败,请检查网络连接状态");
                            }
                        }
                    }
                }));
    }

    /**
     * 上报活动。
     * @param activityId 活动id。
     */
    public void reportActivity(String activityId) {
        // The response and any failure are ignored, and loading is neither checked nor set, so a
        // report can overlap loadActs.
        Map<String, String> params = getParams(ApiUrls.getInstance().getReportActivityUrl());
        params.put("activity_id", activityId);

        RequestService requestService = RequestService.getInstance(context);
        // The response body is parsed as a plain JsonObject, and neither callback below reads it.
        Type type = new TypeToken<ResultInfo<JsonObject>>() {}.getType();
        addSubscription(requestService
                .request(ApiUrls.getInstance().getReportActivityUrl(), type, params, getRequestOptions())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<JsonObject>>() {
                    @Override
                    public void call(ResultInfo<JsonObject> resultInfo) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                    }
                }));
    }
}
