// Stands in for RxJava's MaybeObserver under its shrunk name (l), whose callers subscribe with the shrunk Disposable.
package io.reactivex.rxjava3.core

interface l<T> {
    fun onSubscribe(disposable: B9.c_2)
    fun onSuccess(result: T)
    fun onError(e: Throwable)
    fun onComplete()
}
