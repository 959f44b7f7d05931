// Stands in for Kotlin's SuspendLambda under a made-up name: a suspend lambda's body (invokeSuspend)
// and its copy for a new call (create); resuming it runs the body, whose result goes on to the completion
// unless the body suspended.
package suspending;

import continuation.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class SuspendLambda implements Continuation<Object> {
    private final Continuation<Object> completion;

    protected SuspendLambda(int arity, Continuation<Object> completion) {
        this.completion = completion;
    }

    public abstract Continuation create(Object value, Continuation continuation);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        // Here an exception from invokeSuspend reaches the caller; Kotlin's BaseContinuationImpl
        // instead resumes the completion with it as a failure.
        Object outcome = invokeSuspend(result);
        if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()
            || outcome == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return;
        if (completion != null) completion.resumeWith(outcome);
    }
}
