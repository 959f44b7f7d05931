package app.pdf.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.documentviewer.nav.DocumentViewerNavArgs
import app.navigation.documentviewer.DocumentViewerDestination
import app.state.Loaded
import app.state.NotFound
import com.melvoto.kt3.R
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import com.melvoto.kt3.domainmodel.reference.model.AssetMetaData

/** Adds the document viewer under [parent]'s route (the top level when null). */
fun NavGraphBuilder.documentViewer(parent: KtNavigationDestination?, activity: ComponentActivity, onBack: () -> Unit) {
    val route = DocumentViewerDestination(DocumentViewerNavArgs("")).fullyQualifiedRoute(parent?.fullyQualifiedRoute())
    composable(route) { entry -> DocumentViewerScreen(activity, entry, onBack) }
}

/**
 * The viewer screen of one back stack entry: its [PublicationViewModel] (made from the entry's
 * arguments) reads the asset; once read, [DocumentScreenLambda] shows it with the app's toolbar.
 */
fun DocumentViewerScreen(activity: ComponentActivity, entry: NavBackStackEntry, onBack: () -> Unit) {
    val viewModel = remember(entry.id) {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        entry.arguments?.let { extras[DEFAULT_ARGS_KEY] = it }
        ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)["viewer:${entry.id}", PublicationViewModel::class]
    }
    val pageIndex = entry.arguments?.getInt("pageIndex") ?: 0
    val restoreLastPage = remember(entry.id) { mutableStateOf(false) }
    val pageState = remember(entry.id) { mutableIntStateOf(pageIndex) }
    val showShareDialog = remember(entry.id) { mutableStateOf(false) }
    val loadFailed = viewModel.assetLoadFailed.collectAsState().value
    val metadata = viewModel.assetMetadata.collectAsState().value
    val composer = currentComposer
    // Each state draws in its own group, so the slots of one do not shift those of the other.
    composer.startReplaceGroup(if (metadata is Loaded<*>) 1 else 2)
    when (metadata) {
        is Loaded<*> -> {
            val data = metadata.data as AssetMetaData
            val onShare = {
                showShareDialog.value = false
                val send = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, data.uri)
                activity.startActivity(Intent.createChooser(send, viewModel.screenTitle))
            }
            composableLambda(composer, 1_392_214_127, true, DocumentScreenLambda(
                activity, restoreLastPage, onBack, pageState, pageIndex, Modifier,
                PdfViewerModel(viewModel.screenTitle), onShare, showShareDialog,
            )).invoke(data, composer, 0)
        }
        NotFound -> Text(activity.getString(R.string.document_not_found))
        else -> if (loadFailed) Text(activity.getString(R.string.document_not_found))
    }
    composer.endReplaceGroup()
}
