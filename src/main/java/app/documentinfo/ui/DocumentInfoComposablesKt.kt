/*
 * Draws a document info screen in Compose: titled rows with single-line editable values, a
 * page-binding row with left-edge and right-edge choices, and a floating button whose icon follows
 * the editing mode. DocumentInfoRow and DocumentInfoContent both draw a title over an
 * EditableValueItem and pass each edit straight to the item's setLabelValue. A value can be edited
 * only while state.isInEditingMode is true and the item reports isEditable(). Colours come from
 * UiTheme's documentInfoColorScheme and sizes from DocumentInfoDimens. Values are copied into
 * remembered local state so the fields redraw at once, and that state is reset when its remember
 * key changes.
 */
package app.documentinfo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pspdfkit.R
import com.pspdfkit.compose.theme.UiTheme
import com.pspdfkit.document.PageBinding
import com.pspdfkit.internal.documentinfo.DocumentInfoDimens
import com.pspdfkit.internal.documentinfo.DocumentInfoState
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.ui.documentinfo.PageBindingItem
import com.pspdfkit.internal.utilities.LocalizationUtils

/**
 * Single-line text field that draws the hint text over an empty value.
 */
@Composable
fun EditableValueItem(
    hint: String,
    value: String,
    isEnabled: Boolean,
    textSize: TextUnit,
    onValueChange: (String) -> Unit
) {
    // Keyed on value, so a new value from the caller drops local edits and starts again from that
    // value.
    var editableValue by remember(value) {
        mutableStateOf(value)
    }
    // Shows the hint while nothing has been entered.
    val displayedValue by remember(editableValue) {
        // The Text below is drawn only when editableValue is empty, so it always shows the hint.
        mutableStateOf(if (editableValue.isEmpty()) hint else editableValue)
    }
    val documentInfoColorScheme = UiTheme.colors.documentInfoColorScheme
    val textStyle = TextStyle(color = documentInfoColorScheme.itemValueTextColor, fontSize = textSize)

    // Each change is passed to onValueChange first, then stored locally, so the field shows the
    // keystroke without waiting for the caller to send a new value.
    BasicTextField(
        value = editableValue,
        onValueChange = {
            onValueChange(it)
            editableValue = it
        },
        enabled = isEnabled,
        textStyle = textStyle,
        singleLine = true,
        decorationBox = { innerTextField ->
            Box {
                if (editableValue.isEmpty()) {
                    Text(
                        text = displayedValue,
                        style = textStyle,
                        color = documentInfoColorScheme.itemValueHintTextColor,
                        fontSize = textSize
                    )
                }
                // Drawn after the hint inside the Box, so the real input field sits on top of the
                // hint text.
                innerTextField()
            }
        }
    )
}

/**
 * Floating action button for the document info screen. The click handling comes from the caller.
 */
@Composable
internal fun DocumentInfoFab(
    modifier: Modifier,
    state: DocumentInfoState,
    onClick: () -> Unit
) {
    // With no theme configuration there are no icon resources, so nothing is drawn.
    val themeConfiguration = state.themeConfiguration ?: return
    val documentInfoColorScheme = UiTheme.colors.documentInfoColorScheme

    // Read-only documents get no button at all.
    if (!state.isReadOnly) {
        // In editing mode the button shows the done icon, otherwise the edit icon.
        val fabIcon = if (state.isInEditingMode) {
            themeConfiguration.documentInfoFabDoneIcon
        } else {
            themeConfiguration.documentInfoFabEditIcon
        }
        val fabModifier = modifier.padding(12.dp)
        com.google.android.gms.internal.play_billing.r.j(fabModifier, "DocumentInfoFab")
        FloatingActionButton(
            onClick = { onClick() },
            modifier = fabModifier,
            backgroundColor = documentInfoColorScheme.fabBackgroundColor
        ) {
            Icon(
                painter = painterResource(id = fabIcon),
                contentDescription = null
            )
        }
    }
}

/**
 * Draws one plain info item: its title, a spacer, then its value field, with the "not set" string
 * as the hint.
 */
@Composable
internal fun DocumentInfoRow(
    item: DocumentInfoItem,
    state: DocumentInfoState,
    div: DocumentInfoDimens
) {
    val titleColor = UiTheme.colors.documentInfoColorScheme.itemTitleTextColor
    val context = LocalContext.current

    Text(
        text = item.getLabelTitle(),
        color = titleColor,
        fontSize = div.itemTitleTextSize
    )
    Spacer(Modifier.fillMaxWidth().height(div.itemTitleAndValueSpacing))
    // Every keystroke is written to the item through setLabelValue, with no separate commit step.
    EditableValueItem(
        hint = LocalizationUtils.getLocalizedString(
            context,
            R.string.pspdf__document_info_not_set
        ),
        value = item.getLabelValue(context),
        isEnabled = state.isInEditingMode && item.isEditable(),
        textSize = div.itemValueTextSize,
        onValueChange = { item.setLabelValue(it) }
    )
}

/**
 * Page-binding row: the item's title and value on the left, and on the right the two binding
 * choices, which appear only in editing mode.
 */
@Composable
internal fun DocumentInfoContent(
    item: PageBindingItem,
    state: DocumentInfoState,
    div: DocumentInfoDimens
) {
    val context = LocalContext.current
    val titleColor = UiTheme.colors.documentInfoColorScheme.itemTitleTextColor

    Row(verticalAlignment = Alignment.CenterVertically) {
        // Holds the selected binding so a click redraws at once. The state is keyed on the label
        // value, so a change in that value reloads the selection from the item.
        var pageBinding by remember(item.getLabelValue(context)) {
            mutableStateOf(item.getPageBinding())
        }
        // Keyed on the item's current binding, so the displayed value is read again when the
        // binding changes between recompositions.
        val labelValue by remember(item.getPageBinding()) {
            mutableStateOf(item.getLabelValue(context))
        }
        Column(modifier = Modifier.wrapContentWidth()) {
            Text(
                text = item.getLabelTitle(),
                color = titleColor,
                fontSize = div.itemTitleTextSize
            )
            Spacer(Modifier.height(div.itemTitleAndValueSpacing))
            EditableValueItem(
                hint = LocalizationUtils.getLocalizedString(
                    context,
                    R.string.pspdf__document_info_not_set
                ),
                value = labelValue,
                isEnabled = state.isInEditingMode && item.isEditable(),
                textSize = div.itemValueTextSize,
                onValueChange = { item.setLabelValue(it) }
            )
        }
        // A weighted spacer takes up the free width and pushes the two choices to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        BindingOption(
            pageBinding = PageBinding.LEFT_EDGE,
            currentPageBinding = pageBinding,
            isEnabled = state.isInEditingMode,
            onClick = {
                item.setPageBinding(PageBinding.LEFT_EDGE)
                pageBinding = PageBinding.LEFT_EDGE
            }
        )
        BindingOption(
            pageBinding = PageBinding.RIGHT_EDGE,
            currentPageBinding = pageBinding,
            isEnabled = state.isInEditingMode,
            onClick = {
                item.setPageBinding(PageBinding.RIGHT_EDGE)
                pageBinding = PageBinding.RIGHT_EDGE
            }
        )
    }
}

/**
 * One tappable binding choice made of an icon and a short label.
 */
@Composable
fun BindingOption(
    pageBinding: PageBinding,
    currentPageBinding: PageBinding,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // A disabled option is not drawn at all, so outside editing mode neither choice appears.
    if (!isEnabled) {
        return
    }

    val groupTitleColor = UiTheme.colors.documentInfoColorScheme.groupTitleTextColor
    val itemValueColor = UiTheme.colors.documentInfoColorScheme.itemValueTextColor
    val itemValueHintColor = UiTheme.colors.documentInfoColorScheme.itemValueHintTextColor

    val context = LocalContext.current

    // The selected option uses the group title colour for both icon and text. An unselected option
    // uses the value colour for the icon and the hint colour for the text.
    val selected = pageBinding == currentPageBinding
    val tint = if (selected) groupTitleColor else itemValueColor
    val textColor = if (selected) groupTitleColor else itemValueHintColor

    // Any binding other than LEFT_EDGE, not just RIGHT_EDGE, gets the right-edge icon and label.
    val iconResource = if (pageBinding == PageBinding.LEFT_EDGE) {
        R.drawable.pspdf__document_binding_left
    } else {
        R.drawable.pspdf__document_binding_right
    }

    val stringResource = if (pageBinding == PageBinding.LEFT_EDGE) {
        R.string.pspdf__page_binding_left
    } else {
        R.string.pspdf__page_binding_right
    }

    Column(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(Color.Transparent, CircleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = iconResource),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tint)
        )

        Text(
            text = LocalizationUtils.getLocalizedString(context, stringResource),
            color = textColor,
            fontSize = 12.sp
        )
    }
}
