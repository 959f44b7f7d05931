// Stand-in for androidx.compose.material3.NavigationBarItemColors: the item colours chosen by
// selection.
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/**
 * Has no disabled colours, unlike Material 3's.
 */
class NavigationBarItemColors(
    val selectedIconColor: Color,
    val selectedTextColor: Color,
    val selectedIndicatorColor: Color,
    val unselectedIconColor: Color,
    val unselectedTextColor: Color,
)
