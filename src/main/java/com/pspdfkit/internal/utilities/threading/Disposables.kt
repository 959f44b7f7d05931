package com.pspdfkit.internal.utilities.threading

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action

internal fun Disposable?.dispose(): Disposable? = disposeAndRun()

/**
 * Runs onDispose only when this call actually disposed something; null or already-disposed inputs
 * do nothing. Always returns null so callers can write `d = d.dispose()` to clear the field.
 */
internal fun Disposable?.disposeAndRun(onDispose: Action? = null): Disposable? {
    if (this != null && !isDisposed) {
        dispose()
        onDispose?.run()
    }
    return null
}

/**
 * Returns the receiver so the call can be chained after subscribe.
 */
internal fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable =
    apply { compositeDisposable.add(this) }

/**
 * For nullable values creates a [Maybe] that emits the value if it's not null or completes otherwise.
 * For non-nullable values it's the same as Maybe.just.
 */
internal fun <T : Any> T?.toMaybe(): Maybe<T> =
    if (this != null) Maybe.just(this) else Maybe.empty()
