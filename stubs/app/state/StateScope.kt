// Stand-in for androidx.compose.runtime.saveable.SaverScope under a made-up name.
package app.state

fun interface StateScope {
    fun canBeSaved(value: Any): Boolean
}
