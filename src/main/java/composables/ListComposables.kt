/*
 * Holds a list item that draws only empty vertical space, the theme's list content padding tall,
 * whatever argument it is given.
 */
package composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import theme.Dimens

/** The lists' fixed items: the leading item is the space above an entry list. */
object ListComposables {
    val leadingItem: (Any?) -> Unit = {
        Spacer(Modifier.height(Dimens.listContentPadding))
    }
}
