// Stands in for RxJava's Action under a made-up name (functions.Task): the real interface.
package functions;

public interface Task extends io.reactivex.rxjava3.functions.Action {}
