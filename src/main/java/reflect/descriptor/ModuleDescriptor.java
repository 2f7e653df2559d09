/*
 * Contract for a module in the descriptor model. It exposes subpackages, capabilities keyed by
 * SpecialName, friend checks between modules, built-ins, function lookup and package views.
 */
package reflect.descriptor;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface ModuleDescriptor extends DeclarationDescriptor
{
    abstract class ModuleDescriptorHelpers {
        public static DeclarationDescriptor getParentModule(ModuleDescriptor moduleDescriptor) {
            // The helper gives a module no containing declaration and always returns null.
            return null;
        }

        /**
         * Double dispatch: the visitor's module case is called with this module and the caller's
         * data, and its result is returned as is.
         */
        public static Object acceptVisitor(ModuleDescriptor moduleDescriptor, DeclarationDescriptorVisitor visitor, Object data) {
            Intrinsics.checkNotNullParameter(visitor, "visitor");
            return visitor.visitModuleDeclaration(moduleDescriptor, data);
        }
    }

    List getSubPackages();

    Object getCapability(SpecialName capability);

    boolean isFriend(ModuleDescriptor targetModule);

    KotlinBuiltIns getBuiltIns();

    Collection getFunctions(FqName fqName, Function1 nameFilter);

    PackageViewDescriptor getPackage(FqName fqName);
}
