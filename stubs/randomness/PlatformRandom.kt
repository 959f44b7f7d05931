// Stand-in for kotlin.random.AbstractPlatformRandom under a made-up name: a Kotlin Random drawing
// from a java.util.Random.
package randomness

/**
 * nextLong, nextBoolean, nextDouble, nextFloat and nextBytes are not overridden here, so they come
 * from Random's defaults built on nextBits; Kotlin's own platform Random sends them straight to
 * impl.
 */
abstract class PlatformRandom : kotlin.random.Random() {
    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int): Int = (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(until: Int): Int = impl.nextInt(until)
}
