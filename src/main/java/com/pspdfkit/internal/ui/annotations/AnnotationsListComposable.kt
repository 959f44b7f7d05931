/*
 * Renders the annotation outline as a Compose screen: a lazy list of page headers and annotation
 * rows, a count footer, an empty-state label, a bottom toolbar and a clear-all confirmation
 * dialog. Editable rows can be dragged to reorder within their page group and swiped end-to-start
 * to delete. The drag callbacks only write remembered state (offset, dragged and target indices,
 * group items, per-item slide states). Two LaunchedEffects keyed on isDropped and isOutOfGroup
 * then report the move through onItemPositionSet and reset that state. The toolbar's clear action
 * only opens the dialog, and onClearAll runs on confirmation.
 */
@file:SuppressLint("UsingMaterialAndMaterial3Libraries")

package com.pspdfkit.internal.ui.annotations

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import com.google.android.gms.internal.play_billing.r
import com.pspdfkit.R
import com.pspdfkit.internal.annotations.AnnotationListDimensions
import com.pspdfkit.internal.annotations.AnnotationListState
import com.pspdfkit.internal.annotations.createItemStyle
import com.pspdfkit.internal.annotations.createToolbarStyle
import com.pspdfkit.internal.annotations.getGroupItems
import com.pspdfkit.internal.annotations.isHeader
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.ui.annotations.AnnotationListItem
import com.pspdfkit.internal.views.outline.annotations.OutlineAnnotationItem
import java.util.Locale
import kotlinx.coroutines.launch
import reordering.dragToReorder
import reordering.elevateWhenDragged
import swiping.BackgroundInsets
import swiping.SlideState
import swiping.SwipeDeleteBackground

// Height of a list item in pixels; sliding items are moved by this amount while reordering.
private var itemHeightPx = 0

/**
 * Draws nothing when the state has no theme configuration. All list mutations leave through the
 * callbacks; this function only keeps transient drag, slide and dialog state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AnnotationsListComposable(
    state: AnnotationListState,
    onItemClick: (OutlineAnnotationItem) -> Unit,
    onDeleteConfirmed: (OutlineAnnotationItem) -> Unit,
    onItemPositionSet: (OutlineAnnotationItem, OutlineAnnotationItem, Int) -> Unit,
    onClearAll: () -> Unit,
    onEditAnnotations: () -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val theme: OutlineViewTheme = state.themeConfiguration ?: return
    val listItems = state.annotations
    // Rebuilt on every composition from the current context and density, so dimension changes take
    // effect on the next recomposition.
    val dimensions = AnnotationListDimensions(context, LocalDensity.current)

    var showClearDialog by remember { mutableStateOf(false) }
    // Items of the group in which the current drag started.
    val groupItems = remember { mutableStateListOf<OutlineAnnotationItem>() }
    // Signed offset of the current drag. A negative value is treated as movement toward lower
    // indices, both for the drop direction and for the header check in onDrag.
    var dragOffset by remember { mutableFloatStateOf(0f) }
    // Set when the item beyond the drag target is a header.
    var isOutOfGroup by remember { mutableStateOf(false) }
    var isDropped by remember { mutableStateOf(false) }
    // -1 means no drag in progress; elevateWhenDragged compares it with non-negative row indices,
    // so no row is elevated.
    var draggedItemIndex by remember { mutableIntStateOf(-1) }
    var targetItemIndex by remember { mutableIntStateOf(0) }
    // Seeded once with NONE for the initial items. Items added later are missing until the next
    // reset, and row lookups fall back to NONE for them.
    val slideStates = remember {
        mutableStateMapOf<OutlineAnnotationItem, SlideState>().apply {
            putAll(listItems.associateWith { SlideState.NONE })
        }
    }

    // Restarts whenever isDropped flips but acts only on true. Setting it back to false relaunches
    // the effect, which then does nothing. Example: dragging row 3 up onto row 1 with offset -120
    // reports (listItems[3], listItems[1], -1). An offset of exactly 0 reports +1.
    LaunchedEffect(isDropped) {
        if (isDropped) {
            launch {
                val direction = if (dragOffset < 0f) -1 else 1
                onItemPositionSet(listItems[draggedItemIndex], listItems[targetItemIndex], direction)
                // Clears every slide offset so displaced rows animate back to their own slots.
                slideStates.putAll(listItems.associateWith { SlideState.NONE })
                draggedItemIndex = -1
                isDropped = false
            }
        }
    }

    // Fires when a drag reaches a page header. The dragged item is pinned to its group's boundary
    // with direction 0: the group's first item when moving up, its last when moving down. While
    // isOutOfGroup is true, no row gets the drag modifier. Resetting it here re-enables dragging.
    LaunchedEffect(isOutOfGroup) {
        if (isOutOfGroup) {
            launch {
                if (dragOffset < 0f) {
                    onItemPositionSet(
                        listItems[draggedItemIndex],
                        listItems[listItems.indexOf(groupItems.first())],
                        0,
                    )
                } else {
                    onItemPositionSet(
                        listItems[draggedItemIndex],
                        listItems[listItems.indexOf(groupItems.last())],
                        0,
                    )
                }
                slideStates.putAll(listItems.associateWith { SlideState.NONE })
                isOutOfGroup = false
                draggedItemIndex = -1
            }
        }
    }

    // Written before the items below compose, so their slide targets use the current density.
    itemHeightPx = with(LocalDensity.current) { dimensions.itemHeight.toPx() }.toInt()

    Column(modifier = modifier.background(Color(theme.backgroundColor))) {
        Box(modifier = Modifier.fillMaxSize().weight(1f)) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = rememberLazyListState()) {
                items(listItems.size) { index ->
                    val item = listItems.getOrNull(index) ?: return@items
                    // Rows without a map entry do not slide.
                    val slideState = slideStates[item] ?: SlideState.NONE
                    val isEditable = state.isItemEditable(index)
                    // A sliding row shifts by exactly one item height into the neighbour's slot.
                    // For example, if itemHeight converts to 112px, an UP row animates to -112 and
                    // a DOWN row to +112.
                    val verticalTranslation by animateIntAsState(
                        targetValue = when (slideState) {
                            SlideState.UP -> -itemHeightPx
                            SlideState.DOWN -> itemHeightPx
                            else -> 0
                        },
                    )
                    // Keying by item keeps remembered state, such as the dismiss state below,
                    // attached to the annotation rather than to its index when rows move.
                    key(item) {
                        var itemModifier: Modifier = Modifier
                        // Non-editable rows keep a plain Modifier, so they are neither draggable
                        // nor shifted by their slide state.
                        if (isEditable && !isOutOfGroup) {
                            val updateSlideState = { param: OutlineAnnotationItem, slideState: SlideState ->
                                slideStates[param] = slideState
                            }
                            // Captures the group that contains the start position, so the
                            // out-of-group effect can find that group's first and last items.
                            val onStartDrag = { position: Int ->
                                groupItems.clear()
                                groupItems.addAll(getGroupItems(position, listItems))
                            }
                            // Checks the neighbour just beyond the target in the drag direction
                            // (toIndex - 1 when moving up, toIndex + 1 when moving down). A header
                            // there sets isOutOfGroup. An index past either end yields null and
                            // counts as inside the group. Example: dragging up to index 2 while
                            // index 1 is a page header triggers the boundary effect.
                            val onDrag = { offset: Float, fromIndex: Int, toIndex: Int ->
                                dragOffset = offset
                                draggedItemIndex = fromIndex
                                targetItemIndex = toIndex
                                isOutOfGroup = listItems.getOrNull(if (offset < 0f) toIndex - 1 else toIndex + 1)?.let { isHeader(it) } ?: false
                            }
                            // All three writes happen in this one callback, so the effect started
                            // by isDropped reads the final indices.
                            val onStopDrag = { fromIndex: Int, toIndex: Int ->
                                isDropped = true
                                draggedItemIndex = fromIndex
                                targetItemIndex = toIndex
                            }
                            // The offset is applied after the drag modifier, so the animated slide
                            // moves the row's drawn position.
                            itemModifier = Modifier
                                .dragToReorder(
                                    itemHeightPx,
                                    item,
                                    listItems,
                                    onStartDrag,
                                    updateSlideState,
                                    onStopDrag,
                                    onDrag,
                                )
                                .offset { IntOffset(0, verticalTranslation) }
                        }
                        Column(modifier = itemModifier.elevateWhenDragged(draggedItemIndex == index)) {
                            // Accepts every dismiss value, but deletion is reported only for a
                            // swipe toward the start. Single deletions get no confirmation dialog.
                            val dismissState = rememberDismissState(
                                confirmStateChange = {
                                    if (it == DismissValue.DismissedToStart) {
                                        onDeleteConfirmed(item)
                                    }
                                    true
                                },
                            )
                            // Header rows are never swipeable. A header without a title renders
                            // only the divider below.
                            if (item is OutlineAnnotationItem.PageHeaderItem) {
                                val title = item.getTitle(context)
                                if (title != null) {
                                    drawValuesSection(title, dimensions, createItemStyle(theme))
                                }
                            } else {
                                // For non-editable rows, the empty direction set disables swiping
                                // and the background stays empty.
                                SwipeToDismiss(
                                    state = dismissState,
                                    directions = if (isEditable) setOf(DismissDirection.EndToStart) else emptySet(),
                                    background = {
                                        if (isEditable) {
                                            SwipeDeleteBackground(
                                                dismissState.dismissDirection,
                                                theme.bookmarksDeleteBackgroundColor,
                                                theme.annotationsDeleteIconColor,
                                                BackgroundInsets(0f, 0f),
                                                Modifier.height(dimensions.itemHeight).fillMaxWidth(),
                                            )
                                        }
                                    },
                                    dismissContent = {
                                        AnnotationListItem(
                                            item,
                                            isEditable,
                                            createItemStyle(theme),
                                            dimensions,
                                            Modifier.fillMaxWidth().clickable { onItemClick(item) },
                                        )
                                    },
                                )
                            }
                            // Follows every row, headers included.
                            Divider()
                        }
                    }
                }

                // Added as the last lazy item, so the count scrolls with the list instead of
                // staying pinned.
                item {
                    AnimatedVisibility(visible = state.hasFooter) {
                        drawAnnotationCount(
                            state.isLoadingAnnotations,
                            state.annotationCount,
                            theme.defaultTextColor,
                            dimensions.footerHeight.value,
                            Modifier.fillMaxWidth().also { r.j(it, "Annotations List Footer") },
                        )
                    }
                }
            }

            // Overlaid in the centre of the same box as the list rather than replacing it.
            AnimatedVisibility(visible = state.isEmpty, modifier = Modifier.align(Alignment.Center)) {
                Text(
                    text = stringResource(R.string.pspdf__no_annotations),
                    style = TextStyle(color = Color(theme.defaultTextColor)),
                )
            }
        }

        // Sits outside the weighted box, so the list takes the remaining height above it. The
        // toolbar also receives whether any rows exist.
        AnimatedVisibility(visible = state.isToolbarVisible) {
            AnnotationListBottomBar(
                createToolbarStyle(theme, state.isEditing),
                listItems.isNotEmpty(),
                onEditAnnotations,
                { showClearDialog = true },
                dimensions,
                Modifier.fillMaxWidth(),
            )
        }

        // Confirming clears and then hides the dialog. Cancel or an outside dismiss only hides it.
        AnimatedVisibility(visible = showClearDialog) {
            ClearAllDialog(
                backgroundColor = Color(theme.backgroundColor),
                onConfirmClick = {
                    onClearAll()
                    showClearDialog = false
                },
                onDismissClick = { showClearDialog = false },
                textColor = Color(theme.defaultTextColor),
            )
        }
    }
}

/**
 * Confirmation dialog for clearing all annotations, with colours supplied by the caller. The
 * required parameters follow the defaulted modifier, so callers pass them by name. Button labels
 * are uppercased with Locale.ROOT, so their casing does not depend on the device locale, as it
 * would for the dotted and dotless i in Turkish.
 */
@Composable
internal fun ClearAllDialog(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
    textColor: Color,
) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismissClick,
        confirmButton = {
            TextButton(
                onClick = onConfirmClick,
                colors = ButtonDefaults.textButtonColors(contentColor = textColor),
                modifier = Modifier.also { r.j(it, "Clear All Annotations Dialog Button") },
            ) {
                Text(
                    text = LocalizationUtils.getLocalizedString(
                        context,
                        R.string.pspdf__clear_annotations,
                    ).uppercase(Locale.ROOT),
                )
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(
                onClick = onDismissClick,
                colors = ButtonDefaults.textButtonColors(contentColor = textColor),
            ) {
                Text(
                    text = LocalizationUtils.getLocalizedString(
                        context,
                        R.string.pspdf__cancel,
                    ).uppercase(Locale.ROOT),
                )
            }
        },
        text = {
            Text(
                text = LocalizationUtils.getLocalizedString(
                    context,
                    R.string.pspdf__clear_annotations_confirm,
                ),
                style = MaterialTheme.typography.body1.copy(color = textColor),
            )
        },
        backgroundColor = backgroundColor,
    )
}
