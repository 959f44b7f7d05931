// Stand-in for androidx.collection's ArrayMap under its shrunk name (used raw): the real map, whose
// key set is the shrunk w.b_2 and whose c is its size.
package w;

import androidx.collection.ArrayMap;
import java.util.Set;

public class e_2 extends ArrayMap<Object, Object> {
    public e_2(int capacity) {
        super(capacity);
    }

    public final int getC() {
        return size();
    }

    @Override
    public Set<Object> keySet() {
        return new b_2(this, super.keySet());
    }
}
