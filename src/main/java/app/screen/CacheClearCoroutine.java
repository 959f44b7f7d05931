/*
 * Clears the Cache held in a MutableState, packaged as a two-argument suspend lambda: invoke
 * builds a fresh instance that shares the same state holder and runs its body once, synchronously,
 * with Unit as the resume value.
 */
package app.screen;

import coroutines.CoroutineScope;

import runtime.MutableState;

import base.Unit;

import continuation.Continuation;

import suspend.SuspendLambda;

import functions.ComposableContent;

import app.limits.Limits;

import state.Cache;

public final class CacheClearCoroutine extends SuspendLambda implements ComposableContent {
    public final MutableState stateHolder;

    public CacheClearCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = mutableState;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheClearCoroutine(this.stateHolder, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Each invoke works on a new instance, and the scope argument is cast but otherwise
        // unused.
        CacheClearCoroutine coroutine = (CacheClearCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so the cache is cleared only on a normal
        // resume; the state's value must be a Cache or the cast below fails.
        Limits.throwOnFailure(obj);
        ((Cache) this.stateHolder.getValue()).clear();
        return Unit.INSTANCE;
    }
}
