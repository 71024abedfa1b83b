/*
 * Functional interface taking two typed arguments and returning nothing.
 */
package functional;

public interface TwoArgConsumer<T1, T2> { void accept(T1 arg1, T2 arg2); }
