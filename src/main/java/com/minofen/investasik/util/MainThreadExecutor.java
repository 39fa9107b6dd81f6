/*
 * Runs each submitted task asynchronously on the Android main thread by posting it to a
 * main-looper Handler.
 */
package com.minofen.investasik.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override public void execute(Runnable command) {
        handler.post(command);
    }
}
