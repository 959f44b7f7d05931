/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, taken from the kind field of the value that
 * CalendarItemStyle.encodeUtf8 returns.
 */
package io.bytes;

import calendar.CalendarItemStyle;

public abstract class Base642 {
    public static final byte[] alphabet = CalendarItemStyle
            .encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
            .kind;

    static {
        CalendarItemStyle
                .encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

}
