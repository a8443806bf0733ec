// Part of the merchant server stand-in (see MerchantServer): income, the payment-code ledger, a payment's
// detail with refund and seller remark, verification income and the day/week/month reports. Everything
// is computed from the "transactions" (channel 1 悦卡, 2 微信, 3 支付宝; status 1 paid, 2 refunded) and
// "verifications" tables. Income counts paid transactions only; lists and counts show every bill.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import stubserver.MerchantServer.Fail;

import static stubserver.State.money;
import static stubserver.State.str;

final class IncomeRoutes {
    static final String[] CHANNELS = {"", "悦卡", "微信", "支付宝"};
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private IncomeRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        s.route("income/index", r -> {
            String shopId = r.shopId();
            String month = r.param("yearMonth", YearMonth.now().toString());
            BigDecimal cash = BigDecimal.ZERO, card = BigDecimal.ZERO, coin = BigDecimal.ZERO;
            for (JsonObject t : st.rows("transactions", shopId, x -> paid(x) && str(x, "payTime").startsWith(month))) {
                if ("1".equals(str(t, "channel"))) card = card.add(amount(t));
                else cash = cash.add(amount(t));
            }
            for (JsonObject v : st.rows("verifications", shopId, x -> str(x, "createTime").startsWith(month))) {
                coin = coin.add(amount(v));
            }
            String today = State.today();
            JsonObject o = new JsonObject();
            o.addProperty("total", money(cash.add(card).add(coin)));
            o.addProperty("amount", money(cash));
            o.addProperty("yueCard", money(card));
            o.addProperty("yueCoin", money(coin));
            o.addProperty("withdrawalAmount", money(withdrawable(st, shopId)));
            o.addProperty("unSettintAmount", money(income(st, shopId, t -> t.startsWith(today))));
            return o;
        });

        // 现金收入 (every payment-code bill) and the ledger
        s.route("income/cashSearch", r -> State.page(cash(st, r), r));
        s.route("income/cashStats", r -> {
            List<JsonObject> rows = cash(st, r);
            JsonObject o = sums(rows);
            int refunds = 0;
            for (JsonObject t : rows) if (!paid(t)) refunds++;
            o.addProperty("refundNum", String.valueOf(refunds));
            return o;
        });
        s.route("aggpay/transactionRecord", r -> {
            List<JsonObject> rows = cash(st, r);
            JsonObject o = State.page(rows, r);
            o.addProperty("totalAmount", money(sum(rows)));
            return o;
        });
        s.route("aggpay/dailyStats", r -> {
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject t : State.newestFirst(st.rows("transactions", r.shopId()), "payTime")) {
                days.computeIfAbsent(State.day(str(t, "payTime")), d -> new ArrayList<>()).add(t);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> d : days.entrySet()) {
                JsonObject o = sums(d.getValue());
                o.addProperty("date", d.getKey());
                list.add(o);
            }
            return State.page(list, r);
        });
        s.route("aggpay/transactionDetail", r -> {
            JsonObject o = State.view(transaction(st, r));
            o.addProperty("isRefund", !paid(o));
            if (!o.has("sellerRemark")) o.addProperty("sellerRemark", "");
            return o;
        });
        s.route("aggpay/transactionRefund", r -> {
            JsonObject t = transaction(st, r);
            if (!"0".equals(str(r.account, "merchantType"))) throw new Fail("子账号无退款权限");
            if (!paid(t)) throw new Fail("该笔交易已退款");
            t.addProperty("transationStatus", "2");
            t.addProperty("transationStatusName", "已退款");
            t.addProperty("refundTime", State.now());
            return null;
        });
        s.route("aggpay/addSellerRemark", r -> {
            JsonObject t = transaction(st, r);
            String remark = r.need("sellerRemark", "请输入备注");
            if (remark.length() > 200) throw new Fail("备注不能超过200字");
            t.addProperty("sellerRemark", remark);
            return null;
        });

        // 核销收入: the first fragment's list, and the grouped-by-item one
        s.route("income/verifyStats", r -> sums(verifications(st, r)));
        s.route("income/verifySearch", r -> State.page(verifications(st, r), r));
        s.route("income/verifyStatsSku", r -> sums(verifications(st, r)));
        s.route("income/verificationPage", r -> {
            Map<String, JsonObject> skus = new LinkedHashMap<>();
            for (JsonObject v : verifications(st, r)) {
                JsonObject sku = skus.computeIfAbsent(str(v, "skuId"), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("skuId", id);
                    o.addProperty("skuName", str(v, "skuName"));
                    o.addProperty("count", 0);
                    return o;
                });
                sku.addProperty("count", sku.get("count").getAsInt() + 1);
            }
            return State.page(new ArrayList<>(skus.values()), r);
        });
        s.route("income/verificationSkuDetail", r -> State.page(verifications(st, r), r));

        // reports: paid transactions per period against the period before
        s.route("stats/dailyReport", r -> {
            LocalDate day = LocalDate.parse(r.param("date", State.today()));
            List<JsonObject> paid = st.rows("transactions", r.shopId(), IncomeRoutes::paid);
            JsonObject o = new JsonObject();
            o.add("today", period(paid, "date", day.toString(), day, day));
            o.add("yesterday", period(paid, "date", day.minusDays(1).toString(), day.minusDays(1), day.minusDays(1)));
            JsonArray trends = new JsonArray();
            for (int h = 0; h < 24; h++) {
                String hour = String.format("%s %02d", day, h);
                JsonObject t = new JsonObject();
                t.addProperty("hour", h);
                t.addProperty("amount", sum(filter(paid, x -> str(x, "payTime").startsWith(hour))));
                trends.add(t);
            }
            o.add("trends", trends);
            o.add("pie", pie(paid, day, day));
            return o;
        });
        s.route("stats/weekRange", r -> {
            LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
            JsonArray weeks = new JsonArray();
            for (int i = 0; i < 8; i++) {
                JsonObject w = new JsonObject();
                w.addProperty("name", week(monday.minusWeeks(i)));
                w.addProperty("monday", monday.minusWeeks(i).toString());
                weeks.add(w);
            }
            return weeks;
        });
        s.route("stats/weeklyReport", r -> {
            LocalDate monday = LocalDate.parse(r.need("monday", "请选择周"));
            List<JsonObject> paid = st.rows("transactions", r.shopId(), IncomeRoutes::paid);
            JsonObject o = new JsonObject();
            o.add("currentWeek", period(paid, "week", week(monday), monday, monday.plusDays(6)));
            o.add("lastWeek", period(paid, "week", week(monday.minusWeeks(1)), monday.minusWeeks(1), monday.minusDays(1)));
            JsonArray trends = new JsonArray();
            for (int i = 0; i < 7; i++) {
                JsonObject t = period(paid, "weekday", WEEKDAYS[i], monday.plusDays(i), monday.plusDays(i));
                trends.add(t);
            }
            o.add("trends", trends);
            o.add("pie", pie(paid, monday, monday.plusDays(6)));
            return o;
        });
        s.route("stats/monthlyReport", r -> {
            YearMonth month = YearMonth.parse(r.param("month", YearMonth.now().toString()));
            List<JsonObject> paid = st.rows("transactions", r.shopId(), IncomeRoutes::paid);
            JsonObject o = new JsonObject();
            o.add("currentMonth", period(paid, "month", month.toString(), month.atDay(1), month.atEndOfMonth()));
            YearMonth last = month.minusMonths(1);
            o.add("lastMonth", period(paid, "month", last.toString(), last.atDay(1), last.atEndOfMonth()));
            JsonArray trends = new JsonArray();
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                LocalDate day = month.atDay(d);
                trends.add(period(paid, "day", day.toString().substring(5), day, day));
            }
            o.add("trends", trends);
            o.add("pie", pie(paid, month.atDay(1), month.atEndOfMonth()));
            return o;
        });
    }

    /** Paid income (transactions and verifications) of the shop whose time matches. */
    static BigDecimal income(State st, String shopId, Predicate<String> time) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject t : st.rows("transactions", shopId, x -> paid(x) && time.test(str(x, "payTime")))) {
            sum = sum.add(amount(t));
        }
        for (JsonObject v : st.rows("verifications", shopId, x -> time.test(str(x, "createTime")))) {
            sum = sum.add(amount(v));
        }
        return sum;
    }

    /** Income settled before today, less every withdrawal not turned down. */
    static BigDecimal withdrawable(State st, String shopId) {
        String today = State.today();
        BigDecimal sum = income(st, shopId, t -> t.compareTo(today) < 0);
        for (JsonObject w : st.rows("withdrawals", shopId, x -> !"2".equals(str(x, "checkStatus")))) {
            sum = sum.subtract(amount(w));
        }
        return sum;
    }

    private static BigDecimal amount(JsonObject o) {
        return new BigDecimal(str(o, "amount"));
    }

    private static boolean paid(JsonObject t) {
        return "1".equals(str(t, "transationStatus"));
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) if (keep.test(row)) list.add(row);
        return list;
    }

    /** Whether time lies within the from/to parameters (dates or date-times; either may be absent). */
    private static boolean within(String time, String from, String to) {
        if (from != null && !from.isEmpty() && time.compareTo(from) < 0) return false;
        if (to != null && !to.isEmpty() && time.compareTo(to.length() == 10 ? to + " 23:59:59" : to) > 0) return false;
        return true;
    }

    /** The paid sum of the rows (verifications have no status: all of them). */
    private static BigDecimal sum(List<JsonObject> rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject t : rows) if (!t.has("transationStatus") || paid(t)) sum = sum.add(amount(t));
        return sum.setScale(2);
    }

    /** The bill count and the paid sum, as strings (the stats screens read them from a raw map). */
    private static JsonObject sums(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.addProperty("num", String.valueOf(rows.size()));
        o.addProperty("amount", money(sum(rows)));
        return o;
    }

    /** Transactions filtered by the pay-time range (startPayTime/endPayTime or startTime/endTime), a date,
     *  the pay type of the income screens (1 悦卡, 4 微信, 3 支付宝) or the ledger's channels. */
    private static List<JsonObject> cash(State st, Req r) {
        String from = r.param("startPayTime", r.param("startTime"));
        String to = r.param("endPayTime", r.param("endTime"));
        String date = r.param("date");
        String payType = r.param("payType");
        String channel = payType == null ? null : "4".equals(payType) ? "2" : payType;
        Set<String> channels = new HashSet<>();
        JsonElement list = r.json().get("channels");
        if (list != null && list.isJsonArray()) for (JsonElement c : list.getAsJsonArray()) channels.add(c.getAsString());
        return State.newestFirst(st.rows("transactions", r.shopId(), t -> {
            String time = str(t, "payTime");
            return within(time, from, to) && (date == null || date.equals(State.day(time)))
                    && (channel == null || channel.equals(str(t, "channel")))
                    && (channels.isEmpty() || channels.contains(str(t, "channel")));
        }), "payTime");
    }

    /** Verifications by the pay-time and pick-up-time ranges, pay type and item, in the records' shape. */
    private static List<JsonObject> verifications(State st, Req r) {
        String from = r.param("startPayTime", r.param("startTime"));
        String to = r.param("endPayTime", r.param("endTime"));
        String pickFrom = r.param("startPickupTime");
        String pickTo = r.param("endPickupTime");
        String payType = r.param("payType");
        String skuId = r.param("skuId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : State.newestFirst(st.rows("verifications", r.shopId(), x ->
                within(str(x, "payTime"), from, to) && within(str(x, "createTime"), pickFrom, pickTo)
                        && (payType == null || payType.equals(str(x, "payType")))
                        && (skuId == null || skuId.equals(str(x, "skuId")))), "createTime")) {
            JsonObject o = State.view(v);
            o.addProperty("pickupTime", str(v, "createTime"));
            o.addProperty("skuSettlementPrice", amount(v));
            list.add(o);
        }
        return list;
    }

    private static JsonObject transaction(State st, Req r) throws Fail {
        JsonObject t = st.find("transactions", "id", r.need("id", "缺少交易号"), r.shopId());
        if (t == null) throw new Fail("交易不存在");
        return t;
    }

    private static String week(LocalDate monday) {
        return monday.toString().substring(5) + "~" + monday.plusDays(6).toString().substring(5);
    }

    /** Amount, count and customers of the paid rows from day `from` to day `to`, labelled. */
    private static JsonObject period(List<JsonObject> paid, String key, String label, LocalDate from, LocalDate to) {
        List<JsonObject> rows = filter(paid, t -> within(str(t, "payTime"), from.toString(), to.toString()));
        Set<String> customers = new HashSet<>();
        for (JsonObject t : rows) customers.add(str(t, "mobile"));
        JsonObject o = new JsonObject();
        o.addProperty(key, label);
        o.addProperty("amount", sum(rows));
        o.addProperty("transactionCount", rows.size());
        o.addProperty("customerCount", customers.size());
        return o;
    }

    /** The paid sum per channel name, channels without income left out. */
    private static JsonArray pie(List<JsonObject> paid, LocalDate from, LocalDate to) {
        JsonArray pie = new JsonArray();
        for (int c = 1; c < CHANNELS.length; c++) {
            String channel = String.valueOf(c);
            List<JsonObject> rows = filter(paid, t -> channel.equals(str(t, "channel"))
                    && within(str(t, "payTime"), from.toString(), to.toString()));
            if (rows.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("channel", CHANNELS[c]);
            o.addProperty("amount", sum(rows));
            pie.add(o);
        }
        return pie;
    }
}
