/*
 * Lists thirteen workshop actions, each holding a fixed int set in the constructor and returned
 * unchanged by getRessource; ordinal follows declaration order, not the int value.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

public enum WorkShopActionEnum {
    ADMINISTRATIVE_ENTRY(2131887364),
    BODY_ENTRY(2131887366),
    BODY_START(2131887367),
    BODY_END(2131887365),
    MECHANICAL_ENTRY(2131887374),
    MECHANICAL_START(2131887375),
    MECHANICAL_END(2131887373),
    ESTHETIC_ENTRY(2131887370),
    ESTHETIC_START(2131887371),
    ESTHETIC_END(2131887369),
    PHOTO_ENTRY(2131887376),
    PHOTO(2131887377),
    EXHIBITION(2131887372);

    private int ressource;

    WorkShopActionEnum(int ressource) {
        this.ressource = ressource;
    }

    public int getRessource() {
        return ressource;
    }
}
