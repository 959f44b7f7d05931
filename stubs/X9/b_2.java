// Stands in for RxJava's BehaviorSubject under its shrunk name (X9.b_2): keeps the latest item for new observers;
// c filters.
package X9;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

public final class b_2<T> extends Subject<T> {
    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    public io.reactivex.rxjava3.core.n_2<T> c(Predicate<? super T> predicate) { return new io.reactivex.rxjava3.core.n_2<>(filter(predicate)); }

    @Override
    protected void subscribeActual(Observer<? super T> observer) { subject.subscribe(observer); }

    @Override public void onSubscribe(Disposable d) { subject.onSubscribe(d); }
    @Override public void onNext(T t) { subject.onNext(t); }
    @Override public void onError(Throwable e) { subject.onError(e); }
    @Override public void onComplete() { subject.onComplete(); }
    @Override public boolean hasObservers() { return subject.hasObservers(); }
    @Override public boolean hasThrowable() { return subject.hasThrowable(); }
    @Override public boolean hasComplete() { return subject.hasComplete(); }
    @Override public Throwable getThrowable() { return subject.getThrowable(); }
}
