/*
 * Null-tolerant equality, where two nulls count as equal, and a combined hash through
 * Arrays.hashCode.
 */
package util.supplier;

import java.util.Arrays;

final class ObjectUtils {
  private ObjectUtils() {}

  static boolean equal(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  static int hash(Object... values) {
    return Arrays.hashCode(values);
  }
}
