// Stand-in for androidx.compose.ui.res's StringResources_androidKt under a made-up name.
package strings

import androidx.compose.ui.res.stringResource

object StringResources {
    /** stringResource(id) */
    @JvmStatic
    fun getStringResource(composer: runtime.Composer, id: Int): String = stringResource(id)
}
