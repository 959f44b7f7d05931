/*
 * Checks the property map behind an annotation: how setters report changes, how they track dirty
 * fields, and how one map's contents replace another's. Changes flow from annotation setters into
 * the map, which marks each changed key dirty and calls the listener. Suppressing notifications
 * and replacing properties change what gets marked and reported.
 */
package com.pspdfkit.internal.annotations.properties

import android.graphics.Color
import android.graphics.RectF
import com.pspdfkit.annotations.SquareAnnotation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnotationPropertyMapTest {
    private fun square() = SquareAnnotation(0, RectF(0f, 10f, 10f, 0f))

    @Test
    fun settersMarkOnlyRealChangesDirtyAndTellTheListener() {
        val annotation = square()
        val properties = annotation.internal.properties
        val changes = mutableListOf<Triple<Int, Any?, Any?>>()
        // The listener receives (annotation, key, new, old), and each call is stored as
        // Triple(key, old, new), so third holds the new value.
        annotation.internal.setPropertyChangeListener { _, key, new, old -> changes += Triple(key, old, new) }
        assertFalse(properties.isDirty())

        annotation.color = Color.RED
        // Setting the same color again is no change, so the listener still has one entry.
        annotation.color = Color.RED
        assertEquals(1, changes.size)
        assertEquals(Color.RED, changes[0].third)
        assertTrue(properties.isDirty())

        // While notifications are suppressed, the new alpha still reads back. The listener is not
        // called, and the dirty set stays at one entry, the earlier color.
        properties.setNotificationsSuppressed(true)
        annotation.alpha = 0.5f
        assertEquals(0.5f, annotation.alpha, 0f)
        assertEquals(1, changes.size)
        assertEquals(1, properties.getDirtyFields().size)
    }

    @Test
    fun replacingPropertiesCopiesValuesAndKeepsOrClearsDirtiness() {
        val source = square().apply { color = Color.BLUE; contents = "note" }
        val target = square().apply { color = Color.RED }
        // With false, the target takes every value from the copy, ends up equal to the source map
        // and is left clean.
        target.internal.properties.replaceProperties(AnnotationPropertyMap(source.internal.properties), false)
        assertEquals(Color.BLUE, target.color)
        assertEquals("note", target.contents)
        assertEquals(source.internal.properties, target.internal.properties)
        assertFalse(target.internal.properties.isDirty())

        // With true, the replaced fields count as dirty. A fresh square has color 0, which the
        // target then reads.
        target.internal.properties.replaceProperties(square().internal.properties, true)
        assertEquals(0, target.color)
        assertTrue(target.internal.properties.hasDirtyFields())
    }
}
