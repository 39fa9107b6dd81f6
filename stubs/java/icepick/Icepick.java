/*
 * Stand-in for Icepick (served by no registry here): restores a target's saved fields through the
 * generated "<class>$$Icepick" helper, when the target's class has one.
 */
package icepick;

import android.os.Bundle;

import java.lang.reflect.Method;

public final class Icepick {
    private Icepick() {
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        if (state == null) {
            return;
        }
        try {
            // Only the target's own class is tried, unlike Icepick, which falls back to
            // superclasses' helpers.
            Class<?> helper = Class.forName(target.getClass().getName() + "$$Icepick");
            Method restore = helper.getMethod("restore", Object.class, Bundle.class);
            restore.invoke(helper.getDeclaredConstructor().newInstance(), target, state);
        } catch (ClassNotFoundException e) {
            // no field of this class is kept across restarts
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to restore state for " + target, e);
        }
    }
}
