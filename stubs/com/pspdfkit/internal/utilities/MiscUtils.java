// Stand-in for the SDK's small collection helpers.
package com.pspdfkit.internal.utilities;

import java.util.List;

public final class MiscUtils {
    private MiscUtils() {}

    public static <T> T firstOrNull(List<T> list) { return list == null || list.isEmpty() ? null : list.get(0); }

    public static <T> List<T> emptyIfNull(List<T> list) { return list == null ? java.util.Collections.emptyList() : list; }

    public static <T> List<T> copyList(List<T> list) { return list == null ? null : new java.util.ArrayList<>(list); }
}
