/*
 * A click handler that closes the overflow menu and shows the confirmation by flipping two state
 * flags, and does the same for both kinds.
 */
package app.menu

import Z.a0_2

/**
 * The click of an entry screen's "remove download" overflow item (kind 0: a mission pack's, 1: a kill
 * team's): closes the overflow menu and asks for confirmation.
 */
class DownloadItem(val menuExpanded: a0_2<Boolean>, val confirmVisible: a0_2<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        confirmVisible.value = true
    }
}
