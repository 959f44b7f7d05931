// Stands in for RxJava's Function under its shrunk name (D9.d_2), over nullable values.
package D9

interface d_2<T, R> {
    fun apply(input: T): R
}
