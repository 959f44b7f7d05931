/*
 * Shows that an annotation's handle to the engine object is cached and can be evicted. Reading it
 * twice gives the same object. After HOLDER_CACHE_SIZE more annotations are added to the same
 * AnnotationHelper, the first annotation's handle is fetched again as a new object with the same
 * identifier.
 */
package com.pspdfkit.internal.annotations

import android.graphics.RectF
import com.pspdfkit.annotations.SquareAnnotation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnotationHolderCacheTest {
    @Test
    fun handleDroppedFromTheCacheIsAskedOfTheEngineAgain() {
        val store = AnnotationHelper()
        // RectF takes left, top, right, bottom, with top above bottom in page coordinates, so this
        // is a 10 x 10 box.
        val first = SquareAnnotation(0, RectF(0f, 10f, 10f, 0f)).also { store.addAnnotationToPage(it) }
        val cached = first.internal.nativeAnnotation
        // While the handle is cached, a second read returns the very same object.
        assertSame(cached, first.internal.nativeAnnotation)

        // One more annotation than the cache holds pushes out the least recently used handle: the first one.
        repeat(AnnotationHelper.HOLDER_CACHE_SIZE) { store.addAnnotationToPage(SquareAnnotation(0, RectF(0f, 10f, 10f, 0f))) }

        val fetched = first.internal.nativeAnnotation
        // A different object with an equal identifier shows that the handle was looked up again,
        // not that a new annotation was made.
        assertNotSame(cached, fetched)
        assertEquals(cached.identifier, fetched.identifier)
    }
}
