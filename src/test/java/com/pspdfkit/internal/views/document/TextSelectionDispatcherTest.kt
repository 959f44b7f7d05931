package com.pspdfkit.internal.views.document

import com.pspdfkit.datastructures.TextSelection
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionChangeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextSelectionDispatcherTest {
    private class Listener(val allow: Boolean, val seen: MutableList<String>) : OnTextSelectionChangeListener {
        override fun onBeforeTextSelectionChange(a: TextSelection?, b: TextSelection?) = allow.also { seen += "before $allow" }
        override fun onAfterTextSelectionChange(a: TextSelection?, b: TextSelection?) { seen += "after ${a?.pageIndex}" }
    }

    @Test
    fun aListenerCanVetoASelectionChangeAndTheRestAreNotAsked() {
        val seen = mutableListOf<String>()
        val dispatcher = TextSelectionDispatcher()
        dispatcher.addOnTextSelectionChangeListener(Listener(false, seen))
        dispatcher.addOnTextSelectionChangeListener(Listener(true, seen))

        assertFalse(dispatcher.dispatchBeforeTextSelectionChange(null, TextSelection(2)))
        dispatcher.dispatchAfterTextSelectionChange(TextSelection(2), null)

        assertEquals(listOf("before false", "after 2", "after 2"), seen)
    }
}
