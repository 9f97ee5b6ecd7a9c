/*
 * Loads the task-game data and shows it through TaskGameView. The request sends only the common
 * params from getParams for the task-game URL, and the result is observed on the main thread. The
 * view sees showLoadingView, then showGames or showGamesError, then complete. The shared loading
 * flag is set after the isBusy check and cleared in onNext, onCompleted and onError, whichever
 * runs first.
 */
package app.activity.presenter;

import com.google.gson.reflect.TypeToken;
import com.obritor.http.bean.ResultInfo;
import com.unscented.gastritis.object.activity.bean.TaskGame;

import java.lang.reflect.Type;
import java.util.Map;

import app.activity.view.TaskGameView;
import base.data.api.ApiUrls;
import base.mvp.BasePresenter;
import base.mvp.http.RequestService;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class TaskGamePresenter extends BasePresenter {
    public void loadGames() {
        // A call made while isBusy() is true is dropped without any view callback.
        if (isBusy()) return;
        loading = true;
        if (view != null) {
            ((TaskGameView)view).showLoadingView();
        }

        RequestService requestService = RequestService.getInstance(context);
        // No parameters are added beyond what getParams returns for this URL.
        Map<String, String> params = getParams(ApiUrls.getInstance().getTaskGameUrl());
        Type type = new TypeToken<ResultInfo<TaskGame>>() {}.getType();
        addSubscription(requestService
                .request(ApiUrls.getInstance().getTaskGameUrl(), type, params, getRequestOptions())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<TaskGame>>() {
                    @Override
                    public void onCompleted() {
                        loading = false;
                        if (view != null) {
                            ((TaskGameView)view).complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null) {
                            ((TaskGameView)view).showGamesError(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<TaskGame> resultInfo) {
                        loading = false;
                        if (view != null) {
                            if (resultInfo != null) {
                                // Showing the games needs code 1 and non-null data. Otherwise the
                                // server code and message go to showGamesError, so code 1 with
                                // null data is reported as code 1. A null result is reported as -1
                                // with the network message.
                                if (1 == resultInfo.getCode() && resultInfo.getData() != null) {
                                    ((TaskGameView)view).showGames(resultInfo.getData());
                                } else {
                                    ((TaskGameView)view).showGamesError(resultInfo.getCode(), resultInfo.getMsg());
                                }
                            } else {
                                ((TaskGameView)view).showGamesError(-1, "请求失败,请检查网络连接状态");
                            }
                        }
                    }
                }));
    }
}
