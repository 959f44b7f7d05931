// Stands in for kotlin.jvm.functions.Function0 under a made-up name.
package functions;

public interface ImageFileCreator extends kotlin.jvm.functions.Function0<Object> {}
