// Stand-in for androidx.compose.animation.core.Animatable under a made-up name: its current value.
package animation

open class AnimatedValue(@Volatile var value: Float) {
    fun currentValue(): Any = value
}
