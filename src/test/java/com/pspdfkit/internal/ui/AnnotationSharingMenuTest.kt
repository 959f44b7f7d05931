/*
 * Checks PdfFragment.showAnnotationSharingMenu. For an annotation with an attached file it lists
 * the apps that can take a send intent, and a tap on one starts that app with the file's bytes.
 * For annotations with nothing to share it returns false. Apps are faked by registering resolve
 * info with the shadow package manager before the menu opens, and each test loads a new one-page
 * document into a new fragment.
 */
package com.pspdfkit.internal.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.RectF
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.pspdfkit.annotations.FileAnnotation
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.stamps.StampType
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.files.EmbeddedFile
import com.pspdfkit.document.writePdf
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.PdfFragment
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnotationSharingMenuTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun fragment(): PdfFragment {
        val file = writePdf(folder.newFile("page.pdf"), PDRectangle(200f, 300f) to "text")
        val fragment = PdfFragment(activity, PdfActivityConfiguration.Builder(activity).build(), object : DocumentListener {})
        fragment.load(Uri.fromFile(file))
        return fragment
    }

    /** An app that takes the intent. */
    private fun installApp(intent: Intent, packageName: String, label: String) {
        val info = ResolveInfo()
        // The activity name is built from the package, so org.example.mail gives
        // org.example.mail.Main, and nonLocalizedLabel is the text the menu shows.
        info.activityInfo = ActivityInfo().also { it.packageName = packageName; it.name = "$packageName.Main" }
        info.nonLocalizedLabel = label
        // The resolve info is registered for this one intent, so only a matching query finds the
        // app.
        shadowOf(activity.packageManager).addResolveInfoForIntent(intent, info)
    }

    @Test
    fun fileAnnotationIsSentToTheChosenApp() {
        // Mail is registered for ACTION_SEND with text/plain and appears in the menu below, so the
        // menu's lookup for notes.txt matches this intent.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        installApp(send, "org.example.mail", "Mail")
        // RectF takes left, top, right and bottom, with top above bottom as in PDF coordinates;
        // the file reports size 5, the length of hello, and its data block returns those bytes.
        val annotation = FileAnnotation(0, RectF(10f, 40f, 30f, 10f), EmbeddedFile("notes.txt", 5, null) { "hello".toByteArray() })

        assertTrue(fragment().showAnnotationSharingMenu(annotation))
        val menu = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Mail", menu.listView.adapter.getItem(0).toString())
        shadowOf(menu).clickOnItem(0)

        // The started intent names the chosen package, and its stream is a URI that the activity's
        // content resolver can open to read the file back.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("org.example.mail", sent.`package`)
        val stream = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("hello", activity.contentResolver.openInputStream(stream)!!.use { String(it.readBytes()) })
    }

    @Test
    fun annotationsWithNothingToShareShowNoMenu() {
        val fragment = fragment()
        // A stamp carries no file, and a file annotation with a null file has nothing to send, so
        // both calls return false and no menu is shown.
        assertFalse(fragment.showAnnotationSharingMenu(StampAnnotation(0, RectF(10f, 40f, 30f, 10f), StampType.fromName("Approved"))))
        assertFalse(fragment.showAnnotationSharingMenu(FileAnnotation(0, RectF(10f, 40f, 30f, 10f), null)))
    }
}
