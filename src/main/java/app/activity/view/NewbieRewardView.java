/*
 * Callbacks from NewbieRewardPresenter: the received reward with its ad type, or an error code and
 * message.
 */
package app.activity.view;

import com.unscented.gastritis.object.activity.bean.NewbiesRedReceiveBean;

import base.mvp.BaseView;

public interface NewbieRewardView extends BaseView {
    void receiveSuccess(NewbiesRedReceiveBean newbiesRedReceiveBean, String videoType);
    void showErrorView(int code, String msg);
}
