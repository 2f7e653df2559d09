// Stand-in for the rest of the backend: notifications (list, read, delete, count; raised by offer
// events), the reporting figures worked out from the vehicles and offers, the plate OCR (the
// photo handed to Debian's tesseract-ocr, the plate picked out of the text it reads), the
// app-update JSON, the mail outbox, and the media the app downloads (photos, shared PDF sheets).
package backend;

import static backend.Store.*;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Reply;
import backend.BackendStandIn.Req;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binds each notification, reporting, OCR, update and media route to a handler that reads or
 * changes the shared Store lists and returns a map, or a Reply for raw bytes. Notifications are
 * added by notify, which Offers.update calls, and only their owner may read, mark or delete them.
 * The reporting figures start from scope, which keeps vehicles on sites where the caller holds
 * MOBILE.REPORTING, narrowed by the sites and channels query. OCR writes the photo to a temporary
 * file and runs tesseract with --psm 6, then 11, returning the first plate pickPlate finds. The
 * vehicle sheet is a one-page PDF whose xref offsets are ISO-8859-1 byte counts.
 */
final class Extras {
    private static final Pattern SIV = Pattern.compile("\\b([A-Z]{2})[ -]?(\\d{3})[ -]?([A-Z]{2})\\b");
    private static final Pattern FNI = Pattern.compile("\\b(\\d{1,4})[ -]?([A-Z]{1,3})[ -]?(\\d{2}|2A|2B|97\\d)\\b");
    private static final Pattern DEPARTMENT = Pattern.compile("\\b(\\d{2,3}|2A|2B)\\b");
    private static final String[] AGES = {"-30", "30-60", "60-90", "90-120", "120-180", "180+"};
    private static final int[] AGE_LIMITS = {30, 60, 90, 120, 180, Integer.MAX_VALUE};

    static void register() {
        BackendStandIn.on("GET", "api/notification/{}", Extras::notifications);
        BackendStandIn.on("PUT", "api/notification/{}/{}/{}", Extras::markNotification);
        BackendStandIn.on("DELETE", "api/notification/{}/{}/{}", Extras::deleteNotification);
        BackendStandIn.on("GET", "realtime/notification/{}", Extras::notificationNode);
        BackendStandIn.on("GET", "api/reporting/stockcompo", Extras::stockComposition);
        BackendStandIn.on("GET", "api/reporting/channeldistribution", Extras::channelDistribution);
        BackendStandIn.on("GET", "api/reporting/agedistribution", Extras::ageDistribution);
        BackendStandIn.on("GET", "api/reporting/averagevehicleprice", Extras::averagePrices);
        BackendStandIn.on("GET", "api/reporting/inputforecast", Extras::inputForecast);
        BackendStandIn.on("GET", "api/reporting/soldvehiclesPerformance", Extras::soldPerformance);
        BackendStandIn.on("GET", "api/reporting/sellersPerf", Extras::sellersPerformance);
        BackendStandIn.on("POST", "api/ocr", Extras::ocr);
        BackendStandIn.on("GET", "appupdater/mobile", Extras::appUpdate);
        BackendStandIn.on("GET", "media/photo/{}", Extras::photoFile);
        BackendStandIn.on("GET", "media/share/{}/{}", Extras::sharedSheet);
    }

    /** The latest version is the running one, 2.23.0.196, so the app asks for no update. */
    private static Object appUpdate(Req q) {
        Map<String, Object> update = copy(mp(db.get("appUpdate")));
        update.put("url", BackendStandIn.base + "appupdater/pvo2mobility-" + update.get("latestVersion") + ".apk");
        return update;
    }

    static Object mail(String kind, Object id, Req q) {
        if (q.b().get("recipient") == null || q.b().get("mail") == null) throw new Fail(400, "a mail needs a recipient and a content");
        list("mails").add(m("kind", kind, "objectId", id, "sender", q.user.get("login"), "date", System.currentTimeMillis(), "request", copy(q.b())));
        return null;
    }

    // ---- notifications

    static void notify(Object accountId, String type, String event, Map<String, Object> offer, List<Object> vehicleIds) {
        list("notifications").add(m("id", newId(), "accountId", l(accountId), "date", System.currentTimeMillis(), "type", type,
                "event", event, "seen", false, "offerId", offer == null ? null : offer.get("id"), "idESs", vehicleIds,
                "siteId", offer == null ? null : at(offer, "site.id")));
    }

    private static Map<String, Object> notificationVehicle(Object id) {
        Map<String, Object> v = find("vehicles", id);
        return v == null ? null : m("idObject", v.get("id"), "make", at(v, "model.make"), "model", at(v, "model.submodel"),
                "plateNumber", v.get("plateNumber"), "entryNumber", v.get("entryNumber"));
    }

    private static Map<String, Object> notificationView(Map<String, Object> n) {
        Map<String, Object> out = m("id", n.get("id"), "date", n.get("date"), "event", n.get("event"), "seen", n.get("seen"),
                "type", n.get("type"), "isLate", n.get("isLate"), "idESs", copy(n.get("idESs")));
        if (n.get("siteId") != null) out.put("site", Catalogue.site(s(n.get("siteId"))).get("label"));
        List<Object> vehicles = new ArrayList<>();
        for (Object id : ls(n.get("idESs"))) if (notificationVehicle(id) != null) vehicles.add(notificationVehicle(id));
        out.put("vehicles", vehicles);
        Map<String, Object> o = n.get("offerId") == null ? null : find("offers", n.get("offerId"));
        if (o != null) {
            Map<String, Object> seller = find("users", o.get("affectedUserId"));
            out.put("offer", m("idObject", o.get("id"), "number", s(o.get("number")), "user", seller == null ? null : seller.get("label"),
                    "validationStatus", o.get("validationStatus"), "cancellationCause", o.get("cancellationCause"),
                    "tradeInVehicle", notificationVehicle(at(o, "tradeInVehicle.id")), "vehicleSold", notificationVehicle(at(o, "soldVehicle.id"))));
        }
        return out;
    }

    private static void own(Req q) {
        if (!q.p[0].equals(s(q.user.get("id")))) throw new Fail(403, "the notifications of another account");
    }

    private static Object notifications(Req q) {
        own(q);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> n : list("notifications")) if (s(n.get("accountId")).equals(q.p[0])) mine.add(n);
        sort(mine, "-date");
        List<Object> content = new ArrayList<>();
        for (Map<String, Object> n : mine) content.add(notificationView(n));
        return m("content", content, "pageable", m("total", content.size(), "pageNumber", 0, "pageSize", content.size()));
    }

    private static Map<String, Object> notification(Req q) {
        own(q);
        for (Map<String, Object> n : list("notifications")) {
            if (s(n.get("accountId")).equals(q.p[0]) && s(n.get("type")).equals(q.p[1]) && s(n.get("id")).equals(q.p[2])) return n;
        }
        throw new Fail(404, "no " + q.p[1] + " notification " + q.p[2]);
    }

    private static Object markNotification(Req q) {
        notification(q).put("seen", yes(q.b().get("seen")));
        return null;
    }

    private static Object deleteNotification(Req q) {
        list("notifications").remove(notification(q));
        return null;
    }

    /** The realtime database's node of a user's notifications, by id: what each is about, read or not. */
    private static Object notificationNode(Req q) {
        if (!q.p[0].equals(s(Offers.realtimeUser(q).get("id")))) throw new Fail(403, "the notifications of another account");
        Map<String, Object> node = m();
        for (Map<String, Object> n : list("notifications")) {
            if (!s(n.get("accountId")).equals(q.p[0])) continue;
            Object about = n.get("offerId") != null ? n.get("offerId") : ls(n.get("idESs")).isEmpty() ? null : ls(n.get("idESs")).get(0);
            node.put(s(n.get("id")), m("idObject", about, "event", n.get("event"), "seen", n.get("seen"), "date", n.get("date"), "type", n.get("type")));
        }
        return node;
    }

    // ---- reporting

    /** Vehicles of the requested sites (those the caller reports on) and channels. */
    private static List<Map<String, Object>> scope(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : list("vehicles")) {
            String site = s(at(v, "site.id"));
            if (!Accounts.hasRight(q.user, site, "MOBILE.REPORTING")) continue;
            if (!q.qs("sites").isEmpty() && !siteIn(q.qs("sites"), site)) continue;
            if (!q.qs("channels").isEmpty() && Collections.disjoint(q.qs("channels"), Vehicles.channels(v))) continue;
            out.add(v);
        }
        return out;
    }

    private static List<Map<String, Object>> withStatus(List<Map<String, Object>> vehicles, String status) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : vehicles) if (status.equals(v.get("status"))) out.add(v);
        return out;
    }

    private static boolean between(Object date, long from, long to) {
        return date != null && l(date) >= from && l(date) < to;
    }

    /** Start and end of the current month or year, then of the previous one, in ms. */
    private static long[] periods(String scope) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        boolean year = "year".equals(scope);
        LocalDate start = year ? today.withDayOfYear(1) : today.withDayOfMonth(1);
        LocalDate previous = year ? start.minusYears(1) : start.minusMonths(1);
        LocalDate next = year ? start.plusYears(1) : start.plusMonths(1);
        return new long[]{ms(start), ms(next), ms(previous), ms(start)};
    }

    private static long ms(LocalDate date) {
        return date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private static Object stockComposition(Req q) {
        List<Map<String, Object>> vehicles = scope(q);
        long now = System.currentTimeMillis();
        int soon = 0;
        for (Map<String, Object> v : withStatus(vehicles, "PR")) if (between(v.get("entryDate"), 0, now + 30 * DAY)) soon++;
        return m("countSt", withStatus(vehicles, "ST").size(), "countPr30d", soon);
    }

    private static Object channelDistribution(Req q) {
        Map<String, Object> counts = new LinkedHashMap<>();
        for (String k : List.of("privatePersonChannel", "merchantChannel", "merchantChannel_privatePersonChannel",
                "biddingChannel_privatePersonChannel", "biddingChannel_merchantChannel_privatePersonChannel", "biddingChannel",
                "destructionChannel", "withoutChannel", "biddingChannel_merchantChannel")) counts.put(k, 0L);
        for (Map<String, Object> v : withStatus(scope(q), "ST")) counts.computeIfPresent(String.join("_", Vehicles.channels(v)), (k, n) -> l(n) + 1);
        return counts;
    }

    private static Object ageDistribution(Req q) {
        Map<String, Object> bySite = new LinkedHashMap<>();
        long now = System.currentTimeMillis(), days = 0;
        int count = 0;
        for (Map<String, Object> v : withStatus(scope(q), "ST")) {
            if (v.get("entryDate") == null) continue;
            long age = Math.max(0, (now - l(v.get("entryDate"))) / DAY);
            Map<String, Object> site = mp(bySite.computeIfAbsent(s(at(v, "site.id")), k -> {
                Map<String, Object> distribution = new LinkedHashMap<>();
                for (String a : AGES) distribution.put(a, 0L);
                return m("distribution", distribution, "count", 0L, "_days", 0L);
            }));
            int bucket = 0;
            while (age >= AGE_LIMITS[bucket]) bucket++;
            mp(site.get("distribution")).merge(AGES[bucket], 1L, (a, b) -> l(a) + l(b));
            site.put("count", l(site.get("count")) + 1);
            site.put("_days", l(site.get("_days")) + age);
            site.put("avgAge", l(site.get("_days")) / l(site.get("count")));
            count++;
            days += age;
        }
        return m("siteDistribution", copy(bySite), "count", count, "avgAge", count == 0 ? 0 : days / count);
    }

    private static Map<String, Object> average(List<Map<String, Object>> vehicles, String price) {
        double sum = 0;
        for (Map<String, Object> v : vehicles) sum += d(at(v, price + ".value"));
        return m("priceVehicleAverage", vehicles.isEmpty() ? 0.0 : Math.round(sum / vehicles.size() * 100) / 100.0, "nbVehicle", vehicles.size());
    }

    private static Object averagePrices(Req q) {
        long[] p = periods(q.q("timescope"));
        List<Map<String, Object>> sold = new ArrayList<>(), bought = new ArrayList<>(), advertised = new ArrayList<>();
        for (Map<String, Object> v : scope(q)) {
            if (between(v.get("sellingDate"), p[0], p[1]) && v.get("sellingPrice") != null) sold.add(v);
            if (between(v.get("buyingDate"), p[0], p[1]) && v.get("buyingPrice") != null) bought.add(v);
            if ("ST".equals(v.get("status")) && v.get("sellingPrice") != null) advertised.add(v);
        }
        return m("sellingPrice", average(sold, "sellingPrice"), "buyingPrice", average(bought, "buyingPrice"),
                "announcePrice", average(advertised, "sellingPrice"));
    }

    /** Vehicles due in the coming month or year, by where they come from. */
    private static Object inputForecast(Req q) {
        long now = System.currentTimeMillis(), until = now + ("year".equals(q.q("timescope")) ? 365 : 30) * DAY;
        Map<String, Object> counts = m("directPurchase", 0L, "privatePerson", 0L, "buyback", 0L, "make", 0L, "other", 0L, "withoutOrigin", 0L);
        for (Map<String, Object> v : withStatus(scope(q), "PR")) {
            if (!between(v.get("entryDate"), now - DAY, until)) continue;
            String origin = s(v.get("origin"));
            String key = origin.isEmpty() ? "withoutOrigin" : origin.equals("BUY_BACK") ? "buyback" : origin.equals("MAKER") ? "make"
                    : origin.endsWith("_TRADEIN") ? "privatePerson" : origin.endsWith("_PURCHASE") ? "directPurchase" : "other";
            counts.put(key, l(counts.get(key)) + 1);
        }
        return counts;
    }

    private static Object soldPerformance(Req q) {
        long[] p = periods(q.q("timescope"));
        long current = 0, previous = 0;
        for (Map<String, Object> v : scope(q)) {
            if (between(v.get("sellingDate"), p[0], p[1])) current++;
            if (between(v.get("sellingDate"), p[2], p[3])) previous++;
        }
        String format = "year".equals(q.q("timescope")) ? "%tY" : "%tm"; // the month's number names its label (month_label_12)
        return m("currentPerf", m("libelle", String.format(format, p[0]), "count", current),
                "previousPerf", m("libelle", String.format(format, p[2]), "count", previous),
                "globalPerf", previous == 0 ? null : Math.round((current - previous) * 100.0 / previous));
    }

    private static Object sellersPerformance(Req q) {
        long[] p = periods("month");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : list("users")) {
            boolean sells = false;
            for (String site : mp(u.get("_rights")).keySet()) {
                sells |= (q.qs("sites").isEmpty() || siteIn(q.qs("sites"), site)) && Accounts.hasRight(u, site, "TRADEIN.ACTION.ADD");
            }
            if (!sells) continue;
            long ongoing = 0, orders = 0, sold = 0, offers = 0;
            double margins = 0;
            for (Map<String, Object> o : list("offers")) {
                if (!s(o.get("affectedUserId")).equals(s(u.get("id")))) continue;
                if (!q.qs("sites").isEmpty() && !siteIn(q.qs("sites"), at(o, "site.id"))) continue;
                ongoing += "ONGOING".equals(o.get("status")) ? 1 : 0;
                orders += "ACCEPTED".equals(o.get("status")) ? 1 : 0;
                margins += d(at(o, "professionalCharges.margin"));
                offers++;
            }
            for (Map<String, Object> v : list("vehicles")) {
                if (s(v.get("userSellerId")).equals(s(u.get("id"))) && between(v.get("sellingDate"), p[0], p[1])) sold++;
            }
            rows.add(m("sellerAccount", m("id", u.get("id"), "label", u.get("label"), "avatar", u.get("photo"), "role", u.get("role")),
                    "ongoingOffersCount", ongoing, "purchaseOrdersCount", orders, "soldVehiclesCount", sold,
                    "marginsAverage", offers == 0 ? 0.0 : Math.round(margins / offers * 100) / 100.0));
        }
        return page(rows);
    }

    // ---- plate OCR

    private static Object ocr(Req q) throws Exception {
        Object photo = q.b().get("photo");
        byte[] data;
        if (photo instanceof List) {
            List<Object> values = ls(photo);
            data = new byte[values.size()];
            for (int i = 0; i < data.length; i++) data[i] = (byte) l(values.get(i)).longValue();
            // the app sends the picture's base64 text as a byte array
            if (new String(data, StandardCharsets.ISO_8859_1).matches("[A-Za-z0-9+/=\\s]+")) data = Base64.getMimeDecoder().decode(data);
        } else {
            try {
                data = Base64.getMimeDecoder().decode(s(photo));
            } catch (IllegalArgumentException e) {
                throw new Fail(400, "the photo is neither bytes nor base64");
            }
        }
        if (data.length == 0) throw new Fail(400, "no photo");
        Path image = Files.createTempFile("plate", ".img");
        try {
            Files.write(image, data);
            for (String mode : new String[]{"6", "11"}) {
                Map<String, Object> plate = pickPlate(tesseract(image, mode));
                if (plate != null) return plate;
            }
        } finally {
            Files.deleteIfExists(image);
        }
        // no plate read on the photo: an answer without a plate
        return m();
    }

    private static String tesseract(Path image, String mode) throws Exception {
        Process p;
        try {
            ProcessBuilder pb = new ProcessBuilder("tesseract", image.toString(), "stdout", "--psm", mode).redirectError(ProcessBuilder.Redirect.DISCARD);
            pb.environment().put("OMP_THREAD_LIMIT", "1"); // one thread: many make a single page tens of times slower
            p = pb.start();
        } catch (java.io.IOException e) {
            throw new Fail(503, "unavailable", "tesseract-ocr is not installed: " + e.getMessage());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        p.getInputStream().transferTo(out);
        if (!p.waitFor(60, TimeUnit.SECONDS)) p.destroyForcibly();
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The first French plate in the text, and its department: the band number, or the old plate's end. */
    static Map<String, Object> pickPlate(String text) {
        String upper = text.toUpperCase().replaceAll("[^A-Z0-9\\n -]", " ");
        Matcher m = SIV.matcher(upper);
        while (m.find()) {
            String plate = Catalogue.plate(m.group());
            if (plate == null) continue;
            Matcher dep = DEPARTMENT.matcher(upper.substring(0, m.start()) + " " + upper.substring(m.end()));
            return m("plate", plate, "region", dep.find() ? dep.group(1) : null);
        }
        m = FNI.matcher(upper);
        while (m.find()) {
            String plate = Catalogue.plate(m.group());
            if (plate != null) return m("plate", plate, "region", m.group(3));
        }
        return null;
    }

    // ---- media

    private static Object photoFile(Req q) {
        byte[] data = files.get(q.p[0]);
        if (data == null) throw new Fail(404, "no photo file " + q.p[0]);
        Reply r = new Reply(200, data);
        r.type = data.length > 3 && data[1] == 'P' && data[2] == 'N' ? "image/png" : "image/jpeg";
        return r;
    }

    /** The shared sheet of a vehicle as a one-page PDF. */
    private static Object sharedSheet(Req q) {
        Map<String, Object> v = Vehicles.vehicle(q.p[0]);
        List<String> lines = new ArrayList<>(List.of(q.p[1].replace(".pdf", ""), "",
                s(at(v, "model.make")) + " " + s(at(v, "model.submodel")), s(at(v, "model.version")),
                "Plate: " + s(v.get("plateNumber")), "VIN: " + s(v.get("vin")), "Mileage: " + s(v.get("mileage")) + " km",
                "Price: " + s(at(v, "sellingPrice.value")), "Site: " + s(Catalogue.site(s(at(v, "site.id"))).get("label"))));
        for (Object p : ls(v.get("photos"))) lines.add("Photo: " + BackendStandIn.base + "media/photo/" + mp(p).get("id"));
        Reply r = new Reply(200, pdf(lines));
        r.type = "application/pdf";
        return r;
    }

    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String line : lines) text.append('(').append(line.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
