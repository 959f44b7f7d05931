/*
 * Holds a bottom and top line-spacing pair as a kotlinx-serializable value.
 */
package com.pspdfkit.internal.contentediting.models

import kotlinx.serialization.Serializable

/**
 * The plugin generates the serializer, keyed by the property names bottom and top.
 */
@Serializable
internal class LineSpacing(
    val bottom: Float,
    val top: Float,
)
