/*
 * Callbacks ActivityWeekPresenter drives: loading, the week item list, or an error code and
 * message.
 */
package app.activity.view;

import com.unscented.gastritis.object.activity.bean.ActivityWeekItem;

import java.util.List;

import base.mvp.BaseView;

public interface ActivityWeekView extends BaseView {
    void showLoadingView();
    void showWeekList(List<ActivityWeekItem> weekList);
    void showWeekError(int code, String errorMsg);
}
