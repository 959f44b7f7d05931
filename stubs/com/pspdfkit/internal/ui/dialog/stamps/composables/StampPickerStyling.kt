// Stand-in for the SDK's stamp picker styling and dimensions: colours from the picker's theme attributes, fixed spacing.
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.pspdfkit.R
import com.pspdfkit.internal.ui.dialog.stamps.StampPickerDialog2

/**
 * Colours and icons of the stamp picker, read from the picker's theme attributes.
 */
internal class StampPickerStyling(context: Context) {
    val primaryColor: Int
    val textColor: Int
    val gridBackgroundColor: Int
    val hintColor: Int
    val customStampAcceptBackgroundColor: Int
    val customStampAcceptIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.pspdf__ic_done)
    val customStampAcceptIconColor: Int = Color.WHITE

    init {
        val attributes = StampPickerDialog2.obtainStyledAttributes(context)
        primaryColor = attributes.getColor(R.styleable.pspdf__StampPicker_colorPrimary, 0xFF1976D2.toInt())
        textColor = attributes.getColor(R.styleable.pspdf__StampPicker_pspdf__textColor, Color.BLACK)
        gridBackgroundColor = attributes.getColor(R.styleable.pspdf__StampPicker_pspdf__backgroundColor, 0xFFF5F5F5.toInt())
        attributes.recycle()
        // The hint is the text colour at half strength; the accept button takes the primary colour.
        hintColor = textColor and 0x00FFFFFF or 0x80000000.toInt()
        customStampAcceptBackgroundColor = primaryColor
    }
}

/** The grid of standard stamps reads the same styling. */
internal typealias StampPickerStyleAttributes = StampPickerStyling

/**
 * Spacing of the stamp picker, in dp.
 */
internal class StampPickerDimensions(context: Context, density: Density) {
    val horizontalPadding: Dp = 16.dp
    val verticalPadding: Dp = 8.dp
    val contentPadding: Dp = 16.dp
    val colorItemSpacing: Dp = 4.dp
    val colorItemPadding: Dp = 4.dp
    val fabPadding: Dp = 16.dp
}
