// Stands in for Kotlin's Function0 under a made-up name (functions.ValueSupplier): a supplier lambda whose invoke gives its value.
package functions;

public interface ValueSupplier extends kotlin.jvm.functions.Function0<Object> {
    @Override
    Object invoke();
}
