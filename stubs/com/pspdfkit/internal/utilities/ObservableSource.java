// Stand-in for the SDK's listener list that reports its own changes (add, remove, clear).
package com.pspdfkit.internal.utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableSource<T> implements Iterable<T> {
    public interface OnChangeListener {
        void onChange(ObservableSource source);
    }

    private final List<T> items = new CopyOnWriteArrayList<>();
    private final OnChangeListener onChange;

    public ObservableSource() { this(null); }

    public ObservableSource(OnChangeListener onChange) { this.onChange = onChange; }

    public void add(T item) {
        if (items.contains(item)) return;
        items.add(item);
        changed();
    }

    public void remove(T item) {
        if (items.remove(item)) changed();
    }

    public void clear() {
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
