/*
 * Runs the app end to end against a PdfHostServer over a folder. The folder holds a two-page core
 * rules file and one single-page file for each of seven Lantern Wardens kinds. The host's base URL
 * is set as a system property before the activity is built and cleared after the test. The test
 * downloads both entries, then types queries and reads the screen's lines to see which entries
 * match. Finally it opens a result at its page and comes back to find the query kept.
 */
package app.search

import android.widget.EditText
import com.melvoto.kt3.Launcher
import com.melvoto.kt3.MainActivity
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.views.document.DocumentView
import host.PdfHostServer
import java.io.File
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reference tab's search field, from the app's start with the two seeded entries downloaded from the host. */
@RunWith(RobolectricTestRunner::class)
class SearchFieldTest {
    private val hostFolder = File(RuntimeEnvironment.getApplication().dataDir, "host")
    private val host: PdfHostServer

    init {
        // The word overwatch appears only on the second page, index 1, which the opened viewer
        // must show later.
        writePdf(File(hostFolder, "pdf/en/core-rules.pdf").apply { parentFile!!.mkdirs() }, PDRectangle.A6 to "Cover", PDRectangle.A6 to "Overwatch and wardens")
        for (kind in listOf("datacard", "equipment", "factionRule", "firefightPloy", "operativeSelection", "strategicPloy", "supplementaryInformation"))
            writePdf(File(hostFolder, "pdf/en/lantern-wardens-$kind.pdf"), PDRectangle.A6 to "Lantern Wardens $kind")
        // Stored as kt3.pdfHost while the test instance is created, before any activity is built.
        host = PdfHostServer(hostFolder, 0).also { System.setProperty("kt3.pdfHost", it.baseUrl()) }
    }

    @After
    fun close() {
        // Closing the host and clearing the property keeps the next test from reaching this host.
        host.close()
        System.clearProperty("kt3.pdfHost")
    }

    /**
     * Launcher.screen's text split into lines and trimmed, so lines can be compared exactly.
     */
    private fun lines(activity: MainActivity): List<String> = Launcher.screen(activity).lines().map { it.trim() }

    @Test
    fun theFieldSearchesTheDownloadedDocumentsAndAResultOpensItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Launcher.settle(activity)
        Launcher.tap(activity, "SKIP")
        Launcher.tap(activity, "Download")
        // After the first tap one Download label remains. The second tap starts the other
        // download, after which none remain.
        Launcher.waitUntil(activity) { it.count { line -> line == "Download" } == 1 }
        Launcher.tap(activity, "Download")
        Launcher.waitUntil(activity) { "Download" !in it }

        // Types the word and waits until no spinner line shows. It then keeps only the lines
        // naming one of the two entries or the no-results text, as a set so that order and repeats
        // don't count.
        val found = { word: String ->
            Launcher.type(activity, word)
            Launcher.waitUntil(activity) { "(spinner)" !in it }
            lines(activity).filter { it == "Core Rules" || it == "Lantern Wardens" || it == "No results" }.toSet()
        }
        assertEquals(setOf("Core Rules"), found("overwatch"))
        assertEquals(setOf("Lantern Wardens"), found("datacard"))
        // Upper-case WARDENS matches both the core page's "wardens" and the Lantern Wardens files,
        // so matching ignores case.
        assertEquals(setOf("Core Rules", "Lantern Wardens"), found("WARDENS"))
        assertEquals(setOf("No results"), found("heliotrope"))
        // A cleared field shows the whole list again, without the results' text.
        assertEquals(setOf("Core Rules", "Lantern Wardens"), found(""))
        assertFalse(lines(activity).contains("Overwatch and wardens"))

        // The result opens its document in the viewer at the page the word is on.
        found("overwatch")
        Launcher.tap(activity, "Core Rules")
        assertTrue(lines(activity).contains("CORE RULES"))
        // Index 1 is the page holding "Overwatch and wardens".
        assertEquals(1, Launcher.find(activity.window.decorView, DocumentView::class.java).single().currentPage)
        // Back finds the field still holding the query, over its results.
        Launcher.tap(activity, "Back")
        // The single EditText still holds the query typed before the viewer opened.
        assertEquals("overwatch", Launcher.find(activity.window.decorView, EditText::class.java).single().text.toString())
        assertEquals(setOf("Core Rules"), lines(activity).filter { it == "Core Rules" || it == "Lantern Wardens" }.toSet())
    }
}
