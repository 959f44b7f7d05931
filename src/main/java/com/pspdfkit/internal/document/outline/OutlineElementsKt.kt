/*
 * Turns a serialized flatbuffer outline tree into OutlineElement objects for a document. The
 * public entry point reads the root element, which is not itself returned, and hands each child to
 * a private builder. That builder recurses over the element's children, so nesting in the output
 * matches the buffer. Each built element takes its expanded state, color, text style, action and,
 * for go-to actions, a page label from the element and the document.
 */
package com.pspdfkit.internal.document.outline

import android.graphics.Color
import android.graphics.Typeface
import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ActionType
import com.pspdfkit.annotations.actions.GoToAction
import com.pspdfkit.document.OutlineElement
import com.pspdfkit.document.OutlineElementState
import com.pspdfkit.internal.annotations.actions.flatbuffers.ActionConverter
import com.pspdfkit.internal.fbs.FbOutlineElement
import com.pspdfkit.internal.model.InternalDocument
import java.nio.ByteBuffer

/**
 * Builds the list of top-level [OutlineElement] objects from the given flatbuffer. Returns an empty list if the
 * flatbuffer is null or empty.
 */
internal fun buildOutlineElements(
        document: InternalDocument,
        flatbuffer: ByteArray?
): List<OutlineElement> {
    val output = arrayListOf<OutlineElement>()
    // Null or empty input returns an empty list without parsing.
    if (flatbuffer == null || flatbuffer.isEmpty()) return output
    val buffer = ByteBuffer.wrap(flatbuffer)
    val rootElement = FbOutlineElement.getRootAsOutlineElement(buffer)

    if (rootElement.childrenLength() > 0) {
        for (i in 0 until rootElement.childrenLength()) {
            val child = rootElement.children(i)
            if (child != null) {
                // Children without a title are dropped together with their whole subtree.
                val buildOutlineElement = buildOutlineElement(document, child)
                if (buildOutlineElement != null) output.add(buildOutlineElement)
            }
        }
    }
    return output
}

/**
 * Recursively builds an [OutlineElement] with its children from the given element. Returns `null` if the element
 * has no title.
 */
private fun buildOutlineElement(
        document: InternalDocument,
        element: FbOutlineElement
): OutlineElement? {
    // Returning here also skips the children, since the recursion happens only further down.
    val title = element.title() ?: return null
    var action: Action? = null
    val builder = OutlineElement.Builder(title)
    builder.setExpanded(
            when (document.outlineElementState) {
                OutlineElementState.EXPANDED -> true
                OutlineElementState.COLLAPSED -> false
                else -> element.expanded()
            }
    )
    // Elements without a stored color default to black.
    builder.setColor(element.color()?.argb() ?: Color.BLACK)
    builder.setStyle(
            if (element.bold() && element.italic()) {
                Typeface.BOLD_ITALIC
            } else if (element.bold()) {
                Typeface.BOLD
            } else if (element.italic()) {
                Typeface.ITALIC
            } else {
                Typeface.NORMAL
            }
    )
    if (element.action() != null) {
        action = ActionConverter.fromFlatbuffer(element.action())
        builder.setAction(action)
    }
    // Only go-to actions get a page label, looked up from the action's page index.
    if (action != null && action.type == ActionType.GOTO && action is GoToAction) {
        builder.setPageLabel(document.getPageLabel(action.pageIndex, false))
    }

    // The list is sized to the child count up front; null or untitled children leave it shorter.
    val childrenCount = element.childrenLength()
    val children = ArrayList<OutlineElement>(childrenCount)
    for (i in 0 until childrenCount) {
        val child = element.children(i)
        if (child != null) {
            val buildOutlineElement = buildOutlineElement(document, child)
            if (buildOutlineElement != null) children.add(buildOutlineElement)
        }
    }

    builder.setChildren(children)
    return builder.build()
}
