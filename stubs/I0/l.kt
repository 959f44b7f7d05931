// Stand-in for androidx.compose.ui.layout.ContentScale under its shrunk name (I0.l): how an image
// is scaled into its bounds, as the ImageView scale type.
package I0

import android.widget.ImageView

interface l {
    val scaleType: ImageView.ScaleType
}
