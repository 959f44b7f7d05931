/*
 * Packs four untyped values and an integer kind into one single-argument function, and invoke
 * casts them back to run the branch the kind selects. Kinds 0 and 1 receive a Context and set up a
 * drawn or an image signature canvas. Kind 2 adds the document info groups to a LazyListScope. Any
 * other kind takes a Boolean that updates the settings options and may start a scroll animation.
 * Each slot must hold the type its branch casts it to, or invoke throws ClassCastException.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import G.G_2
import Z.Y_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.pspdfkit.compose.theme.DocumentInfoColorScheme
import com.pspdfkit.internal.document.image.source.ImageSource
import com.pspdfkit.internal.documentinfo.DocumentInfoDimens
import com.pspdfkit.internal.documentinfo.DocumentInfoState
import com.pspdfkit.internal.ui.dialog.signatures.DrawElectronicSignatureCanvasView
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureCanvas
import com.pspdfkit.internal.ui.dialog.signatures.SignatureScreenComposables
import app.documentinfo.ui.DocumentInfoGroupList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings.SettingsScrollAnimation
import app.settings.SettingsState

/**
 * Single-argument function object shared by several lambdas; [kind] selects which one runs.
 */
class SignatureDialogLambda : (Any?) -> Any? {
    /**
     * Selects the branch of invoke; any value other than 0, 1 or 2 runs the settings branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(first: Any?, context: Context, third: Any?, fourth: Any?, kind: Int) {
        // This constructor stores the Context in second, which kinds 0, 1 and 2 cast to Context.
        this.kind = kind
        this.first = first
        this.second = context
        this.third = third
        this.fourth = fourth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val isCanvasDrawn = fourth as Y_2
                val context = value as Context
                // The setup call receives two Contexts: the one stored in second and the one
                // passed to invoke.
                return setupElectronicSignatureCanvas(
                    first as DrawElectronicSignatureCanvasView,
                    third as ElectronicSignatureCanvas.CanvasListener,
                    second as Context,
                    isCanvasDrawn,
                    context,
                )
            }
            1 -> {
                // The image source may be null and is passed on without a check.
                val selectedImage = fourth as ImageSource?
                val context = value as Context
                return setupImageSignatureCanvas(
                    first as SignatureScreenComposables,
                    second as Context,
                    third as ElectronicSignatureCanvas.CanvasListener,
                    selectedImage,
                    context,
                )
            }
            2 -> {
                val lazyListScope = value as LazyListScope
                val state = first as DocumentInfoState
                val groups = state.groups
                val size = groups.size
                val dimens = third as DocumentInfoDimens
                val colorScheme = fourth as DocumentInfoColorScheme
                val context = second as Context
                // Returns Unit because this branch only adds items to the list scope.
                lazyListScope.DocumentInfoGroupList(groups, state, context, dimens, colorScheme)
                return Unit
            }
            else -> {
                val enabled = value as Boolean
                // A copy of the options is changed and handed to the callback in first; the
                // SettingsState is not changed in place.
                val options = (third as SettingsState).options.copy()
                options.snapToSelf = enabled
                (first as (Any?) -> Unit).invoke(options)
                // The callback has already received the new options before the animation is
                // launched, and turning the option off starts no animation.
                if (enabled) {
                    val scrollState = fourth as G_2
                    (second as CoroutineScope).launch {
                        SettingsScrollAnimation(scrollState)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Takes third before second, unlike the Context constructor, so positional callers must keep
     * this order.
     */
    constructor(first: Any?, third: Any?, second: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }
}
