// Stands in for RxJava's Consumer under its shrunk name (F9.c_2): the shrunk consumer D9.c_2, the real interface.
package F9;

public interface c_2<T> extends D9.c_2<T> {}
