// Stand-in for an offset animation under a made-up name: moves the state's offset to the target in
// frames of 16 ms over the duration.
package animations

import kotlinx.coroutines.delay

class Animator(private val durationMillis: Int = 160) {
    suspend fun animateTo(target: Float, state: transitions.TransitionState) {
        val start = state.offset
        val frames = maxOf(1, durationMillis / 16)
        for (frame in 1..frames) {
            delay(16)
            state.offset = start + (target - start) * frame / frames
        }
    }
}
