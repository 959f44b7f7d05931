// Stand-in for androidx.lifecycle's ViewModelKt under its shrunk name (V_2): k is viewModelScope; m is
// repeatOnLifecycle (RepeatOnLifecycleKt).
package androidx.lifecycle

object V_2 {
    @JvmStatic
    fun k(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    suspend fun m(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(state, block)
}
