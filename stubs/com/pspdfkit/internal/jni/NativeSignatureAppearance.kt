// Stands in for the engine's signature appearance settings, and draws a signed field's look from them.
package com.pspdfkit.internal.jni

import java.util.Calendar
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.PDResources
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream

class NativeSignatureAppearance private constructor(val mode: NativeSignatureAppearanceMode) {
    private var reuseExistingSignatureAppearanceStream = false
    private var showSignatureReason = false
    private var showSignDate = false
    private var showSignerName = false
    private var showWatermark = false
    private var signatureGraphic: NativeSignatureGraphic? = null
    private var signatureWatermark: NativeSignatureGraphic? = null

    fun setReuseExistingSignatureAppearanceStream(value: Boolean) { reuseExistingSignatureAppearanceStream = value }
    fun setShowSignatureReason(value: Boolean) { showSignatureReason = value }
    fun setShowSignDate(value: Boolean) { showSignDate = value }
    fun setShowSignerName(value: Boolean) { showSignerName = value }
    fun setShowWatermark(value: Boolean) { showWatermark = value }
    fun setSignatureGraphic(value: NativeSignatureGraphic) { signatureGraphic = value }
    fun setSignatureWatermark(value: NativeSignatureGraphic) { signatureWatermark = value }

    /**
     * The signed field's look in a box of the given size: the existing one where it is to be reused and draws something;
     * else over the watermark (when shown and given), the graphic (unless description only) and the description's lines
     * that are on (unless signature only), side by side when both are there.
     */
    internal fun appearanceStream(document: PDDocument, box: PDRectangle, existing: PDAppearanceStream?, signer: String?, date: Calendar, reason: String?): PDAppearanceStream {
        if (reuseExistingSignatureAppearanceStream && existing != null && existing.cosObject.length > 0) return existing
        val lines = if (mode == NativeSignatureAppearanceMode.SIGNATURE_ONLY) emptyList() else listOfNotNull(
            signer?.takeIf { showSignerName }?.let { "Digitally signed by $it" },
            "Date: %tF %<tT %<tZ".format(date).takeIf { showSignDate },
            reason?.takeIf { showSignatureReason }?.let { "Reason: $it" },
        )
        val graphic = signatureGraphic?.takeIf { mode != NativeSignatureAppearanceMode.DESCRIPTION_ONLY }
        val stream = PDAppearanceStream(document).apply { bBox = PDRectangle(box.width, box.height); resources = PDResources() }
        PDPageContentStream(document, stream).use { content ->
            // An image fitted, centred, into a column of the box.
            fun image(png: ByteArray, x: Float, width: Float) {
                val image = PDImageXObject.createFromByteArray(document, png, null)
                val scale = minOf(width / image.width, box.height / image.height)
                content.drawImage(image, x + (width - image.width * scale) / 2, (box.height - image.height * scale) / 2, image.width * scale, image.height * scale)
            }
            signatureWatermark?.takeIf { showWatermark }?.let { image(it.png, 0f, box.width) }
            val textX = if (graphic == null) 0f else box.width / 2
            graphic?.let { image(it.png, 0f, if (lines.isEmpty()) box.width else textX) }
            if (lines.isEmpty()) return@use
            val font = PDType1Font(Standard14Fonts.FontName.HELVETICA)
            val size = minOf((box.height - 4) / lines.size / 1.2f, lines.minOf { (box.width - textX - 4) * 1000 / font.getStringWidth(it) })
            content.beginText()
            content.setFont(font, size)
            content.setLeading(size * 1.2f)
            content.newLineAtOffset(textX + 2, box.height - 2 - size)
            lines.forEach { content.showText(it); content.newLine() }
            content.endText()
        }
        return stream
    }

    companion object {
        @JvmStatic
        fun create(mode: NativeSignatureAppearanceMode) = NativeSignatureAppearance(mode)
    }
}
