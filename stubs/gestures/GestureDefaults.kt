// Stand-in for the default callbacks of Compose foundation's drag detectors under a made-up name: a cancelled drag does
// nothing unless the caller says otherwise.
package gestures

object GestureDefaults {
    @JvmField
    val defaultCheck: () -> Unit = {}
}
