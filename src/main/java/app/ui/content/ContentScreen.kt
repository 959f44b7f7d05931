/*
 * Draws a kill team's screen from the categories state of TelbeNiaCategoriesViewModel. A back row,
 * the screen title and an overflow menu always show, and the category list appears only once the
 * state is Loaded. Each category maps through label to a string resource, and that one string
 * serves as both the row text and the viewer's screen title. EntryOverflow keeps its open and
 * confirm flags in remembered state and hands the confirm state to the remove action.
 */
package app.ui.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.documentviewer.nav.DocumentViewerNavArgs
import app.menu.TopBarOverflowContent
import app.state.Loaded
import app.telbenia.categories.TelbeNiaCategoriesViewModel
import category.DatacardAsset
import category.EquipmentAsset
import category.FactionRuleAsset
import category.FirefightPloyAsset
import category.KillTeamCategory
import category.OperativeSelectionAsset
import category.StrategicPloyAsset
import category.SupplementaryInformationAsset
import com.melvoto.kt3.R
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaCategories

/** A kill team's screen: its title over its document categories; a category opens its document. */
object ContentScreen {
    /**
     * With no [viewModel] given, the current navigation entry's [TelbeNiaCategoriesViewModel] (whose
     * arguments name the team) is used. A category tap hands [onDocumentSelected] the viewer's arguments.
     */
    @JvmStatic
    fun render(
        changed: Int,
        composer: Z.n_2?,
        modifier: Modifier?,
        viewModel: TelbeNiaCategoriesViewModel?,
        onBackClick: () -> Unit,
        onNavigateToRoot: () -> Unit,
        onDocumentSelected: (Any?) -> Unit,
    ) {
        // Without a view model passed in, LocalViewModelStoreOwner.current must be non-null, or
        // the !! throws.
        val vm = viewModel ?: ViewModelProvider(LocalViewModelStoreOwner.current!!)[TelbeNiaCategoriesViewModel::class.java]
        // The screen recomposes on every new categories state.
        val state = vm.categoriesState.collectAsState().value
        Column(modifier ?: Modifier) {
            Text(text = stringResource(R.string.navigate_back), modifier = Modifier.clickable(onClick = onBackClick))
            Text(text = vm.screenTitle)
            // Kind 1 picks the kill team's menu item. Each confirmed removal builds a new
            // MenuActionRunner of kind 2 over the view model, onNavigateToRoot and the confirm
            // state, and runs it straight away.
            EntryOverflow(1) { confirm -> app.menu.MenuActionRunner(2, vm, onNavigateToRoot, confirm)() }
            // Loading, failed or other states leave only the header rows on screen.
            if (state is Loaded<*>) {
                LazyColumn {
                    // Loaded data must be a TelbeNiaCategories, or this cast throws.
                    items((state.data as TelbeNiaCategories).categories) { category ->
                        val label = stringResource(label(category))
                        // The label is resolved once per row and reused for the tap, so the row
                        // text and the viewer's title always agree.
                        Text(text = label, modifier = Modifier.clickable {
                            // The viewer gets the category's assetId, and the tap passes
                            // DocumentViewerNavArgs through onDocumentSelected untyped.
                            onDocumentSelected(DocumentViewerNavArgs(category.assetId, screenTitle = label))
                        })
                    }
                }
            }
        }
    }

    /**
     * As an expression with no else, this when compiles only while these seven types cover every
     * KillTeamCategory, so a new kind needs a branch here.
     */
    internal fun label(category: KillTeamCategory): Int = when (category) {
        is DatacardAsset -> R.string.category_datacards
        is OperativeSelectionAsset -> R.string.category_operative_selection
        is FactionRuleAsset -> R.string.category_faction_rules
        is EquipmentAsset -> R.string.category_equipment
        is StrategicPloyAsset -> R.string.category_strategic_ploys
        is FirefightPloyAsset -> R.string.category_firefight_ploys
        is SupplementaryInformationAsset -> R.string.category_supplementary_information
    }
}

/**
 * An entry screen's overflow: "More options" opens the menu with the "remove download" item of [kind]
 * (0: a mission pack's, 1: a kill team's); the item asks to confirm, and confirming runs [onRemove]
 * with the confirmation's state.
 */
fun EntryOverflow(kind: Int, onRemove: (Z.a0_2<Boolean>) -> Unit) {
    // Remembered, so the menu's open flag survives recomposition; the menu starts closed.
    @Suppress("UNCHECKED_CAST")
    val expanded = remember { mutableStateOf(false) } as Z.a0_2<Boolean>
    // The confirmation flag, which stays false until the menu's item sets it.
    @Suppress("UNCHECKED_CAST")
    val confirm = remember { mutableStateOf(false) } as Z.a0_2<Boolean>
    // Each tap flips expanded, so a second tap closes the menu.
    Text(text = stringResource(R.string.more_options), modifier = Modifier.clickable { expanded.value = !expanded.value })
    // Receives expanded's current value, a dismiss lambda that clears it, and a
    // TopBarOverflowContent built over confirm, expanded and kind.
    V.j_2.a(expanded.value, { expanded.value = false }, null, 0L, null, null,
        h0.a_2(-1_107_541_340, TopBarOverflowContent(confirm, expanded, kind), true), currentComposer as Z.n_2, 0)
    // The confirmation prompt and the Remove row show only while confirm holds true.
    if (confirm.value) {
        Text(text = stringResource(R.string.menu_remove_download_confirm))
        // onRemove gets the confirm state itself, so the handler can clear it.
        Text(text = stringResource(R.string.menu_remove), modifier = Modifier.clickable { onRemove(confirm) })
    }
}
