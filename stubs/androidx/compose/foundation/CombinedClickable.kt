// Stand-in for androidx.compose.foundation's combinedClickable: click and long-click listeners on the view.
@file:JvmName("CombinedClickableKt")
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier

/**
 * Has no onDoubleClick or label parameters, unlike Compose's combinedClickable.
 */
fun Modifier.combinedClickable(enabled: Boolean = true, onLongClick: (() -> Unit)? = null, onClick: () -> Unit): Modifier =
    this then ViewModifier(
        apply = { view ->
            view.setOnClickListener { onClick() }
            if (onLongClick != null) view.setOnLongClickListener { onLongClick(); true }
            view.isEnabled = enabled
        },
        after = { view -> view.clickThrough(view) },
    )
