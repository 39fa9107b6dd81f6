package com.minofen.investasik.util;

import android.os.Handler;

public class UiHandlerHolder {
    // Creates a Handler on the thread that loads this class; the instance is not kept
    static {
        // Must load on a thread with a Looper, or the Handler constructor throws.
        new Handler();
    }
}
