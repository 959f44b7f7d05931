/*
 * Builds the two composable bodies that the reference screen passes on as lambdas, each capturing
 * its parameters. The first puts a LazyColumn of the root items, padded only at the bottom, ahead
 * of the view model's dialog in the same composition. The second draws a divider, then passes
 * e0_2.c the current search state, a tinted background, fixed loading, empty and error lambdas,
 * and a results lambda. Because searchState.value is read inside the lambda, a change to it
 * recomposes the search content.
 */
package app.reference.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reference.dialog.PlatformEffectsDialog
import app.reference.list.referenceItems
import app.reference.model.ReferenceSearchState
import app.search.content.ReferenceSearchLambdas
import app.search.ui.ReferenceSearchResults
import app.ui.theme.AppColors
import app.ui.theme.Dimens
import com.melvoto.kt3.domainmodel.reference.model.RootReferenceItems
import com.google.android.gms.internal.play_billing.e0_2

/** Lazy list of the root reference items, followed by the view model's dialogs. */
internal fun referenceListContent(
    modifier: Modifier,
    searchState: MutableState<ReferenceSearchState>,
    viewModel: ReferenceViewModel,
    onDismiss: (Any?) -> Unit,
    contextOrCallback: (Any?) -> Unit,
): @Composable (RootReferenceItems) -> Unit = { data ->
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(top = 0.dp, bottom = Dimens.bottomPadding),
    ) {
        // Items must be added through this LazyListScope builder, which composes them only as they
        // come into view.
        referenceItems(data, viewModel, searchState, onDismiss, contextOrCallback)
    }
    PlatformEffectsDialog(viewModel)
}

/** Content of the search bar: a divider above the state-dependent search results. */
internal fun searchBarContent(
    modifier: Modifier,
    searchState: MutableState<ReferenceSearchState>,
    listState: LazyListState,
    context: Context,
    onDismiss: (Any?) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    HorizontalDivider(thickness = 3.dp, color = AppColors.divider)
    e0_2.c(
        searchState.value,
        modifier.background(AppColors.searchBackground),
        ReferenceSearchLambdas.loadingContent,
        ReferenceSearchLambdas.emptyContent,
        ReferenceSearchLambdas.errorContent,
        null,
    ) { results ->
        ReferenceSearchResults(results, listState, context, onDismiss)
    }
}
