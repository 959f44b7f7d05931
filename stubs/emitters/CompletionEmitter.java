// Stands in for RxJava's CompletableEmitter under a made-up name: the real interface.
package emitters;

public interface CompletionEmitter extends io.reactivex.rxjava3.core.CompletableEmitter {
}
