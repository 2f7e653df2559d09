/*
 * Stateless Kotlin Function1, shared through INSTANCE, that casts its argument to
 * PropertyDescriptor and returns ValueClassSupport.mapProperty's result for it.
 */
package reflect.descriptor;

import kotlin.jvm.functions.Function1;

class ValueClassTypeMapper implements Function1
{
  public static final ValueClassTypeMapper INSTANCE;

  public ValueClassTypeMapper() {
  }

  @Override
  public Object invoke(Object p1) {
    return ValueClassSupport.mapProperty((PropertyDescriptor)p1);
  }

  static {
    ValueClassTypeMapper instance = new ValueClassTypeMapper();
    INSTANCE = instance;
  }

}
