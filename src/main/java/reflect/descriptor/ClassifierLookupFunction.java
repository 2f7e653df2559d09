/*
 * Adapts ClassLookup.findClassifier to a Kotlin Function1 bound to one ClassLookup owner. It casts
 * each argument to FqName and returns the lookup result unchanged.
 */
package reflect.descriptor;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.name.FqName;

class ClassifierLookupFunction implements Function1
{
    private final ClassLookup owner;

    public ClassifierLookupFunction( final ClassLookup owner ) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        return ClassLookup.findClassifier(this.owner,(FqName) p1);
    }
}
