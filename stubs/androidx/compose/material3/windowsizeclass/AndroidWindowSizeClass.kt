// Stands in for androidx.compose.material3.windowsizeclass's calculateWindowSizeClass: the size
// classes of the activity's current configuration.
@file:JvmName("AndroidWindowSizeClass_androidKt")
package androidx.compose.material3.windowsizeclass

import android.app.Activity

fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    // Reads the configuration's screen size in dp, where the library measures the activity's
    // current window bounds.
    val configuration = activity.resources.configuration
    return WindowSizeClass(
        WindowWidthSizeClass.fromWidthDp(configuration.screenWidthDp),
        WindowHeightSizeClass.fromHeightDp(configuration.screenHeightDp),
    )
}
