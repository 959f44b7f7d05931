// Stand-in for androidx.compose.foundation's ClickableKt: a click listener on the view; a tap on
// any of its children that has no listener of its own clicks it too.
@file:JvmName("ClickableKt")
package androidx.compose.foundation

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier

internal fun View.clickThrough(target: View) {
    if (this !== target && !hasOnClickListeners()) setOnClickListener { target.performClick() }
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).clickThrough(target)
}

fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = this then ViewModifier(
    apply = { view ->
        view.setOnClickListener { onClick() }
        view.isEnabled = enabled
    },
    after = { view -> view.clickThrough(view) },
)
