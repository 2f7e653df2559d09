/*
 * Adapts ClassLookup.resolveSignature to a Kotlin Function1 for one owner, casting each argument
 * to ClassLookup.Signature.
 */
package reflect.descriptor;

import kotlin.jvm.functions.Function1;

class SignatureLookupFunction implements Function1
{
    private final ClassLookup owner;

    public SignatureLookupFunction( final ClassLookup owner ) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        return ClassLookup.resolveSignature(this.owner, (ClassLookup.Signature) p1);
    }
}
