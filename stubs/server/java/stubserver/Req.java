// Part of the merchant server stand-in (see MerchantServer): one request, its parameters, its caller and the
// caller's shop.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    public final byte[] body;
    public final String contentType;
    /** The logged-in account (null on open calls). */
    public JsonObject account;
    final Map<String, String> answerHeaders = new LinkedHashMap<>();
    private final State state;
    private final Map<String, String> query;
    private final Headers headers;
    private JsonObject json;

    Req(State state, Map<String, String> query, Headers headers, byte[] body, String contentType) {
        this.state = state;
        this.query = query;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType == null ? "" : contentType;
    }

    /** The main account of the caller's shop. */
    public JsonObject shop() {
        return state.shop(account);
    }

    public String shopId() {
        return State.str(shop(), "id");
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public void answerHeader(String name, String value) {
        answerHeaders.put(name, value);
    }

    /** The JSON body (empty when there is none). */
    public JsonObject json() {
        if (json == null) {
            json = contentType.startsWith("multipart") ? new JsonObject() : MerchantServer.parseJson(body);
        }
        return json;
    }

    /** A parameter from the query string or, failing that, the JSON body; null when absent. */
    public String param(String name) {
        if (query.containsKey(name)) return query.get(name);
        JsonElement e = json().get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A parameter that must be there, else the call is refused with msg. */
    public String need(String name, String msg) throws MerchantServer.Fail {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) throw new MerchantServer.Fail(msg);
        return v.trim();
    }
}
