package app.compose.host

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

/**
 * Drains [channel]. Every signal clears the pending flag and then sends the
 * snapshot apply notifications.
 */
internal fun ChannelConsumeEffect(
    channel: Channel<Unit>,
): suspend CoroutineScope.() -> Unit = {
    channel.consumeEach {
        // Cleared before the send, not after, so a flag set while notifications go out stays set.
        SnapshotNotifier.pending.set(false)

        Snapshot.sendApplyNotifications()
    }
}
