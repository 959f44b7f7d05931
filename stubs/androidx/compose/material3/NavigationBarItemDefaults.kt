// Stand-in for androidx.compose.material3.NavigationBarItemDefaults.
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

object NavigationBarItemDefaults {
    /**
     * Every default is unspecified, where Material 3 takes them from the theme.
     */
    fun colors(
        selectedIconColor: Color = Color.Unspecified,
        selectedTextColor: Color = Color.Unspecified,
        indicatorColor: Color = Color.Unspecified,
        unselectedIconColor: Color = Color.Unspecified,
        unselectedTextColor: Color = Color.Unspecified,
    ) = NavigationBarItemColors(selectedIconColor, selectedTextColor, indicatorColor, unselectedIconColor, unselectedTextColor)
}
