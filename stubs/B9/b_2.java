// Stands in for RxJava's CompositeDisposable under its shrunk name (B9.b_2): b adds a disposable, c removes and disposes one, d disposes those so far; dispose disposes all,
// and those added later at once.
package B9;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class b_2 implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean b(Disposable disposable) { return disposables.add(disposable); }

    /** Removes and disposes one. */
    public boolean c(Disposable disposable) { return disposables.remove(disposable); }

    /** Disposes all added so far; later ones are kept. */
    public void d() { disposables.clear(); }

    @Override
    public void dispose() { disposables.dispose(); }

    @Override
    public boolean isDisposed() { return disposables.isDisposed(); }
}
