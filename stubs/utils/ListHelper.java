// Stand-in for a shrunk list helper (utils.ListHelper): the element n places from the end (1 is the last).
package utils;

import com.pspdfkit.internal.annotations.shapes.ListElementAccessor;

import java.util.List;

public final class ListHelper {
    private ListHelper() {}

    public static Object getElement(int n, List<?> list) { return ListElementAccessor.getFromEnd(n, list); }
}
