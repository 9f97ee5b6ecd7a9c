package i.k;

import rx.functions.Action1;

/**
 * Stand-in for the shrunk name of RxJava 1's rx.functions.Action1; it adds nothing to it.
 */
public interface b_2<T> extends Action1<T> {
}
