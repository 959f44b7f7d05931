/*
 * Tests the inspector bindings that turn picks in property pickers into changes on the selected
 * annotations. Each change is reported as an undoable edit. Annotations live in an
 * `AnnotationHelper` store. Edits reach the test through the callback passed to
 * `AnnotationInspectorBindings` and are kept in `edits`. `undoAll` replays them backwards through
 * a `UndoExecutorRegistry`, which finds the executor for each edit, so every test can check both
 * the applied and the restored state.
 */
package com.pspdfkit.internal.views.inspector

import android.graphics.Color
import android.graphics.RectF
import android.util.SparseIntArray
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.Pair
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.annotations.AnnotationHelper
import com.pspdfkit.internal.undo.CompoundUndoExecutor
import com.pspdfkit.internal.undo.UndoExecutorRegistry
import com.pspdfkit.internal.undo.annotations.AnnotationPropertyUndoExecutor
import com.pspdfkit.internal.undo.annotations.AnnotationZIndexUndoExecutor
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.inspector.PropertyInspectorView
import com.pspdfkit.undo.edit.Edit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnotationInspectorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = AnnotationHelper()
    private val edits = mutableListOf<Edit>()
    /**
     * Property edits and z-index edits each have their own executor. The compound executor gets
     * the registry itself, so it can undo the edits it wraps through the other executors.
     */
    private val registry = UndoExecutorRegistry().apply {
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
        register(AnnotationPropertyUndoExecutor(store, SparseIntArray(), fragment, null))
        register(AnnotationZIndexUndoExecutor(store, SparseIntArray(), null))
        register(CompoundUndoExecutor(this))
    }

    /**
     * Every line goes on page 0 in creation order, so earlier lines come first in the page's
     * annotation list.
     */
    private fun line() = LineAnnotation(0, RectF(0f, 50f, 50f, 0f)).also { store.addAnnotationToPage(it) }

    /** Taps the choice with the given text in the picker with the given label. */
    private fun List<PropertyInspectorView>.pick(label: String, choice: String) {
        // A picker is identified by its first child's text being the label. `single` fails the
        // test if no picker, or more than one, matches. The choice is then found among the same
        // picker's children by its text.
        val picker = map { it.view as ViewGroup }.single { (it.getChildAt(0) as TextView).text == label }
        (0 until picker.childCount).map { picker.getChildAt(it) }.single { (it as TextView).text == choice }.performClick()
    }

    /**
     * Undoing newest first walks each property back through its earlier values to the original.
     */
    private fun undoAll() = edits.asReversed().forEach { registry.getExecutor(it).undo(it) }

    @Test
    fun pickedColourAndLineEndReachTheSelectedLinesAndAreUndone() {
        val (a, b) = List(2) { line() }
        a.color = Color.BLACK
        b.setLineEnds(LineEndType.CIRCLE, LineEndType.NONE)
        val views = AnnotationInspectorBindings(context, listOf(a, b), store) { edits += it }.createInspectorViews()

        // Both selected lines receive the pick, including `a`, which had been set to black.
        views.pick("Color", "#FF0000")
        // Only the end of each line is changed: `a` keeps its default NONE start and `b` keeps
        // CIRCLE.
        views.pick("Line end", "OPEN_ARROW")

        assertEquals(listOf(Color.RED, Color.RED), listOf(a.color, b.color))
        assertEquals(Pair(LineEndType.NONE, LineEndType.OPEN_ARROW), a.lineEnds)
        assertEquals(Pair(LineEndType.CIRCLE, LineEndType.OPEN_ARROW), b.lineEnds)
        // One edit per selected annotation per pick: 2 lines × 2 picks = 4.
        assertEquals(4, edits.size)
        undoAll()
        assertEquals(Color.BLACK, a.color)
        assertEquals(Pair(LineEndType.CIRCLE, LineEndType.NONE), b.lineEnds)
    }

    @Test
    fun opacityIsPercentAndLayerMoveIsUndone() {
        // Only `a` is selected, and it is the first of the three on the page.
        val (a, b, c) = List(3) { line() }
        val views = AnnotationInspectorBindings(context, listOf(a), store) { edits += it }.createInspectorViews()

        // The choice is a percentage: "25" becomes an alpha of 0.25.
        views.pick("Opacity", "25")
        views.pick("Layer", "MOVE_TO_FRONT")

        assertEquals(0.25f, a.alpha, 0f)
        // Moving to front puts `a` at the end of the page's list, after `b` and `c`.
        assertEquals(listOf(b, c, a), store.getAnnotations(0))
        undoAll()
        assertEquals(listOf(a, b, c), store.getAnnotations(0))
        // 1 is the alpha the line had before the opacity pick.
        assertEquals(1f, a.alpha, 0f)
    }
}
