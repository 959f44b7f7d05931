// Stand-in for a shrunk object-constructor interface (O7.m_2): l builds a new instance.
package O7

interface m_2 {
    fun l(): Any
}
