/*
 * Composes the document viewer from two view model flows. The metadata decides between the viewer,
 * the dialog, or nothing. The load-failed flag shows the dialog while the metadata is neither
 * Loaded nor NotFound. The page, restore and dialog states are remembered per back stack entry and
 * handed to DocumentScreenLambda.
 */
package app.pdf.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.state.Loaded
import app.state.NotFound
import dialogs.ShareDialog
import com.melvoto.kt3.domainmodel.reference.model.AssetMetaData

/**
 * The viewer screen of one back stack entry: its [viewModel] reads the asset; once read,
 * [DocumentScreenLambda] shows it with the app's toolbar (title and back), opened at [pageIndex].
 */
fun DocumentViewerScreen(activity: ComponentActivity, viewModel: PublicationViewModel, pageIndex: Int, onBack: () -> Unit, modifier: Modifier = Modifier) {
    val restoreLastPage = remember { mutableStateOf(false) }
    // Seeded from pageIndex on the first composition only; later pageIndex values do not reset it.
    val pageState = remember { mutableIntStateOf(pageIndex) }
    val showDialog = remember { mutableStateOf(false) }
    val loadFailed = viewModel.assetLoadFailed.collectAsState().value
    val metadata = viewModel.assetMetadata.collectAsState().value
    val composer = currentComposer
    // Each state draws in its own group, so the slots of one do not shift those of the other.
    composer.startReplaceGroup(if (metadata is Loaded<*>) 1 else 2)
    // Before the metadata arrives, and while no failure is reported, no branch draws anything and
    // the screen stays empty.
    when (metadata) {
        is Loaded<*> -> {
            // Loaded is generic, and this screen requires its data to be the asset's metadata;
            // other data fails the cast.
            val data = metadata.data as AssetMetaData
            // The fixed key lets the runtime keep one lambda instance for this group across
            // recompositions.
            composableLambda(composer, 1_392_214_127, true, DocumentScreenLambda(
                // A document that fails to open shows the dialog; the toolbar's navigation button and
                // the dialog's button go back.
                activity, restoreLastPage, { showDialog.value = true }, pageState, pageIndex, modifier,
                PdfViewerModel(viewModel.screenTitle), onBack, showDialog,
            )).invoke(data, composer, 0)
        }
        // An asset not downloaded, or whose record could not be read, has nothing to show.
        NotFound -> ShareDialog(viewModel.screenTitle, onBack, null)
        else -> if (loadFailed) ShareDialog(viewModel.screenTitle, onBack, null)
    }
    composer.endReplaceGroup()
}
