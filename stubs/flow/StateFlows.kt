// Stand-in for kotlinx.coroutines.flow's StateFlowKt under a made-up name: create is MutableStateFlow(value).
package flow

object StateFlows {
    @JvmStatic
    fun create(value: Any?): MutableStateHolder = MutableStateHolder(value)
}
