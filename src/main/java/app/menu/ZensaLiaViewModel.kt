package app.menu

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.V_2
import androidx.lifecycle.ViewModel
import flows.CatchingStream
import flows.Flows
import flows.PrefixedStream
import flows.StateStream
import flows.WhileActive
import inject.Injected
import lce.ContentMapper
import lce.EmitInitial
import lce.ErrorHandler
import lce.LceFunctions
import lce.Loading
import mapping.PackMapper
import ops.StreamOp
import refs.FunctionRef
import steps.StepLambda
import storage.PackDao
import usecases.LoadMissionPack
import usecases.PackEnricher

class ZensaLiaViewModel(
    savedStateHandle: SavedStateHandle,
    loadZensaLia: LoadMissionPack,
    @JvmField val contentRepository: Injected,
    @JvmField val packRepository: Injected
) : ViewModel() {
    @JvmField
    val zensaLiaId: String

    @JvmField
    val screenTitle: String

    @JvmField
    val uiState: StateStream

    init {
        // A missing zensaLiaId argument throws IllegalStateException at construction.
        zensaLiaId = checkNotNull(savedStateHandle.get<Any>("zensaLiaId")) as String
        // A missing title argument falls back to an empty string.
        screenTitle = savedStateHandle.get<String>("screenTitleArg") ?: ""
        val source = loadZensaLia.source
        // Pack loading and enrichment run on the use case's dispatcher, not the collector's.
        val packFlow = Flows.onContext(
            Flows.transform(
                Flows.transform((source.store as PackDao).observePack(zensaLiaId), PackMapper(2, null)),
                PackEnricher(loadZensaLia, zensaLiaId, null)
            ),
            loadZensaLia.dispatcher
        )
        val scope = V_2.k(this)
        // Upstream is kept active with no stop delay and never resets the replay.
        val started = WhileActive(0L, Long.MAX_VALUE)
        val retry = StepLambda(3, null)
        val initial = Loading.instance
        // Wraps each emitted value as content, or as empty when there is none
        val toContent = FunctionRef(
            1, ContentMapper.instance, LceFunctions::class.java, "contentOrEmpty",
            "contentOrEmpty(Ljava/lang/Object;)Lcom/melvoto/lce/Lce;", 0, 4
        )
        val mapped = StreamOp(5, packFlow, toContent)
        val emitInitial = EmitInitial(initial, null)
        // Loading is emitted first, so the UI shows it until the first pack arrives.
        val prefixed = PrefixedStream(mapped, emitInitial)
        val withRetry = StreamOp(1, prefixed, retry)
        val onError = ErrorHandler(2, null)
        // Errors are caught after the retry step, and the state starts as Loading in the view
        // model scope.
        uiState = Flows.toState(CatchingStream(withRetry, onError), scope, started, initial)
    }
}
