// Part of the merchant server stand-in (see MerchantServer): taking payment and verifying purchases
// (stored-value card collection, goods and order codes) and the payment of any area's order.
//
// Orders to pay, a convention shared by every area: an area's order-making call puts its order into the
// table "payOrders" through order() below: "id" (the order number the app then hands to
// merchant/pay/wxpayorder or merchant/pay/alipay), "_shopId", "_area" (the area that reads it back:
// "fee", "level", "parkCoupon"), "_ref" (the area's own record), "amount" (yuan, 2 decimals) and
// "createTime". wxpayorder/alipay prepare the prepay fields of any unpaid order of the caller's shop and
// note the channel in "payType" ("0" WeChat, "1" Alipay). Nothing here pays: an order is paid once it has
// a "payTime", which only test code sets, through pay(); areas compute a payment's effects from their paid
// rows or by order()'s onPaid.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import stubserver.MerchantServer.Fail;

import static stubserver.State.str;

public final class PayRoutes {
    /** The WeChat app id the app registers (its placeholder). */
    private static final String WX_APPID = "YOUR_WX_APP_ID";
    /** The platform's WeChat Pay merchant number (a stand-in value; the app only passes it on). */
    private static final String WX_PARTNER = "1900000109";

    private static final Map<JsonObject, Runnable> ON_PAID = new IdentityHashMap<>();

    private PayRoutes() {
    }

    /** Adds an unpaid order of the area (ref: the area's own record) and returns its number; onPaid
     *  (may be null) runs when it is paid. */
    static String order(State st, String shopId, String area, String ref, String amount, Runnable onPaid) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "PO" + st.newId());
        o.addProperty("_shopId", shopId);
        o.addProperty("_area", area);
        o.addProperty("_ref", ref);
        o.addProperty("amount", amount);
        o.addProperty("createTime", State.now());
        st.insert("payOrders", o);
        if (onPaid != null) ON_PAID.put(o, onPaid);
        return str(o, "id");
    }

    /** Test code only (nothing in the app pays here): completes an order's payment as WeChat or Alipay
     *  would report it to the server. */
    public static void pay(MerchantServer s, String orderNo) {
        synchronized (s.state) {
            JsonObject o = s.state.find("payOrders", "id", orderNo);
            o.addProperty("payTime", State.now());
            Runnable onPaid = ON_PAID.remove(o);
            if (onPaid != null) onPaid.run();
        }
    }

    static void register(MerchantServer s) {
        State st = s.state;
        // 悦卡 collection: the card ("yueCards", password as MD5 "_pwd") pays the shop
        s.route("merchant/pay/collectionYueCard", r -> {
            BigDecimal price = State.amount(r.need("price", "请输入消费金额"), "请输入正确的金额");
            JsonObject card = st.find("yueCards", "cardNo", r.need("cardNo", "请输入卡号"));
            if (card == null) throw new Fail("卡号不存在");
            if (!State.md5(r.need("cardPwd", "请输入卡密码")).equals(str(card, "_pwd"))) {
                throw new Fail("卡密码错误");
            }
            BigDecimal balance = new BigDecimal(str(card, "balance")).subtract(price);
            if (balance.signum() < 0) throw new Fail("卡内余额不足");
            card.addProperty("balance", State.money(balance));
            JsonObject t = new JsonObject();
            t.addProperty("id", "T" + st.newId());
            t.addProperty("_shopId", r.shopId());
            t.addProperty("channel", "1");
            t.addProperty("channelName", IncomeRoutes.CHANNELS[1]);
            t.addProperty("mobile", str(card, "mobile"));
            t.addProperty("payTime", State.now());
            t.addProperty("amount", State.money(price));
            t.addProperty("transationStatus", "1");
            t.addProperty("transationStatusName", "支付成功");
            t.addProperty("remark", "");
            st.insert("transactions", t);
            JsonObject o = new JsonObject();
            o.addProperty("payAmount", State.money(price));
            o.addProperty("cardBalance", State.money(balance));
            o.addProperty("cardNo", str(card, "cardNo"));
            return o;
        });
        s.route("order/verifyGoods", r -> verify(st, r, "goods", r.need("goodsId", "核销码无效")));
        s.route("order/verifyOrder", r -> verify(st, r, "order", r.need("orderNo", "核销码无效")));

        s.route("merchant/pay/wxpayorder", r -> {
            JsonObject order = unpaid(st, r, "0");
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", WX_APPID);
            pay.addProperty("partnerid", WX_PARTNER);
            pay.addProperty("prepayid", "wx" + str(order, "id"));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", State.md5(str(order, "createTime")).substring(0, 16));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", State.md5(pay.toString()));
            return link(pay.toString());
        });
        s.route("merchant/pay/alipay", r -> {
            JsonObject order = unpaid(st, r, "1");
            String info = "out_trade_no=" + str(order, "id") + "&total_amount=" + str(order, "amount");
            return link(info + "&sign=" + State.md5(info));
        });
    }

    /** Verifies the shop's code of the type once, adding its verification income. */
    private static Object verify(State st, Req r, String type, String code) throws Fail {
        String shopId = r.shopId();
        List<JsonObject> codes = st.rows("verifyCodes", shopId, k -> code.equals(str(k, "code")) && type.equals(str(k, "_type")));
        if (codes.isEmpty()) throw new Fail("核销码无效");
        JsonObject c = codes.get(0);
        if (c.has("_verifyTime")) throw new Fail("该核销码已核销");
        c.addProperty("_verifyTime", State.now());
        JsonObject v = State.view(c);
        v.remove("code");
        v.addProperty("id", "V" + st.newId());
        v.addProperty("_shopId", shopId);
        v.addProperty("createTime", State.now());
        st.insert("verifications", v);
        return null;
    }

    private static JsonObject unpaid(State st, Req r, String payType) throws Fail {
        JsonObject order = st.find("payOrders", "id", r.need("orderNo", "缺少订单号"), r.shopId());
        if (order == null) throw new Fail("订单不存在");
        if (order.has("payTime")) throw new Fail("订单已支付");
        order.addProperty("payType", payType);
        return order;
    }

    private static JsonObject link(String linkStr) {
        JsonObject o = new JsonObject();
        o.addProperty("linkStr", linkStr);
        return o;
    }
}
