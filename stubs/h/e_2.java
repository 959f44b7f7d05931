// Stands in for ActivityResultRegistry's CallbackAndContract under its shrunk name (h.e_2): the callback (a) and the contract that
// reads a raw result (b).
package h;

public class e_2 {
    public final b_2 a;
    public final c_2 b;

    public e_2(b_2 callback, c_2 contract) {
        this.a = callback;
        this.b = contract;
    }
}
