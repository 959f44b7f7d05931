package app.pdf.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.melvoto.kt3.R

/** The viewer toolbar's fixed composable pieces. */
object ViewerComposables {
    /** The navigation button's icon: back to the previous screen. */
    val iconContent = ComposableLambdaImpl(-1, { _: Any?, _: Any? ->
        Icon(painterResource(android.R.drawable.ic_media_previous), LocalContext.current.getString(R.string.navigate_back))
    }, false)
}
