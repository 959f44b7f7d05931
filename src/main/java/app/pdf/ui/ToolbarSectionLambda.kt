/*
 * Provides three composable pieces chosen by caseIndex: the PDF viewer's main toolbar with a
 * custom colour scheme, a row of single-choice segmented buttons, and a lazy list of results. The
 * constructor values mean different things in each branch and are cast where used. Case 0 takes a
 * document state, a viewer model and a click function; case 1 takes labels, a selection callback
 * and the selected index; the fallback takes a list state, a Context and a result click callback.
 * Cases 1 and the fallback remember their click handlers or list content, keyed on what those
 * capture, so these are rebuilt only when an input changes.
 */
package app.pdf.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pspdfkit.compose.theme.DocumentInfoColorScheme
import com.pspdfkit.compose.theme.MainToolbarColors
import com.pspdfkit.compose.theme.SettingsColorScheme
import com.pspdfkit.compose.theme.ToolbarPopupColors
import com.pspdfkit.compose.theme.UiColorScheme
import com.pspdfkit.jetpack.compose.components.MainToolbar
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import segments.SegmentClickHandler
import segments.SegmentLabel
import ui.theme.ColorInstance
import ui.theme.Dimens

/**
 * A mismatch between caseIndex and the types held in primary, secondary and tertiary throws
 * ClassCastException on invoke. Any caseIndex other than 0 or 1 selects the results list.
 */
class ToolbarSectionLambda(
    val caseIndex: Int,
    val primary: Any,
    val secondary: Any,
    val tertiary: Any
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (caseIndex) {
            0 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The colour scheme constructors take their colours by position, so the argument
                // order decides where each colour is used.
                val settingsColorScheme = SettingsColorScheme(
                    Color.Gray,
                    ColorInstance.panelColor,
                    ColorInstance.secondaryColor,
                    Color.LightGray,
                    ColorInstance.mutedColor,
                    Color.Black,
                    ColorInstance.mutedColor
                )
                val documentInfoColorScheme = DocumentInfoColorScheme(
                    Color.Black,
                    Color.Gray,
                    Color.LightGray,
                    Color.Blue,
                    Color.DarkGray,
                    ColorInstance.accentColor,
                    ColorInstance.surfaceColor,
                    ColorInstance.tertiaryColor
                )
                val popupColors = ToolbarPopupColors(ColorInstance.panelColor)
                val toolbarColors = MainToolbarColors(Color.Black, Color.LightGray, popupColors, Color.Black)
                // The toolbar, settings and document info schemes are combined into the single
                // scheme that MainToolbar receives.
                val colorScheme = UiColorScheme(toolbarColors, settingsColorScheme, documentInfoColorScheme)
                // The title and navigation icon are ContentSlotLambda cases 0 and 1: the
                // uppercased model title, and an icon button whose click runs tertiary.
                val titleContent = composableLambda(
                    composer,
                    2138181773,
                    true,
                    ContentSlotLambda(0, secondary as PdfViewerModel)
                )
                val navigationIcon = composableLambda(
                    composer,
                    2030966696,
                    true,
                    ContentSlotLambda(1, tertiary as Function0<*>)
                )
                val flags = (DocumentState.`$stable` shl 3) or 0x6c00
                MainToolbar(
                    documentState = primary as DocumentState,
                    scheme = colorScheme,
                    customTitle = { titleContent(it) },
                    navigationIcon = { navigationIcon(it) }
                )
                Unit
            }

            1 -> {
                val rowScope = p1 as SingleChoiceSegmentedButtonRowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller has not stated whether the receiver scope changed, bit 4 or bit
                // 2 is set from composer.changed(rowScope). Example: 16 becomes 18 for an
                // unchanged scope, which masks with 0x13 to 18 and lets the whole row skip.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(rowScope)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val labels = primary as List<*>
                // Each label becomes one button, and an empty list emits nothing. Example: with
                // labels A, B and C and a selected index of 1, itemShape gets indices 0 to 2 with
                // count 3, and only B is drawn selected.
                labels.forEachIndexed { index, item ->
                    val label = item as String
                    val colors = SegmentedButtonDefaults.colors(
                        activeContainerColor = ColorInstance.highlightColor,
                        activeContentColor = ColorInstance.backgroundColor,
                        activeBorderColor = ColorInstance.accentColor
                    )
                    val shape = SegmentedButtonDefaults.itemShape(index = index, count = labels.size)
                    // Selection is read from the shared MutableIntState during composition, so
                    // writing a new index recomposes the row with that button selected.
                    val selectedIndex = tertiary as MutableIntState
                    val selected = index == selectedIndex.intValue
                    // Every iteration opens a group with the same key. Because iterations run in
                    // order, the n-th group holds the n-th button's remembered click handler.
                    composer.startReplaceGroup(-741643461)
                    val indexChanged = composer.changed(index)
                    val onSelect = secondary as Function1<*, *>
                    // Using or keeps both changed() calls running so each reads its own slot. The
                    // handler is rebuilt when the index at this position or the onSelect function
                    // changes, and it also receives the selectedIndex state.
                    val clickChanged = indexChanged or composer.changed(onSelect)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick == Composer.Empty) {
                        onClick = SegmentClickHandler(index, 0, onSelect, selectedIndex)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    rowScope.SegmentedButton(
                        selected = selected,
                        onClick = onClickAction,
                        shape = shape,
                        colors = colors,
                        label = rememberComposableLambda(1136525823, true, SegmentLabel(label, 0), composer)
                    )
                }
                Unit
            }

            else -> {
                val results = p1 as List<*>
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val listModifier = Modifier.fillMaxSize()
                val contentPadding = PaddingValues(vertical = Dimens.contentPadding)
                val verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
                composer.startReplaceGroup(-1113001351)
                // changedInstance compares by identity, so a new results list or Context object
                // rebuilds the content even when its contents are equal. onResultClick goes
                // through changed, which compares by equality.
                val resultsChanged = composer.changedInstance(results)
                val context = secondary as Context
                val contextChanged = resultsChanged or composer.changedInstance(context)
                val onResultClick = tertiary as Function1<*, *>
                val contentChanged = contextChanged or composer.changed(onResultClick)
                var content = composer.rememberedValue()
                if (contentChanged || content == Composer.Empty) {
                    // ResultListContent (case 5) receives the results, the Context and the click
                    // callback. Remembering it keeps one content lambda while none of these
                    // change.
                    content = ResultListContent(5, results, context, onResultClick)
                    composer.updateRememberedValue(content)
                }
                val listContent = content as LazyListScope.() -> Unit
                composer.endReplaceGroup()
                // primary is the LazyListState passed in from outside, so the scroll position is
                // kept in that object rather than in this branch.
                LazyColumn(
                    modifier = listModifier,
                    state = primary as LazyListState,
                    contentPadding = contentPadding,
                    verticalArrangement = verticalArrangement,
                    content = listContent
                )
                Unit
            }
        }
    }

}
