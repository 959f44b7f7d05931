// Stands in for the data-transport schedule callback (shrunk B5.v_2): a gets the failure, or null once sent.
package B5

class v_2(@JvmField val b: Int) {
    fun a(error: Exception?) {}
}
