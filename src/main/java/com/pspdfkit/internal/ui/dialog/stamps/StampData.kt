/*
 * Defaults give an empty stamp picker: no items or touched point, page index -1, custom creator
 * closed.
 */
package com.pspdfkit.internal.ui.dialog.stamps

import android.graphics.PointF
import com.pspdfkit.annotations.stamps.StampPickerItem

internal data class StampData(
    val items: List<StampPickerItem> = emptyList(),
    val touchedPoint: PointF? = null,
    val pageIndex: Int = -1,
    val isCustomCreatorOpen: Boolean = false,
)
