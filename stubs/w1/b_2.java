// Stands in for a shrunk library class (w1.b_2) that a deferred action hands a layout state to; j's body is not in this build and no
// caller in it reaches that branch, so it refuses.
package w1;

public class b_2 {
    public void j(int state) {
        throw new UnsupportedOperationException("b_2.j is not in this build");
    }
}
