/*
 * Opens the main activity past its start screen, writes a three-page PDF into the download folder
 * and records it in the database. It then hosts a fresh NavHost whose only added destination is
 * the page destination under the reference root. Navigating to a viewer route for page index 2
 * must leave exactly one document view in the composed tree, showing that page. The file and the
 * row have to exist before navigating, so the viewer has a downloaded asset to open.
 */
package app.navigation.pages

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import app.di.ViewModelKeys
import app.documentviewer.nav.DocumentViewerNavArgs
import app.navigation.documentviewer.DocumentViewerDestination
import com.melvoto.kt3.Launcher
import com.melvoto.kt3.MainActivity
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.views.document.DocumentView
import dagger.hilt.EntryPoints
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reference.ReferenceRootDestination
import viewmodel.ActivityEntryPoint
import java.io.File

/** The page destination (its page index typed as an int) opens the viewer on the page asked for. */
@RunWith(RobolectricTestRunner::class)
class PageNavigationTest {
    /**
     * Depth-first walk that collects every DocumentView, the root included. The assertion below
     * needs exactly one of them.
     */
    private fun documentViews(root: View): List<DocumentView> =
        (if (root is DocumentView) listOf(root) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { documentViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun openingThroughThePageRouteShowsTheRequestedPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Launcher.settle(activity)
        Launcher.tap(activity, "SKIP")
        val component = (EntryPoints.get(activity, ActivityEntryPoint::class.java) as ViewModelKeys).dependencies
        // Three pages make index 2, the third page zero-based, a valid target. The row inserted
        // next ties asset id core-rules, which the navigation args name, to this core.pdf.
        writePdf(File(activity.filesDir, "asset_downloads").apply { mkdirs() }.resolve("core.pdf"),
            PDRectangle(200f, 300f) to "one", PDRectangle(200f, 300f) to "two", PDRectangle(200f, 300f) to "three")
        (component.savedStateController.get() as AppDatabaseImpl_Impl).openHelper.writableDatabase
            .execSQL("INSERT INTO asset_download VALUES ('d-core', 'core-rules', 1, 'core.pdf', 'doc-core')")

        val navController = o2.B_2(activity)
        val root = ReferenceRootDestination
        val view = ComposeView(activity).apply {
            setContent {
                NavHost(navController, "start") {
                    composable("start") {}
                    // Adds the page destination under ReferenceRootDestination beside the start
                    // placeholder. The route navigated to below is built from the same root, so it
                    // matches this entry.
                    PageNavigation.addPageDestination(this as o2.z_2, {}, null, root)
                }
            }
        }
        // Attaching the ComposeView lets its content compose, and the NavHost then sets up the
        // graph that the navigate call needs.
        activity.setContentView(view)
        // The route carries core-rules, the title and page index 2. The non-null assertion fails
        // the test if no route is built for this root.
        navController.navigate(DocumentViewerDestination(DocumentViewerNavArgs("core-rules", screenTitle = "Core Rules", pageIndex = 2)).createNavigationRoute(root)!!)
        Launcher.settle(activity)

        // Index 2 is the last of the three pages written above.
        assertEquals(2, documentViews(view).single().currentPage)
    }
}
