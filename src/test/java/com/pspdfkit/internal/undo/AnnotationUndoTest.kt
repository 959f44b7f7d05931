/*
 * Exercises the undo registry, which maps each Edit class to the executor that can undo or redo
 * it, over annotations held in one AnnotationHelper. The property and z-order executors act on
 * that helper. The compound executor is given the registry itself, so it can dispatch inner edits
 * to the other executors. Tests record edits, apply undo and redo, and then check the annotation
 * state, the fragment's change notifications, and the failures for edits that cannot be carried
 * out.
 */
package com.pspdfkit.internal.undo

import android.graphics.Color
import android.graphics.RectF
import android.util.SparseIntArray
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.internal.annotations.AnnotationHelper
import com.pspdfkit.internal.undo.annotations.AnnotationPropertyChangeListener
import com.pspdfkit.internal.undo.annotations.AnnotationPropertyUndoExecutor
import com.pspdfkit.internal.undo.annotations.AnnotationZIndexUndoExecutor
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.undo.edit.CompoundEdit
import com.pspdfkit.undo.edit.Edit
import com.pspdfkit.undo.edit.annotations.AnnotationPropertyEdit
import com.pspdfkit.undo.edit.annotations.AnnotationZIndexEdit
import com.pspdfkit.undo.exceptions.UndoEditFailedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnotationUndoTest {
    private val helper = AnnotationHelper()
    private val context = RuntimeEnvironment.getApplication()
    private val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
    /**
     * CompoundUndoExecutor receives the registry being built, so the inner edits of a compound
     * edit reach the executors registered here.
     */
    private val registry = UndoExecutorRegistry().apply {
        register(AnnotationPropertyUndoExecutor(helper, SparseIntArray(), fragment, null))
        register(AnnotationZIndexUndoExecutor(helper, SparseIntArray(), null))
        register(CompoundUndoExecutor(this))
    }

    /**
     * Each call adds a new square to the helper's page, so creation order is the starting z-order
     * on that page.
     */
    private fun square(page: Int = 0) = SquareAnnotation(page, RectF(10f, 50f, 40f, 20f)).also { helper.addAnnotationToPage(it) }

    /**
     * Looks up the executor by the edit's runtime class and applies it.
     */
    private fun <T : Edit> undo(edit: T) = registry.getExecutor(edit).undo(edit)
    private fun <T : Edit> redo(edit: T) = registry.getExecutor(edit).redo(edit)

    @Test
    fun recordedColourChangeIsUndoneAndRedoneAndTheFragmentIsTold() {
        val annotation = square()
        annotation.color = Color.RED
        val edits = mutableListOf<Edit>()
        // The listener gets the new value before the old one, while the edit takes old before new,
        // hence the swapped arguments.
        annotation.internal.setPropertyChangeListener(AnnotationPropertyChangeListener { a, key, new, old ->
            edits += AnnotationPropertyEdit(a.pageIndex, a.objectNumber, key, old, new)
        })
        val changed = mutableListOf<Any>()
        fragment.addAnnotationChangeListener { changed += it }

        // Only this change is recorded, because RED was set before the listener was attached.
        annotation.color = Color.BLUE
        assertEquals(1, edits.size)
        undo(edits[0])
        assertEquals(Color.RED, annotation.color)
        redo(edits[0])
        assertEquals(Color.BLUE, annotation.color)
        // The fragment is notified once for the undo and once for the redo, each time with the
        // annotation itself.
        assertEquals(listOf<Any>(annotation, annotation), changed)
    }

    @Test
    fun zOrderChangeIsUndoneAndRedone() {
        val (a, b, c) = List(3) { square() }
        // Moves the annotation at index 0 to index 2 on page 0; the edit built next describes the
        // same move.
        helper.moveAnnotation(0, 0, 2)
        val edit = AnnotationZIndexEdit(0, a.objectNumber, 0, 2)
        assertEquals(listOf(b, c, a), helper.getAnnotations(0))
        undo(edit)
        assertEquals(listOf(a, b, c), helper.getAnnotations(0))
        redo(edit)
        assertEquals(listOf(b, c, a), helper.getAnnotations(0))
    }

    @Test
    fun zOrderEditPastThePageOrForAMissingAnnotationCannotBeUndone() {
        val a = square()
        square()
        val executor = registry.getExecutor(AnnotationZIndexEdit::class.java)
        // With two annotations, index 1 is the last slot, so a target of 1 can be undone while 2
        // lies past the end of the page.
        assertTrue(executor.canUndo(AnnotationZIndexEdit(0, a.objectNumber, 0, 1)))
        assertFalse(executor.canUndo(AnnotationZIndexEdit(0, a.objectNumber, 0, 2)))
        // Page 1 holds no annotation with this object number, so the edit cannot be redone.
        assertFalse(executor.canRedo(AnnotationZIndexEdit(1, a.objectNumber, 0, 1)))
    }

    @Test
    fun compoundEditUndoesInReverseOrder() {
        val annotation = square()
        annotation.alpha = 0.25f
        // Two chained alpha edits, 1 to 0.5 and then 0.5 to 0.25; the annotation already holds the
        // final value.
        val first = AnnotationPropertyEdit(0, annotation.objectNumber, 2, 1f, 0.5f)
        val second = AnnotationPropertyEdit(0, annotation.objectNumber, 2, 0.5f, 0.25f)
        val compound = CompoundEdit(listOf(first, second))
        // Undo runs the inner edits last to first, ending at the first edit's old value of 1; redo
        // replays them first to last, ending at 0.25.
        undo(compound)
        assertEquals(1f, annotation.alpha, 0f)
        redo(compound)
        assertEquals(0.25f, annotation.alpha, 0f)
        // An empty compound edit has nothing to undo, so canUndo is false.
        assertFalse(registry.getExecutor(CompoundEdit(emptyList<Edit>())).canUndo(CompoundEdit(emptyList<Edit>())))
    }

    @Test
    fun undoOfAnEditWhoseAnnotationIsGoneFailsWithItsCause() {
        // No annotation with object number 99 is ever created, so the edit points at an annotation
        // that does not exist.
        val edit = AnnotationPropertyEdit(0, 99, 1, Color.RED, Color.BLUE)
        val executor = registry.getExecutor(edit)
        assertFalse(executor.canUndo(edit))
        val error = runCatching { executor.undo(edit) }.exceptionOrNull()
        assertTrue(error is UndoEditFailedException)
        // undo wraps the underlying IllegalStateException in an UndoEditFailedException and keeps
        // it as the cause.
        assertTrue(error!!.cause is IllegalStateException)
    }

    @Test
    fun editClassWithoutExecutorIsRejected() {
        val unknown = object : Edit() {}
        // An edit class with no registered executor makes getExecutor throw
        // IllegalArgumentException.
        assertTrue(runCatching { registry.getExecutor(unknown) }.exceptionOrNull() is IllegalArgumentException)
        // Looking up by class and looking up by instance return the very same executor object.
        assertSame(registry.getExecutor(AnnotationZIndexEdit::class.java), registry.getExecutor(AnnotationZIndexEdit(0, 1, 0, 0)))
    }
}
