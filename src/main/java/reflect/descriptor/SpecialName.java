/*
 * Wraps a required non-null name string, and toString returns exactly that string.
 */
package reflect.descriptor;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialName {
  private final String displayName;

  public SpecialName(final String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    this.displayName = name;
  }

  @Override
  public String toString() {
    return this.displayName;
  }
}
