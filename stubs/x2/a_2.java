// Stands in for a shrunk library holder (x2.a_2) of the receiver (b) a deferred runnable hands a saved value to.
package x2;

public class a_2 {
    public final b_2 b;

    public a_2(b_2 receiver) {
        this.b = receiver;
    }
}
