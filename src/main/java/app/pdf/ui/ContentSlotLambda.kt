/*
 * Renders one of six composable content slots, chosen by caseIndex. Each instance is invoked like
 * a composable lambda: p1 is the receiver or parameter, p2 is the Composer, and p3 is the
 * changed-flags Int. Each branch casts payload to the type it expects. Every branch first masks
 * the changed flags and, when they report no relevant change and the composer is skipping, jumps
 * to the group end instead of emitting UI. Cases 3 and the fallback branch pass their payload on
 * to an ItemContentLambda wrapped in ItemContainer.
 */
package app.pdf.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import buttons.ButtonIcons
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaCategories
import com.google.android.gms.internal.play_billing.LocaleProvider
import components.ItemContainer
import icons.ButtonIconSet
import missions.MissionPack
import screens.ItemContentLambda
import ui.theme.Dimens
import ui.theme.TextStyles

/**
 * caseIndex fixes the branch for the life of the instance, and payload must match that branch.
 * Case 0 takes a PdfViewerModel, case 1 a () -> Unit, case 2 a ButtonIconSet, case 3 a
 * MissionPack, and case 4 a State holding a Number; any other case takes TelbeNiaCategories. A
 * mismatch, or a p1 of another type, throws ClassCastException on invoke.
 */
class ContentSlotLambda(
    val caseIndex: Int,
    val payload: Any
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Any caseIndex other than 0 to 4 falls to the last branch, which renders
        // TelbeNiaCategories items.
        return when (caseIndex) {
            0 -> {
                p1 as String
                val composer = p2 as Composer
                // Example: changed = 16 gives 16 and 0x11 = 16, so the title is skipped when
                // composer.skipping is true. Changed = 17 gives 17, so the title is emitted again.
                val changed = (p3 as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title is uppercased with the locale that LocaleProvider.current()
                    // returns, then kept to one line and cut with an ellipsis when too long.
                    val title = (payload as PdfViewerModel).title.uppercase(LocaleProvider.current())
                    Text(
                        text = title,
                        color = Color.LightGray,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = with(TextStyles) { TextStyles.appTypography.titleTextStyle }
                    )
                }
                Unit
            }

            1 -> {
                p1 as Color
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = ViewerComposables.iconContent
                    // The click callback is the payload itself. From ToolbarSectionLambda case 0
                    // this is the tertiary function, which DocumentScreenLambda fills with
                    // onShareClick.
                    IconButton(
                        onClick = payload as () -> Unit,
                        content = content
                    )
                }
                Unit
            }

            2 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Mark whether the receiver scope changed
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(rowScope)) 4 else 2
                }
                // Example: an incoming 16 with an unchanged rowScope becomes 18, and 18 and 0x13 =
                // 18, so the row is skipped. A changed rowScope gives 20, which masks to 16 and
                // forces ButtonIcons to run.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    rowScope.ButtonIcons(
                        payload as ButtonIconSet
                    )
                }
                Unit
            }

            3 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // rememberComposableLambda keeps one wrapper in this group across
                    // recompositions and gives it the newly built ItemContentLambda (case 1, this
                    // MissionPack) as its body each time.
                    ItemContainer(
                        content = rememberComposableLambda(
                            2119238801,
                            true,
                            ItemContentLambda(1, payload as MissionPack),
                            composer
                        )
                    )
                }
                Unit
            }

            4 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(top = Dimens.spacing)
                    // Reading State.value during composition subscribes this content to the state,
                    // so a new count recomposes the text. The value is cast to Number and
                    // truncated to Int; for example, 3.7 becomes 3.
                    val formatArgs = arrayOf<Any>(((payload as State<*>).value as Number).toInt())
                    // Reading LocalConfiguration here subscribes this content to configuration
                    // changes, so the string below is looked up again after one.
                    composer.consume(LocalConfiguration)
                    val text = composer.consume(LocalContext).resources.getString(2131952433, *formatArgs)
                    val style = with(TextStyles) { TextStyles.appTypography.bodyTextStyle }
                    // The font size is the body style's size times 1.2, so 15.sp becomes 18.sp.
                    // Passed as fontSize, it takes precedence over the size inside style.
                    val fontSize = with(TextStyles) { TextStyles.appTypography.bodyTextStyle }.fontSize * 1.2f
                    Text(
                        text = text,
                        modifier = modifier,
                        color = Color.LightGray,
                        fontSize = fontSize,
                        style = style
                    )
                }
                Unit
            }

            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the same wrapping as case 3, but the ItemContentLambda is built with
                    // case 2 and the TelbeNiaCategories payload.
                    ItemContainer(
                        content = rememberComposableLambda(
                            -1776168166,
                            true,
                            ItemContentLambda(2, payload as TelbeNiaCategories),
                            composer
                        )
                    )
                }
                Unit
            }
        }
    }

}
