/*
 * Holds the suspended state of ChannelCopy.copyTo, including the channel, position counter, block,
 * offset and state label. When resumed, invokeSuspend stores the result and flags state. It then
 * re-enters copyTo with null arguments, so the copy resumes from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package io.channel

import io.ktor.utils.io.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import streams.ChannelCopy

internal class CopyContinuation(completion : Continuation<Any?>?) : ContinuationImpl(completion) {

	@JvmField
	var channel : p_2? = null

	@JvmField
	var position : Ref.LongRef? = null

	@JvmField
	var block : ((Any?) -> Any?)? = null

	@JvmField
	var offset : Long = 0L

	@JvmField
	var result : Any? = null

	@JvmField
	var state : Int = 0

	override fun invokeSuspend(result : Result<Any?>) : Any? {
		this.result = result
		// marks the call as resumed from this continuation
		this.state = this.state or Int.MIN_VALUE
		return ChannelCopy.copyTo(null, null, 0L, this)
	}

}
