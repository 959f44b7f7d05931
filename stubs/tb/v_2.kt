// Stands in for kotlin-reflect's KotlinType (shrunk tb.v_2): I() is its constructor, whose a() is the declaration, whose a() the classifier.
package tb

interface v_2 {
    fun I(): Constructor

    interface Constructor {
        fun a(): Declaration?
    }

    interface Declaration {
        fun a(): Da.h_2?
    }
}
