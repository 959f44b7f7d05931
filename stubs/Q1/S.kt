// Stand-in for androidx.datastore.core's DataStoreImpl under its shrunk name (Q1.S): g the state flow its readers
// follow (v sets it), i the storage connection, made on first use (a tells whether it was).
package Q1

import kotlinx.coroutines.flow.MutableStateFlow

interface S {
    class State(@JvmField val flow: MutableStateFlow<Any?>) {
        fun v(value: Any?) {
            flow.value = value
        }
    }

    class Connection(initializer: () -> S1.i_2) {
        private val lazy = lazy(initializer)

        val value: S1.i_2 get() = lazy.value

        fun a(): Boolean = lazy.isInitialized()
    }

    val g: State

    val i: Connection
}
