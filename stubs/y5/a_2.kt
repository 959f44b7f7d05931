// Stands in for the data-transport Event (shrunk y5.a_2): a payload and its priority.
package y5

class a_2<T>(@JvmField val a: T, @JvmField val b: c_2)
