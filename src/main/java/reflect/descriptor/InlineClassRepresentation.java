/*
 * Describes a value class backed by a single underlying property, holding that property's name and
 * Kotlin type; both are required to be non-null. containsName answers whether a given name is that
 * one property.
 */
package reflect.descriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class InlineClassRepresentation extends ValueClassRepresentation {
  private final Name underlyingPropertyName;
  private final KotlinType underlyingType;

  public InlineClassRepresentation(
      final Name underlyingPropertyName, final KotlinType underlyingType
  ) {
    super(null);
    Intrinsics.checkNotNullParameter(underlyingPropertyName, "underlyingPropertyName");
    Intrinsics.checkNotNullParameter(underlyingType, "underlyingType");

    this.underlyingPropertyName = underlyingPropertyName;
    this.underlyingType = underlyingType;
  }

  @Override
  public boolean containsName(Name name) {
    Intrinsics.checkNotNullParameter(name, "name");
    // Only the single stored name matches, so every other name gives false.
    return (Intrinsics.areEqual(underlyingPropertyName, name));
  }

  public final Name getUnderlyingPropertyName() {
    return this.underlyingPropertyName;
  }

  public final KotlinType getUnderlyingType() {
    return this.underlyingType;
  }

  @Override
  public String toString() {
    // Both fields are written with their own toString inside the class name and parentheses.
    return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ")";
  }



}
