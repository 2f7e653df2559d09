package reflect.descriptor;

import reflect.name.FqName;

import reflect.storage.StorageManager;

/**
 * Declaration that exposes its qualified name, storage manager and owning module.
 */
public interface PropertyDescriptor extends DeclarationDescriptorNonRoot
{
    FqName getFqName();

    StorageManager getStorageManager();

    ModuleDescriptor getContainingModule();

}
