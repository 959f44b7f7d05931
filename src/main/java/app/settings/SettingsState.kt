/*
 * Value object the settings UI renders from: the current options, whether saving is enabled, and
 * optional style attributes. Equality and hashing use only these three constructor values and
 * leave out the fixed item groups.
 */
package app.settings

import com.pspdfkit.configuration.settings.SettingsMenuItemType

class SettingsState(
  val options: SettingsOptions,
  val saveEnabled: Boolean,
  val theme: SettingsStyleAttributes?
) {
  /**
   * Fixed groups used to split the visible menu items into page and app sections; every instance
   * holds the same members.
   */
  val pageItems: Set<SettingsMenuItemType> = setOf(SettingsMenuItemType.PAGE_TRANSITION, SettingsMenuItemType.PAGE_LAYOUT, SettingsMenuItemType.SCROLL_DIRECTION)
  val appItems: Set<SettingsMenuItemType> = setOf(SettingsMenuItemType.THEME, SettingsMenuItemType.SCREEN_AWAKE)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SettingsState) {
      return false
    }
    val that = other
    if (options != that.options) {
      return false
    }
    if (saveEnabled != that.saveEnabled) {
      return false
    }
    if (theme != that.theme) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = options.hashCode()
    result = result * 31 + saveEnabled.hashCode()
    return result * 31 + (theme?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "SettingsState(options=$options, saveEnabled=$saveEnabled, theme=$theme)"
  }
}
