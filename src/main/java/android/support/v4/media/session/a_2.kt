package android.support.v4.media.session

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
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
import app.ui.TopBarContent
import F.w0_2
import com.melvoto.kt3.R
import kotlinx.coroutines.launch

/** The reference root screen: the "show downloaded only" switch over the publications and kill teams. */
object a_2 {
    /**
     * Publication taps go to [onPublicationSelected], kill team taps to [onKillTeamSelected]; with no
     * [viewModel] given, the activity's [ReferenceViewModel] is used.
     */
    @JvmStatic
    fun f(
        changed: Int,
        modifier: Modifier?,
        composer: Z.n_2?,
        viewModel: ReferenceViewModel?,
        onPublicationSelected: (Any?) -> Unit,
        onKillTeamSelected: (Any?) -> Unit,
    ) {
        val vm = viewModel ?: ViewModelProvider(LocalContext.current as ComponentActivity)[ReferenceViewModel::class.java]
        // A list loaded for another language than the app's is loaded again.
        app.localization.syncReferenceLocale(vm, java.util.Locale.getDefault())
        val showDownloadedOnly = vm.showDownloadedOnlyFlow.collectAsState().value
        Column(modifier ?: Modifier) {
            val setShowOnly = { value: Boolean -> vm.viewModelScope.launch { SetShowOnlyCoroutine(vm, value).run() }; Unit }
            Row(Modifier.clickable { setShowOnly(!showDownloadedOnly) }) {
                Text(text = stringResource(R.string.show_downloaded_only))
                Switch(checked = showDownloadedOnly, onCheckedChange = setShowOnly)
            }
            val state = vm.uiState.value
            if (state is ReferenceListState.Loaded) {
                LazyColumn {
                    items(state.items.publications) { publication ->
                        Text(text = publication.name, modifier = Modifier.clickable { onPublicationSelected(publication) })
                        DownloadControl(vm, AssetEntityType.PUBLICATION, publication.id, publication.name, publication.downloadStatus)
                    }
                    items(state.items.killTeams) { killTeam ->
                        Text(text = killTeam.name, modifier = Modifier.clickable { onKillTeamSelected(killTeam) })
                        DownloadControl(vm, AssetEntityType.KILL_TEAM, killTeam.id, killTeam.name, killTeam.downloadStatus)
                    }
                }
            }
        }
    }

    /** A row's download control: shown until the entry is downloaded, a tap downloads it. */
    private fun DownloadControl(vm: ReferenceViewModel, type: AssetEntityType, id: String, name: String, status: Any?) {
        if (status != Downloaded) Text(text = stringResource(R.string.download_confirm), modifier = Modifier.clickable { vm.setEntityFlag(type, id, name, false) })
    }

    /**
     * The top bar: a back button when [onBack] is given, the [title], then the [TopBarContent] with
     * the [actions] slot, the overflow button and the menu of [menuItems], open while [menuExpanded];
     * the overflow button and the menu's dismiss report the new state to [onMenuExpandedChange].
     */
    @JvmStatic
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
            if (onBack != null) IconButton({ onBack() }) { Text(text = "\u2190") }
            Text(text = title)
            TopBarContent(actions ?: { _, _, _ -> }, onMenuExpandedChange ?: {}, menuExpanded, menuItems ?: { _, _, _ -> })
                .invoke(RowScopeInstance, composer, 0)
        }
    }

    /** The root content that app.nav.NavContentLambda kind 0 restarts; nothing in this build shows what it draws (the built root is AppRoot). */
    @JvmStatic
    fun b(locale: java.util.Locale, windowSizeClass: Y.b_2, unused: H7.c_2, navigator: app.nav.ScreenNavigator, viewModel: o5.d_2, composer: Z.n_2, changed: Int): Unit =
        throw UnsupportedOperationException("android.support.v4.media.session.a_2.b is not in this build")
}
