// Stands in for RxJava's BiFunction under its shrunk name (D9.b_2): b is apply.
package D9

interface b_2<T1, T2, R> {
    fun b(t1: T1, t2: T2): R
}
