/*
 * Holds one value that is supplied later and lets callers act on it once it arrives. Until set
 * stores the first value, callbacks from subscribe and observe wait on a replay subject that keeps
 * one item. They subscribe on RxJava's single scheduler and deliver on the Android main thread.
 * Pending subscriptions are kept in a composite disposable, so reset can drop them, clear the
 * value and start a fresh subject.
 */
package com.pspdfkit.internal.utilities

import android.annotation.SuppressLint
import com.pspdfkit.internal.utilities.threading.isMainThread
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.b
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.ReplaySubject

internal class LazyObjectHolder<T : Any> {
    private var value: T? = null
    private var errorConsumer: Consumer<in Throwable>? = null
    /**
     * Replays at most the last item, so callers that subscribe after set still receive the value.
     */
    private var subject: ReplaySubject<T>
    private val scheduler: Scheduler
    private var disposables: CompositeDisposable

    init {
        subject = ReplaySubject.create(1)
        // Holders share the single-thread scheduler provided by RxJava.
        scheduler = Schedulers.single()
        disposables = CompositeDisposable()
    }

    fun interface ThrowingConsumer<T> {
        fun accept(value: T)
    }

    @SuppressLint("CheckResult")
    @JvmOverloads
    fun subscribe(function: ThrowingConsumer<T>, forceQueueingOnSubject: Boolean = false) {
        val currentErrorConsumer = this.errorConsumer
        val currentValue = this.value
        // Run synchronously when the value is ready, nothing is queued and we're on the main thread.
        if (currentValue != null && !forceQueueingOnSubject && !subject.hasObservers() && isMainThread()) {
            function.accept(currentValue)
            return
        }
        // Queued callbacks run on the main thread after set emits, unless reset disposes them
        // first.
        disposables.add(
            subject.firstElement().subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ResultObserver(function, currentErrorConsumer))
        )
    }

    fun observe(): Single<T> {
        val currentValue = this.value
        // A stored value is returned at once; otherwise the Single errors if the subject completes
        // without an item.
        return if (currentValue != null) {
            Single.just(currentValue)
        } else {
            subject.firstOrError().subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun getValue(): T? = this.value

    fun requireValue(): T {
        val currentValue = this.value
        checkState(currentValue != null, "lazy object was null")
        return currentValue!!
    }

    fun hasValue(): Boolean = this.value != null

    fun set(value: T) {
        // Only the first value sticks: set(a) then set(b) keeps a until reset.
        if (this.value != null) {
            return
        }
        this.value = value
        if (!subject.hasComplete()) {
            subject.onNext(value)
            subject.onComplete()
        }
    }

    fun reset() {
        val wasLoaded = hasValue()
        value = null
        // Disposing the pending subscriptions stops callbacks queued before reset from ever
        // running.
        disposables.clear()
        if (wasLoaded) {
            subject.onComplete()
        }
        // A new subject is needed because the old one has completed and would replay the old value
        // to new subscribers.
        subject = ReplaySubject.create(1)
    }

    private class ResultObserver<T : Any>(
        private val function: ThrowingConsumer<T>,
        private val errorHandler: Consumer<in Throwable>?
    ) : b<T>() {
        override fun onSuccess(value: T) {
            try {
                function.accept(value)
            } catch (throwable: Throwable) {
                // With no error handler the callback's exception propagates. An exception thrown
                // by the handler itself is logged, but throwIfFatal rethrows fatal errors first.
                if (errorHandler == null) {
                    throw throwable
                } else {
                    try {
                        errorHandler.accept(throwable)
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        PdfLog.w("PSPDF.LazyObjectHolder", e, "Custom error handler illegally threw unhandled exception.")
                    }
                }
            }
        }

        override fun onComplete() {}

        override fun onError(e: Throwable) {
            PdfLog.e("PSPDF.LazyObjectHolder", e, e.message)
        }
    }
}
