// Stand-in for the SDK's signature font selector: the list of fonts to type a signature in, one row a font, the
// typed name shown in each (the font's name while nothing is typed).
@file:JvmName("FontSelectorKt")
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.pspdfkit.ui.fonts.Font

/** One row a font; picking one selects it and tells the callback. Sizes are in sp. */
internal fun addFontList(
    fonts: List<*>,
    selectedFont: runtime.MutableState,
    minSize: Int,
    maxSize: Int,
    onFontSelected: (Any?) -> Any?,
    typedName: runtime.MutableState,
    scope: LazyListScope,
): Any {
    scope.items(fonts.size) { index ->
        val font = fonts[index] as Font
        val name = typedName.value as? String
        renderFontItem(
            text = if (name.isNullOrEmpty()) font.name else name,
            selected = selectedFont.value == font,
            onFontSelected = {
                selectedFont.value = font
                onFontSelected(font)
            },
            fontStyle = TextStyle(),
            maxSize = maxSize.sp,
            minSize = minSize.sp,
        )
    }
    return Unit
}
