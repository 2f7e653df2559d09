/*
 * Pairs every vehicle category with every view type, giving one constant per pair, each with a
 * background drawable and an areas drawable. Six categories by seven view types make forty-two
 * constants, and each pair appears once. get finds the constant for a category and view type by
 * scanning values() through matchesCategoryAndType and isMatch. getDrawable and getAreas return
 * the stored resources, except for INSIDE views, where an integer argument greater than 5 switches
 * both to the _7p variants.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;

public enum ReclamationCostView {
    /**
     * Each category block lists the seven view types in the same order: front, back, left, right,
     * tires, inside, roof.
     */
    CITY_FRONT(
            ReclamationCostVehicleCategory.CITY_CAR,
            ReclamationCostViewType.FRONT_SIDE,
            R.drawable.bg_1,
            R.drawable.contour_1
    ),
    CITY_BACK(
            ReclamationCostVehicleCategory.CITY_CAR,
            ReclamationCostViewType.BACK_SIDE,
            R.drawable.bg_2,
            R.drawable.contour_2
    ),
    CITY_LEFT(
            ReclamationCostVehicleCategory.CITY_CAR,
            ReclamationCostViewType.LEFT_SIDE,
            R.drawable.bg_3,
            R.drawable.contour_3
    ),
    CITY_RIGHT(
            ReclamationCostVehicleCategory.CITY_CAR,
            ReclamationCostViewType.RIGHT_SIDE,
            R.drawable.bg_4,
            R.drawable.contour_4
    ),
    /**
     * Every TIRES constant uses the same bg_pneus and contour_pneus pair, so the chosen category
     * does not change the resources for this view.
     */
    CITY_TIRES(
            ReclamationCostVehicleCategory.CITY_CAR,
            ReclamationCostViewType.TIRES,
            R.drawable.bg_pneus,
            R.drawable.contour_pneus
    ),
    /**
     * The stored bg_interieur_5p and contour_interieur match what getDrawable and getAreas return
     * for INSIDE when the count is null or at most 5. Those getters never read the stored fields
     * for inside views.
     */
    CITY_INSIDE(
            ReclamationCostVehicleCategory.CITY_CAR,
            ReclamationCostViewType.INSIDE,
            R.drawable.bg_interieur_5p,
            R.drawable.contour_interieur
    ),
    /**
     * Every ROOF constant shares bg_toit and contour_toit, whatever the category.
     */
    CITY_ROOF(
            ReclamationCostVehicleCategory.CITY_CAR,
            ReclamationCostViewType.ROOF,
            R.drawable.bg_toit,
            R.drawable.contour_toit
    ),
    /**
     * Views for a deprecated category can still be reached through get when COMPACT_CAR is passed
     * directly, even though ReclamationCostVehicleCategory.get maps that name to FAMILY_CAR.
     */
    COMPACT_FRONT(
            ReclamationCostVehicleCategory.COMPACT_CAR,
            ReclamationCostViewType.FRONT_SIDE,
            R.drawable.bg_5,
            R.drawable.contour_5
    ),
    COMPACT_BACK(
            ReclamationCostVehicleCategory.COMPACT_CAR,
            ReclamationCostViewType.BACK_SIDE,
            R.drawable.bg_6,
            R.drawable.contour_6
    ),
    COMPACT_LEFT(
            ReclamationCostVehicleCategory.COMPACT_CAR,
            ReclamationCostViewType.LEFT_SIDE,
            R.drawable.bg_7,
            R.drawable.contour_7
    ),
    COMPACT_RIGHT(
            ReclamationCostVehicleCategory.COMPACT_CAR,
            ReclamationCostViewType.RIGHT_SIDE,
            R.drawable.bg_8,
            R.drawable.contour_8
    ),
    COMPACT_TIRES(
            ReclamationCostVehicleCategory.COMPACT_CAR,
            ReclamationCostViewType.TIRES,
            R.drawable.bg_pneus,
            R.drawable.contour_pneus
    ),
    COMPACT_INSIDE(
            ReclamationCostVehicleCategory.COMPACT_CAR,
            ReclamationCostViewType.INSIDE,
            R.drawable.bg_interieur_5p,
            R.drawable.contour_interieur
    ),
    COMPACT_ROOF(
            ReclamationCostVehicleCategory.COMPACT_CAR,
            ReclamationCostViewType.ROOF,
            R.drawable.bg_toit,
            R.drawable.contour_toit
    ),
    /**
     * Family car body views use their own numbered drawables, distinct from the city and compact
     * ones.
     */
    FAMILY_FRONT(
            ReclamationCostVehicleCategory.FAMILY_CAR,
            ReclamationCostViewType.FRONT_SIDE,
            R.drawable.bg_13,
            R.drawable.contour_13
    ),
    FAMILY_BACK(
            ReclamationCostVehicleCategory.FAMILY_CAR,
            ReclamationCostViewType.BACK_SIDE,
            R.drawable.bg_11,
            R.drawable.contour_11
    ),
    FAMILY_LEFT(
            ReclamationCostVehicleCategory.FAMILY_CAR,
            ReclamationCostViewType.LEFT_SIDE,
            R.drawable.bg_15,
            R.drawable.contour_15
    ),
    FAMILY_RIGHT(
            ReclamationCostVehicleCategory.FAMILY_CAR,
            ReclamationCostViewType.RIGHT_SIDE,
            R.drawable.bg_17,
            R.drawable.contour_17
    ),
    FAMILY_TIRES(
            ReclamationCostVehicleCategory.FAMILY_CAR,
            ReclamationCostViewType.TIRES,
            R.drawable.bg_pneus,
            R.drawable.contour_pneus
    ),
    FAMILY_INSIDE(
            ReclamationCostVehicleCategory.FAMILY_CAR,
            ReclamationCostViewType.INSIDE,
            R.drawable.bg_interieur_5p,
            R.drawable.contour_interieur
    ),
    FAMILY_ROOF(
            ReclamationCostVehicleCategory.FAMILY_CAR,
            ReclamationCostViewType.ROOF,
            R.drawable.bg_toit,
            R.drawable.contour_toit
    ),
    /**
     * These views belong to a deprecated category too, and get returns them only when LUXERY_CAR
     * itself is passed.
     */
    LUXERY_FRONT(
            ReclamationCostVehicleCategory.LUXERY_CAR,
            ReclamationCostViewType.FRONT_SIDE,
            R.drawable.bg_21,
            R.drawable.contour_21
    ),
    LUXERY_BACK(
            ReclamationCostVehicleCategory.LUXERY_CAR,
            ReclamationCostViewType.BACK_SIDE,
            R.drawable.bg_19,
            R.drawable.contour_19
    ),
    LUXERY_LEFT(
            ReclamationCostVehicleCategory.LUXERY_CAR,
            ReclamationCostViewType.LEFT_SIDE,
            R.drawable.bg_25,
            R.drawable.contour_25
    ),
    LUXERY_RIGHT(
            ReclamationCostVehicleCategory.LUXERY_CAR,
            ReclamationCostViewType.RIGHT_SIDE,
            R.drawable.bg_26,
            R.drawable.contour_26
    ),
    LUXERY_TIRES(
            ReclamationCostVehicleCategory.LUXERY_CAR,
            ReclamationCostViewType.TIRES,
            R.drawable.bg_pneus,
            R.drawable.contour_pneus
    ),
    LUXERY_INSIDE(
            ReclamationCostVehicleCategory.LUXERY_CAR,
            ReclamationCostViewType.INSIDE,
            R.drawable.bg_interieur_5p,
            R.drawable.contour_interieur
    ),
    LUXERY_ROOF(
            ReclamationCostVehicleCategory.LUXERY_CAR,
            ReclamationCostViewType.ROOF,
            R.drawable.bg_toit,
            R.drawable.contour_toit
    ),
    /**
     * A lookup of the name LUXERY_CAR through ReclamationCostVehicleCategory.get yields SUV, and
     * therefore these constants.
     */
    SUV_FRONT(
            ReclamationCostVehicleCategory.SUV,
            ReclamationCostViewType.FRONT_SIDE,
            R.drawable.bg_31,
            R.drawable.contour_31
    ),
    SUV_BACK(
            ReclamationCostVehicleCategory.SUV,
            ReclamationCostViewType.BACK_SIDE,
            R.drawable.bg_29,
            R.drawable.contour_29
    ),
    SUV_LEFT(
            ReclamationCostVehicleCategory.SUV,
            ReclamationCostViewType.LEFT_SIDE,
            R.drawable.bg_33,
            R.drawable.contour_33
    ),
    SUV_RIGHT(
            ReclamationCostVehicleCategory.SUV,
            ReclamationCostViewType.RIGHT_SIDE,
            R.drawable.bg_34,
            R.drawable.contour_34
    ),
    SUV_TIRES(
            ReclamationCostVehicleCategory.SUV,
            ReclamationCostViewType.TIRES,
            R.drawable.bg_pneus,
            R.drawable.contour_pneus
    ),
    SUV_INSIDE(
            ReclamationCostVehicleCategory.SUV,
            ReclamationCostViewType.INSIDE,
            R.drawable.bg_interieur_5p,
            R.drawable.contour_interieur
    ),
    SUV_ROOF(
            ReclamationCostVehicleCategory.SUV,
            ReclamationCostViewType.ROOF,
            R.drawable.bg_toit,
            R.drawable.contour_toit
    ),
    /**
     * VUL views form the last block, so values() ends with VUL_ROOF.
     */
    VUL_FRONT(
            ReclamationCostVehicleCategory.VUL,
            ReclamationCostViewType.FRONT_SIDE,
            R.drawable.bg_39,
            R.drawable.contour_39
    ),
    VUL_BACK(
            ReclamationCostVehicleCategory.VUL,
            ReclamationCostViewType.BACK_SIDE,
            R.drawable.bg_37,
            R.drawable.contour_37
    ),
    VUL_LEFT(
            ReclamationCostVehicleCategory.VUL,
            ReclamationCostViewType.LEFT_SIDE,
            R.drawable.bg_41,
            R.drawable.contour_41
    ),
    VUL_RIGHT(
            ReclamationCostVehicleCategory.VUL,
            ReclamationCostViewType.RIGHT_SIDE,
            R.drawable.bg_42,
            R.drawable.contour_42
    ),
    VUL_TIRES(
            ReclamationCostVehicleCategory.VUL,
            ReclamationCostViewType.TIRES,
            R.drawable.bg_pneus,
            R.drawable.contour_pneus
    ),
    VUL_INSIDE(
            ReclamationCostVehicleCategory.VUL,
            ReclamationCostViewType.INSIDE,
            R.drawable.bg_interieur_5p,
            R.drawable.contour_interieur
    ),
    VUL_ROOF(
            ReclamationCostVehicleCategory.VUL,
            ReclamationCostViewType.ROOF,
            R.drawable.bg_toit,
            R.drawable.contour_toit
    );

    /**
     * Together with viewType, this forms the key that get and isMatch compare.
     */
    private ReclamationCostVehicleCategory category;
    private ReclamationCostViewType viewType;
    /**
     * Background drawable resource, returned by getDrawable for every view type except INSIDE.
     */
    private int drawable;
    /**
     * Drawable resource from the contour_ set, returned by getAreas for every view type except
     * INSIDE.
     */
    private int areas;

    ReclamationCostView(
            final ReclamationCostVehicleCategory category,
            final ReclamationCostViewType viewType,
            final int drawable,
            final int areas
    ) {
        this.category = category;
        this.viewType = viewType;
        this.drawable = drawable;
        this.areas = areas;
    }

    public static boolean matchesCategoryAndType(
            final ReclamationCostVehicleCategory category,
            final ReclamationCostViewType viewType,
            final ReclamationCostView reclamationCostView
    ) {
        return isMatch(category, viewType, reclamationCostView);
    }

    /**
     * Returns null when no constant matches, which with the declared set happens only when
     * category or viewType is null. findFirst keeps declaration order, but each pair occurs once,
     * so the order does not change the result; for example, FAMILY_CAR with LEFT_SIDE gives
     * FAMILY_LEFT.
     */
    public static ReclamationCostView get(
            final ReclamationCostVehicleCategory category,
            final ReclamationCostViewType viewType
    ) {
        return Arrays.stream(values())
                .filter(reclamationCostView -> ReclamationCostView.matchesCategoryAndType(category, viewType, reclamationCostView))
                .findFirst()
                .orElse(null);
    }

    private static boolean isMatch(
            final ReclamationCostVehicleCategory category,
            final ReclamationCostViewType viewType,
            final ReclamationCostView reclamationCostView
    ) {
        // Compares by identity, which is exact for enum constants and makes a null argument simply
        // fail to match.
        return (reclamationCostView.getCategory() == category)
                && (reclamationCostView.getViewType() == viewType);
    }

    /**
     * An ndCountValue of 7 returns contour_interieur_7p, while 5, 0 or null return
     * contour_interieur; for any other view type the argument is ignored and the stored areas are
     * returned. The null check comes first so that unboxing a null Integer cannot throw.
     */
    public int getAreas(final Integer ndCountValue) {
        // The inside view depends on the given count rather than on the vehicle category
        if (viewType.equals(ReclamationCostViewType.INSIDE)) {
            if (ndCountValue != null && ndCountValue > 5) {
                return R.drawable.contour_interieur_7p;
            } else {
                return R.drawable.contour_interieur;
            }
        }
        return areas;
    }

    public ReclamationCostVehicleCategory getCategory() {
        return category;
    }

    /**
     * Applies the same threshold as getAreas, so the same count should go to both to keep the
     * background and its areas drawable in step: 6 gives bg_interieur_7p, and null gives
     * bg_interieur_5p.
     */
    public int getDrawable(final Integer ndCountValue) {
        if (viewType.equals(ReclamationCostViewType.INSIDE)) {
            if (ndCountValue != null && ndCountValue > 5) {
                return R.drawable.bg_interieur_7p;
            } else {
                return R.drawable.bg_interieur_5p;
            }
        }
        return drawable;
    }

    public ReclamationCostViewType getViewType() {
        return viewType;
    }
}
