// Stands in for the data-transport Encoding (shrunk y5.b_2): a is its name.
package y5

class b_2(@JvmField val a: String)
