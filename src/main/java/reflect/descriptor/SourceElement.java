/*
 * Empty interface for source elements; it declares no methods.
 */
package reflect.descriptor;

public interface SourceElement {
}
