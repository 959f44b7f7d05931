// Stand-in for kotlinx.coroutines.flow.Flow under its shrunk name (Lb.i_2).
package Lb

typealias i_2 = kotlinx.coroutines.flow.Flow<*>
