/*
 * Holds the settings choices: scroll direction and mode, layout mode, theme, screen timeout, which
 * menu items are visible, and three snapping flags. Every field except visibleItems is a var, and
 * visibleItems is itself a mutable set. Because of this, callers use copy to take a snapshot and
 * sameAs to check for a change.
 */
package app.settings

import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.configuration.theming.ThemeMode
import java.io.Serializable
import java.util.EnumSet

class SettingsOptions(
  var scrollDirection: PageScrollDirection,
  var scrollMode: PageScrollMode,
  var layoutMode: PageLayoutMode,
  var themeMode: ThemeMode,
  var screenTimeoutMillis: Long,
  val visibleItems: EnumSet<SettingsMenuItemType>,
  var snapToPoint: Boolean,
  var snapToSelf: Boolean,
  var showSmartGuides: Boolean
) : Serializable {
  override fun toString(): String {
    return "SettingsOptions(scrollDirection=$scrollDirection, scrollMode=$scrollMode, layoutMode=$layoutMode, themeMode=$themeMode, screenTimeoutMillis=$screenTimeoutMillis, visibleItems=$visibleItems, snapToPoint=$snapToPoint, snapToSelf=$snapToSelf, showSmartGuides=$showSmartGuides)"
  }

  // The copy gets its own set of visible items.
  fun copy(): SettingsOptions {
    return SettingsOptions(
      scrollDirection,
      scrollMode,
      layoutMode,
      themeMode,
      screenTimeoutMillis,
      visibleItems.clone(),
      snapToPoint,
      snapToSelf,
      showSmartGuides
    )
  }

  /**
   * Compares every field by value, and EnumSet equality compares members, so two copies with the
   * same items match. The class does not override equals, so == on two SettingsOptions compares
   * identity; use this method to compare content.
   */
  fun sameAs(other: SettingsOptions): Boolean {
    return scrollDirection == other.scrollDirection && scrollMode == other.scrollMode && layoutMode == other.layoutMode && themeMode == other.themeMode && screenTimeoutMillis == other.screenTimeoutMillis && visibleItems == other.visibleItems && snapToPoint == other.snapToPoint && snapToSelf == other.snapToSelf && showSmartGuides == other.showSmartGuides
  }
}
