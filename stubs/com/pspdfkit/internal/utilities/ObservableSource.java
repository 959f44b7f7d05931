// Stand-in for the SDK's listener collection: an ordered set of items that tells its change
// listener after each add, remove or clear that changed it.
package com.pspdfkit.internal.utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableSource<T> implements Iterable<T> {
    public interface OnChange<T> {
        void onChange(ObservableSource<T> source);
    }

    private final List<T> items = new CopyOnWriteArrayList<>();
    private final OnChange<T> onChange;

    public ObservableSource() { this(null); }

    public ObservableSource(OnChange<T> onChange) { this.onChange = onChange; }

    public void add(T item) {
        if (!items.contains(item) && items.add(item)) changed();
    }

    public void remove(T item) {
        if (items.remove(item)) changed();
    }

    public void clear() {
        if (items.isEmpty()) return;
        items.clear();
        changed();
    }

    public boolean isEmpty() { return items.isEmpty(); }

    public List<T> getAll() { return new ArrayList<>(items); }

    @Override
    public Iterator<T> iterator() { return items.iterator(); }

    private void changed() {
        if (onChange != null) onChange.onChange(this);
    }
}
