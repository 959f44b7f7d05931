// Stand-in for androidx.compose.runtime.saveable.Saver under a made-up name.
package app.state

interface StateSource {
    fun save(scope: StateScope, value: Any?): Any?
    fun restore(value: Any): Any?
}
