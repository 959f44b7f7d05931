// Stands in for kotlin.jvm.functions.Function3 under a made-up name.
package functions;

public interface ComposableLambda extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {}
