/*
 * LogPrinter that writes each level straight to android.util.Log with the given tag and message;
 * it holds no state, so destroy has nothing to release.
 */
package com.lt.sdk.basic.common.log;

public final class AndroidLogPrinter implements LogPrinter {
    @Override
    public final void info(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    @Override
    public final void warn(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    @Override
    public final void error(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    @Override
    public final void debug(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    @Override
    public final void destroy() {

    }

}
