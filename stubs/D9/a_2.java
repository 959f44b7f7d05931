// Stands in for RxJava's Action under its shrunk name (D9.a_2): the real interface.
package D9;

public interface a_2 extends io.reactivex.rxjava3.functions.Action {}
