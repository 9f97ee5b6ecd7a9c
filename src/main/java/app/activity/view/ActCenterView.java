/*
 * View callbacks ActCenterPresenter uses: a loading state per type id, the loaded bean, or an
 * error.
 */
package app.activity.view;

import com.unscented.gastritis.object.activity.bean.ActCenterBean;

import base.mvp.BaseView;

public interface ActCenterView extends BaseView {
    void showLoadingView(String typeId);
    void showActs(ActCenterBean actCenterBean);
    void showActError(int code, String errorMsg);
}
