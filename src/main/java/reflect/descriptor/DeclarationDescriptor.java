/*
 * Empty interface for declaration descriptors; it declares no methods.
 */
package reflect.descriptor;

public interface DeclarationDescriptor {
}
