/*
 * Renders one page and checks the bitmap cache. A hit needs matching render options, removal is by
 * document uid and page index, and releasing the managed bitmap recycles it. Bitmaps go in under a
 * RenderOptions key built from the document, the page and a background color.
 */
package com.pspdfkit.internal.bitmaps

import android.graphics.Color
import android.net.Uri
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.rendering.options.RenderOptions
import com.pspdfkit.internal.utilities.bitmap.ManagedBitmap
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BitmapCacheTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun rendersPageOnceAndServesItOnlyForTheSameLook() {
        val context = RuntimeEnvironment.getApplication()
        // The writePdf helper creates one 100 by 100 page with the text "cached".
        val file = writePdf(folder.newFile("page.pdf"), PDRectangle(100f, 100f) to "cached")
        val document = PdfDocumentLoader.openDocument(context, Uri.fromFile(file))
        val options = RenderOptions(document, 0, Color.WHITE)
        // The page is rendered at 50 by 50 pixels and wrapped so that its release can be checked.
        val page = ManagedBitmap(document.renderPageToBitmap(context, 0, 50, 50))
        val cache = BitmapCache(1)

        cache.storeBitmap(options, page)

        assertSame(page.bitmap, cache.getBitmap(options))
        // Options that differ only in invertColors miss the cache, so the key includes how the
        // page looks.
        assertNull(cache.getBitmap(options.copy(invertColors = true)))
        // Removing by document uid and page 0 drops the entry stored under the original options.
        cache.removeBitmap(document.uid, 0)
        assertNull(cache.getBitmap(options))
        page.release()
        // Releasing the managed bitmap recycles the Android bitmap it holds.
        assertTrue(page.bitmap.isRecycled)
    }
}
