// Stands in for RxJava's BehaviorSubject under its shrunk name (V9.b_2): f holds the latest value,
// which each new observer gets first.
package V9;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.concurrent.atomic.AtomicReference;

/**
 * f keeps the last item after onComplete or onError, where RxJava's BehaviorSubject holds the
 * terminal notification there.
 */
public class b_2<T> extends Subject<T> {
    public final AtomicReference<Object> f = new AtomicReference<>();
    private final BehaviorSubject<T> live = BehaviorSubject.create();

    @SuppressWarnings("unchecked")
    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        if (!live.hasValue() && f.get() != null) live.onNext((T) f.get());
        live.subscribe(observer);
    }

    @Override public void onSubscribe(Disposable d) { live.onSubscribe(d); }
    @Override public void onNext(T t) { f.set(t); live.onNext(t); }
    @Override public void onError(Throwable e) { live.onError(e); }
    @Override public void onComplete() { live.onComplete(); }
    @Override public boolean hasObservers() { return live.hasObservers(); }
    @Override public boolean hasThrowable() { return live.hasThrowable(); }
    @Override public boolean hasComplete() { return live.hasComplete(); }
    @Override public Throwable getThrowable() { return live.getThrowable(); }
}
