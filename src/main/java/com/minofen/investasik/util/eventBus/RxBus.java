/*
 * Broadcasts each posted event to every current subscriber through a thread-serialized publish
 * subject, so subscribers only see events posted after they subscribe.
 */
package com.minofen.investasik.util.eventBus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public void post(RxBusObject event) {
        bus.onNext(event);
    }

    public Observable<Object> observe() {
        return bus;
    }
}
