/*
 * Drives PdfOutlineView under Robolectric against a generated three-page PDF whose 200x300 pt
 * pages carry "alpha", "beta" and "gamma", covering the bookmark, document info, embedded file,
 * outline and annotation list tabs. open() builds a fresh activity, loads the document from disk
 * and attaches the view, so a second call in the same test sees whatever earlier steps wrote to
 * the file. That is how the tests check persistence. texts() and images() walk the view tree depth
 * first to read what is on screen. Thumbnails load asynchronously, so tests idle the main looper
 * in polling loops bounded by a deadline. Several tests rewrite the file with PDFBox before
 * calling open(), so the view reads the rewritten content.
 */
package com.pspdfkit.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.drawable.PdfDrawable
import com.pspdfkit.ui.drawable.PdfDrawableProvider
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.model.InternalDocument
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem
import com.pspdfkit.annotations.actions.GoToAction
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PdfOutlineViewTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so every test starts
     * from a newly written doc.pdf.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * This is lazy because folder.root throws until the rule has created the folder, which happens
     * after the test instance is constructed.
     */
    private val file by lazy {
        // Page indexes 0, 1 and 2 carry "alpha", "beta" and "gamma" in that order. The row texts
        // checked later, such as "PAGE 1" with "alpha • ", depend on this order.
        writePdf(folder.root.resolve("doc.pdf"), PDRectangle(200f, 300f) to "alpha", PDRectangle(200f, 300f) to "beta",
            PDRectangle(200f, 300f) to "gamma")
    }

    /**
     * Each call makes a new activity and reopens the file, so state the view wrote earlier comes
     * back only through the PDF on disk.
     */
    private fun open(): PdfOutlineView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val document = PdfDocumentLoader.openDocument(activity, Uri.fromFile(file)) as InternalDocument
        return PdfOutlineView(activity).apply {
            setDocument(document, PdfConfiguration.Builder().build())
            // Setting the view as the content attaches it to a window, so it is laid out and has
            // window positions; the drag test measures those positions.
            activity.setContentView(this)
        }
    }

    /**
     * Texts come out in depth-first child order, so list position follows the view tree. Leaves
     * that are not TextViews contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The count of matching views is what the thumbnail polling loops wait on.
     */
    private fun images(view: View): List<ImageView> = when (view) {
        // Thumbnails: the bar's and rows' buttons are labelled.
        is ImageView -> listOfNotNull(view.takeIf { it.drawable is BitmapDrawable && it.contentDescription == null })
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun bookmarksAreAddedRenamedSwappedAndRemovedAndKeptForTheFile() {
        // New bookmarks are appended. The bookmark for page 2 is added first, so the list reads
        // [last, first].
        val outline = open()
        outline.setPageIndex(2)
        val last = outline.addBookmark()
        outline.setPageIndex(0)
        val first = outline.addBookmark()
        outline.renameBookmark(first, "Start")
        assertEquals(listOf(last, first), outline.bookmarkListViewModel.state.value.bookmarks)

        // A drag from the first row onto the second swaps them; a third bookmark shows that it is a swap, not a move.
        outline.setPageIndex(1)
        val middle = outline.addBookmark()
        // With [last, first, middle], swapping indexes 0 and 2 gives [middle, first, last]. A move
        // of index 0 to index 2 would instead give [first, middle, last].
        outline.moveBookmark(0, 2)
        assertEquals(listOf(middle, first, last), outline.bookmarkListViewModel.state.value.bookmarks)
        // After the removal the list is [first, last]; swapping indexes 0 and 1 returns it to
        // [last, first].
        outline.removeBookmark(middle)
        outline.moveBookmark(0, 1)
        assertEquals(listOf(last, first), outline.bookmarkListViewModel.state.value.bookmarks)

        // Each row shows the name, the page, the page's text and its thumbnail once loaded.
        val deadline = System.currentTimeMillis() + 5000
        // The loop gives up after 5 s. Idling lets posted thumbnail results reach the rows, and
        // the sleep lets background rendering progress. Two bookmarks are expected to give two
        // thumbnails.
        while (images(outline).size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(2, images(outline).size)
        // Page numbers are shown one-based, so page index 0 shows as "PAGE 1". The unnamed
        // bookmark shows "Bookmark". The list of texts is the failure message, to aid diagnosis.
        assertTrue(texts(outline).toString(), texts(outline).containsAll(listOf("Start", "PAGE 1", "alpha • ", "Bookmark", "PAGE 3", "gamma • ")))

        // Reopened, the file has the same bookmarks in the same order.
        val reopened = open()
        // The unrenamed bookmark comes back with a null name. The order [last, first] survives the
        // swaps and the removal.
        assertEquals(listOf(null to 2, "Start" to 0), reopened.bookmarkListViewModel.state.value.bookmarks.map { it.name to it.pageIndex })
        // The removal made on the reopened view is also written to the file, so a third open sees
        // only the page 0 bookmark.
        reopened.removeBookmark(reopened.bookmarkListViewModel.state.value.bookmarks[0])
        assertEquals(listOf(0), open().bookmarkListViewModel.state.value.bookmarks.map { it.pageIndex })
    }

    @Test
    fun whileEditingADragFromOneRowOntoAnotherSwapsThem() {
        val outline = open()
        // This adds one bookmark for each of pages 0, 1 and 2, in that order.
        val added = (0..2).map { outline.setPageIndex(it); outline.addBookmark() }
        // The search is depth first and returns the first view whose text or content description
        // equals the label, or null if there is none.
        fun labelled(view: View, label: String): View? = if ((view as? TextView)?.text == label || view.contentDescription == label) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { labelled(group.getChildAt(it), label) } }
        fun drag(from: String, to: String) {
            // One point below the top of each labelled view keeps the touch inside that row.
            val (start, end) = listOf(from, to).map { label ->
                IntArray(2).also { labelled(outline, label)!!.getLocationInWindow(it) }[1] + 1f
            }
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to start, MotionEvent.ACTION_MOVE to end, MotionEvent.ACTION_UP to end)) {
                // Down, move and up go through the root view at x = 10 with zero times and meta
                // state, as a real drag would.
                outline.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Rows must be laid out before their positions are measured.
        shadowOf(Looper.getMainLooper()).idle()
        // Not editing: a drag changes nothing.
        drag("PAGE 1", "PAGE 3")
        assertEquals(added, outline.bookmarkListViewModel.state.value.bookmarks)
        labelled(outline, "Edit")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        drag("PAGE 1", "PAGE 3")
        // Swapping the first and third of [p0, p1, p2] gives [p2, p1, p0], which is exactly the
        // reversed list.
        assertEquals(added.reversed(), outline.bookmarkListViewModel.state.value.bookmarks)
        // Each row's page label moved with its bookmark.
        assertEquals(listOf("PAGE 3", "PAGE 2", "PAGE 1"), texts(outline).filter { it.startsWith("PAGE") })
    }

    @Test
    fun theBarAddsThePageShownAndARowTapGoesToItsPageOrWhileEditingAsksForANewName() {
        val outline = open()
        fun labelled(view: View, label: String): View? = if ((view as? TextView)?.text == label || view.contentDescription == label) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { labelled(group.getChildAt(it), label) } }
        fun tap(label: String) {
            // The search climbs from the label to the first ancestor with a click listener.
            // first() throws if none has one.
            generateSequence(labelled(outline, label)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val tapped = mutableListOf<Int>()
        // Each tap is recorded by the page index of the tapped bookmark.
        outline.onBookmarkTapped = { tapped.add(it.pageIndex) }
        shadowOf(Looper.getMainLooper()).idle()
        outline.setPageIndex(1)
        tap("Add Bookmark")
        // The bar's add button takes the page set just before it, page index 1, which is then
        // shown as "PAGE 2".
        assertEquals(listOf(1), outline.bookmarkListViewModel.state.value.bookmarks.map { it.pageIndex })
        tap("PAGE 2")
        assertEquals(listOf(1), tapped)
        // While editing a tap asks for the new name instead, and the add button is gone.
        tap("Edit")
        tap("PAGE 2")
        assertEquals(listOf(1), tapped)
        assertTrue(labelled(outline, "Save")!!.isShown)
        // labelled() returns null here because no view with that label is left in the tree.
        assertEquals(null, labelled(outline, "Add Bookmark"))
    }

    @Test
    fun drawableProvidersAreDrawnOverBookmarkThumbnails() {
        val outline = open()
        val drawn = mutableListOf<Pair<Int, Int>>()
        outline.addDrawableProvider(object : PdfDrawableProvider() {
            // The drawable records the page it belongs to and the width of the canvas it is drawn
            // on, each time it is drawn.
            override fun getDrawablesForPage(context: Context, document: PdfDocument, pageIndex: Int) = listOf(object : PdfDrawable() {
                override fun draw(canvas: Canvas) { drawn.add(pageIndex to canvas.width) }
                override fun setAlpha(alpha: Int) {}
                override fun setColorFilter(colorFilter: ColorFilter?) {}
                // getOpacity is deprecated in Drawable but still abstract, so it must be
                // overridden.
                @Deprecated("") override fun getOpacity() = PixelFormat.OPAQUE
            })
        })
        // The providers reach the thumbnail renderer through the main thread.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // No page index is set, so the bookmark is expected on page 0, which the assertion below
        // relies on.
        outline.addBookmark()
        val deadline = System.currentTimeMillis() + 5000
        while (images(outline).isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Drawn for the bookmarked page onto its thumbnail.
        val thumbnail = (images(outline).single().drawable as BitmapDrawable).bitmap
        // Comparing sets ignores repeated draws. The drawable must have drawn for page 0 only, on
        // a canvas as wide as the thumbnail bitmap.
        assertEquals(setOf(0 to thumbnail.width), drawn.toSet())
    }

    @Test
    fun documentInfoShowsTitlePagesAndSize() {
        // Accessing the lazy file writes it first, then PDFBox stores the title in the document
        // information and saves over it before the view opens it.
        org.apache.pdfbox.Loader.loadPDF(file).use { pdf ->
            pdf.documentInformation.title = "Core Rules"
            pdf.save(file)
        }
        val outline = open()
        // Items from all groups are flattened into a map from label title to displayed value; a
        // duplicate title keeps its last value.
        val items = outline.documentInfoViewModel.readOnlyState.value.list.flatMap { it.items }
            .associate { it.labelTitle to it.getLabelValue(outline.context) }
        assertEquals("3", items["Number of Pages"])
        // The platform formatter produces the expected text, so the check holds for any locale
        // formatting.
        assertEquals(android.text.format.Formatter.formatFileSize(outline.context, file.length()), items["File Size"])
        shadowOf(Looper.getMainLooper()).idle()
        // The first commit's document info tab: group titles, item titles over their values.
        val shown = texts(outline)
        assertTrue(shown.toString(), shown.containsAll(listOf("Content", "Title", "Core Rules", "Size", "Number of Pages", "3")))
        // Without any author, producer or dates in the file, its Changes group is left out.
        assertTrue("Changes" !in shown)
    }

    @Test
    fun documentInfoShowsEmptyGroupsOnlyWhileEditingAndEditsGoToTheItems() {
        val outline = open()
        // Lists the view and all its descendants in preorder.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        // In preorder, the first EditText after the "Title" label is that item's field. The result
        // is null when the label is not shown.
        fun titleField() = views(outline).dropWhile { (it as? TextView)?.text != "Title" }.firstNotNullOfOrNull { it as? android.widget.EditText }
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing in the Content group has a value, so outside editing it is left out.
        assertEquals(null, titleField())
        // The tab's edit button enters editing mode: the group shows and its fields take input.
        outline.documentInfoViewModel.toggleEditingMode(outline.context)
        shadowOf(Looper.getMainLooper()).idle()
        // Text typed into the field must reach the view model's item, which is read back below.
        titleField()!!.apply { assertTrue(isEnabled) }.setText("Core Rules")
        val title = outline.documentInfoViewModel.readOnlyState.value.list.flatMap { it.items }.first { it.labelTitle == "Title" }
        assertEquals("Core Rules", title.getLabelValue(outline.context))
    }

    @Test
    fun embeddedFilesAreListedAndTapped() {
        // Writing to the lazy file first creates the three-page document, which this one-page PDF
        // then replaces.
        PDDocument().use { pdf ->
            pdf.addPage(PDPage())
            val spec = PDComplexFileSpecification().apply {
                file = "notes.txt"
                // A size of 5 matches the five bytes of "hello" and is shown as "Size: 5 B".
                embeddedFile = PDEmbeddedFile(pdf, "hello".byteInputStream()).apply { size = 5 }
            }
            pdf.documentCatalog.names = PDDocumentNameDictionary(pdf.documentCatalog).apply {
                embeddedFiles = PDEmbeddedFilesNameTreeNode().apply { names = mapOf("notes.txt" to spec) }
            }
            pdf.save(file)
        }
        val outline = open()
        val tapped = mutableListOf<String>()
        outline.onEmbeddedFileTapped = { tapped.add(it.fileName) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(outline).toString(), texts(outline).containsAll(listOf("notes.txt", "Size: 5 B")))
        fun row(view: View): View? = if (view is TextView && view.text == "notes.txt") view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { row(group.getChildAt(it)) } }
        // The click goes to the nearest ancestor of the name that has a click listener, as in a
        // real row tap.
        generateSequence(row(outline)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals(listOf("notes.txt"), tapped)
    }

    @Test
    fun outlineListsTitledElementsWithTheirPagesAndChildrenOfOpenOnes() {
        org.apache.pdfbox.Loader.loadPDF(file).use { pdf ->
            fun item(title: String?, page: Int) = PDOutlineItem().apply {
                // The title is set only when one is given, so the null case yields an untitled
                // item.
                if (title != null) this.title = title
                destination = PDPageFitDestination().apply { this.page = pdf.getPage(page) }
            }
            // Only "Rules" is opened, so its child is listed. "Appendix" stays closed and hides
            // "Hidden".
            val rules = item("Rules", 2).apply { addLast(item("Setup", 1)); openNode() }
            val appendix = item("Appendix", 0).apply { addLast(item("Hidden", 1)) }
            pdf.documentCatalog.documentOutline = PDDocumentOutline().apply {
                addLast(rules)
                // Untitled: left out.
                addLast(item(null, 0))
                addLast(appendix)
            }
            pdf.save(file)
        }
        val outline = open()
        val tapped = mutableListOf<Int>()
        // Destinations reach the view as GoToActions; the page index of each tapped element is
        // recorded.
        outline.onOutlineElementTapped = { tapped.add((it.action as GoToAction).pageIndex) }
        val rows = texts(outline)
        assertEquals(listOf("Rules  3", "Setup  2", "Appendix  1"), rows.take(3))
        assertTrue(rows.toString(), "Hidden  2" !in rows)
        fun row(view: View): View? = if (view is TextView && view.text == "Setup  2") view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { row(group.getChildAt(it)) } }
        // "Setup" points at page index 1, so the tap should record [1].
        row(outline)!!.performClick()
        assertEquals(listOf(1), tapped)
    }

    @Test
    fun annotationListIsRefusedWithoutALicence() {
        val state = open().annotationListViewModel.uiState.value
        // A non-null configuration shows the tab's view model was set up, and it still reports
        // annotations as unsupported.
        assertTrue(state.configuration != null && !state.areAnnotationsSupported)
    }
}
