package i;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Stand-in for the shrunk name of RxJava 1's rx.Observable: p is observeOn, y and A are subscribe
 * with a Subscriber and with an Action1 for the items and one for an error. Each hands on to the
 * wrapped rx.Observable.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class d_2 {
    public final Observable observable;

    public d_2(Observable observable) {
        this.observable = observable;
    }

    public d_2 p(Scheduler scheduler) {
        return new d_2(observable.observeOn(scheduler));
    }

    public Subscription y(Subscriber subscriber) {
        return observable.subscribe(subscriber);
    }

    public Subscription A(Action1 action, Action1 onError) {
        return observable.subscribe(action, onError);
    }
}
