// Stand-in for kotlin.coroutines.Continuation under its shrunk name (ea.e_2); of wraps a plain one.
package ea;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface e_2 extends Continuation<Object> {
    static e_2 of(Continuation<Object> continuation) {
        if (continuation instanceof e_2) return (e_2) continuation;
        return new e_2() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
