// Stands in for kotlin.jvm.functions.Function5 under a made-up name.
package functions;

public interface FiveArgCallback extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {}
