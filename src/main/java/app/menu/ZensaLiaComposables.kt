package app.menu

import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import com.melvoto.kt3.R

/** A mission pack screen's composable lambdas held once. */
object ZensaLiaComposables {
    /** The "remove download" overflow item's text. */
    @JvmField
    val menuItemText = h0.a_2(1_068_599_162, { _: Any?, _: Any? -> Text(text = stringResource(R.string.menu_remove_download)) }, false)
}
