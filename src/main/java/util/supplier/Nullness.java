package util.supplier;

final class Nullness {
  private Nullness() {}

  /**
   * Gives back a value held as Object, or a null the supplier returned, as the supplied type.
   */
  @SuppressWarnings("unchecked")
  static <T> T unwrap(Object value) {
    return (T) value;
  }
}
