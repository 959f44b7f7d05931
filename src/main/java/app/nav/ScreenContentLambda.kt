package app.nav

import android.content.pm.ActivityInfo
import android.support.v4.media.session.AppRoot
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.remember
import com.melvoto.kt3.MainActivity
import java.util.Locale

/**
 * Composable content, selected by [kind]: 3 is the activity's root ([first] the activity, [second]
 * the locale); any other kind is the shell's navigation bar ([first] the navigator).
 */
class ScreenContentLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            3 -> {
                val activity = first as MainActivity
                val navController = remember { o2.B_2(activity) }
                // Compact windows are locked to portrait, others follow the sensor.
                val windowSizeClass = calculateWindowSizeClass(activity)
                activity.requestedOrientation =
                    if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact ||
                        windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact
                    ) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                AppRoot.Content(second as Locale, windowSizeClass, null, null, navController)
            }
            else -> {
                ShellBar(first as ScreenNavigator)
            }
        }
        return Unit
    }
}
