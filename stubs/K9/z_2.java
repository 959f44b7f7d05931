// Stands in for RxJava's Single.delaySubscription(Completable) under its shrunk name (K9.z_2): the single runs once the
// completable completes.
package K9;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public final class z_2<T> extends io.reactivex.rxjava3.core.u_2<T> {
    public z_2(SingleSource<T> source, CompletableSource other, int kind) { super(Single.wrap(source).delaySubscription(other)); }
}
