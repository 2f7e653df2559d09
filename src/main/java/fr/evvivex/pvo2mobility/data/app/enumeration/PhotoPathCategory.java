/*
 * Defines photo category constants, each tied to a string resource for its display label.
 * values(context) returns every constant after loading its label through
 * PhotoPathCategoryLabelLoader. get(name, context) scans that list with
 * PhotoPathCategoryNameMatcher and falls back to VOID. Since labels are stored on the shared
 * constants, every lookup rewrites all labels from the current context.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public enum PhotoPathCategory {
    VOID(R.string.value_photo_category_void),
    THREE_QUARTER_FRONT(R.string.value_photo_category_thr_front),
    THREE_QUARTER_BACK(R.string.value_photo_category_thr_back),
    INTERIOR(R.string.value_photo_category_interior),
    FRONT_SIDE(R.string.value_photo_category_front_side),
    BACK_SIDE(R.string.value_photo_category_back_side),
    PROFILE(R.string.value_photo_category_profile),
    ENGINE(R.string.value_photo_category_engine),
    TRUNK(R.string.value_photo_category_trunk),
    WHEEL(R.string.value_photo_category_wheel),
    EQUIPMENT_DETAIL(R.string.value_photo_category_equipment_detail),
    EXTERIOR_DETAIL(R.string.value_photo_category_exterior_detail);


    private String label;
    private int resource;

    PhotoPathCategory(int resource) {
        this.resource = resource;
    }

    /**
     * Replaces any previous label on the shared constant with the text from the given context.
     */
    public static void loadLabel(Context context, PhotoPathCategory category) {
        category.label = context.getString(category.resource);
    }

    public static List<PhotoPathCategory> values(Context context) {
        // The list is fixed-size because Arrays.asList wraps the fresh array from values().
        List<PhotoPathCategory> photoPathCategories = Arrays.asList(PhotoPathCategory.values());

        photoPathCategories.stream().forEach(new PhotoPathCategoryLabelLoader(context));

        return photoPathCategories;
    }

    /**
     * Lookup is exact on the enum name: get("ENGINE", ctx) returns ENGINE; get("engine", ctx),
     * null, or an unknown name returns VOID, never null.
     */
    public static PhotoPathCategory get(String name, Context context) {
        Optional<PhotoPathCategory> operatorMatchingName = values(context)
                .stream()
                .filter(new PhotoPathCategoryNameMatcher(name))
                .findFirst();

        return operatorMatchingName.isPresent() ?
                operatorMatchingName.get() : VOID;
    }

    public String getLabel() {
        return label;
    }

    /**
     * A null name gives false, since equals(null) on the enum name is false.
     */
    public static boolean matchesName(String name, PhotoPathCategory file) {
        return file.name().equals(name);
    }

    @Override
    public String toString() {
        // Shows the enum name until a label is loaded, then the loaded text.
        return null != label ? label : this.name();
    }
}
