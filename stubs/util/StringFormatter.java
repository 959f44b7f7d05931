// Stand-in for a string-concatenation helper (R8's outlined StringBuilder chain) under a made-up name.
package util;

public final class StringFormatter {
    private StringFormatter() {}

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
