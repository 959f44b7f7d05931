// Stands in for a shrunk library value (R8 name g6.x_2) made from one int, which the HTTP client's default-request
// set-up stores.
package g6;

public final class x_2 {
    public final int a;

    public x_2(int a) { this.a = a; }
}
