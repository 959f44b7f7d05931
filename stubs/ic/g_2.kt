// Stand-in for a shrunk class (ic.g_2) whose static d caches the built "more" icon, and r is
// kotlinx.coroutines' SupervisorJob(); y is Compose's getAndroidTypefaceStyle(weight, style); a is a
// list row composable R8 merged in.
package ic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier

object g_2 {
    @JvmField
    var d: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun r(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()

    @JvmStatic
    fun y(fontWeight: androidx.compose.ui.text.font.FontWeight, fontStyle: Int): Int {
        val bold = fontWeight.weight >= 600
        val italic = fontStyle == 1
        return when {
            bold && italic -> android.graphics.Typeface.BOLD_ITALIC
            bold -> android.graphics.Typeface.BOLD
            italic -> android.graphics.Typeface.ITALIC
            else -> android.graphics.Typeface.NORMAL
        }
    }

    /**
     * A list row: the leading text, the title over the subtitle, the trailing text; a tap runs
     * [onClick], a long press [onLongClick].
     */
    @JvmStatic
    fun a(
        modifier: l0.q_2?, leading: T0.f_2?, trailing: T0.f_2?, title: String, onClick: (() -> Any?)?,
        subtitle: String?, onLongClick: (() -> Any?)?, composer: Z.n_2, changed: Int, defaults: Int,
    ) {
        var rowModifier: Modifier = modifier ?: Modifier
        if (onClick != null) rowModifier = rowModifier.clickable { onClick() }
        if (onLongClick != null) rowModifier = rowModifier then ViewModifier({}, after = { row ->
            fun press(view: android.view.View) {
                view.setOnLongClickListener { onLongClick(); true }
                if (view is android.view.ViewGroup) for (i in 0 until view.childCount) press(view.getChildAt(i))
            }
            press(row)
        })
        Row(rowModifier) {
            if (leading != null) Text(leading.text)
            Column {
                Text(title)
                if (subtitle != null) Text(subtitle)
            }
            if (trailing != null) Text(trailing.text)
        }
    }
}
