/*
 * Functional interface testing one argument of type T, returning a boolean.
 */
package functional;

public interface ValuePredicate<T> { boolean test(T arg); }
