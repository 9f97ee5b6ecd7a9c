/*
 * Loads the week data of one activity and hands the item list or an error to ActivityWeekView. The
 * request goes through RequestService with getParams for the week URL plus activity_id, and the
 * result is observed on the main thread. The view sees showLoadingView, then showWeekList or
 * showWeekError, then complete on a normal finish. The shared loading flag is set before the
 * request and cleared in onNext or onError.
 */
package app.activity.presenter;

import com.google.gson.reflect.TypeToken;
import com.obritor.base.bean.ResultList;
import com.obritor.http.bean.ResultInfo;
import com.unscented.gastritis.object.activity.bean.ActivityWeekItem;

import java.lang.reflect.Type;
import java.util.Map;

import app.activity.view.ActivityWeekView;
import base.data.api.ApiUrls;
import base.mvp.BasePresenter;
import base.mvp.http.RequestService;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ActivityWeekPresenter extends BasePresenter {
    /**
     * 加载活动的周数据。
     * @param activityId 活动id
     */
    public void loadWeek(String activityId) {
        // No request is made while isBusy() is true. loading is set here and cleared by onNext or
        // onError, not by onCompleted.
        if (isBusy()) return;
        loading = true;
        if (view != null) {
            ((ActivityWeekView)view).showLoadingView();
        }
        RequestService requestService = RequestService.getInstance(context);
        Map<String, String> params = getParams(ApiUrls.getInstance().getActivityWeekUrl());
        params.put("activity_id", activityId);
        // The nested ResultInfo<ResultList<ActivityWeekItem>> type is captured through a TypeToken
        // subclass so the parser can build the list items with their real type.
        Type type = new TypeToken<ResultInfo<ResultList<ActivityWeekItem>>>(){}.getType();
        addSubscription(requestService.request(ApiUrls.getInstance().getActivityWeekUrl(), type, params, getRequestOptions())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<ResultList<ActivityWeekItem>>>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            ((ActivityWeekView)view).complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception is shown as code -1 with the network message, and loading
                        // is released so a later loadWeek can run.
                        loading = false;
                        if (view != null) {
                            ((ActivityWeekView)view).showWeekError(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<ResultList<ActivityWeekItem>> resultInfo) {
                        loading = false;
                        if (view != null) {
                            if (resultInfo != null) {
                                if (1 == resultInfo.getCode()) {
                                    // Both the wrapper and its inner list must be non-null. If
                                    // code is 1 but either is missing, showWeekError gets -2 and
                                    // the server message. A code other than 1 is passed through
                                    // with its message, and a null result is reported as -1.
                                    if (resultInfo.getData() != null && resultInfo.getData().getList() != null) {
                                        if (view != null) {
                                            ((ActivityWeekView)view).showWeekList(resultInfo.getData().getList());
                                        }
                                    } else {
                                        if (view != null) {
                                            ((ActivityWeekView)view).showWeekError(-2, resultInfo.getMsg());
                                        }
                                    }
                                } else {
                                    if (view != null) {
                                        ((ActivityWeekView)view).showWeekError(resultInfo.getCode(), resultInfo.getMsg());
                                    }
                                }
                            } else {
                                if (view != null) {
                                    ((ActivityWeekView)view).showWeekError(-1, "请求失败,请检查网络连接状态");
                                }
                            }
                        }
                    }
                }));
    }
}
