// Stand-in for ktor's ByteReadChannel.copyTo(WritableByteChannel, limit) (jvm nio) under a made-up name, in the
// state-machine form whose frame is io.channel.CopyContinuation: copies until limit bytes or the channel closes.
package streams

import io.channel.ChannelWriteAction
import io.channel.CopyContinuation
import io.ktor.utils.io.p_2
import java.nio.channels.FileChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

object ChannelCopy {
    /** The number of bytes copied, or the suspension marker; a resumed call reads its values from the frame. */
    @JvmStatic
    fun copyTo(channel: p_2?, target: FileChannel?, limit: Long, continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is CopyContinuation && continuation.state and Int.MIN_VALUE != 0) {
            continuation.state -= Int.MIN_VALUE
            continuation
        } else {
            CopyContinuation(continuation)
        }
        when (frame.state) {
            0 -> {
                require(limit >= 0L) { "Limit shouldn't be negative: $limit" }
                val copied = Ref.LongRef()
                frame.channel = channel
                frame.position = copied
                frame.block = ChannelWriteAction(limit, copied, target!!)
                frame.offset = limit
            }
            1 -> {
                (frame.result as Result<*>).getOrThrow()
                frame.state = 0
                if (frame.channel!!.isClosedForRead) return frame.position!!.element
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val source = frame.channel!!
        val copied = frame.position!!
        val block = frame.block!!
        while (copied.element < frame.offset) {
            frame.state = 1
            val read: suspend () -> Any? = { source.read(0) { buffer -> block(buffer) } }
            if (read.startCoroutineUninterceptedOrReturn(frame) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            frame.state = 0
            if (source.isClosedForRead) break
        }
        return copied.element
    }
}
