// Stands in for kotlin-reflect's ClassDescriptor (shrunk Da.e_2): t() is its type constructor, whose b() lists the supertypes.
package Da

interface e_2 : h_2 {
    fun t(): TypeConstructor

    interface TypeConstructor {
        fun b(): Collection<tb.v_2>
    }
}
