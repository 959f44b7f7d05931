// Stands in for the crash reporter's serializable keys map (made-up name persist.DeleteContinuation): the keys, marked when changed
// since the last write (state), the write queued for them (resultRef), the metadata they belong to (callback) and whether they are
// the internal keys (requestId).
package persist;

import store.KeyValues;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class DeleteContinuation {
    public final AtomicMarkableReference<KeyValues> state = new AtomicMarkableReference<>(new KeyValues(), false);
    public final AtomicReference<Object> resultRef = new AtomicReference<>(null);
    public final Object callback;
    public final boolean requestId;

    public DeleteContinuation(Object callback, boolean internal) {
        this.callback = callback;
        this.requestId = internal;
    }
}
