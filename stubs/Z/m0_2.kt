// Stand-in for androidx.compose.runtime.ProduceStateScope under its shrunk name (Z.m0_2): the
// state a producer writes, and its coroutine scope.
package Z

interface m0_2 : androidx.compose.runtime.MutableState<Any?>, kotlinx.coroutines.CoroutineScope
