package app.di;

public final class ScopedProvider<T> implements jh.a_2<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile jh.a_2<T> delegate;
    private volatile Object instance;

    private ScopedProvider(jh.a_2<T> delegate) {
        this.instance = UNINITIALIZED;
        this.delegate = delegate;
    }

    public static <P extends jh.a_2<T>, T> jh.a_2<T> of(P delegate) {
        Preconditions.checkNotNull(delegate);
        return delegate instanceof ScopedProvider ? delegate : (jh.a_2) (new ScopedProvider((jh.a_2) delegate));
    }

    public static Object checkSameInstance(Object current, Object newInstance) {
        boolean hasInstance;
        if (UNINITIALIZED != current) {
            hasInstance = true;
        } else {
            hasInstance = false;
        }

        if (hasInstance && current != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: " + current
                            + " & " + newInstance + ". This is likely due to a circular dependency."
            );
        } else {
            return newInstance;
        }
    }

    @Override
    public T get() {
        Object result = this.instance;
        // Double-checked locking: the delegate is asked at most once.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                if (this.instance == UNINITIALIZED) {

                    result = this.delegate.get();

                    this.instance = ScopedProvider.checkSameInstance(this.instance, result);
                    this.delegate = null;
                }

                result = this.instance;
            }
        }

        return (T) result;
    }
}
