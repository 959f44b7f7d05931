// Stands in for androidx.activity.compose's setContent under a made-up name: the activity's
// content is a composition of the given composable lambda.
package content

import android.app.Activity
import androidx.activity.compose.setContent
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer

object ContentSetter {
    @JvmStatic
    fun setContent(activity: Activity, content: Any) {
        activity.setContent { (currentComposer as ComposerImpl).invokeContent(content, null) }
    }
}
