// Stand-in for the SDK's signature canvas composables: the image signature screen (the picked image on the canvas,
// the save chip, the accept button) and the view factories of both canvases.
@file:JvmName("SignatureCanvasKt")
package com.pspdfkit.internal.ui.dialog.signatures.composables

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.pspdfkit.R
import com.pspdfkit.internal.document.image.source.ImageSource
import com.pspdfkit.internal.ui.dialog.signatures.DrawElectronicSignatureCanvasView
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureCanvas
import com.pspdfkit.internal.ui.dialog.signatures.SignatureScreenComposables

/** The image signature screen: the image canvas fills it; the save chip at the bottom start, the accept button at the bottom end. */
@Composable
internal fun signatureCanvasEntry(
    imageCanvasView: SignatureScreenComposables,
    canvasListener: ElectronicSignatureCanvas.CanvasListener,
    selectedImage: ImageSource?,
    onAcceptSignatureClick: () -> Unit,
    isSaveEnabled: Boolean,
    isSaveVisible: Boolean,
    isFabVisible: Boolean,
    onSignatureSaveStateChange: (Boolean) -> Unit,
    isLandscape: Boolean,
    isTablet: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Box(modifier = modifier.background(color = colorResource(id = R.color.pspdf__electronic_signature_bg_color))) {
        @Suppress("UNCHECKED_CAST")
        AndroidView(
            factory = SignatureDialogLambda(imageCanvasView, context, canvasListener, selectedImage, 1) as (Context) -> SignatureScreenComposables,
            modifier = Modifier.fillMaxSize(),
        )
        SaveSignatureChip(
            isSaveVisible,
            isSaveEnabled,
            onSignatureSaveStateChange,
            Modifier.padding(bottom = dimensionResource(id = R.dimen.pspdf__signatures_save_chip_bottom_margin)).align(Alignment.BottomStart),
        )
        AnimatedVisibility(visible = isFabVisible, modifier = Modifier.align(Alignment.BottomEnd)) {
            SignatureActionButton(
                Modifier.padding(
                    end = dimensionResource(id = R.dimen.pspdf__signatures_fab_margin),
                    bottom = dimensionResource(id = R.dimen.pspdf__signatures_fab_margin),
                ),
                R.drawable.pspdf__ic_done,
                colorResource(id = R.color.pspdf__color_black),
                colorResource(id = R.color.pspdf__color_teal),
                dimensionResource(id = R.dimen.pspdf__signatures_fab_elevation).value,
                onAcceptSignatureClick,
            )
        }
    }
}

/** The drawing canvas' factory: listener and white background; the state follows how many strokes are drawn. */
internal fun setupElectronicSignatureCanvas(
    canvasView: DrawElectronicSignatureCanvasView,
    canvasListener: ElectronicSignatureCanvas.CanvasListener,
    context: Context,
    drawnStrokes: Z.Y_2,
    viewContext: Context,
): DrawElectronicSignatureCanvasView {
    canvasView.setListener(canvasListener)
    canvasView.setBackgroundColor(ContextCompat.getColor(context, R.color.pspdf__color_white))
    drawnStrokes.intValue = canvasView.strokeCount
    canvasView.setOnStrokeFinished { drawnStrokes.intValue = canvasView.strokeCount }
    return canvasView
}

/** The image canvas' factory: listener, white background and the picked image (none: an empty canvas). */
internal fun setupImageSignatureCanvas(
    canvasView: SignatureScreenComposables,
    context: Context,
    canvasListener: ElectronicSignatureCanvas.CanvasListener,
    selectedImage: ImageSource?,
    viewContext: Context,
): SignatureScreenComposables {
    canvasView.setListener(canvasListener)
    canvasView.setBackgroundColor(ContextCompat.getColor(context, R.color.pspdf__color_white))
    canvasView.setImage(selectedImage?.decodeBitmap(context))
    return canvasView
}
