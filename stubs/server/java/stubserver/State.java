// Part of the merchant server stand-in (see MerchantServer): the server's data, in memory, loaded from
// seed.json. Each top-level key of the seed is a table (a JSON array of objects) or a single object.
// Dates in the seed are written relative to today ("@today-3 10:15:00", "@today+5", "@today"), so reports and
// "today" figures stay meaningful whenever the tests run. It also holds the small helpers every area's calls
// share: a shop's rows, paging, fields as text, amounts, dates and SMS codes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.MerchantServer.Fail;

public class State {
    private static final Pattern RELATIVE = Pattern.compile("^@today([+-]\\d+)?( \\d\\d:\\d\\d:\\d\\d)?$");
    private static final Random RANDOM = new Random();

    private JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();
    private long nextId;

    /** (Re)loads the seed; MerchantServer calls it on start and on each reset. */
    public synchronized void load() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            data = resolveDates(JsonParser.parseReader(in)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
        tokens.clear();
        nextId = 1000;
    }

    /** A table of the seed (created empty when absent). */
    public List<JsonObject> table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
        return rows;
    }

    public void insert(String table, JsonObject row) {
        table(table);
        data.getAsJsonArray(table).add(row);
    }

    public void delete(String table, JsonObject row) {
        data.getAsJsonArray(table).remove(row);
    }

    /** The shop's rows of the table (those whose "_shopId" is shopId). */
    public List<JsonObject> rows(String table, String shopId) {
        return rows(table, shopId, row -> true);
    }

    /** The shop's rows of the table that pass keep. */
    public List<JsonObject> rows(String table, String shopId, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (shopId.equals(str(row, "_shopId")) && keep.test(row)) list.add(row);
        }
        return list;
    }

    /** A single object of the seed. */
    public JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The first row whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The shop's first row whose field equals value, or null. */
    public JsonObject find(String table, String field, String value, String shopId) {
        List<JsonObject> list = rows(table, shopId, row -> row.has(field) && str(row, field).equals(value));
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public String login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("id").getAsString());
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    public JsonObject accountByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("accounts", "id", id);
    }

    /** The main account that owns the caller's shop (itself for a main account). */
    public JsonObject shop(JsonObject account) {
        return account.has("mainId") ? find("accounts", "id", account.get("mainId").getAsString()) : account;
    }

    /** A copy without the server's own fields (those starting with '_'). */
    public static JsonObject view(JsonObject row) {
        JsonObject copy = new JsonObject();
        for (Entry<String, JsonElement> e : row.entrySet()) {
            if (!e.getKey().startsWith("_")) copy.add(e.getKey(), e.getValue().deepCopy());
        }
        return copy;
    }

    public static List<JsonObject> views(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) list.add(view(row));
        return list;
    }

    /** The page of rows that the request's "page" (from 1) and "size" ask for, in the shape the app's paged
     *  beans read. */
    public static JsonObject page(List<JsonObject> rows, Req r) {
        int current = r.intParam("page", 1);
        int size = r.intParam("size", 10);
        JsonArray records = new JsonArray();
        int from = Math.max(0, (current - 1) * size);
        for (int i = from; i < Math.min(rows.size(), from + size); i++) records.add(view(rows.get(i)));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        return page;
    }

    /** Sorts the rows newest first by their time field; returns them. */
    public static List<JsonObject> newestFirst(List<JsonObject> rows, String time) {
        rows.sort((a, b) -> str(b, time).compareTo(str(a, time)));
        return rows;
    }

    /** A field as text ("" when the row or the field is absent or null). */
    public static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    /** Yuan with 2 decimals, as the app shows amounts. */
    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount the user typed: above 0 with at most 2 decimals, else the call is refused with msg. */
    public static BigDecimal amount(String text, String msg) throws Fail {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            if (v.signum() > 0 && v.scale() <= 2) return v.setScale(2);
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Fail(msg);
    }

    /** Sends the account a new 6-digit SMS code: kept in "_vcode", only the server's state can read it (as an
     *  SMS would only reach the phone). */
    public static void newCode(JsonObject account) {
        account.addProperty("_vcode", String.format("%06d", RANDOM.nextInt(1000000)));
    }

    /** Uses up the account's SMS code, or refuses another one. */
    public static void useCode(JsonObject account, String code) throws Fail {
        if (!code.equals(str(account, "_vcode"))) throw new Fail("验证码错误");
        account.remove("_vcode");
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    /** Today as "yyyy-MM-dd". */
    public static String today() {
        return LocalDate.now().toString();
    }

    /** The date part "yyyy-MM-dd" of a date-time string. */
    public static String day(String dateTime) {
        return dateTime == null || dateTime.length() < 10 ? "" : dateTime.substring(0, 10);
    }

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(resolveDates(f.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                String date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                return new JsonPrimitive(m.group(2) == null ? date : date + m.group(2));
            }
        }
        return e;
    }
}
