// Stands in for RxJava's Consumer under a made-up name (D9.Consumer): the real interface.
package D9

typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
