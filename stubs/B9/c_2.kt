// Stands in for RxJava's Disposable under its shrunk name (B9.c_2): the real interface.
package B9

interface c_2 : io.reactivex.rxjava3.disposables.Disposable
