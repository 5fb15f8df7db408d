/*
 * Output target for Log: one method per level taking a tag and message, plus destroy, which
 * Log.destroy calls.
 */
package com.lt.sdk.basic.common.log;

public interface LogPrinter {
    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void debug(String tag, String msg);

    void destroy();
}
