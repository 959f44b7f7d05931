/*
 * Styles the annotation list from the outline theme and finds the rows of one page group; Java
 * callers reach these functions as static methods of AnnotationListItemsKt.
 */
@file:JvmName("AnnotationListItemsKt")

package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.ui.annotations.AnnotationListBottomBarStyling
import com.pspdfkit.internal.ui.annotations.AnnotationListItemStyling
import com.pspdfkit.internal.views.outline.annotations.OutlineAnnotationItem

/** The rows' colours and drag handle, from the outline theme. */
internal fun createItemStyle(theme: OutlineViewTheme): AnnotationListItemStyling = AnnotationListItemStyling(
    theme.backgroundColor, theme.defaultTextColor, theme.defaultTextColor,
    theme.annotationsDragHandleIcon, theme.annotationsDragHandleIconColor,
)

/** The bar's colours, with the done icon while editing and the edit icon otherwise. */
internal fun createToolbarStyle(theme: OutlineViewTheme, isEditing: Boolean): AnnotationListBottomBarStyling =
    AnnotationListBottomBarStyling(
        theme.annotationsBarBackgroundColor, theme.annotationsBarIconColor,
        if (isEditing) theme.annotationsDoneIcon else theme.annotationsEditIcon,
    )

/** Whether the list item is a page header. */
internal fun isHeader(item: OutlineAnnotationItem): Boolean = item is OutlineAnnotationItem.PageHeaderItem

/** The items of the page group that the item at [position] is in: those between the headers around it. */
internal fun getGroupItems(position: Int, items: List<OutlineAnnotationItem>): List<OutlineAnnotationItem> {
    // Moves back while the item before is not a header: for [H, a, b, H, c] and position 2, start
    // stops at 1. position must be a valid index, or subList throws.
    var start = position
    while (start > 0 && !isHeader(items[start - 1])) start--
    var end = position
    // Moves forward the same way, so end stays 2 and the result is [a, b]; a header position spans
    // both neighbouring groups, e.g. position 3 gives [a, b, c].
    while (end < items.lastIndex && !isHeader(items[end + 1])) end++
    return items.subList(start, end + 1).filterNot { isHeader(it) }
}
