/*
 * Tests that a page view attached to an activity window renders its low-resolution image into the
 * shared low-res page cache. The test builds a one-page 200x200 pt document and puts a 300x300 px
 * page view into a set-up activity. It then builds render options that match what the page should
 * render and polls the cache under that key until a bitmap appears or 10 seconds pass. Finally it
 * checks the bitmap's width and two pixels.
 */
package com.pspdfkit.internal.views.page.subview

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.util.Size
import android.widget.FrameLayout
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.rendering.PageRenderConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.rendering.options.RenderOptions
import com.pspdfkit.internal.utilities.ConfigurationUtils
import com.pspdfkit.internal.views.page.PageView
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LowResSubviewTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun pageShownInAWindowRendersItsLowResolutionImageIntoTheCache() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConfigurationUtils.initialize(activity)
        val file = writePdf(folder.newFile(), PDRectangle(200f, 200f) to "page")
        val document = InternalDocument(NativeDocument.open(file, null))
        // The action resolver and the annotation click listener both return false.
        val page = PageView(activity, document, PdfConfiguration.Builder().build(), 0, { _, _ -> false }) { _, _, _, _, _ -> false }
        // The 300x300 px layout params fix the size that the cached image must have.
        activity.setContentView(FrameLayout(activity).apply { addView(page, FrameLayout.LayoutParams(300, 300)) })

        // The types that the page shows as views are left out of its renders.
        val options = RenderOptions.create(document.renderingOptions, 0, Size(300, 300), PageRenderConfiguration.Builder().build())
            .copy(excludedAnnotationTypes = page.state.rendererExcludedAnnotationTypes)
        // The cache is reached through a static accessor, not through the page.
        val cache = Modules.getBitmapCache().getLowResPageCache()
        // The deadline makes a render that never arrives fail at the null check rather than hang
        // the test.
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass drains the main looper, then sleeps 20 ms so that work outside the looper has
        // time to progress.
        while (cache.getBitmap(options) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The lookup only succeeds if every option, excluded types included, matches what the page
        // used.
        val image = cache.getBitmap(options)
        assertNotNull(image)
        // The width matches the 300 px given in both the layout params and the options.
        assertEquals(300, image!!.width)
        // The page as drawn: its top-left quarter black, white paper beside it.
        assertEquals(Color.BLACK, image.getPixel(1, 1))
        assertEquals(Color.WHITE, image.getPixel(298, 1))
    }
}
