/*
 * Exercises TextToSpeechManager and SearchResultAdapter under Robolectric's shadows. The speech
 * tests start speaking, then call the shadow engine's init listener by hand with success or error.
 * The adapter test adds two results and reads the first row's page label and its highlighted
 * snippet.
 */
package com.pspdfkit.internal.text

import android.speech.tts.TextToSpeech
import android.text.style.BackgroundColorSpan
import android.widget.FrameLayout
import android.widget.TextView
import com.pspdfkit.R
import com.pspdfkit.datastructures.Range
import com.pspdfkit.document.search.SearchResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun speaksTheNormalizedText() {
        // Runs of whitespace, the newline included, collapse to single spaces before the text is
        // spoken.
        TextToSpeechManager.speak(context, "Move\n  and  shoot")
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

        // The shadow engine does not initialise by itself, so onInit is called here, and the
        // spoken text is checked only after this call.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)

        // lastSpokenText is polled for up to 5000 ms because the text can reach the engine after
        // onInit has returned.
        val deadline = System.currentTimeMillis() + 5000
        while (tts.lastSpokenText == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals("Move and shoot", tts.lastSpokenText)
        // stop is called on the shared manager so this test's engine does not carry over into the
        // next test.
        TextToSpeechManager.stop()
    }

    @Test
    fun toastsWhenTheSpeechEngineFails() {
        TextToSpeechManager.speak(context, "text")

        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.ERROR)

        // The toast is posted to the main looper, which is idled before the toast is read.
        ShadowLooper.idleMainLooper()
        assertEquals("Text to speech is not available.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchResultsAreListedByPageWithTheMatchHighlighted() {
        val adapter = SearchResultAdapter(FrameLayout(context), SearchResultAdapter.SearchColors(), R.layout.pspdf__search_item, false)
        fun result(page: Int, text: String) = SearchResult(null, page, Range(0, 4), SearchResult.TextSnippet(text, Range(4, 5)))

        // The page 3 result is added first, yet row 0 is the page 1 result: rows are ordered by
        // page, and labels count from 1, so index 1 shows Page 2.
        adapter.addResults(listOf(result(3, "the enemy"), result(1, "any ruler")))

        val row = adapter.getView(0, null, FrameLayout(context))
        assertEquals("Page 2", row.findViewById<TextView>(R.id.pspdf__search_item_page)!!.text.toString())
        val snippet = row.findViewById<TextView>(R.id.pspdf__search_item_snippet)!!.text as android.text.Spanned
        assertEquals("any ruler", snippet.toString())
        val span = snippet.getSpans(0, snippet.length, BackgroundColorSpan::class.java).single()
        // The highlight follows the snippet range, which starts at 4 and has length 5, so the span
        // runs from 4 to 9 and covers ruler.
        assertEquals(4 to 9, snippet.getSpanStart(span) to snippet.getSpanEnd(span))
    }
}
