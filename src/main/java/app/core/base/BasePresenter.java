package app.core.base;

/**
 * The CPA module's name for base.mvp.BasePresenter; it adds nothing.
 */
public class BasePresenter extends base.mvp.BasePresenter {
}
