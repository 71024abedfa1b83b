/*
 * Wraps one fixed, non-null object as a Provider whose get returns that same reference on every
 * call.
 */
package app.di;

public final class InstanceProvider<T> implements Provider<T> {

    private static final InstanceProvider<Object> NULL_PROVIDER = new InstanceProvider(null);
    private final T instance;

    private InstanceProvider(final T instance) {
        this.instance = instance;
    }

    public static <T> Provider<T> of(final T instance) {
        // A null argument throws NullPointerException with this message before any provider is
        // created.
        return new InstanceProvider(Preconditions.checkNotNullWithMessage(instance,"instance cannot be null"));
    }

    @Override
    public T get() {
        return this.instance;
    }
}
