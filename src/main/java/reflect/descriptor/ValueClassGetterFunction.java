/*
 * Kotlin Function1 that calls ValueClassSupport.findGetter with a fixed FqName captured at
 * construction and the FqName argument it receives.
 */
package reflect.descriptor;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.name.FqName;

class ValueClassGetterFunction implements Function1
{
  private final FqName fqName;

  public ValueClassGetterFunction( final FqName fqName ) {
    this.fqName = fqName;
  }

  @Override
  public Object invoke(Object p1) {
    return ValueClassSupport.findGetter(this.fqName, (FqName)p1);
  }
}
