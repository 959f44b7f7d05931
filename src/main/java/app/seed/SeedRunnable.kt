package app.seed

import android.net.ConnectivityManager
import app.database.DatabaseSeeder
import app.dispatch.CallbackDispatcher
import app.dispatch.DeferredJob
import app.dispatch.JobRunner
import app.guard.GuardException
import app.job.JobContext
import app.logging.Logging
import app.store.GuardedStore
import app.util.ListElementAccessor
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.data.database.entity.SeedEntity
import kotlin.reflect.KProperty1

class SeedRunnable : Runnable {
    /**
     * Set by the constructor and never changed: 1 for the JobRunner constructor, 0 for the seeder
     * constructor and 2 for the four-argument constructor.
     */
    val jobMode: Int
    val target: Any?
    val items: Any?
    val count: Int
    /**
     * Mode 0 stores an empty list here, mode 1 the Runnable to run when the job ends, and mode 2
     * the deleted list.
     */
    val extra: Any?

    constructor(workerPool: JobRunner, jobContext: JobContext, attempt: Int, onDone: Runnable) {
        this.jobMode = 1
        this.target = workerPool
        this.items = jobContext
        this.count = attempt
        this.extra = onDone
    }

    /**
     * Each table is a pair of table name and entities; the name is only read in the delete pass,
     * when the entity list is empty.
     */
    constructor(seeder: DatabaseSeeder, tables: List<*>, count: Int) {
        this.jobMode = 0
        val pending = emptyList<Any?>()
        this.target = seeder
        this.items = tables
        this.count = count
        this.extra = pending
    }

    /**
     * The page index goes into count and the two lists into items and extra, and run passes them
     * back in that same order.
     */
    constructor(
        annotationManager: com.pspdfkit.internal.views.document.b_2,
        targetPageIndex: Int,
        modifiedAnnotations: List<*>,
        deletedAnnotations: List<*>,
    ) {
        this.jobMode = 2
        this.target = annotationManager
        this.count = targetPageIndex
        this.items = modifiedAnnotations
        this.extra = deletedAnnotations
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (jobMode) {
            0 -> {
                // Upserts every non-empty table, then removes rows whose keys are no longer in the seed
                val seeder = target as DatabaseSeeder
                (seeder.database as AppDatabaseImpl).compileStatement("PRAGMA defer_foreign_keys = true").execute()
                val tables = items as List<Pair<String, List<SeedEntity>>>
                val iterator = tables.iterator()
                lateinit var db: AppDatabaseImpl
                while (true) {
                    val hasNext = iterator.hasNext()
                    db = seeder.database as AppDatabaseImpl
                    if (!hasNext) {
                        break
                    }
                    val entities = iterator.next().second
                    if (entities.isEmpty()) {
                        continue
                    }
                    val entity = entities.first()
                    // The SQL text is built only from the first entity's tableName, keyNames,
                    // columns and filteredMembers and is compiled once for the table, so every row
                    // in the list must share that layout.
                    try {
                        val updates = entity.columns.joinToString(", ", transform = SqlFragmentFormatter(2))
                        val values = entity.columns.joinToString(", ", transform = SqlFragmentFormatter(3))
                        val statement = db.compileStatement(
                            """
                INSERT INTO ${entity.tableName} (${entity.filteredMembers.joinToString(", ", transform = SqlFragmentFormatter(4))})
                VALUES ($values)
                ON CONFLICT (${entity.keyNames})
                DO UPDATE SET $updates
                """.trimIndent()
                        )
                        for (item in entities) {
                            // Bindings are cleared before each row, so no value from the previous
                            // row stays on a parameter that the next row leaves unbound.
                            statement.clearBindings()
                            val filteredMembers = entity.filteredMembers as List<KProperty1<SeedEntity, *>>
                            item.bindStatement(statement, filteredMembers)
                            statement.executeInsert()
                        }
                    } catch (e: Exception) {
                        // A failure is logged with the statement-exception tag, and the loop moves
                        // on to the next table; rows already inserted for this table are not
                        // undone here.
                        val root = Logging.root
                        for (logger in Logging.loggers) {
                            logger.tag.set("== Statement exception ==")
                        }
                        root.error(e)
                    }
                }
                if (this.count > 0) {
                    val sorted = (extra as List<*>).sortedWith(ComparatorByKind(0))
                    val list = ArrayList<Any?>()
                    val iterator1 = sorted.iterator()
                    if (iterator1.hasNext()) {
                        ListElementAccessor.check(iterator1.next())
                        throw NullPointerException()
                    }
                    val iterator2 = list.iterator()
                    if (iterator2.hasNext()) {
                        ListElementAccessor.check(iterator2.next())
                        throw NullPointerException()
                    }
                }
                // Runs over every table after all upserts, whether its list is empty or not. A
                // seed list with keys 1 and 2 deletes a stored row with key 3, and an empty list
                // deletes every row of the table named in its pair.
                for (table in tables) {
                    try {
                        val entities = table.second
                        val sql: String
                        if (entities.isEmpty()) {
                            sql = """
                    DELETE FROM ${table.first}
                    """.trimIndent()
                        } else {
                            val keys = entities.joinToString(", ", transform = SqlFragmentFormatter(1))
                            val entity = entities.first()
                            sql = """
                    DELETE FROM ${entity.tableName}
                    WHERE ${entity.keyNamesSQLSeparator} NOT IN ($keys)
                    """.trimIndent()
                        }
                        db.compileStatement(sql).executeUpdateDelete()
                    } catch (e: Exception) {
                        val root = Logging.root
                        for (logger in Logging.loggers) {
                            logger.tag.set("== Statement exception ==")
                        }
                        root.error(e)
                    }
                }
                db.compileStatement("PRAGMA defer_foreign_keys = false").execute()
            }
            1 -> {
                val jobContext = items as JobContext
                var attempt = this.count
                val onDone = extra as Runnable
                val workerPool = target as JobRunner
                val guard = workerPool.guard
                // count is the attempt number. A GuardException from either guarded call or from
                // process reschedules the job with the attempt raised by one, so a failed attempt
                // 2 is scheduled as 3 with false.
                try {
                    val store = workerPool.store
                    val cleanup = CallbackDispatcher(1, store)
                    (guard as GuardedStore).runGuarded(cleanup)
                    // activeNetworkInfo is null when no network is active, so both a null result
                    // and a disconnected network take the deferred path instead of processing now.
                    val networkInfo = (workerPool.context.getSystemService("connectivity") as ConnectivityManager)
                        .activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        workerPool.process(jobContext, attempt)
                    } else {
                        val deferred = DeferredJob(attempt, workerPool, jobContext)
                        (guard as GuardedStore).runGuarded(deferred)
                    }
                } catch (e: GuardException) {
                    val scheduler = workerPool.scheduler
                    attempt++
                    scheduler.schedule(jobContext, attempt, false)
                } finally {
                    // onDone runs on every exit: after success, after a reschedule, and before any
                    // other exception propagates.
                    onDone.run()
                }
            }
            else -> {
                val modifiedAnnotations = items as List<*>
                val deletedAnnotations = extra as List<*>
                com.pspdfkit.internal.views.document.b_2.b(
                    target as com.pspdfkit.internal.views.document.b_2,
                    this.count,
                    modifiedAnnotations,
                    deletedAnnotations,
                )
            }
        }
    }
}
