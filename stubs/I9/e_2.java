// Stands in for RxJava's Completable.create emitter under its shrunk name (I9.e_2): the made-up-name
// emitter (rxcompletable.CompletionEmitter); a is onComplete.
package I9;

import io.reactivex.rxjava3.core.CompletableEmitter;

public final class e_2 extends rxcompletable.CompletionEmitter {
    public e_2(CompletableEmitter emitter) { super(emitter); }

    public void a() { onComplete(); }
}
