// Stands in for RxJava's Disposable under a made-up name (B9.Disposable): the real interface.
package B9

typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
