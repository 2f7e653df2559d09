// Stand-in for the backend's reference data: the vehicle catalogue (kinds, makes, sub-models,
// versions with their filters, periods, equipment, paints, colours), identification by French
// plate and by BMW or Mercedes VIN, the site referentials (price configuration, provenances,
// titles, warranties, accessories, bidding houses, repair-cost referential, photo paths) and the
// common lists (countries, cities, labels, values, damage photo views).
package backend;

import static backend.Store.*;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Req;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Catalogue {
    private static final Pattern SIV = Pattern.compile("([A-HJ-NP-TV-Z]{2})(\\d{3})([A-HJ-NP-TV-Z]{2})");
    private static final Pattern FNI = Pattern.compile("(\\d{1,4})([A-Z]{1,3})(\\d{2}|2A|2B|97\\d)");

    static void register() {
        BackendStandIn.on("GET", "api/dash/category", q -> page(inCountry(q) ? list("kinds") : new ArrayList<>()));
        BackendStandIn.on("GET", "api/dash/make", Catalogue::makes);
        BackendStandIn.on("GET", "api/dash/submodel", Catalogue::submodels);
        BackendStandIn.on("GET", "api/dash/submodel/{}/version/filters", Catalogue::versionFilters);
        BackendStandIn.on("GET", "api/dash/version/{}/period", Catalogue::periods);
        BackendStandIn.on("GET", "api/dash/equipment/color", q -> page(list("colors")));
        BackendStandIn.on("GET", "api/dash/period/{}/equipment", q -> page(rows(versionOfPeriod(q.p[0]).get("equipments"))));
        BackendStandIn.on("GET", "api/dash/period/{}/paint", q -> page(rows(versionOfPeriod(q.p[0]).get("paints"))));
        BackendStandIn.on("GET", "api/dash/identification/plateNumber", Catalogue::byPlate);
        BackendStandIn.on("GET", "api/maker/bmw/vin/{}", q -> byVin(q, "BMW"));
        BackendStandIn.on("GET", "api/maker/mercedes/vin/{}", q -> byVin(q, "MERCEDES"));
        BackendStandIn.on("GET", "api/site/{}/costPriceConfig", Catalogue::priceConfig);
        BackendStandIn.on("GET", "api/site/{}/provenance", q -> page(forSite("provenances", q.p[0])));
        BackendStandIn.on("GET", "api/site/{}/title", q -> page(withSiteNumber(forSite("titles", q.p[0]), q.p[0])));
        BackendStandIn.on("GET", "api/site/{}/warranty", q -> page(forSite("warranties", q.p[0])));
        BackendStandIn.on("GET", "api/site/{}/accessory", q -> page(forSite("accessories", q.p[0])));
        BackendStandIn.on("GET", "api/site/{}/ovv", q -> page(forSite("ovvs", q.p[0])));
        BackendStandIn.on("GET", "api/site/{}/reclamationCostReferential", Catalogue::costReferential);
        BackendStandIn.on("GET", "api/photoPath/{}", q -> page(forSite("photoPaths", q.p[0])));
        BackendStandIn.on("GET", "api/country", Catalogue::countries);
        BackendStandIn.on("GET", "api/argusValue", q -> page(list("argusValues")));
        BackendStandIn.on("GET", "api/city", Catalogue::cities);
        BackendStandIn.on("GET", "api/label", Catalogue::labels);
        BackendStandIn.on("GET", "api/damagephotoview", q -> page(list("damagePhotoViews")));
    }

    static Map<String, Object> site(String id) {
        return get("sites", id);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Object o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object x : ls(o)) out.add((Map<String, Object>) x);
        return out;
    }

    private static boolean inCountry(Req q) {
        return q.q("criteria.country") == null || ls(db.get("dashCountries")).contains(q.q("criteria.country"));
    }

    /** On sale at the first registration date and in the purchasable year, when they are given. */
    private static boolean available(Map<String, Object> item, Req q) {
        long start = l(item.get("startDate")), end = l(item.get("endDate"));
        Long date = l(q.q("criteria.firstRegistrationDate"));
        if (date != null && (date < start || date > end)) return false;
        Long year = l(q.q("criteria.purchasableAtYear"));
        return year == null || (year >= year(start) && year <= year(end));
    }

    static int year(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC).getYear();
    }

    private static List<Map<String, Object>> submodelsFor(Req q, Object makeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!inCountry(q)) return out;
        for (Map<String, Object> sub : list("submodels")) {
            if ((makeId == null || s(sub.get("makeId")).equals(s(makeId)))
                    && s(sub.get("category")).equals(s(q.q("criteria.category"))) && available(sub, q)) out.add(sub);
        }
        return out;
    }

    private static Object makes(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> make : list("makes")) {
            if (!submodelsFor(q, make.get("id")).isEmpty()) out.add(m("id", s(make.get("id")), "label", make.get("label")));
        }
        return page(out);
    }

    private static Object submodels(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sub : submodelsFor(q, q.q("criteria.makeId"))) {
            out.add(m("id", sub.get("id"), "label", sub.get("label"), "startDate", sub.get("startDate"), "endDate", sub.get("endDate")));
        }
        return page(out);
    }

    private static List<Map<String, Object>> versionsOf(Object submodelId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : list("versions")) if (s(v.get("submodelId")).equals(s(submodelId))) out.add(v);
        return out;
    }

    private static List<Map<String, Object>> periodsAvailable(Map<String, Object> version, Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : rows(version.get("periods"))) if (q == null || available(p, q)) out.add(p);
        return out;
    }

    private static Object versionFilters(Req q) {
        get("submodels", q.p[0]);
        List<Map<String, Object>> out = new ArrayList<>();
        if (inCountry(q)) {
            for (Map<String, Object> v : versionsOf(q.p[0])) {
                List<Map<String, Object>> periods = periodsAvailable(v, q);
                if (!periods.isEmpty()) out.add(filters(v, periods.get(periods.size() - 1)));
            }
        }
        return page(out);
    }

    /** A version as the identification screens read it: energy, engine, gearbox, version, period... */
    private static Map<String, Object> filters(Map<String, Object> v, Map<String, Object> period) {
        Map<String, Object> sub = get("submodels", v.get("submodelId"));
        Map<String, Object> make = get("makes", sub.get("makeId"));
        return m("energy", copy(v.get("energy")), "engine", copy(v.get("engine")), "gearbox", copy(v.get("gearbox")),
                "equipments", copy(v.get("equipments")), "kind", kind(sub.get("category")),
                "make", m("id", s(make.get("id")), "label", make.get("label")),
                "period", copy(period),
                "submodel", m("id", sub.get("id"), "label", sub.get("label"), "startDate", sub.get("startDate"), "endDate", sub.get("endDate")),
                "version", m("id", v.get("id"), "label", v.get("label"), "code", v.get("code"), "numberOfDoors", v.get("numberOfDoors"),
                        "quoteRatio", v.get("quoteRatio"), "quotePosition", v.get("quotePosition")));
    }

    private static String kind(Object category) {
        for (Map<String, Object> k : list("kinds")) if (s(k.get("id")).equals(s(category))) return s(k.get("code"));
        return null;
    }

    private static Object periods(Req q) {
        Map<String, Object> v = get("versions", q.p[0]);
        return page(periodsAvailable(v, inCountry(q) ? q : null));
    }

    static Map<String, Object> versionOfPeriod(Object periodId) {
        for (Map<String, Object> v : list("versions")) {
            for (Map<String, Object> p : rows(v.get("periods"))) if (s(p.get("id")).equals(s(periodId))) return v;
        }
        throw new Fail(404, "no period " + periodId);
    }

    /** The model block of a vehicle built on a catalogue period. */
    static Map<String, Object> model(Object periodId, Object country, Object language) {
        Map<String, Object> v = versionOfPeriod(periodId);
        Map<String, Object> period = null;
        for (Map<String, Object> p : rows(v.get("periods"))) if (s(p.get("id")).equals(s(periodId))) period = p;
        Map<String, Object> sub = get("submodels", v.get("submodelId"));
        Map<String, Object> make = get("makes", sub.get("makeId"));
        Map<String, Object> gearbox = mp(v.get("gearbox"));
        Map<String, Object> model = m("kind", kind(sub.get("category")), "category", kind(sub.get("category")),
                "country", country, "language", language, "make", make.get("label"), "makeId", s(make.get("id")),
                "submodel", sub.get("label"), "submodelId", s(sub.get("id")), "version", v.get("label"), "versionId", s(v.get("id")),
                "periodId", s(periodId), "startDate", period.get("startDate"), "endDate", period.get("endDate"),
                "energy", mp(v.get("energy")).get("code"), "engine", m("maxPower", v.get("maxPower")),
                "fiscalHorsepower", mp(v.get("engine")).get("fiscalHorsepower"), "numberOfDoors", v.get("numberOfDoors"),
                "gearBoxType", m("auto", gearbox.get("auto"), "code", yes(gearbox.get("auto")) ? "A" : "M", "label", gearbox.get("label")),
                "originalPrice", v.get("originalPrice"));
        model.putAll(copy(mp(v.get("specs"))));
        return model;
    }

    /** "AB-123-CD" (SIV) or "1234 AB 75" (the former numbering) for a French plate; else null. */
    static String plate(String raw) {
        String compact = s(raw).toUpperCase().replaceAll("[^A-Z0-9]", "");
        Matcher m = SIV.matcher(compact);
        if (m.matches() && !m.group(2).equals("000")) return m.group(1) + "-" + m.group(2) + "-" + m.group(3);
        m = FNI.matcher(compact);
        return m.matches() ? m.group(1) + " " + m.group(2) + " " + m.group(3) : null;
    }

    private static Object byPlate(Req q) {
        String plate = plate(q.q("plateNumber"));
        if (plate == null) throw new Fail(400, "not a French plate number: " + q.q("plateNumber"));
        Map<String, Object> found = null;
        for (Map<String, Object> r : list("plates")) if (plate.equals(plate(s(r.get("plateNumber"))))) found = r;
        for (Map<String, Object> v : list("vehicles")) {
            if (found == null && plate.equals(plate(s(v.get("plateNumber")))) && at(v, "model.versionId") != null) {
                found = m("versionId", at(v, "model.versionId"), "vin", v.get("vin"), "cnit", v.get("cnit"), "color", v.get("color"),
                        "firstRegistrationDate", v.get("firstRegistrationDate"));
            }
        }
        if (found == null || !inCountry(q)) return m("filter", new ArrayList<>(), "plateNumber", plate);
        Map<String, Object> out = identified(get("versions", found.get("versionId")), l(found.get("firstRegistrationDate")));
        out.putAll(m("plateNumber", plate, "firstRegistrationDate", found.get("firstRegistrationDate"), "vin", found.get("vin"),
                "cnit", found.get("cnit"), "color", found.get("color"),
                "registrationCertificationDate", found.get("registrationCertificationDate")));
        return out;
    }

    /** The versions of the identified sub-model on sale at that date, the identified one suggested. */
    private static Map<String, Object> identified(Map<String, Object> version, Long date) {
        List<Object> filter = new ArrayList<>();
        for (Map<String, Object> v : versionsOf(version.get("submodelId"))) {
            for (Map<String, Object> p : rows(v.get("periods"))) {
                if (date == null || (date >= l(p.get("startDate")) && date <= l(p.get("endDate")))) {
                    filter.add(filters(v, p));
                    break;
                }
            }
        }
        List<Object> suggested = new ArrayList<>();
        suggested.add(version.get("id"));
        return m("filter", filter, "suggestedVersions", suggested);
    }

    private static Object byVin(Req q, String makeLabel) {
        String vin = q.p[0].toUpperCase();
        if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) throw new Fail(400, "not a VIN: " + q.p[0]);
        Map<String, Object> make = null;
        for (Map<String, Object> mk : list("makes")) if (makeLabel.equals(mk.get("label"))) make = mk;
        boolean ours = false;
        for (Object wmi : ls(make.get("wmi"))) ours |= vin.startsWith(s(wmi));
        if (!ours) throw new Fail(404, "not a " + makeLabel + " VIN: " + vin);
        Map<String, Object> found = null;
        for (Map<String, Object> r : list("vins")) if (vin.equals(r.get("vin"))) found = r;
        Map<String, Object> out;
        if (found != null) {
            out = identified(get("versions", found.get("versionId")), l(found.get("firstRegistrationDate")));
            out.putAll(m("firstRegistrationDate", found.get("firstRegistrationDate"), "equipmentsData", found.get("equipmentsData"),
                    "modelData", found.get("modelData"), "optionEquipmentsInformation", copy(found.get("optionEquipmentsInformation"))));
        } else {
            List<Object> filter = new ArrayList<>();
            for (Map<String, Object> sub : list("submodels")) {
                if (!s(sub.get("makeId")).equals(s(make.get("id")))) continue;
                for (Map<String, Object> v : versionsOf(sub.get("id"))) {
                    List<Map<String, Object>> periods = periodsAvailable(v, null);
                    filter.add(filters(v, periods.get(periods.size() - 1)));
                }
            }
            out = m("filter", filter);
        }
        out.put("vin", vin);
        out.put("mercedesService", "MERCEDES".equals(makeLabel));
        return out;
    }

    /** The site's cost price configuration with the VAT rates in force at vatDate. */
    private static Object priceConfig(Req q) {
        site(q.p[0]);
        long date = q.q("vatDate") == null ? System.currentTimeMillis() : l(q.q("vatDate"));
        Map<String, Object> config = null;
        for (Map<String, Object> c : forSite("priceConfigs", q.p[0])) if (config == null) config = c;
        if (config == null) throw new Fail(404, "no price configuration for site " + q.p[0]);
        Map<String, Object> out = copy(config);
        List<Object> rates = new ArrayList<>();
        for (Object o : ls(config.get("vatRates"))) {
            Map<String, Object> r = mp(o);
            Long from = l(r.get("_from")), to = l(r.get("_to"));
            if ((from == null || date >= from) && (to == null || date <= to)) {
                rates.add(copy(r));
                if (yes(r.get("main"))) out.put("vatRate", r.get("rate"));
            }
        }
        out.put("vatRates", rates);
        return out;
    }

    private static List<Map<String, Object>> withSiteNumber(List<Map<String, Object>> rows, String siteId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> c = copy(r);
            c.put("siteId", Long.parseLong(siteNumber(siteId)));
            out.add(c);
        }
        return out;
    }

    private static Object costReferential(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : withSiteNumber(forSite("costReferential", q.p[0]), q.p[0])) {
            if (r.get("category") == null || s(r.get("category")).equals(q.q("category"))) out.add(r);
        }
        return page(out);
    }

    private static Object countries(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list("countries")) {
            if (q.q("active") == null || s(c.get("active")).equals(q.q("active"))) out.add(c);
        }
        return page(out);
    }

    private static Object cities(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        String zip = s(q.q("criteria.zipCode")), country = q.q("criteria.countryCode");
        for (Map<String, Object> c : list("cities")) {
            if (s(c.get("zipCode")).startsWith(zip) && (country == null || country.equals(c.get("countryCode")))) out.add(c);
        }
        return page(out);
    }

    private static Object labels(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> label : list("labels")) {
            for (String siteId : q.qs("siteIds")) {
                if (ls(label.get("_siteIds")).contains(siteId)) {
                    out.add(label);
                    break;
                }
            }
        }
        return page(out);
    }
}
