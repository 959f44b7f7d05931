// Stands in for RxJava's DisposableHelper under its shrunk name (E9.a_2): d is setOnce.
package E9

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

object a_2 {
    @JvmStatic
    fun d(field: AtomicReference<Disposable>, d: Disposable): Boolean = DisposableHelper.setOnce(field, d)
}
