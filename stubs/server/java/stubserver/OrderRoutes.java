// Part of the merchant server stand-in (see MerchantServer): the shop's to-shop (pickup) orders, their
// list by pickup state and search term, and one order's detail.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubserver.MerchantServer.Fail;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        MerchantServer.Route list = r -> {
            String shopId = st.shop(r.account).get("id").getAsString();
            String pickup = r.param("pickup", "");
            String term = r.param("term", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.table("toShopOrders")) {
                if (!shopId.equals(o.get("_shopId").getAsString())) continue;
                if (!pickup.isEmpty() && o.get("pickup").getAsBoolean() != Boolean.parseBoolean(pickup)) continue;
                if (!term.isEmpty() && !DeliveryRoutes.matches(term, o, "orderNo", "skuTitle", "memberName", "mobile")) continue;
                rows.add(row(o));
            }
            rows.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            return State.page(rows, r.intParam("page", 1), r.intParam("size", 10));
        };
        s.route("toShop/searchList", list);
        s.route("toShop/list", list);
        s.route("toShop/getOrder", r -> {
            String shopId = st.shop(r.account).get("id").getAsString();
            JsonObject o = st.find("toShopOrders", "goodsId", r.need("goodsId", "缺少订单"));
            if (o == null || !shopId.equals(o.get("_shopId").getAsString())) throw new Fail("订单不存在");
            JsonObject v = row(o);
            // 1 已付款 until the code is verified at the shop, then 2 已完成
            v.addProperty("status", o.get("pickup").getAsBoolean() ? 2 : 1);
            return v;
        });
    }

    /** The order with its amounts: payable = price x count, paid = payable - coupon. */
    private static JsonObject row(JsonObject o) {
        JsonObject v = State.view(o);
        BigDecimal payable = new BigDecimal(o.get("skuDiscountPrice").getAsString()).multiply(new BigDecimal(o.get("count").getAsInt()));
        v.addProperty("payableAmount", payable.setScale(2).toPlainString());
        v.addProperty("payAmount", payable.subtract(new BigDecimal(o.get("couponAmount").getAsString())).setScale(2).toPlainString());
        return v;
    }
}
