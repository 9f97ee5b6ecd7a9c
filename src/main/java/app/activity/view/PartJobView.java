/*
 * View contract for the part-job screen: index data, an unlocked-task bean, a reward result, a
 * failed receive with a number and message, and a general error with a code.
 */
package app.activity.view;

import com.unscented.gastritis.object.activity.bean.PartJobIndexBean;
import com.unscented.gastritis.object.activity.bean.PartNewbieTaskBean;
import com.unscented.gastritis.object.activity.bean.PartRewardBean;

import base.mvp.BaseView;

public interface PartJobView extends BaseView {
    void showIndexData(PartJobIndexBean partJobIndexBean);
    void showUnlockTask(PartNewbieTaskBean partNewbieTaskBean);
    void receiveResult(PartRewardBean partRedBean);
    void receiveFaild(int num, String msg);
    void showErrorView(int code, String msg);
}
