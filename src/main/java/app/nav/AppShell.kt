package app.nav

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import app.pdf.ui.documentViewer
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination

/** The four-tab shell: the tabs' navigation host above the navigation bar (or rail). */
@Composable
fun AppShell(activity: Activity, windowSizeClass: WindowSizeClass) {
    val navigator = remember { ScreenNavigator(o2.B_2(activity), windowSizeClass) }
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth().weight(1f)) {
            NavHost(navigator.navController, navigator.tabRoute(navigator.topLevelRoutes.first())) {
                for (tab in navigator.topLevelRoutes) {
                    composable(navigator.tabRoute(tab)) { TabScreen(activity, tab) }
                }
                // The document viewer, opened from any tab by DocumentViewerDestination's route.
                (activity as? androidx.activity.ComponentActivity)?.let { documentViewer(null, it, navigator::onBackClick) }
            }
        }
        ShellBar(navigator)
    }
}

/** The navigation bar for the navigator's current destination. */
@Composable
fun ShellBar(navigator: ScreenNavigator) {
    val entry = navigator.navController.currentBackStackEntryAsState().value
    AppNavigationScaffold(navigator, navigator::navigateToTopLevel, entry?.destination, Modifier, navigator.windowSizeClass)
}

/** A tab's screen, headed by its title (the first tab: the reference list). */
@Composable
private fun TabScreen(activity: Activity, tab: TopLevelDestination) {
    Column(Modifier.fillMaxSize()) {
        Text(text = stringResource(tab.iconTextId))
        // The first tab holds the reference root screen, over the activity's reference view model.
        if (tab is FirstTopLevelDestination && activity is androidx.lifecycle.ViewModelStoreOwner) {
            val viewModel = androidx.lifecycle.ViewModelProvider(activity)[app.reference.ui.ReferenceViewModel::class.java]
            app.localization.syncReferenceLocale(viewModel, java.util.Locale.getDefault())
            android.support.v4.media.session.a_2.f(0, null, null, viewModel, {}, {})
        }
    }
}
