/*
 * Checks the holder's lifecycle. The first value set sticks and later sets are ignored until
 * reset. After a reset a new value is accepted and delivered through the stream that observe
 * returns.
 */
package com.pspdfkit.internal.utilities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LazyObjectHolderTest {

    @Test
    fun keepsTheFirstValueUntilResetAndThenTakesANewOne() {
        val holder = LazyObjectHolder<String>()
        holder.set("first")
        holder.set("second")
        // The second set is ignored because a value is already held.
        assertEquals("first", holder.requireValue())

        holder.reset()
        assertFalse(holder.hasValue())
        // requireValue throws IllegalStateException on an empty holder rather than returning null.
        assertThrows(IllegalStateException::class.java) { holder.requireValue() }

        holder.set("third")
        assertEquals("third", holder.observe().blockingGet())
    }
}
