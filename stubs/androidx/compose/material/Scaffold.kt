// Stand-in for androidx.compose.material's ScaffoldKt: the top bar above the content, in a column.
@file:JvmName("ScaffoldKt")
package androidx.compose.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier

fun Scaffold(modifier: Modifier = Modifier, topBar: () -> Unit = {}, content: (PaddingValues) -> Unit) {
    Column(modifier) {
        topBar()
        // The padding passed is always zero, unlike Compose Material, which passes the space the
        // bars take.
        Box { content(PaddingValues()) }
    }
}
