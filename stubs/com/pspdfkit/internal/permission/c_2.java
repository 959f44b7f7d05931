// Stands in for the SDK's permission request (R8 name c_2): the results of the permissions asked for.
package com.pspdfkit.internal.permission;

import android.content.pm.PackageManager;
import java.util.Map;

public class c_2 {
    public boolean granted;

    public static void u(c_2 request, Map<String, Integer> results) {
        boolean all = !results.isEmpty();
        for (Integer result : results.values()) {
            all &= result != null && result == PackageManager.PERMISSION_GRANTED;
        }
        request.granted = all;
    }
}
