/*
 * Logs an uncaught throwable with the class name of the Context given at construction and the
 * thread name, then forwards it to whatever default handler was current when this object was
 * built, so that handler's usual crash handling still runs; when there was none, the log line is
 * all that happens.
 */
package com.ralrarix;

import android.content.Context;
import android.util.Log;

/**
 * Process-wide handler for uncaught exceptions: logs the crash with the screen that installed it,
 * then hands it to the handler that was there before.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final String screen;
    private final Thread.UncaughtExceptionHandler previous;

    public ExceptionHandler(Context context) {
        screen = context.getClass().getName();
        previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("ExceptionHandler", "Uncaught exception in " + screen + " on thread " + thread.getName(), ex);
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
