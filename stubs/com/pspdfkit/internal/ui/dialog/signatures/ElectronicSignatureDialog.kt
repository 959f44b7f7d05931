// Stand-in for the SDK's electronic signature dialog: the first commit's tabs over its drawing screen (canvas,
// colours, save chip, accept button) or a typing screen (name field, its font rows, save chip, accept button).
// Accepting turns the signature into an annotation placed around the tapped point of the page (a drawn one: an ink
// annotation of its strokes, fitted into a box of SIGNATURE_SIZE points; a typed one: a stamp with its text) and,
// when the save chip is on, keeps the signature in the signature storage.
package com.pspdfkit.internal.ui.dialog.signatures

import android.app.Dialog
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.pspdfkit.R
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.stamps.StampType
import com.pspdfkit.configuration.signatures.SignatureCreationMode
import com.pspdfkit.internal.ui.dialog.signatures.composables.ElectronicSignatureCanvasScreen
import com.pspdfkit.internal.ui.dialog.signatures.composables.ElectronicSignaturesTabs
import com.pspdfkit.internal.ui.dialog.signatures.composables.SaveSignatureChip
import com.pspdfkit.internal.ui.dialog.signatures.composables.SignatureActionButton
import com.pspdfkit.internal.ui.dialog.signatures.composables.renderFontItem
import com.pspdfkit.signatures.Signature
import com.pspdfkit.signatures.storage.DatabaseSignatureStorage
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.signatures.ElectronicSignatureOptions
import com.pspdfkit.ui.signatures.SignatureColorOptions

class ElectronicSignatureDialog(
    context: Context,
    private val pageIndex: Int,
    private val touchedPoint: PointF,
    private val onAnnotation: (Annotation) -> Unit,
) : Dialog(context) {
    private val canvas = DrawElectronicSignatureCanvasView(context)
    private val options = ElectronicSignatureOptions(SignatureColorOptions())
    private val fonts = listOf(Font("sans-serif"), Font("serif"), Font("monospace"))
    private var drawn by mutableStateOf(false)
    private var typed by mutableStateOf("")
    private var font by mutableStateOf(fonts.first())
    private var save by mutableStateOf(false)

    init {
        canvas.setOnStrokeFinished { drawn = true }
        // Each screen is its own composition, shown while its tab is selected.
        val drawScreen = ComposeView(context).apply {
            setContent {
                ElectronicSignatureCanvasScreen(
                    canvas, isSaveEnabled = save, isSaveVisible = true, isFabVisible = drawn, isLandscape = false, isTablet = false,
                    canvasListener = object : ElectronicSignatureCanvas.CanvasListener {}, signatureOptions = options,
                    onSignatureSaveStateChange = { save = it },
                    onAcceptSignatureClick = { accept(Signature(canvas.inkColor, lines = canvas.lines.map { it.toList() })) },
                )
            }
        }
        val typeScreen = ComposeView(context).apply {
            setContent {
                Column {
                    BasicTextField(typed, { typed = it }, Modifier, TextStyle(fontSize = 24.sp))
                    for (each in fonts) renderFontItem(typed.ifEmpty { each.name }, each == font, { font = each }, TextStyle(), 24.sp, 12.sp)
                    SaveSignatureChip(true, save, { save = it }, Modifier)
                    SignatureActionButton(labelRes = R.drawable.pspdf__ic_done, containerColor = Color(0xFF009688), elevation = 6f) {
                        if (typed.isNotBlank()) accept(Signature(options.signatureColorOptions.option1(context), text = typed, fontName = font.name))
                    }
                }
            }
        }
        val tabs = ComposeView(context).apply {
            setContent {
                ElectronicSignaturesTabs(
                    listOf(SignatureCreationMode.DRAW, SignatureCreationMode.TYPE), Color.White, Color.Black, Color.Gray,
                    { mode ->
                        drawScreen.visibility = if (mode == SignatureCreationMode.DRAW) View.VISIBLE else View.GONE
                        typeScreen.visibility = if (mode == SignatureCreationMode.TYPE) View.VISIBLE else View.GONE
                    },
                    backIconTint = Color.Black, iconModifier = Modifier, onBackClick = { dismiss() },
                )
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(drawScreen, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(typeScreen, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    private fun accept(signature: Signature) {
        if (save) DatabaseSignatureStorage(context).addSignature(signature)
        onAnnotation(if (signature.isTyped) stampOf(signature) else inkOf(signature))
        dismiss()
    }

    /** The strokes, scaled to fit SIGNATURE_SIZE points and centred on the tapped point (the page's y points up). */
    private fun inkOf(signature: Signature): InkAnnotation {
        val points = signature.lines.flatten()
        val bounds = RectF(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })
        val scale = SIGNATURE_SIZE / maxOf(bounds.width(), bounds.height(), 1f)
        return InkAnnotation(pageIndex).apply {
            color = signature.inkColor
            lineWidth = signature.lineWidth
            lines = signature.lines.map { line ->
                line.map { PointF(touchedPoint.x + (it.x - bounds.centerX()) * scale, touchedPoint.y - (it.y - bounds.centerY()) * scale) }
            }
        }
    }

    private fun stampOf(signature: Signature) = StampAnnotation(
        pageIndex,
        RectF(touchedPoint.x - SIGNATURE_SIZE / 2, touchedPoint.y + SIGNATURE_SIZE / 6, touchedPoint.x + SIGNATURE_SIZE / 2, touchedPoint.y - SIGNATURE_SIZE / 6),
        StampType.fromName(signature.text),
    ).apply {
        title = signature.text
        color = signature.inkColor
    }

    private companion object {
        /** The width (or height, the larger side) of a placed signature, in PDF points. */
        const val SIGNATURE_SIZE = 150f
    }
}
