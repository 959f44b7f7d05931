// Stand-in for the SDK's configuration of the redaction tool; builder() makes the SDK's builder.
package com.pspdfkit.annotations.configuration

import android.content.Context
import com.pspdfkit.internal.annotations.configuration.RedactionAnnotationConfigurationBuilder

interface RedactionAnnotationConfiguration : AnnotationConfiguration {
    interface Builder {
        fun build(): RedactionAnnotationConfiguration
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = RedactionAnnotationConfigurationBuilder(context)
    }
}
