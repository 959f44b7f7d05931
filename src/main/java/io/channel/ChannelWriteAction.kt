/*
 * A one-argument callable whose behavior is fixed by the constructor used. In mode 0, the call
 * writes a ByteBuffer to a channel. It keeps the running total in the shared LongRef from going
 * past limit. In mode 1, it places a Placeable in a PlacementScope at the offset its node's
 * alignment gives for the placeable's size.
 */
package io.channel

import com.google.android.gms.internal.play_billing.e0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.AlignmentNode
import placement.Placeable
import placement.PlacementScope
import ui.density.LayoutDirection
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.WritableByteChannel

 class ChannelWriteAction : Lambda<Any?>, (Any?) -> Any? {

	@JvmField
	val mode : Int

	@JvmField
	val source : Any?

	@JvmField
	val target : Any?

	@JvmField
	val limit : Long


	constructor(limit : Long, source : Ref.LongRef, target : FileChannel) : super(1) {
		this.mode = 0
		this.source = source
		this.target = target
		this.limit = limit
	}

	constructor(source : AlignmentNode, target : Placeable, limit : Long) : super(1) {
		this.mode = 1
		this.source = source
		this.target = target
		this.limit = limit
	}

	override fun invoke(value : Any?) : Any? {
		when (this.mode) {
			0 -> {
				val b = value as ByteBuffer
				val chan = target as WritableByteChannel
				val i = source as Ref.LongRef
				// If the buffer holds more than the room left, only the remainder is written.
				// Example: with a limit of 100, 90 already written and 30 bytes remaining, 10
				// bytes are written and 20 stay unread in the buffer.
				return if (this.limit - i.element < b.remaining().toLong()) {
					val written : Long = limit - i.element
					val oldLimit = b.limit()
					// The buffer's limit is narrowed temporarily so the write loop stops at the
					// cap. It is restored afterwards, so the caller's buffer keeps its original
					// bounds.
					b.limit(b.position() + written.toInt())
					while (b.hasRemaining()) {
						// A single write may accept only part of the buffer, so the loop repeats
						// until the narrowed range is drained.
						chan.write(b)
					}
					b.limit(oldLimit)
					i.element += written
					Unit
				} else {
					var written : Long = 0L
					// Here the bytes are counted from the return values of write, not assumed from
					// remaining().
					while (b.hasRemaining()) {
						written += chan.write(b)
					}
					i.element += written
					Unit
				}
			}
			else -> {
				val dst = value as PlacementScope
				val placeable = this.target as Placeable
				// The alignment receives the placeable's width and height through e0_2.b, the
				// limit value, and a fixed left-to-right direction.
				PlacementScope.place(dst, placeable, (this.source as AlignmentNode).alignment.align(e0_2.b(placeable.width, placeable.height), this.limit, LayoutDirection.Ltr))
				return Unit
			}
		}
	}

}
