/*
 * Backs a publication screen. It reads its arguments from the SavedStateHandle, then in one
 * viewModelScope coroutine loads the asset metadata and afterwards the publication's update flag,
 * publishing each result through state flows. openPublication navigates to the publication only
 * when a publication id was passed.
 */
package app.pdf.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logging
import app.navigation.ReferenceNavigator
import reference.ReferenceItemType as ReferenceType
import app.state.LoadState
import app.state.Loaded
import app.state.Loading
import app.state.NotFound
import com.melvoto.kt3.domain.reference.usecase.ReadAssetMetaDataUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ReadPublicationUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PublicationViewModel(
    savedStateHandle: SavedStateHandle,
    readAssetMetaDataUseCase: ReadAssetMetaDataUseCaseImpl,
    readPublicationUseCase: ReadPublicationUseCaseImpl,
    private val navigator: ReferenceNavigator,
) : ViewModel(), PublicationScreenModel {

    /**
     * Throws IllegalStateException during construction when the assetId argument is missing.
     */
    val assetId: String = checkNotNull(savedStateHandle.get<String>("assetId"))

    override val hasAssetUpdates = MutableStateFlow<Boolean?>(false)

    override val screenTitle: String = savedStateHandle["screenTitleArg"] ?: ""

    /**
     * Null when no publication id was passed. In that case both the publication read and
     * openPublication do nothing.
     */
    private val publicationId: String? = savedStateHandle["publicationIdArg"]

    /**
     * Starts as Loading and stays Loading if the metadata read throws. In that case
     * assetLoadFailed becomes true instead.
     */
    private val assetMetadataState = MutableStateFlow<LoadState>(Loading)

    override val assetMetadata: StateFlow<LoadState>
        get() = assetMetadataState

    override val assetLoadFailed = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            try {
                val metadata = readAssetMetaDataUseCase.invoke(assetId)
                // A null result means the asset does not exist and maps to NotFound.
                assetMetadataState.value = if (metadata == null) NotFound else Loaded(metadata)
            } catch (e: Throwable) {
                // The original exception is kept as the cause of the logged Throwable.
                Logging.error(Throwable("Error reading asset metadata. ${e.message}.", e))
                assetLoadFailed.value = true
            }
            // The publication is read even when the metadata could not be loaded.
            val pubId = publicationId ?: return@launch
            // An exception here is logged, like the metadata read.
            try {
                val publicationDetails = readPublicationUseCase.invoke(pubId)
                // Null details leave hasAssetUpdates at false.
                if (publicationDetails != null) {
                    hasAssetUpdates.value = publicationDetails.hasAssetUpdates
                }
            } catch (e: Throwable) {
                // Unlike a metadata failure, this leaves assetLoadFailed untouched.
                Logging.error(Throwable("Error reading publication. ${e.message}.", e))
            }
        }
    }

    override fun openPublication() {
        val pubId = publicationId ?: return
        navigator.navigateTo(pubId, ReferenceType.PUBLICATION, true)
    }
}
