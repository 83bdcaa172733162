/*
 * Forwards each call straight to android.util.Log with the given tag and message, with no
 * filtering or formatting; the many method names only choose among the debug, info, verbose and
 * error levels.
 */
package com.example.wby.facaizhu.util;

import android.util.Log;

//日志工具类
public class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * print, like logMessage and logEvent, writes at verbose level, not to standard output.
     */
    public static void print(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logEvent(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
