// Stand-in for a shrunk list helper (ListElementAccessor): the element n places from the end (1 is the last).
package com.pspdfkit.internal.annotations.shapes;

import java.util.List;

public final class ListElementAccessor {
    private ListElementAccessor() {}

    public static Object getFromEnd(int n, List<?> list) { return list.get(list.size() - n); }
}
