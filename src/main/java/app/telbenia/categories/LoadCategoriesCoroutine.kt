/*
 * Reads the categories for the view model's telbeNiaId once and writes the result into its
 * categoriesState.
 */
package app.telbenia.categories

import app.state.Empty
import app.state.Loaded
import com.melvoto.kt3.domain.reference.usecase.ReadTelbeNiaCategoriesUseCaseImpl

internal class LoadCategoriesCoroutine(
    private val viewModel: TelbeNiaCategoriesViewModel,
    private val readCategoriesUseCase: ReadTelbeNiaCategoriesUseCaseImpl,
) {
    suspend fun load() {
        val categories = readCategoriesUseCase(viewModel.telbeNiaId)
        // A null result becomes Empty, and any non-null result becomes Loaded.
        viewModel.categoriesState.value = categories?.let { Loaded(categories) } ?: Empty
    }
}
