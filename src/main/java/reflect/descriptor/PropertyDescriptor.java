/*
 * Contract for a non-root declaration that reports its fully qualified name, its storage manager
 * and the module containing it.
 */
package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public interface PropertyDescriptor extends DeclarationDescriptorNonRoot
{
    FqName getFqName();

    StorageManager getStorageManager();

    ModuleDescriptor getContainingModule();

}
