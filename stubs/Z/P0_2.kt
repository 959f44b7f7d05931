// Stand-in for the collector lambda of androidx.lifecycle.compose's collectAsStateWithLifecycle
// under its shrunk name (Z.P0_2): each value the flow emits becomes the produced state's value.
package Z

class P0_2(private val scope: m0_2, private val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
