/*
 * Sets an enabled flag by running a SetEnabledLambda, wrapped in an ActionWrapper, on the download
 * repository's data source as a suspend call.
 */
package app.missions.model;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import host.DownloadHost;
import host.DownloadHostImpl;

import repository.DownloadRepository;
import repository.SetEnabledLambda;

import action.ActionWrapper;

public final class ZensaLiaToggle {
    public final DownloadHost host;

    public ZensaLiaToggle(final DownloadHostImpl host) {
        super();
        this.host = host;
    }

    public Object setEnabled(final boolean enabled, final Continuation continuation) {
        // The constructor only accepts DownloadHostImpl, so this cast holds.
        final DownloadRepository downloadRepository = ((DownloadHostImpl) this.host).repository;
        final SetEnabledLambda tx = new SetEnabledLambda(enabled, null);
        final ActionWrapper wrapper = new ActionWrapper(tx, null);
        final Object result = downloadRepository.dataSource.execute(wrapper, continuation);
        final CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        final Unit unit = Unit.INSTANCE;
        // Returns the suspension marker unchanged so the caller can suspend; otherwise it drops
        // the data source's result and returns Unit.
        return result == singletons ? result : unit;
    }
}
