// Stands in for RxJava's Observable wrapper operators under their shrunk name (M9.j_2): passes the
// source's items on unchanged (the kind is kept for the merged operators).
package M9;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.n_2;

public final class j_2<T> extends n_2<T> {
    public j_2(int kind, ObservableSource<T> source) { super(source); }
}
