// Stands in for RxJava's Maybe-to-observer bridge (shrunk K9.n_2): holds the upstream Disposable and passes signals to a.
package K9

import java.util.concurrent.atomic.AtomicReference

class n_2(@JvmField val a: io.reactivex.rxjava3.core.l<Any?>) : AtomicReference<io.reactivex.rxjava3.disposables.Disposable>()
