/*
 * Holds the reference root screen, a row's download control and a generic top bar. The screen
 * takes its state from two activity-scoped view models: the reference view model supplies the list
 * and the downloaded-only flag, and the search view model supplies the query's results. A local
 * query state decides which of the two is drawn. Taps leave the screen only through the caller's
 * callbacks.
 */
package android.support.v4.media.session

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.reference.model.ReferenceListState
import asset.AssetEntityType
import download.Downloaded
import app.reference.ui.ReferenceViewModel
import app.reference.ui.SetShowOnlyCoroutine
import app.reference.ui.referenceListContent
import app.reference.ui.searchBarContent
import app.documentviewer.nav.DocumentViewerNavArgs
import app.search.preview.PublicationPreview
import app.search.preview.SearchPreview
import app.ui.DispatchAction
import search.SearchViewModel
import app.ui.TopBarContent
import F.w0_2
import com.melvoto.kt3.R
import kotlinx.coroutines.launch

/** The reference root screen: the search field and the "show downloaded only" switch over the publications and kill teams (or the search results). */
object a_2 {
    /**
     * Publication taps and search results go to [onPublicationSelected] (a result as the viewer's
     * arguments, at its page), kill team taps to [onKillTeamSelected]; with no [viewModel] given, the
     * activity's [ReferenceViewModel] is used. The search field's text goes to the activity's
     * [SearchViewModel]: while there is a query its results are shown instead of the list, and a
     * cleared field clears the search (DispatchAction kind 10).
     */
    @JvmStatic
    @Composable
    fun f(
        changed: Int,
        modifier: Modifier?,
        composer: Z.n_2?,
        viewModel: ReferenceViewModel?,
        onPublicationSelected: (Any?) -> Unit,
        onKillTeamSelected: (Any?) -> Unit,
    ) {
        // The context must be a ComponentActivity; every lookup through the same activity then
        // returns the same view model instances.
        val activity = LocalContext.current as ComponentActivity
        val vm = viewModel ?: ViewModelProvider(activity)[ReferenceViewModel::class.java]
        val searchViewModel = ViewModelProvider(activity)[SearchViewModel::class.java]
        // A list loaded for another language than the app's is loaded again.
        app.localization.syncReferenceLocale(vm, java.util.Locale.getDefault())
        // Collected as state, so a new flag value recomposes both the row and the switch.
        val showDownloadedOnly = vm.showDownloadedOnlyFlow.collectAsState().value
        // Seeded once from the search view model's current query, with no remember key; after that
        // the local state, not the view model, holds what the field shows.
        val query = remember { mutableStateOf(searchViewModel.query.value) }
        val resultsListState = rememberLazyListState()
        Column(modifier ?: Modifier) {
            // isBlank treats whitespace-only input like an empty field, so typing only spaces
            // never reaches onQueryChange; the query state is handed to DispatchAction instead of
            // being set here.
            BasicTextField(query.value, { text ->
                if (text.isBlank()) DispatchAction(10, searchViewModel, query)()
                else {
                    // Every non-blank keystroke updates both the local state, which picks results
                    // or list below, and the view model's query.
                    query.value = text
                    searchViewModel.onQueryChange(text)
                }
            }, singleLine = true)
            // Shared by the row tap and the switch so both launch the same coroutine in the view
            // model's scope; the trailing Unit makes the lambda return Unit rather than the Job,
            // matching Switch's callback type.
            val setShowOnly = { value: Boolean -> vm.viewModelScope.launch { SetShowOnlyCoroutine(vm, value).run() }; Unit }
            // A tap anywhere on the row toggles the collected value, e.g. false becomes true.
            Row(Modifier.clickable { setShowOnly(!showDownloadedOnly) }) {
                Text(text = stringResource(R.string.show_downloaded_only))
                Switch(checked = showDownloadedOnly, onCheckedChange = setShowOnly)
            }
            val state = vm.uiState.value
            // The local query picks the branch: any non-blank text shows the search results even
            // while the list is loaded.
            if (query.value.isNotBlank()) {
                searchBarContent(Modifier, searchViewModel.searchState, resultsListState, activity) { result ->
                    val preview = result as SearchPreview
                    // Results that are not publication previews pass a null publication id; the
                    // page index lets the viewer open at the match.
                    onPublicationSelected(DocumentViewerNavArgs(preview.assetId, preview.pageIndex, preview.name, (preview as? PublicationPreview)?.publicationId))
                }(this)
            } else if (state is ReferenceListState.Loaded) {
                // referenceListContent builds a function that is then applied to the loaded items.
                referenceListContent(Modifier, searchViewModel.searchState, vm, onPublicationSelected, onKillTeamSelected)(state.items)
            }
        }
    }

    /** A row's download control: shown until the entry is downloaded, a tap downloads it. */
    @Composable
    fun DownloadControl(vm: ReferenceViewModel, type: AssetEntityType, id: String, name: String, status: Any?) {
        // Any status value other than Downloaded, null included, shows the control; the tap passes
        // false to setEntityFlag, as DownloadActions.download does when it starts a download.
        if (status != Downloaded) Text(text = stringResource(R.string.download_confirm), modifier = Modifier.clickable { vm.setEntityFlag(type, id, name, false) })
    }

    /**
     * The top bar: a back button when [onBack] is given, the [title], then the [TopBarContent] with
     * the [actions] slot, the overflow button and the menu of [menuItems], open while [menuExpanded];
     * the overflow button and the menu's dismiss report the new state to [onMenuExpandedChange].
     */
    @JvmStatic
    @Composable
    fun i(
        title: String,
        onBack: (() -> Any?)?,
        menuExpanded: Boolean,
        actions: Function3<w0_2, Z.n_2, Int, Unit>?,
        onMenuExpandedChange: ((Boolean) -> Unit)?,
        menuItems: Function3<w0_2, Z.n_2, Int, Unit>?,
        composer: Z.n_2,
        changed: Int,
        defaults: Int,
    ) {
        Row {
            // The back button appears only for a non-null onBack, and its return value is ignored.
            if (onBack != null) IconButton({ onBack() }) { Text(text = "\u2190") }
            Text(text = title)
            // Missing slots fall back to empty content and a no-op callback, so TopBarContent
            // always gets non-null arguments; the row's scope is cast to w0_2 for the invoke.
            TopBarContent(actions ?: { _, _, _ -> }, onMenuExpandedChange ?: {}, menuExpanded, menuItems ?: { _, _, _ -> })
                .invoke(this as w0_2, composer, 0)
        }
    }

    /** The root content that app.nav.NavContentLambda kind 0 restarts; nothing in this build shows what it draws (the built root is AppRoot). */
    @JvmStatic
    fun b(locale: java.util.Locale, windowSizeClass: Y.b_2, unused: H7.c_2, navigator: app.nav.ScreenNavigator, viewModel: o5.d_2, composer: Z.n_2, changed: Int): Unit =
        throw UnsupportedOperationException("android.support.v4.media.session.a_2.b is not in this build")
}
