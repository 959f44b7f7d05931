// Stand-in for androidx.compose.animation.core.Animatable under a made-up name: its current value;
// the stand-in has no frames, so animateTo lands on the target at once.
package animation

open class AnimatedValue(@Volatile var value: Float) {
    fun currentValue(): Any = value

    suspend fun snapTo(target: Float) {
        value = target
    }

    suspend fun animateTo(target: Float) {
        value = target
    }

    suspend fun stop() {}
}
