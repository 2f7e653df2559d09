/*
 * Reports use of an invalid module descriptor. throwInvalidModule reads the module's capability
 * under a fixed notifier key and passes the result to G_2.a, then throws InvalidModuleException
 * naming the module.
 */
package reflect.descriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleException;

public abstract class InvalidModules {
  private static final SpecialName invalidModuleNotifier = new SpecialName("InvalidModuleNotifier");

  public static final void throwInvalidModule(final ModuleDescriptor module) {
    Intrinsics.checkNotNullParameter(module, "<this>");
    androidx.appcompat.app.G_2.a(module.getCapability(invalidModuleNotifier));
    throw new InvalidModuleException("Accessing invalid module descriptor " + module);
  }
}
