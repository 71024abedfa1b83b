/*
 * Functional interface taking one argument of type T, returning nothing.
 */
package functional;

public interface ValueConsumer<T> { void accept(T arg); }
