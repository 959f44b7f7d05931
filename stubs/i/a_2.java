// Stands in for ActivityResultContract.SynchronousResult under its shrunk name (i.a_2): a result known without launching (a).
package i;

public final class a_2 {
    public final Object a;

    public a_2(Object value) {
        this.a = value;
    }
}
