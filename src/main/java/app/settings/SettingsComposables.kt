/*
 * Builds the Compose parts of a settings screen: toggle rows, a divider, themed icon buttons and a
 * two-option orientation selector. Colors come from the settings color scheme of UiTheme, while
 * tints, images, border widths and animation URLs come from a SettingsStyleAttributes theme.
 * Android views are embedded through AndroidView, using factory and update objects that are
 * remembered per key. OrientationSelector draws one PresetOption per mode, and each option stacks
 * a DrawableView and a PresetLabel inside an animated border. ThemedSettingsButton resolves its
 * three tint colors and passes them to ButtonContent.
 */
package app.settings

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.compose.animation.animateColorAsState
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.pspdfkit.R.string
import com.pspdfkit.compose.theme.UiTheme
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.pxToDp
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import com.pspdfkit.internal.views.inspector.ImageResourceFunction

/**
 * Embeds an Android view for an image resource; the factory and update objects are both built by
 * ImageResourceFunction and differ only in their second argument.
 */
@Composable
fun InspectorView(imageResId: Int, modifier: Modifier = Modifier) {
    // Both objects are remembered with imageResId as the key, so recompositions reuse them until
    // the id changes; the casts give AndroidView the function types it expects.
    AndroidView(
        modifier = modifier,
        factory = remember(imageResId) { ImageResourceFunction(imageResId, 4) } as (Context) -> View,
        update = remember(imageResId) { ImageResourceFunction(imageResId, 5) } as (View) -> Unit,
    )
}

/** Composable that shows a [Drawable] in an Android view. */
@Composable
fun DrawableView(modifier: Modifier = Modifier, drawable: Drawable) {
    // Keyed on the drawable, so passing a different Drawable produces new factory and update
    // objects, while recompositions with the same one keep the old objects.
    AndroidView(
        modifier = modifier,
        factory = remember(drawable) { DrawableImageView(drawable, 0) } as (Context) -> ImageView,
        update = remember(drawable) { DrawableImageView(drawable, 1) } as (ImageView) -> Unit,
    )
}

/** A horizontal divider line that is drawn in the color decided by the current color scheme. */
@Composable
fun SettingsDivider() {
    // The background modifier paints the scheme's divider color across the full-width 1dp strip.
    Divider(
        modifier = Modifier
            .background(UiTheme.colors.settingsColorScheme.dividerColor)
            .fillMaxWidth()
            .height(1.dp),
    )
}

/** This composable shows a toggle row item for the settings. */
@Composable
fun ToggleRow(
    checked: Boolean,
    stringRes: Int,
    horizontalPadding: Float,
    // Every caller passes false; the row reads it nowhere.
    isInteractive: Boolean = false,
    onChange: (Boolean) -> Unit,
) {
    // The scheme is read during composition, so the colors follow whatever UiTheme provides at
    // this point.
    val colorScheme = UiTheme.colors.settingsColorScheme
    val titleFontFamily = pa.a_2.e(k7.v0_2.b(Y0.A_2.g))
    // The title is resolved from the caller's string resource id against the current context on
    // every composition.
    val title = LocalizationUtils.getLocalizedString(LocalContext.current, stringRes)
    // Only the end edge gets padding (8dp), which keeps the Switch off the row's edge; the text
    // sets its own horizontal spacing.
    Row(
        modifier = Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = 8.dp,
            bottom = 0.dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the Switch leaves, so the Switch always sits at
        // the end of the row; horizontalPadding is read as dp, so 16f means 16dp on both sides of
        // the text.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = horizontalPadding.dp),
            color = colorScheme.sectionTitleTextColor,
            fontSize = 16.sp,
            fontFamily = titleFontFamily,
        )
        // The Switch is controlled: it shows only the checked value passed in, so the caller must
        // update that state inside onChange, or the toggle will not change.
        Switch(
            checked = checked,
            onCheckedChange = { onChange(it) },
            modifier = Modifier.height(28.dp),
            colors = SwitchDefaults.colors(checkedThumbColor = colorScheme.activeColor),
        )
    }
}

/** Custom Composable settings button that supports [themeing attributes][SettingsStyleAttributes]. */
@Composable
fun ThemedSettingsButton(
    @androidx.annotation.DrawableRes iconRes: Int,
    selected: Boolean,
    theme: SettingsStyleAttributes,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val colorScheme = UiTheme.colors.settingsColorScheme

    val itemTint = theme.itemTint
    // With no itemTint, all three colors fall back to white.
    val defaultItemColor = itemTint?.defaultColor ?: Color.WHITE
    // Looks up the color for the enabled and activated state and falls back to white when the
    // state list has no entry for it.
    val selectedColor = itemTint?.getColorForState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_activated), Color.WHITE)
        ?: defaultItemColor
    // The negated attribute selects the entry for the not-enabled state.
    val disableColor = itemTint?.getColorForState(intArrayOf(-android.R.attr.state_enabled), Color.WHITE) ?: defaultItemColor

    // Because padding comes before background, the 8dp end gap is left unpainted, and only the
    // 48dp button behind the icon takes the active color when selected.
    val buttonModifier = Modifier
        .padding(end = 8.dp)
        .background(
            if (selected) colorScheme.activeColor else androidx.compose.ui.graphics.Color.Transparent,
            RoundedCornerShape(14.dp),
        )
    // A 12dp inset inside the 48dp button leaves a 24dp area for the icon.
    val contentModifier = Modifier.padding(12.dp)
    IconButton(
        onClick = onClick,
        modifier = buttonModifier.size(48.dp),
        enabled = enabled,
    ) {
        ButtonContent(theme, iconRes, contentModifier, enabled, selected, selectedColor, defaultItemColor, disableColor)
    }
}

@Composable
fun OrientationSelector(settingsState: SettingsState, click: (ModeSelection) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Vertical is always drawn first; the check on index 0 adds the 32dp spacer between the
        // two options only, with none after the last one.
        listOf(ModeSelection.VERTICAL, ModeSelection.HORIZONTAL).forEachIndexed { index, next ->
            PresetOption(next, settingsState, { click(it) })
            if (index == 0) {
                Spacer(modifier = Modifier.width(32.dp))
            }
        }
    }
}

@Composable
fun PresetOption(preset: ModeSelection, settingsState: SettingsState, onClick: (ModeSelection) -> Unit) {
    val context = LocalContext.current
    // With no theme, the option returns early and draws nothing, which leaves that slot of the
    // selector empty.
    val theme = settingsState.theme ?: return
    val colorScheme = UiTheme.colors.settingsColorScheme
    val image = if (preset == ModeSelection.HORIZONTAL) theme.horizontalImage else theme.verticalImage
    val desc = if (preset == ModeSelection.HORIZONTAL) string.pspdf__settings_menu_horizontal else string.pspdf__settings_menu_vertical

    Column(
        modifier = Modifier.clickable(onClick = { onClick(preset) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val options = settingsState.options
        // The text color, border color and border width all animate over 700ms whenever
        // preset.matches(options) flips.
        val textColor by animateColorAsState(
            if (preset.matches(options)) colorScheme.activeColor else colorScheme.sectionItemTextColor,
            tween(700),
            label = "",
        )
        val borderColor by animateColorAsState(
            if (preset.matches(options)) colorScheme.activeColor else colorScheme.inactiveBorderColor,
            tween(700),
            label = "",
        )
        // The theme's widths are in pixels; they are animated as floats before being converted.
        val borderWidth by animateFloatAsState(
            if (preset.matches(options)) theme.selectedBorderWidth else theme.unselectedBorderWidth,
            tween(700),
            label = "",
        )
        val density = LocalDensity.current

        // The border width of the theme is converted with the current density.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(pxToDp(borderWidth, density), borderColor, RoundedCornerShape(12.dp)),
        ) {
            // When the image is null, the Box still shows the border and the PresetLabel.
            if (image != null) {
                DrawableView(drawable = image)
            }

            // PresetLabel is declared after the image, so Box draws it on top of the image.
            PresetLabel(preset, preset.matches(options), theme)
        }

        // The label id was picked at the top by the same HORIZONTAL test used for the image, so
        // text and image always belong to the same mode.
        val label = LocalizationUtils.getLocalizedString(context, desc)
        Text(
            text = label,
            modifier = Modifier.padding(top = 8.dp),
            color = textColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
        // Clicking the RadioButton, or anywhere in the Column, sends the same preset to onClick.
        val isSelected = preset.matches(settingsState.options)
        RadioButton(
            selected = isSelected,
            onClick = { onClick(preset) },
            modifier = Modifier.size(32.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorScheme.activeColor,
                unselectedColor = colorScheme.sectionItemTextColor,
            ),
        )
    }
}

/** Shows the asset of [theme] that belongs to [preset] in an Android view. */
@Composable
fun PresetLabel(preset: ModeSelection, selected: Boolean, theme: SettingsStyleAttributes) {
    // Any preset other than VERTICAL gets the horizontal URL.
    val anim = if (preset == ModeSelection.VERTICAL) theme.verticalAnimationUrl else theme.horizontalAnimationUrl
    // Keyed on both selected and anim, so a change in selection or URL gives AndroidView new
    // factory and update objects that carry the new values.
    AndroidView(
        factory = remember(selected, anim) { SettingsWebViewFactory(anim, 0, selected) } as (Context) -> WebView,
        update = remember(selected, anim) { SettingsWebViewFactory(anim, 1, selected) } as (WebView) -> Unit,
    )
}

/** The icon of a [ThemedSettingsButton], tinted for its state unless the theme ignores the tint. */
@Composable
fun ButtonContent(
    theme: SettingsStyleAttributes,
    @androidx.annotation.DrawableRes iconRes: Int,
    modifier: Modifier,
    enabled: Boolean,
    selected: Boolean,
    selectedColor: Int,
    defaultColor: Int,
    disabledColor: Int,
) {
    // Checks run in order: ignoreTint overrides everything, and disabled beats selected. For
    // example, enabled=false with selected=true gives the disabled color.
    val tint = when {
        // Unspecified leaves the painter's own colors untouched.
        theme.ignoreTint -> androidx.compose.ui.graphics.Color.Unspecified
        !enabled -> androidx.compose.ui.graphics.Color(disabledColor)
        selected -> androidx.compose.ui.graphics.Color(selectedColor)
        else -> androidx.compose.ui.graphics.Color(defaultColor)
    }
    // contentDescription is null, so accessibility services get no label from the icon itself.
    Icon(painter = painterResource(id = iconRes), contentDescription = null, modifier = modifier, tint = tint)
}
