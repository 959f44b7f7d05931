// Stands in for dagger.internal.Provider (R8 name N8.c_2): a javax.inject.Provider.
package N8;

public interface c_2<T> extends javax.inject.Provider<T> {
}
