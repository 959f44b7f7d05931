// Stands in for Kotlin's SuspendLambda under another made-up name (the suspending.SuspendLambda one).
package suspend;

import continuation.Continuation;

public abstract class SuspendLambda extends suspending.SuspendLambda {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
