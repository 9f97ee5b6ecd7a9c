/*
 * View contract for a loading state, the game card data, or an error code with message.
 */
package app.activity.view;

import com.unscented.gastritis.object.activity.bean.GameCardData;

import base.mvp.BaseView;

public interface GameCardView extends BaseView {
    void showLoadingView();
    void showCards(GameCardData data);
    void showCardsError(int code, String errorMsg);
}
