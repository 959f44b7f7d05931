/*
 * Builds the electronic-signature drawing screen in Compose. It hosts a caller-supplied drawing
 * canvas and a newly built color controller view through AndroidView, along with a save-signature
 * chip and an animated accept button. One MutableIntState holds the chosen ink color. The
 * controller's listener writes to it and pushes the color to the canvas, and each canvas factory
 * call reads it back. When the device is a tablet or in landscape, the layout stacks the canvas
 * above a divider and a vertical controller. Otherwise the canvas fills the screen and a
 * horizontal controller row overlays its bottom edge.
 */
@file:SuppressLint("UsingMaterialAndMaterial3Libraries")
@file:JvmName("ElectronicSignatureComposablesKt")

package com.pspdfkit.internal.ui.dialog.signatures.composables

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.pspdfkit.R
import com.pspdfkit.internal.ui.dialog.signatures.DrawElectronicSignatureCanvasView
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureCanvas.CanvasListener
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureControllerView
import com.pspdfkit.ui.signatures.ElectronicSignatureOptions

@Composable
internal fun ElectronicSignatureCanvasScreen(
    drawElectronicSignatureCanvasView: DrawElectronicSignatureCanvasView,
    isSaveEnabled: Boolean,
    isSaveVisible: Boolean,
    isFabVisible: Boolean,
    isLandscape: Boolean,
    isTablet: Boolean,
    canvasListener: CanvasListener,
    signatureOptions: ElectronicSignatureOptions,
    onSignatureSaveStateChange: (isChecked: Boolean) -> Unit,
    onAcceptSignatureClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The composition's context resolves the initial color option and, in the portrait phone
    // branch, the canvas background color.
    val context = LocalContext.current
    // Selected ink color, kept across configuration changes.
    val selectedColorRef = rememberSaveable {
        // Runs only when no value is remembered or restored, seeding the state with the first
        // color option resolved against the context.
        signatureColorState(signatureOptions, context)
    }
    // A tablet takes the stacked layout even in portrait.
    val isLandscapeOrTablet = isTablet || isLandscape

    Box(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.pspdf__electronic_signature_bg_color),
            ),
    ) {
        if (isLandscapeOrTablet) {
            Column {
                // The factory reads selectedColorRef.intValue when it runs rather than when it is
                // remembered, so the canvas gets whatever color was last chosen.
                val canvasFactory = remember(drawElectronicSignatureCanvasView, canvasListener, selectedColorRef) {
                    { viewContext: Context ->
                        prepareCanvasView(drawElectronicSignatureCanvasView, canvasListener, selectedColorRef, viewContext)
                    }
                }
                // weight(1f) gives the canvas all height left over after the divider and
                // controller box are measured.
                AndroidView(
                    factory = canvasFactory,
                    modifier = Modifier.fillMaxSize().weight(1f),
                )

                Divider(
                    color = Color(0xFFA9A9AB),
                    thickness = dimensionResource(id = R.dimen.pspdf__signatures_divider_height),
                )

                // The controller and the chip share this Box and are placed by alignment, so the
                // chip can overlap the controller's area.
                Box(modifier = Modifier.fillMaxWidth()) {
                    val controllerFactory = remember(selectedColorRef, drawElectronicSignatureCanvasView, signatureOptions) {
                        { viewContext: Context ->
                            createControllerView(
                                viewContext,
                                signatureOptions,
                                drawElectronicSignatureCanvasView,
                                selectedColorRef,
                                ElectronicSignatureControllerView.Orientation.VERTICAL,
                            )
                        }
                    }
                    AndroidView(
                        factory = controllerFactory,
                        modifier = Modifier.align(Alignment.BottomStart),
                    )
                    SaveSignatureChip(
                        isSaveVisible,
                        isSaveEnabled,
                        onSignatureSaveStateChange,
                        Modifier
                            .padding(
                                bottom = dimensionResource(id = R.dimen.pspdf__signatures_save_chip_bottom_margin),
                            )
                            .align(Alignment.BottomCenter),
                    )
                }
            }
        } else {
            // Unlike the stacked branch, this factory ignores the view context it receives and
            // uses the composition's context, which is why context is one of the remember keys.
            val canvasFactory = remember(
                drawElectronicSignatureCanvasView,
                canvasListener,
                selectedColorRef,
                context,
            ) {
                { _: Context ->
                    prepareCanvasView(drawElectronicSignatureCanvasView, canvasListener, selectedColorRef, context)
                }
            }
            // The canvas is drawn first and fills the Box, so the Row below is laid over its
            // bottom edge.
            AndroidView(
                factory = canvasFactory,
                modifier = Modifier.fillMaxSize(),
            )

            // verticalAlignment bottom-aligns the chip with the controller even when the two
            // differ in height.
            Row(
                modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
            ) {
                val controllerFactory = remember(selectedColorRef, drawElectronicSignatureCanvasView, signatureOptions) {
                    { viewContext: Context ->
                        createControllerView(
                            viewContext,
                            signatureOptions,
                            drawElectronicSignatureCanvasView,
                            selectedColorRef,
                            ElectronicSignatureControllerView.Orientation.HORIZONTAL,
                        )
                    }
                }
                AndroidView(
                    factory = controllerFactory,
                )
                // In the Row, the chip follows the controller, with start padding separating it
                // from the controller.
                SaveSignatureChip(
                    isSaveVisible,
                    isSaveEnabled,
                    onSignatureSaveStateChange,
                    Modifier.padding(
                        bottom = dimensionResource(id = R.dimen.pspdf__signatures_save_chip_bottom_margin),
                        start = dimensionResource(id = R.dimen.pspdf__electronic_signature_save_signature_chip_padding),
                    ),
                )
            }
        }

        // Declared last in the outer Box, so the button draws above both layouts at the bottom-end
        // corner. Its visibility changes are animated.
        AnimatedVisibility(
            visible = isFabVisible,
            modifier = Modifier.align(Alignment.BottomEnd),
        ) {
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

/**
 * Returns a fresh state object each call, so it must be called inside rememberSaveable to keep one
 * shared color holder.
 */
private fun signatureColorState(
    signatureOptions: ElectronicSignatureOptions,
    context: Context,
): MutableIntState = mutableIntStateOf(signatureOptions.signatureColorOptions.option1(context))

/**
 * Configures the given canvas in place and returns the same instance, so AndroidView hosts the
 * caller's existing view instead of creating one. The background is set to white whatever the
 * screen's background color is.
 */
private fun prepareCanvasView(
    drawElectronicSignatureCanvasView: DrawElectronicSignatureCanvasView,
    canvasListener: CanvasListener,
    selectedColorRef: MutableIntState,
    context: Context,
): DrawElectronicSignatureCanvasView {
    drawElectronicSignatureCanvasView.setListener(canvasListener)
    drawElectronicSignatureCanvasView.setInkColor(selectedColorRef.intValue)
    drawElectronicSignatureCanvasView.setBackgroundColor(ContextCompat.getColor(context, R.color.pspdf__color_white))
    return drawElectronicSignatureCanvasView
}

/**
 * Builds a new controller on every factory call. The controller receives the same color state as
 * the canvas, so the two stay linked through it.
 */
private fun createControllerView(
    context: Context,
    signatureOptions: ElectronicSignatureOptions,
    drawElectronicSignatureCanvasView: DrawElectronicSignatureCanvasView,
    selectedColorRef: MutableIntState,
    orientation: ElectronicSignatureControllerView.Orientation,
): ElectronicSignatureControllerView {
    val view = ElectronicSignatureControllerView(context)
    view.setListener { color -> setColorFromIndex(selectedColorRef, drawElectronicSignatureCanvasView, color) }
    view.setColorOptions(signatureOptions.signatureColorOptions)
    view.setOrientation(orientation)
    // Highlights the color held in the shared state, so a rebuilt controller matches the ink the
    // canvas is using.
    view.setCurrentlySelectedColor(selectedColorRef.intValue)
    return view
}

/**
 * Keeps the shared state and the canvas in step. For example, if the user picks color c, the state
 * becomes c and the canvas ink becomes c, and a later prepareCanvasView call reads c again.
 */
private fun setColorFromIndex(
    selectedColorRef: MutableIntState,
    drawElectronicSignatureCanvasView: DrawElectronicSignatureCanvasView,
    color: Int,
) {
    // The state is updated before the canvas, so any canvas rebuilt afterwards starts with the new
    // color.
    selectedColorRef.intValue = color
    drawElectronicSignatureCanvasView.setInkColor(color)
}
