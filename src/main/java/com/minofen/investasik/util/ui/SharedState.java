/*
 * Holds one process-wide boolean flag in a lazily created singleton; getInstance is synchronized
 * so that concurrent first calls share one instance.
 */
package com.minofen.investasik.util.ui;

public class SharedState {
    private static SharedState instance;
    public boolean flag;

    protected SharedState() {
    }

    public static synchronized SharedState getInstance() {
        if (instance == null) {
            instance = new SharedState();
        }
        return instance;
    }
}
