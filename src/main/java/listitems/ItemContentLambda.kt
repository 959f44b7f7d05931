/*
 * Draws one row of an entry list. The row's index picks an entry from items, the entry's runtime
 * type picks the text shown, and a tap passes the entry back unchanged.
 */
package listitems

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.missions.model.ZensaLiaItem
import app.ui.content.ContentScreen
import category.KillTeamCategory
import download.DownloadableItem

/**
 * Item i of an entry list (kind 0 mission packs, 1 a kill team's categories, 2 entries), drawn as
 * (scope, index, composer, changed): the entry's name inside [padding]; a tap hands the entry to [onItemClick].
 */
class ItemContentLambda(
    val padding: Dp,
    @JvmField val items: List<*>,
    @JvmField val context: Context,
    @JvmField val onItemClick: (Any?) -> Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The index arrives untyped and is cast to Number; an index outside items throws.
        val entry = items[(index as Number).toInt()]
        // Checked in order, so an entry matching several types uses the first branch; anything
        // else shows its toString.
        val name = when (entry) {
            is ZensaLiaItem -> entry.packName
            is KillTeamCategory -> stringResource(ContentScreen.label(entry))
            is DownloadableItem -> entry.name
            else -> entry.toString()
        }
        // clickable comes after padding, so only the inner text area is tappable, not the margin.
        Text(text = name, modifier = Modifier.padding(horizontal = padding).clickable { onItemClick(entry) })
        return Unit
    }
}
