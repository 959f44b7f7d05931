// Stands in for RxJava's zip operator (shrunk J9.i_2): d combines the array of source values.
package J9

class i_2<T, R>(@JvmField val d: D9.d_2<Array<Any?>, R>)
