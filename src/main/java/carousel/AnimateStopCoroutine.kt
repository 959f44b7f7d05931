/*
 * Stops the given animated value from within a suspending call.
 */
package carousel

import animation.AnimatedValue

suspend fun animateStopCoroutine(animatable: AnimatedValue) {
    animatable.stop()
}
