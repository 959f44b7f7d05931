/*
 * A process-wide atomic flag that any thread can set or clear, starting false: nothing pending.
 */
package app.compose.host

import java.util.concurrent.atomic.AtomicBoolean

/** Whether a snapshot apply notification is waiting to be sent ([ChannelConsumeEffect] clears it). */
internal object SnapshotNotifier {
    val pending = AtomicBoolean(false)
}
