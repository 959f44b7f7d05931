// Stands in for RxJava's Function under a made-up name: the real io.reactivex.rxjava3.functions.Function (through
// the other made-up name, functions.Function).
package functional;

public interface Transform extends functions.Function {
}
