// Stands in for androidx.compose.material3.windowsizeclass.WindowSizeClass.
package androidx.compose.material3.windowsizeclass

/**
 * Instances compare by identity here, where the library's are equal when both size classes match.
 */
class WindowSizeClass(val widthSizeClass: WindowWidthSizeClass, val heightSizeClass: WindowHeightSizeClass) : Y.b_2
