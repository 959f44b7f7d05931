/*
 * Lays out one saved-list row: tapping the name opens the entry, a label names the download state,
 * and a trailing delete text runs onDelete.
 */
package ui.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.model.DownloadStatus
import com.melvoto.kt3.R

/** Rows of the saved list. */
object DownloadRows {
    /** The entry's [name] (a tap runs [onClick]), its download state and the delete button. */
    @JvmStatic
    fun DownloadRow(
        onClick: () -> Any?, onDelete: () -> Any?, name: String, iconRes: Int, status: DownloadStatus,
        spacing: Float, composer: Z.n_2, changed: Int,
    ) {
        // spacing is a raw dp float, wrapped in Dp for equal padding on both sides.
        Row(Modifier.padding(horizontal = Dp(spacing))) {
            Text(text = name, modifier = Modifier.clickable { onClick() })
            // The when has no else branch, so every DownloadStatus value needs a label here, and a
            // new state fails to compile until it gets one.
            Text(text = stringResource(when (status) {
                DownloadStatus.Completed -> R.string.download_state_completed
                DownloadStatus.InProgress -> R.string.download_state_in_progress
                DownloadStatus.Partial -> R.string.download_state_partial
                DownloadStatus.NotDownloaded -> R.string.download_state_none
            }))
            Text(text = stringResource(R.string.download_delete), modifier = Modifier.clickable { onDelete() })
        }
    }
}
