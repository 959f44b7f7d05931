// Stands in for the SDK's collection helper: a list as an ArrayList.
package com.pspdfkit.internal.utilities;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static <T> ArrayList<T> toArrayList(List<T> list) {
        return list instanceof ArrayList ? (ArrayList<T>) list : new ArrayList<>(list);
    }
}
