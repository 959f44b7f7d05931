// Stand-in for kotlinx.coroutines' flow operators under their shrunk facade name: k is
// distinctUntilChanged, c is MutableStateFlow(value).
package Lb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object o_2 {
    @JvmStatic
    fun <T> k(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic
    @OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
    fun <T> c(value: T): u0_2<T> =
        object : u0_2<T>, kotlinx.coroutines.flow.MutableStateFlow<T> by kotlinx.coroutines.flow.MutableStateFlow(value) {}
}
