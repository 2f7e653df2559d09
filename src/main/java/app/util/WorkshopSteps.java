/*
 * Decides which before-sale workshop steps of a vehicle are shown, and whether a step can be acted
 * on. It bases this on step type, step state, site rights read through SessionManager, and the
 * vehicle's history events. selectVisibleSteps drives the flow: it refreshes entry states and may
 * append an exhibition step. It then keeps the steps that pass the step filters, and returns the
 * lowest-rank group only when that rank matches the lowest incomplete rank. Small adapter classes
 * wrap the public one-line delegates so streams can filter or visit steps, histories and VAT
 * rates. The class also picks a vehicle's reclamation cost list by type and prepares VAT option
 * labels.
 */
package app.util;

import android.content.Context;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostType;
import fr.evvivex.pvo2mobility.data.app.enumeration.StockStatus;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopState;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;
import fr.evvivex.pvo2mobility.data.app.model.BeforeSalePathSteps;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleHistory;
import fr.evvivex.pvo2mobility.data.network.model.pvo.VATDto;

import app.data.SessionManager;

import java.util.Objects;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public abstract class WorkshopSteps {

    /**
     * An EXHIBITION step is always available. For mechanical, esthetic and body preparation, the
     * state picks the right checked on the vehicle's site with value "YES": UNSTARTED_ENTRY needs
     * the matching _ENTRY right, UNSTARTED the _START right, and STARTED the _END right. Photo
     * steps need a right only at UNSTARTED_ENTRY, and any other state or type is unavailable.
     * WorkShopState.valueOf throws on a state that is not an exact, case-sensitive constant name.
     */
    private static boolean stepAvailable(Context context, SessionManager siteConfig,
                                         Vehicle vehicle, BeforeSalePathSteps step) {
        switch (WorkShopType.get(step.getType(), context)) {
            case EXHIBITION:
                return true;
            case MECHANICAL_PREPARATION:
                switch (WorkShopState.valueOf(step.getState())) {
                    case UNSTARTED_ENTRY:
                        return siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.MECHANICAL_ENTRY", "YES");
                    case UNSTARTED:
                        return siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.MECHANICAL_START", "YES");
                    case STARTED:
                        return siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.MECHANICAL_END", "YES");
                    default:
                        return false;
                }
            case ESTHETIC_PREPARATION:
                switch (WorkShopState.valueOf(step.getState())) {
                    case UNSTARTED_ENTRY:
                        return siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.ESTHETIC_ENTRY", "YES");
                    case UNSTARTED:
                        return siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.ESTHETIC_START", "YES");
                    case STARTED:
                        return siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.ESTHETIC_END", "YES");
                    default:
                        return false;
                }
            case TAKE_PRESENTATION_PICTURE:
                switch (WorkShopState.valueOf(step.getState())) {
                    case UNSTARTED_ENTRY:
                        return siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.PHOTO_ENTRY", "YES");

                    case UNSTARTED:
                    case STARTED:
                        return true;
                    default:
                        return false;
                }
            case BODY_PREPARATION:
                switch (WorkShopState.valueOf(step.getState())) {
                    case UNSTARTED_ENTRY:
                        return siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.BODY_ENTRY", "YES");
                    case UNSTARTED:
                        return siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.BODY_START", "YES");
                    case STARTED:
                        return siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.BODY_END", "YES");
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    /**
     * The comparison ignores case, and a null state counts as incomplete because
     * equalsIgnoreCase(null) is false.
     */
    private static boolean isStepIncomplete(BeforeSalePathSteps step) {
        return !WorkShopState.COMPLETED.name().equalsIgnoreCase(step.getState());
    }

    private static int compareRanks(BeforeSalePathSteps left, BeforeSalePathSteps right) {
        return Integer.compare(left.getRank(), right.getRank());
    }

    /**
     * The event helpers match an exact event name, ignoring case. A null event never matches.
     */
    private static boolean isExhibitionEvent(VehicleHistory entry) {
        return "vehicleExhibition".equalsIgnoreCase(entry.getEvent());
    }

    private static boolean isBodyEntryEvent(VehicleHistory entry) {
        return "vehicleBodyEntry".equalsIgnoreCase(entry.getEvent());
    }

    private static boolean isEstheticEntryEvent(VehicleHistory entry) {
        return "vehicleEstheticEntry".equalsIgnoreCase(entry.getEvent());
    }

    private static boolean isMechanicalEntryEvent(VehicleHistory entry) {
        return "vehicleMechanicalEntry".equalsIgnoreCase(entry.getEvent());
    }

    private static boolean isPhotoEntryEvent(VehicleHistory entry) {
        return "vehiclePhotoEntry".equalsIgnoreCase(entry.getEvent());
    }

    /**
     * Moves an UNSTARTED preparation or photo step to UNSTARTED_ENTRY when two things hold: the
     * site grants that type's entry right, and no history entry passes the type's own filter
     * class. A null or empty history counts as having none. The step is changed in place.
     * Exhibition and other types, and all other states, are left as they are. valueOf runs only
     * for the four listed types, so it can throw only there.
     */
    private static void promoteToEntryState(Context context, SessionManager siteConfig,
                                            Vehicle vehicle, BeforeSalePathSteps step) {
        switch (WorkShopType.get(step.getType(), context)) {
            case MECHANICAL_PREPARATION:
                if (WorkShopState.valueOf(step.getState()) == WorkShopState.UNSTARTED
                        && siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.MECHANICAL_ENTRY", "YES")
                        && (ListUtils.isNullOrEmpty(vehicle.getVehicleHistories())
                                || vehicle.getVehicleHistories().stream()
                                        .filter(new VehicleHistoryMileageFilter())
                                        .count() == 0)) {
                    step.setState(WorkShopState.UNSTARTED_ENTRY.name());
                }
                break;
            case ESTHETIC_PREPARATION:
                if (WorkShopState.valueOf(step.getState()) == WorkShopState.UNSTARTED
                        && siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.ESTHETIC_ENTRY", "YES")
                        && (ListUtils.isNullOrEmpty(vehicle.getVehicleHistories())
                                || vehicle.getVehicleHistories().stream()
                                        .filter(new VehicleHistoryRegistrationFilter())
                                        .count() == 0)) {
                    step.setState(WorkShopState.UNSTARTED_ENTRY.name());
                }
                break;
            case TAKE_PRESENTATION_PICTURE:
                if (WorkShopState.valueOf(step.getState()) == WorkShopState.UNSTARTED
                        && siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.PHOTO_ENTRY", "YES")
                        && (ListUtils.isNullOrEmpty(vehicle.getVehicleHistories())
                                || vehicle.getVehicleHistories().stream()
                                        .filter(new VehicleHistoryTransferFilter())
                                        .count() == 0)) {
                    step.setState(WorkShopState.UNSTARTED_ENTRY.name());
                }
                break;
            case BODY_PREPARATION:
                if (WorkShopState.valueOf(step.getState()) == WorkShopState.UNSTARTED
                        && siteConfig.hasSiteRightForSite(vehicle.getSite(),
                                "WORKSHOP.BODY_ENTRY", "YES")
                        && (ListUtils.isNullOrEmpty(vehicle.getVehicleHistories())
                                || vehicle.getVehicleHistories().stream()
                                        .filter(new BodyEntryHistoryPredicate())
                                        .count() == 0)) {
                    step.setState(WorkShopState.UNSTARTED_ENTRY.name());
                }
                break;
            default:
                break;
        }
    }

    private static boolean isRecognizedType(Context context, BeforeSalePathSteps step) {
        return WorkShopType.get(step.getType(), context) != WorkShopType.EMPTY;
    }

    /**
     * The rate is formatted for the app's current locale. The localized main-VAT text is appended
     * in parentheses only when main is Boolean.TRUE, so a null main gives just the number.
     */
    private static void formatVatLabel(Context context, VATDto rate) {
        String decimalText = PricingUtils.formatPlainDecimal(rate.getRate(), Pvo2Application.getCurrentLocale());
        rate.setLabel(rate.getMain() != null && rate.getMain() ? decimalText + " (" + context.getString(R.string.session_choice_sheet_main_vat) + ")" : decimalText);
    }

    /**
     * Copies only the cost, and only when the ids are equal; Objects.equals also treats two null
     * ids as equal.
     */
    private static void copyMatchingCost(ReclamationCost source, ReclamationCost target) {
        if (Objects.equals(source.getId(), target.getId())) {
            target.setCost(source.getCost());
        }
    }

    /**
     * From here on, the public methods delegate one-to-one to the private helpers above, and the
     * predicate and consumer adapter classes call these.
     */
    public static boolean isMechanicalEntry(VehicleHistory entry) {
        return isMechanicalEntryEvent(entry);
    }

    public static boolean isIncompleteStep(BeforeSalePathSteps step) {
        return isStepIncomplete(step);
    }

    public static boolean isExhibition(VehicleHistory entry) {
        return isExhibitionEvent(entry);
    }

    public static void updateEntryState(Context context, SessionManager siteConfig, Vehicle vehicle, BeforeSalePathSteps step) {
        promoteToEntryState(context, siteConfig, vehicle, step);
    }

    public static boolean isKnownWorkshopType(Context context, BeforeSalePathSteps step) {
        return isRecognizedType(context, step);
    }

    public static boolean isStepAvailable(Context context, SessionManager siteConfig, Vehicle vehicle, BeforeSalePathSteps step) {
        return stepAvailable(context, siteConfig, vehicle, step);
    }

    public static boolean isEstheticEntry(VehicleHistory entry) {
        return isEstheticEntryEvent(entry);
    }

    public static void applyVatLabel(Context context, VATDto rate) {
        formatVatLabel(context, rate);
    }

    public static boolean isPhotoEntry(VehicleHistory entry) {
        return isPhotoEntryEvent(entry);
    }

    public static boolean isBodyEntry(VehicleHistory entry) {
        return isBodyEntryEvent(entry);
    }

    public static void copyCost(ReclamationCost source, ReclamationCost target) {
        copyMatchingCost(source, target);
    }

    /**
     * Returns the lowest rank among incomplete steps, or -1 when every step is completed or the
     * list is empty. Example: ranks 10 (COMPLETED), 20 and 30 give 20.
     */
    private static int minRank(List<BeforeSalePathSteps> steps) {
        Optional<BeforeSalePathSteps> optional = steps.stream()
                .filter(new IncompleteStepPredicate())
                .min((l, r) -> WorkshopSteps.compareRanks(l, r));

        if (optional.isPresent()) {
            return optional.get().getRank();
        }
        return -1;
    }



    /**
     * First refreshes each step's entry state. Then it appends an exhibition step at rank 50 once
     * the path has an end date, the site grants the exhibition right, history holds no
     * exhibition event and the list holds no exhibition step yet. This mutates the vehicle's step
     * list, so that list must be modifiable.
     */
    private static void addExhibitionStep(Vehicle vehicle, Context context, SessionManager siteConfig) {
        vehicle.getBeforeSalePathSteps().stream()
                .forEach(new StepStateConsumer(context, siteConfig, vehicle));
        if (vehicle.getBeforeSalePathEndDate() != null
                && siteConfig.hasSiteRightForSite(vehicle.getSite(), "WORKSHOP.EXHIBITION", "YES")
                && (ListUtils.isNullOrEmpty(vehicle.getVehicleHistories())
                || vehicle.getVehicleHistories().stream()
                .filter(new ExhibitionHistoryPredicate())
                .count() == 0)
                && vehicle.getBeforeSalePathSteps().stream()
                .noneMatch(step -> WorkShopType.EXHIBITION.name().equals(step.getType()))) {
            // The appended step is unstarted at rank 50, so it becomes visible only once no
            // incomplete step of lower rank remains.
            vehicle.getBeforeSalePathSteps().add(
                    new BeforeSalePathSteps(
                            WorkShopType.EXHIBITION.name(),
                            WorkShopState.UNSTARTED.name(),
                            false,
                            50
                    ));
        }
    }

    /**
     * Returns null when nothing should be shown, so callers must handle null. With an empty step
     * list or PR status, only the administrative entry step can appear, and only for PR with the
     * ADMINISTRATIVE_ENTRY right. An empty list in any other status, or PR without that right,
     * gives null. Otherwise the steps are refreshed, possibly extended, filtered by
     * BeforeSaleStepFilter and BeforeSaleStepChecker, and grouped by rank.
     */
    public static List<BeforeSalePathSteps> selectVisibleSteps(Vehicle vehicle, Context context, SessionManager siteConfig){
        List<BeforeSalePathSteps> visibleSteps = null;

        // Check if step list is empty or if status is PR
        if (!ListUtils.isNotEmpty(vehicle.getBeforeSalePathSteps()) || StockStatus.get(vehicle.getStatus(), context) == StockStatus.PR) {
            if (StockStatus.get(vehicle.getStatus(), context) == StockStatus.PR && siteConfig.hasSiteRightForSite(vehicle.getSite(), "WORKSHOP.ADMINISTRATIVE_ENTRY", "YES")) {
                // Only the administrative entry step is shown
                BeforeSalePathSteps administrativeEntry = new BeforeSalePathSteps(WorkShopType.ADMIN_ENTRY.name(), "", false, 0);
                // Collections.singletonList is immutable, so the list returned in this case cannot
                // be added to.
                visibleSteps = Collections.singletonList(administrativeEntry);
            }
        }
        else {
            // This mutates the vehicle's own step list before ranks are read, so an appended
            // exhibition step counts in both minRank and the grouping.
            addExhibitionStep(vehicle, context, siteConfig);

            // Define the min rank
            int minRank = minRank(vehicle.getBeforeSalePathSteps());

            Map<Integer, List<BeforeSalePathSteps>> filtered_groupBy_stepRank = (Map<Integer, List<BeforeSalePathSteps>>) vehicle
                    .getBeforeSalePathSteps()
                    .stream()
                    .filter(new BeforeSaleStepFilter(context))
                    .filter(new BeforeSaleStepChecker(context, siteConfig, vehicle))
                    .collect(Collectors.groupingBy(step -> ((BeforeSalePathSteps) step).getRank()));

            Map.Entry<Integer, List<BeforeSalePathSteps>> lowestRankStepsEntry = filtered_groupBy_stepRank.entrySet().stream()
                    .min(Map.Entry.comparingByKey(Comparator.comparingInt(key -> key)))
                    .orElse(null);

            // The lowest visible group is returned only when its rank equals the lowest incomplete
            // rank across all steps. Example: with incomplete steps at 20 and 30, where the
            // rank-20 steps are filtered out, the lowest group is 30, which differs from 20, so
            // null is returned and the later steps stay hidden. When every step is completed,
            // minRank is -1 and no group matches unless some rank is -1.
            if (lowestRankStepsEntry != null && lowestRankStepsEntry.getKey() == minRank) {
                visibleSteps = lowestRankStepsEntry.getValue();
            }
        }
        return visibleSteps;
    }

    /**
     * ReclamationCostConsumer runs over every cost of the chosen type with the reference cost, but
     * only when the list is non-empty and the reference has an id. The list is returned either
     * way, and it may be null.
     */
    public static List<ReclamationCost> findMatchingCosts(Vehicle vehicle, ReclamationCost referenceCost, ReclamationCostType costType) {
        List<ReclamationCost> matchingList = getReclamationCosts(vehicle, costType);

        if (ListUtils.isNotEmpty(matchingList) && referenceCost != null && referenceCost.getId() != null) {
            matchingList.forEach(new ReclamationCostConsumer(referenceCost));
        }

        return matchingList;
    }

    /**
     * Picks the vehicle's estimated, actual or quotation cost list. Any constant not listed leaves
     * null, and a null costType throws NullPointerException at the switch.
     */
    public static List<ReclamationCost> getReclamationCosts(Vehicle vehicle, ReclamationCostType costType) {
        List<ReclamationCost> applicableCosts = null;

        switch (costType) {
            case ESTIMATED:
                applicableCosts = vehicle.getReclamationCostEstimated();
                break;
            case REAL:
                applicableCosts = vehicle.getReclamationCostActual();
                break;
            case QUOTATION:
                applicableCosts = vehicle.getReclamationCostQuotation();
                break;
        }

        return applicableCosts;
    }

    /**
     * Labels each rate in the given list in place. When exoneration is enabled, it then appends a
     * non-main 0 rate labelled with the vat_exemption string. Labelling runs first, so the
     * appended entry keeps its own label. The list must support add, and a null exonerationEnabled
     * throws on unboxing.
     */
    public static void populateVatOptions(List<VATDto> target, Boolean exonerationEnabled, Context context) {
        List<VATDto> vatRates = target;
        vatRates.forEach(new VatLabelConsumer(context));

        if (exonerationEnabled) {
            VATDto exemptRate = new VATDto();
            exemptRate.setMain(false);
            exemptRate.setRate(0.0);
            exemptRate.setLabel(context.getString(R.string.vat_exemption));
            vatRates.add(exemptRate);
        }
    }
}
