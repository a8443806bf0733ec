// Part of the merchant server stand-in (see MerchantServer): the shop's to-shop (pickup) orders, their
// list by pickup state and search term, and one order's detail.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubserver.MerchantServer.Fail;

import static stubserver.State.str;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        MerchantServer.Route list = r -> {
            String pickup = r.param("pickup", "");
            String term = r.param("term", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.rows("toShopOrders", r.shopId())) {
                if (!pickup.isEmpty() && o.get("pickup").getAsBoolean() != Boolean.parseBoolean(pickup)) continue;
                if (!term.isEmpty() && !DeliveryRoutes.matches(term, o, "orderNo", "skuTitle", "memberName", "mobile")) continue;
                rows.add(row(o));
            }
            return State.page(State.newestFirst(rows, "createTime"), r);
        };
        s.route("toShop/searchList", list);
        s.route("toShop/list", list);
        s.route("toShop/getOrder", r -> {
            JsonObject o = st.find("toShopOrders", "goodsId", r.need("goodsId", "缺少订单"), r.shopId());
            if (o == null) throw new Fail("订单不存在");
            JsonObject v = row(o);
            // 1 已付款 until the code is verified at the shop, then 2 已完成
            v.addProperty("status", o.get("pickup").getAsBoolean() ? 2 : 1);
            return v;
        });
    }

    /** The order with its amounts: payable = price x count, paid = payable - coupon. */
    private static JsonObject row(JsonObject o) {
        JsonObject v = State.view(o);
        BigDecimal payable = new BigDecimal(str(o, "skuDiscountPrice")).multiply(new BigDecimal(o.get("count").getAsInt()));
        v.addProperty("payableAmount", State.money(payable));
        v.addProperty("payAmount", State.money(payable.subtract(new BigDecimal(str(o, "couponAmount")))));
        return v;
    }
}
