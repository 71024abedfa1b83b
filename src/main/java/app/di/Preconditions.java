/*
 * Static null checks that throw NullPointerException on a null argument and otherwise return the
 * argument unchanged, so a check can wrap an expression inline.
 */
package app.di;

import java.util.Objects;

public final class Preconditions {
    public static <T> T checkNotNull(final T reference) {
        Objects.requireNonNull(reference);
        return reference;
    }

    public static <T> T checkNotNullWithMessage(final T reference, final String errorMessage) {
        Objects.requireNonNull(reference, errorMessage);
        return reference;
    }

    public static <T> T checkNotNullFromProvides(final T reference) {
        // The fixed message names a provider method that returned null.
        Objects.requireNonNull(reference, "Cannot return null from a non-@Nullable @Provides method");
        return reference;
    }
}
