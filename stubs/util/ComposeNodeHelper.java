// Stand-in for the shrunk build's merged math helper: linear interpolation.
package util;

public final class ComposeNodeHelper {
    private ComposeNodeHelper() {}

    /** From start towards target by fraction; the fourth argument is the start again. */
    public static float interpolate(float target, float start, float fraction, float from) {
        return from + (target - start) * fraction;
    }
}
