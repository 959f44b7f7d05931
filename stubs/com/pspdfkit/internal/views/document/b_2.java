// Stands in for the SDK's document annotation manager (R8 name b_2): the annotations it holds.
package com.pspdfkit.internal.views.document;

import com.pspdfkit.internal.utilities.z_2;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final List<Object> annotations = new ArrayList<>();
    public int changedPage = -1;

    public static void e(b_2 manager, z_2 annotation) {
        manager.annotations.add(annotation);
    }

    /** The annotations of a page changed: the deleted ones go, the modified ones are (re)added. */
    public static void b(b_2 manager, int pageIndex, List<?> modified, List<?> deleted) {
        manager.annotations.removeAll(deleted);
        manager.annotations.removeAll(modified);
        manager.annotations.addAll(modified);
        manager.changedPage = pageIndex;
    }
}
