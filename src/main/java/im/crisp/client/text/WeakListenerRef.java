/*
 * Lets a collection of weak references to listeners find entries by the listener they hold,
 * without keeping those listeners alive.
 */
package im.crisp.client.text;

import java.lang.ref.WeakReference;

/**
 * A weak reference that equals another one holding the same listener, so that a list of them
 * can find and remove a listener.
 */
public final class WeakListenerRef<T> extends WeakReference<T> {
    private final int hash;

    public WeakListenerRef(T referent) {
        super(referent);
        // The hash is taken at construction, so it does not change after the listener is collected
        // and the reference stays findable in hash-based collections.
        this.hash = referent != null ? referent.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeakListenerRef)) {
            return false;
        }
        Object referent = get();
        // Compares listeners by identity; a cleared reference equals only itself.
        return referent != null && referent == ((WeakListenerRef<?>) obj).get();
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
