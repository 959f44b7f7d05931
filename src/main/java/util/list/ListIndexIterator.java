/*
 * ListIterator over a List by index: cursor is the position between elements, next and previous
 * move it and record the visited index in lastReturned, and add and remove edit the backing list
 * at the cursor.
 */
package util.list;

import java.util.List;
import java.util.ListIterator;

import markers.IteratorMarker;

public final class ListIndexIterator implements ListIterator, IteratorMarker {
    public final List backingList;
    public int cursor;
    /**
     * Holds -1 until next or previous is called, and set uses it as the list index.
     */
    private int lastReturned = -1;

    public ListIndexIterator(int i, List list) {
        this.backingList = list;
        this.cursor = i;
    }

    public final void add(Object obj) {
        // Inserts before the element next would return, then advances: [a, c] at cursor 1 becomes
        // [a, b, c] after add(b), and next then returns c.
        this.backingList.add(this.cursor, obj);
        this.cursor++;
    }

    public final boolean hasNext() {
        return this.cursor < this.backingList.size();
    }

    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    /**
     * Nothing is checked here, so past the end list.get throws.
     */
    public final Object next() {
        List list = this.backingList;
        int i = this.cursor;
        this.cursor = i + 1;
        this.lastReturned = i;
        return list.get(i);
    }

    public final int nextIndex() {
        return this.cursor;
    }

    public final Object previous() {
        List list = this.backingList;
        int i = this.cursor - 1;
        this.cursor = i;
        this.lastReturned = i;
        return list.get(i);
    }

    public final int previousIndex() {
        return this.cursor - 1;
    }

    public final void remove() {
        List list = this.backingList;
        // Removes the element just before the cursor and steps back: [a, b, c] with cursor 2 loses
        // b and leaves the cursor at 1.
        int i = this.cursor - 1;
        this.cursor = i;
        list.remove(i);
    }

    /**
     * Replaces the element last returned by next() or previous().
     */
    public final void set(Object obj) {
        this.backingList.set(this.lastReturned, obj);
    }
}
