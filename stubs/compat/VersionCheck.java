// Stand-in for a library's platform version check under a made-up name: whether the running
// platform has the feature (Android 9, API 28, and later).
package compat;

import android.os.Build;

public final class VersionCheck {
    private VersionCheck() {}

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
