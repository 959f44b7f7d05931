package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Resource reads for composables that are handed the composer explicitly. */
object AppUtils {
    @JvmStatic
    fun getStringResource(composer: Composer, id: Int): String = stringResource(id)
}
