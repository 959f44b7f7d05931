// Stand-in for androidx.compose.foundation's ImageKt: an ImageView with the bitmap.
@file:JvmName("ImageKt")
package androidx.compose.foundation

import android.widget.ImageView
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier) {
    val composer = currentComposer as ComposerImpl
    val view = ImageView(composer.root.context)
    view.setImageBitmap(bitmap.asAndroidBitmap())
    view.contentDescription = contentDescription
    composer.emit(view, modifier)
}
