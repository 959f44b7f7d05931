// Stands in for the SDK's shrunk inspector helper (b_2): B tells whether an annotation is of the type named; Y takes a scale name, v a font; l, a
// merged lambda's font pick, is reached by no caller in this build, so it refuses.
package com.pspdfkit.internal.views.inspector

import com.pspdfkit.annotations.Annotation

class b_2 {
    /** The scale name typed in. */
    var scaleName: String? = null

    /** The font picked for the annotation. */
    var font: com.pspdfkit.ui.fonts.Font? = null

    companion object {
        @JvmStatic
        fun v(font: com.pspdfkit.ui.fonts.Font, inspector: b_2, annotation: Annotation): Any {
            inspector.font = font
            return Unit
        }

        @JvmStatic
        fun Y(inspector: b_2?, name: String) {
            inspector!!.scaleName = name
        }


        @JvmStatic
        fun l(inspector: b_2, binding: F1.b_2, font: com.pspdfkit.ui.fonts.Font): Any =
            throw UnsupportedOperationException("inspector.b_2.l is not in this build")

        @JvmStatic
        fun B(typeName: String, annotation: Annotation): Boolean = annotation.type.name == typeName
    }
}
