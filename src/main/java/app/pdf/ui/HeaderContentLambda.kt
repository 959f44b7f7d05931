/*
 * A three-argument list item that casts data according to kind and draws its name in bold body
 * text. Scope, composer and changed are ignored. The kind must be 3 or 5.
 */
package app.pdf.ui

import androidx.compose.material.Text
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaCategories
import missions.MissionPackGroup
import ui.theme.TextStyles

/** A list's header item (scope, composer, changed): kind 3 a mission-pack group's name, kind 5 a kill team's name. */
class HeaderContentLambda(@JvmField val kind: Int, @JvmField val data: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // data must be of the type its kind expects, or the cast throws.
        val title = when (kind) {
            3 -> (data as MissionPackGroup).name
            5 -> (data as TelbeNiaCategories).name
            else -> throw UnsupportedOperationException("HeaderContentLambda kind $kind is not in this build")
        }
        Text(text = title, style = TextStyles.bold(TextStyles.body))
        return Unit
    }
}
