@file:JvmName("AnnotationListRowsKt")

package com.pspdfkit.internal.ui.annotations

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.Divider
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.pspdfkit.internal.annotations.AnnotationActions
import com.pspdfkit.internal.annotations.AnnotationListDimensions
import com.pspdfkit.internal.annotations.AnnotationListState
import com.pspdfkit.internal.annotations.createItemStyle
import com.pspdfkit.internal.annotations.getGroupItems
import com.pspdfkit.internal.annotations.isHeader
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.views.outline.annotations.OutlineAnnotationItem
import reordering.dragToReorder
import reordering.elevateWhenDragged
import swiping.BackgroundInsets
import swiping.SwipeDeleteBackground

/**
 * The annotation list's rows on the lazy list [scope], one an item of [items]: a page header as its title; an
 * annotation as its row (a tap hands it to [onItemClick]). While editing, an editable row can be dragged within
 * its page group (the group in [groupItems], the rows' slides in [slideStates], the drag in [dragOffset],
 * [draggedItemIndex] and [targetItemIndex]; [isOutOfGroup] once it leaves the group, [isDropped] once let go) and
 * swiped towards the start to be removed by [actions]. [onItemLongClick] hears a row's item on a long press.
 */
@Suppress("UNCHECKED_CAST")
internal fun annotationListItems(
    items: List<*>,
    groupItems: j0.s_2,
    state: AnnotationListState,
    isOutOfGroup: Z.a0_2<*>,
    slideStates: j0.p_2,
    dragOffset: Z.X_2,
    draggedItemIndex: Z.Y_2,
    targetItemIndex: Z.Y_2,
    isDropped: Z.a0_2<*>,
    onItemClick: (Any?) -> Any?,
    context: Context,
    actions: AnnotationActions,
    theme: OutlineViewTheme,
    onItemLongClick: (Any?) -> Any?,
    scope: G.x_2,
): Any? {
    val listItems = items as List<OutlineAnnotationItem>
    val outOfGroup = isOutOfGroup as MutableState<Any?>
    val dropped = isDropped as MutableState<Any?>
    scope.items(listItems.size) { index ->
        val item = listItems.getOrNull(index) ?: return@items
        val dimensions = AnnotationListDimensions(context, LocalDensity.current)
        if (isHeader(item)) {
            item.getTitle(context)?.let { drawValuesSection(it, dimensions, createItemStyle(theme)) }
            return@items
        }
        val isEditable = state.isItemEditable(index)
        var itemModifier: Modifier = Modifier
        if (isEditable && outOfGroup.value != true) {
            val itemHeightPx = with(LocalDensity.current) { dimensions.itemHeight.toPx() }.toInt()
            itemModifier = Modifier.dragToReorder(
                itemHeightPx, item, listItems,
                { position: Int -> groupItems.clear(); groupItems.addAll(getGroupItems(position, listItems)) },
                { param, slide -> slideStates[param] = slide },
                { fromIndex, toIndex ->
                    dropped.value = true
                    draggedItemIndex.intValue = fromIndex
                    targetItemIndex.intValue = toIndex
                },
                { offset, fromIndex, toIndex ->
                    dragOffset.floatValue = offset
                    draggedItemIndex.intValue = fromIndex
                    targetItemIndex.intValue = toIndex
                    outOfGroup.value = isHeader(listItems[if (offset < 0f) toIndex - 1 else toIndex + 1])
                },
            )
        }
        Column(modifier = itemModifier.elevateWhenDragged(draggedItemIndex.intValue == index)) {
            val dismissState = rememberDismissState(confirmStateChange = {
                if (it == DismissValue.DismissedToStart) actions.onDeleteConfirmed(item)
                true
            })
            SwipeToDismiss(
                state = dismissState,
                directions = if (isEditable) setOf(DismissDirection.EndToStart) else emptySet(),
                background = {
                    if (isEditable) {
                        SwipeDeleteBackground(dismissState.dismissDirection, theme.bookmarksDeleteBackgroundColor,
                            theme.annotationsDeleteIconColor, BackgroundInsets(0f, 0f),
                            Modifier.height(dimensions.itemHeight).fillMaxWidth())
                    }
                },
                dismissContent = {
                    AnnotationListItem(item, isEditable, createItemStyle(theme), dimensions,
                        Modifier.fillMaxWidth().combinedClickable(onLongClick = { onItemLongClick(item) }) { onItemClick(item) })
                },
            )
            Divider()
        }
    }
    return Unit
}
