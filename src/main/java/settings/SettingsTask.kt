package settings

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Opens the settings sheet of [viewModel]. */
class SettingsTask(private val viewModel: SettingsViewModel, private val context: Context, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.visible.value = true
    }
}
