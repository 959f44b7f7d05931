// Stand-in for androidx.lifecycle's ViewModelKt under its shrunk name (V_2): k is viewModelScope.
package androidx.lifecycle

object V_2 {
    @JvmStatic
    fun k(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
