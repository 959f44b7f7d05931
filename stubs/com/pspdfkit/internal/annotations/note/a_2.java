// Stands in for the SDK's note editor presenter (R8 name a_2): takes in the loaded note items.
package com.pspdfkit.internal.annotations.note;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<Object> items = new ArrayList<>();

    public static Object b(a_2 presenter, List<?> loaded) {
        presenter.items.clear();
        presenter.items.addAll(loaded);
        return presenter.items;
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void c(a_2 target, java.util.List list) {
        throw new UnsupportedOperationException("a_2.c is not in this build");
    }
}
