// Stand-in for the app's company backend: the in-memory store that keeps what the app sends,
// seeded from /seed.json. Written from the app's requests and the way it reads the replies.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Tables of JSON records keyed by table name (the controller, or controller.part for sub-records). */
public class Store {
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, Integer> lastIds = new HashMap<>();
    /** Kept uploaded files by md5: {MD5, file_name, ext, type, path}; bytes in fileBytes. */
    final Map<String, JsonObject> files = new LinkedHashMap<>();
    final Map<String, byte[]> fileBytes = new HashMap<>();
    /** token -> {user_id, expires (ms)} */
    final Map<String, long[]> tokens = new HashMap<>();
    JsonObject meta = new JsonObject();

    /** Tables whose records carry their id under another key than "id" (bank branches: bank_outlets_id). */
    static String idKey(String table) {
        return table.equals("BizProject") ? "project_id" : table.equals("BizBank") ? "bank_outlets_id" : "id";
    }

    synchronized void reset() {
        tables.clear();
        lastIds.clear();
        files.clear();
        fileBytes.clear();
        tokens.clear();
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IllegalStateException("seed.json is not on the class path");
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        meta = seed.has("meta") ? seed.getAsJsonObject("meta") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> list = table(e.getKey());
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject o = r.getAsJsonObject().deepCopy();
                int id = i(o, idKey(e.getKey()));
                if (id == 0) id = i(o, "id");
                if (id == 0) id = nextId(e.getKey());
                lastIds.put(e.getKey(), Math.max(lastIds.getOrDefault(e.getKey(), 0), id));
                o.addProperty(idKey(e.getKey()), id);
                o.addProperty("id", id);
                list.add(o);
            }
        }
    }

    synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized int nextId(String table) {
        int id = lastIds.getOrDefault(table, 0) + 1;
        lastIds.put(table, id);
        return id;
    }

    // ---- generic operations ----

    synchronized JsonObject add(String table, JsonObject body, JsonObject user) {
        JsonObject o = body.deepCopy();
        int id = nextId(table);
        o.addProperty("id", id);
        o.addProperty(idKey(table), id);
        if (s(o, "create_time").isEmpty()) o.addProperty("create_time", now());
        if (user != null) {
            if (i(o, "create_by") == 0) o.addProperty("create_by", i(user, "id"));
            if (s(o, "create_name").isEmpty()) o.addProperty("create_name", s(user, "real_name"));
        }
        table(table).add(o);
        return o;
    }

    /** Merges the non-null fields of body into the record with the same id; id 0 or absent adds. */
    synchronized JsonObject edit(String table, JsonObject body, JsonObject user) {
        int id = i(body, idKey(table));
        if (id == 0) id = i(body, "id");
        JsonObject o = id == 0 ? null : get(table, id);
        if (o == null) return add(table, body, user);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equals("id") || e.getKey().equals(idKey(table)) || e.getValue().isJsonNull()) continue;
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        o.addProperty("update_time", now());
        if (user != null) o.addProperty("update_by", i(user, "id"));
        return o;
    }

    synchronized int delete(String table, JsonObject body) {
        List<Integer> ids = new ArrayList<>();
        if (i(body, "id") != 0) ids.add(i(body, "id"));
        if (i(body, idKey(table)) != 0) ids.add(i(body, idKey(table)));
        JsonElement many = body.get("ids");
        if (many != null && many.isJsonArray()) for (JsonElement e : many.getAsJsonArray()) ids.add(e.getAsInt());
        else for (String p : s(body, "ids").split(",")) if (!p.trim().isEmpty()) ids.add(toInt(p.trim()));
        int before = table(table).size();
        table(table).removeIf(o -> ids.contains(i(o, "id")));
        return before - table(table).size();
    }

    synchronized JsonObject get(String table, int id) {
        for (JsonObject o : table(table)) if (i(o, "id") == id) return o;
        return null;
    }

    synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (p.test(o)) out.add(o);
        return out;
    }

    synchronized JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : table(table)) if (p.test(o)) return o;
        return null;
    }

    /** The page-body filter shared by the List / Get*List families. */
    static List<JsonObject> filter(List<JsonObject> in, JsonObject body) {
        String keyword = s(body, "keyword").trim();
        String status = s(body, "status");
        String type = s(body, "type");
        String parent = body.has("parent_id") ? s(body, "parent_id") : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) {
            if (!keyword.isEmpty() && !contains(o, keyword)) continue;
            if (!status.isEmpty() && !status.equals("-1") && o.has("status") && !same(s(o, "status"), status)) continue;
            if (!type.isEmpty() && !type.equals("0") && o.has("type") && !same(s(o, "type"), type)) continue;
            if (!parent.isEmpty() && o.has("parent_id") && !same(s(o, "parent_id"), parent)) continue;
            out.add(o);
        }
        String sortKey = null;
        for (String k : new String[]{"sort", "dict_sort", "order_num", "role_sort", "group_sort"}) if (!out.isEmpty() && out.get(0).has(k) && sortKey == null) sortKey = k;
        if (sortKey != null) {
            String key = sortKey;
            out.sort(Comparator.comparingDouble((JsonObject o) -> d(o, key)).thenComparingInt(o -> i(o, "id")));
        } else {
            out.sort((a, b) -> Integer.compare(i(b, "id"), i(a, "id")));
        }
        return out;
    }

    static boolean contains(JsonObject o, String keyword) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().contains(keyword)) return true;
        }
        return false;
    }

    /** Cuts one page (page 1-based; pagesize 0 means all). */
    static JsonArray page(List<JsonObject> list, JsonObject body) {
        int page = Math.max(1, i(body, "page"));
        int size = i(body, "pagesize");
        if (size <= 0) size = i(body, "limit");
        JsonArray a = new JsonArray();
        int from = size <= 0 ? 0 : (page - 1) * size;
        int to = size <= 0 ? list.size() : Math.min(list.size(), from + size);
        for (int k = from; k < to; k++) a.add(list.get(k));
        return a;
    }

    // ---- JSON helpers ----

    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k).trim();
        if (v.equals("true")) return 1;
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v.equals("true") || (!v.isEmpty() && d(o, k) != 0);
    }

    /** Equal as text, or as numbers ("2" and "2.0"). */
    static boolean same(String a, String b) {
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static int toInt(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "1,2,3" (or a JSON array) as ints. */
    static List<Integer> ids(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
            return out;
        }
        for (String p : s(o, k).split(",")) if (!p.trim().isEmpty() && toInt(p) != 0) out.add(toInt(p));
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) o.add((String) kv[k], json(kv[k + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(bytes);
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static final Gson GSON = new Gson();
}
