// Stands in for RxJava's SingleObserver under its shrunk name (w_2), whose callers subscribe with the shrunk Disposable.
package io.reactivex.rxjava3.core

interface w_2<T> {
    fun onSubscribe(disposable: B9.c_2)
    fun onSuccess(result: T)
    fun onError(e: Throwable)
}
