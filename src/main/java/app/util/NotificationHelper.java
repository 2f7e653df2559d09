/*
 * Builds the parts of app notifications for vehicle and offer events: title and body text pairs
 * from string resources, icon and color pairs, and PendingIntents that open the matching screen on
 * tap. All of it sits on a stateless singleton reached through the Companion field. The
 * singleVehicle flag runs through every intent builder. When it is set, only the detail sheet is
 * launched. Otherwise a list activity flagged to clear and start a new task is placed beneath the
 * sheet, so Back returns to the list.
 */
package app.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.Pair;
import fr.evvivex.pvo2mobility.data.app.enumeration.OfferCancellationCause;
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus;
import fr.evvivex.pvo2mobility.ui.torraLio.TorraLioActivity;
import fr.evvivex.pvo2mobility.ui.torraLio.sheet.TorraLioSheetActivity;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;
import fr.evvivex.pvo2mobility.ui.preparation.sheet.PreparationSheetActivity;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetActivity;

import app.ui.drawer.NavigationDrawerController;

import notification.offer.OfferEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class NotificationHelper {
    /**
     * Single shared instance; the private constructor keeps code outside NotificationHelper from
     * creating another.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        /**
         * Returns (title, body). The title is a string picked by event type, with a generic
         * fallback for other events. The body is a quantity string chosen by singleVehicle, then
         * selected and formatted by the vehicle count. Example: 3 ids and site S give
         * getQuantityString(part, 3) formatted with (3, S).
         */
        public final Pair<String, String> getNotificationText(
                OfferEvent notificationType, List<String> vehiclesIdsList, boolean singleVehicle, String site, Context context) {
            int labelRes;
            switch (notificationType) {
                case TAKE_PICTURE_BEFORE_PREPARATION:
                    labelRes = 2131887055;
                    break;
                case TAKE_PRESENTATION_PICTURE:
                    labelRes = 2131887056;
                    break;
                case SET_SELLING_PRICE:
                    labelRes = 2131887054;
                    break;
                case MECHANICAL_PREPARATION:
                    labelRes = 2131887049;
                    break;
                case BODY_PREPARATION:
                    labelRes = 2131887047;
                    break;
                case ESTHETIC_PREPARATION:
                    labelRes = 2131887048;
                    break;
                case TECHNICAL_CONTROL:
                    labelRes = 2131887057;
                    break;
                case PRINT_PRICE_TAG:
                    labelRes = 2131887050;
                    break;
                case PUBLISH:
                    labelRes = 2131887052;
                    break;
                case SET_CHANNEL:
                    labelRes = 2131887053;
                    break;
                case PRINT_RESTORATION_ORDER:
                    labelRes = 2131887051;
                    break;
                default:
                    labelRes = 2131887058;
            }
            var part = singleVehicle ? 2131755012 : 2131755011;
            final var pluralRessource = context.getResources().getQuantityString(part, vehiclesIdsList.size());
            // Copying to length 2 gives an equal two-element array, so the format receives the
            // count, then the site; the list must be non-null because its size is read.
            String value = String.format(pluralRessource, Arrays.copyOf(new Object[]{
                            Integer.valueOf(vehiclesIdsList.size()), site},
                    2));
            return new Pair(context.getString(labelRes), value);

        }

        /**
         * Returns (icon, color): color depends only on singleVehicle and the icon only on the
         * event. Both picture events share one icon, and every other event gets a default.
         */
        public final Pair<Integer, Integer> getNotificationIcon(OfferEvent notificationType, boolean singleVehicle) {
            int iconRes;
            int color = singleVehicle ? 2131100450 : 2131100449;
            switch (notificationType) {
                case BODY_PREPARATION:
                    iconRes = 2131230973;
                    break;
                case ESTHETIC_PREPARATION:
                    iconRes = 2131230975;
                    break;
                case TAKE_PICTURE_BEFORE_PREPARATION:
                case TAKE_PRESENTATION_PICTURE:
                    iconRes = 2131231072;
                    break;
                default:
                    iconRes = 2131231080;
                    break;
            }

            return new Pair(iconRes, color);
        }

        /**
         * Returns (title, body) for an offer. A non-null cancellation cause decides the text and
         * status is then ignored; only with no cause do the three validator statuses apply. Titles
         * are formatted with the offer number, bodies with the offer number and user. Anything
         * unmatched keeps the default pair set first.
         */
        public final Pair<String, String> getOfferNotificationText(String offerNumber, String user, TorraLioStatus status, OfferCancellationCause cancelationCause, Context context) {
            String title = context.getString(2131887043, offerNumber);
            String text = context.getString(2131887042, offerNumber, user);

            if (cancelationCause != null) {
                if (cancelationCause == OfferCancellationCause.ABORT) {
                    title = context.getString(2131887029, offerNumber);
                    text = context.getString(2131887028, offerNumber, user);
                } else {
                    if (cancelationCause == OfferCancellationCause.CUSTOMER_REJECTION) {
                        title = context.getString(2131887033, offerNumber);
                        text = context.getString(2131887032, offerNumber, user);
                    } else {
                        if (cancelationCause == OfferCancellationCause.FINANCIAL_REJECTION) {
                            title = context.getString(2131887037, offerNumber);
                            text = context.getString(2131887036, offerNumber, user);
                        } else {
                            if (cancelationCause == OfferCancellationCause.EXPIRATION) {
                                title = context.getString(2131887035, offerNumber);
                                text = context.getString(2131887034, offerNumber, user);
                            } else {
                                if (cancelationCause == OfferCancellationCause.MODIFICATION) {
                                    title = context.getString(2131887039, offerNumber);
                                    text = context.getString(2131887038, offerNumber, user);
                                } else {
                                    // REJECTION resolves to the same two strings as
                                    // CUSTOMER_REJECTION.
                                    if (cancelationCause == OfferCancellationCause.REJECTION) {
                                        title = context.getString(2131887033, offerNumber);
                                        text = context.getString(2131887032, offerNumber, user);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if (status == TorraLioStatus.VALIDATOR_VALIDATE) {
                    title = context.getString(2131887045, offerNumber);
                    text = context.getString(2131887044, offerNumber, user);
                } else if (status == TorraLioStatus.VALIDATOR_TO_ADJUST) {
                    title = context.getString(2131887031, offerNumber);
                    text = context.getString(2131887030, offerNumber, user);
                } else if (status == TorraLioStatus.VALIDATOR_REFUSED) {
                    title = context.getString(2131887041, offerNumber);
                    text = context.getString(2131887040, offerNumber, user);
                }
            }

            return new Pair(title, text);

        }

        /**
         * Returns (icon, color) for an offer event; any non-null cancellation cause keeps the
         * initial pair. With no cause, VALIDATE and TO_ADJUST get their own pairs, and REFUSED
         * keeps the initial pair just like a cancellation. Every other status, null included, gets
         * a fourth pair.
         */
        public final Pair<Integer, Integer> getValidationStyle(TorraLioStatus status, OfferCancellationCause cancelationCause) {
            int iconRes = 2131230990;
            int color = 2131100450;

            if (cancelationCause == null) {
                if (status == TorraLioStatus.VALIDATOR_VALIDATE) {
                    iconRes = 2131231006;
                    color = 2131100448;
                } else {
                    if (status == TorraLioStatus.VALIDATOR_TO_ADJUST) {
                        iconRes = 2131230962;
                        color = 2131100451;
                    } else {
                        if (status != TorraLioStatus.VALIDATOR_REFUSED) {
                            iconRes = 2131230976;
                            color = 2131100449;
                        }
                    }
                }
            }

            return new Pair(iconRes, color);

        }


        /**
         * Tap action for a stock notification carrying the fixed UPDATE_VEHICLE_PHOTO_PATH event.
         * Exactly one id opens that vehicle's sheet; a null list, an empty list or several ids
         * open the stock list with all ids.
         */
        public final PendingIntent createStockIntent(String id, List<String> vehiclesIds, Context context, boolean singleVehicle) {
            // The flag value switches at API level 31, the same threshold the other builders use.
            int flags = 134217728;

            if (Build.VERSION.SDK_INT >= 31) {
                flags = 167772160;
            }

            PendingIntent pendingIntent;

            if (vehiclesIds != null && vehiclesIds.size() == 1) {
                final var mainIntent = new Intent(context, StockActivity.class);

                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                Intent stockIntent = new Intent(context, StockSheetActivity.class);
                stockIntent.putExtra("vehicle.id", vehiclesIds.get(0));
                stockIntent.putExtra("notification.id", id);
                stockIntent.putExtra("notification.event", "UPDATE_VEHICLE_PHOTO_PATH");
                // The sheet belongs to stock only outside single-vehicle mode.
                if (!singleVehicle) {
                    NavigationDrawerController.setSection(stockIntent, StockActivity.class);
                }

                // The request code is the vehicle id's hash, so different vehicles get distinct
                // PendingIntents, while a repeat for the same vehicle resolves to the existing
                // one.
                pendingIntent = PendingIntent.getActivities(context, Objects.hashCode(vehiclesIds.get(0)), singleVehicle ? new Intent[]{stockIntent} : new Intent[]{mainIntent, stockIntent}, flags);
            } else {
                final var stockIntent = new Intent(context, fr.evvivex.pvo2mobility.ui.stock.StockActivity.class);

                // Only outside single-vehicle mode does the list start in a cleared new task.
                if (!singleVehicle) {
                    stockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }

                // A null list becomes an empty extra, and Objects.hashCode(null) is 0, so the
                // request code is then 0; otherwise it is the list hash, which depends on the ids
                // and their order.
                List<String> vehiclesIdsList = vehiclesIds != null ? kotlin.collections.CollectionsKt.toList(vehiclesIds) : kotlin.collections.CollectionsKt.emptyList();
                stockIntent.putStringArrayListExtra("vehicle.ids", new ArrayList<>(vehiclesIdsList));
                stockIntent.putExtra("notification.id", id);
                stockIntent.putExtra("notification.event", "UPDATE_VEHICLE_PHOTO_PATH");

                pendingIntent = PendingIntent.getActivity(context, Objects.hashCode(vehiclesIds), stockIntent, flags);
            }
            return pendingIntent;
        }

        /**
         * Chooses the target by event and id count. Preparation events open the preparation list
         * for several ids or the preparation sheet for one; other events do the same with the
         * stock list and sheet. An empty list returns null, so there is no tap action, and a null
         * list is not accepted.
         */
        public final PendingIntent createPreparationIntent(String id, OfferEvent notificationType, List<String> vehiclesIds, Context context, boolean singleVehicle) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;

            if (Build.VERSION.SDK_INT >= 31) {
                flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            }


            if (vehiclesIds.isEmpty()) {
                return null;
            }

            PendingIntent pendingIntent;

            // Body, esthetic and mechanical preparation are the only events routed to preparation
            // screens.
            if (notificationType == OfferEvent.BODY_PREPARATION || notificationType == OfferEvent.ESTHETIC_PREPARATION || notificationType == OfferEvent.MECHANICAL_PREPARATION) {
                final var preparationIntent = new Intent(context, PreparationActivity.class);

                if (vehiclesIds.size() > 1) {
                    if (!singleVehicle) {
                        NavigationDrawerController.setSection(preparationIntent, PreparationActivity.class);
                    }
                    preparationIntent.putStringArrayListExtra("vehicle.ids", new ArrayList<>(vehiclesIds));
                    preparationIntent.putExtra("notification.id", id);
                    // Request code 0 is used in both preparation branches, whereas the stock
                    // branches hash the ids.
                    pendingIntent = PendingIntent.getActivity(context, 0, preparationIntent, flags);
                } else {
                    final var preparationSheetIntent = new Intent(context, PreparationSheetActivity.class);
                    // The clear-task flags go on the list intent, which sits at the bottom of the
                    // stack when singleVehicle is false.
                    preparationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    preparationSheetIntent.putExtra("vehicle.id", vehiclesIds.get(0));
                    preparationSheetIntent.putExtra("notification.id", id);

                    pendingIntent = PendingIntent.getActivities(context, 0, singleVehicle ? new Intent[]{preparationSheetIntent} : new Intent[]{preparationIntent, preparationSheetIntent}, flags);
                }
            } else {
                if (vehiclesIds.size() == 1) {
                    final var stockIntent = new Intent(context, StockActivity.class);
                    stockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    final var stockSheetIntent = new Intent(context, StockSheetActivity.class);

                    stockSheetIntent.putExtra("vehicle.id", vehiclesIds.get(0));
                    stockSheetIntent.putExtra("notification.id", id);
                    // The sheet belongs to stock outside single-vehicle mode.
                    if (!singleVehicle) {
                        NavigationDrawerController.setSection(stockSheetIntent, StockActivity.class);
                    }

                    pendingIntent = PendingIntent.getActivities(context, Objects.hashCode(vehiclesIds.get(0)), singleVehicle ? new Intent[]{stockSheetIntent} : new Intent[]{stockIntent, stockSheetIntent}, flags);
                } else {
                    // Several ids open the stock list; in this method neither stock branch
                    // attaches a notification.event extra.
                    final var stockIntent = new Intent(context, StockActivity.class);

                    if (!singleVehicle) {
                        stockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }

                    stockIntent.putStringArrayListExtra("vehicle.ids", new ArrayList<>(vehiclesIds));
                    stockIntent.putExtra("notification.id", id);

                    pendingIntent = PendingIntent.getActivity(context, Objects.hashCode(vehiclesIds), stockIntent, flags);
                }
            }

            return pendingIntent;
        }

        /**
         * Opens an offer sheet, over the offer list unless singleVehicle is set; a null offer id
         * yields null. typeEvent is forwarded as notification.type, and request code 0 is shared
         * by every call.
         */
        public final PendingIntent createTorraLioIntent(String id, String typeEvent, String offerID, Context context, boolean singleVehicle) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            }

            if (offerID == null) {
                return null;
            }

            final var mainIntent = new Intent(context, TorraLioActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            final var offerSheetIntent = new Intent(context, TorraLioSheetActivity.class);

            offerSheetIntent.putExtra("offer.id", offerID);
            offerSheetIntent.putExtra("notification.id", id);
            offerSheetIntent.putExtra("notification.type", typeEvent);
            if (!singleVehicle) {
                NavigationDrawerController.setSection(offerSheetIntent, TorraLioActivity.class);
            }

            // getActivities starts the array in order, so the sheet, last in the array, ends up on
            // top with the list beneath it.
            return PendingIntent.getActivities(context, 0, singleVehicle ? new Intent[]{offerSheetIntent} : new Intent[]{mainIntent, offerSheetIntent}, flags);
        }

        /**
         * Same layout as the offer builder but for trade-in screens. A null offer id is stored as
         * is, the id travels under the vehicle.id key, and the event extra is a fixed constant.
         */
        public final PendingIntent createTradeInIntent(String id, String offerID, Context context, boolean singleVehicle) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            }

            final var mainIntent = new Intent(context, TradeInActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            final var offerSheetIntent = new Intent(context, TradeInSheetActivity.class);

            offerSheetIntent.putExtra("vehicle.id", offerID);
            offerSheetIntent.putExtra("notification.id", id);
            offerSheetIntent.putExtra("notification.event", "DEKRA_EXPERTISE_AVAILABLE");

            if (!singleVehicle) {
                NavigationDrawerController.setSection(offerSheetIntent, TradeInActivity.class);
            }

            return PendingIntent.getActivities(context, 0, singleVehicle ? new Intent[]{offerSheetIntent} : new Intent[]{mainIntent, offerSheetIntent}, flags);
        }
    }
}
