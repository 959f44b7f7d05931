// Stands in for RxJava's Disposable under its shrunk name (B9.c_2): the real interface; of views a
// real Disposable under this name.
package B9

import io.reactivex.rxjava3.disposables.Disposable

interface c_2 : Disposable {
    companion object {
        @JvmStatic
        fun of(disposable: Disposable): c_2 = disposable as? c_2 ?: object : c_2, Disposable by disposable {}
    }
}
