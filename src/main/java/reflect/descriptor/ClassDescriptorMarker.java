/*
 * Empty marker interface: it declares no members, only a type.
 */
package reflect.descriptor;

public interface ClassDescriptorMarker {
}
