// Stands in for the HTTP client's default-request configuration (R8 name W8.i_2): c and d are the values its set-up
// block stores; a applies a further setting, which this build does not carry.
package W8;

public final class i_2 {
    public g6.x_2 c;
    public int d;

    public static void a(i_2 builder, r5.b_2 value) {
        throw new UnsupportedOperationException("W8.i_2.a is not in this build");
    }
}
