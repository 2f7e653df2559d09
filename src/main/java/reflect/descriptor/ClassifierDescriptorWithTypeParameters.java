/*
 * Declares one method, getSource, returning the declaration's SourceElement.
 */
package reflect.descriptor;

public interface ClassifierDescriptorWithTypeParameters {

    SourceElement getSource();
}
