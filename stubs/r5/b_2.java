// Stands in for a shrunk library value (R8 name r5.b_2) made from one int, handed to the default-request set-up.
package r5;

public final class b_2 {
    public final int a;

    public b_2(int a) { this.a = a; }
}
