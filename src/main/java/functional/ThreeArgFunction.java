/*
 * Functional interface mapping three typed arguments to one result R.
 */
package functional;

public interface ThreeArgFunction<T1, T2, T3, R> {
  R apply(T1 arg1, T2 arg2, T3 arg3);
}
