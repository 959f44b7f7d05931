// Stand-in for the SDK's logger: writes to android.util.Log.
package com.pspdfkit.utils;

import android.util.Log;
import java.util.function.Supplier;

/**
 * Every call here goes straight to android.util.Log, while the SDK's PdfLog hands each message to
 * the loggers registered with it.
 */
public final class PdfLog {
    private PdfLog() {}

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 || message == null ? String.valueOf(message) : String.format(message, args);
    }

    public static void v(String tag, String message, Object... args) { Log.v(tag, format(message, args)); }

    public static void v(String tag, Supplier<String> message) { Log.v(tag, message.get()); }

    public static void d(String tag, String message, Object... args) { Log.d(tag, format(message, args)); }

    public static void d(String tag, Throwable t, String message, Object... args) { Log.d(tag, format(message, args), t); }

    public static void i(String tag, String message, Object... args) { Log.i(tag, format(message, args)); }

    public static void w(String tag, String message, Object... args) { Log.w(tag, format(message, args)); }

    public static void w(String tag, Throwable t, String message, Object... args) { Log.w(tag, format(message, args), t); }

    public static void e(String tag, String message, Object... args) { Log.e(tag, format(message, args)); }

    public static void e(String tag, Throwable t, String message, Object... args) { Log.e(tag, format(message, args), t); }
}
