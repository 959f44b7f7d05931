/*
 * Builds the stamp annotation configuration with the note as its only property, plus the list of
 * stamp picker items. The setter stores a copy of the caller's list. build() fills in the default
 * picker items from the context only when none were set.
 */
package com.pspdfkit.internal.annotations.configuration

import android.content.Context
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.configuration.StampAnnotationConfiguration
import com.pspdfkit.annotations.stamps.StampPickerItem

/**
 * Implements [StampAnnotationConfiguration.Builder].
 */
internal class StampAnnotationConfigurationBuilder(
    private val context: Context
) : SinglePropertyConfigurationBuilder<StampAnnotationConfiguration.Builder>(AnnotationProperty.ANNOTATION_NOTE), StampAnnotationConfiguration.Builder {

  override fun setAvailableStampPickerItems(stampPickerItems: List<StampPickerItem>) = apply {
    // The list is copied, so later changes to the caller's list do not reach the builder.
    properties.put(ConfigurationKey.STAMP_PICKER_ITEMS, ArrayList(stampPickerItems))
  }

  override fun build(): StampAnnotationConfiguration {
    // Only a missing entry triggers the defaults; an empty list set by the caller is kept as
    // given.
    if (properties.get(ConfigurationKey.STAMP_PICKER_ITEMS) == null) {
      properties.put(ConfigurationKey.STAMP_PICKER_ITEMS, StampPickerItem.getDefaultStampPickerItems(context))
    }
    return StampAnnotationConfigurationImpl(properties)
  }
}
