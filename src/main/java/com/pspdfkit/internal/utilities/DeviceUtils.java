package com.pspdfkit.internal.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.pspdfkit.internal.jni.PSPDFKitNative;
import com.pspdfkit.utils.PdfLog;

public class DeviceUtils {

  /**
   * Caches the maximum number of pixels we allow to allocate a bitmap with, based on screen size
   * and amount of available memory.
   */
  private static Integer cachedMaxBitmapPixels;

  private static final String[] webViewPackageNames = {
    "com.android.chrome", "com.google.android.webview", "com.android.webview"
  };

  /**
   * Filled on first call to isHighMemoryDevice and then never recomputed.
   */
  static Boolean cachedHighMemory;

  public static boolean isScreenSizeAtLeast(@NonNull Context context, int sizeInDp) {
    DisplayMetrics metrics = new DisplayMetrics();

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    //noinspection deprecation
    Display display = wm.getDefaultDisplay();
    display.getMetrics(metrics);

    // Uses the shorter edge, so the answer is the same in portrait and landscape. For example,
    // 1600x2560 px at density 2.0 gives 800dp.
    int size = Math.min(metrics.widthPixels, metrics.heightPixels);
    int sizeDp = (int) (size / metrics.density);
    return sizeDp >= sizeInDp;
  }

  public static boolean isChromeOs() {
    // Chrome OS devices have image ids ending with _cheets or _cheets plus an architecture suffix,
    // for example: 5334_cheets_arm64
    return Build.DEVICE != null && Build.DEVICE.matches(".+_cheets(_.+)?");
  }

  /**
   * Returns the maximum number of pixels an application can use as a maximum for a Bitmap
   * allocation.
   *
   * @param context The context used to query available memory and device capabilities.
   * @return Maximum number of pixels that this device allows a bitmap buffer to contain.
   */
  @SuppressWarnings("deprecation")
  public static int getMaxBitmapPixelCount(@NonNull Context context) {
    // Cached after the first call, so later changes to memory or display metrics are ignored.
    if (cachedMaxBitmapPixels != null) {
      return cachedMaxBitmapPixels;
    }

    final long totalMemory = getTotalMemory(context);
    final boolean isLargeScreenDevice =
        (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
            == Configuration.SCREENLAYOUT_SIZE_XLARGE;

    // Limit number of pixels depending on the total memory of the device.
    cachedMaxBitmapPixels =
        computeMaxBitmapPixels(
            context.getResources().getDisplayMetrics(), totalMemory, isLargeScreenDevice);
    return cachedMaxBitmapPixels;
  }

  private static int computeMaxBitmapPixels(
      @NonNull DisplayMetrics displayMetrics, long totalMemory, boolean isLargeScreenDevice) {
    // 768 MiB. With this much RAM or less, or with a single core, the limit is a flat 262,144
    // pixels (512x512).
    final long MEMORY_INDICATING_HIGHER_THAN_NORMAL_HEAP_SIZE_BYTES = 768 * 1024 * 1024L;
    // Fall back to a small limit unless there is enough RAM and more than one CPU core.
    if (totalMemory <= MEMORY_INDICATING_HIGHER_THAN_NORMAL_HEAP_SIZE_BYTES
        || PSPDFKitNative.getNumberOfCPUCores() <= 1) {
      return 256 * 1024;
    }

    // Up to 1 GiB the limit is capped at 1,048,576 pixels, up to 2 GiB at 2,359,296 pixels, and on
    // larger devices with xlarge screens at 4,194,304 pixels. Otherwise it is the full screen
    // pixel count.
    if (totalMemory <= 1024 * 1024 * 1024) {
      return Math.min(displayMetrics.widthPixels * displayMetrics.heightPixels, 1024 * 1024);
    }
    if (totalMemory <= 2048 * 1024 * 1024L) {
      return Math.min(displayMetrics.widthPixels * displayMetrics.heightPixels, 2304 * 1024);
    }
    if (isLargeScreenDevice) {
      return Math.min(displayMetrics.widthPixels * displayMetrics.heightPixels, 4096 * 1024);
    }
    return displayMetrics.widthPixels * displayMetrics.heightPixels;
  }

  /**
   * Returns {@code true} if the device is a tablet in landscape orientation.
   */
  public static boolean isLandscapeTablet(@NonNull Context context) {
    return isLandscape(context) && isTablet(context);
  }

  /**
   * Check if an application is running with debuggable flag set.
   *
   * @param context context to check
   * @return `true` if the application is debuggable.
   */
  public static boolean isDebuggable(@NonNull Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  /**
   * Check if an application has set `android:largeHeap` property in manifest.
   *
   * @param context context to check
   * @return `true` if an application has set `android:largeHeap` property in manifest
   */
  public static boolean hasLargeHeap(@NonNull Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
  }

  @SuppressWarnings("deprecation")
  public static boolean isLowMemoryDevice(@NonNull Context context) {
    ActivityManager manager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // The system low-RAM flag wins. Otherwise a max heap under 96 MB also counts as low memory.
    if (manager.isLowRamDevice()) {
      return true;
    }
    long heapMemoryBytes = getMaxHeapSize();
    long heapMemoryMB = heapMemoryBytes / (1024 * 1024);
    if (heapMemoryMB < 96) {
      // Only logs for emulator builds, whose fingerprints start with "generic"; the result is true
      // either way.
      if (Build.FINGERPRINT.startsWith("generic")) {
        PdfLog.e(
            "PSPDF.DeviceUtils",
            "================ WARNING - Heap size in your emulator is set unrealistically low and"
                + " might cause OOM issues which will not appear on actual devices."
                + " ================");
      }
      return true;
    }
    return false;
  }

  /**
   * Considers the device to be a tablet if the smallest width of the screen is at least 540dp.
   *
   * @param context any context
   * @return {@code true} if the smallest screen width is at least 540dp
   */
  public static boolean isTablet(@NonNull Context context) {
    return isScreenSizeAtLeast(context, 540);
  }

  public static boolean isWebViewAvailable(Context context) {
    // Check the known WebView packages first, then fall back to creating a WebView.
    PackageManager packageManager = context.getPackageManager();
    // A disabled or missing package is skipped, and the loop falls through to actually
    // constructing a WebView.
    for (String packageName : webViewPackageNames) {
      if (isPackageEnabled(packageManager, packageName)) {
        return true;
      }
    }

    try {
      // Any Throwable, including errors from a broken WebView provider, is reported as "not
      // available".
      WebView webView = createWebViewOnMainThread(context);
      webView.destroy();
      return true;
    } catch (Throwable throwable) {
      return false;
    }
  }

  private static WebView newWebView(Context context) {
    // Built on a context with an empty Configuration rather than the caller's configuration.
    return new WebView(context.createConfigurationContext(new Configuration()));
  }

  public static boolean isHighMemoryDevice(@NonNull Context context) {
    if (cachedHighMemory != null) {
      return cachedHighMemory;
    }

    // The threshold is 2 GiB of total RAM. If ActivityManager is unavailable, total memory is -1,
    // so the result is false.
    cachedHighMemory = getTotalMemory(context) >= 2L * 1024 * 1024 * 1024;
    return cachedHighMemory;
  }

  public static boolean isLandscape(@NonNull Context context) {
    return context.getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_LANDSCAPE;
  }

  public static WebView createWebView(Context context) {
    return newWebView(context);
  }

  private static long getTotalMemory(@NonNull Context context) {
    final ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager != null) {
      final ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memInfo);
      return memInfo.totalMem;
    } else {
      // -1 stands for unknown memory, so callers treat the device as a low-memory one.
      return -1;
    }
  }

  public static long getMaxHeapSize() {
    return Runtime.getRuntime().maxMemory();
  }

  public static boolean isPackageEnabled(PackageManager packageManager, String packageName) {
    boolean available = false;
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
      if (packageInfo != null) {
        // Stays false when the package is not installed, since NameNotFoundException is swallowed.
        available = packageInfo.applicationInfo.enabled;
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    return available;
  }

  public static WebView createWebViewOnMainThread(@NonNull Context context) {
    // Constructing a WebView reads from disk, so this runs with StrictMode disk reads allowed.
    return (WebView) StrictModeKt.runAllowingDiskReadsForResult(() -> newWebView(context));
  }

  public static boolean isScreenLargerThanDimensions(
      @NonNull Resources resources, @DimenRes int minHeightDp, @DimenRes int minWidthDp) {
    // The height parameter feeds the width limit and the width parameter feeds the height limit.
    // This makes no difference, because both screen edges must exceed both limits.
    int minScreenHeight = (int) resources.getDimension(minWidthDp);
    int minScreenWidth = (int) resources.getDimension(minHeightDp);

    int screenWidth = resources.getDisplayMetrics().widthPixels;
    float screenHeight = resources.getDisplayMetrics().heightPixels;

    // Each screen edge must exceed each minimum by more than 5%. For example, a 1000px minimum
    // needs edges above 1050px.
    if (screenHeight > (minScreenWidth * 1.05F)
        && screenHeight > (minScreenHeight * 1.05F)
        && screenWidth > (minScreenHeight * 1.05F)
        && screenWidth > (minScreenWidth * 1.05F)) {
      return true;
    }

    return false;
  }
}
