// Stand-in for androidx.compose.material3's MaterialTheme: the default type scale.
package androidx.compose.material3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

class Typography(
    val headlineSmall: TextStyle = TextStyle(fontSize = 24.sp),
    val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp),
)

object MaterialTheme {
    val typography: Typography = Typography()
}
