/*
 * Holds fixed composable items that ignore their argument: a bold header and an empty-list
 * message.
 */
package app.assets.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvoto.kt3.R
import ui.theme.TextStyles

/** The season list's fixed items: its header, and the message shown when no season holds mission packs. */
object ScreenLambdas {
    /**
     * The header uses the body text style made bold rather than a separate title style.
     */
    val headerItem: @Composable (Any?) -> Unit = {
        Text(text = stringResource(R.string.category_mission_pack), style = TextStyles.bold(TextStyles.body))
    }

    val emptyItem: @Composable (Any?) -> Unit = {
        Text(text = stringResource(R.string.mission_packs_empty))
    }
}
