/*
 * Builds Supplier wrappers: ofInstance always returns one fixed value, while memoize wraps a
 * supplier so that its get runs once and later calls reuse the result. Both memoizing classes use
 * double-checked locking. The volatile initialized flag is read without a lock, and only the first
 * caller to still see false inside the synchronized block calls the delegate.
 */
package util.supplier;

import java.util.Objects;

import java.io.Serializable;

/** Static utility methods pertaining to {@code Supplier} instances. */
public abstract class Suppliers {

  /**
   * A supplier that already memoizes is returned as is, so memoize(memoize(s)) gives the same
   * object as memoize(s). Otherwise the serializable variant is chosen when the delegate is
   * Serializable.
   */
  public static <T> Supplier<T> memoize(Supplier<T> supplier) {
    return (supplier instanceof MemoizingSupplier) ||
            (supplier instanceof SerializableMemoizingSupplier)
        ? supplier
        : (supplier instanceof Serializable)
            ? new SerializableMemoizingSupplier<>(supplier)
            : new MemoizingSupplier<>(supplier);
  }

  public static <T> Supplier<T> ofInstance(T instance) {
    return new SupplierOfInstance<>(instance);
  }

  private static class SupplierOfInstance<T>
      implements Supplier<T>, Serializable {
    final T instance;

    SupplierOfInstance(T instance) {
      this.instance = instance;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof SupplierOfInstance) {
        SupplierOfInstance<?> that = (SupplierOfInstance<?>) obj;
        return ObjectUtils.equal(instance, that.instance);
      }
      return false;
    }

    @Override
    public T get() {
      return instance;
    }

    @Override
    public int hashCode() {
      return ObjectUtils.hash(instance);
    }

    @Override
    public String toString() {
      return "Suppliers.ofInstance(" + instance + ")";
    }
  }

  static class MemoizingSupplier<T> implements Supplier<T> {
    /**
     * value is written before the volatile write of initialized, so a thread that reads
     * initialized as true also sees the stored value.
     */
    volatile boolean initialized;
    Object value;
    volatile Supplier<T> delegate;

    MemoizingSupplier(Supplier<T> delegate) {
      this.delegate = (Supplier<T>) Checks.checkNotNull(delegate);
    }

    @Override
    public T get() {
      if (!initialized) {
        synchronized (this) {
          if (!initialized) {
            Supplier<T> delegate = this.delegate;
            Objects.requireNonNull(delegate);
            T t = delegate.get();
            value = t;
            initialized = true;
            // The delegate is dropped after its single call. toString treats a null delegate as
            // meaning the value is already cached.
            this.delegate = null;
            return t;
          }
        }
      }
      // Reached once initialized is true, whether set by this thread or another.
      return Nullness.unwrap(value);
    }

    @Override
    public String toString() {
      Object delegate = this.delegate;
      if (delegate == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("<supplier that returned ");
        sb.append(value);
        sb.append(">");
        delegate = sb.toString();
      }
      return "Suppliers.memoize(" + delegate + ")";
    }
  }

  static class SerializableMemoizingSupplier<T>
      implements Supplier<T>, Serializable {
    final Supplier<T> delegate;
    /**
     * Both cache fields are transient, so a deserialized copy starts uninitialized and calls the
     * delegate again on its first get.
     */
    transient volatile boolean initialized;
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    transient T value;

    SerializableMemoizingSupplier(Supplier<T> delegate) {
      this.delegate = (Supplier<T>) Checks.checkNotNull(delegate);
    }

    @Override
    public T get() {
      if (!initialized) {
        synchronized (this) {
          if (!initialized) {
            // The delegate is kept here because it is the only serialized field, so a deserialized
            // copy needs it to compute the value again.
            T t = delegate.get();
            value = t;
            initialized = true;
            return t;
          }
        }
      }
      return Nullness.unwrap(value);
    }

    @Override
    public String toString() {
      Object description;
      if (initialized) {
        StringBuilder sb = new StringBuilder();
        sb.append("<supplier that returned ");
        sb.append(value);
        sb.append(">");
        description = sb.toString();
      } else {
        description = delegate;
      }
      return "Suppliers.memoize(" + description + ")";
    }
  }
}
