package app.di

import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.util.Log
import assets.AssetDownloadDaoHelper
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.google.android.gms.internal.measurement.G0_2
import dao.DatabaseModule
import app.download.AssetDownloadRepository
import app.download.DownloadIndexer
import app.download.FileDownloader
import app.download.IndexerContract
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory
import java.io.File
import java.util.TreeMap
import java.util.concurrent.Executor
import manager.StorageManager

/**
 * Creates one of the component's bindings, chosen by [index]:
 * 0 the database, 1 the download repository, 2 the PDF indexer, 3 the storage manager.
 */
class SwitchingProvider(
    @JvmField val component: AppComponent,
    @JvmField val index: Int
) : N8.c_2<Any> {
    /**
     * Indexes 0 to 3 select a binding and anything else throws AssertionError. This method itself
     * builds a new object on every call.
     */
    override fun get(): Any {
        // Used as the journal mode when the device reports low RAM or no ActivityManager is
        // available; otherwise line 121 picks 3.
        val lowRamJournalMode = 2
        val component = this.component
        val index = this.index
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        throw AssertionError(index)
                    }
                    val context = component.contextHolder.a
                    C0.c_2.W(context)
                    val storageAccess = component.storageAccess()
                    return StorageManager(context, storageAccess)
                }
                val context = component.contextHolder.a
                C0.c_2.W(context)
                val filesDir = context.filesDir
                // Same "asset_downloads" directory under filesDir that the repository receives as
                // filesDownloads and that AssetLocator uses; keep the names in step.
                val file = File(filesDir, "asset_downloads")
                return DownloadIndexer(context, file)
            }
            val context = component.contextHolder.a
            C0.c_2.W(context)
            val downloadDao = component.downloadDao()
            val assetFileDao = component.assetFileDao()
            val packDao = component.packDao()
            val contentDao = component.contentDao()
            val baseContext = ic.g_2.r()
            val defaultScheduler = Ib.P_2.a
            val ioScheduler = Pb.d_2.c
            // The helper is filled in before it goes into the repository, so these two fields are
            // set when the repository first sees it.
            val helper = AssetDownloadDaoHelper()
            helper.baseContext = baseContext
            helper.ioDispatcher = ioScheduler
            // The repository depends on binding 2 (the PDF indexer) through the component's
            // fileCache provider.
            val pdfIndexer = component.fileCache.get() as IndexerContract
            val cacheDir = context.cacheDir
            val cacheDownloads = File(cacheDir, "asset_downloads")
            val filesDir = context.filesDir
            val filesDownloads = File(filesDir, "asset_downloads")
            // cacheDownloads and filesDownloads are both File, so swapping their positions still
            // compiles; the cache-dir one comes before the files-dir one.
            return AssetDownloadRepository(
                downloadDao as app.data.dao.AssetRelationLoader2, assetFileDao as app.data.dao.AssetDao,
                packDao as app.data.dao.SeasonRelationDao, helper, contentDao as app.data.dao.AssetQueryDao,
                cacheDownloads, filesDownloads, pdfIndexer
            ).apply { downloader = FileDownloader(context) }
        }
        // Builds the Room database
        val context = component.contextHolder.a
        C0.c_2.W(context)
        val applicationContext = context.applicationContext
        if (Fb.i_2.y0("app_database")) {
            throw IllegalArgumentException(
                "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
            )
        }
        if ("app_database" == ":memory:") {
            throw IllegalArgumentException(
                "Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
            )
        }
        val callbacks = ArrayList<Any>()
        val converters = ArrayList<Any>()
        val migrationContainer = Ua.o_2(2)
        val excludedVersions: Set<Int> = LinkedHashSet<Int>()
        val migrationVersions = LinkedHashSet<Int>()
        val specs = ArrayList<Any>()
        val databaseClass = e1.f_2.t(AppDatabaseImpl::class.java)
        val factory: RequerySQLiteOpenHelperFactory?
        if (Build.VERSION.SDK_INT < 30) {
            factory = RequerySQLiteOpenHelperFactory()
        } else {
            factory = null
        }
        val ioExecutor = p.b_2.c
        // A migration's start or end version must not also be in the excluded set.
        if (!migrationVersions.isEmpty()) {
            val iterator = migrationVersions.iterator()
            while (iterator.hasNext()) {
                val intValue: Int = iterator.next()
                if (excludedVersions.contains(intValue)) {
                    throw IllegalArgumentException(
                        G0_2.i(
                            intValue,
                            "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: "
                        ).toString()
                    )
                }
            }
        }
        val openHelperFactory: I2.d_2 = factory ?: DatabaseModule(5)
        // "activity" is the ActivityManager service name. A missing or differently typed service
        // counts as low RAM.
        val systemService = applicationContext.getSystemService("activity")
        val manager: ActivityManager?
        if (systemService is ActivityManager) {
            manager = systemService
        } else {
            manager = null
        }
        val journalMode = if (manager != null && !manager.isLowRamDevice) 3 else lowRamJournalMode
        val configuration = z2.a_2(
            applicationContext, "app_database", openHelperFactory, migrationContainer, callbacks, false, journalMode,
            ioExecutor, ioExecutor, null, true, false, excludedVersions, null, null, null, converters, specs, false,
            null, null
        )
        // Derives the generated class name from the database class. For the top-level
        // AppDatabaseImpl this gives AppDatabaseImpl_Impl in the same package, the class the
        // component's DAO accessors cast to.
        val databaseJavaClass = e1.f_2.q(databaseClass)
        val databasePackage = databaseJavaClass.getPackage()
        var packageName: String?
        if (databasePackage != null) {
            packageName = databasePackage.name
        } else {
            packageName = null
        }
        if (packageName == null) {
            packageName = ""
        }
        var canonicalName: String = databaseJavaClass.canonicalName!!
        if (packageName.length != 0) {
            // The + 1 also drops the dot that follows the package name.
            canonicalName = canonicalName.substring(packageName.length + 1)
        }
        val implName = Fb.p_2.g0(canonicalName, '.', '_') + "_Impl"
        // Any ClassNotFound, access or instantiation failure is rethrown as RuntimeException
        // naming the database class.
        val instance: Any = try {
            val implClass = Class.forName(
                if (packageName.length == 0) implName else packageName + "." + implName,
                true,
                databaseJavaClass.classLoader
            )
            implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(
                "Cannot find implementation for " + databaseJavaClass.canonicalName + ". " + implName
                        + " does not exist. Is Room annotation processor correctly configured?",
                e
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot access the constructor " + databaseJavaClass.canonicalName, e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to create an instance of " + databaseJavaClass.canonicalName, e)
        }
        val database = instance as z2.x_2
        var openDelegate: W1.g_2?
        try {
            // An aa.j_2 thrown here is treated the same as having no open delegate.
            openDelegate = database.d() as W1.g_2
        } catch (e: aa.j_2) {
            openDelegate = null
        }
        if (openDelegate == null) {
            val initTracker = V.O0_2(23, database)
            z2.w_2(configuration, initTracker)
            throw NullPointerException()
        }
        // The connection manager must be set here; lines 366 and 384 throw if it is still missing.
        database.e = z2.w_2(configuration, openDelegate)
        database.f = database.c()

        // Match each required auto migration spec with a provided one
        val specMap = LinkedHashMap<Any?, Any?>()
        // Each auto migration spec the database requires must match one provided spec. The search
        // runs from the end of the provided list, so when several match, the last one wins and is
        // marked used.
        val requiredSpecs = database.g()
        val size = requiredSpecs.size
        val usedSpecs = BooleanArray(size)
        val specIterator = requiredSpecs.iterator()
        var providedSpecs: List<*>
        while (true) {
            val hasNext = specIterator.hasNext()
            // Reread on every pass, including the last, so providedSpecs is set once the loop
            // exits.
            providedSpecs = configuration.r
            if (!hasNext) {
                break
            }
            val specClass = specIterator.next() as ua.d_2
            var specIndex = providedSpecs.size - 1
            run search@{
                if (specIndex >= 0) {
                    while (true) {
                        val nextIndex = specIndex - 1
                        if (specClass.h(providedSpecs[specIndex])) {
                            usedSpecs[specIndex] = true
                            return@search
                        }
                        if (nextIndex < 0) {
                            break
                        }
                        specIndex = nextIndex
                    }
                }
                specIndex = -1
            }
            if (specIndex < 0) {
                throw IllegalArgumentException(
                    "A required auto migration spec (" + specClass.c() + ") is missing in the database configuration."
                )
            }
            specMap.put(specClass, providedSpecs[specIndex])
        }
        // Every provided spec must have been used by some required spec. With 2 required and 3
        // provided, index 2 is at least size and throws.
        var remainingSpec = providedSpecs.size - 1
        if (remainingSpec >= 0) {
            while (true) {
                val nextIndex = remainingSpec - 1
                if (remainingSpec >= size || !usedSpecs[remainingSpec]) {
                    throw IllegalArgumentException(
                        "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder."
                    )
                }
                if (nextIndex < 0) {
                    break
                }
                remainingSpec = nextIndex
            }
        }
        // An auto migration is added only when no migration is registered yet for the same start
        // to end pair, so migrations already in the container take precedence.
        for (migration in database.b(specMap) as List<x3.a_2>) {
            val startVersion = migration.a
            val container = configuration.d
            val migrations = container.a
            val hasStart = migrations.containsKey(startVersion)
            val endVersion = migration.b
            val hasMigration: Boolean
            if (hasStart) {
                var targets = migrations.get(startVersion) as Map<Any?, Any?>?
                if (targets == null) {
                    targets = ba.w_2.a
                }
                hasMigration = targets.containsKey(endVersion)
            } else {
                hasMigration = false
            }
            if (!hasMigration) {
                val byStart = container.a
                val start: Int = migration.a
                var existing = byStart.get(start)
                if (existing == null) {
                    // A TreeMap keeps the end versions for each start version sorted.
                    existing = TreeMap<Any?, Any?>()
                    byStart.put(start, existing)
                }
                val targets = existing as TreeMap<Any?, Any?>
                if (targets.containsKey(endVersion)) {
                    Log.w("ROOM", "Overriding migration " + targets.get(endVersion) + " with " + migration)
                }
                targets.put(endVersion, migration)
            }
        }

        // Match each required type converter with a provided one
        val converterClasses = database.h()
        val usedConverters = BooleanArray(converterClasses.size)
        val entryIterator = converterClasses.entries.iterator()
        var providedConverters: List<*>
        while (true) {
            val hasNext = entryIterator.hasNext()
            providedConverters = configuration.q
            if (!hasNext) {
                break
            }
            val entry = entryIterator.next()
            val daoClass = entry.key as ua.d_2
            for (converterClass in entry.value as List<ua.d_2>) {
                var converterIndex = providedConverters.size - 1
                run search@{
                    if (converterIndex >= 0) {
                        while (true) {
                            val nextIndex = converterIndex - 1
                            if (converterClass.h(providedConverters[converterIndex])) {
                                usedConverters[converterIndex] = true
                                return@search
                            }
                            if (nextIndex < 0) {
                                break
                            }
                            converterIndex = nextIndex
                        }
                    }
                    converterIndex = -1
                }
                if (converterIndex < 0) {
                    throw IllegalArgumentException(
                        "A required type converter (" + converterClass.c() + ") for " + daoClass.c()
                                + " is missing in the database configuration."
                    )
                }
                val converter = providedConverters[converterIndex]
                database.j.put(converterClass, converter)
            }
        }
        // Every provided converter must have been matched by some DAO, or the build fails.
        var remainingConverter = providedConverters.size - 1
        if (remainingConverter >= 0) {
            while (true) {
                val nextIndex = remainingConverter - 1
                if (!usedConverters[remainingConverter]) {
                    throw IllegalArgumentException(
                        "Unexpected type converter " + providedConverters[remainingConverter]
                                + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                    )
                }
                if (nextIndex < 0) {
                    break
                }
                remainingConverter = nextIndex
            }
        }

        // Executors and coroutine contexts
        val queryContext: ea.j_2? = configuration.u
        // With a query coroutine context, the executors come from its dispatcher, either the
        // dispatcher's own executor or one wrapping it. Without one, they come from the
        // configuration's executors.
        if (queryContext != null) {
            val element: ea.h_2? = queryContext.get(ea.f_2.a)
            val dispatcher = element as Ib.z_2
            val executorDispatcher: Ib.b0_2?
            if (dispatcher is Ib.b0_2) {
                executorDispatcher = dispatcher
            } else {
                executorDispatcher = null
            }
            var executor: Executor? = executorDispatcher?.a0()
            if (executor == null) {
                executor = Ib.O_2(dispatcher)
            }
            database.c = executor
            database.d = androidx.appcompat.app.p_2(executor)
            val job = queryContext.get(Ib.j0_2.a) as Ib.k0_2?
            database.a = Ib.G_2.b(queryContext.plus(Ib.A0_2(job)))
            val transactionContext: ea.j_2
            if (database.i()) {
                val scope: Nb.c_2 = database.a
                    ?: throw UninitializedPropertyAccessException("lateinit property coroutineScope has not been initialized")
                // When database.i() is true, transactions run on a dispatcher derived from the
                // query dispatcher with argument 1 rather than on the scope's own context.
                val singleDispatcher = dispatcher.Z(1, null)
                transactionContext = scope.a.plus(singleDispatcher)
            } else {
                val scope: Nb.c_2 = database.a
                    ?: throw UninitializedPropertyAccessException("lateinit property coroutineScope has not been initialized")
                transactionContext = scope.a
            }
            database.b = transactionContext
        } else {
            database.c = configuration.h
            val transactionExecutor: Executor = configuration.i
            database.d = androidx.appcompat.app.p_2(transactionExecutor)
            val queryExecutor: Executor = database.c
                ?: throw UninitializedPropertyAccessException("lateinit property internalQueryExecutor has not been initialized")
            val scope = Ib.G_2.b(Ib.G_2.o(queryExecutor).plus(Ib.G_2.e()))
            database.a = scope
            val transactionWrapper = database.d
                ?: throw UninitializedPropertyAccessException("lateinit property internalTransactionExecutor has not been initialized")
            val transactionDispatcher = Ib.G_2.o(transactionWrapper)
            database.b = scope.a.plus(transactionDispatcher)
        }
        database.h = configuration.f

        // Unwrap the open helper delegates to find the specific helper types
        val connectionManager: z2.w_2 = database.e
            ?: throw UninitializedPropertyAccessException("lateinit property connectionManager has not been initialized")
        // Walks the chain of z2.b_2 delegates until an E2.b_2 is found. It yields null when the
        // chain ends on another type or is empty.
        var openHelper: I2.e_2? = connectionManager.b()
        run search@{
            if (openHelper != null) {
                while (true) {
                    if (openHelper is E2.b_2) {
                        return@search
                    }
                    if (openHelper !is z2.b_2) {
                        break
                    }
                    openHelper = (openHelper as z2.b_2).getDelegate()
                }
            }
            openHelper = null
        }
        val closingOpenHelper = openHelper as E2.b_2?
        val secondConnectionManager: z2.w_2 = database.e
            ?: throw UninitializedPropertyAccessException("lateinit property connectionManager has not been initialized")
        // Same walk as above, this time looking for an E2.a_2.
        var otherOpenHelper: I2.e_2? = secondConnectionManager.b()
        run search@{
            if (otherOpenHelper != null) {
                while (true) {
                    if (otherOpenHelper is E2.a_2) {
                        return@search
                    }
                    if (otherOpenHelper !is z2.b_2) {
                        break
                    }
                    otherOpenHelper = (otherOpenHelper as z2.b_2).getDelegate()
                }
            }
            otherOpenHelper = null
        }
        val copyingOpenHelper = otherOpenHelper as E2.a_2?
        val serviceIntent: Intent? = configuration.j
        // Only a configured service intent turns this on, and it then requires a database name or
        // throws IllegalArgumentException.
        if (serviceIntent != null) {
            val name: String = configuration.b ?: throw IllegalArgumentException("Required value was null.")
            val tracker: K0.X_2 = database.e()
            val trackerContext = configuration.a
            tracker.g = z2.h_2(trackerContext, name, serviceIntent)
        }
        return database as AppDatabaseImpl
    }
}
