// Stand-in for a shrunk class that R8 merged composables into (Z5.LocaleUtils): g is an image of
// the file at a path, scaled and aligned in its bounds, drawn at an alpha, that runs an action when
// tapped.
package Z5

import android.graphics.BitmapFactory
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.runtime.ComposerImpl

object LocaleUtils {
    @JvmStatic
    fun g(path: String, modifier: l0.q_2, onClick: na.a_2<*>, contentScale: I0.l, alignment: l0.d_2, alpha: Float, composer: Z.n_2, changed: Int) {
        val impl = composer as ComposerImpl
        val frame = FrameLayout(impl.root.context)
        val image = ImageView(impl.root.context)
        image.setImageBitmap(BitmapFactory.decodeFile(path))
        image.scaleType = contentScale.scaleType
        image.alpha = alpha
        image.contentDescription = path
        frame.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, alignment.gravity))
        impl.emit(frame, modifier.clickable { onClick.invoke() })
    }
}
