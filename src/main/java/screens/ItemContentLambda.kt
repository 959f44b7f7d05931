/*
 * Draws one list item's name as text, reading the payload as a mission pack or as a team depending
 * on kind.
 */
package screens

import androidx.compose.material3.Text
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaCategories
import missions.MissionPack

/** A list item's text: kind 1 a mission pack's name, any other kind a team's name. */
class ItemContentLambda(val kind: Int, val payload: Any) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // A payload of the other type throws ClassCastException.
        Text(if (kind == 1) (payload as MissionPack).name else (payload as TelbeNiaCategories).name)
        return Unit
    }
}
