// Stand-in for androidx.compose.ui.platform.ViewConfiguration: the timeouts and distances that gesture detectors use.
// Nothing implements it in this build (no pointer input scope exists to hand one out).
package androidx.compose.ui.platform

interface ViewConfiguration {
    val longPressTimeoutMillis: Long

    /** The distance in pixels a pointer may move before it counts as a drag. */
    val touchSlop: Float
}
