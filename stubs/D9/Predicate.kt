// Stands in for RxJava's Predicate under a made-up name (D9.Predicate): the real interface.
package D9

typealias Predicate<T> = io.reactivex.rxjava3.functions.Predicate<T>
