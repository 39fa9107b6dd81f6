/*
 * Stand-in for Realm's RealmResults: the objects a query found.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = new ArrayList<>(objects);
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public Observable<RealmResults<E>> asObservable() {
        // Emits once and completes, whereas Realm's observable emits again on every change.
        return Observable.just(this);
    }
}
