// Stands in for kotlinx.coroutines' StateFlow under R8's short name (Lb.s0_2).
package Lb

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface s0_2<T> : StateFlow<T>
