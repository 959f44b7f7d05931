package app.settings

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

// Mode 0 creates the image view, any other mode updates an existing one.
class DrawableImageView(private val drawable: Drawable, private val mode: Int) : (Any?) -> Any {
  override fun invoke(o: Any?): Any {
    return when (mode) {
      // The argument must be a Context in mode 0 and an ImageView otherwise, or the cast throws.
      0 -> ImageView(o as Context).apply {
        this.setImageDrawable(drawable)
      }
      else -> {
        (o as ImageView).setImageDrawable(drawable)
        Unit
      }
    }
  }
}
