// Stands in for dagger.internal.DoubleCheck (R8 name N8.a_2): a provider that creates its value once.
package N8;

public final class a_2<T> implements c_2<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile c_2<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private a_2(c_2<T> provider) {
        this.provider = provider;
    }

    public static <T> c_2<T> a(c_2<T> delegate) {
        // Dagger's DoubleCheck also throws IllegalStateException when a recursive get returns a
        // different value; this stub does not check.
        return delegate instanceof a_2 ? delegate : new a_2<>(delegate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
