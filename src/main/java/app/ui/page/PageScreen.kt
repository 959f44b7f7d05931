/*
 * Resolves the viewer's view model and passes it, together with the hosting activity and the start
 * page, to DocumentViewerScreen.
 */
package app.ui.page

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.pdf.ui.DocumentViewerScreen
import app.pdf.ui.PublicationViewModel

/** The document viewer destination: the document named by the entry's arguments, opened at [pageIndex]. */
object PageScreen {
    /** With no [viewModel] given, the current navigation entry's [PublicationViewModel] is used. */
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
        // Without a view model passed in, LocalViewModelStoreOwner.current must be non-null, or
        // the !! throws.
        val vm = viewModel ?: ViewModelProvider(LocalViewModelStoreOwner.current!!)[PublicationViewModel::class.java]
        // The composition's context must itself be a ComponentActivity; a context that only wraps
        // one fails this cast. pageIndex and onBackClick pass straight through, and a null
        // modifier becomes the bare Modifier.
        DocumentViewerScreen(LocalContext.current as ComponentActivity, vm, pageIndex, onBackClick, modifier ?: Modifier)
    }
}
