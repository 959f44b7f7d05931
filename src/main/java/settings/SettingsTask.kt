/*
 * A suspend function object over a coroutine scope, built around a settings view model and an
 * Android context so it can serve as a coroutine body.
 */
package settings

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The settings work that DispatchAction kind 17 launches for [viewModel]. Its body is not in the
 * first commit and nothing in this build builds kind 17, so it refuses.
 */
class SettingsTask(private val viewModel: SettingsViewModel, private val context: Context, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw UnsupportedOperationException("SettingsTask is not in this build")
    }
}
