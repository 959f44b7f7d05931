/*
 * Runs a fresh ZensaLiaSyncCoroutine for every gesture in the pointer input scope, and each of
 * them shares the same host.
 */
package app.missions.coroutines

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 对每次手势运行触控笔检测流程。
 */
internal class ZensaLiaCollectCoroutine(private val host: SyncHost) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.awaitEachGesture { ZensaLiaSyncCoroutine(host)(this) }
    }
}
