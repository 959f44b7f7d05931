/*
 * Returns a composable whose body is picked by caseIndex, which casts payload and extra (and in
 * one case the lambda's argument) to the types that branch expects. Indexes 0 and 2 draw a switch
 * row from a boolean state, 1 draws a season item, 3 a sized card, 4 sets the activity's
 * orientation and draws the root content, and any other index draws settings rows. Handlers are
 * built inside remember keyed on their inputs, so one instance survives recomposition until a key
 * changes. A payload or extra of another type throws when cast or used.
 */
package app.assets.ui

import android.content.pm.ActivityInfo
import android.support.v4.media.session.AppRoot
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import com.melvoto.kt3.MainActivity
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import app.bookmarks.ui.BookmarkItemContent
import app.bookmarks.ui.BookmarkItemDimensions
import app.missions.model.ZensaLiaSeason
import o2.B_2 as FlowNavController
import app.reference.ui.ReferenceViewModel
import app.settings.OrientationSelector
import app.settings.SettingsDivider
import app.settings.SettingsState
import app.settings.SettingsStateUpdater
import app.lambdas.DispatchFunction
import app.lambdas.LambdaDispatcher
import app.limits.LocaleUtils
import app.ui.cards.ItemCard
import app.ui.common.CommonComposables
import app.ui.components.ItemContentLambdaHelpers
import java.util.Locale

/**
 * Composable content shared by several items; [caseIndex] selects the content
 * that [payload] and [extra] belong to.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
internal fun itemContentLambda(
    caseIndex: Int,
    payload: Any,
    extra: Any
): @Composable (Any) -> Unit = { scope ->
    when (caseIndex) {
        0 -> {
            // Reading value inside the composable subscribes this content to the state, so a
            // change recomposes the row with the new checked value.
            val checked = (extra as State<Boolean>).value
            val viewModel = payload as AssetViewModel
            // Keyed on the view model, so the same handler is kept until a different view model is
            // passed.
            val onToggle = remember(viewModel) { DispatchFunction(3, viewModel) }
            ItemContentLambdaHelpers.switchRow(checked, onToggle)
        }
        1 -> {
            val toggleSeason = payload as ZensaLiaSeason
            val toggleName = toggleSeason.name
            val toggleContext = LocalContext.current
            val toggleIconRes = LocaleUtils.resolveDrawable(
                toggleContext,
                toggleSeason.iconName,
                "drawable"
            )
            val toggleSeasons = extra as MutableState<List<*>>
            // The season counts as active when its id is in the shared list: with a list of [2,
            // 5], a season with id 5 is active and one with id 3 is not.
            val toggleActive = toggleSeasons.value.contains(toggleSeason.id)
            // Keyed on both the list state and the season, so each season row keeps its own
            // handler and gets a new one if its season changes.
            val toggleOnClick = remember(toggleSeasons, toggleSeason) { LambdaDispatcher(3, toggleSeason, toggleSeasons) }
            CommonComposables.drawSeasonItem(toggleName, toggleIconRes, toggleActive, toggleOnClick)
        }
        2 -> {
            val checked = (extra as State<Boolean>).value
            val referenceViewModel = payload as ReferenceViewModel
            // Mirrors index 0, with the reference view model as the handler's target.
            val onToggle = remember(referenceViewModel) { DispatchFunction(10, referenceViewModel) }
            ItemContentLambdaHelpers.switchRow(checked, onToggle)
        }
        3 -> {
            val bookmarkItemDimensions = payload as BookmarkItemDimensions
            val state = extra as MutableState<*>
            // Modifiers apply in order, so the end padding is taken from inside the fixed size
            // rather than added to it, and the shadow follows the padded area.
            ItemCard(
                modifier = Modifier
                    .size(bookmarkItemDimensions.width, bookmarkItemDimensions.height)
                    .padding(end = bookmarkItemDimensions.endPadding)
                    .shadow(bookmarkItemDimensions.elevation)
            ) {
                BookmarkItemContent(state)
            }
        }
        4 -> {
            val launchFlowNavController = scope as FlowNavController
            val mainActivity = payload as MainActivity
            val logScreenViewEventUseCase = mainActivity.logScreenViewEventUseCase
            // Recomputed from the activity's current window, so a resize or rotation can yield a
            // new class.
            val windowSizeClass = calculateWindowSizeClass(mainActivity)
            // Compact windows are locked to portrait, others follow the sensor
            val orientation = if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact ||
                windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact
            ) {
                // A 400 by 800 dp window has a compact width and lands here, while a 700 by 900 dp
                // window has neither dimension compact and goes to the other branch.
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            // Set during composition, so it is applied again each time this branch recomposes.
            mainActivity.requestedOrientation = orientation
            AppRoot.Content(
                extra as Locale,
                windowSizeClass,
                logScreenViewEventUseCase,
                null,
                launchFlowNavController
            )
        }
        else -> {
            val settingsState = payload as SettingsState
            // The selector and divider appear only when PRESETS is among the visible items;
            // otherwise this branch draws nothing.
            if (settingsState.options.visibleItems.contains(SettingsMenuItemType.PRESETS)) {
                val onUpdate = extra as (Any?) -> Unit
                // Rebuilt only when the callback or the settings state changes.
                val onSelect = remember(onUpdate, settingsState) { SettingsStateUpdater(onUpdate, settingsState, 0) }
                OrientationSelector(
                    settingsState,
                    onSelect
                )
                SettingsDivider()
            }
        }
    }
}
