/*
 * Reads the look of the settings dialog from the context theme, once, at construction. It collects
 * still preview images, border widths for selected and unselected presets, the animation page
 * URLs, and the tint and tint-ignore flag for mode picker items. Values the theme leaves unset
 * fall back to defaults given here.
 */
package app.settings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import com.pspdfkit.R

class SettingsStyleAttributes(context: Context) {
  val horizontalImage: Drawable?
  val verticalImage: Drawable?
  val selectedBorderWidth: Float
  val unselectedBorderWidth: Float
  val verticalAnimationUrl: String
  val horizontalAnimationUrl: String
  val itemTint: ColorStateList?
  val ignoreTint: Boolean

  init {
    val settingsThemeStyleable = context.theme.obtainStyledAttributes(R.styleable.pspdf__SettingsDialog)
    horizontalImage = settingsThemeStyleable.getDrawable(R.styleable.pspdf__SettingsDialog_pspdf__settings_preset_still_image_horizontal)
    verticalImage = settingsThemeStyleable.getDrawable(R.styleable.pspdf__SettingsDialog_pspdf__settings_preset_still_image_vertical)
    // When the theme sets no width, the fallbacks 3 and 1 are returned exactly as given, without
    // density scaling.
    selectedBorderWidth = settingsThemeStyleable.getDimension(R.styleable.pspdf__SettingsDialog_pspdf__settings_preset_selected_border_width, 3f)
    unselectedBorderWidth = settingsThemeStyleable.getDimension(R.styleable.pspdf__SettingsDialog_pspdf__settings_preset_unselected_border_width, 1f)
    // Without a themed URL, a fixed page on the asset-loader host is used; the asset loader built
    // in SettingsWebViewFactory serves paths under /assets/ from the bundled assets.
    verticalAnimationUrl = settingsThemeStyleable.getString(R.styleable.pspdf__SettingsDialog_pspdf__settings_preset_animation_url_vertical) ?: "https://appassets.androidplatform.net/assets/pspdfkit/settings-animations/vertical-single-scroll-light.html"
    horizontalAnimationUrl = settingsThemeStyleable.getString(R.styleable.pspdf__SettingsDialog_pspdf__settings_preset_animation_url_horizontal) ?: "https://appassets.androidplatform.net/assets/pspdfkit/settings-animations/horizontal-single-scroll-light.html"

    // The tint comes from a separate styleable, with no AttributeSet, resolved through the picker
    // item style attribute and falling back to the default picker item style.
    val itemTintStyleable = context.theme.obtainStyledAttributes(
        null,
        R.styleable.pspdf__SettingsModePickerItem,
        R.attr.pspdf__settingsModePickerItemStyle,
        R.style.PSPDFKit_SettingsModePickerItem
    )
    // Used only when the styled attribute holds no color state list.
    itemTint = itemTintStyleable.getColorStateList(R.styleable.pspdf__SettingsModePickerItem_pspdf__itemTint)
      ?: e1.f_2.p(context, R.color.pspdf__settings_mode_picker_item)
    // ignoreTint is false unless the style sets it.
    ignoreTint = itemTintStyleable.getBoolean(R.styleable.pspdf__SettingsModePickerItem_pspdf__ignoreTint,
      false
    )
  }
}
