// Stand-in for kotlin.coroutines.EmptyCoroutineContext under its shrunk name (ea.k).
package ea

typealias k = kotlin.coroutines.EmptyCoroutineContext
