// Stands in for kotlinx.coroutines' MutableStateFlow under R8's short name (Lb.u0_2).
package Lb

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface u0_2<T> : s0_2<T>, MutableStateFlow<T>
