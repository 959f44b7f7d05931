// Stand-in for the SDK's log message formatter: locale-independent String.format.
package com.pspdfkit.internal.utilities.logging;

import java.util.Locale;

public final class LogFormatter {
    private LogFormatter() {}

    public static String format(String format, Object... args) { return String.format(Locale.US, format, args); }
}
