// Part of the merchant server stand-in (see MerchantServer): delivery orders and their states
// (1 待接单 -> 2 待配送 -> 3 配送中 -> 4 已完成, or 1 -> 5 已拒单), the shop's delivery mode, its
// third-party (达达) shop, freight balance, freight bill and top-ups with their payment page.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.MerchantServer.Fail;

import static stubserver.State.str;

final class DeliveryRoutes {
    private static final String[] STATUS = {"", "待接单", "待配送", "配送中", "已完成", "已拒单"};

    private DeliveryRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        s.route("goHome/deliveryb/list", r -> {
            int status = r.intParam("status", 0);
            String term = r.param("term", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.rows("deliveryOrders", r.shopId())) {
                if (status != 0 && o.get("status").getAsInt() != status) continue;
                if (!term.isEmpty() && !matches(term, o, "orderNo", "receiverName", "receiverMobile") && !itemMatches(term, o)) continue;
                rows.add(view(o));
            }
            return State.page(State.newestFirst(rows, "orderTime"), r);
        });
        s.route("goHome/deliveryb/details", r -> view(order(st, r)));
        s.route("goHome/deliveryb/orders", r -> {
            move(order(st, r), 1, 2, "接单");
            return null;
        });
        s.route("goHome/deliveryb/noOrders", r -> {
            move(order(st, r), 1, 5, "拒单");
            return null;
        });
        s.route("goHome/deliveryb/immediately", r -> {
            JsonObject o = order(st, r);
            JsonObject cfg = config(st, r.shopId());
            move(o, 2, 2, "配送");
            int type = cfg.get("type").getAsInt();
            if (type == 0) throw new Fail("请先在配送管理中设置配送方式");
            if (type == 2) {
                // the third party takes the order and the freight is paid from the balance
                if (str(cfg, "daShopId").isEmpty()) throw new Fail("请先完善店铺信息");
                BigDecimal fee = new BigDecimal(str(o, "freight"));
                BigDecimal balance = new BigDecimal(str(cfg, "_balance"));
                if (balance.compareTo(fee) < 0) throw new Fail("配送费余额不足，请先充值");
                cfg.addProperty("_balance", balance.subtract(fee).toPlainString());
                o.addProperty("_dada", "delivering");
                o.addProperty("_dadaFee", fee.toPlainString());
                o.addProperty("deliveryStatusName", "达达配送中");
                o.addProperty("transporterPhone", str(cfg, "_courierPhone"));
            } else {
                o.addProperty("deliveryStatusName", "商家配送中");
                o.addProperty("transporterPhone", str(r.shop(), "username"));
            }
            o.addProperty("status", 3);
            return null;
        });
        s.route("goHome/deliveryb/accomplish", r -> {
            JsonObject o = order(st, r);
            move(o, 3, 4, "完成配送");
            o.addProperty("deliveryStatusName", "已送达");
            if (o.has("_dada")) o.addProperty("_dada", "done");
            return null;
        });

        s.route("merchant/delivery/configuration", r -> State.view(config(st, r.shopId())));
        s.route("merchant/delivery/modifyType", r -> {
            JsonObject cfg = config(st, r.shopId());
            int type = r.intParam("type", -1);
            if (type < 0 || type > 2) throw new Fail("配送方式错误");
            if (type == 2 && str(cfg, "daShopId").isEmpty()) throw new Fail("请先完善店铺信息");
            cfg.addProperty("type", type);
            return null;
        });
        s.route("merchant/delivery/createShop", r -> {
            JsonObject cfg = config(st, r.shopId());
            JsonObject info = new JsonObject();
            info.addProperty("shopName", r.need("shopName", "请填写店铺名称"));
            info.addProperty("cityName", r.need("cityName", "请填写所在城市"));
            info.addProperty("areaName", r.need("areaName", "请填写所在区域"));
            info.addProperty("address", r.need("address", "请填写详细地址"));
            info.addProperty("contactName", r.need("contactName", "请填写联系人"));
            String phone = r.need("phone", "请填写联系电话");
            if (!phone.matches("1\\d{10}")) throw new Fail("联系电话格式错误");
            info.addProperty("phone", phone);
            String email = r.need("email", "请填写联系邮箱");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式错误");
            info.addProperty("email", email);
            // the third party opens a shop once; later calls only update its details
            if (str(cfg, "daShopId").isEmpty()) {
                cfg.addProperty("daShopId", "DA" + st.newId());
                cfg.addProperty("daMerchantId", "DM" + st.newId());
            }
            cfg.add("_shopInfo", info);
            JsonObject v = info.deepCopy();
            v.addProperty("daShopId", str(cfg, "daShopId"));
            v.addProperty("daMerchantId", str(cfg, "daMerchantId"));
            return v;
        });
        s.route("merchant/delivery/balance", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("balance", new BigDecimal(str(config(st, r.shopId()), "_balance")));
            v.addProperty("merchantId", r.shopId());
            return v;
        });
        s.route("merchant/delivery/freightBill", r -> {
            String from = r.need("startTime", "请选择开始时间");
            String to = r.need("endTime", "请选择结束时间");
            int volume = 0;
            int complete = 0;
            int cancel = 0;
            BigDecimal consume = BigDecimal.ZERO;
            for (JsonObject o : st.rows("deliveryOrders", r.shopId())) {
                String time = str(o, "orderTime");
                if (!o.has("_dada") || time.compareTo(from) < 0 || time.compareTo(to) > 0) continue;
                volume++;
                String dada = str(o, "_dada");
                if ("done".equals(dada)) complete++;
                if ("cancelled".equals(dada)) {
                    cancel++;
                } else {
                    consume = consume.add(new BigDecimal(str(o, "_dadaFee")));
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("deliveryVolume", volume);
            v.addProperty("completeVolume", complete);
            v.addProperty("cancelVolume", cancel);
            v.addProperty("consume", consume);
            return v;
        });
        s.route("merchant/delivery/recharge", r -> {
            BigDecimal amount = State.amount(r.param("amount", ""), "请输入正确的充值金额");
            JsonObject pay = new JsonObject();
            pay.addProperty("id", st.newId());
            pay.addProperty("_shopId", r.shopId());
            pay.addProperty("amount", State.money(amount));
            pay.addProperty("paid", false);
            pay.addProperty("createTime", State.now());
            st.insert("freightRecharges", pay);
            // the page the web view opens; paying there is the payment provider's, which can't be had
            // here, so the top-up stays unpaid
            String id = str(pay, "id");
            String html = "<html><head><meta charset=\"utf-8\"><title>配送费充值</title></head><body>"
                    + "<h3>配送费充值</h3><p>" + str(r.shop(), "merchantName") + "</p>"
                    + "<p>充值单号：" + id + "</p><p>充值金额：¥" + str(pay, "amount")
                    + "</p><p>待支付</p></body></html>";
            JsonObject v = new JsonObject();
            v.addProperty("url", s.putFile("recharge-" + id + ".html", html.getBytes(StandardCharsets.UTF_8)));
            return v;
        });
    }

    /** True when one of the fields contains term. */
    static boolean matches(String term, JsonObject o, String... fields) {
        for (String f : fields) {
            if (str(o, f).contains(term)) return true;
        }
        return false;
    }

    private static boolean itemMatches(String term, JsonObject o) {
        for (JsonElement item : o.getAsJsonArray("orderItems")) {
            if (matches(term, item.getAsJsonObject(), "skuTitle")) return true;
        }
        return false;
    }

    private static JsonObject order(State st, Req r) throws Fail {
        JsonObject o = st.find("deliveryOrders", "orderNo", r.need("orderNo", "缺少订单号"), r.shopId());
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    /** Moves the order from state `from` to `to`, or refuses with the order's state. */
    private static void move(JsonObject o, int from, int to, String action) throws Fail {
        int status = o.get("status").getAsInt();
        if (status != from) throw new Fail("订单" + STATUS[status] + "，不能" + action);
        o.addProperty("status", to);
    }

    /** The shop's delivery settings (none set up yet: mode 0, no third-party shop, no balance). */
    private static JsonObject config(State st, String shopId) {
        JsonObject cfg = st.find("deliveryShops", "_shopId", shopId);
        if (cfg == null) {
            cfg = new JsonObject();
            cfg.addProperty("_shopId", shopId);
            cfg.addProperty("type", 0);
            cfg.addProperty("daShopId", "");
            cfg.addProperty("daMerchantId", "");
            cfg.addProperty("_balance", "0.00");
            cfg.addProperty("_courierPhone", "");
            st.insert("deliveryShops", cfg);
        }
        return cfg;
    }

    /** The order as the list rows and the detail read it: names, counts and amounts added up. */
    private static JsonObject view(JsonObject o) {
        JsonObject v = State.view(o);
        int status = o.get("status").getAsInt();
        v.addProperty("statusName", STATUS[status]);
        int count = 0;
        BigDecimal goods = BigDecimal.ZERO;
        for (JsonElement e : o.getAsJsonArray("orderItems")) {
            JsonObject item = e.getAsJsonObject();
            count += item.get("skuNum").getAsInt();
            goods = goods.add(new BigDecimal(str(item, "skuPrice")).multiply(new BigDecimal(item.get("skuNum").getAsInt())));
        }
        JsonObject first = o.getAsJsonArray("orderItems").get(0).getAsJsonObject();
        v.addProperty("skuTitle", str(first, "skuTitle"));
        v.addProperty("skuMainImages", str(first, "skuMainImages"));
        v.addProperty("count", count);
        String total = State.money(goods.add(new BigDecimal(str(o, "freight"))));
        v.addProperty("totalAmount", total);
        v.addProperty("payAmount", total);
        return v;
    }
}
