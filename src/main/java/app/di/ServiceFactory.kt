/*
 * Builds, on each call to get(), a new view model for a fixed integer binding index, wiring it
 * from the repositories, providers and helper calls on the AppComponent `module` and the
 * per-request `savedStateHandle` on `scope`. Because `index` is a constructor val, one
 * ServiceFactory yields the same kind of view model on every call. Values shared across bindings
 * come from providers such as settings, fileCache, savedStateController and
 * applicationAuthRepositoryProvider, whose get() results are cast with `as` to the type each
 * consumer needs. Use cases and smaller repositories around them are built anew inside each
 * branch.
 */
package app.di

import account.AuthUseCase
import assets.AssetDownloadDaoHelper
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import com.melvoto.kt3.domain.profile.usecase.ReportProblemUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ObserveKillTeamsUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ObservePublicationsUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ReadAssetMetaDataUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ReadTelbeNiaCategoriesUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ReadPublicationUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ReadRootReferenceItemsUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl
import com.pspdfkit.internal.views.page.E_2
import common.RepositoryUseCase
import dataimport.ImportUseCase
import app.menu.ZensaLiaViewModel
import documentdata.DocumentRepository
import app.missions.model.ZensaLiaRepository
import app.mission.actions.MissionActions
import app.download.AssetDownloadRepository
import domain.ObservePreferencesUseCase
import feature.ProfileUseCase
import filter.FilterViewModel
import importer.DumpImporter
import app.telbenia.categories.TelbeNiaCategoriesViewModel
import kotlinx.coroutines.Dispatchers
import app.assets.ui.AssetViewModel
import login.LoginViewModel
import profile.ProfileViewModel
import app.pdf.ui.PublicationViewModel
import app.reference.ui.ReferenceViewModel
import app.AppViewModel
import app.search.AssetPreviewSearch
import app.download.IndexerContract
import download.DownloadRepository
import search.SearchViewModel
import session.AuthSessionUseCase
import support.SupportViewModel
import java.util.Locale
import app.localization.LanguageViewModel
import app.missions.model.ZensaLiaToggle
import datastore.DataStoreModule
import host.DownloadHostImpl

// Creates the instance for the binding selected by [index].
class ServiceFactory(
    val module: AppComponent,
    val scope: ComponentArgs,
    val index: Int,
) : N8.c_2<Any> {
    /**
     * Each index builds a fresh instance on every call; any index outside 0 to 11 throws an
     * AssertionError carrying that index.
     */
    override fun get(): Any = when (index) {
        // Index 0 returns a SupportViewModel built with no arguments; the steps before it read
        // string resources and the configuration from the context held by the module and write a
        // log line naming the customer service environment.
        0 -> {
            val context = module.contextHolder.a
            C0.c_2.W(context)
            context.getString(2131951688)
            context.getString(2131951689)
            context.getString(2131951657)
            context.getString(2131952474)
            context.getString(2131952473)
            Z5.f_2.I(context.resources.configuration).b(0)?.toString()
            val serviceContext = module.contextHolder.a
            C0.c_2.W(serviceContext)
            // The environment string comes from a resource and only decides which log messages are
            // written by the lines that follow.
            val environment = serviceContext.getString(2131952476)
            val logger = jc.b_2.a
            logger.f("Customer Service API environment = $environment")
            val engine = ic.g_2.r()
            val config = O8.g_2()
            config.a(W8.l.e, E_2(28))
            config.a(V8.g_2.c, E_2(29))
            O8.d_2(engine, config)
            // "production" and "staging" add no further message; "canary" logs that staging is
            // used instead; any other value, for example "dev", logs "Unknown environment 'dev'.
            // Defaulting to 'production'".
            when (environment) {
                "production", "staging" -> Unit
                "canary" -> logger.a("There is no canary environment for the customer service API. Defaulting to staging")
                else -> logger.a("Unknown environment '$environment'. Defaulting to 'production'")
            }
            Z5.f_2.I(serviceContext.resources.configuration).b(0) ?: Locale.getDefault()
            Dispatchers.IO
            SupportViewModel()
        }

        // Both use cases get their repository from separate module.referenceRepository() calls,
        // and the view model reads its arguments from the saved state handle of this request.
        1 -> PublicationViewModel(
            scope.savedStateHandle,
            ReadAssetMetaDataUseCaseImpl(module.referenceRepository()),
            ReadPublicationUseCaseImpl(module.referenceRepository()),
            module.downloadAction(),
        )

        2 -> {
            val savedStateHandle = scope.savedStateHandle
            // The category reader is handed Dispatchers.IO explicitly, next to the reference
            // repository.
            val readTelbeNiaCategories = ReadTelbeNiaCategoriesUseCaseImpl(
                module.referenceRepository(),
                Dispatchers.IO,
            )
            val referenceRepository = module.referenceRepository()
            // The settings provider's value is cast to DownloadRepository here and to
            // AssetDownloadRepository for MissionActions below, so that object must implement both
            // types or a ClassCastException is thrown when this index is built.
            val observeKillTeams = ObserveKillTeamsUseCaseImpl(
                module.settings.get() as DownloadRepository,
                referenceRepository,
            )
            TelbeNiaCategoriesViewModel(
                savedStateHandle,
                readTelbeNiaCategories,
                observeKillTeams,
                MissionActions(module.settings.get() as AssetDownloadRepository, 2),
                module.downloadAction(),
            )
        }

        // The login view model gets one helper built from the auth repository, the authentication
        // settings and a false flag, plus an auth use case over the same repository provider.
        3 -> LoginViewModel(
            AssetDownloadDaoHelper(
                module.applicationAuthRepositoryProvider.get(),
                module.authenticationSettings(),
                false,
            ),
            AuthUseCase(21, module.applicationAuthRepositoryProvider.get()),
        )

        // The document repository here is rooted at the permanentDirectory of the settings object,
        // and MissionActions gets 3 where index 2 passes 2.
        4 -> ZensaLiaViewModel(
            scope.savedStateHandle,
            ZensaLiaRepository(
                DocumentRepository(
                    module.documentStore(),
                    (module.settings.get() as AssetDownloadRepository).permanentDirectory,
                ),
                Dispatchers.IO,
            ),
            module.downloadAction(),
            MissionActions(module.settings.get() as AssetDownloadRepository, 3),
        )

        // Two separate ObservePreferencesUseCase instances wrap the same preferences repository; a
        // third is built inside the AppContainer.
        5 -> AssetViewModel(
            AppComponent.apiService(module),
            ObservePreferencesUseCase(module.preferencesRepository()),
            ObservePreferencesUseCase(module.preferencesRepository()),
            AppContainer(
                DocumentRepository(
                    module.documentStore(),
                    (module.settings.get() as AssetDownloadRepository).permanentDirectory,
                ),
                module.settings.get() as DownloadRepository,
                ObservePreferencesUseCase(module.preferencesRepository()),
            ),
        )

        // applicationAuthRepositoryProvider.get() is called three times and
        // authenticationSettings() twice, so every auth-related use case receives whatever
        // instance each of those calls returns.
        6 -> ProfileViewModel(
            ReportProblemUseCaseImpl(module.profileUseCase()),
            RepositoryUseCase(23, module.profileUseCase()),
            AuthUseCase(21, module.applicationAuthRepositoryProvider.get()),
            AppComponent.repositoryUseCase(module),
            AuthSessionUseCase(
                7,
                module.applicationAuthRepositoryProvider.get(),
                module.authenticationSettings(),
            ),
            AssetDownloadDaoHelper(
                module.applicationAuthRepositoryProvider.get(),
                module.authenticationSettings(),
                false,
            ),
        )

        // Publications and kill teams are observed through separate use cases, each built from its
        // own referenceRepository() and settings lookup, then merged by
        // ReadRootReferenceItemsUseCaseImpl together with the show-downloaded-only preference.
        7 -> {
            val publicationsRepository = module.referenceRepository()
            val publicationsDownloads = module.settings.get() as DownloadRepository
            val observePublications = ObservePublicationsUseCaseImpl(publicationsDownloads, publicationsRepository)
            val killTeamsRepository = module.referenceRepository()
            val killTeamsDownloads = module.settings.get() as DownloadRepository
            val observeKillTeams = ObserveKillTeamsUseCaseImpl(killTeamsDownloads, killTeamsRepository)
            val readRootReferenceItems = ReadRootReferenceItemsUseCaseImpl(
                observePublications,
                observeKillTeams,
                ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl(module.preferencesRepository()),
                Dispatchers.IO,
            )
            // Reading and updating the show-downloaded-only preference use separate use case
            // instances over the same preferences repository, so the view model both observes and
            // changes that one setting.
            ReferenceViewModel(
                readRootReferenceItems,
                UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl(module.preferencesRepository()),
                ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl(module.preferencesRepository()),
                AppComponent.apiService(module),
            )
        }

        // The filter view model pairs the show-downloaded-only update use case with a general
        // preferences observer, both over preferencesRepository().
        8 -> FilterViewModel(
            UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl(module.preferencesRepository()),
            ObservePreferencesUseCase(module.preferencesRepository()),
        )

        9 -> {
            val fileStore = module.fileStore()
            // The fileCache provider's value must implement IndexerContract; the search object
            // combines it with the file store and is then wrapped in ProfileUseCase for the view
            // model.
            val searchPdf = AssetPreviewSearch(module.fileCache.get() as IndexerContract, fileStore)
            SearchViewModel(ProfileUseCase(26, searchPdf))
        }

        10 -> {
            // The saved-state controller's value must be the generated AppDatabaseImpl_Impl, since
            // its contentDaoLazy is read directly; any other type makes the cast throw.
            val database = module.savedStateController.get()
            val contentDao = (database as AppDatabaseImpl_Impl).contentDaoLazy.value as dao.ContentDao
            C0.c_2.W(contentDao)
            val context = module.contextHolder.a
            C0.c_2.W(context)
            // The dump importer gets the content DAO, the context and a use case built over a
            // second savedStateController.get() result.
            val dumpImporter = DumpImporter(
                contentDao,
                context,
                RepositoryUseCase(1, module.savedStateController.get()),
            )
            // The app view model receives a two-level ImportUseCase: the outer one takes the inner
            // importer wrapper, the settings value and a false flag.
            AppViewModel(
                ImportUseCase(
                    19,
                    ImportUseCase(dumpImporter),
                    module.settings.get(),
                    false,
                ),
            )
        }

        11 -> {
            // The language screen's view model: its downloads toggle keeps its setting in the
            // preferences data store.
            val context = module.contextHolder.a
            // The data store is taken from the token provider's delegate for the first declared
            // delegated property and cast to Q1.j_2 before being passed on.
            val dataStore = module.tokenProvider.dataStoreDelegate.getValue(context, DataStoreModule.delegatedProperties[0]) as Q1.j_2
            // The DownloadRepository built here is repository.DownloadRepository, a different type
            // from the download.DownloadRepository cast from settings in indices 2, 5 and 7.
            LanguageViewModel(
                UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl(module.preferencesRepository()),
                ZensaLiaToggle(DownloadHostImpl(repository.DownloadRepository(dataStore))),
            )
        }

        else -> throw AssertionError(
            index,
        )
    }
}
