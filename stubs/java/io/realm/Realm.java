/*
 * Stand-in for Realm's Realm (io.realm:realm-android-library is served by no registry here, and its
 * native library does not load on a desktop JVM): the objects of each configuration are kept in
 * memory for the life of the process and queried for real. Only the members the app calls.
 */
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(Map<Class<?>, List<RealmObject>> store) {
        this.store = store;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.setDefaultConfiguration() first");
        }
        Map<Class<?>, List<RealmObject>> store = STORES.get(defaultConfiguration.getRealmFileName());
        if (store == null) {
            store = new HashMap<>();
            STORES.put(defaultConfiguration.getRealmFileName(), store);
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkWriting();
        inTransaction = false;
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkWriting();
        synchronized (store) {
            // The object itself is kept and returned, unlike Realm, which returns a managed copy.
            objects(object.getClass()).add(object);
        }
        return object;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkWriting();
        synchronized (store) {
            objects(clazz).clear();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        // Taken when where is called, whereas a Realm query sees data written up to findAll.
        List<E> snapshot = new ArrayList<>();
        synchronized (store) {
            for (RealmObject object : objects(clazz)) {
                snapshot.add(clazz.cast(object));
            }
        }
        return new RealmQuery<>(snapshot);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    private List<RealmObject> objects(Class<?> clazz) {
        List<RealmObject> list = store.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            store.put(clazz, list);
        }
        return list;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private void checkWriting() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }
}
