// Part of the merchant server stand-in (see MerchantServer): living fees. "feeAccounts" are the house
// accounts of the fee system (old number "doorno", new number "newDoorno", absent for an account not yet
// renumbered; an account is found by either), "feeBindings" the shop's bound accounts, "meterReadings"
// the electricity meters' readings and "feePayments" the payments made before. Top-ups and property
// fees are orders in "payOrders" (see PayRoutes); a paid one (with a "payTime") adds to the electricity
// balance or moves the property due date on, and shows in the payment history.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import stubserver.MerchantServer.Fail;

import static stubserver.State.money;
import static stubserver.State.str;

final class FeeRoutes {
    private FeeRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        s.route("fee/searchUserDoorno", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : bindings(st, r)) list.add(item(account(st, str(b, "_doorno"))));
            return list;
        });
        s.route("fee/searchDoornoMessage", r -> item(newAccount(st, r)));
        s.route("fee/updateDoornoRef", r -> {
            JsonObject a = newAccount(st, r);
            for (JsonObject b : bindings(st, r)) {
                if (account(st, str(b, "_doorno")) == a) throw new Fail("该户号已绑定");
            }
            JsonObject b = new JsonObject();
            b.addProperty("_shopId", r.shopId());
            b.addProperty("_doorno", key(a));
            st.insert("feeBindings", b);
            return item(a);
        });
        s.route("fee/deleteDoorno", r -> {
            JsonObject a = account(st, r.need("doorno", "缺少户号"));
            for (JsonObject b : bindings(st, r)) {
                if (a != null && account(st, str(b, "_doorno")) == a) {
                    st.delete("feeBindings", b);
                    return null;
                }
            }
            throw new Fail("该户号未绑定");
        });
        s.route("fee/feePayMenu", r -> {
            JsonObject a = bound(st, r, r.param("doorno"));
            JsonArray menu = new JsonArray();
            if (a.has("instrumentNo")) menu.add(menuItem(a, "0", money(elecBalance(st, a)), null, false));
            if (a.has("_waterBalance")) menu.add(menuItem(a, "1", str(a, "_waterBalance"), null, false));
            LocalDate due = dueDate(st, a);
            BigDecimal arrears = BigDecimal.ZERO;
            if (due != null && due.isBefore(LocalDate.now())) {
                Period p = Period.between(due, LocalDate.now());
                arrears = monthly(a).multiply(BigDecimal.valueOf(p.toTotalMonths() + (p.getDays() > 0 ? 1 : 0)));
            }
            menu.add(menuItem(a, "2", money(arrears), due == null ? null : due.toString(), arrears.signum() > 0));
            return menu;
        });
        s.route("fee/getElectricDetail", r -> {
            JsonObject a = bound(st, r, r.param("doorno"));
            BigDecimal balance = elecBalance(st, a);
            BigDecimal price = new BigDecimal(str(a, "_elecPrice"));
            JsonObject o = owner(a);
            o.addProperty("instrumentNo", str(a, "instrumentNo"));
            o.addProperty("unitPrice", str(a, "_elecPrice"));
            o.addProperty("balance", money(balance));
            o.addProperty("quantity", money(balance.max(BigDecimal.ZERO).divide(price, 2, RoundingMode.DOWN)));
            return o;
        });
        s.route("fee/recordList", r -> {
            String meter = r.param("instrumentNo");
            String from = State.day(r.param("instrumentDateGe"));
            String to = State.day(r.param("instrumentDateLe"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : st.table("meterReadings")) {
                String day = State.day(str(m, "instrumentDate"));
                if (str(m, "_instrumentNo").equals(meter) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) rows.add(m);
            }
            return State.page(State.newestFirst(rows, "instrumentDate"), r);
        });
        s.route("fee/feePayRecord", r -> {
            JsonObject a = bound(st, r, r.param("newDoorno"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.table("feePayments")) {
                if (str(p, "_doorno").equals(key(a))) rows.add(State.view(p));
            }
            for (JsonObject o : paidOrders(st, a, null)) {
                JsonObject p = new JsonObject();
                p.addProperty("instrumentAttribute", str(o, "_kind"));
                p.addProperty("payCost", str(o, "amount"));
                p.addProperty("payTime", str(o, "payTime"));
                p.addProperty("payType", str(o, "payType"));
                p.addProperty("orderNo", str(o, "id"));
                rows.add(p);
            }
            for (JsonObject p : rows) p.addProperty("roomName", str(a, "theRoomName"));
            return State.page(State.newestFirst(rows, "payTime"), r);
        });
        s.route("fee/getPropertyDetail", r -> {
            JsonObject a = bound(st, r, r.param("doorno"));
            LocalDate due = dueDate(st, a);
            if (due == null) throw new Fail("由于系统升级，暂时不能线上缴物业费");
            JsonObject o = owner(a);
            o.addProperty("doorno", str(a, "doorno"));
            o.addProperty("roomArea", str(a, "roomArea"));
            o.addProperty("unitPrice", str(a, "_propertyPrice"));
            o.addProperty("feeDueTime", due.toString());
            return o;
        });
        s.route("fee/getPropertyFee", r -> {
            int months = months(r);
            BigDecimal area = new BigDecimal(r.need("roomArea", "缺少房屋面积"));
            BigDecimal price = new BigDecimal(r.need("unitPrice", "缺少物业费单价"));
            JsonObject o = new JsonObject();
            o.addProperty("price", money(area.multiply(price).multiply(BigDecimal.valueOf(months))));
            o.addProperty("endTime", LocalDate.parse(r.need("feeDueTime", "缺少到期日期")).plusMonths(months).toString());
            return o;
        });
        s.route("fee/getResult", r -> {
            JsonObject o = st.find("payOrders", "id", r.need("orderNo", "缺少订单号"));
            if (o == null || !"fee".equals(str(o, "_area"))) throw new Fail("订单不存在");
            return o.has("payTime");
        });

        s.route("merchant/pay/getPayOrder", r -> {
            JsonObject a = st.find("feeAccounts", "instrumentNo", r.need("instrumentNo", "缺少电表号"));
            if (a == null) throw new Fail("电表不存在");
            return order(st, r, a, "0", State.amount(r.need("money", "请输入充值金额"), "请输入正确的金额"), 0);
        });
        s.route("merchant/pay/getFeePayOrde", r -> {
            JsonObject a = bound(st, r, r.param("newDoorno"));
            int months = months(r);
            if (dueDate(st, a) == null) throw new Fail("由于系统升级，暂时不能线上缴物业费");
            return order(st, r, a, "2", monthly(a).multiply(BigDecimal.valueOf(months)), months);
        });
    }

    /** The account whose new or old number is doorno, or null. */
    private static JsonObject account(State st, String doorno) {
        JsonObject a = st.find("feeAccounts", "newDoorno", doorno);
        return a != null ? a : st.find("feeAccounts", "doorno", doorno);
    }

    /** The account of the "doorno" parameter, which must be a new number. */
    private static JsonObject newAccount(State st, Req r) throws Fail {
        JsonObject a = st.find("feeAccounts", "newDoorno", r.need("doorno", "请输入户号"));
        if (a == null) throw new Fail("户号不存在，请输入新户号");
        return a;
    }

    /** The account of doorno among the shop's bound ones. */
    private static JsonObject bound(State st, Req r, String doorno) throws Fail {
        JsonObject a = doorno == null ? null : account(st, doorno);
        for (JsonObject b : bindings(st, r)) {
            if (a != null && account(st, str(b, "_doorno")) == a) return a;
        }
        throw new Fail("户号未绑定");
    }

    private static List<JsonObject> bindings(State st, Req r) {
        return st.rows("feeBindings", r.shopId());
    }

    private static String key(JsonObject a) {
        return a.has("newDoorno") ? str(a, "newDoorno") : str(a, "doorno");
    }

    private static JsonObject owner(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"newDoorno", "customerName", "contactsName", "contactsMobile", "theRoomName"}) {
            if (a.has(f)) o.addProperty(f, str(a, f));
        }
        return o;
    }

    private static JsonObject item(JsonObject a) {
        JsonObject o = owner(a);
        o.addProperty("doorno", str(a, "doorno"));
        o.addProperty("instrumentNo", str(a, "instrumentNo"));
        o.addProperty("theExistDoorno", !a.has("newDoorno"));
        return o;
    }

    private static JsonObject menuItem(JsonObject a, String type, String balance, String endTime, boolean whether) {
        JsonObject o = new JsonObject();
        o.addProperty("instrumentAttribute", type);
        o.addProperty("doorno", key(a));
        o.addProperty("balance", balance);
        o.addProperty("endTime", endTime);
        o.addProperty("whether", whether);
        return o;
    }

    /** The account's paid fee orders (of one kind, or all when kind is null). */
    private static List<JsonObject> paidOrders(State st, JsonObject a, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : st.table("payOrders")) {
            if ("fee".equals(str(o, "_area")) && key(a).equals(str(o, "_ref")) && o.has("payTime")
                    && (kind == null || kind.equals(str(o, "_kind")))) list.add(o);
        }
        return list;
    }

    private static BigDecimal elecBalance(State st, JsonObject a) {
        BigDecimal sum = new BigDecimal(str(a, "_elecBalance"));
        for (JsonObject o : paidOrders(st, a, "0")) sum = sum.add(new BigDecimal(str(o, "amount")));
        return sum;
    }

    /** The property fee is paid up to this day (null: not payable online). */
    private static LocalDate dueDate(State st, JsonObject a) {
        if (!a.has("feeDueTime")) return null;
        LocalDate due = LocalDate.parse(str(a, "feeDueTime"));
        for (JsonObject o : paidOrders(st, a, "2")) due = due.plusMonths(o.get("_months").getAsInt());
        return due;
    }

    private static BigDecimal monthly(JsonObject a) {
        return new BigDecimal(str(a, "roomArea")).multiply(new BigDecimal(str(a, "_propertyPrice")));
    }

    private static int months(Req r) throws Fail {
        int months = r.intParam("theMonth", 0);
        if (months != 3 && months != 6 && months != 12) throw new Fail("请选择缴费时长");
        return months;
    }

    private static JsonObject order(State st, Req r, JsonObject a, String kind, BigDecimal amount, int months) {
        String id = PayRoutes.order(st, r.shopId(), "fee", key(a), money(amount), null);
        JsonObject o = st.find("payOrders", "id", id);
        o.addProperty("_kind", kind);
        o.addProperty("_months", months);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return answer;
    }
}
