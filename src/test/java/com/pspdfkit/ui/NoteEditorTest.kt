/*
 * Robolectric tests of the note editor opened from a PdfFragment. Each test loads a one-page
 * 400x600 pt PDF into a fragment, adds one note to it, and opens the editor dialog. It then drains
 * the main looper and finds widgets by walking the dialog's decor view tree. One test adds a reply
 * and reopens the editor to see it listed; the others check the refusal to open, teardown without
 * a document, the status bar colour and the style box toggle.
 */
package com.pspdfkit.ui

import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.pspdfkit.R
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.annotations.editors.NoteEditorDialogFragment
import com.pspdfkit.internal.annotations.note.NoteEditorView
import com.pspdfkit.listeners.DocumentListener
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
class NoteEditorTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * JUnit makes a new test instance per test, so each test gets its own created and resumed
     * FragmentActivity.
     */
    private val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()

    /** A fragment whose page holds one note. */
    private fun fragmentWithNote(): Pair<PdfFragment, NoteAnnotation> {
        val file = writePdf(folder.newFile("page.pdf"), PDRectangle(400f, 600f) to "text")
        val fragment = PdfFragment(activity, PdfActivityConfiguration.Builder(activity).build(), object : DocumentListener {})
        // The next lines read `fragment.document` right away, so loading has to leave the document
        // available synchronously.
        fragment.load(Uri.fromFile(file))
        val note = NoteAnnotation(0, RectF(10f, 40f, 40f, 10f), "Check the rules", "Comment")
        // The note goes on page 0, after loading.
        fragment.document.annotationProvider.addAnnotationToPage(note)
        return fragment to note
    }

    /**
     * Lists the view itself first, then all its descendants in pre-order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun licenceRefusesTheNoteEditor() {
        val (fragment, note) = fragmentWithNote()
        // Unlike `showNoteEditor` in the other tests, `openNoteEditor` here leaves no editor
        // fragment under the fragment's tag.
        fragment.openNoteEditor(note)
        assertNull(activity.supportFragmentManager.findFragmentByTag("com.pspdfkit.ui.PdfFragment.NOTE_EDITOR"))
    }

    @Test
    fun anEditorWithoutADocumentIsDestroyedQuietly() {
        // The editor is added and removed with `commitNow` without any document ever set; the test
        // passes if neither commit throws and the tag is gone.
        val editor = NoteEditorDialogFragment()
        activity.supportFragmentManager.beginTransaction().add(editor, "editor").commitNow()
        activity.supportFragmentManager.beginTransaction().remove(editor).commitNow()
        assertNull(activity.supportFragmentManager.findFragmentByTag("editor"))
    }

    @Test
    fun noteGetsAReplyThroughTheEditor() {
        val (fragment, note) = fragmentWithNote()
        val editor = fragment.showNoteEditor(note)
        // Lets the dialog show and build its views before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = editor.dialog!!
        val screen = dialog.window!!.decorView
        // After the click, the fields are the note's text followed by an empty reply field, in
        // view order.
        views(screen).filterIsInstance<TextView>().first { it.text == "Add reply" }.performClick()
        val fields = views(screen).filterIsInstance<EditText>()
        assertEquals(listOf("Check the rules", ""), fields.map { it.text.toString() })
        fields.last().setText("Agreed")
        // The toolbar's back finishes the editor and saves.
        views(screen).filterIsInstance<ImageButton>().first().performClick()

        // `single` fails on zero or on several other notes, so saving must add exactly one reply.
        val reply = fragment.document.annotationProvider.getAnnotations(0).filterIsInstance<NoteAnnotation>().single { it !== note }
        // Checks identity: the reply points at the very note object that was edited.
        assertSame(note, reply.inReplyTo)
        assertEquals("Agreed", reply.contents)
        assertFalse(dialog.isShowing)
        // Opened again, the editor lists the note and its saved reply.
        val reopened = fragment.showNoteEditor(note).dialog!!.window!!.decorView
        // The decor view was taken before idling; its fields are read only after the looper has
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Check the rules", "Agreed"), views(reopened).filterIsInstance<EditText>().map { it.text.toString() })
    }

    @Test
    fun editorTakesTheNoteColor() {
        val (fragment, note) = fragmentWithNote()
        // The Kotlin literal is a Long above Int range, and `toInt` keeps its low 32 bits as an
        // opaque ARGB colour. The colour is set before the editor opens.
        note.color = 0xFFFFEB3B.toInt()
        val dialog = fragment.showNoteEditor(note).dialog!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(note.color, dialog.window!!.statusBarColor)
    }

    @Test
    fun styleBoxHeaderOpensAndClosesTheDetails() {
        val (fragment, note) = fragmentWithNote()
        val screen = fragment.showNoteEditor(note).dialog!!.window!!.decorView
        shadowOf(Looper.getMainLooper()).idle()
        // `single` fails unless exactly one NoteEditorView is in the dialog.
        views(screen).filterIsInstance<NoteEditorView>().single().setStyleBoxDisplayed(true)
        val header = screen.findViewById<View>(R.id.pspdf__note_item_style_box_header)!!
        val details = screen.findViewById<View>(R.id.pspdf__note_item_style_box_detail_view_root)!!
        // The details start closed: the first click shows them and the second hides them again.
        header.performClick()
        assertEquals(View.VISIBLE, details.visibility)
        header.performClick()
        assertEquals(View.GONE, details.visibility)
    }
}
