/*
 * Looks up functions in a scope by name through a name filter, and variables by name alone.
 */
package reflect.descriptor;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface MemberScope {

    public Collection getContributedFunctions(FqName name, Function1 nameFilter);

    public List getContributedVariables( FqName name );

}
