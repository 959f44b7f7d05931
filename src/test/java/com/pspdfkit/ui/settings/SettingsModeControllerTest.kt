/*
 * Exercises SettingsModeController against a two-page PDF shown by the Compose DocumentView.
 * open() composes the viewer in a new activity and idles so its fragment exists. It then records
 * that fragment for the activity and builds a controller on it. Tests apply choices through
 * SettingsStateUpdater or update() and check the page manager class of the internal DocumentView,
 * the window flags, the shared preferences and the fragment configuration. Opening the same file
 * again checks that the choices were kept. openWithToolbar() instead reaches the settings through
 * the main toolbar, using Launcher taps.
 */
package com.pspdfkit.ui.settings

import android.net.Uri
import android.os.Looper
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.settings.ModeSelection
import app.settings.SettingsStateUpdater
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.theming.ThemeMode
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.views.document.manager.single_page.continuous.ContinuousSinglePageScroller
import com.pspdfkit.internal.views.document.manager.single_page.paginated.PaginatedSinglePageScroller
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.interactors.getDefaultDocumentManager
import com.pspdfkit.jetpack.compose.interactors.rememberDocumentState
import com.pspdfkit.jetpack.compose.views.DocumentView
import org.apache.pdfbox.pdmodel.common.PDRectangle
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import app.settings.AssetWebViewClient
import com.melvoto.kt3.Launcher
import com.pspdfkit.jetpack.compose.components.MainToolbar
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsModeControllerTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Maps each activity made by open() to its PdfFragment. getValue throws for an activity from
     * openWithToolbar(), which records nothing here.
     */
    private val settingsFragments = mutableMapOf<ComponentActivity, com.pspdfkit.ui.PdfFragment>()

    /**
     * Written once per test, so every open in that test shows the same file.
     */
    private val uri by lazy {
        Uri.fromFile(writePdf(folder.root.resolve("two.pdf"), PDRectangle(200f, 300f) to "one", PDRectangle(200f, 300f) to "two"))
    }

    /** Shows the document in the viewer and makes its settings mode. */
    private fun open(): Pair<SettingsModeController, ComponentActivity> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The state is assigned only during composition. Composition runs once the view is
        // attached and the looper has run, so the state is read only after idle().
        lateinit var state: DocumentState
        val view = ComposeView(activity)
        view.setContent {
            state = rememberDocumentState(uri, PdfActivityConfiguration.Builder(activity).build())
            DocumentView(state, Modifier, getDefaultDocumentManager())
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment must exist by this point; the !! fails the test if composition has not
        // created it.
        settingsFragments[activity] = state.fragment!!.requirePdfFragment()
        return SettingsModeController(activity, state.fragment!!.requirePdfFragment()) to activity
    }

    @Test
    fun chosenSettingsAreAppliedToTheOpenDocumentAndKept() {
        val (settings, activity) = open()
        // Before any choice is made, the options report horizontal scrolling.
        assertEquals(PageScrollDirection.HORIZONTAL, settings.viewModel.stateFlow.value.options.scrollDirection)

        // The vertical preset and "keep screen on" picked in the settings.
        SettingsStateUpdater(settings::update, settings.viewModel.stateFlow.value, 0).invoke(ModeSelection.VERTICAL)
        SettingsStateUpdater(settings::update, settings.viewModel.stateFlow.value, 1).invoke(true)

        val options = settings.viewModel.stateFlow.value.options
        assertEquals(PageScrollMode.CONTINUOUS, options.scrollMode)
        // Keeping the screen on is stored as a Long.MAX_VALUE timeout and shows in the window's
        // FLAG_KEEP_SCREEN_ON bit.
        assertEquals(Long.MAX_VALUE, options.screenTimeoutMillis)
        // The vertical preset gives continuous scrolling, handled by the continuous single page
        // scroller.
        assertTrue(documentManager(activity) is ContinuousSinglePageScroller)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        // The next time the document is shown, the kept settings apply again.
        val (reopened, activity2) = open()
        assertTrue(ModeSelection.VERTICAL.matches(reopened.viewModel.stateFlow.value.options))
        assertTrue(documentManager(activity2) is ContinuousSinglePageScroller)

        // Switching back to the horizontal preset replaces the page manager at once with the
        // paginated one.
        SettingsStateUpdater(reopened::update, reopened.viewModel.stateFlow.value, 0).invoke(ModeSelection.HORIZONTAL)
        assertTrue(documentManager(activity2) is PaginatedSinglePageScroller)

        // Snapping and smart guides turned off reach the preferences the drawing handlers read.
        SettingsStateUpdater(reopened::update, reopened.viewModel.stateFlow.value, 2).invoke(false)
        SettingsStateUpdater(reopened::update, reopened.viewModel.stateFlow.value, 3).invoke(false)
        // The preferences are read through the second activity; both share one application.
        val preferences = com.pspdfkit.preferences.PSPDFKitPreferences.get(activity2)
        assertTrue(!preferences.isMeasurementSnappingEnabled() && !preferences.isSmartGuidesEnabled())

        // The night theme shows the pages with inverted colours.
        reopened.update(reopened.viewModel.stateFlow.value.options.copy().apply { themeMode = ThemeMode.NIGHT })
        // The fragment recorded for the second activity by open() now has colour inversion turned
        // on.
        assertTrue(fragment(activity2).configuration.isInvertColors)
    }

    /** Shows the document under the viewer's main toolbar, as the app's viewer screen does. */
    private fun openWithToolbar(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent {
            val state = rememberDocumentState(uri, PdfActivityConfiguration.Builder(activity).build())
            Column {
                MainToolbar(documentState = state)
                DocumentView(state, Modifier, getDefaultDocumentManager())
            }
        }
        activity.setContentView(view)
        // Launcher.settle is called before the activity is returned, so the toolbar and viewer are
        // composed when the test starts tapping.
        Launcher.settle(activity)
        return activity
    }

    @Test
    fun settingsFromTheToolbarChangeTheOpenDocumentAndApplyWhenItIsOpenedAgain() {
        val activity = openWithToolbar()
        assertTrue(documentManager(activity) is PaginatedSinglePageScroller)

        assertTrue(Launcher.tap(activity, "Settings"))
        // The presets show their animation pages from the app's assets.
        val animation = views(activity.window.decorView).filterIsInstance<WebView>().first()
        val url = shadowOf(animation).lastLoadedUrl
        // The vertical single scroll preset with the light variant is the animation that first
        // shows up.
        assertTrue(url, url.endsWith("/assets/pspdfkit/settings-animations/vertical-single-scroll-light.html"))
        val client = shadowOf(animation).webViewClient as AssetWebViewClient
        // A minimal main-frame GET request with no headers, for the loaded URL.
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client answers the asset URL with the asset's content, whose body must contain
        // "<html>".
        assertTrue(client.shouldInterceptRequest(animation, request)!!.data.reader().readText().contains("<html>"))

        assertTrue(Launcher.tap(activity, "Vertical"))
        assertTrue(documentManager(activity) is ContinuousSinglePageScroller)
        // Tapped again, the settings item closes the settings.
        assertTrue(Launcher.tap(activity, "Settings"))
        // Closing the settings removes every WebView from the window.
        assertFalse(views(activity.window.decorView).any { it is WebView })

        // A new toolbar screen on the same file starts continuous, because the vertical choice was
        // kept.
        assertTrue(documentManager(openWithToolbar()) is ContinuousSinglePageScroller)
    }

    private fun views(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Works only for activities made by open().
     */
    private fun fragment(activity: ComponentActivity) = settingsFragments.getValue(activity)

    /**
     * Idling first lets pending layout changes apply. The search then returns the page manager of
     * the first internal DocumentView found depth first, and the !! fails if there is none.
     */
    private fun documentManager(activity: ComponentActivity): Any? {
        fun find(view: android.view.View): com.pspdfkit.internal.views.document.DocumentView? =
            view as? com.pspdfkit.internal.views.document.DocumentView
                ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idle()
        return find(activity.window.decorView)!!.pageManager
    }
}
