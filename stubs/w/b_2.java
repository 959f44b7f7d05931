// Stand-in for androidx.collection's ArrayMap key set under its shrunk name: a is the map it belongs to.
package w;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class b_2 extends AbstractSet<Object> {
    public final e_2 a;
    private final Set<Object> keys;

    public b_2(e_2 map, Set<Object> keys) {
        this.a = map;
        this.keys = keys;
    }

    @Override
    public Iterator<Object> iterator() {
        return keys.iterator();
    }

    @Override
    public int size() {
        return keys.size();
    }
}
