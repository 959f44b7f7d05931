// Stand-in for androidx.compose.ui.text.TextStyle under its shrunk name (T0.J_2); the last Int of
// its constructor marks the arguments left at their default.
package T0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * fontStyle and the Int after letterSpacing are dropped; TextStyle would apply the given font
 * style.
 */
class J_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?,
    letterSpacing: Long, unused: Int, lineHeight: Long, defaults: Int,
) : androidx.compose.ui.text.TextStyle(
    color = if (defaults and 1 == 0) Color(color.toULong()) else Color.Unspecified,
    fontSize = if (defaults and 2 == 0) TextUnit.unpack(fontSize) else TextUnit.Unspecified,
    fontWeight = if (defaults and 4 == 0) fontWeight else null,
    fontFamily = if (defaults and 0x20 == 0) fontFamily else null,
    letterSpacing = if (defaults and 0x80 == 0) TextUnit.unpack(letterSpacing) else TextUnit.Unspecified,
    lineHeight = if (defaults and 0x20000 == 0) TextUnit.unpack(lineHeight) else TextUnit.Unspecified,
)
