// Stand-in for the SDK's stamp picker view model: the stamps offered, the page and point, the custom creator's state.
package com.pspdfkit.internal.ui.dialog.stamps

import android.graphics.PointF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pspdfkit.annotations.stamps.StampPickerItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of the stamp picker, kept in the activity's scope: the stamps offered, where the stamp goes,
 * whether the custom stamp creator is open, and the custom stamp being created.
 */
internal class StampPickerViewModel : ViewModel() {
    private val stampData = MutableStateFlow(StampData())
    private val customStampAnnotations = MutableStateFlow<StampPickerItem?>(null)

    fun getStampData(): StateFlow<StampData> = stampData

    fun getCustomStampAnnotations(): StateFlow<StampPickerItem?> = customStampAnnotations

    /** The stamps to offer and the page and point the picked stamp is placed at. */
    fun setStampData(items: List<StampPickerItem>, touchedPoint: PointF?, pageIndex: Int) {
        stampData.value = stampData.value.copy(items = items, touchedPoint = touchedPoint, pageIndex = pageIndex)
    }

    fun setCustomCreatorOpen(isCustomCreatorOpen: Boolean) {
        stampData.value = stampData.value.copy(isCustomCreatorOpen = isCustomCreatorOpen)
    }

    fun setCustomStampAnnotation(customStampAnnotation: StampPickerItem?) {
        customStampAnnotations.value = customStampAnnotation
    }

    companion object {
        fun createStore(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = StampPickerViewModel() as T
        }
    }
}
