// Stand-in for the backend's vehicle service: the stock, trade-in, receive and preparation lists
// (criteria, text search, buckets, ranges, sorting, paging), the vehicle sheet, create and update,
// prices and price history, quotation, workshop actions, equipment, photos, repair costs, activity
// history, sharing and test drives, all over the vehicles held in the Store.
package backend;

import static backend.Store.*;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Req;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Vehicles {
    private static final String[][] FACETS = {{"statuses", "statuses"}, {"schemaSites", "sites"}, {"userBuyers", "userBuyers"},
            {"channels", "channels"}, {"classifications", "classifications"}, {"makes", "makes"}, {"submodels", "models"},
            {"gearBoxTypes", "gearBoxTypes"}, {"manufacturerLabels", "manufacturerLabels"}, {"groupLabels", "groupLabels"}};
    private static final String[] CHANNELS = {"biddingChannel", "destructionChannel", "merchantChannel", "privatePersonChannel"};
    private static final Map<String, String> COSTS = Map.of("ESTIMATED", "reclamationCostsEstimated",
            "QUOTATION", "reclamationCostsQuotation", "REAL", "reclamationCostsActual");
    private static final Map<String, String> PRICES = Map.of("SELLING", "sellingPrice", "BUYING", "buyingPrice",
            "MERCHANT", "merchantPrice", "DESTRUCTION", "destructionPrice");
    private static final Map<String, String> STEPS = Map.of("MECHANICAL", "MECHANICAL_PREPARATION", "BODY", "BODY_PREPARATION",
            "ESTHETIC", "ESTHETIC_PREPARATION", "PHOTO", "TAKE_PRESENTATION_PICTURE", "ADMINISTRATIVE", "ADMIN_ENTRY",
            "EXHIBITION", "EXHIBITION");
    private static final List<String> SHARES = List.of("DOCUMENT", "REMISEENETAT", "ESTIMATIONARGUSSTOCK", "REMISEETESTIMATION", "PHOTO");
    /** Below this many photos a vehicle belongs to the NOT_ENOUGH_PHOTOS task group. */
    private static final int ENOUGH_PHOTOS = 6;

    static void register() {
        BackendStandIn.on("GET", "api/vehicle", Vehicles::search);
        BackendStandIn.on("POST", "api/vehicle", Vehicles::create);
        BackendStandIn.on("GET", "api/vehicle/{}", q -> view(vehicle(q.p[0])));
        BackendStandIn.on("PUT", "api/vehicle/{}", q -> view(apply(vehicle(q.p[0]), q.b(), q.user)));
        BackendStandIn.on("POST", "api/vehicle/{}/quotation/vehicle", Vehicles::quotation);
        BackendStandIn.on("POST", "api/vehicle/{}/bidding", Vehicles::bidding);
        BackendStandIn.on("POST", "api/vehicle/{}/workshop", Vehicles::workshop);
        BackendStandIn.on("GET", "api/vehicle/{}/activityhistory", Vehicles::activityHistory);
        BackendStandIn.on("GET", "api/vehicle/{}/pricehistory", q -> page(rows(vehicle(q.p[0]).get("_priceHistory"))));
        BackendStandIn.on("GET", "api/vehicle/{}/share", Vehicles::share);
        BackendStandIn.on("POST", "api/vehicle/{}/mail", q -> Extras.mail("vehicle", vehicle(q.p[0]).get("id"), q));
        BackendStandIn.on("POST", "api/vehicle/{}/equipment", Vehicles::addEquipment);
        BackendStandIn.on("DELETE", "api/vehicle/{}/equipment/{}", Vehicles::removeEquipment);
        BackendStandIn.on("POST", "api/vehicle/{}/photo", Vehicles::addPhoto);
        BackendStandIn.on("PUT", "api/vehicle/{}/photo/{}", Vehicles::updatePhoto);
        BackendStandIn.on("DELETE", "api/vehicle/{}/photo/{}", Vehicles::deletePhoto);
        BackendStandIn.on("DELETE", "api/vehicle/{}/photo/{}/damage", Vehicles::deletePhoto);
        BackendStandIn.on("POST", "api/vehicle/{}/price", Vehicles::price);
        BackendStandIn.on("PUT", "api/vehicle/{}/reclamationcost", Vehicles::updateCost);
        BackendStandIn.on("POST", "api/vehicle/{}/reclamationcost/{}", Vehicles::addCost);
        BackendStandIn.on("DELETE", "api/vehicle/{}/reclamationcost/{}/type/{}", Vehicles::deleteCost);
        BackendStandIn.on("POST", "api/vehicle/{}/reset-reclamation-cost-position/{}", Vehicles::resetPositions);
        BackendStandIn.on("POST", "api/testdrive", Vehicles::testDrive);
    }

    static Map<String, Object> vehicle(Object id) {
        return get("vehicles", id);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Object o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object x : ls(o)) out.add((Map<String, Object>) x);
        return out;
    }

    // ---- lists

    private static Object search(Req q) {
        List<Map<String, Object>> hits = filter(q, null);
        sort(hits, q.q("pageRequest.sort"));
        Map<String, Object> filterable = m();
        // The trade-in list view counts by site and buyer without being asked.
        List<String> names = q.qs("filterables").isEmpty() && "tradeInList".equals(q.q("view")) ? List.of("schemaSites", "userBuyers") : q.qs("filterables");
        for (String name : names) {
            for (String[] facet : FACETS) {
                if (!facet[0].equals(name)) continue;
                List<String> keys = new ArrayList<>();
                for (Map<String, Object> v : filter(q, "criteria." + facet[1])) keys.addAll(facet(v, name));
                filterable.put(name, buckets(keys));
            }
        }
        Map<String, Object> range = m();
        for (String name : q.qs("ranges")) {
            Double min = null, max = null;
            for (Map<String, Object> v : filter(q, "criteria." + name)) {
                Object value = "firstRegistrationYear".equals(name) ? year(v) : "sellingPrice".equals(name) ? at(v, "sellingPrice.value") : v.get(name);
                if (value == null) continue;
                min = min == null ? d(value) : Math.min(min, d(value));
                max = max == null ? d(value) : Math.max(max, d(value));
            }
            if (min != null) range.put(name, m("min", s(min), "max", s(max)));
        }
        return page(hits, q, filterable, range, Vehicles::view);
    }

    /** Vehicles on the caller's sites that meet every criterion, except those starting with skip. */
    private static List<Map<String, Object>> filter(Req q, String skip) {
        List<Map<String, Object>> out = new ArrayList<>();
        next:
        for (Map<String, Object> v : list("vehicles")) {
            if (!mp(q.user.get("_rights")).containsKey(s(at(v, "site.id")))) continue;
            for (Map.Entry<String, List<String>> c : q.query.entrySet()) {
                String key = c.getKey();
                if (!key.startsWith("criteria.") || (skip != null && key.startsWith(skip)) || c.getValue().isEmpty()) continue;
                if (!meets(v, key.substring(9), c.getValue())) continue next;
            }
            out.add(v);
        }
        return out;
    }

    private static boolean meets(Map<String, Object> v, String key, List<String> vals) {
        String one = vals.get(0);
        switch (key) {
            case "statuses": return vals.contains(s(v.get("status")));
            case "sites": return siteIn(vals, at(v, "site.id"));
            case "userBuyers": return vals.contains(s(v.get("userBuyerId")));
            case "channels": return !Collections.disjoint(vals, channels(v));
            case "classifications": return vals.contains(s(v.get("classification")));
            case "makes": return vals.contains(s(at(v, "model.make")));
            case "models": return vals.contains(s(at(v, "model.submodel")));
            case "gearBoxTypes": return vals.contains(s(at(v, "model.gearBoxType.code")));
            case "manufacturerLabels": case "groupLabels": return !Collections.disjoint(vals, labels(v, null));
            // the ids of every label the app knows (the stock and preparation lists send them all): no filter
            case "allGroupLabelIds": return true;
            case "idESs": return vals.contains(s(v.get("id")));
            case "readyToGo": return yes(v.get("readyToGo")) == yes(one);
            // An incoming vehicle is in the workshop for its administrative entry.
            case "workshop": return !yes(one) || "PR".equals(v.get("status")) || rows(v.get("beforeSalePathSteps")).stream().anyMatch(Vehicles::open);
            case "stepIsLate": return !yes(one) || rows(v.get("beforeSalePathSteps")).stream().anyMatch(st -> open(st) && yes(st.get("late")));
            case "beforeSalePathSteps": return rows(v.get("beforeSalePathSteps")).stream().anyMatch(st -> open(st) && vals.contains(s(st.get("type"))));
            case "stockTaskGroups": return !vals.contains("NOT_ENOUGH_PHOTOS") || ls(v.get("photos")).size() < ENOUGH_PHOTOS;
            case "excludeWithoutEntryDate": return !yes(one) || v.get("entryDate") != null;
            case "entryDateMax": return v.get("entryDate") != null && l(v.get("entryDate")) <= l(one);
            case "firstRegistrationYearMin": return year(v) != null && year(v) >= d(one);
            case "firstRegistrationYearMax": return year(v) != null && year(v) <= d(one);
            case "mileageMin": return v.get("mileage") != null && d(v.get("mileage")) >= d(one);
            case "mileageMax": return v.get("mileage") != null && d(v.get("mileage")) <= d(one);
            case "sellingPriceMin": return at(v, "sellingPrice.value") != null && d(at(v, "sellingPrice.value")) >= d(one);
            case "sellingPriceMax": return at(v, "sellingPrice.value") != null && d(at(v, "sellingPrice.value")) <= d(one);
            case "text": {
                List<Object> hay = new ArrayList<>(List.of(s(v.get("plateNumber")), s(v.get("vin")), s(v.get("entryNumber")),
                        s(at(v, "model.make")), s(at(v, "model.submodel")), s(at(v, "model.version"))));
                for (String role : List.of("customerSeller", "coCustomerSeller", "customerBuyer")) {
                    Map<String, Object> c = find("customers", at(v, role + ".id"));
                    if (c != null) hay.addAll(List.of(s(c.get("lastName")), s(c.get("firstName"))));
                }
                return text(one, hay.toArray());
            }
            default: return true;
        }
    }

    private static boolean open(Map<String, Object> step) {
        return !"COMPLETED".equalsIgnoreCase(s(step.get("state")));
    }

    private static Integer year(Map<String, Object> v) {
        return v.get("firstRegistrationDate") == null ? null : Catalogue.year(l(v.get("firstRegistrationDate")));
    }

    static List<String> channels(Map<String, Object> v) {
        List<String> out = new ArrayList<>();
        for (String c : CHANNELS) if (yes(v.get(c))) out.add(c);
        if (out.isEmpty()) out.add("withoutChannel");
        return out;
    }

    /** Ids of the vehicle's labels, of the given type or all. */
    private static List<String> labels(Map<String, Object> v, String type) {
        List<String> out = new ArrayList<>();
        for (Object id : ls(v.get("_labels"))) {
            Map<String, Object> label = find("labels", id);
            if (type == null || (label != null && type.equals(label.get("labelType")))) out.add(s(id));
        }
        return out;
    }

    private static List<String> facet(Map<String, Object> v, String name) {
        switch (name) {
            case "schemaSites": return List.of(siteNumber(at(v, "site.id")));
            case "channels": return channels(v);
            case "manufacturerLabels": return labels(v, "MANUFACTURER");
            case "groupLabels": return labels(v, "GROUP");
            default:
                Object value = at(v, Map.of("statuses", "status", "userBuyers", "userBuyerId", "classifications", "classification",
                        "makes", "model.make", "submodels", "model.submodel", "gearBoxTypes", "model.gearBoxType.code").get(name));
                return value == null ? List.of() : List.of(s(value));
        }
    }

    // ---- the sheet

    /** The vehicle as the app reads it: site, customers, photo links, totals and linked offers filled in. */
    static Map<String, Object> view(Map<String, Object> v) {
        Map<String, Object> o = copy(v);
        o.put("site", copy(Catalogue.site(s(at(v, "site.id")))));
        for (String role : List.of("customerSeller", "coCustomerSeller", "customerBuyer")) {
            if (v.get(role) != null) o.put(role, Offers.customerView(get("customers", at(v, role + ".id"))));
        }
        List<Object> photos = new ArrayList<>();
        for (Map<String, Object> p : rows(v.get("photos"))) photos.add(photoView(p));
        o.put("photos", photos);
        o.put("numberOfPhotos", photos.size());
        o.put("totalOptionsEquipments", rows(v.get("equipments")).stream().filter(e -> yes(e.get("option"))).count());
        for (String field : COSTS.values()) {
            List<Object> costs = new ArrayList<>();
            for (Map<String, Object> c : rows(v.get(field))) costs.add(costView(c));
            o.put(field, costs);
        }
        o.put("reclamationCostsEstimatedTotal", total(v, "reclamationCostsEstimated"));
        o.put("reclamationCostsActualTotal", total(v, "reclamationCostsActual"));
        if (v.get("entryDate") != null && l(v.get("entryDate")) <= System.currentTimeMillis()) {
            o.put("daysInStock", (System.currentTimeMillis() - l(v.get("entryDate"))) / DAY);
        }
        o.put("hasLabel", !ls(v.get("_labels")).isEmpty());
        List<Object> linked = new ArrayList<>();
        for (Map<String, Object> offer : list("offers")) {
            if (s(at(offer, "tradeInVehicle.id")).equals(s(v.get("id")))) {
                linked.add(m("id", offer.get("id"), "number", offer.get("number"), "status", offer.get("status"),
                        "validationStatus", offer.get("validationStatus"), "affectedUserId", offer.get("affectedUserId"),
                        "creationDate", offer.get("creationDate"), "lockEndDate", offer.get("lockEndDate"), "lockUserId", offer.get("lockUserId")));
            }
        }
        o.put("linkedOffersTradeIn", linked);
        return o;
    }

    private static double total(Map<String, Object> v, String field) {
        double sum = 0;
        for (Map<String, Object> c : rows(v.get(field))) sum += d(c.get("cost"));
        return sum;
    }

    private static Object create(Req q) {
        Map<String, Object> b = q.b();
        if ("vehicleScanVoSave".equals(q.q("view")) && b.get("id") != null) return view(apply(vehicle(b.get("id")), b, q.user));
        if (at(b, "site.id") == null) throw new Fail(400, "a vehicle needs a site");
        Map<String, Object> v = m("id", newId(), "creationDate", System.currentTimeMillis(), "status", "PO",
                "photos", new ArrayList<>(), "equipments", new ArrayList<>(), "model", m(),
                "reclamationCostsEstimated", new ArrayList<>(), "reclamationCostsQuotation", new ArrayList<>());
        apply(v, b, q.user);
        // The trade-in's professional charges, from its site's trade-in values (as seed 1006 has them), each without its unit ("350€").
        Map<String, Object> config = mp(Catalogue.site(s(at(v, "site.id"))).get("tradeInValueConfig"));
        java.util.function.ToDoubleFunction<String> amount = key -> d(s(config.get(key)).replaceAll("\\D+$", ""));
        double costs = amount.applyAsDouble("professionalCost"), fixed = amount.applyAsDouble("fixedCosts"), margin = amount.applyAsDouble("margin");
        v.put("professionalCharges", m("total", costs + fixed + margin, "fixedCosts", fixed, "professionalCosts", costs, "deliveryImpact", 0d, "margin", margin));
        list("vehicles").add(v);
        activity(v, "VEHICLE_CREATED", q.user, null);
        return view(v);
    }

    /** Applies a create or partial update body to the stored vehicle. */
    static Map<String, Object> apply(Map<String, Object> v, Map<String, Object> b, Map<String, Object> user) {
        for (Map.Entry<String, Object> e : b.entrySet()) {
            String k = e.getKey();
            Object val = e.getValue();
            switch (k) {
                case "id": case "equipmentIds": case "accessories": break;
                case "model":
                    if (mp(val).get("periodId") != null) {
                        v.put("model", Catalogue.model(mp(val).get("periodId"), mp(val).get("country"), mp(val).get("language")));
                    } else {
                        mp(v.computeIfAbsent("model", x -> m())).putAll(mp(val));
                    }
                    break;
                case "site": v.put("site", m("id", Catalogue.site(s(mp(val).get("id"))).get("id"))); break;
                case "customerSeller": case "customerBuyer": case "coCustomerSeller":
                    v.put(k, m("id", get("customers", mp(val).get("id")).get("id")));
                    break;
                case "provenance": v.put(k, copy(get("provenances", mp(val).get("id")))); break;
                case "photoPathId": v.put("photoPath", copy(get("photoPaths", val))); break;
                case "originCode": v.put("origin", val); break;
                case "paint": {
                    // the information form's blank choice (id -1): no paint
                    if ("-1".equals(s(mp(val).get("id")))) {
                        v.remove("paintLabel");
                        v.remove("paintColorLabel");
                        break;
                    }
                    Map<String, Object> paint = null;
                    for (Map<String, Object> ver : list("versions")) for (Map<String, Object> p : rows(ver.get("paints"))) if (s(p.get("id")).equals(s(mp(val).get("id")))) paint = p;
                    if (paint == null) throw new Fail(404, "no paint " + mp(val).get("id"));
                    v.put("paintLabel", paint.get("name"));
                    v.put("paintColorLabel", s(mp(ls(paint.get("colors")).get(0)).get("name")));
                    break;
                }
                case "noCost": if (yes(val)) v.put("withoutEstimatedCost", true); break;
                case "receiveStatus":
                    v.put(k, val);
                    if ("DONE".equals(val) && "PR".equals(v.get("status"))) v.put("status", "ST");
                    break;
                case "reclamationCostsEstimated": case "reclamationCostsQuotation": case "reclamationCostsActual": {
                    List<Object> costs = new ArrayList<>();
                    for (Object c : ls(val)) costs.add(newCost(mp(c), mp(c).get("id") == null ? newNumber() : mp(c).get("id")));
                    // A quotation sent whole is the FRE copied into it (copyFre): its costs are the expected FRE.
                    if (k.equals("reclamationCostsQuotation")) costs.forEach(c -> mp(c).put("origin", "EXPECTED_FRE"));
                    v.put(k, costs);
                    break;
                }
                case "entryDate": case "lastMOTDate": case "receiveDate":
                    if (s(val).isEmpty()) v.remove(k); else v.put(k, l(val));
                    break;
                default: v.put(k, val);
            }
        }
        Object period = at(v, "model.periodId");
        if (b.get("equipmentIds") != null && period != null) {
            List<Object> equipments = new ArrayList<>();
            for (Map<String, Object> eq : rows(Catalogue.versionOfPeriod(period).get("equipments"))) {
                if (ls(b.get("equipmentIds")).stream().anyMatch(id -> s(id).equals(s(eq.get("id"))))) {
                    Map<String, Object> c = copy(eq);
                    c.putAll(m("techId", eq.get("id"), "category", yes(eq.get("option")) ? "O" : "S", "selected", true));
                    equipments.add(c);
                }
            }
            v.put("equipments", equipments);
        }
        if (b.get("accessories") != null) {
            List<Object> equipments = listIn(v, "equipments");
            equipments.removeIf(eq -> "A".equals(mp(eq).get("category")));
            for (Map<String, Object> acc : forSite("accessories", s(at(v, "site.id")))) {
                if (ls(b.get("accessories")).stream().anyMatch(id -> s(id).equals(s(acc.get("id"))))) {
                    Map<String, Object> c = copy(acc);
                    c.putAll(m("category", "A", "selected", true));
                    equipments.add(c);
                }
            }
        }
        return v;
    }

    /**
     * A bid request to an auction house of the vehicle's site: recorded as the vehicle's last
     * estimate, awaiting the house (DEM_EST). A house that does not serve the site turns it down.
     */
    private static Object bidding(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        Map<String, Object> b = q.b();
        if (s(b.get("name")).isBlank()) throw new Fail(400, "a bid request needs the requester's name");
        boolean served = forSite("ovvs", s(at(v, "site.id"))).stream().anyMatch(o -> s(o.get("code")).equals(s(b.get("ovv"))));
        if (!served) return m("annuler_demande", "true", "message_erreur", "The auction house " + s(b.get("ovv")) + " does not serve this site");
        v.put("lastEstimateBidding", m("ovv", b.get("ovv"), "date", System.currentTimeMillis(), "status", "DEM_EST",
                "requestedBy", b.get("name"), "requestedByUserId", q.user.get("id")));
        return m("annuler_demande", "false", "message_erreur", "");
    }

    /** Prices with the trade-in value: catalogue price, less 15 % a year and up to 40 % for mileage. */
    private static Object quotation(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        double price = d(at(v, "model.originalPrice"));
        if (price <= 0) throw new Fail(400, "the vehicle has no catalogue model to value");
        double years = v.get("firstRegistrationDate") == null ? 0 : (System.currentTimeMillis() - l(v.get("firstRegistrationDate"))) / (365.25 * DAY);
        double value = price * Math.pow(0.85, years) * (1 - Math.min(0.4, d(v.get("mileage")) / 500_000.0));
        long professional = Math.round(value * 0.9);
        v.put("estimatedQuotation", m("date", l(q.b().getOrDefault("date", System.currentTimeMillis())), "offer", q.b().get("type"),
                "individualTV", Math.round(value), "professionalTV", professional, "bv", Math.round(value * 0.95),
                "parameterValue", Math.round(value), "total", Math.round(professional - total(v, "reclamationCostsEstimated")),
                "defaultTradeinGapPercent", 5.0, "argusValue", "AD_ARGUS_VALUE"));
        return view(v);
    }

    /** ENTRY records the entry in the history; START and END move the step; PHOTO completes it. */
    private static Object workshop(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        String action = s(q.b().get("action"));
        String area = action.contains("_") ? action.substring(0, action.lastIndexOf('_')) : action;
        String phase = action.contains("_") ? action.substring(action.lastIndexOf('_') + 1) : "PHOTO".equals(action) ? "NEXT" : "END";
        String type = STEPS.get(area);
        if (type == null) throw new Fail(400, "unknown workshop action " + action);
        Map<String, Object> step = null;
        for (Map<String, Object> st : rows(v.get("beforeSalePathSteps"))) if (type.equals(st.get("type"))) step = st;
        if (step == null && !"ENTRY".equals(phase)) throw new Fail(409, "the vehicle has no " + type + " step");
        String state = step == null ? "" : s(step.get("state"));
        if ("ENTRY".equals(phase) || "EXHIBITION".equals(area)) {
            String name = area.charAt(0) + area.substring(1).toLowerCase();
            listIn(v, "vehicleHistory").add(m("id", newNumber(), "site", m("id", at(v, "site.id")), "eventDate", System.currentTimeMillis(),
                    "event", "vehicle" + name + ("EXHIBITION".equals(area) ? "" : "Entry")));
            if (step != null && ("ADMIN_ENTRY".equals(type) || "EXHIBITION".equals(type))) step.put("state", "COMPLETED");
            // The administrative entry takes an incoming vehicle into stock.
            if ("ADMIN_ENTRY".equals(type) && "PR".equals(v.get("status"))) v.put("status", "ST");
        } else if ("START".equals(phase)) {
            if (!state.startsWith("UNSTARTED")) throw new Fail(409, type + " is already " + state);
            step.put("state", "STARTED");
        } else {
            if (!"STARTED".equals(state) && !("NEXT".equals(phase) && state.startsWith("UNSTARTED"))) throw new Fail(409, type + " is not started");
            step.put("state", "COMPLETED");
        }
        if (step != null && "COMPLETED".equals(step.get("state"))) step.put("late", false);
        if (!rows(v.get("beforeSalePathSteps")).isEmpty() && rows(v.get("beforeSalePathSteps")).stream().noneMatch(Vehicles::open)) {
            v.put("readyToGo", true);
        }
        return view(v);
    }

    private static Object price(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        String field = PRICES.get(s(q.b().get("type")));
        if (field == null) throw new Fail(400, "unknown price type " + q.b().get("type"));
        double value = d(q.b().get("value"));
        v.put(field, m("value", value, "vatRate", d(q.b().get("vatRate"))));
        if ("sellingPrice".equals(field)) {
            listIn(v, "_priceHistory").add(0, m("value", value, "date", System.currentTimeMillis(), "user", q.user.get("label"),
                    "vehicleStatus", v.get("status"), "bv", at(v, v.get("sellingQuotation") != null ? "sellingQuotation.bv" : "estimatedQuotation.bv"),
                    "daysInStock", v.get("entryDate") == null ? null : (System.currentTimeMillis() - l(v.get("entryDate"))) / DAY));
        }
        return null;
    }

    // ---- activity, sharing, test drive

    static void activity(Map<String, Object> v, String type, Map<String, Object> user, List<Object> customerIds) {
        list("activities").add(m("vehicleId", v.get("id"), "eventType", type, "eventDate", System.currentTimeMillis(),
                "userId", user.get("id"), "customerIds", customerIds));
    }

    private static Object activityHistory(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : list("activities")) {
            if (!s(a.get("vehicleId")).equals(s(v.get("id")))) continue;
            List<Object> customers = new ArrayList<>();
            for (Object id : ls(a.get("customerIds"))) customers.add(Offers.customerView(get("customers", id)));
            out.add(m("eventType", a.get("eventType"), "eventDate", a.get("eventDate"), "userId", a.get("userId"),
                    "customers", customers.isEmpty() ? null : customers));
        }
        for (Map<String, Object> offer : list("offers")) {
            if (s(at(offer, "tradeInVehicle.id")).equals(s(v.get("id"))) || s(at(offer, "soldVehicle.id")).equals(s(v.get("id")))) {
                out.add(m("eventType", "OFFER", "eventDate", offer.get("creationDate"), "userId", offer.get("affectedUserId"),
                        "offer", Offers.view(offer)));
            }
        }
        sort(out, "-eventDate");
        return page(out);
    }

    private static Object share(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        String type = s(q.q("shareType"));
        if (!SHARES.contains(type)) throw new Fail(400, "unknown share type " + type);
        activity(v, "PHOTO".equals(type) ? "SHARING_PHOTO" : "SHARING_DOCUMENT", q.user, null);
        return m("url", BackendStandIn.base + "media/share/" + v.get("id") + "/" + type + ".pdf");
    }

    private static Object testDrive(Req q) {
        Map<String, Object> v = vehicle(at(q.b(), "vehicle.id"));
        Map<String, Object> c = get("customers", at(q.b(), "customer.id"));
        Map<String, Object> drive = m("id", newId(), "testDriveDate", l(q.b().getOrDefault("testDriveDate", System.currentTimeMillis())),
                "vehicle", m("id", v.get("id")), "customer", m("id", c.get("id")), "userId", q.user.get("id"));
        list("testDrives").add(drive);
        activity(v, "TEST_DRIVE", q.user, new ArrayList<>(List.of(c.get("id"))));
        return m("id", drive.get("id"), "testDriveDate", drive.get("testDriveDate"), "vehicle", view(v), "customer", Offers.customerView(c));
    }

    // ---- equipment

    private static Object addEquipment(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        Map<String, Object> eq = copy(q.b());
        eq.put("selected", true);
        listIn(v, "equipments").add(eq);
        return view(v);
    }

    private static Object removeEquipment(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        if (!listIn(v, "equipments").removeIf(eq -> s(mp(eq).get("id")).equals(q.p[1]) || s(mp(eq).get("techId")).equals(q.p[1]))) {
            throw new Fail(404, "no equipment " + q.p[1] + " on " + q.p[0]);
        }
        return null;
    }

    // ---- photos

    static Map<String, Object> photoView(Map<String, Object> p) {
        Map<String, Object> o = copy(p);
        String url = BackendStandIn.base + "media/photo/" + p.get("id");
        o.put("url", m("vg", url, "hd", url));
        o.put("urlOriginal", m("vg", url, "hd", url));
        return o;
    }

    private static byte[] decode(Object base64) {
        try {
            String text = s(base64);
            // The app sends data URIs ("data:image/jpg;base64,..."): the bytes follow the comma.
            byte[] data = Base64.getMimeDecoder().decode(text.startsWith("data:") ? text.substring(text.indexOf(',') + 1) : text);
            if (data.length == 0) throw new IllegalArgumentException();
            return data;
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "the photo is not base64 data");
        }
    }

    private static Object addPhoto(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        Map<String, Object> b = q.b();
        String id = newId();
        Map<String, Object> photo = m("id", id, "category", b.get("category"), "subcategory", b.get("subcategory"),
                "subcategoryLabel", b.get("subcategoryLabel"), "rank", b.get("rank"), "damage", yes(b.get("damage")),
                "type", yes(b.get("global")) ? "GLOBAL" : b.get("category"));
        byte[] data = decode(b.get("file"));
        if (b.get("costId") != null) {
            listIn(cost(v, b.get("costId")), "photos").add(photo);
        } else {
            listIn(v, "photos").add(photo);
        }
        if (q.q("photoPathId") != null) v.put("photoPath", copy(get("photoPaths", q.q("photoPathId"))));
        files.put(id, data);
        return photoView(photo);
    }

    private static Map<String, Object> photo(Map<String, Object> v, String id) {
        for (Map<String, Object> p : rows(v.get("photos"))) if (s(p.get("id")).equals(id)) return p;
        for (String field : COSTS.values()) {
            for (Map<String, Object> c : rows(v.get(field))) for (Map<String, Object> p : rows(c.get("photos"))) if (s(p.get("id")).equals(id)) return p;
        }
        throw new Fail(404, "no photo " + id + " on " + v.get("id"));
    }

    private static Object updatePhoto(Req q) {
        Map<String, Object> p = photo(vehicle(q.p[0]), q.p[1]);
        for (String k : List.of("rank", "category", "subcategory", "subcategoryLabel")) if (q.b().containsKey(k)) p.put(k, q.b().get(k));
        if (q.b().get("base64") != null) files.put(q.p[1], decode(q.b().get("base64")));
        return photoView(p);
    }

    private static Object deletePhoto(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        Map<String, Object> p = photo(v, q.p[1]);
        listIn(v, "photos").remove(p);
        for (String field : COSTS.values()) for (Map<String, Object> c : rows(v.get(field))) listIn(c, "photos").remove(p);
        files.remove(q.p[1]);
        return null;
    }

    // ---- repair costs

    private static final List<String> COST_FIELDS = List.of("label", "side", "code", "comment", "cost", "operation", "externalReference",
            "submodel", "origin", "type", "isTireReclamationCost", "tireSize", "position", "xposition", "yposition", "photos");

    private static Map<String, Object> newCost(Map<String, Object> b, Object id) {
        Map<String, Object> c = m("id", id);
        for (String k : COST_FIELDS) if (b.get(k) != null) c.put(k, b.get(k));
        return c;
    }

    private static Map<String, Object> cost(Map<String, Object> v, Object id) {
        for (String field : COSTS.values()) for (Map<String, Object> c : rows(v.get(field))) if (s(c.get("id")).equals(s(id))) return c;
        throw new Fail(404, "no repair cost " + id + " on " + v.get("id"));
    }

    private static Map<String, Object> costView(Map<String, Object> c) {
        Map<String, Object> o = copy(c);
        List<Object> photos = new ArrayList<>();
        for (Map<String, Object> p : rows(c.get("photos"))) photos.add(photoView(p));
        o.put("photos", photos);
        return o;
    }

    private static Object addCost(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        String field = COSTS.get(q.p[1]);
        if (field == null) throw new Fail(400, "unknown cost type " + q.p[1]);
        listIn(v, field).add(newCost(q.b(), newNumber()));
        return view(v);
    }

    private static Object updateCost(Req q) {
        Map<String, Object> c = cost(vehicle(q.p[0]), q.b().get("id"));
        Map<String, Object> changes = newCost(q.b(), c.get("id"));
        changes.remove("photos");
        c.putAll(changes);
        return costView(c);
    }

    private static Object deleteCost(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        String field = COSTS.get(q.p[2]);
        if (field == null || !listIn(v, field).removeIf(c -> s(mp(c).get("id")).equals(q.p[1]))) {
            throw new Fail(404, "no " + q.p[2] + " repair cost " + q.p[1]);
        }
        return view(v);
    }

    /** Takes the listed costs off the damage diagram: their x and y positions are cleared. */
    private static Object resetPositions(Req q) {
        Map<String, Object> v = vehicle(q.p[0]);
        for (String id : q.qs("reclamationCostIds")) {
            Map<String, Object> c = cost(v, id);
            c.remove("xposition");
            c.remove("yposition");
        }
        return view(v);
    }
}
