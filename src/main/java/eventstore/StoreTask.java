/*
 * Bundles many callbacks in one class: an int kind selects, for each interface method, which
 * action runs over three object slots. The event-store kinds write an event with its transport
 * context, chunked payload and metadata into SQLite. They also read stored events back into
 * records and build a snapshot of dropped-event counts, upload metrics and storage use. execute
 * drives the write by handing a kind-1 task to runInTransaction and then schedules the event's
 * transport context. The other kinds forward their slots and the callback argument to static
 * helpers in PDF rendering, processing, search, inspector and note-reply code.
 */
package eventstore;

import transport.EncodedPayload;
import transport.EventData;
import transport.EventDataBuilder;
import transport.TransportContext;

import metrics.DropReason;
import metrics.DroppedEvent;
import metrics.EventBatch;
import metrics.EventStoreSnapshot;
import metrics.StorageInfo;
import metrics.StorageStats;
import metrics.UploadMetrics;

import persistence.DatabaseLimits;
import persistence.EventRecord;
import persistence.RefreshContinuation;
import persistence.RowHandler;
import persistence.UploadMetricsReader;

import emitters.CompletionEmitter;

import sync.Task;

import emitters.ProgressEmitter;

import priorities.PriorityMapper;

import jobs.Cancellable;

import cancellation.CancelListener;

import functional.Transform;

import model.Encoding;
import model.Priority;

import snapshot.EventStoreSnapshotBuilder;

import app.util.AppUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.CancellationSignal;
import android.print.PrintDocumentAdapter;
import android.util.Base64;
import android.util.Log;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator;
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.configuration.rendering.AnnotationRenderConfiguration;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.html.HtmlToPdfConverter;
import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.document.search.SearchOptions;
import com.pspdfkit.document.search.TextSearch;
import com.pspdfkit.internal.annotations.note.ui.NoteReplyStatusDialogView;
import com.pspdfkit.internal.views.page.h_2$f;
import com.pspdfkit.ui.inspector.annotation.DefaultAnnotationCreationInspectorController;
import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView;
import com.pspdfkit.ui.inspector.views.ScalePickerInspectorView;
import com.pspdfkit.ui.inspector.views.SwitchInspectorView;
import com.pspdfkit.ui.inspector.views.UnitsPickerInspectorView;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StoreTask
implements Task, RowHandler, CancelListener, Transform, io.reactivex.rxjava3.core.h_2, NoteReplyStatusDialogView.b_2, io.reactivex.rxjava3.core.d_2, com.pspdfkit.internal.views.page.b_2.a_2, ScalePickerInspectorView.ScalePickerListener, SwitchInspectorView.SwitchListener, UnitsPickerInspectorView.UnitPickerListener {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    /**
     * The type and meaning of each slot depend on kind and on which interface method is called.
     * For the event-store kinds, first is the RefreshContinuation or EventStoreComponents, and
     * second is the TransportContext or a map. third is the EventData, a result list or a snapshot
     * builder.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public StoreTask(int i, Object first, Object second, Object third) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 13 forwards to the page-view b_2 helper with a list; any other kind forwards to
     * h_2$f.b.
     */
    @Override
    public void a() {
        switch (this.kind) {
            case 13:
                com.pspdfkit.internal.views.page.b_2.e((com.pspdfkit.internal.views.page.b_2) this.first, (ArrayList) this.second, (com.pspdfkit.internal.views.page.b_2.a_2) this.third);
                return;
            default:
                com.pspdfkit.internal.views.page.h_2 pageEditor = (com.pspdfkit.internal.views.page.h_2) this.first;
                h_2$f.b(pageEditor, (List) this.second, (h_2$f) this.third);
                return;
        }
    }

    /**
     * Kinds 1 to 3 are the SQLite steps: kind 1 receives the database and stores an event, kind 2
     * receives a cursor of event rows, and kind 3 receives a cursor of dropped-event counts. Kinds
     * 5 and 9, and any other kind, forward to PDF helpers with the input as the last argument.
     */
    @Override
    public Object apply(Object input) {
        long contextId;
        switch (this.kind) {
            case 1:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) input;
                RefreshContinuation refreshContinuation = (RefreshContinuation) this.first;
                // Used size is page_count times page_size. For example, 2500 pages of 4096 bytes
                // is 10,240,000 bytes, which is refused when maxStorageBytes is 10,000,000 or
                // less.
                long simpleQueryForLong = refreshContinuation.database().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long storageBytes = refreshContinuation.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong;
                DatabaseLimits databaseLimits = refreshContinuation.limits;
                long maxStorageBytes = databaseLimits.maxStorageBytes;
                if (storageBytes >= maxStorageBytes) {
                    // A full store records one dropped event with CACHE_FULL under the event's
                    // transport name. It then returns -1 instead of a row id, so no rows are
                    // inserted.
                    refreshContinuation.recordDropped(1L, DropReason.CACHE_FULL, ((EventData) this.third).transportName);
                    return -1L;
                }
                TransportContext transportContext = (TransportContext) this.second;
                // An existing transport_contexts row is reused. Otherwise a new row is inserted
                // with next_request_ms 0, and extras are Base64-encoded only when present. The new
                // row's id becomes the context id.
                Long findTransportContextId = RefreshContinuation.findTransportContextId(sQLiteDatabase, transportContext);
                if (findTransportContextId != null) {
                    contextId = findTransportContextId.longValue();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext.backendName);
                    // Priority is stored as PriorityMapper's integer value, not as the enum
                    // itself.
                    contentValues.put("priority", Integer.valueOf(PriorityMapper.toValue(transportContext.priority)));
                    contentValues.put("next_request_ms", (Integer) 0);
                    byte[] extras = transportContext.extras;
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextId = sQLiteDatabase.insert("transport_contexts", null, contentValues);
                }
                EventData eventData = (EventData) this.third;
                byte[] payloadBytes = eventData.payload.bytes;
                // A payload exactly at maxPayloadBytes still counts as inline. Larger payloads
                // leave the events row with an empty payload and go to event_payloads instead.
                boolean inline = payloadBytes.length <= databaseLimits.maxPayloadBytes;
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", Long.valueOf(contextId));
                contentValues2.put("transport_name", eventData.transportName);
                contentValues2.put("timestamp_ms", Long.valueOf(eventData.timestampMs));
                contentValues2.put("uptime_ms", Long.valueOf(eventData.uptimeMs));
                contentValues2.put("payload_encoding", eventData.payload.encoding.name);
                contentValues2.put("code", eventData.code);
                contentValues2.put("num_attempts", (Integer) 0);
                contentValues2.put("inline", Boolean.valueOf(inline));
                contentValues2.put("payload", inline ? payloadBytes : new byte[0]);
                contentValues2.put("product_id", eventData.productId);
                contentValues2.put("pseudonymous_id", eventData.pseudonymousId);
                contentValues2.put("experiment_ids_clear_blob", eventData.experimentIdsClear);
                contentValues2.put("experiment_ids_encrypted_blob", eventData.experimentIdsEncrypted);
                // The events row is inserted before any chunks or metadata because their rows need
                // its id.
                long insert = sQLiteDatabase.insert("events", null, contentValues2);
                if (!inline) {
                    // Payloads above the inline limit are stored in numbered chunks.
                    int maxPayloadBytes = databaseLimits.maxPayloadBytes;
                    // The chunk count rounds up. For example, 2500 bytes with a 1000-byte limit
                    // gives 3 chunks covering bytes 0-999, 1000-1999 and 2000-2499, with
                    // sequence_num 1, 2 and 3. Math.min keeps the last chunk from running past the
                    // array.
                    int ceil = (int) Math.ceil((double) payloadBytes.length / maxPayloadBytes);
                    for (int chunk = 1; chunk <= ceil; chunk++) {
                        byte[] copyOfRange = Arrays.copyOfRange(payloadBytes, (chunk - 1) * maxPayloadBytes, Math.min(chunk * maxPayloadBytes, payloadBytes.length));
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", Long.valueOf(insert));
                        contentValues3.put("sequence_num", Integer.valueOf(chunk));
                        contentValues3.put("bytes", copyOfRange);
                        sQLiteDatabase.insert("event_payloads", null, contentValues3);
                    }
                }
                // Each metadata entry becomes its own event_metadata row, keyed by the new event
                // id.
                for (Object item : Collections.unmodifiableMap(eventData.metadata).entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", Long.valueOf(insert));
                    contentValues4.put("name", (String) entry.getKey());
                    contentValues4.put("value", (String) entry.getValue());
                    sQLiteDatabase.insert("event_metadata", null, contentValues4);
                }
                // Returns the events row id, which execute unboxes from runInTransaction's result.
                return Long.valueOf(insert);
            case 2:
                Cursor cursor = (Cursor) input;
                RefreshContinuation refreshContinuation2 = (RefreshContinuation) this.first;
                // getClass only forces a NullPointerException here when first is null, before any
                // row is read.
                refreshContinuation2.getClass();
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Column layout this loop relies on: 0 id, 1 transport name, 2 timestamp, 3
                    // uptime, 4 encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9
                    // pseudonymous id, 10 and 11 experiment-id blobs.
                    boolean isInline = cursor.getInt(7) != 0;
                    EventDataBuilder eventDataBuilder = new EventDataBuilder();
                    eventDataBuilder.metadata = new HashMap();
                    String string = cursor.getString(1);
                    // A row with no transport name stops the whole read with a
                    // NullPointerException, and records added for earlier rows stay in the result
                    // list.
                    if (string != null) {
                        eventDataBuilder.transportName = string;
                        eventDataBuilder.timestampMs = cursor.getLong(2);
                        eventDataBuilder.uptimeMs = cursor.getLong(3);
                        if (isInline) {
                            String string2 = cursor.getString(4);
                            // A null encoding column falls back to
                            // RefreshContinuation.DEFAULT_ENCODING, here and for chunked payloads.
                            eventDataBuilder.payload = new EncodedPayload(string2 == null ? RefreshContinuation.DEFAULT_ENCODING : new Encoding(string2), cursor.getBlob(5));
                        } else {
                            String string3 = cursor.getString(4);
                            Encoding encoding = string3 == null ? RefreshContinuation.DEFAULT_ENCODING : new Encoding(string3);
                            // Chunks are read ordered by sequence_num so that joining them
                            // restores the original byte order. For example, chunks of 1000, 1000
                            // and 500 bytes give totalLength 2500 and are copied at offsets 0,
                            // 1000 and 2000.
                            Cursor query = refreshContinuation2.database().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                            try {
                                ArrayList arrayList = new ArrayList();
                                int totalLength = 0;
                                while (query.moveToNext()) {
                                    byte[] blob = query.getBlob(0);
                                    arrayList.add(blob);
                                    totalLength += blob.length;
                                }
                                byte[] joined = new byte[totalLength];
                                int offset = 0;
                                for (int index = 0; index < arrayList.size(); index++) {
                                    byte[] part = (byte[]) arrayList.get(index);
                                    System.arraycopy(part, 0, joined, offset, part.length);
                                    offset += part.length;
                                }
                                query.close();
                                eventDataBuilder.payload = new EncodedPayload(encoding, joined);
                            } catch (Throwable th) {
                                query.close();
                                throw th;
                            }
                        }
                        // Optional columns are copied to the builder only when non-null, so
                        // missing values are never set on it.
                        if (!cursor.isNull(6)) {
                            eventDataBuilder.code = Integer.valueOf(cursor.getInt(6));
                        }
                        if (!cursor.isNull(8)) {
                            eventDataBuilder.productId = Integer.valueOf(cursor.getInt(8));
                        }
                        if (!cursor.isNull(9)) {
                            eventDataBuilder.pseudonymousId = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            eventDataBuilder.experimentIdsClear = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            eventDataBuilder.experimentIdsEncrypted = cursor.getBlob(11);
                        }
                        EventData build = eventDataBuilder.build();
                        // Each built event is appended to the list in third, together with its id
                        // and the TransportContext from second. The method itself returns null.
                        TransportContext transportContext2 = (TransportContext) this.second;
                        ((List) this.third).add(new EventRecord(eventId, transportContext2, build));
                    } else {
                        throw new NullPointerException("Null transportName");
                    }
                }
                return null;
            case 3:
                Cursor cursor2 = (Cursor) input;
                RefreshContinuation refreshContinuation3 = (RefreshContinuation) this.first;
                refreshContinuation3.getClass();
                // Rows are grouped by the string in column 0. A repeated key appends another
                // DroppedEvent to that key's list instead of replacing it.
                Map map = (Map) this.second;
                while (cursor2.moveToNext()) {
                    String string4 = cursor2.getString(0);
                    int reasonCode = cursor2.getInt(1);
                    // Reason codes 1 to 6 map to specific DropReason values, and 0 stays
                    // REASON_UNKNOWN. Any other code is logged at debug level and is also treated
                    // as REASON_UNKNOWN.
                    DropReason dropReason = DropReason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            dropReason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            dropReason = DropReason.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            dropReason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            dropReason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            dropReason = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            dropReason = DropReason.SERVER_ERROR;
                        } else {
                            AppUtils.logDebugFormatted(reasonCode, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                        }
                    }
                    long droppedCount = cursor2.getLong(2);
                    if (!map.containsKey(string4)) {
                        map.put(string4, new ArrayList());
                    }
                    ((List) map.get(string4)).add(new DroppedEvent(droppedCount, dropReason));
                }
                // One EventBatch per map key is appended to the builder's batches, each holding an
                // unmodifiable view of that key's drop list.
                EventStoreSnapshotBuilder eventStoreSnapshotBuilder = (EventStoreSnapshotBuilder) this.third;
                for (Object item : map.entrySet()) {
                    Map.Entry entry2 = (Map.Entry) item;
                    int batchDefault = EventBatch.DEFAULT_VALUE;
                    new ArrayList();
                    String key = (String) entry2.getKey();
                    List droppedEvents = Collections.unmodifiableList((List) entry2.getValue());
                    ((ArrayList) eventStoreSnapshotBuilder.batches).add(new EventBatch(key, droppedEvents));
                }
                // The current clock time is passed to UploadMetricsReader. The
                // last_metrics_upload_ms read runs inside a transaction, which endTransaction
                // closes even when the read throws.
                long now = refreshContinuation3.clock.now();
                SQLiteDatabase database = refreshContinuation3.database();
                database.beginTransaction();
                UploadMetrics uploadMetrics;
                try {
                    uploadMetrics = (UploadMetrics) RefreshContinuation.readUploadMetrics(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new UploadMetricsReader(now));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                eventStoreSnapshotBuilder.uploadMetrics = uploadMetrics;
                // Used bytes again come from page_count times page_size. The reported limit is
                // DatabaseLimits.DEFAULT.maxStorageBytes rather than the limits held by the
                // RefreshContinuation.
                long pageCount = refreshContinuation3.database().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes = refreshContinuation3.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                eventStoreSnapshotBuilder.storageInfo = new StorageInfo(new StorageStats(usedBytes, DatabaseLimits.DEFAULT.maxStorageBytes));
                eventStoreSnapshotBuilder.instanceId = (String) refreshContinuation3.instanceIdProvider.get();
                // The snapshot takes the builder's upload metrics, an unmodifiable view of its
                // batches, its storage info and the instance id read from instanceIdProvider.
                return new EventStoreSnapshot((UploadMetrics) eventStoreSnapshotBuilder.uploadMetrics, Collections.unmodifiableList((ArrayList) eventStoreSnapshotBuilder.batches), (StorageInfo) eventStoreSnapshotBuilder.storageInfo, (String) eventStoreSnapshotBuilder.instanceId);
            case 5:
                return HtmlToPdfConverter.d((HtmlToPdfConverter) this.first, (File) this.second, (CancellationSignal) this.third, (PrintDocumentAdapter) input);
            case 9:
                return com.pspdfkit.internal.annotations.e_2.b((AppearanceStreamGenerator) this.first, (Annotation) this.second, (AnnotationRenderConfiguration) this.third, (Bitmap) input);
            default:
                return com.pspdfkit.internal.annotations.e_2.c((Annotation) this.first, (Bitmap) this.second, (AnnotationRenderConfiguration) this.third, (Bitmap) input);
        }
    }

    /**
     * Kinds 6 and 7 run a PdfProcessor task into an OutputStream or a File; any other kind runs a
     * TextSearch. Each one reports through the given emitter.
     */
    @Override
    public void b(ProgressEmitter progressListener) {
        switch (this.kind) {
            case 6:
                PdfProcessor.b((PdfProcessorTask) this.first, (DocumentSaveOptions) this.second, (OutputStream) this.third, progressListener);
                return;
            case 7:
                PdfProcessor.a((PdfProcessorTask) this.first, (DocumentSaveOptions) this.second, (File) this.third, progressListener);
                return;
            default:
                TextSearch.b((TextSearch) this.first, (String) this.second, (SearchOptions) this.third, progressListener);
                return;
        }
    }

    /**
     * Stores the EventData in third for the TransportContext in second through the components'
     * SqliteStore, which must be a RefreshContinuation or the cast fails. It then schedules that
     * context on the components' Transport.
     */
    @Override
    public Object execute() {
        EventStoreComponents eventStoreComponents = (EventStoreComponents) this.first;
        RefreshContinuation refreshContinuation = (RefreshContinuation) eventStoreComponents.sqliteStore;
        refreshContinuation.getClass();
        TransportContext transportContext = (TransportContext) this.second;
        Priority priority = transportContext.priority;
        EventData eventData = (EventData) this.third;
        String str = eventData.transportName;
        String makeLogTag = AppUtils.makeLogTag("SQLiteEventStore");
        // The message string is built only when debug logging (level 3) is enabled for the tag.
        if (Log.isLoggable(makeLogTag, 3)) {
            Log.d(makeLogTag, "Storing event with priority=" + priority + ", name=" + str + " for destination " + transportContext.backendName);
        }
        ((Long) refreshContinuation.runInTransaction(new StoreTask(refreshContinuation, eventData, transportContext, 1))).longValue();
        // Scheduling happens only after the store step returns, so if the store step throws, no
        // schedule call is made. The inserted row id is not used here.
        eventStoreComponents.transportContext.schedule(transportContext, 1, false);
        return null;
    }

    /**
     * With a non-null first, only that Runnable runs. With a null first, the Cancellable in second
     * is cancelled before the Runnable in third runs.
     */
    @Override
    public void onCancel() {
        Object cancelAction = this.first;
        if (cancelAction == null) {
            ((Cancellable) this.second).cancel();
            ((Runnable) this.third).run();
            return;
        }
        ((Runnable) cancelAction).run();
    }

    /**
     * Forwards the picked scale to the inspector controller, together with the measurement
     * configuration and precision picker held in the slots.
     */
    @Override
    public void onScalePicked(Scale scale) {
        DefaultAnnotationCreationInspectorController.g((DefaultAnnotationCreationInspectorController) this.first, (MeasurementValueConfiguration) this.second, (PrecisionPickerInspectorView) this.third, scale);
    }

    /**
     * Forwards the new switch state, with the document and list from second and third, to the
     * inspector controller.
     */
    @Override
    public void onSwitchValueChange(boolean z) {
        com.pspdfkit.internal.model.e_2 internalDocument = (com.pspdfkit.internal.model.e_2) this.second;
        ArrayList arrayList = (ArrayList) this.third;
        DefaultAnnotationCreationInspectorController.a((DefaultAnnotationCreationInspectorController) this.first, internalDocument, arrayList, z);
    }

    /**
     * Forwards the picked unit to the controller, together with the precision picker and document
     * from the slots.
     */
    @Override
    public void onUnitPicked(Scale.UnitTo unitTo) {
        PrecisionPickerInspectorView precisionPickerInspectorView = (PrecisionPickerInspectorView) this.second;
        com.pspdfkit.internal.model.e_2 internalDocument = (com.pspdfkit.internal.model.e_2) this.third;
        DefaultAnnotationCreationInspectorController.d((DefaultAnnotationCreationInspectorController) this.first, precisionPickerInspectorView, internalDocument, unitTo);
    }

    /**
     * Forwards the emitter, cast to CompletionEmitter, to c_2.a together with first, the String in
     * second and third.
     */
    @Override
    public void subscribe(io.reactivex.rxjava3.core.b_2 emitter) {
        com.pspdfkit.internal.instant.client.c_2.a((com.pspdfkit.internal.instant.client.c_2) this.first, (String) this.second, (com.pspdfkit.internal.instant.client.g_2) this.third, (CompletionEmitter) emitter);
    }

    /**
     * The argument order differs from the slot order: value lands in third and transportContext in
     * second, which matches what kind 1 of apply reads.
     */
    public StoreTask(RefreshContinuation refreshContinuation, Object value, TransportContext transportContext, int i) {
        this.kind = i;
        this.first = refreshContinuation;
        this.third = value;
        this.second = transportContext;
    }

    /**
     * Forwards the chosen author state to c_2.e, together with the item from second and the dialog
     * in third cast to AlertDialog.
     */
    @Override
    public void a(com.pspdfkit.internal.annotations.note.mvp.b_2.b_3 authorStateChoice) {
        com.pspdfkit.internal.annotations.note.c_2.e((com.pspdfkit.internal.annotations.note.c_2) this.first, (com.pspdfkit.internal.annotations.note.mvp.item.a_2) this.second, (AlertDialog) ((Dialog) this.third), authorStateChoice);
    }
}
