// Stands in for RxJava's Single.never under a made-up name (rxsingles.NoResultSingle): never signals.
package rxsingles;

import io.reactivex.rxjava3.core.Single;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class NoResultSingle extends io.reactivex.rxjava3.core.u_2 {
    public static final NoResultSingle INSTANCE = new NoResultSingle();

    private NoResultSingle() { super(Single.never()); }
}
