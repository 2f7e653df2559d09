// Stand-in for the backend's offer and customer services: offers (create, update, validation
// decisions by users holding OFFER.VALIDATION, validators with their notifications, the offer
// list with status, seller and text criteria, a vehicle's last offer, mail), the offer chat whose
// comments are kept on the offer, and customers (filtered list, sheet, create and update).
package backend;

import static backend.Store.*;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Req;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Binds the offer, offer chat and customer routes to handlers that keep records in the shared
 * Store lists, and view expands an offer's site, customer and vehicle references into full
 * records. Only callers holding OFFER.VALIDATION on the offer's site may set a validator decision
 * through update. update also copies a trade-in price onto the vehicle, moves a PO vehicle to PR
 * when the offer is accepted, records the validation history and raises notifications through
 * Extras.notify. The searches keep only sites where the caller has rights, and build each filter's
 * bucket counts by running the filter again without that criterion. Chat messages are stored as
 * validation-history comments and read back by matching the bearer token to a user's
 * notificationToken.
 */
final class Offers {
    private static final List<String> CUSTOMER_TYPES = List.of("PRIVATE_PERSON", "COMPANY", "AUTOMOTIVE_PRO");
    private static final List<String> CUSTOMER_FIELDS = List.of("address", "businessPostcode", "cellphone", "city",
            "companyRegistrationNumber", "consentOptIn", "countryCode", "email", "firstName", "lastName", "phone", "title", "type", "zipCode");
    private static final List<String> DECISIONS = List.of("VALIDATOR_ONGOING", "VALIDATOR_VALIDATE", "VALIDATOR_TO_ADJUST", "VALIDATOR_REFUSED");

    static void register() {
        BackendStandIn.on("POST", "api/offer", Offers::create);
        BackendStandIn.on("GET", "api/offer", Offers::search);
        BackendStandIn.on("GET", "api/offer/{}", q -> view(get("offers", q.p[0])));
        BackendStandIn.on("PUT", "api/offer/{}", Offers::update);
        BackendStandIn.on("POST", "api/offer/{}/mail", q -> Extras.mail("offer", get("offers", q.p[0]).get("id"), q));
        BackendStandIn.on("GET", "api/offer/last/vehicle/{}", Offers::lastOffer);
        BackendStandIn.on("POST", "api/chat/offer", Offers::comment);
        BackendStandIn.on("GET", "realtime/chat/offer/{}", Offers::chat);
        BackendStandIn.on("POST", "api/customer", Offers::saveCustomer);
        BackendStandIn.on("GET", "api/customer", Offers::searchCustomers);
        BackendStandIn.on("GET", "api/customer/{}", q -> customerView(get("customers", q.p[0])));
    }

    static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> out = copy(o);
        out.put("site", copy(Catalogue.site(s(at(o, "site.id")))));
        if (o.get("customer") != null) out.put("customer", customerView(get("customers", at(o, "customer.id"))));
        for (String role : List.of("tradeInVehicle", "soldVehicle")) {
            if (o.get(role) != null) out.put(role, Vehicles.view(Vehicles.vehicle(at(o, role + ".id"))));
        }
        return out;
    }

    private static Object create(Req q) {
        Map<String, Object> b = q.b();
        Map<String, Object> customer = get("customers", at(b, "customer.id"));
        Map<String, Object> site = Catalogue.site(s(at(b, "site.id")));
        Map<String, Object> vehicle = Vehicles.vehicle(at(b, "tradeInVehicle.id"));
        Map<String, Object> seller = get("users", b.get("affectedUserId"));
        Map<String, Object> price = m("value", d(at(b, "negotiatedTradeInPrice.value")), "vatRate", d(at(b, "negotiatedTradeInPrice.vatRate")));
        Map<String, Object> charges = copy(mp(b.get("professionalCharges")));
        String status = b.get("validationStatus") == null ? "APPLICANT_ONGOING" : s(b.get("validationStatus"));
        long number = 0;
        for (Map<String, Object> o : list("offers")) number = Math.max(number, l(o.get("number")));
        Map<String, Object> offer = m("id", newId(), "number", number + 1, "creationDate", System.currentTimeMillis(),
                "status", "ONGOING", "validationStatus", status, "affectedUserId", seller.get("id"), "visibility", "SITE",
                "customer", m("id", customer.get("id")), "site", m("id", site.get("id")), "tradeInVehicle", m("id", vehicle.get("id")),
                "negotiatedTradeInPrice", price, "professionalCharges", charges, "validators", new ArrayList<>(),
                "validationHistory", m("userId", seller.get("id"), "validationStatus", status, "date", (double) System.currentTimeMillis(), "comments", new ArrayList<>()));
        vehicle.put("negotiatedTradeInPrice", copy(price));
        vehicle.put("professionalCharges", copy(charges));
        list("offers").add(offer);
        return view(offer);
    }

    private static Object update(Req q) {
        Map<String, Object> o = get("offers", q.p[0]);
        Map<String, Object> b = q.b();
        String decision = s(b.get("validationStatus"));
        if (DECISIONS.contains(decision) && !Accounts.hasRight(q.user, s(at(o, "site.id")), "OFFER.VALIDATION")) {
            throw new Fail(403, "validating offers needs OFFER.VALIDATION on " + at(o, "site.id"));
        }
        for (Map.Entry<String, Object> e : b.entrySet()) {
            String k = e.getKey();
            Object val = e.getValue();
            switch (k) {
                case "negotiatedTradeInPrice": case "negotiatedSellingPrice": {
                    Map<String, Object> price = mp(o.computeIfAbsent(k, x -> m("vatRate", 0.0)));
                    price.put("value", d(mp(val).get("value")));
                    if (mp(val).get("vatRate") != null) price.put("vatRate", d(mp(val).get("vatRate")));
                    String role = k.equals("negotiatedTradeInPrice") ? "tradeInVehicle" : "soldVehicle";
                    if (o.get(role) != null && role.equals("tradeInVehicle")) Vehicles.vehicle(at(o, role + ".id")).put(k, copy(price));
                    break;
                }
                case "professionalCharges": mp(o.computeIfAbsent(k, x -> m())).putAll(mp(val)); break;
                case "customer": o.put(k, m("id", get("customers", mp(val).get("id")).get("id"))); break;
                case "validators":
                    for (Object id : ls(val)) get("users", id);
                    o.put(k, val);
                    break;
                case "status":
                    o.put(k, val);
                    if ("ACCEPTED".equals(val) && o.get("tradeInVehicle") != null) {
                        Map<String, Object> v = Vehicles.vehicle(at(o, "tradeInVehicle.id"));
                        if ("PO".equals(v.get("status"))) v.put("status", "PR");
                    }
                    break;
                default: o.put(k, val);
            }
        }
        if (b.containsKey("validationStatus")) {
            o.put("lastValidationStatusDate", System.currentTimeMillis());
            o.put("lastValidationStatusUserLabel", q.user.get("label"));
            Map<String, Object> history = mp(o.computeIfAbsent("validationHistory", x -> m("comments", new ArrayList<>())));
            history.putAll(m("userId", q.user.get("id"), "validationStatus", decision, "date", (double) System.currentTimeMillis(),
                    "tradeInPriceAti", at(o, "negotiatedTradeInPrice.value"), "sellingPriceAti", at(o, "negotiatedSellingPrice.value")));
            if (DECISIONS.contains(decision)) history.put("validatorId", q.user.get("id"));
        }
        if ("VALIDATOR_TODO".equals(decision)) {
            for (Object id : ls(o.get("validators"))) Extras.notify(id, "VALIDATION", "OFFER_WITH_VALIDATION_REQUIRED", o, null);
        }
        if ("CANCELLED".equals(b.get("status")) && !s(q.user.get("id")).equals(s(o.get("affectedUserId")))) {
            Extras.notify(o.get("affectedUserId"), "VALIDATION", "OFFER_CANCELED_BY_OTHER_USER", o, null);
        }
        return view(o);
    }

    private static boolean statusIn(Map<String, Object> o, List<String> wanted) {
        String status = s(o.get("status"));
        return wanted.contains(status) || wanted.contains(status + "_" + o.get("validationStatus"))
                || wanted.contains(status + "_" + o.get("cancellationCause"));
    }

    private static List<Map<String, Object>> offers(Req q, String skip) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : list("offers")) {
            if (!mp(q.user.get("_rights")).containsKey(s(at(o, "site.id")))) continue;
            if (!"criteria.sites".equals(skip) && !q.qs("criteria.sites").isEmpty() && !siteIn(q.qs("criteria.sites"), at(o, "site.id"))) continue;
            if (!q.qs("criteria.statuses").isEmpty() && !statusIn(o, q.qs("criteria.statuses"))) continue;
            if (!"criteria.affectedUserIds".equals(skip) && !q.qs("criteria.affectedUserIds").isEmpty()
                    && !q.qs("criteria.affectedUserIds").contains(s(o.get("affectedUserId")))) continue;
            Map<String, Object> c = find("customers", at(o, "customer.id"));
            List<Object> hay = new ArrayList<>(List.of(s(o.get("number"))));
            if (c != null) hay.addAll(List.of(s(c.get("lastName")), s(c.get("firstName"))));
            for (String role : List.of("tradeInVehicle", "soldVehicle")) {
                Map<String, Object> v = find("vehicles", at(o, role + ".id"));
                if (v != null) hay.addAll(List.of(s(v.get("plateNumber")), s(at(v, "model.make")), s(at(v, "model.submodel"))));
            }
            if (text(q.q("criteria.text"), hay.toArray())) out.add(o);
        }
        return out;
    }

    private static Object search(Req q) {
        List<Map<String, Object>> hits = offers(q, null);
        sort(hits, q.q("pageRequest.sort"));
        Map<String, Object> filterable = m();
        if (q.qs("filterables").contains("affectedUsers")) {
            List<String> keys = new ArrayList<>();
            for (Map<String, Object> o : offers(q, "criteria.affectedUserIds")) keys.add(s(o.get("affectedUserId")));
            filterable.put("affectedUsers", buckets(keys));
        }
        if (q.qs("filterables").contains("schemaSites")) {
            List<String> keys = new ArrayList<>();
            for (Map<String, Object> o : offers(q, "criteria.sites")) keys.add(siteNumber(at(o, "site.id")));
            filterable.put("schemaSites", buckets(keys));
        }
        return page(hits, q, filterable, null, Offers::view);
    }

    private static Object lastOffer(Req q) {
        Vehicles.vehicle(q.p[0]);
        boolean tradeIn = q.qs("criteria.vehicleTypes").isEmpty() || q.qs("criteria.vehicleTypes").contains("TRADE_IN");
        Map<String, Object> last = null;
        for (Map<String, Object> o : list("offers")) {
            if (s(at(o, (tradeIn ? "tradeInVehicle" : "soldVehicle") + ".id")).equals(q.p[0])
                    && (last == null || l(o.get("creationDate")) >= l(last.get("creationDate")))) last = o;
        }
        return last == null ? null : view(last);
    }

    /** A chat message on an offer, kept as a comment of its validation history. */
    private static Object comment(Req q) {
        Map<String, Object> b = q.b();
        Map<String, Object> o = get("offers", b.get("offerId"));
        if (!s(b.get("userId")).equals(s(q.user.get("id")))) throw new Fail(403, "a message is sent in one's own name");
        if (s(b.get("message")).isBlank()) throw new Fail(400, "an empty message");
        Map<String, Object> history = mp(o.computeIfAbsent("validationHistory", x -> m()));
        listIn(history, "comments").add(m("userId", q.user.get("id"), "message", b.get("message"), "timestamp", System.currentTimeMillis()));
        return null;
    }

    /**
     * The realtime database's node of an offer's chat (keyed by position, oldest first), read by a
     * user signed in with the notification token the credential gave, who may see the offer's site.
     */
    private static Object chat(Req q) {
        Map<String, Object> user = realtimeUser(q);
        Map<String, Object> o = get("offers", q.p[0]);
        if (!mp(user.get("_rights")).containsKey(s(at(o, "site.id")))) throw new Fail(403, "the chat of an offer of another site");
        Map<String, Object> node = m();
        for (Object c : listIn(mp(o.computeIfAbsent("validationHistory", x -> m())), "comments")) {
            Map<String, Object> comment = copy(mp(c));
            comment.put("userName", get("users", comment.get("userId")).get("label"));
            node.put("c" + node.size(), comment);
        }
        return node;
    }

    /** The user signed in to the realtime database with the notification token the credential gave. */
    static Map<String, Object> realtimeUser(Req q) {
        String auth = s(q.headers.getFirst("Authorization"));
        for (Map<String, Object> u : list("users")) if (u.get("notificationToken") != null && auth.equals("Bearer " + u.get("notificationToken"))) return u;
        throw new Fail(401, "not signed in to the realtime database");
    }

    // ---- customers

    static Map<String, Object> customerView(Map<String, Object> c) {
        Map<String, Object> out = copy(c);
        if (c.get("site") != null) out.put("site", copy(Catalogue.site(s(at(c, "site.id")))));
        return out;
    }

    /** Creates the customer, or updates it when the body carries its id. */
    private static Object saveCustomer(Req q) {
        Map<String, Object> b = q.b();
        String siteId = q.q("siteId") != null ? q.q("siteId") : s(at(b, "site.id"));
        Catalogue.site(siteId);
        if (!CUSTOMER_TYPES.contains(s(b.get("type")))) throw new Fail(400, "unknown customer type " + b.get("type"));
        Map<String, Object> c;
        if (b.get("id") != null) {
            c = get("customers", b.get("id"));
        } else {
            c = m("id", newId());
            list("customers").add(c);
        }
        for (String k : CUSTOMER_FIELDS) if (b.containsKey(k)) c.put(k, b.get(k));
        c.put("site", m("id", siteId));
        if (b.get("contact") != null) {
            Map<String, Object> in = mp(b.get("contact"));
            Map<String, Object> contact = m("id", in.get("id") == null ? newNumber() : l(in.get("id")));
            for (String k : List.of("title", "firstName", "lastName", "cellphone", "email", "phone")) contact.put(k, in.get(k));
            contact.put("label", (s(in.get("firstName")) + " " + s(in.get("lastName"))).trim());
            c.put("contact", contact);
        }
        return customerView(c);
    }

    private static List<Map<String, Object>> customers(Req q, boolean bySite) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list("customers")) {
            if (!mp(q.user.get("_rights")).containsKey(s(at(c, "site.id")))) continue;
            if (bySite && !q.qs("criteria.sites").isEmpty() && !siteIn(q.qs("criteria.sites"), at(c, "site.id"))) continue;
            if (!q.qs("criteria.types").isEmpty() && !q.qs("criteria.types").contains(s(c.get("type")))) continue;
            Map<String, Object> ct = mp(c.get("contact"));
            if (text(q.q("criteria.text"), c.get("lastName"), c.get("firstName"), c.get("email"), c.get("phone"), c.get("cellphone"),
                    c.get("city"), c.get("zipCode"), c.get("companyRegistrationNumber"), ct.get("lastName"), ct.get("firstName"))) out.add(c);
        }
        return out;
    }

    private static Object searchCustomers(Req q) {
        List<Map<String, Object>> hits = customers(q, true);
        sort(hits, q.q("pageRequest.sort"));
        List<String> sites = new ArrayList<>();
        for (Map<String, Object> c : customers(q, false)) sites.add(siteNumber(at(c, "site.id")));
        return page(hits, q, m("schemaSites", buckets(sites)), null, Offers::customerView);
    }
}
