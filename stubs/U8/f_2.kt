// Stand-in for the response validation blocks of io.ktor.client's default response validation, merged under the
// shrunk name U8.f_2: a is the kind (2 the default validator that fails on unsuccessful status codes), b the
// continuation of a running block.
package U8

class f_2(@JvmField val a: Int, @JvmField val b: Any?)
