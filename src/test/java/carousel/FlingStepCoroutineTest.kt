/*
 * Calls flingStepCoroutine with a fling distance and a start index over three items. It collects
 * each reported item with its direction, together with the step count left in the IntRef.
 */
package carousel

import animation.AnimatedValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.jvm.internal.Ref

class FlingStepCoroutineTest {

    /**
     * Returns the reported pairs and the signed step count; every call starts from a fresh
     * animated value of zero.
     */
    private fun fling(value: Float, index: Int): Pair<List<Pair<Any?, RefreshContinuation>>, Int> = runBlocking {
        val reported = ArrayList<Pair<Any?, RefreshContinuation>>()
        val steps = Ref.IntRef()
        flingStepCoroutine(
            AnimatedValue(0f), value, Ref.IntRef(), Ref.IntRef(), 100, 50,
            { item, way -> reported += item to way }, listOf("a", "b", "c"), index, steps,
        )
        reported to steps.element
    }

    @Test
    fun dragSnapsToTheNearestItemRoundingUpFromHalfAnItem() {
        // With these arguments, 120 from index 0 is one step up to b. 150 is one and a half items
        // and rounds to two steps, reaching c. -130 from index 2 is one step down to b.
        assertEquals(listOf("b" to RefreshContinuation.UP) to 1, fling(120f, 0))
        assertEquals(listOf("c" to RefreshContinuation.UP) to 2, fling(150f, 0))
        assertEquals(listOf("b" to RefreshContinuation.DOWN) to -1, fling(-130f, 2))
        // Less than half an item is no step and nothing is reported.
        assertEquals(emptyList<Pair<Any?, RefreshContinuation>>() to 0, fling(40f, 0))
    }
}
