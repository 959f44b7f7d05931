/*
 * Suspend lambda taking three inputs plus a continuation; it maps a list of ZensaLiaSeason packs
 * into new ZensaLiaSeason objects, each built from one pack, the shared asset list and the
 * updatesOnly flag.
 */
package app.missions.model;

import Z5.f_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function4;

public final class ZensaLiaListLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List items;
    public List assets;
    public boolean updatesOnly;

    public ZensaLiaListLambda(final int arity, final Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        f_2.c0(result);
        final List packs = this.items;
        final List assets = this.assets;
        final boolean updatesOnly = this.updatesOnly;
        // The result list is presized to the input size, or to 10 for an iterable that is not a
        // collection, and keeps the input order.
        final List<ZensaLiaSeason> items = new ArrayList<ZensaLiaSeason>(CollectionsKt.collectionSizeOrDefault((Iterable<?>)packs, 10));
        final Iterator iterator = packs.iterator();
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            // Each element must be a ZensaLiaSeason, or the cast throws ClassCastException.
            final ZensaLiaSeason it = (ZensaLiaSeason)item;
            final ZensaLiaSeason mapped = new ZensaLiaSeason(it, updatesOnly, assets);
            items.add(mapped);
        }
        final List list = items;
        return list;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
        // A fresh instance with arity 4 holds the arguments, so separate calls do not share the
        // three fields; its body runs at once and returns the mapped list directly.
        final ZensaLiaListLambda lambda = new ZensaLiaListLambda(4, (Continuation) p4);
        lambda.items = (List) p1;
        lambda.assets = (List) p2;
        lambda.updatesOnly = (Boolean) p3;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
}
