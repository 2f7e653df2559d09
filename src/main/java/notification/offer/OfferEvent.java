package notification.offer;

/**
 * The kinds of event a notification carries (its "event" field): the helpers and the screens
 * switch on them.
 */
public enum OfferEvent {
    OFFER_WITH_VALIDATION_REQUIRED,
    OFFER_CANCELED_BY_OTHER_USER,
    DEKRA_EXPERTISE_AVAILABLE,
    UPDATE_VEHICLE_PHOTO_PATH,
    TAKE_PICTURE_BEFORE_PREPARATION,
    TAKE_PRESENTATION_PICTURE,
    SET_SELLING_PRICE,
    MECHANICAL_PREPARATION,
    BODY_PREPARATION,
    ESTHETIC_PREPARATION,
    TECHNICAL_CONTROL,
    PRINT_PRICE_TAG,
    PUBLISH,
    SET_CHANNEL,
    PRINT_RESTORATION_ORDER;

    /**
     * The event of that exact name, or null for an unknown or null name.
     */
    public static OfferEvent findByName(String name) {
        for (OfferEvent event : values()) {
            if (event.name().equals(name)) {
                return event;
            }
        }
        return null;
    }
}
