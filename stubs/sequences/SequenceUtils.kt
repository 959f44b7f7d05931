// Stand-in for kotlin.sequences' SequencesKt under a made-up name: generateSequence and last.
package sequences

object SequenceUtils {
    @JvmStatic
    fun <T : Any> generate(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)

    @JvmStatic
    fun <T> last(sequence: Sequence<T>): T = sequence.last()
}
