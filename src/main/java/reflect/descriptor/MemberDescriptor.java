/*
 * Queries for a class-like descriptor: its inner, value and companion flags, its modality and its
 * source element.
 */
package reflect.descriptor;

public interface MemberDescriptor extends ClassifierDescriptorWithTypeParameters, ClassDescriptorMarker {
    boolean isInner();

    boolean isValue();

    boolean isCompanion();

    Modality getModality();

    @Override
    SourceElement getSource();

}
