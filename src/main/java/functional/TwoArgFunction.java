/*
 * Functional interface mapping two typed arguments to one result R.
 */
package functional;

public interface TwoArgFunction<T1, T2, R> { R apply(T1 arg1, T2 arg2); }
