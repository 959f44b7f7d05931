/*
 * The one no-argument lambda is created with the object. Its title comes from a string resource,
 * so it follows the current configuration's language.
 */
package app.reference.ui

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.melvoto.kt3.R
import ui.theme.TextStyles

/** The reference list's fixed contents: the section header names the library. */
internal object ReferenceListLambdas {
    val headerContent: () -> Unit = {
        Text(text = stringResource(R.string.start_local_card_title), style = TextStyles.bold(TextStyles.body))
    }
}
