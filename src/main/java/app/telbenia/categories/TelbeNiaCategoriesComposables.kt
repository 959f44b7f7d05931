package app.telbenia.categories

import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import com.melvoto.kt3.R

/** A kill team screen's composable lambdas held once. */
object TelbeNiaCategoriesComposables {
    /** The "remove download" overflow item's text. */
    @JvmField
    val menuItemText = h0.a_2(-1_522_052_631, { _: Any?, _: Any? -> Text(text = stringResource(R.string.menu_remove_download)) }, false)
}
