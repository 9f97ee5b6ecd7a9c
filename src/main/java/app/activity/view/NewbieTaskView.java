/*
 * View contract for newbie-task screens: index data, a task result signal, a received red bean, a
 * general error with a code, and a failure tied to a step number with a message.
 */
package app.activity.view;

import com.unscented.gastritis.object.activity.bean.NewbiesActIndex;
import com.unscented.gastritis.object.activity.bean.NewbiesRedReceiveBean;

import base.mvp.BaseView;

public interface NewbieTaskView extends BaseView {
    void showIndexData(NewbiesActIndex newbiesActIndex);
    void taskResult();
    void redResult(NewbiesRedReceiveBean red);
    void showErrorView(int code, String errorMsg);

    void taskFaild(int stepNum, String msg);
}
