/*
 * Wires the app's data layer by hand. The constructor's modules are kept as public fields, and
 * five providers are created at construction, four of them SwitchingProviders over this component
 * with indexes 0 to 3. Most accessors start from the database provider, cast its result to the
 * generated AppDatabaseImpl_Impl and read one lazy DAO property, sometimes wrapping the DAO in a
 * repository. The download repository provider uses those accessors and the indexer provider in
 * turn, and the companion builds the download manager's seven actions over that repository.
 */
package app.di

import app.auth.ApplicationAuthSettings
import app.config.AuthConfig
import app.data.dao.AssetQueryDao
import app.data.dao.MetadataDao
import app.data.dao.SeasonRelationDao
import auth.AuthManager
import common.RepositoryUseCase
import repository.MetadataRepository
import app.download.manager.AssetDownloadManager
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import content.AssetModule
import dao.AssetFileDao
import dao.CatalogDao
import dao.ContentDao
import dao.DatabaseModule
import dao.DownloadDao
import dao.PackDao
import dao.PreferenceDao
import datastore.DataStoreModule
import files.ContextFiles
import font.provider.FontProvider
import java.io.File
import locator.AssetLocator
import preferences.PreferencesRepository
import app.data.dao.AssetDao
import app.data.dao.AssetRelationLoader2
import app.download.AssetDownloadRepository
import repository.ReferenceRepository
import service.ServiceHandle
import settings.ControllerModule
import settings.RepositoryModule
import settings.ServiceModule
import settings.StorageModule
import state.StateModule
import storage.StorageAccess
import store.PreferenceStore
import threading.CoroutineModule
import tools.ToolsModule
import app.font.TypefaceFactory
import app.mission.actions.MissionActions
import wrapper.DaoWrapper

/**
 * Holds the injected modules and exposes four lazily built bindings, each a SwitchingProvider over
 * this component with a fixed index.
 */
class AppComponent(
    networkClient: ServiceModule,
    contextHolder: B5.l,
    pathBuilder: ServiceModule,
    dbCallbackHolder: TypefaceFactory,
    auditLog: DatabaseModule,
    clock: FontProvider,
    remoteFetcher: CoroutineModule,
    tokenProvider: DataStoreModule,
    authDataStore: StateModule,
    authSource: StorageModule,
    tracker: RepositoryModule,
    assetScanner: StorageModule,
    vault: ToolsModule,
    requestQueue: AssetModule,
    bootstrap: TypefaceFactory,
    offlineManager: ControllerModule,
    sessionBus: FontProvider,
    extraTypefaceFactory: TypefaceFactory,
    extraState: StateModule,
    apiClient: FontProvider,
    appState: StateModule,
    sharedPref: FontProvider,
    logRepo: ToolsModule,
    deviceInfo: DatabaseModule,
    client: StateModule
) : app.AppEntryPoint, K8.c_2, M8.a_2 {
    /**
     * Kotlin runs property initialisers in declaration order, so this field and all module fields
     * below are set before the provider fields further down hand this component to
     * SwitchingProvider.
     */
    @JvmField
    val self: AppComponent = this

    /**
     * Several constructor parameters share a type (four FontProvider, four StateModule, three
     * TypefaceFactory), so swapping arguments at the call site still compiles; each field takes
     * the parameter of the same name, whatever its position in the list.
     */
    @JvmField
    val deviceInfo: DatabaseModule = deviceInfo

    @JvmField
    val authSource: StorageModule = authSource

    @JvmField
    val dbCallbackHolder: TypefaceFactory = dbCallbackHolder

    @JvmField
    val auditLog: DatabaseModule = auditLog

    /**
     * Every accessor here and in SwitchingProvider that needs a context reads it from
     * contextHolder.a.
     */
    @JvmField
    val contextHolder: B5.l = contextHolder

    @JvmField
    val pathBuilder: ServiceModule = pathBuilder

    @JvmField
    val offlineManager: ControllerModule = offlineManager

    @JvmField
    val networkClient: ServiceModule = networkClient

    @JvmField
    val sharedPref: FontProvider = sharedPref

    @JvmField
    val requestQueue: AssetModule = requestQueue

    @JvmField
    val apiClient: FontProvider = apiClient

    @JvmField
    val assetScanner: StorageModule = assetScanner

    @JvmField
    val remoteFetcher: CoroutineModule = remoteFetcher

    @JvmField
    val appState: StateModule = appState

    @JvmField
    val vault: ToolsModule = vault

    @JvmField
    val clock: FontProvider = clock

    @JvmField
    val tracker: RepositoryModule = tracker

    /**
     * Read by preferencesRepository, which takes its DataStore delegate from this module.
     */
    @JvmField
    val tokenProvider: DataStoreModule = tokenProvider

    @JvmField
    val client: StateModule = client

    @JvmField
    val authDataStore: StateModule = authDataStore

    @JvmField
    val logRepo: ToolsModule = logRepo

    @JvmField
    val bootstrap: TypefaceFactory = bootstrap

    @JvmField
    val extraTypefaceFactory: TypefaceFactory = extraTypefaceFactory

    @JvmField
    val sessionBus: FontProvider = sessionBus

    @JvmField
    val extraState: StateModule = extraState

    // Database
    @JvmField
    val savedStateController: N8.c_2<Any> = N8.a_2.a(SwitchingProvider(this, 0))

    // PDF indexer
    @JvmField
    val fileCache: N8.c_2<Any> = N8.a_2.a(SwitchingProvider(this, 2))

    // Download repository
    @JvmField
    val settings: N8.c_2<Any> = N8.a_2.a(SwitchingProvider(this, 1))

    // Storage manager
    @JvmField
    val imageUrlBuilder: N8.c_2<Any> = N8.a_2.a(SwitchingProvider(this, 3))

    // Sign-in session, one per component
    @JvmField
    val applicationAuthRepositoryProvider: N8.c_2<Any> =
        N8.a_2.a(N8.c_2 { AuthManager(contextHolder.a, authenticationSettings()) })

    /**
     * Builders that take the component explicitly and return a new object on every call.
     */
    companion object {
        /** The database seeder (kind 1) over the component's database. */
        @JvmStatic
        fun repositoryUseCase(component: AppComponent): RepositoryUseCase =
            RepositoryUseCase(1, component.savedStateController.get())

        // The manager gets seven MissionActions over the download repository, with kind numbers 0
        // to 6 each used once: 5 for the default action from downloadAction, then 0, 2, 4, 3, 6
        // and 1 for enqueue, start, pause, resume, cancel and remove.
        @JvmStatic
        fun apiService(component: AppComponent): AssetDownloadManager {
            val defaultAction = component.downloadAction()
            // Each read of settings is cast to AssetDownloadRepository, which binding 1 returns;
            // any other result would throw ClassCastException here.
            val enqueueRepository = component.settings.get() as AssetDownloadRepository
            val enqueueAction = MissionActions(enqueueRepository, 0)
            val startRepository = component.settings.get() as AssetDownloadRepository
            val startAction = MissionActions(startRepository, 2)
            val pauseRepository = component.settings.get() as AssetDownloadRepository
            val pauseAction = MissionActions(pauseRepository, 4)
            val resumeRepository = component.settings.get() as AssetDownloadRepository
            val resumeAction = MissionActions(resumeRepository, 3)
            val cancelRepository = component.settings.get() as AssetDownloadRepository
            val cancelAction = MissionActions(cancelRepository, 6)
            val removeRepository = component.settings.get() as AssetDownloadRepository
            val removeAction = MissionActions(removeRepository, 1)
            // The actions are set as properties after construction, so the manager is complete
            // only once all seven assignments and the downloads map have been set.
            val service = AssetDownloadManager()
            service.defaultAction = defaultAction
            service.enqueueAction = enqueueAction
            service.startAction = startAction
            service.pauseAction = pauseAction
            service.resumeAction = resumeAction
            service.cancelAction = cancelAction
            service.removeAction = removeAction
            service.downloads = Lb.o_2.c(emptyMap())
            return service
        }

        // Returns a new handle built from the number 19 and a fresh RepositoryModule(24); the
        // database is fetched first, so a failure building it surfaces from this call.
        @JvmStatic
        fun serviceHandle(component: AppComponent): ServiceHandle {
            val database = component.savedStateController.get() as AppDatabaseImpl
            C0.c_2.W((database as AppDatabaseImpl_Impl).catalogDaoLazy.value as CatalogDao)
            val defaultScheduler = Ib.P_2.a
            val ioScheduler = Pb.d_2.c
            val repositoryModule = RepositoryModule(24)
            return ServiceHandle(19, repositoryModule)
        }
    }

    /**
     * Builds a new StorageAccess over the application context on every call.
     */
    fun storageAccess(): StorageAccess {
        val context = contextHolder.a
        C0.c_2.W(context)
        return StorageAccess(ContextFiles(context))
    }

    /**
     * contentDaoLazy's value is also cast to AssetQueryDao in fileStore and passed to the download
     * repository as one, so that object must implement both interfaces.
     */
    fun contentDao(): ContentDao {
        val database = savedStateController.get() as AppDatabaseImpl
        // The database binding must return the generated AppDatabaseImpl_Impl, which binding 0
        // loads by reflection. Any other class fails here with ClassCastException, and the same
        // holds for every DAO accessor below.
        val value = (database as AppDatabaseImpl_Impl).contentDaoLazy.value as ContentDao
        C0.c_2.W(value)
        return value
    }

    /**
     * The publications and kill teams as the reference screens read them (DAOs 5 and 3), with the
     * same "asset_downloads" directory as the download repository.
     */
    fun referenceRepository(): ReferenceRepository {
        val database = savedStateController.get() as AppDatabaseImpl_Impl
        val context = contextHolder.a
        C0.c_2.W(context)
        // The same lazy values are cast to DownloadDao and AssetFileDao by downloadDao and
        // assetFileDao, so each object must implement both types it is used as.
        return ReferenceRepository(
            database.downloadDaoLazy.value as AssetRelationLoader2,
            database.assetFileDaoLazy.value as AssetDao,
            File(context.filesDir, "asset_downloads"),
        )
    }

    /** No sign-in service is configured in this build, so every setting is empty. */
    fun authenticationSettings(): ApplicationAuthSettings =
        ApplicationAuthSettings(AuthConfig("", "", "", "", "", ""))

    /** The seasons' packs and their downloads (DAO 6). */
    fun documentStore(): SeasonRelationDao =
        (savedStateController.get() as AppDatabaseImpl_Impl).packDaoLazy.value as SeasonRelationDao

    /** The asset downloads' queries (DAO 4). */
    internal fun fileStore(): AssetQueryDao =
        (savedStateController.get() as AppDatabaseImpl_Impl).contentDaoLazy.value as AssetQueryDao

    /** The seeded data's metadata (DAO 2). */
    fun profileUseCase(): MetadataRepository =
        MetadataRepository((savedStateController.get() as AppDatabaseImpl_Impl).preferenceDaoLazy.value as MetadataDao)

    /**
     * Kind 5 over the download repository; apiService installs this as the manager's
     * defaultAction.
     */
    fun downloadAction(): MissionActions {
        val repository = settings.get() as AssetDownloadRepository
        return MissionActions(repository, 5)
    }

    fun assetFileDao(): AssetFileDao {
        val database = savedStateController.get() as AppDatabaseImpl
        val value = (database as AppDatabaseImpl_Impl).assetFileDaoLazy.value as AssetFileDao
        C0.c_2.W(value)
        return value
    }

    /**
     * The number 8 goes to DaoWrapper with the preference DAO, whose lazy value profileUseCase
     * also reads as a MetadataDao.
     */
    fun daoWrapper(): DaoWrapper {
        val database = savedStateController.get() as AppDatabaseImpl
        val value = (database as AppDatabaseImpl_Impl).preferenceDaoLazy.value as PreferenceDao
        C0.c_2.W(value)
        return DaoWrapper(8, value)
    }

    /**
     * packDaoLazy's value also serves documentStore and the download repository as a
     * SeasonRelationDao.
     */
    fun packDao(): PackDao {
        val database = savedStateController.get() as AppDatabaseImpl
        val value = (database as AppDatabaseImpl_Impl).packDaoLazy.value as PackDao
        C0.c_2.W(value)
        return value
    }

    /**
     * Each call wraps the DataStore from the module's first delegated property in a new store and
     * repository.
     */
    fun preferencesRepository(): PreferencesRepository {
        val context = contextHolder.a
        C0.c_2.W(context)
        val dataStoreModule = tokenProvider
        // getValue is called the way a Kotlin property delegate is, with the context as receiver
        // and the module's first delegated property as metadata.
        val property: ua.x_2 = DataStoreModule.delegatedProperties[0]
        val dataStore = dataStoreModule.dataStoreDelegate.getValue(context, property) as Q1.j_2
        val store = PreferenceStore(dataStore)
        return PreferencesRepository(store)
    }

    /**
     * SwitchingProvider's index 1 calls this and the other DAO accessors, so building the download
     * repository first asks the database provider for the database.
     */
    fun downloadDao(): DownloadDao {
        val database = savedStateController.get() as AppDatabaseImpl
        val value = (database as AppDatabaseImpl_Impl).downloadDaoLazy.value as DownloadDao
        C0.c_2.W(value)
        return value
    }

    /**
     * Builds a new locator per call, getting each DAO through its accessor so all three come from
     * the one database provider.
     */
    fun assetLocator(): AssetLocator {
        val context = contextHolder.a
        C0.c_2.W(context)
        val downloadDao = downloadDao()
        val assetFileDao = assetFileDao()
        val contentDao = contentDao()
        // This must be the same "asset_downloads" directory under filesDir that the PDF indexer
        // and the download repository use.
        return AssetLocator(downloadDao, assetFileDao, contentDao, File(context.filesDir, "asset_downloads"))
    }
}
