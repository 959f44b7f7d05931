package com.pspdfkit.internal.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.pspdfkit.R;

/**
 * Utils that provide screen measurement functions.
 */
public final class ScreenUtils {

    /**
     * Returns the height of the navigation bar on the current device. The method takes device
     * rotation into account.
     *
     * @param activity The activity whose window is measured.
     * @return The height of the bottom navigation bar on the current device.
     */
    @SuppressLint("InlinedApi")
    public static int getNavigationBarHeight(final Activity activity) {
        final int deviceSdkVersion = Build.VERSION.SDK_INT;

        // Root insets are null before the decor view is attached; the code then falls back to
        // system dimension resources.
        final WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets != null) {
            // getMandatorySystemGestureInsets exists only from API 29; the SDK check guarding it
            // must come first.
            final boolean hasGestureInsets = deviceSdkVersion >= Build.VERSION_CODES.Q && insets.getMandatorySystemGestureInsets().bottom > 0;
            // With gesture navigation or on tablets and in portrait the bar is at the bottom,
            // otherwise it may be on one of the side edges.
            if (isTablet(activity) || hasGestureInsets) {
                return insets.getStableInsetBottom();
            } else {
                return Math.max(insets.getStableInsetLeft(), insets.getStableInsetRight());
            }
        }

        final String resourceName;
        if (DeviceUtils.isLandscape(activity)) {
            // Tablets have a navigation bar in landscape that is bigger then it's width.
            if (getSmallestScreenWidthDp(activity) >= 600) {
                resourceName = "navigation_bar_height_landscape";
            } else {
                resourceName = "navigation_bar_width";
            }
        } else {
            resourceName = "navigation_bar_height";
        }
        int navigationBarHeight = getSystemDimenPixelSize(activity, resourceName);
        // If nothing was found, return the default navigation bar height.
        if (navigationBarHeight == 0) {
            return activity.getResources().getDimensionPixelSize(R.dimen.pspdf__navigation_bar_height);
        }
        return navigationBarHeight;
    }

    /**
     * Returns true if the device is considered as a tablet, or if it is not in landscape orientation.
     *
     * @param context Context enclosing the activity.
     */
    public static boolean isTablet(Context context) {
        // Despite the name, any device in portrait counts, so a phone in portrait returns true.
        return getSmallestScreenWidthDp(context) >= 600 ||
            !DeviceUtils.isLandscape(context);
    }

    /**
     * Returns the value, in <code>dp</code>, of the shortest side of the current device.
     *
     * @param context Context enclosing the activity.
     */
    public static float getSmallestScreenWidthDp(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        if (windowManager != null) {
            final Display display = windowManager.getDefaultDisplay();
            display.getRealMetrics(metrics);
            // Real metrics include system bars. A 1080x1920 screen at density 3 gives min(360,
            // 640) = 360dp.
            return Math.min(metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density);
        } else {
            return 0.0f;
        }
    }

    /**
     * Returns dimension for a specific resource name.
     *
     * @param context Context that is used to access resources.
     * @param name The name to be found in the resources.
     */
    private static int getSystemDimenPixelSize(Context context, String name) {
        // Looks up a framework dimen by name. 0 means the platform does not define it.
        final int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        if (resourceId != 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }
}
