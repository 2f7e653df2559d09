/*
 * Empty interface for package view descriptors; it declares no methods.
 */
package reflect.descriptor;

public interface PackageViewDescriptor {
}
