package app.downloads.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.actions.DownloadActions
import app.model.DownloadItem
import app.model.DownloadStatus

/** Initial values of a download row's dialog flags: every dialog starts closed. */
object DialogStateInitializer {
    @JvmField val confirmDialog: () -> MutableState<Boolean> = { mutableStateOf(false) }
    @JvmField val statusDialog: () -> MutableState<Boolean> = { mutableStateOf(false) }
    @JvmField val itemDialog: () -> MutableState<Boolean> = { mutableStateOf(false) }
}

/**
 * A tap on a download row: an entry not on the device asks to confirm its download, a partial one
 * shows its status, a completed one is handed to [toggle].
 */
class DownloadClickAction(
    private val item: DownloadItem,
    private val toggle: (Boolean) -> Unit,
    private val showStatusDialog: MutableState<Boolean>,
    private val showConfirmDialog: MutableState<Boolean>,
) : () -> Any? {
    override fun invoke(): Any? {
        when (item.downloadStatus) {
            DownloadStatus.NotDownloaded -> showConfirmDialog.value = true
            DownloadStatus.Partial -> showStatusDialog.value = true
            DownloadStatus.Completed -> toggle(true)
            DownloadStatus.InProgress -> Unit
        }
        return Unit
    }
}

/** Mode 0 opens the dialog of [state]; modes 1 to 3 close it. */
class DialogStateAction(private val state: MutableState<Boolean>, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = mode == 0
        return Unit
    }
}

/** A dialog's confirm: closes it, then downloads the entry (modes 0, 1) or deletes it (mode 2). */
class DialogConfirmAction(
    private val actions: DownloadActions,
    private val item: DownloadItem,
    private val state: MutableState<Boolean>,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        state.value = false
        if (mode == 2) actions.delete(item) else actions.download(item)
        return Unit
    }
}
