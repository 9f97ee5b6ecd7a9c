/*
 * View contract with two showResult overloads, one per task result bean type, and a separate error
 * callback that takes a code and message.
 */
package app.activity.view;

import com.unscented.gastritis.object.activity.bean.NewbiesTask5Bean;
import com.unscented.gastritis.object.activity.bean.NewbiesTaskBean;

import base.mvp.BaseView;

public interface NewbieTaskResultView extends BaseView {
    void showResult(NewbiesTaskBean newbiesTaskBean);
    void showResult(NewbiesTask5Bean newbiesTask5Bean);
    void showTaskError(int code, String errorMsg);
}
