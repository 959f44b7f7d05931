// Stands in for a Compose graphics library's solid brush under a made-up name: the SolidColor brush (s0.U_2) whose
// packed colour text is painted in.
package graphics;

public final class DrawParams extends s0.U_2 {
    public DrawParams(long value) { super(value); }
}
