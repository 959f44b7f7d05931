// Stand-in for kotlinx.coroutines' flow operators under their shrunk facade name: k is
// distinctUntilChanged, c is MutableStateFlow(value).
package Lb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object o_2 {
    @JvmStatic
    fun <T> k(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic
    fun <T> c(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
