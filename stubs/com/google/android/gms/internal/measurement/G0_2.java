// Stands in for a shrunk helper (G0_2) R8 merged string building into: i appends a number to a text, l joins three texts.
package com.google.android.gms.internal.measurement;

public final class G0_2 {
    public static String i(int value, String text) {
        return text + value;
    }

    public static String l(String first, String second, String third) {
        return first + second + third;
    }
}
