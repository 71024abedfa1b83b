/*
 * Caches the first result of a wrapped provider and returns it on every later get. A private
 * sentinel, not null, marks the empty state, so a null result is cached too.
 */
package app.di;

public final class ScopedProvider<T> implements javax.inject.Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile javax.inject.Provider<T> delegate;
    private volatile Object instance;

    private ScopedProvider(javax.inject.Provider<T> delegate) {
        this.instance = UNINITIALIZED;
        this.delegate = delegate;
    }

    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> of(P delegate) {
        Preconditions.checkNotNull(delegate);
        // An existing ScopedProvider is returned as is, so wrapping twice adds no second cache.
        return delegate instanceof ScopedProvider ? delegate : (javax.inject.Provider) (new ScopedProvider((javax.inject.Provider) delegate));
    }

    public static Object checkSameInstance(Object current, Object newInstance) {
        boolean hasInstance;
        if (UNINITIALIZED != current) {
            hasInstance = true;
        } else {
            hasInstance = false;
        }

        // Throws only when a value is already stored and differs by identity: a nested get stored
        // A, then this call produced B.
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

                    // The lock is reentrant, so a delegate that calls get on this thread re-enters
                    // here and may store a value before this call returns.
                    result = this.delegate.get();

                    this.instance = ScopedProvider.checkSameInstance(this.instance, result);
                    // Releases the delegate; later calls read only the cached instance.
                    this.delegate = null;
                }

                result = this.instance;
            }
        }

        return (T) result;
    }
}
