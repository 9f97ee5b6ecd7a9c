/*
 * Claims a newbie reward for a video ad type and a reward code, and passes the outcome to
 * NewbieRewardView. The request uses getParams for the newbie-red receive URL plus the two values,
 * and it is observed on the main thread. No loading view is shown. Here loading is tested directly
 * rather than through isBusy, and it is cleared in onCompleted or onError.
 */
package app.activity.presenter;

import com.google.gson.reflect.TypeToken;
import com.obritor.http.bean.ResultInfo;
import com.unscented.gastritis.object.activity.bean.NewbiesRedReceiveBean;

import java.lang.reflect.Type;
import java.util.Map;

import app.activity.view.NewbieRewardView;
import base.data.api.ApiUrls;
import base.mvp.BasePresenter;
import base.mvp.http.RequestService;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class NewbieRewardPresenter extends BasePresenter {
    /**
     * videoAdType is final because onNext passes it back to receiveSuccess with the reward data,
     * so the view knows which ad type the reward belongs to.
     */
    public void receiveReward(final String videoAdType, String rewardCode) {
        // A repeat call is ignored until onCompleted or onError clears loading.
        if (loading) return;
        loading = true;
        RequestService requestService = RequestService.getInstance(context);
        Map<String, String> params = getParams(ApiUrls.getInstance().getNewbieRedReceiveUrl());
        // Both values go in as given under the keys video_ad_type and reward_code.
        params.put("video_ad_type", videoAdType);
        params.put("reward_code", rewardCode);

        Type type = new TypeToken<ResultInfo<NewbiesRedReceiveBean>>() {}.getType();
        addSubscription(requestService
                .request(ApiUrls.getInstance().getNewbieRedReceiveUrl(), type, params, getRequestOptions())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<NewbiesRedReceiveBean>>() {
                    @Override
                    public void onCompleted() {
                        // This presenter clears loading here and not in onNext, so a new claim is
                        // accepted only after the stream ends or fails.
                        loading = false;
                        if (view != null) {
                            ((NewbieRewardView)view).complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null) {
                            ((NewbieRewardView)view).showErrorView(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<NewbiesRedReceiveBean> resultInfo) {
                        if (view != null) {
                            if (resultInfo != null) {
                                // Success needs code 1 and non-null data. Code 1 with null data
                                // falls into the error branch and reaches showErrorView as code 1
                                // with the server message. A null result gets -1 and the
                                // bad-format message instead of the network one.
                                if (1 == resultInfo.getCode() && resultInfo.getData() != null) {
                                    ((NewbieRewardView)view).receiveSuccess(resultInfo.getData(), videoAdType);
                                } else {
                                    ((NewbieRewardView)view).showErrorView(resultInfo.getCode(), resultInfo.getMsg());
                                }
                            } else {
                                ((NewbieRewardView)view).showErrorView(-1, "服务器返回数据格式不正确");
                            }
                        }
                    }
                }));
    }
}
