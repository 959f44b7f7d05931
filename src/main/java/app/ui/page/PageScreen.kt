package app.ui.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.pdf.ui.PublicationViewModel
import com.melvoto.kt3.R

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
        val vm = viewModel ?: ViewModelProvider(LocalViewModelStoreOwner.current!!)[PublicationViewModel::class.java]
        Column(modifier ?: Modifier) {
            Text(text = stringResource(R.string.navigate_back), modifier = Modifier.clickable(onClick = onBackClick))
            Text(text = vm.screenTitle)
        }
    }
}
