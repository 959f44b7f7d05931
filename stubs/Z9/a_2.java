// Stands in for javax.inject.Provider under its R8 name (Z9.a_2), as the generated factories take it.
package Z9;

public interface a_2<T> extends javax.inject.Provider<T> {
}
