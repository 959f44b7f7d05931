/*
 * Builds one entry of the downloads list for a given index: two nested boxes holding the row and a
 * spacer, then up to three dialogs. The item comes from items[index], and three Boolean flags,
 * each made through e1.f_2.y from a FalseStateFactory initializer, decide which dialogs are drawn.
 * The row's click handler gets the status and confirm flags, and its second handler opens the item
 * dialog. Each dialog's confirm and dismiss handlers act on that dialog's own flag. Every handler
 * is cached and rebuilt only when a value it captures changes, so it stays the same object from
 * one pass to the next.
 */
package app.downloads.ui

import F.m0_2
import F.o0_2
import I0.b0_2
import Z.B0_2
import Z.a0_2
import Z.r
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.actions.DownloadActions
import app.model.DownloadItem
import app.model.DownloadStatus
import app.util.AppUtils
import ui.common.ComposeHelpers
import ui.dialogs.Dialogs
import ui.locals.AppLocals
import ui.rows.DownloadRows
import ui.theme.Dimens
import java.util.Locale

/** Item content of the downloads list: the row itself plus the dialogs it can open. */
@Suppress("UNCHECKED_CAST")
class DownloadListItem(
    state: o0_2,
    @JvmField val items: List<Any?>,
    @JvmField val onToggle: (Boolean) -> Unit,
    @JvmField val actions: DownloadActions,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Stored under its supertype m0_2 and passed along with the inner box's modifier chain.
     */
    @JvmField val state: m0_2 = state
    /**
     * Read once per instance from Dimens and handed to every row this instance draws.
     */
    @JvmField val itemSpacing: Float = Dimens.itemSpacing

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as G.c_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Z.n_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        // Only when the caller left the scope bits (mask 6) unset does this check the scope,
        // adding 4 if g returns true and 2 otherwise.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as r).g(scope)) 4 else 2) or changed
        }
        // Skip test: the index bits (0x30) get 32 or 16 in the same way, then the value masked
        // with 0x93 must equal 146. For example, changed 128 with both checks false gives 128|2|16
        // = 146, so the P() branch runs if A() is true. Any 4 or 32 bit breaks the match, and the
        // content is built.
        if (((if ((changed and 0x30) == 0) dirty or (if ((composer as r).e(index)) 32 else 16) else dirty) and 0x93) == 146 &&
            (composer as r).A()
        ) {
            composer.P()
        } else {
            val center = l0.b_2.e
            val modifier = l0.n_2.b
            val fill = androidx.compose.foundation.layout.d_2.a
            val composerImpl = composer as r

            // Outer box
            composerImpl.W(733328855)
            val outerPolicy = F.p_2.f(center, composerImpl, 6)
            composerImpl.W(-1323940314)
            val outerHash = composerImpl.P
            val outerLocals = composerImpl.n()
            val nodeFactory = K0.j_2.b
            val outerContent = b0_2.i(fill)
            // Computed once and reused by the inner box, which repeats the same node setup with
            // its own policy, locals and hash.
            val hasApplier = composerImpl.a is Z.e_2
            if (!hasApplier) {
                Z.d_2.K()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = K0.j_2.f
            Z.d_2.W(composerImpl, outerPolicy, setMeasurePolicy)
            val setLocals = K0.j_2.e
            Z.d_2.W(composerImpl, outerLocals, setLocals)
            val setKeyHash = K0.j_2.g
            if (composerImpl.O || composerImpl.K() != outerHash) {
                y.a_2.i(outerHash, composerImpl, outerHash, setKeyHash)
            }
            u2.a_2.m(0, outerContent, B0_2(composerImpl), composerImpl, 2058660585)

            // Inner box, limited by the local item height and padded by the list's padding
            val innerModifier = androidx.compose.foundation.layout.c_2.i(
                androidx.compose.foundation.layout.d_2.n(
                    modifier,
                    0.0f,
                    (composerImpl.l(AppLocals.itemHeight) as g1.e_2).a,
                    1
                ).j(fill),
                state
            )
            composerImpl.W(733328855)
            val innerPolicy = F.p_2.f(l0.b_2.a, composerImpl, 0)
            composerImpl.W(-1323940314)
            val innerHash = composerImpl.P
            val innerLocals = composerImpl.n()
            val innerContent = b0_2.i(innerModifier)
            if (!hasApplier) {
                Z.d_2.K()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            Z.d_2.W(composerImpl, innerPolicy, setMeasurePolicy)
            Z.d_2.W(composerImpl, innerLocals, setLocals)
            if (composerImpl.O || composerImpl.K() != innerHash) {
                y.a_2.i(innerHash, composerImpl, innerHash, setKeyHash)
            }
            u2.a_2.m(0, innerContent, B0_2(composerImpl), composerImpl, 2058660585)

            // List.get throws when index is outside items, so only indices below items.size may be
            // passed.
            val item = this.items[index] as DownloadItem
            composerImpl.W(571899614)

            // Saveable visibility flags of the three dialogs
            composerImpl.W(-1644121589)
            // All three flags follow one pattern. The initializer is read back, replaced by a
            // FalseStateFactory entry only when it equals the empty marker, then passed to
            // e1.f_2.y with an empty input array.
            var confirmInit = composerImpl.K()
            val empty = Z.m_2.a
            if (confirmInit == empty) {
                confirmInit = FalseStateFactory.FIRST
                composerImpl.f0(confirmInit)
            }
            val confirmFactory = confirmInit as () -> Any?
            composerImpl.r(false)
            val showConfirmDialog =
                e1.f_2.y(arrayOf<Any?>(), null, null, confirmFactory, composerImpl, 3072, 6) as a0_2<Boolean>
            composerImpl.W(-1644118357)
            var statusInit = composerImpl.K()
            if (statusInit == empty) {
                statusInit = FalseStateFactory.SECOND
                composerImpl.f0(statusInit)
            }
            val statusFactory = statusInit as () -> Any?
            composerImpl.r(false)
            val showStatusDialog =
                e1.f_2.y(arrayOf<Any?>(), null, null, statusFactory, composerImpl, 3072, 6) as a0_2<Boolean>
            composerImpl.W(-1644114997)
            var itemInit = composerImpl.K()
            if (itemInit == empty) {
                itemInit = FalseStateFactory.THIRD
                composerImpl.f0(itemInit)
            }
            val itemFactory = itemInit as () -> Any?
            composerImpl.r(false)
            val showItemDialog =
                e1.f_2.y(arrayOf<Any?>(), null, null, itemFactory, composerImpl, 3072, 6) as a0_2<Boolean>
            // Runs on every pass, so for a Completed or InProgress item the status flag is set
            // back to false even if something else set it to true.
            if (listOf(DownloadStatus.Completed, DownloadStatus.InProgress).contains(item.downloadStatus)) {
                showStatusDialog.value = false
            }

            val name = item.name
            // Resolves the item's icon name as a drawable in the current Context. The result goes
            // straight to the row.
            val iconRes = AppUtils.getResourceId(
                composerImpl.l(LocalContext) as Context,
                item.iconResourceName,
                "drawable"
            )
            val status = item.downloadStatus
            composerImpl.W(-1644095431)
            val itemChanged = composerImpl.i(item)
            val toggle = onToggle
            // Uses or rather than ||, so every check call runs on each pass whatever the earlier
            // ones returned. A change in any of the four captured values rebuilds the handler.
            val clickChanged = itemChanged or composerImpl.g(toggle) or composerImpl.g(showStatusDialog) or
                composerImpl.g(showConfirmDialog)
            var click = composerImpl.K()
            if (clickChanged || click == empty) {
                // Captures the item, onToggle and both the status and confirm flags. What a click
                // changes is decided inside DownloadClickAction, not here.
                click = DownloadClickAction(item, toggle, showStatusDialog, showConfirmDialog)
                composerImpl.f0(click)
            }
            val onClick = click as () -> Any?
            composerImpl.r(false)
            composerImpl.W(-1644099967)
            val itemDialogChanged = composerImpl.g(showItemDialog)
            var openItemDialog = composerImpl.K()
            if (itemDialogChanged || openItemDialog == empty) {
                // Built with code 0. The three dismiss setters below use 1, 2 and 3, so each call
                // site passes its own code along with its flag.
                openItemDialog = BooleanStateSetter(showItemDialog, 0)
                composerImpl.f0(openItemDialog)
            }
            val onOpenItemDialog = openItemDialog as () -> Any?
            composerImpl.r(false)
            DownloadRows.DownloadRow(onClick, onOpenItemDialog, name, iconRes, status, itemSpacing, composerImpl, 0)
            F.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.c(modifier, Dimens.spacerHeight))

            composerImpl.W(-1644075737)
            val confirmVisible = showConfirmDialog.value
            // Read once before the dialogs, so all three confirm handlers capture the same actions
            // instance.
            val downloadActions = actions
            if (confirmVisible) {
                val format = ComposeHelpers.string(composerImpl, 2131951727)
                // The size is divided by one million as a Double, so 2,500,000 becomes 2.5. It is
                // formatted under AppLocals.locale rather than the device default.
                val message = String.format(
                    composerImpl.l(AppLocals.locale) as Locale,
                    format,
                    item.name,
                    item.totalDownloadSize.toFloat() / 1E06
                )
                val title = T0.f_2(6, message, null)
                val details = ComposeHelpers.string(composerImpl, 2131951725)
                val text = T0.f_2(6, details, null)
                val confirmLabel = ComposeHelpers.string(composerImpl, 2131951726)
                val dismissLabel = ComposeHelpers.string(composerImpl, 2131951724)
                composerImpl.W(-1644051546)
                // The confirm handler captures actions, item and this flag, so it is rebuilt when
                // any of them changes. It uses code 0 here, and the other two dialogs use 1 and 2.
                val confirmChanged = composerImpl.i(downloadActions) or composerImpl.i(item) or
                    composerImpl.g(showConfirmDialog)
                var confirm = composerImpl.K()
                if (confirmChanged || confirm == empty) {
                    confirm = DialogConfirmAction(downloadActions, item, showConfirmDialog, 0)
                    composerImpl.f0(confirm)
                }
                val onConfirm = confirm as () -> Any?
                composerImpl.r(false)
                composerImpl.W(-1644040724)
                val dismissChanged = composerImpl.g(showConfirmDialog)
                var dismiss = composerImpl.K()
                if (dismissChanged || dismiss == empty) {
                    dismiss = BooleanStateSetter(showConfirmDialog, 1)
                    composerImpl.f0(dismiss)
                }
                val onDismiss = dismiss as () -> Any?
                composerImpl.r(false)
                Dialogs.ConfirmDialog(null, title, text, confirmLabel, onConfirm, dismissLabel, onDismiss, composerImpl, 0, 1)
            }
            composerImpl.r(false)

            composerImpl.W(-1644036916)
            // Same shape as the confirm dialog, but with no body text, its own labels and the
            // status flag. The r(false) after the if runs whether or not the dialog is drawn.
            if (showStatusDialog.value) {
                val format = ComposeHelpers.string(composerImpl, 2131951673)
                val message = String.format(
                    composerImpl.l(AppLocals.locale) as Locale,
                    format,
                    item.name,
                    item.totalDownloadSize.toFloat() / 1E06
                )
                val title = T0.f_2(6, message, null)
                val confirmLabel = ComposeHelpers.string(composerImpl, 2131951672)
                val dismissLabel = ComposeHelpers.string(composerImpl, 2131951719)
                composerImpl.W(-1644017710)
                val confirmChanged = composerImpl.i(downloadActions) or composerImpl.i(item) or
                    composerImpl.g(showStatusDialog)
                var confirm = composerImpl.K()
                if (confirmChanged || confirm == empty) {
                    confirm = DialogConfirmAction(downloadActions, item, showStatusDialog, 1)
                    composerImpl.f0(confirm)
                }
                val onConfirm = confirm as () -> Any?
                composerImpl.r(false)
                composerImpl.W(-1644011482)
                val dismissChanged = composerImpl.g(showStatusDialog)
                var dismiss = composerImpl.K()
                if (dismissChanged || dismiss == empty) {
                    dismiss = BooleanStateSetter(showStatusDialog, 2)
                    composerImpl.f0(dismiss)
                }
                val onDismiss = dismiss as () -> Any?
                composerImpl.r(false)
                Dialogs.ConfirmDialog(null, title, null, confirmLabel, onConfirm, dismissLabel, onDismiss, composerImpl, 0, 5)
            }
            composerImpl.r(false)

            composerImpl.W(-1644008290)
            // Draws the item dialog through ComposeHelpers.ItemDialog with only the item name,
            // plus handlers built the same way as in the two dialogs above.
            if (showItemDialog.value) {
                val itemName = item.name
                composerImpl.W(-1644004185)
                val confirmChanged = composerImpl.i(downloadActions) or composerImpl.i(item) or
                    composerImpl.g(showItemDialog)
                var confirm = composerImpl.K()
                if (confirmChanged || confirm == empty) {
                    confirm = DialogConfirmAction(downloadActions, item, showItemDialog, 2)
                    composerImpl.f0(confirm)
                }
                val onConfirm = confirm as () -> Any?
                composerImpl.r(false)
                composerImpl.W(-1643996310)
                val dismissChanged = composerImpl.g(showItemDialog)
                var dismiss = composerImpl.K()
                if (dismissChanged || dismiss == empty) {
                    dismiss = BooleanStateSetter(showItemDialog, 3)
                    composerImpl.f0(dismiss)
                }
                val onDismiss = dismiss as () -> Any?
                composerImpl.r(false)
                ComposeHelpers.ItemDialog(itemName, onConfirm, onDismiss, composerImpl, 0)
            }
            composerImpl.r(false)
            // Pairs with W(571899614), called right after the item was read, so it must stay
            // before the two box-closing calls below.
            composerImpl.r(false)

            // Close both boxes
            u2.a_2.o(composerImpl, false, false, false, true)
            u2.a_2.o(composerImpl, false, false, false, true)
        }
        return Unit
    }
}
