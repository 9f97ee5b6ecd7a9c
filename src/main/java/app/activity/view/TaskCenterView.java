/*
 * View contract for the task center: its data, a received reward bean, a report-success signal,
 * and an error code with message.
 */
package app.activity.view;

import com.obritor.stepcount.bean.ReceiveRewardBean;
import com.unscented.gastritis.object.activity.bean.TaskCenterBean;

import base.mvp.BaseView;

public interface TaskCenterView extends BaseView {
    void showError(int code, String msg);
    void showTaskCenter(TaskCenterBean taskCenterBean);

    void showReceiveReward(ReceiveRewardBean object);
    void reportSuccess();
}
