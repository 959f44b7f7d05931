// Stand-in for kotlin.coroutines.CoroutineContext under its shrunk name (ea.j_2).
package ea

typealias j_2 = kotlin.coroutines.CoroutineContext
