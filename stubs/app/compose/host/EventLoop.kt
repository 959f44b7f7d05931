// Stand-in for the event loops of Compose UI's AndroidComposeView under a made-up name: signals
// are coalesced; run() handles them one at a time until its coroutine is cancelled.
package app.compose.host

import kotlinx.coroutines.channels.Channel

class EventLoop(private val onEvent: () -> Unit) {
    private val events = Channel<Unit>(Channel.CONFLATED)

    fun signal() {
        events.trySend(Unit)
    }

    suspend fun run() {
        for (event in events) onEvent()
    }
}
