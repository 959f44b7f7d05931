/*
 * Writes PDFs with PDFBox, opens them through PdfDocumentLoader, and checks the annotations and
 * metadata in both directions. The first test writes one annotation of each kind and checks every
 * property as read by the provider. The second edits, adds and removes annotations through the
 * provider, saves through the document info view model, and reads the result back with PDFBox and
 * with the loader. It also checks that a read-only file stays byte for byte unchanged. The third
 * checks that square, circle and note bounding boxes keep their values over repeated saves,
 * including a reopen. The order of annotations on the page is what every index-based assertion
 * relies on.
 */
package com.pspdfkit.internal.annotations

import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.CircleAnnotation
import com.pspdfkit.annotations.FileAnnotation
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.HighlightAnnotation
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.LinkAnnotation
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.annotations.PolylineAnnotation
import com.pspdfkit.annotations.RedactionAnnotation
import com.pspdfkit.annotations.RichMediaAnnotation
import com.pspdfkit.annotations.ScreenAnnotation
import com.pspdfkit.annotations.SoundAnnotation
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.actions.UriAction
import com.pspdfkit.annotations.stamps.StampType
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.internal.documentinfo.DocumentInfoViewModel
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.utilities.LicenseFeatureChecker
import org.apache.pdfbox.Loader
import org.apache.pdfbox.cos.COSArray
import org.apache.pdfbox.cos.COSDictionary
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.cos.COSStream
import org.apache.pdfbox.cos.COSString
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile
import org.apache.pdfbox.pdmodel.graphics.color.PDColor
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFileAttachment
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLine
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationPolyline
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSound
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquareCircle
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationUnknown
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentAnnotationsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * PDFBox colours take components from 0 to 1, so (1, 0, 0) is read back as Color.RED.
     */
    private fun rgb(r: Float, g: Float, b: Float) = PDColor(floatArrayOf(r, g, b), PDDeviceRGB.INSTANCE)

    /**
     * Builds a raw annotation dictionary with Type Annot and the given Subtype, and lets the
     * caller add the remaining entries by hand.
     */
    private fun media(subtype: String, entries: COSDictionary.() -> Unit) = PDAnnotationUnknown(COSDictionary().apply {
        setItem(COSName.TYPE, COSName.ANNOT)
        setName(COSName.SUBTYPE, subtype)
        entries()
    })

    /** A 300x400 pt page holding the annotations, saved to the file. */
    private fun writeAnnotations(file: File, vararg annotations: PDAnnotation): File {
        PDDocument().use { pdf ->
            val page = PDPage(PDRectangle(300f, 400f))
            pdf.addPage(page)
            // The list order becomes the page's annotation order, which the readers report in the
            // same order.
            page.annotations = annotations.toList()
            pdf.save(file)
        }
        return file
    }

    private fun square() = PDAnnotationSquare().apply {
        // PDRectangle takes lower-left x and y, then width and height: x 10..60, y 10..50, read
        // back as RectF(10, 50, 60, 10).
        rectangle = PDRectangle(10f, 10f, 50f, 40f)
        color = rgb(1f, 0f, 0f)
        interiorColor = rgb(0f, 0f, 1f)
        borderStyle = PDBorderStyleDictionary().apply { width = 3f }
        contents = "box"
    }

    private fun note() = PDAnnotationText().apply {
        rectangle = PDRectangle(100f, 300f, 20f, 20f)
        contents = "remember"
        // NAME_COMMENT is read back as the icon name "Comment".
        name = PDAnnotationText.NAME_COMMENT
    }

    private fun ink() = PDAnnotationInk().apply {
        rectangle = PDRectangle(10f, 100f, 30f, 30f)
        // One ink path with two points, (10, 100) and (40, 130).
        inkList = arrayOf(floatArrayOf(10f, 100f, 40f, 130f))
        color = rgb(0f, 1f, 0f)
    }

    /**
     * The cast gives access to the provider, the metadata, read-only state and saveIfModified used
     * below.
     */
    private fun open(file: File) = PdfDocumentLoader.openDocument(context, Uri.fromFile(file)) as InternalDocument

    /**
     * Reads the saved subtypes with PDFBox, independently of the loader being tested.
     */
    private fun subtypes(file: File) = Loader.loadPDF(file).use { pdf -> pdf.getPage(0).annotations.map { it.subtype } }

    @Test
    fun annotationsOfEachKindAreReadWithTheirProperties() {
        // The Screen annotation names this file without a folder, and its media Uri is expected to
        // resolve next to the PDF.
        File(folder.root, "intro.mp4").writeText("video")
        val file = writeAnnotations(folder.root.resolve("read.pdf"), square(), note(), ink(),
            PDAnnotationLine().apply {
                rectangle = PDRectangle(10f, 200f, 80f, 20f)
                line = floatArrayOf(10f, 200f, 90f, 220f)
                // Only the end point gets a style, so the start is read as LineEndType.NONE.
                endPointEndingStyle = PDAnnotationLine.LE_OPEN_ARROW
            },
            PDAnnotationPolyline().apply { rectangle = PDRectangle(150f, 10f, 40f, 40f); vertices = floatArrayOf(150f, 10f, 170f, 50f, 190f, 10f) },
            PDAnnotationHighlight().apply {
                rectangle = PDRectangle(10f, 250f, 100f, 12f)
                // The four corners are upper-left, upper-right, lower-left and lower-right, and
                // they are read as the single rect (10, 262, 110, 250).
                quadPoints = floatArrayOf(10f, 262f, 110f, 262f, 10f, 250f, 110f, 250f)
                color = rgb(1f, 1f, 0f)
            },
            PDAnnotationFreeText().apply { rectangle = PDRectangle(150f, 300f, 100f, 30f); contents = "Hello"; defaultAppearance = "/Helv 14 Tf 0 0 1 rg" },
            PDAnnotationRubberStamp().apply { rectangle = PDRectangle(150f, 200f, 80f, 30f); name = "Approved" },
            media("Redact") {
                setItem(COSName.RECT, PDRectangle(10f, 350f, 50f, 10f).cosArray)
                setItem(COSName.QUADPOINTS, COSArray().apply { setFloatArray(floatArrayOf(10f, 360f, 60f, 360f, 10f, 350f, 60f, 350f)) })
                // The overlay text is stored under its own key and read back as overlayText.
                setString("OverlayText", "secret")
            },
            PDAnnotationFileAttachment().apply {
                rectangle = PDRectangle(250f, 10f, 20f, 20f)
                // The attachment embeds the bytes of "hello" under the name notes.txt, and both
                // come back through getFileData.
                file = PDComplexFileSpecification().apply { file = "notes.txt"; embeddedFile = PDEmbeddedFile(PDDocument(), "hello".byteInputStream()) }
            },
            PDAnnotationSound().apply {
                rectangle = PDRectangle(250f, 50f, 20f, 20f)
                // Two 16-bit samples, most significant byte first.
                cosObject.setItem("Sound", COSStream().apply {
                    // The two samples are (1, 2) and (-128, 0). They come back as (2, 1, 0, -128),
                    // with the bytes of each sample swapped.
                    createOutputStream().use { it.write(byteArrayOf(1, 2, -128, 0)) }
                    // No channel count is set, and the annotation reports 1 channel.
                    setInt("R", 8000); setInt("B", 16); setName("E", "Signed")
                })
            },
            media("Screen") {
                setItem(COSName.RECT, PDRectangle(20f, 100f, 100f, 80f).cosArray)
                setItem(COSName.A, COSDictionary().apply {
                    setName(COSName.S, "Rendition")
                    // The rendition's media clip names the file through its D entry.
                    setItem(COSName.R, COSDictionary().apply { setItem(COSName.C, COSDictionary().apply { setItem(COSName.D, COSString("intro.mp4")) }) })
                })
            },
            media("RichMedia") {
                setItem(COSName.RECT, PDRectangle(150f, 100f, 100f, 80f).cosArray)
                setItem(COSName.getPDFName("RichMediaContent"), COSDictionary().apply {
                    setItem(COSName.getPDFName("Assets"), COSDictionary().apply {
                        // The Names array pairs an asset name with a URL file specification, and
                        // that URL becomes the media Uri.
                        setItem(COSName.NAMES, COSArray().apply { add(COSString("tour.mp4")); add(PDComplexFileSpecification().apply { file = "https://example.invalid/tour.mp4"; cosObject.setName(COSName.FS, "URL") }) })
                    })
                })
                setItem(COSName.getPDFName("RichMediaSettings"), COSDictionary().apply {
                    // PO is the page-open activation condition, read back as playsWhenPageShows()
                    // being true.
                    setItem(COSName.getPDFName("Activation"), COSDictionary().apply { setName("Condition", "PO") })
                })
            },
            PDAnnotationLink().apply { rectangle = PDRectangle(10f, 380f, 50f, 10f); action = PDActionURI().apply { uri = "https://example.invalid" } },
        )
        // getAnnotations returns the page's annotations in stored order, which the indices below
        // rely on.
        val annotations = open(file).annotationProvider.getAnnotations(0)

        assertEquals(listOf(AnnotationType.SQUARE, AnnotationType.NOTE, AnnotationType.INK, AnnotationType.LINE, AnnotationType.POLYLINE,
            AnnotationType.HIGHLIGHT, AnnotationType.FREETEXT, AnnotationType.STAMP, AnnotationType.REDACT, AnnotationType.FILE,
            AnnotationType.SOUND, AnnotationType.SCREEN, AnnotationType.RICHMEDIA, AnnotationType.LINK), annotations.map { it.type })
        val square = annotations[0] as SquareAnnotation
        // The square's box comes back as left, top, right, bottom from its rectangle, and its
        // border width is 3.
        assertEquals(RectF(10f, 50f, 60f, 10f), square.boundingBox)
        assertEquals(listOf(Color.RED, Color.BLUE, 3f, "box"), listOf(square.color, square.fillColor, square.borderWidth, square.contents))
        val note = annotations[1] as NoteAnnotation
        assertEquals(listOf("remember", "Comment"), listOf(note.contents, note.iconName))
        assertEquals(listOf(listOf(PointF(10f, 100f), PointF(40f, 130f))), (annotations[2] as InkAnnotation).lines)
        assertEquals(Color.GREEN, annotations[2].color)
        val line = annotations[3] as LineAnnotation
        assertEquals(listOf(PointF(10f, 200f), PointF(90f, 220f), LineEndType.NONE, LineEndType.OPEN_ARROW),
            listOf(line.points.first, line.points.second, line.lineEnds.first, line.lineEnds.second))
        assertEquals(listOf(PointF(150f, 10f), PointF(170f, 50f), PointF(190f, 10f)), (annotations[4] as PolylineAnnotation).points)
        // The highlight's quad points become one RectF per quad.
        assertEquals(listOf(RectF(10f, 262f, 110f, 250f)), (annotations[5] as HighlightAnnotation).rects)
        assertEquals(Color.YELLOW, annotations[5].color)
        val freeText = annotations[6] as FreeTextAnnotation
        assertEquals(listOf("Hello", 14f, Color.BLUE), listOf(freeText.contents, freeText.textSize, freeText.color))
        assertEquals("Approved", (annotations[7] as StampAnnotation).stampType.name)
        assertEquals("secret", (annotations[8] as RedactionAnnotation).overlayText)
        val attached = (annotations[9] as FileAnnotation).file!!
        assertEquals("notes.txt" to "hello", attached.fileName to String(attached.getFileData()))
        val sound = annotations[10] as SoundAnnotation
        // PDRectangle(250, 50, 20, 20) spans x 250..270 and y 50..70.
        assertEquals(RectF(250f, 70f, 270f, 50f), sound.boundingBox)
        assertArrayEquals(byteArrayOf(2, 1, 0, -128), sound.audioSamples)
        assertEquals(listOf(8000, 16, 1), listOf(sound.sampleRate, sound.sampleSize, sound.channels))
        assertEquals(Uri.fromFile(File(folder.root, "intro.mp4")), (annotations[11] as ScreenAnnotation).mediaUri)
        val richMedia = annotations[12] as RichMediaAnnotation
        assertEquals(Uri.parse("https://example.invalid/tour.mp4") to true, richMedia.mediaUri to richMedia.playsWhenPageShows())
        assertEquals("https://example.invalid", ((annotations[13] as LinkAnnotation).action as UriAction).uri)
    }

    @Test
    fun addedChangedAndRemovedAnnotationsAndMetadataAreSavedIntoTheFile() {
        // The licence refuses annotation editing in the UI, so the edits go to the document's provider as the editors' would.
        assertFalse(LicenseFeatureChecker().canEditAnnotations(PdfConfiguration.Builder().build()))
        val file = writeAnnotations(folder.root.resolve("save.pdf"), square(), note(), ink())
        val document = open(file)
        // The file was written in this test and is writable, so the document opens for editing.
        assertFalse(document.isReadOnly)
        val provider = document.annotationProvider
        val updated = mutableListOf<Annotation>()
        provider.addOnAnnotationUpdatedListener(object : AnnotationProvider.OnAnnotationUpdatedListener {
            override fun onAnnotationCreated(annotation: Annotation) = Unit
            override fun onAnnotationUpdated(annotation: Annotation) { updated.add(annotation) }
            override fun onAnnotationRemoved(annotation: Annotation) = Unit
            override fun onAnnotationZOrderChanged(pageIndex: Int, oldOrder: List<Annotation>, newOrder: List<Annotation>) = Unit
        })
        // Destructuring takes the first two annotations in page order, the square and the note.
        val (square, note) = provider.getAnnotations(0)
        square.color = Color.GREEN
        square.borderWidth = 5f
        // The note is removed, so later saves list the remaining and added annotations without it.
        provider.removeAnnotationFromPage(note)
        // Colours set inside apply, before the add, are part of the new annotation and trigger no
        // update events.
        provider.addAnnotationToPage(CircleAnnotation(0, RectF(100f, 100f, 150f, 50f)).apply { color = Color.BLUE })
        provider.addAnnotationToPage(HighlightAnnotation(0, listOf(RectF(10f, 262f, 110f, 250f))).apply { color = Color.YELLOW })
        provider.addAnnotationToPage(LineAnnotation(0, PointF(10f, 300f), PointF(100f, 320f)))
        provider.addAnnotationToPage(FreeTextAnnotation(0, RectF(150f, 330f, 250f, 300f), "Hello"))
        provider.addAnnotationToPage(StampAnnotation(0, RectF(150f, 250f, 230f, 220f), StampType.fromName("Approved")))
        // A recording is made into a sound annotation already on the page, as the audio mode manager does.
        val sound = SoundAnnotation(0, RectF(250f, 70f, 270f, 50f))
        provider.addAnnotationToPage(sound)
        // Setting the samples after the add fires an update for the sound annotation.
        sound.setAudioSamples(byteArrayOf(2, 1, 0, -128), 8000, 16, 1)
        // distinct is needed because the square was changed twice, colour and border width, and
        // may report each change. The list then holds each updated annotation once, in
        // first-update order.
        assertEquals(listOf(square, sound), updated.distinct())

        // The document info panel's save: its edits go to the metadata, then the document is saved.
        document.pdfMetadata.title = "Core Rules"
        document.pdfMetadata.author = "Ada"
        // setDocument binds the view model to this document and context before editing is toggled.
        val info = DocumentInfoViewModel().apply { setDocument(context, document) }
        // The first toggle enters editing mode and the second leaves it, which saves the metadata
        // set above and then the document.
        info.toggleEditingMode(context)
        info.toggleEditingMode(context)
        // Idling the main looper runs the posted work, so the saved state is final before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(info.readOnlyState.value.savedFailed)

        // The removed note is gone and the six new annotations follow the square and ink in the
        // order they were added.
        assertEquals(listOf("Square", "Ink", "Circle", "Highlight", "Line", "FreeText", "Stamp", "Sound"), subtypes(file))
        Loader.loadPDF(file).use { pdf ->
            assertEquals("Core Rules" to "Ada", pdf.documentInformation.title to pdf.documentInformation.author)
            val saved = pdf.getPage(0).annotations[0] as PDAnnotationSquare
            // Green is saved as RGB components (0, 1, 0), and the width change as the border style
            // width 5.
            assertArrayEquals(floatArrayOf(0f, 1f, 0f), saved.color.components, 0f)
            assertEquals(5f, saved.borderStyle.width)
        }
        val reopened = open(file)
        assertEquals(listOf(AnnotationType.SQUARE, AnnotationType.INK, AnnotationType.CIRCLE, AnnotationType.HIGHLIGHT,
            AnnotationType.LINE, AnnotationType.FREETEXT, AnnotationType.STAMP, AnnotationType.SOUND), reopened.annotationProvider.getAnnotations(0).map { it.type })
        // Index 7 is the sound annotation, and its samples survive the save in the same byte order
        // as when set.
        assertArrayEquals(byteArrayOf(2, 1, 0, -128), (reopened.annotationProvider.getAnnotations(0)[7] as SoundAnnotation).audioSamples)
        // Index 2 is the added circle, which keeps its blue.
        assertEquals(listOf(Color.GREEN, Color.BLUE), reopened.annotationProvider.getAnnotations(0).let { listOf(it[0].color, it[2].color) })
        assertEquals("Core Rules", reopened.pdfMetadata.title)

        // A read-only file refuses metadata edits and is left as it is.
        file.setReadOnly()
        // The bytes are kept to show below that nothing was written.
        val bytes = file.readBytes()
        val readOnly = open(file)
        assertTrue(readOnly.isReadOnly)
        // Adding an annotation does not throw on a read-only document.
        readOnly.annotationProvider.addAnnotationToPage(CircleAnnotation(0, RectF(0f, 40f, 40f, 0f)))
        assertThrows(UnsupportedOperationException::class.java) { readOnly.pdfMetadata.title = "Changed" }
        // saveIfModified returns false and leaves the file unchanged even though an annotation was
        // added.
        assertFalse(readOnly.saveIfModified())
        assertArrayEquals(bytes, file.readBytes())
    }

    @Test
    fun squareCircleAndNoteBoxesReadBackUnchangedAfterEachOfThreeSaves() {
        // The first square spans x 40..160 and y 40..100 with a 2.5 pt border. The second has
        // /Rect 200..260 x 300..360 and /RD 5, so its box is 205..255 x 305..355.
        val file = writeAnnotations(folder.root.resolve("boxes.pdf"), PDAnnotationSquare().apply {
            rectangle = PDRectangle(40f, 40f, 120f, 60f)
            borderStyle = PDBorderStyleDictionary().apply { width = 2.5f }
        }, PDAnnotationSquare().apply { rectangle = PDRectangle(200f, 300f, 60f, 60f); setRectDifferences(5f) })
        var document = open(file)
        val provider = document.annotationProvider
        // The added square and circle have an 8 pt border. Their boxes must still come back as
        // given, which shows the border does not widen the stored box.
        provider.addAnnotationToPage(SquareAnnotation(0, RectF(100f, 200f, 200f, 100f)).apply { borderWidth = 8f })
        provider.addAnnotationToPage(CircleAnnotation(0, RectF(100f, 330f, 200f, 230f)).apply { borderWidth = 8f })
        provider.addAnnotationToPage(NoteAnnotation(0, RectF(20f, 244f, 44f, 220f), "n", "Comment"))
        // The expected boxes are in page order: the two written squares, the added square, circle
        // and note.
        val boxes = listOf(RectF(40f, 100f, 160f, 40f), RectF(205f, 355f, 255f, 305f), RectF(100f, 200f, 200f, 100f),
            RectF(100f, 330f, 200f, 230f), RectF(20f, 244f, 44f, 220f))
        // Each save rewrites every annotation (a new colour), the third one after a reopen.
        for (color in listOf(Color.RED, Color.GREEN, Color.BLUE)) {
            // Only the blue round opens the file again, so the third save goes through a fresh
            // load of the twice-saved file.
            if (color == Color.BLUE) document = open(file)
            document.annotationProvider.getAnnotations(0).forEach { it.color = color }
            // Every annotation has a new colour in each round, so saveIfModified must report a
            // save.
            assertTrue(document.saveIfModified())
            // A fresh open after every save must read the same five boxes.
            assertEquals(boxes, open(file).annotationProvider.getAnnotations(0).map { it.boundingBox })
            // PDFBox draws a square or circle in its /Rect less /RD.
            assertEquals(boxes.take(4), Loader.loadPDF(file).use { pdf -> pdf.getPage(0).annotations.filterIsInstance<PDAnnotationSquareCircle>().map {
                // PDFBox returns the rect differences as left, top, right and bottom insets.
                val (l, t, r, b) = it.rectDifferences.toList()
                RectF(it.rectangle.lowerLeftX + l, it.rectangle.upperRightY - t, it.rectangle.upperRightX - r, it.rectangle.lowerLeftY + b)
            } })
        }
    }
}
