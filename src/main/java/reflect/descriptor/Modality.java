/*
 * The four inheritance modes of a declaration, with a companion that picks one of them from three
 * boolean flags.
 */
package reflect.descriptor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Modality {
  FINAL,
  SEALED,
  OPEN,
  ABSTRACT;

  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

  public static final class Companion
  {
    public Companion(final DefaultConstructorMarker marker) {
      this();
    }

    /**
     * The flags are checked in the order sealed, abstract, open, and the first true one wins. So
     * (true, true, true) gives SEALED, (false, true, true) gives ABSTRACT, and all false gives
     * FINAL.
     */
    public final Modality fromFlags(final boolean isSealed, final boolean isAbstract, final boolean isOpen) {
      if (isSealed) {
        return SEALED;
      } else if (isAbstract) {
        return Modality.ABSTRACT;
      } else {
        return isOpen ? Modality.OPEN : FINAL;
      }

    }

    private Companion() {
    }

  }

  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
}
