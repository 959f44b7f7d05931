// Stands in for kotlinx.coroutines' CoroutineScope under another made-up name (the scope.CoroutineScope one).
package coroutines;

public interface CoroutineScope extends scope.CoroutineScope {}
