/*
 * Single-method source of a value of type T, read through get().
 */
package util.supplier;

public interface Supplier<T> {
  T get();
}
