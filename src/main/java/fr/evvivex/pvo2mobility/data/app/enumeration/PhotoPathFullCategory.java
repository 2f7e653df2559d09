/*
 * Pairs each photo category with one subcategory, and gives the eight whole-vehicle views a
 * framing drawable while the rest carry null. Labels are not set at construction: loadLabel builds
 * one from the category and subcategory labels, and values(context) hands every constant to a
 * ContextualCategoryConsumer before returning the list. get searches that list for a category and
 * subcategory name pair, and matches tests one constant against such a pair. Enum constants are
 * shared, so a loaded label is seen by every caller until it is loaded again.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * A photo category joined to one of its subcategories, as offered when a photo is added; views of
 * the whole vehicle carry the framing template drawn over the camera and the crop.
 */
public enum PhotoPathFullCategory {
    /**
     * No two constants share the same category and subcategory pair, so a name pair identifies at
     * most one constant.
     */
    THREE_QUARTER_FRONT_LEFT(PhotoPathCategory.THREE_QUARTER_FRONT, PhotoPathSubcategory.FRONT_LEFT, R.drawable.template_vehicle_frame),
    THREE_QUARTER_FRONT_RIGHT(PhotoPathCategory.THREE_QUARTER_FRONT, PhotoPathSubcategory.FRONT_RIGHT, R.drawable.template_vehicle_frame),
    THREE_QUARTER_BACK_LEFT(PhotoPathCategory.THREE_QUARTER_BACK, PhotoPathSubcategory.BACK_LEFT, R.drawable.template_vehicle_frame),
    THREE_QUARTER_BACK_RIGHT(PhotoPathCategory.THREE_QUARTER_BACK, PhotoPathSubcategory.BACK_RIGHT, R.drawable.template_vehicle_frame),
    FRONT_SIDE(PhotoPathCategory.FRONT_SIDE, PhotoPathSubcategory.VOID, R.drawable.template_vehicle_frame),
    BACK_SIDE(PhotoPathCategory.BACK_SIDE, PhotoPathSubcategory.VOID, R.drawable.template_vehicle_frame),
    PROFILE_LEFT(PhotoPathCategory.PROFILE, PhotoPathSubcategory.LEFT, R.drawable.template_vehicle_frame),
    PROFILE_RIGHT(PhotoPathCategory.PROFILE, PhotoPathSubcategory.RIGHT, R.drawable.template_vehicle_frame),
    INTERIOR_DRIVER(PhotoPathCategory.INTERIOR, PhotoPathSubcategory.DRIVER, null),
    INTERIOR_PASSENGER(PhotoPathCategory.INTERIOR, PhotoPathSubcategory.PASSENGER, null),
    INTERIOR_BACK_SEAT(PhotoPathCategory.INTERIOR, PhotoPathSubcategory.BACK_SEAT, null),
    INTERIOR_GENERIC(PhotoPathCategory.INTERIOR, PhotoPathSubcategory.GENERIC, null),
    ENGINE(PhotoPathCategory.ENGINE, PhotoPathSubcategory.VOID, null),
    TRUNK(PhotoPathCategory.TRUNK, PhotoPathSubcategory.VOID, null),
    TRUNK_SPARE_WHEEL(PhotoPathCategory.TRUNK, PhotoPathSubcategory.SPARE_WHEEL, null),
    WHEEL_FRONT_LEFT(PhotoPathCategory.WHEEL, PhotoPathSubcategory.FRONT_LEFT, null),
    WHEEL_FRONT_RIGHT(PhotoPathCategory.WHEEL, PhotoPathSubcategory.FRONT_RIGHT, null),
    WHEEL_BACK_LEFT(PhotoPathCategory.WHEEL, PhotoPathSubcategory.BACK_LEFT, null),
    WHEEL_BACK_RIGHT(PhotoPathCategory.WHEEL, PhotoPathSubcategory.BACK_RIGHT, null),
    EQUIPMENT_DETAIL(PhotoPathCategory.EQUIPMENT_DETAIL, PhotoPathSubcategory.GENERIC, null),
    EXTERIOR_DETAIL(PhotoPathCategory.EXTERIOR_DETAIL, PhotoPathSubcategory.GENERIC, null),
    VOID(PhotoPathCategory.VOID, PhotoPathSubcategory.VOID, null);

    private final PhotoPathCategory category;
    private final PhotoPathSubcategory subCategory;
    /**
     * Resource id of the framing drawable, or null for constants without a template; unboxing a
     * null here throws NullPointerException.
     */
    private final Integer drawable;
    /**
     * Stays null until loadLabel has run for this constant; getLabel returns it as it is.
     */
    private String label;

    PhotoPathFullCategory(PhotoPathCategory category, PhotoPathSubcategory subCategory, Integer drawable) {
        this.category = category;
        this.subCategory = subCategory;
        this.drawable = drawable;
    }

    /**
     * "Category - Subcategory", or the category alone when the subcategory has no label.
     */
    public static void loadLabel(Context context, PhotoPathFullCategory fullCategory) {
        // Both parts are loaded from the context first, so the getLabel calls below read loaded
        // labels.
        PhotoPathCategory.loadLabel(context, fullCategory.category);
        PhotoPathSubcategory.loadLabel(context, fullCategory.subCategory);
        String subLabel = fullCategory.subCategory.getLabel();
        // Example: category label X with sub label Y gives "X - Y"; an empty sub label gives just
        // "X".
        fullCategory.label = fullCategory.category.getLabel() + (subLabel.isEmpty() ? "" : " - " + subLabel);
    }

    public static List<PhotoPathFullCategory> values(Context context) {
        // Arrays.asList over a fresh values() array gives a fixed-size list: set works, but add or
        // remove throw UnsupportedOperationException.
        List<PhotoPathFullCategory> fullCategories = Arrays.asList(PhotoPathFullCategory.values());

        fullCategories.stream().forEach(new ContextualCategoryConsumer(context));

        return fullCategories;
    }

    /**
     * The constant of this category and subcategory names, or null when none matches.
     */
    public static PhotoPathFullCategory get(String category, String subCategory, Context context) {
        // findFirst returns the earliest constant, in declaration order, that the filter accepts,
        // or an empty Optional that becomes null below.
        Optional<PhotoPathFullCategory> matching = values(context)
                .stream()
                .filter(new PhotoPathFullCategoryFilter(category, subCategory))
                .findFirst();

        return matching.orElse(null);
    }

    public static boolean matches(String category, String subCategory, PhotoPathFullCategory fullCategory) {
        // Compares enum names, not labels. Example: ("TRUNK", null) is read as ("TRUNK", "VOID")
        // and matches TRUNK but not TRUNK_SPARE_WHEEL; a null category never matches, since
        // name().equals(null) is false.
        return fullCategory.category.name().equals(category)
                && fullCategory.subCategory.name().equals(subCategory == null ? PhotoPathSubcategory.VOID.name() : subCategory);
    }

    public PhotoPathCategory getCategory() {
        return category;
    }

    public PhotoPathSubcategory getSubCategory() {
        return subCategory;
    }

    public Integer getDrawable() {
        return drawable;
    }

    public String getLabel() {
        return label;
    }
}
