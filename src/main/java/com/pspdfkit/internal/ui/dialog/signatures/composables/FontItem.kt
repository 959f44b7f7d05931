package com.pspdfkit.internal.ui.dialog.signatures.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.pspdfkit.R
import kotlin.math.ceil

@SuppressLint("UsingMaterialAndMaterial3Libraries")
@Suppress("LongMethod")
@Composable
internal fun renderFontItem(
    text: String,
    selected: Boolean,
    onFontSelected: () -> Unit,
    fontStyle: TextStyle,
    maxSize: TextUnit,
    minSize: TextUnit,
) {
    val context = LocalContext.current
    // Starts at the minimum and grows one sp per layout pass until the text fills the width or
    // reaches maxSize; for example 12 sp to 24 sp takes about twelve passes.
    val fontSizeState = remember { mutableStateOf(minSize) }
    // The largest size not yet found too wide for this text. Widths do not grow exactly in step
    // with the size, so without this bound a text could flip between two sizes forever.
    val largestSizeState = remember(text) { mutableStateOf(maxSize) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.pspdf__signatures_font_item_height))
            .padding(
                start = dimensionResource(R.dimen.pspdf__signatures_font_item_padding),
                end = dimensionResource(R.dimen.pspdf__signatures_font_item_padding),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onFontSelected,
            colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.pspdf__color)),
        )
        Text(
            text = text,
            style = fontStyle.copy(fontSize = getFontSizeValue(fontSizeState)),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.pspdf__signatures_font_item_text_padding),
            ),
            maxLines = 1,
            // Shrinks the font while the text is wider than the space given to it, or grows it when there is room.
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                val maxWidth = textLayoutResult.layoutInput.constraints.maxWidth
                val textWidth = ceil(textLayoutResult.multiParagraph.intrinsics.maxIntrinsicWidth).toInt()
                if (textWidth > maxWidth) {
                    setTextSize(largestSizeState, (getFontSizeValue(fontSizeState).value - 1f).sp)
                    // textWidth is measured once and never refreshed inside the loop, so when it
                    // exceeds the width the loop steps straight down to minSize in one pass rather
                    // than stopping at the first size that fits.
                    while (textWidth > maxWidth && getFontSizeValue(fontSizeState) > minSize) {
                        setTextSize(fontSizeState, (getFontSizeValue(fontSizeState).value - 1f).sp)
                    }
                } else if (textWidth * (getFontSizeValue(fontSizeState).value + 1f) /
                    getFontSizeValue(fontSizeState).value <= maxWidth &&
                    getFontSizeValue(fontSizeState) < getFontSizeValue(largestSizeState)
                ) {
                    // Each increase changes the state and triggers another layout pass, which
                    // calls this again; growth stops at maxSize, below a size found too wide, or
                    // once the next size would no longer fit the available width.
                    setTextSize(fontSizeState, (getFontSizeValue(fontSizeState).value + 1f).sp)
                }
            },
        )
    }
}

private fun setTextSize(fontSizeState: MutableState<TextUnit>, size: TextUnit) {
    fontSizeState.value = size
}

private fun getFontSizeValue(fontSizeState: MutableState<TextUnit>) = fontSizeState.value
