// Stands in for RxJava's Single.doFinally under a made-up name (rxsingles.ActionSingle): runs the action once the
// source has ended or been disposed.
package rxsingles;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;

public final class ActionSingle<T> extends io.reactivex.rxjava3.core.u_2<T> {
    /**
     * kind is not read.
     */
    public ActionSingle(Single<T> source, Action action, int kind) { super(source.doFinally(action)); }
}
