package reflect.descriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * How a value class is laid out: by one underlying property (InlineClassRepresentation) or by
 * several (MultiFieldValueClassRepresentation).
 */
public abstract class ValueClassRepresentation {

  protected ValueClassRepresentation(final DefaultConstructorMarker marker) {
  }

  public abstract boolean containsName(Name name);
}
