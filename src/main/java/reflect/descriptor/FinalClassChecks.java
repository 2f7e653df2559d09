/*
 * Tells whether a class descriptor is effectively final: true only when its modality is FINAL and
 * its kind is not ENUM_CLASS. An enum class with FINAL modality therefore gives false.
 */
package reflect.descriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public abstract class FinalClassChecks {
  public static final boolean isEffectivelyFinal(final ClassDescriptor descriptor) {
    Intrinsics.checkNotNullParameter(descriptor, "<this>");
    return descriptor.getModality() == Modality.FINAL && descriptor.getKind() != ClassKind.ENUM_CLASS;
  }
}
