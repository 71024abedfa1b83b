/*
 * Static helpers for three-way comparison of primitives, null-safe equality and argument checks
 * that return the checked value so they can wrap an assignment. One stateless predicate instance,
 * shared through a cast, wraps the equality check.
 */
package common.util;

import java.util.Objects;

import functional.TwoArgPredicate;

/**
 * Common checks, Comparators, and Equivalences.
 */
public final class Checks {

  public static int compareInts(int lhs, int rhs) {
    // Results are only -1, 0 or 1, e.g. (3, 7) gives -1 and (7, 3) gives 1.
    return lhs < rhs ? -1 : lhs > rhs ? 1 : 0;
  }

  public static int compareLongs(long x, long y) {
    return (x < y) ? -1 : ((x > y) ? 1 : 0);
  }

  public static boolean equal(Object a, Object b) {
    // Two nulls are equal, and a null never has equals called on it.
    return a == b || (a != null && a.equals(b));
  }

  static final TwoArgPredicate<Object, Object> EQUALITY_CHECKER = new EqualityChecker();

  /**
   * Returns a Predicate that tests for Object.equals using equal().  (null-safe)
   */
  public static <T> TwoArgPredicate<T, T> equalityChecker() {
    // The unchecked cast lets one shared checker serve any T, because its test takes any Object.
    return (TwoArgPredicate<T, T>) EQUALITY_CHECKER;
  }

  public static <T> T checkNotNull(T obj, String errorMessage) {
    return Objects.requireNonNull(obj, errorMessage);
  }

  public static int checkPositiveInt(int i, String errorMessage) {
    // Zero fails too: with message "size", 0 throws "size > 0 required but it was 0".
    if (i <= 0) {
      throw new IllegalArgumentException(errorMessage + " > 0 required but it was " + i);
    }
    return i;
  }

  public static long checkPositiveLong(long i, String errorMessage) {
    if (i <= 0) {
      throw new IllegalArgumentException(errorMessage + " > 0 required but it was " + i);
    }
    return i;
  }

  static final class EqualityChecker implements TwoArgPredicate<Object, Object> {
    @Override public boolean test(Object p1, Object p2) {
      return equal(p1, p2);
    }
  }

}
