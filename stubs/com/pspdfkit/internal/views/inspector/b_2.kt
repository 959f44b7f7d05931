// Stands in for the SDK's shrunk inspector helper (b_2): B tells whether an annotation is of the type named.
package com.pspdfkit.internal.views.inspector

import com.pspdfkit.annotations.Annotation

class b_2 {
    companion object {
        @JvmStatic
        fun B(typeName: String, annotation: Annotation): Boolean = annotation.type.name == typeName
    }
}
