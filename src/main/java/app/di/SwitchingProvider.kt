/*
 * Supplies dependency-injection bindings from one provider class whose fixed index selects what
 * get() builds, using the context, DAOs and providers of the shared AppComponent. Indexes 1 to 3
 * assemble download and storage objects from the component's context. Index 0 builds the app's
 * Room database: it checks the name, picks an open-helper factory and journal mode, then loads the
 * generated implementation class by reflection and initialises it with the configuration. get
 * keeps no instance, so each call constructs a new object, and any index outside 0..3 throws
 * AssertionError with that index.
 */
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
    override fun get(): Any {
        // Declared at the top of get but read only by the database branch, as the journal mode
        // used when the device is low on RAM or has no ActivityManager.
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
                // This is the same filesDir/asset_downloads path that index 1 passes to the
                // repository as its second download root, so the indexer and the repository work
                // on one directory.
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
            // The helper's context and dispatcher are set as properties after construction, before
            // the repository receives the helper.
            val helper = AssetDownloadDaoHelper()
            helper.baseContext = baseContext
            helper.ioDispatcher = ioScheduler
            // The indexer comes from the component's fileCache provider; if that provider yields
            // something that is not an IndexerContract, this cast throws ClassCastException.
            val pdfIndexer = component.fileCache.get() as IndexerContract
            val cacheDir = context.cacheDir
            // Downloads get two roots with the same folder name: this one under cacheDir and the
            // next under filesDir.
            val cacheDownloads = File(cacheDir, "asset_downloads")
            val filesDir = context.filesDir
            val filesDownloads = File(filesDir, "asset_downloads")
            // The downloader is assigned through apply after the constructor has run, so it is set
            // before the caller gets the repository.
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
        // Callbacks, converters and specs start empty and go unchanged into the configuration.
        val callbacks = ArrayList<Any>()
        val converters = ArrayList<Any>()
        val migrationContainer = Ua.o_2(2)
        val excludedVersions: Set<Int> = LinkedHashSet<Int>()
        val migrationVersions = LinkedHashSet<Int>()
        val specs = ArrayList<Any>()
        val databaseClass = e1.f_2.t(AppDatabaseImpl::class.java)
        // Below API 30 the Requery SQLite helper factory is used; from API 30 the factory stays
        // null and DatabaseModule(5) takes its place further down.
        val factory: RequerySQLiteOpenHelperFactory?
        if (Build.VERSION.SDK_INT < 30) {
            factory = RequerySQLiteOpenHelperFactory()
        } else {
            factory = null
        }
        val ioExecutor = p.b_2.c
        // A version found in both migrationVersions and excludedVersions is rejected, and its
        // number goes into the message.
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
        val systemService = applicationContext.getSystemService("activity")
        val manager: ActivityManager?
        if (systemService is ActivityManager) {
            manager = systemService
        } else {
            manager = null
        }
        // The result is 3 only when an ActivityManager exists and reports a device that is not low
        // on RAM. For example, isLowRamDevice returning true, or the service not being an
        // ActivityManager, gives journalMode 2.
        val journalMode = if (manager != null && !manager.isLowRamDevice) 3 else lowRamJournalMode
        // The same ioExecutor is passed in both executor positions.
        val configuration = z2.a_2(
            applicationContext, "app_database", openHelperFactory, migrationContainer, callbacks, false, journalMode,
            ioExecutor, ioExecutor, null, true, false, excludedVersions, null, null, null, converters, specs, false,
            null, null
        )
        val databaseJavaClass = e1.f_2.q(databaseClass)
        val databasePackage = databaseJavaClass.getPackage()
        var packageName: String?
        if (databasePackage != null) {
            packageName = databasePackage.name
        } else {
            packageName = null
        }
        // A class in the default package has no Package, so packageName becomes empty; no prefix
        // is then stripped here or added when the class is loaded.
        if (packageName == null) {
            packageName = ""
        }
        var canonicalName: String = databaseJavaClass.canonicalName!!
        if (packageName.length != 0) {
            // Removing the package and its dot leaves the class's own name, e.g.
            // com.melvoto.kt3.data.database.AppDatabaseImpl becomes AppDatabaseImpl.
            canonicalName = canonicalName.substring(packageName.length + 1)
        }
        // The class to load is named by the package, a dot, this transformed name and the _Impl
        // suffix.
        val implName = Fb.p_2.g0(canonicalName, '.', '_') + "_Impl"
        // Only class-not-found, illegal-access and instantiation failures are rewrapped with a
        // message; any other reflection failure propagates unchanged.
        val instance: Any = try {
            // The class is loaded with static initialisation enabled, through the database class's
            // own class loader, and must have a no-argument constructor.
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
        // If the loaded class is not a z2.x_2, this cast throws ClassCastException, and the same
        // happens at the return if it is not an AppDatabaseImpl.
        val database = instance as z2.x_2
        // Room's own initialisation of the new instance (open delegate, connection manager, auto
        // migration specs, type converters, executors and coroutine contexts, invalidation).
        database.init(configuration)
        return database as AppDatabaseImpl
    }
}
