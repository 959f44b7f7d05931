// Stands in for the shrunk save block (B3.j_2) run inside CompatHolder.saveInTransaction; no caller
// in the project names what it saves, so its body is empty.
package B3;

import java.util.List;

public final class j_2 implements Runnable {
    public final Object a;
    public final List<?> b;
    public final int c;

    public j_2(Object owner, List<?> data, int kind) {
        this.a = owner;
        this.b = data;
        this.c = kind;
    }

    @Override
    public void run() {}
}
