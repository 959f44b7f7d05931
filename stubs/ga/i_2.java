// Stand-in for kotlin's SuspendLambda under its shrunk name (ga.i_2): create takes and gives the
// shrunk Continuation (ea.e_2); the function type comes from the subclass (na.n_2), so it extends
// ContinuationImpl and keeps the arity itself.
package ga;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements ea.e_2 {
    public final int arity;

    public i_2(int arity, ea.e_2 completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract ea.e_2 create(Object value, ea.e_2 completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation create(Object value, Continuation completion) {
        return create(value, ea.e_2.of(completion));
    }
}
