package i;

import rx.Subscriber;

/**
 * Stand-in for the shrunk name of RxJava 1's rx.Subscriber; it adds nothing to it.
 */
public abstract class h_2<T> extends Subscriber<T> {
}
