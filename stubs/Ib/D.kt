// Stand-in for kotlinx.coroutines.CoroutineScope under its shrunk name (Ib.D).
package Ib

interface D : kotlinx.coroutines.CoroutineScope
