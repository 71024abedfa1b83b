/*
 * Functional interface mapping one argument of type T to R.
 */
package functional;

public interface ValueMapper<T, R> { R apply(T arg); }
