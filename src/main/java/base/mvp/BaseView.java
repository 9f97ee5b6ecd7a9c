package base.mvp;

/**
 * Base of every MVP view; complete() is called when a request has finished.
 */
public interface BaseView {
    void complete();
}
