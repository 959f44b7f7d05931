/*
 * Packs many single-method callback interfaces into one class: each instance holds an id and two
 * captured objects, and every interface method casts those objects to the types it expects. Most
 * methods forward to a static helper; build, execute and apply switch on id to choose a branch.
 * Some branches run inline logic. This logic deletes stored events by id, records dropped-event
 * counts, and loads a batch of persisted events across priorities with their rows from
 * event_metadata attached. It also pairs a library name with an extracted version and wraps a
 * component factory in a trace section. If the id does not match the captured objects, a
 * ClassCastException is thrown at the first cast.
 */
package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.webkit.WebView;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.download.DownloadJob;
import com.pspdfkit.document.download.DownloadProgressFragment;
import com.pspdfkit.document.download.Progress;
import com.pspdfkit.document.html.HtmlToPdfConverter;
import com.pspdfkit.internal.utilities.y_2;
import com.pspdfkit.internal.views.annotations.t_2;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.inspector.annotation.DefaultAnnotationCreationInspectorController;
import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView;
import com.pspdfkit.ui.search.PdfSearchView;
import com.pspdfkit.ui.search.PdfSearchViewLazy;

import components.Component;
import components.ComponentFactory;
import functions.Function;
import handlers.Handler;
import handlers.Payload;
import inject.ComponentContainer;
import metrics.DropReason;
import persistence.DatabaseFunction;
import persistence.EventStoreConfig;
import persistence.MetadataEntry;
import persistence.PersistedEvent;
import persistence.SqliteEventStore;
import model.Priority;
import reactive.Emitter;
import runtime.Event;
import runtime.EventBuilder;
import runtime.EventContext;
import runtime.VersionExtractor;
import sync.GuardedTask;
import version.LibraryVersion;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Shared callback implementation; {@code id} selects which behaviour a method runs.
 */
public final class RenderCallback
implements GuardedTask,
ComponentFactory,
DatabaseFunction,
Handler,
Function,
io.reactivex.rxjava3.core.d_2,
com.pspdfkit.internal.annotations.properties.c_2.b_2,
com.pspdfkit.internal.utilities.recycler.b_2.a_2,
DocumentView.f_2,
com.pspdfkit.internal.views.a_2.d_2,
PrecisionPickerInspectorView.PrecisionPickerListener,
y_2.a_2,
t_2.b_2 {
   /**
    * Only some values are matched explicitly: 13 in a(), 2 in build, 0 in execute, and 3, 6, 8 and
    * 10 in apply. Any other value falls to the default branch of whichever method is called. The
    * types of first and second must fit the branch that value reaches.
    */
   public final int id;
   /**
    * Captured argument whose type depends on id and on which interface method is invoked; nothing
    * checks it until the cast inside that method.
    */
   public final Object first;
   public final Object second;

   /**
    * Stores the three values as given, without validation; the id and object types are only
    * checked when a callback method casts them.
    */
   public RenderCallback(int id, Object first, Object second) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public void a() {
      // Id 13 forwards the two captured objects with their specific types; every other id takes
      // the default branch, which casts both objects to the same type.
      int selector = this.id;
      switch(selector) {
      case 13:
         com.pspdfkit.internal.views.a_2.o((com.pspdfkit.internal.views.a_2)this.first, (DocumentView)this.second);
         return;
      default:
         com.pspdfkit.internal.views.annotations.selection.b_2.b((com.pspdfkit.internal.views.annotations.e_2)this.first, (com.pspdfkit.internal.views.annotations.e_2)this.second);
         return;
      }
   }

   @Override
   public void apply_2(Object value) {
      // Ignores id; the value passed in is the search view, and the two captured objects supply
      // the document and configuration.
      PdfDocument document = (PdfDocument)this.first;
      PdfConfiguration configuration = (PdfConfiguration)this.second;
      PdfSearchView view = (PdfSearchView)value;
      PdfSearchViewLazy.f(document, configuration, view);
   }

   @Override
   public Object create() {
      // Ignores id and value-free: the result comes entirely from the two captured objects.
      return com.pspdfkit.internal.instant.views.annotations.a_2.t((com.pspdfkit.internal.instant.views.annotations.a_2)this.first, (PdfDocument)this.second);
   }

   @Override
   public Object build(ComponentContainer container) {
      int selector = this.id;
      Object result;
      switch(selector) {
      case 2:
         // Case 2 reads the Context from the container, lets the captured extractor derive a
         // version string from it, and pairs that version with the name held in first.
         Context context = (Context)container.get(Context.class);
         String version = ((VersionExtractor)this.second).extract(context);
         LibraryVersion libraryVersion = new LibraryVersion((String)this.first, version);
         result = libraryVersion;
         return result;
      default:
         String sectionName = (String)this.first;
         Component component = (Component)this.second;
         // Traces the wrapped factory under the given section name.
         try {
            // The finally block ends the section even when the factory throws, keeping Trace
            // begin/end calls balanced on this thread.
            Trace.beginSection(sectionName);
            return component.getFactory().create(container);
         } finally {
            Trace.endSection();
         }
      }
   }

   @Override
   public Object execute() {
      int selector = this.id;
      switch(selector) {
      case 0:
         SqliteEventStore store = (SqliteEventStore)((EventUploader)this.first).getMetricsStore();
         Iterable ids = (Iterable)this.second;
         // When there are no ids, no DELETE statement is compiled or run; the method returns null
         // either way.
         if(ids.iterator().hasNext()) {
            // The id list is spliced into the SQL text by inClause rather than bound as arguments,
            // and the statement runs once.
            String statement = "DELETE FROM events WHERE _id in " + SqliteEventStore.inClause(ids);
            store.getDatabase().compileStatement(statement).execute();
         }
         return null;
      default:
         EventUploader uploader = (EventUploader)this.first;
         // Records each entry's count as dropped because of an invalid payload.
         for(Map.Entry entry : (Set<Map.Entry>)((Map)this.second).entrySet()) {
            // Each map value must be an Integer, which is widened to long; a null value would
            // throw when unboxed.
            long count = ((Integer)entry.getValue()).intValue();
            // Every entry uses this same drop reason; only the count and the entry's string key
            // vary between calls.
            DropReason reason = DropReason.INVALID_PAYLOD;
            String key = (String)entry.getKey();
            ((SqliteEventStore)uploader.getMetricsStore()).recordDroppedEvents(count, reason, key);
         }
         return null;
      }
   }

   @Override
   public void onPrecisionPicked(MeasurementPrecision precision) {
      DefaultAnnotationCreationInspectorController.b((DefaultAnnotationCreationInspectorController)this.first, (com.pspdfkit.internal.model.e_2)this.second, precision);
   }

   @Override
   public void subscribe(io.reactivex.rxjava3.core.b_2 emitter) {
      WebView webView = (WebView)this.second;
      Emitter completionEmitter = (Emitter)emitter;
      HtmlToPdfConverter.k((HtmlToPdfConverter)this.first, webView, completionEmitter);
   }

   @Override
   public void a(int key, Object oldValue, Object newValue) {
      com.pspdfkit.internal.annotations.properties.b_2.b((com.pspdfkit.internal.annotations.properties.b_2)this.first, (Annotation)this.second, key, oldValue, newValue);
   }

   @Override
   public Object apply(Object value) {
      int selector = this.id;
      Object result;
      switch(selector) {
      case 3:
         // Case 3 first loads up to loadBatchSize events for the context's own priority, so those
         // events lead the returned list.
         SQLiteDatabase database = (SQLiteDatabase)value;
         SqliteEventStore store = (SqliteEventStore)this.first;
         EventStoreConfig config = store.config;
         int batchSize = config.loadBatchSize;
         EventContext context = (EventContext)this.second;
         ArrayList events = store.loadEvents(database, context, batchSize);
         Priority[] priorities = Priority.values();
         int priorityCount = priorities.length;

         // Fills the remaining batch with events of the other priorities.
         for(int index = 0; index < priorityCount; ++index) {
            Priority priority = priorities[index];
            if(priority != context.priority) {
               // Example: with a batch size of 100 and 70 events already loaded, the next priority
               // is asked for 30. If it returns all 30, remaining becomes 0 and the loop stops
               // before any later priority. Priorities are visited in enum declaration order.
               int loaded = events.size();
               int limit = config.loadBatchSize;
               int remaining = limit - loaded;
               if(remaining <= 0) {
                  break;
               }

               EventContext otherContext = context.withPriority(priority);
               ArrayList moreEvents = store.loadEvents(database, otherContext, remaining);
               events.addAll(moreEvents);
            }
         }

         // Maps each event id to the set of metadata entries read for it; ids with no metadata
         // rows get no key.
         HashMap metadata = new HashMap();
         // For loaded ids 5 and 9 the clause becomes event_id IN (5,9); a comma is appended only
         // between ids, never after the last.
         StringBuilder selection = new StringBuilder();
         selection.append("event_id IN (");
         for(int position = 0; position < events.size(); ++position) {
            long eventId = ((PersistedEvent)events.get(position)).id;
            selection.append(eventId);
            if(position < events.size() - 1) {
               selection.append(',');
            }
         }

         selection.append(')');
         String table = "event_metadata";
         String[] columns = new String[]{"event_id", "name", "value"};
         String where = selection.toString();
         // No selection arguments, grouping or ordering are given, so rows arrive in any order;
         // the map groups them by event id.
         Cursor cursor = database.query(table, columns, where, (String[])null, (String)null, (String)null, (String)null);

         try {
            while(cursor.moveToNext()) {
               long eventId = cursor.getLong(0);
               String name = cursor.getString(1);
               String entryValue = cursor.getString(2);
               Object entries = metadata.get(Long.valueOf(eventId));
               if(entries == null) {
                  entries = new HashSet();
                  metadata.put(Long.valueOf(eventId), entries);
               }

               MetadataEntry entry = new MetadataEntry(name, entryValue);
               ((Set)entries).add(entry);
            }
         } finally {
            // The cursor is closed in finally, so it is released even if reading a row throws.
            cursor.close();
         }

         // Rebuilds every event that has stored metadata with that metadata attached.
         ListIterator iterator = events.listIterator();

         // ListIterator.set replaces each event in place, so list order is preserved; events
         // without metadata stay as the original object.
         while(iterator.hasNext()) {
            PersistedEvent persisted = (PersistedEvent)iterator.next();
            long persistedId = persisted.id;
            Long key = Long.valueOf(persistedId);
            if(metadata.containsKey(key)) {
               EventBuilder builder = persisted.event.toBuilder();
               long eventId = persisted.id;
               Iterator entryIterator = ((Set)metadata.get(Long.valueOf(eventId))).iterator();

               while(entryIterator.hasNext()) {
                  MetadataEntry entry = (MetadataEntry)entryIterator.next();
                  String name = entry.name;
                  String entryValue = entry.value;
                  builder.addMetadata(name, entryValue);
               }

               // The rebuilt event starts from the stored event's builder plus every collected
               // entry, and the new PersistedEvent keeps the original id and context.
               Event rebuilt = builder.build();
               PersistedEvent updated = new PersistedEvent(eventId, persisted.context, rebuilt);
               iterator.set(updated);
            }
         }

         // The result holds events of the context priority first, then other priorities, never
         // more than loadBatchSize in total.
         result = events;
         break;
      case 6:
         // Cases 6, 8 and 10 each pass the incoming value together with both captured objects to
         // one helper and return its result unchanged.
         Progress progress = (Progress)value;
         DownloadProgressFragment fragment = (DownloadProgressFragment)this.first;
         DownloadJob job = (DownloadJob)this.second;
         result = DownloadProgressFragment.r(fragment, job, progress);
         break;
      case 8:
         String html = (String)value;
         HtmlToPdfConverter converter = (HtmlToPdfConverter)this.first;
         File file = (File)this.second;
         result = HtmlToPdfConverter.g(converter, file, html);
         break;
      case 10:
         String text = (String)value;
         com.pspdfkit.internal.document.editor.d_2 editor = (com.pspdfkit.internal.document.editor.d_2)this.first;
         Context editorContext = (Context)this.second;
         result = com.pspdfkit.internal.document.editor.d_2.l(editor, editorContext, text);
         break;
      default:
         // Any id not matched above treats the value as a LinkAnnotation, with first as the
         // Context and second as the document.
         LinkAnnotation annotation = (LinkAnnotation)value;
         Context linkContext = (Context)this.first;
         PdfDocument document = (PdfDocument)this.second;
         result = com.pspdfkit.internal.media.a_2.c(linkContext, document, annotation);
      }

      return result;
   }

   @Override
   public void a(com.pspdfkit.internal.views.a_2.b_2 callback) {
      com.pspdfkit.internal.views.a_2.m((com.pspdfkit.internal.views.a_2)this.first, (com.pspdfkit.internal.model.e_2)this.second, callback);
   }

   @Override
   public void handle(Payload payload) {
      ((Handler)this.first).handle(payload);
      ((Handler)this.second).handle(payload);
   }
}
