/*
 * Visitor with one callback for modules, passing caller data through.
 */
package reflect.descriptor;

public interface DeclarationDescriptorVisitor {

    Object visitModuleDeclaration(ModuleDescriptor descriptor, Object data);
}
