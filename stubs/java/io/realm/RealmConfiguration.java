/*
 * Stand-in for Realm's RealmConfiguration (io.realm:realm-android-library is served by no registry
 * here, and its native library does not load on a desktop JVM). Only the members the app calls.
 */
package io.realm;

import android.content.Context;

public class RealmConfiguration {
    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public String getRealmFileName() {
        return name;
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
        }

        public Builder name(String name) {
            // Any name is kept here, unlike Realm, which rejects a null or empty one.
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
