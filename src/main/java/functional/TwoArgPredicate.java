/*
 * Functional interface testing two typed arguments and returning a boolean.
 */
package functional;

public interface TwoArgPredicate<T1, T2> { boolean test(T1 arg1, T2 arg2); }
