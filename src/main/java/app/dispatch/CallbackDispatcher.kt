/*
 * Lets one object stand in for many single-method callback interfaces, built from a selector
 * number and a target. Most overrides cast target to the type the call needs and pass it, with the
 * callback's arguments, to a static helper. Where several interfaces share a method name (apply,
 * execute, test), the type field picks the branch, and any unmatched type falls to the else
 * branch. The execute branches read, prune and reset tables of an event database inside
 * transactions. Branch 1 builds a second dispatcher with type 4, whose apply then consumes the
 * grouped cursor that branch 1 queries.
 */
package app.dispatch

import android.content.ClipData
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.x1_2

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.datastructures.TextSelection
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.download.DownloadJob
import com.pspdfkit.document.printing.PrintActivity
import com.pspdfkit.document.processor.PdfProcessor
import com.pspdfkit.document.sharing.DocumentSharingController
import com.pspdfkit.document.sharing.DocumentSharingManager
import com.pspdfkit.document.sharing.DocumentSharingProviderProcessor
import com.pspdfkit.forms.FormElement
import com.pspdfkit.internal.ui.views.ValueSliderView
import com.pspdfkit.internal.utilities.z_2
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.editor.UnitSelectionEditText
import com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener
import com.pspdfkit.ui.inspector.views.ScaleNameInspectorView
import com.pspdfkit.ui.search.PdfSearchView
import com.pspdfkit.ui.search.PdfSearchViewLazy

import builders.ResultBuilder

import compat.PlatformAdapter

import components.InstanceFactory

import datatypes.PayloadTransformer

import emitters.ProgressEmitter

import functional.ValueCondition
import functional.ValueMapper

import inputcontent.InputContentSource

import metrics.ClientMetrics
import metrics.DropReason

import queries.QueryCallback

import request.RequestTask

import results.ResultCallback

import sessionevents.SessionEvent
import sessionevents.SessionEvents

import store.EventStore
import store.StoreFunction

import sync.GuardedBlock

import text.TextCharsets

import transport.DatabaseFunction
import transport.EventContext

import viewcompat.ContentPayloadBuilder
import viewcompat.ContentPayloadCompatBuilder
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import viewcompat.ViewStateCache

import okhttp3.Call
import okhttp3.EventListener

/** Implements many single-method callbacks; [type] selects the behaviour where a method is shared. */
class CallbackDispatcher(@JvmField val type: Int, @JvmField val target: Any?) : GuardedBlock<Any?>,
    StoreFunction<Any?, Any?>, PayloadTransformer<Any?, Any?>, EventListener.Factory, InstanceFactory<Any?>,
    io.reactivex.rxjava3.core.h_2, com.pspdfkit.internal.printing.b_2.b_3,
    DocumentSharingProviderProcessor.PdfProcessorProgressListener, ValueMapper, x1_2, ValueCondition,
    ResultCallback, PdfSearchViewLazy.OnViewReadyListener, UnitSelectionEditText.UnitSelectionListener,
    com.pspdfkit.internal.views.page.g_2, z_2.a_2, MeasurementValueConfigurationPickerListener,
    ScaleNameInspectorView.NameChangeListener, InsetsListener, com.pspdfkit.internal.views.a_2.c_2 {

    /**
     * Hands the view and insets to the static helper together with target, and returns whatever
     * snapshot that helper produces.
     */
    override fun onApplyInsets(view: View?, insets: InsetsSnapshot?): InsetsSnapshot? {
        return com.pspdfkit.internal.views.magnifier.c_2.a(
            target as com.pspdfkit.internal.views.magnifier.c_2?,
            view,
            insets
        )
    }

    override fun a() {
        (target as PrintActivity).finish()
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        // Each branch casts input and target to fixed types, so a dispatcher built with a type
        // that does not match its callers' arguments fails with ClassCastException at the cast.
        return when(type) {
            4 -> {
                input as Cursor
                target as EventStore
                // Each row comes from the grouped COUNT(*) query in execute branch 1: column 0
                // holds the count and column 1 the transport name, so a row with count 3 records
                // three events dropped as too old for that transport.
                while (input.moveToNext()) {
                    val count = input.getInt(0)
                    val transportName = input.getString(1)
                    target.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                }
                // Returns null, and execute branch 1 ignores the value that tryWithCursor returns.
                null
            }
            5 -> {
                input as SessionEvent
                target as PlatformAdapter
                // Encodes the event once and uses the same string both for the debug log and for
                // the returned bytes, which use TextCharsets.charset.
                val encoded: String = SessionEvents.encoder.encode(input)
                Log.d("EventGDTLogger", "Session Event: " + encoded)
                encoded.toByteArray(TextCharsets.charset)
            }
            13 -> com.pspdfkit.internal.annotations.d_2.p(
                target as com.pspdfkit.internal.annotations.d_2?,
                input as Int?
            )
            14 -> com.pspdfkit.internal.annotations.note.a_2.b(
                target as com.pspdfkit.internal.annotations.note.a_2?,
                input as List<Nothing>?
            )
            19 -> com.pspdfkit.internal.ui.fonts.a_2.c(target as com.pspdfkit.internal.ui.fonts.a_2?, input as Throwable?)
            else -> com.pspdfkit.internal.views.forms.h_2.c(
                target as com.pspdfkit.internal.views.forms.h_2?,
                input as Boolean?
            )
        }
    }

    override fun b(emitter: ProgressEmitter) {
        DownloadJob.a(target as DownloadJob?, emitter)
    }

    fun onCommitContent(inputContentInfo: PlatformAdapter, flags: Int, opts: Bundle?): Boolean {
        var opts = opts
        // Commit-content callbacks exist from API 25 (N_MR1), and bit 1 of flags is
        // InputConnection's read-URI-permission grant flag, so a permission is requested only when
        // the IME asked for one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            try {
                (inputContentInfo.impl as InputContentSource).requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )

                // Reporting false tells the IME that the content was not accepted, because the URI
                // cannot be read without the grant.
                return false
            }
            val inputContentInfoCompat = (inputContentInfo.impl as InputContentSource).unwrap() as Parcelable?
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoCompat)
        }
        val contentSource = inputContentInfo.impl as InputContentSource
        val clip = ClipData(
            contentSource.getDescription(),
            ClipData.Item(contentSource.contentUri())
        )

        // Both the API 31+ builder and the compat builder get the same clip and source value 2, so
        // the receiver sees the same payload on either path.
        val builder: ContentPayloadBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PlatformAdapter(clip, 2)
        } else {
            val compatBuilder = ContentPayloadCompatBuilder()
            compatBuilder.clip = clip
            compatBuilder.source = 2
            compatBuilder
        }

        builder.setLinkUri(contentSource.linkUri())
        // opts is still the caller's bundle, possibly null, below API 25 or when no permission was
        // requested.
        builder.setExtras(opts)
        // Returns true exactly when performReceiveContent on the target view returns null.
        return ViewStateCache.performReceiveContent(target as View?, builder.build()) == null
    }

    /**
     * Every Call receives the same shared EventListener instance, target.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Ignores the request and returns target as the created instance.
     */
    override fun create(client: RequestTask): Any? {
        return target
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        val captured = target
        when(type) {
            0 -> {
                val store = captured as EventStore
                // The QueryCallback gets the store, an empty map and the builder, and produces the
                // ClientMetrics from the dropped-event rows.
                val builder = ResultBuilder(2)
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.openDatabase()
                // The read runs in a transaction that is committed only after the cursor has been
                // fully processed; endTransaction in finally rolls back if anything throws.
                database.beginTransaction()
                val metrics = try {
                    val result = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        QueryCallback(3, store, map, builder)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            1 -> {
                val store = captured as EventStore
                // Cutoff is now minus the clean-up age, so with now at 10,000 ms and an age of
                // 3,000 ms every event stamped below 7,000 ms is counted and then deleted.
                val cutoff = store.clock.now() - store.config.eventCleanUpAge
                val database: SQLiteDatabase = store.openDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // Counting per transport comes before the delete in the same transaction, so
                    // the dropped counts recorded by the type-4 dispatcher match exactly the rows
                    // removed.
                    EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        CallbackDispatcher(4, store)
                    )
                    // delete returns the number of rows removed, and that number is what this
                    // branch returns.
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            2 -> {
                val store = (captured as EventUploader).metricsStore as EventStore
                val database: SQLiteDatabase = store.openDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped counters and stamping the upload time share one
                    // transaction, so either both changes are kept or neither is.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Any type other than 0, 1 or 2 is treated as a StartupScheduler target.
                val scheduler = captured as StartupScheduler
                // Schedules work for every stored transport context.
                for (context in (scheduler.store as EventStore).inTransaction(DatabaseFunction(3)) as Iterable<EventContext>) {
                    // Every context is scheduled with the same two fixed arguments.
                    scheduler.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun onConfigurationPicked(configuration: MeasurementValueConfiguration?) {
        com.pspdfkit.internal.views.inspector.a_2.r(target as com.pspdfkit.internal.views.inspector.a_2?, configuration)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return com.pspdfkit.internal.annotations.note.toolbar.a_2.b(
            target as com.pspdfkit.internal.annotations.note.toolbar.a_2.b_2?,
            item
        )
    }

    override fun onNameChanged(name: String) {
        com.pspdfkit.internal.views.inspector.b_2.Y(target as com.pspdfkit.internal.views.inspector.b_2?, name)
    }

    override fun onProcessorProgress(processorProgress: PdfProcessor.ProcessorProgress) {
        DocumentSharingManager.a(target as DocumentSharingController?, processorProgress)
    }

    override fun onValueSet(emitter: UnitSelectionEditText, unitIndex: Int) {
        ValueSliderView.b(target as ValueSliderView?, emitter, unitIndex)
    }

    override fun onViewReady(fragment: PdfSearchViewLazy, view: PdfSearchView) {
        com.pspdfkit.internal.ui.activity.b_2.a(target as com.pspdfkit.internal.ui.activity.b_2?, fragment, view)
    }

    override fun test(arg: Any?): Boolean {
        // Types 16 and 27 have their own predicates, and every other type uses the text-selection
        // check.
        return when(type){
            16 -> com.pspdfkit.internal.document.c_2.c(
                target as com.pspdfkit.internal.document.c_2?,
                arg as DocumentSaveOptions?
            )
            27 -> PdfFragment.E0(target as com.pspdfkit.internal.contentediting.f_2?, arg as Int?)
            else -> PdfFragment.X(target as TextSelection?, arg as Int?)
        }
    }

    /**
     * The a overloads are chosen by parameter type, not by the type field.
     */
    override fun a(state: Int) {
        DocumentView.a(state, target as DocumentView?)
    }

    override fun a(annotation: z_2) {
        com.pspdfkit.internal.views.document.b_2.e(target as com.pspdfkit.internal.views.document.b_2?, annotation)
    }

    override fun a(view: DocumentView?) {
        PdfFragment.n0(target as FormElement?, view)
    }

    /**
     * The result is cast unchecked to a map from String to Int before forwarding, so a wrongly
     * typed map fails only where its entries are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(result: Any?) {
        com.pspdfkit.internal.permission.c_2.u(
            target as com.pspdfkit.internal.permission.c_2?,
            result as Map<String, Int>?
        )
    }
}
