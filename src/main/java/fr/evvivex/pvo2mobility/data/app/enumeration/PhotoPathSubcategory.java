/*
 * Defines photo subcategory constants, each tied to a nullable Integer resource for its display
 * label. values(context) passes every constant to a PhotoPathSubcategoryContextConsumer, and
 * get(name, context) filters that list with a PhotoPathSubcategoryStringPredicate. It returns VOID
 * when nothing passes. Labels are kept on the shared constants.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public enum PhotoPathSubcategory {
    /**
     * VOID carries no resource, which is why the field is an Integer rather than an int.
     */
    VOID(null),
    FRONT_LEFT(R.string.value_photo_subcategory_front_left),
    FRONT_RIGHT(R.string.value_photo_subcategory_front_right),
    BACK_LEFT(R.string.value_photo_subcategory_back_left),
    BACK_RIGHT(R.string.value_photo_subcategory_back_right),
    RIGHT(R.string.value_photo_subcategory_right),
    LEFT(R.string.value_photo_subcategory_left),
    DRIVER(R.string.value_photo_subcategory_driver),
    PASSENGER(R.string.value_photo_subcategory_passenger),
    BACK_SEAT(R.string.value_photo_subcategory_back_seat),
    SPARE_WHEEL(R.string.value_photo_subcategory_spare_wheel),
    GENERIC(R.string.value_photo_subcategory_generic),
    FREE(R.string.value_photo_subcategory_free);

    private String label;
    private Integer resource;

    PhotoPathSubcategory(Integer resource) {
        this.resource = resource;
    }

    public static void loadLabel(Context context, PhotoPathSubcategory subcategory) {
        Integer resource = subcategory.resource;
        // A null resource gives an empty label instead of a getString call. After loading,
        // VOID.toString() therefore returns "" rather than "VOID".
        subcategory.label = resource == null ? "" : context.getString(resource.intValue());
    }

    public static List<PhotoPathSubcategory> values(Context context) {
        List<PhotoPathSubcategory> photoPathSubcategories = Arrays.asList(PhotoPathSubcategory.values());

        photoPathSubcategories.stream().forEach(new PhotoPathSubcategoryContextConsumer(context));

        return photoPathSubcategories;
    }

    /**
     * Returns VOID, never null, when the filter rejects every constant.
     */
    public static PhotoPathSubcategory get(String name, Context context) {
        Optional<PhotoPathSubcategory> operatorMatchingName = values(context)
                .stream()
                .filter(new PhotoPathSubcategoryStringPredicate(name))
                .findFirst();

        return operatorMatchingName.isPresent() ?
                operatorMatchingName.get() : VOID;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Exact, case-sensitive comparison on the enum name; a null name gives false.
     */
    public static boolean matchesName(String name, PhotoPathSubcategory file) {
        return file.name().equals(name);
    }

    @Override
    public String toString() {
        // Falls back to the enum name only while the label is null; an empty loaded label is
        // returned as is.
        return null != label ? label : this.name();
    }
}
