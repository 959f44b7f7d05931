package app.pdf.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavDestination
import app.di.ViewModelKeys
import com.melvoto.kt3.Launcher
import com.melvoto.kt3.MainActivity
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.views.document.DocumentView
import dagger.hilt.EntryPoints
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodel.ActivityEntryPoint
import java.io.File

/** The viewer screen opens a downloaded asset in the SDK's document view under the app's toolbar. */
@RunWith(RobolectricTestRunner::class)
class DocumentViewerScreenTest {
    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun opensTheDownloadedAssetWithTitleAndKeepsThePageShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Launcher.settle(activity)
        Launcher.tap(activity, "SKIP")
        val component = (EntryPoints.get(activity, ActivityEntryPoint::class.java) as ViewModelKeys).dependencies
        writePdf(File(activity.filesDir, "asset_downloads").apply { mkdirs() }.resolve("core.pdf"),
            PDRectangle(200f, 300f) to "one", PDRectangle(200f, 300f) to "two")
        (component.savedStateController.get() as AppDatabaseImpl_Impl).openHelper.writableDatabase
            .execSQL("INSERT INTO asset_download VALUES ('d-core', 'core-rules', 1, 'core.pdf', 'doc-core')")

        val arguments = Bundle().apply { putString("assetId", "core-rules"); putString("screenTitleArg", "Core Rules"); putString("pageIndex", "0") }
        val entry = o2.k(NavDestination("document_viewer"), arguments)
        val view = ComposeView(activity).apply { setContent { DocumentViewerScreen(activity, entry) {} } }
        activity.setContentView(view)
        Launcher.settle(activity)

        assertTrue(find(view, TextView::class.java).any { it.text == "CORE RULES" })
        val documentView = find(view, DocumentView::class.java).single()
        assertEquals(0, documentView.currentPage)
        documentView.setPageIndex(1, false)
        Launcher.settle(activity)
        // The page shown is kept: the viewer built again opens on it.
        val reopened = find(view, DocumentView::class.java).single()
        assertEquals(1, reopened.currentPage)
    }
}
