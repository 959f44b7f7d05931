// Stands in for RxJava's Flowable operators under their shrunk name (J9.U_2): passes the source's items on (the kind
// is kept for the merged operators).
package J9;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class U_2<T> extends Flowable<T> {
    private final Publisher<T> source;

    public U_2(int kind, Publisher<T> source) { this.source = source; }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) { source.subscribe(subscriber); }
}
