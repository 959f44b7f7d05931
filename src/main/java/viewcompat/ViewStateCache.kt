/*
 * Inserts a payload's clip text into an editable TextView in place of its selection; any other
 * view gets the payload back untouched.
 */
package viewcompat

import android.view.View
import android.widget.TextView

/** Hands content to a view: an editable text view takes the clip's text in at its selection. */
object ViewStateCache {
    /** Returns what the view left over, or null when it took everything. */
    @JvmStatic
    fun performReceiveContent(view: View?, payload: ContentPayload): ContentPayload? {
        val editable = (view as? TextView)?.editableText ?: return payload
        // Each clip item is coerced to text and joined with no separator, so an empty clip inserts
        // an empty string.
        val text = (0 until payload.clip.itemCount).joinToString("") {
            payload.clip.getItemAt(it).coerceToText(view.context)
        }
        // Selection is -1 without a cursor; clamping then gives start 0 and an end no lower than
        // start, so (-1, -1) inserts at 0.
        val start = maxOf(0, view.selectionStart)
        editable.replace(start, maxOf(start, view.selectionEnd), text)
        return null
    }
}
