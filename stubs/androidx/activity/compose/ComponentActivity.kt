// Stand-in for androidx.activity.compose's ComponentActivityKt: an activity's content as a composition.
@file:JvmName("ComponentActivityKt")
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

fun Activity.setContent(parent: Any? = null, content: @Composable () -> Unit) {
    // The parent is ignored, and each call makes a new ComposeView. The library reuses the
    // ComposeView already set as content.
    val view = ComposeView(this)
    setContentView(view)
    view.setContent(content)
}
