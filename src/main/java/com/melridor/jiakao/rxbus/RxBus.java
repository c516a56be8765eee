package com.melridor.jiakao.rxbus;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * The app's one event bus (provided once by the application component). post sends an event to
 * every current subscriber of its type; subscribers receive it on the main thread.
 * Subscriptions are filed under an owner (usually a presenter) and ended together by
 * unSubscribe(owner).
 */
public class RxBus {

    private final Subject<Object, Object> mBus;

    private final Map<Object, CompositeSubscription> mSubscriptions = new HashMap<>();

    public RxBus() {
        mBus = new SerializedSubject<>(PublishSubject.create());
    }

    /**
     * Sends the event; only subscribers present now receive it.
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * Subscribes next to the events of the given type, on the main thread; error receives a
     * throwable of next (which ends the subscription).
     */
    public <T> Subscription doSubscribe(Class<T> eventType, Action1<T> next, Action1<Throwable> error) {
        return mBus.ofType(eventType)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    /**
     * Files the subscription under owner, for unSubscribe(owner).
     */
    public synchronized void addSubscription(Object owner, Subscription subscription) {
        CompositeSubscription subscriptions = mSubscriptions.get(owner);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
            mSubscriptions.put(owner, subscriptions);
        }
        subscriptions.add(subscription);
    }

    /**
     * Ends every subscription filed under owner.
     */
    public synchronized void unSubscribe(Object owner) {
        CompositeSubscription subscriptions = mSubscriptions.remove(owner);
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
