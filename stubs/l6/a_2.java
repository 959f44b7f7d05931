// Stands in for material's AnimationUtils under its shrunk name (l6.a_2): c is lerp of two ints.
package l6;

public final class a_2 {
    public static int c(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
