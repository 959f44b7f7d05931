/*
 * Draws a Compose top app bar for a PDF document. It splits the menu item ids from DocumentState's
 * menu configuration into icon buttons and a dropdown overflow menu. Clicks on either go first to
 * the configuration's onMenuItemClicked, and only a true result lets documentState.toggleView run.
 * While a fragment is attached, a listener on it refreshes the configuration when the menu is
 * invalidated and mirrors the fragment's overflow expansion into local state. TitleBar can show
 * the title in a strip under the bar when the bar itself does not show it.
 */
@file:SuppressLint("UsingMaterialAndMaterial3Libraries")

package com.pspdfkit.jetpack.compose.components

import android.annotation.SuppressLint
import android.view.MenuItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.pspdfkit.R
import com.pspdfkit.compose.theme.UiColorScheme
import com.pspdfkit.compose.theme.UiTheme
import com.pspdfkit.compose.theme.getUiColors
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.internal.ui.menu.MenuConfiguration
import com.pspdfkit.internal.ui.menu.ToolbarMenuConfiguration
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi
import kotlinx.coroutines.launch
import theming.ToolbarTheme

/**
 * Overflow popup. It lists each given item id with its configured icon, alpha, tint and title,
 * followed by any caller-supplied overflow content.
 */
@Composable
internal fun DropDownBox(
    expanded: Boolean,
    menuItems: List<Int>,
    overFlowActions: @Composable ColumnScope.(Color) -> Unit,
    onDismissRequest: () -> Unit,
    configuration: ToolbarMenuConfiguration,
    onClick: (Int) -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.background(UiTheme.colors.mainToolbar.popup.backgroundColor)
    ) {
        menuItems.forEach { item ->
            val onItemClick = remember(configuration, item, onClick) {
                {
                    // The configuration decides first. When it returns false the click is
                    // consumed, and onClick (which closes the menu and toggles the view) is
                    // skipped.
                    if (configuration.onMenuItemClicked(item)) {
                        onClick(item)
                    }
                }
            }
            DropdownMenuItem(
                onClick = onItemClick,
                content = {
                    Image(
                        painter = painterResource(id = configuration.getIconResId(item)),
                        contentDescription = configuration.getTitle(item),
                        alpha = configuration.getIconAlpha(item),
                        colorFilter = ColorFilter.tint(Color(configuration.getIconColor(item))),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = configuration.getTitle(item) ?: "",
                        color = UiTheme.colors.mainToolbar.textColor
                    )
                },
            )
        }
        // Caller content comes after the configured items and gets the toolbar icon color, so
        // extra entries match the toolbar's tint.
        overFlowActions(Color(configuration.getToolbarIconColor()))
    }
}

@Composable
@ExperimentalPSPDFKitApi
fun MainToolbar(
    modifier: Modifier = Modifier,
    documentState: DocumentState,
    scheme: UiColorScheme = getUiColors(),
    customTitle: (@Composable (String) -> Unit)? = null,
    navigationIcon: @Composable (Color) -> Unit = {},
    actions: @Composable RowScope.(Color) -> Unit = {},
    overFlowActions: (@Composable ColumnScope.(Color) -> Unit)? = null,
    onHeightChanged: ((Int) -> Unit)? = null,
) {
    val context = LocalContext.current
    val coroutine = rememberCoroutineScope()
    // Whether the overflow popup is open. It is set by the overflow button, by dismissal, by an
    // item click and by the fragment's expanded listener.
    var expanded by remember { mutableStateOf(false) }
    // Last height passed to onHeightChanged. It starts at 0, so the first laid-out nonzero height
    // is reported and later calls happen only when the height changes.
    var toolbarHeight by remember { mutableIntStateOf(0) }
    val menuConfiguration by documentState.menuConfigurationState.collectAsState()
    val title: String? = documentState.title
    // Rebuilt when the document title changes. The configured activity title wins over the
    // document title, and an empty string is the last fallback, so the value is never null.
    val titleName = remember(title) {
        mutableStateOf(
            documentState.configuration.activityTitle ?: documentState.title ?: "",
        )
    }
    // The resource flag is read once and kept for the life of this composition, since remember has
    // no key.
    val titleInActionBar: Boolean by remember {
        mutableStateOf(context.resources.getBoolean(R.bool.pspdf__display_document_title_in_actionbar))
    }
    // Keyed on the fragment instance, so the listeners are set again when a different fragment is
    // attached. A non-null fragment is cast to ComposePdfFragment.
    LaunchedEffect(key1 = documentState.fragment, block = {
        if (documentState.fragment != null) {
            (documentState.fragment as ComposePdfFragment).apply {
                setOnMenuInvalidatedListener {
                    // The configuration update runs in the composition's scope. The new value
                    // comes back through menuConfigurationState and recomputes both item lists.
                    coroutine.launch { documentState.updateConfiguration() }
                    // This listener is registered inside the invalidation callback. The fragment's
                    // overflow expansion is therefore mirrored only after the menu has been
                    // invalidated at least once.
                    setOnOverflowMenuExpandedListener { expanded = it }
                }
            }
        }
    })

    // Recomputed on each new configuration. For example, an item set to SHOW_AS_ACTION_ALWAYS
    // lands here, while one set to SHOW_AS_ACTION_IF_ROOM goes to the overflow list below.
    val actionIcons by remember(menuConfiguration) {
        mutableStateOf(getActionMenu(menuConfiguration))
    }
    val overFlowIcons by remember(menuConfiguration) {
        mutableStateOf(getHiddenMenu(menuConfiguration))
    }

    ToolbarTheme(scheme) {
        Column(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                if (onHeightChanged != null && toolbarHeight != coordinates.size.height) {
                    toolbarHeight = coordinates.size.height
                    onHeightChanged(toolbarHeight)
                }
            },
        ) {
            // This full-width box right-aligns its content at the top, so the dropdown is anchored
            // at the bar's end edge, under the overflow button.
            Box(
                modifier = modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopEnd,
            ) {
                Box(modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.TopEnd)) {
                    DropDownBox(
                        expanded = expanded,
                        menuItems = overFlowIcons,
                        overFlowActions = overFlowActions ?: {},
                        onDismissRequest = { expanded = false },
                        configuration = menuConfiguration,
                        onClick = {
                            expanded = false
                            documentState.toggleView(it)
                        },
                    )
                }
            }
            // zIndex 1 makes the bar draw above the sibling anchor box in the Column.
            TopAppBar(
                title = {
                    if (customTitle != null) {
                        // A custom title takes priority. Otherwise the built-in text appears only
                        // when the resource flag allows it, and the slot stays empty when it
                        // doesn't.
                        customTitle(titleName.value)
                    } else if (titleInActionBar == true) {
                        Text(text = titleName.value, color = UiTheme.colors.mainToolbar.textColor)
                    }
                },
                modifier = Modifier.zIndex(1f),
                navigationIcon = {
                    navigationIcon(Color(menuConfiguration.getToolbarIconColor()))
                },
                actions = {
                    actionIcons.forEach { item ->
                        IconButton(
                            onClick = {
                                if (menuConfiguration.onMenuItemClicked(item)) {
                                    // Same gate as the overflow items: the view is toggled only
                                    // when the configuration accepts the click.
                                    documentState.toggleView(item)
                                }
                            },
                        ) {
                            Icon(
                                painter = painterResource(id = menuConfiguration.getIconResId(item)),
                                contentDescription = menuConfiguration.getTitle(item),
                                tint = Color(menuConfiguration.getIconColor(item))
                                    .copy(alpha = menuConfiguration.getIconAlpha(item)),
                            )
                        }
                    }
                    actions(Color(menuConfiguration.getToolbarIconColor()))
                    if (overFlowIcons.isNotEmpty() || overFlowActions != null) {
                        IconButton(
                            onClick = { expanded = !expanded },
                        ) {
                            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                        }
                    }
                },
                backgroundColor = UiTheme.colors.mainToolbar.backgroundColor,
                elevation = 4.dp,
            )
            // Gets the negated condition of the in-bar title check, so the title shows in at most
            // one place.
            TitleBar(titleInActionBar, titleName.value, documentState.configuration)
        }
    }
}

@Composable
internal fun TitleBar(
    visible: Boolean,
    title: String?,
    configuration: PdfActivityConfiguration
) {
    // From MainToolbar the title is never null because it falls back to an empty string. An empty
    // title still renders the strip when the other conditions hold.
    if (title != null) {
        // The strip appears only when the bar does not show the title and the activity
        // configuration enables the document title overlay.
        if (!visible && configuration.isDocumentTitleOverlayEnabled) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(UiTheme.colors.mainToolbar.backgroundColor)
                    .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The bold title is limited to two lines so long document names don't stretch the
                // strip.
                Text(
                    text = title,
                    color = UiTheme.colors.mainToolbar.titleTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                )
            }
        }
    }
}

// Items that are always shown as actions in the toolbar.
private fun getActionMenu(menu: MenuConfiguration.Items): List<Int> {
    // This filter and getHiddenMenu's are exact complements, so each id lands in exactly one list
    // and keeps its order from getDefaultMenuItemIds.
    return menu.getDefaultMenuItemIds().filter { menu.getShowAsAction(it) == MenuItem.SHOW_AS_ACTION_ALWAYS }
}

// Items that go into the overflow menu.
private fun getHiddenMenu(menu: MenuConfiguration.Items): List<Int> {
    // Any visibility other than SHOW_AS_ACTION_ALWAYS, including values that would otherwise show
    // an item when room allows, is sent to the overflow.
    return menu.getDefaultMenuItemIds().filter { menu.getShowAsAction(it) != MenuItem.SHOW_AS_ACTION_ALWAYS }
}
