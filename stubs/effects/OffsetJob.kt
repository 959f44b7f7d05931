// Stand-in for an animation coroutine block under a made-up name: animates the state to the offset.
package effects

import kotlinx.coroutines.CoroutineScope

class OffsetJob(
    private val offset: Float,
    private val animator: animations.Animator,
    private val state: transitions.TransitionState,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animator.animateTo(offset, state)
}
