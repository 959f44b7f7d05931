/*
 * Returns the calling thread's ThreadLocalRandom on every access to impl, so each thread uses its
 * own generator.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomness.PlatformRandom

class ThreadLocalRandomSource : PlatformRandom() {

	override val impl : Random
		get() {
			val inst : ThreadLocalRandom = ThreadLocalRandom.current()
			return inst
		}

}
