package app.ui.page

import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.pdf.ui.DocumentViewerScreen
import app.pdf.ui.PublicationViewModel

/** The document viewer destination: the viewer screen for the current navigation entry's arguments. */
object PageScreen {
    @JvmStatic
    fun render(
        pageIndex: Int,
        onBackClick: () -> Unit,
        modifier: Modifier?,
        viewModel: PublicationViewModel?,
        onNavigateToRoot: (() -> Unit)?,
        composer: Z.n_2?,
        changed: Int,
    ) {
        DocumentViewerScreen(LocalContext.current as ComponentActivity, LocalViewModelStoreOwner.current as NavBackStackEntry, onBackClick)
    }
}
