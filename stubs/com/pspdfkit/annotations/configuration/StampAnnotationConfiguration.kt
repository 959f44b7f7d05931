// Stand-in for the SDK's configuration of the stamp tool (the stamps offered); builder() makes the SDK's builder.
package com.pspdfkit.annotations.configuration

import android.content.Context
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.annotations.configuration.StampAnnotationConfigurationBuilder

interface StampAnnotationConfiguration : AnnotationConfiguration {
    interface Builder {
        fun setAvailableStampPickerItems(stampPickerItems: List<StampPickerItem>): Builder

        fun build(): StampAnnotationConfiguration
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = StampAnnotationConfigurationBuilder(context)
    }
}
