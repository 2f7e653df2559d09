// Stand-in for the backend's database: the records of the backend stand-in, held in memory as
// JSON-shaped maps and lists loaded from seed.json, plus the JSON, lookup, sorting, bucket and
// paging helpers the endpoints share. Keys starting with "_" are internal and never sent.
package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Req;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
final class Store {
    static final long DAY = 86_400_000L;
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final Pattern RELATIVE_DATE = Pattern.compile("@([+-]?\\d+)d");
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
    static Map<String, Object> db;
    /** Uploaded photo files by photo id. */
    static Map<String, byte[]> files = new HashMap<>();
    private static long seq;

    static void load() {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
        db = (Map<String, Object>) normalize(read(text), true);
        for (Map<String, Object> v : list("vehicles")) {
            Map<String, Object> model = mp(v.get("model"));
            if (model.size() == 1 && model.get("periodId") != null) v.put("model", Catalogue.model(model.get("periodId"), "FR", "fr"));
        }
        files = new HashMap<>();
        seq = 5000;
        Accounts.forget();
    }

    static Object parse(String text) {
        return normalize(read(text), false);
    }

    private static Object read(String text) {
        try {
            return JSON.fromJson(text);
        } catch (IOException | RuntimeException e) {
            throw new Fail(400, "malformed JSON: " + e.getMessage());
        }
    }

    static String json(Object value) {
        return JSON.toJson(value);
    }

    /** Whole numbers become longs; in the seed, "2019-05-01" and "@-40d" (now minus 40 days) become ms. */
    private static Object normalize(Object o, boolean seed) {
        if (o instanceof Double) {
            double d = (Double) o;
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : o;
        }
        if (seed && o instanceof String && DATE.matcher((String) o).matches()) {
            return java.time.LocalDate.parse((String) o).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        }
        if (seed && o instanceof String) {
            Matcher m = RELATIVE_DATE.matcher((String) o);
            return m.matches() ? (Object) (System.currentTimeMillis() + Long.parseLong(m.group(1)) * DAY) : o;
        }
        if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> normalize(v, seed));
        if (o instanceof List) ((List<Object>) o).replaceAll(v -> normalize(v, seed));
        return o;
    }

    static List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static Map<String, Object> find(String name, Object id) {
        for (Map<String, Object> m : list(name)) if (s(m.get("id")).equals(s(id))) return m;
        return null;
    }

    static Map<String, Object> get(String name, Object id) {
        Map<String, Object> m = find(name, id);
        if (m == null) throw new Fail(404, "no " + name + " with id " + id);
        return m;
    }

    static String newId() {
        return String.valueOf(++seq);
    }

    static int newNumber() {
        return (int) ++seq;
    }

    // ---- value helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(Object o) {
        return o == null ? "" : o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
    }

    static double d(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null || s(o).isEmpty() ? 0 : Double.parseDouble(s(o));
        } catch (NumberFormatException e) {
            throw new Fail(400, "not a number: " + o);
        }
    }

    static Long l(Object o) {
        return o == null || s(o).isEmpty() ? null : (long) d(o);
    }

    static boolean yes(Object o) {
        return Boolean.TRUE.equals(o) || "true".equals(o);
    }

    static Map<String, Object> mp(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    static List<Object> ls(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    /** The list under key in m, created when absent. */
    static List<Object> listIn(Map<String, Object> m, String key) {
        if (!(m.get(key) instanceof List)) m.put(key, new ArrayList<>());
        return (List<Object>) m.get(key);
    }

    /** Follows a dotted path ("model.make") through nested maps. */
    static Object at(Map<String, Object> m, String path) {
        Object o = m;
        for (String part : path.split("\\.")) o = o instanceof Map ? ((Map<String, Object>) o).get(part) : null;
        return o;
    }

    static <T> T copy(T o) {
        if (o instanceof Map) {
            Map<String, Object> c = new LinkedHashMap<>();
            ((Map<String, Object>) o).forEach((k, v) -> {
                if (!k.startsWith("_")) c.put(k, copy(v));
            });
            return (T) c;
        }
        if (o instanceof List) {
            List<Object> c = new ArrayList<>();
            for (Object v : (List<Object>) o) c.add(copy(v));
            return (T) c;
        }
        return o;
    }

    /** Case-insensitive search of words over the given values: every word must appear in one. */
    static boolean text(String words, Object... values) {
        if (words == null || words.isBlank()) return true;
        StringBuilder hay = new StringBuilder();
        for (Object v : values) hay.append(' ').append(s(v).toLowerCase());
        String flat = hay.toString().replace("-", "");
        for (String w : words.toLowerCase().trim().split("\\s+")) {
            if (!hay.toString().contains(w) && !flat.contains(w.replace("-", ""))) return false;
        }
        return true;
    }

    /** Site criteria name a site by its id ("EVV_1") or by the number after its underscore. */
    static boolean siteIn(List<String> wanted, Object siteId) {
        String id = s(siteId);
        for (String w : wanted) if (id.equals(w) || id.endsWith("_" + w)) return true;
        return false;
    }

    static String siteNumber(Object siteId) {
        String id = s(siteId);
        return id.substring(id.lastIndexOf('_') + 1);
    }

    /** Sorts by "+field,-field" on dotted paths; missing values go last. */
    static void sort(List<Map<String, Object>> rows, String spec) {
        if (spec == null || spec.isBlank()) return;
        Comparator<Map<String, Object>> order = null;
        for (String part : spec.split(",")) {
            String key = part.trim();
            boolean desc = key.startsWith("-");
            String path = key.replaceFirst("^[-+ ]", "");
            Comparator<Map<String, Object>> c = (a, b) -> compare(at(a, path), at(b, path), desc);
            order = order == null ? c : order.thenComparing(c);
        }
        rows.sort(order);
    }

    private static int compare(Object a, Object b, boolean desc) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        int c = a instanceof Number && b instanceof Number ? Double.compare(d(a), d(b))
                : s(a).compareToIgnoreCase(s(b));
        return desc ? -c : c;
    }

    /** {id, count} buckets of the given keys, sorted by id. */
    static List<Map<String, Object>> buckets(Collection<String> keys) {
        Map<String, Long> counts = new TreeMap<>();
        for (String k : keys) if (k != null && !k.isEmpty()) counts.merge(k, 1L, Long::sum);
        List<Map<String, Object>> out = new ArrayList<>();
        counts.forEach((k, n) -> out.add(m("id", k, "count", n)));
        return out;
    }

    /** The page envelope: content of the requested page, pageable.total, meta buckets and ranges. */
    static Map<String, Object> page(List<Map<String, Object>> rows, Req q, Map<String, Object> filterable,
                                    Map<String, Object> range, java.util.function.Function<Map<String, Object>, Map<String, Object>> view) {
        int number = q == null || q.q("pageRequest.pageNumber") == null ? 0 : (int) d(q.q("pageRequest.pageNumber"));
        int size = q == null || q.q("pageRequest.pageSize") == null ? Math.max(rows.size(), 1) : (int) d(q.q("pageRequest.pageSize"));
        if (number < 0 || size <= 0) throw new Fail(400, "bad page request");
        List<Map<String, Object>> content = new ArrayList<>();
        for (int i = number * size; i < Math.min(rows.size(), (number + 1) * size); i++) content.add(view.apply(rows.get(i)));
        return m("content", content,
                "pageable", m("total", rows.size(), "pageNumber", number, "pageSize", size, "sort", q == null ? null : q.q("pageRequest.sort")),
                "meta", m("filterable", filterable == null ? m() : filterable, "range", range == null ? m() : range),
                "errors", new ArrayList<>());
    }

    static Map<String, Object> page(List<Map<String, Object>> rows) {
        return page(rows, null, null, null, Store::copy);
    }

    /** Items of a referential list that apply to the site: those without siteIds or naming it. */
    static List<Map<String, Object>> forSite(String list, String siteId) {
        Catalogue.site(siteId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : list(list)) {
            if (item.get("_siteIds") == null || ls(item.get("_siteIds")).contains(siteId)) out.add(item);
        }
        return out;
    }
}
