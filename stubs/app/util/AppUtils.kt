// Stand-in for kotlin.collections' list builders (createListBuilder, build, listOf(element)) and
// Compose's stringResource (getStringResource), Resources.getIdentifier (getResourceId), the data-transport runtime's
// log helpers (makeLogTag, logDebugFormatted) and a bottom sheet's content (renderBottomSheetContent),
// merged under a made-up name.
package app.util

import androidx.compose.ui.draw.clip

object AppUtils {
    @JvmStatic
    fun <T> createBuffer(): MutableList<T> = ArrayList()

    /**
     * This gives a read-only view, so later adds to the buffer still show in the list, whereas
     * Kotlin's build makes further adds to the builder throw.
     */
    @JvmStatic
    fun <T> buildUnmodifiableList(builder: MutableList<T>): List<T> = java.util.Collections.unmodifiableList(builder)

    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = listOf(element)

    @JvmStatic
    fun getStringResource(composer: androidx.compose.runtime.Composer, id: Int): String =
        androidx.compose.ui.res.stringResource(id)

    @JvmStatic
    fun getResourceId(context: android.content.Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    /** The data-transport runtime's log tag for [tag]. */
    @JvmStatic
    fun makeLogTag(tag: String): String = logging.LogTags.tag(tag)

    /** Logs [format] with [arg] at debug level under the runtime's tag, when that level is on. */
    @JvmStatic
    fun logDebugFormatted(arg: Int, tag: String, format: String) {
        val logTag = makeLogTag(tag)
        if (android.util.Log.isLoggable(logTag, android.util.Log.DEBUG)) {
            android.util.Log.d(logTag, String.format(format, arg))
        }
    }

    /**
     * A bottom sheet's content in the shape, then its confirm and cancel buttons in a row (slots
     * over the row scope).
     */
    @JvmStatic
    fun renderBottomSheetContent(
        modifier: l0.q_2, shape: s0.S, onConfirm: na.o_2<Any?, Any?, Any?, Any?>, onCancel: na.o_2<Any?, Any?, Any?, Any?>,
        content: h0.a_2, composer: Z.n_2, changed: Int, defaults: Int,
    ) {
        androidx.compose.foundation.layout.Column(modifier.clip(shape)) {
            content.invoke(composer, 0)
            androidx.compose.foundation.layout.Row {
                onConfirm.invoke(this, composer, 0)
                onCancel.invoke(this, composer, 0)
            }
        }
    }
}
