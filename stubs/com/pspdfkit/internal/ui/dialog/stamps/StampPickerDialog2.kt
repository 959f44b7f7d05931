// Stand-in for the SDK's stamp picker view: hosts the first commit's StampPicker grid or, for a custom stamp, StampPickerContent;
// their item and back clicks go through the first commit's StampPickerItemCallback and StampPickerSupplier.
package com.pspdfkit.internal.ui.dialog.stamps

import android.content.Context
import android.content.res.TypedArray
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.ui.dialog.stamps.composables.StampPicker
import com.pspdfkit.internal.ui.dialog.stamps.composables.StampPickerContent
import com.pspdfkit.internal.ui.dialog.stamps.composables.StampPickerStyling

/**
 * The stamp picker's content: the grid of stamps or, once a custom stamp is chosen, the custom stamp
 * creator for it.
 */
internal class StampPickerDialog2(
    context: Context,
    isCustomCreatorOpen: Boolean,
    private val callback: StampPickerViewCallback,
) : FrameLayout(context) {

    interface StampPickerViewCallback {
        fun onStampSelected(stampType: StampPickerItem, openCustomStampCreator: Boolean)

        fun onClose()
    }

    private var stampItems by mutableStateOf(listOf<StampPickerItem>())
    private var customStamp by mutableStateOf<StampPickerItem?>(null)
    private var creatorOpen by mutableStateOf(isCustomCreatorOpen)
    private var isFullscreen = false
    private val composeView = ComposeView(context)

    val isCustomCreatorOpen: Boolean get() = creatorOpen

    init {
        addView(composeView)
        val styling = StampPickerStyling(context)
        composeView.setContent {
            if (creatorOpen) {
                StampPickerContent(
                    context.getString(R.string.pspdf__stamp_text),
                    customStamp,
                    StampPickerSupplier(this, 0) as () -> Unit,
                    StampPickerItemCallback(this, 0) as (StampPickerItem?) -> Unit,
                    styling,
                    Modifier,
                )
            } else {
                StampPicker(
                    context.getString(R.string.pspdf__stamp_standard_section),
                    stampItems,
                    StampPickerItemCallback(this, 1) as (StampPickerItem) -> Unit,
                    StampPickerSupplier(this, 1) as () -> Unit,
                    Modifier,
                )
            }
        }
    }

    fun setItems(items: List<StampPickerItem>) {
        stampItems = items
        if (customStamp == null) customStamp = items.firstOrNull { it.isCustomStamp }
    }

    fun setCustomStampAnnotation(customStampAnnotation: StampPickerItem) {
        customStamp = customStampAnnotation
    }

    fun closeCustomCreator() {
        creatorOpen = false
    }

    fun setFullscreen(isFullscreen: Boolean) {
        this.isFullscreen = isFullscreen
    }

    fun release() {
        composeView.disposeComposition()
    }

    /** The custom stamp creator's actions: accept the stamp made, or go back (the picker closes). */
    object StampPickerActions {
        @JvmStatic
        fun onActionItem(dialog: StampPickerDialog2, item: StampPickerItem?): Any {
            if (item != null) dialog.callback.onStampSelected(item, false)
            return Unit
        }

        @JvmStatic
        fun createActions(dialog: StampPickerDialog2): Any {
            dialog.callback.onClose()
            return Unit
        }
    }

    /** The stamp grid's selectors: pick a stamp (a custom one opens the creator for it), or go back (the picker closes). */
    object StampPickerSelectors {
        @JvmStatic
        fun onSelectorItem(dialog: StampPickerDialog2, item: StampPickerItem): Any {
            if (item.isCustomStamp) {
                dialog.customStamp = item
                dialog.creatorOpen = true
            }
            dialog.callback.onStampSelected(item, item.isCustomStamp)
            return Unit
        }

        @JvmStatic
        fun createSelectors(dialog: StampPickerDialog2): Any {
            dialog.callback.onClose()
            return Unit
        }
    }

    companion object {
        /** The picker's theme attributes; the caller recycles them. */
        fun obtainStyledAttributes(context: Context): TypedArray =
            context.obtainStyledAttributes(null, R.styleable.pspdf__StampPicker, 0, 0)
    }
}
