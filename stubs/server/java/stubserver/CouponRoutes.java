// Part of the merchant server stand-in (see MerchantServer): parking coupons (parkCoupon/*) and discount or
// shop coupons (discountCoupon/*): applications and their states, review records, payment of approved
// parking applications, the coupons to give, give-away codes and who claimed them.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.MerchantServer.Fail;

import static stubserver.State.str;

final class CouponRoutes {
    /** Application states: 0 待提交 (a rejected one comes back here), 1 审核中, 2 已审核, 4 已支付 (parking). */
    private static final int DRAFT = 0, PENDING = 1, APPROVED = 2, PAID = 4;
    private static final String PARK = "parkApplies", DISCOUNT = "discountApplies";

    private CouponRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        s.route("parkCoupon/parkCouponList", r -> State.views(st.table("parkSkus")));
        s.route("discountCoupon/couponList", r -> kinds(st, 0));
        s.route("discountCoupon/cashCouponList", r -> kinds(st, 1));
        s.route("parkCoupon/apply", r -> {
            JsonObject sku = st.find("parkSkus", "skuId", r.need("skuId", "请选择停车券类型"));
            if (sku == null) throw new Fail("请选择停车券类型");
            int num = count(r, "buyNum");
            JsonObject a = newApply(st, r, r.intParam("applyStatus", 0), num);
            a.add("title", sku.get("title"));
            a.add("_skuId", sku.get("skuId"));
            a.add("price", sku.get("_price"));
            a.addProperty("payCash", State.money(new BigDecimal(str(sku, "_price")).multiply(BigDecimal.valueOf(num))));
            a.addProperty("applyTime", str(a, "createdTime"));
            return insert(st, PARK, a);
        });
        s.route("discountCoupon/apply", r -> {
            int type = r.intParam("type", -1);
            JsonObject kind = st.find("discountKinds", "id", r.need("id", type == 1 ? "请选择商品券类型" : "请选择优惠券类型"));
            if (kind == null || kind.get("_type").getAsInt() != type) throw new Fail(type == 1 ? "请选择商品券类型" : "请选择优惠券类型");
            JsonObject a = newApply(st, r, r.intParam("saveType", 0), count(r, "num"));
            a.addProperty("type", type);
            a.addProperty("typeName", type == 1 ? "商品券" : "优惠券");
            a.add("title", kind.get("title"));
            a.add("_kindId", kind.get("id"));
            return insert(st, DISCOUNT, a);
        });
        s.route("parkCoupon/applyList", r -> applyList(st, r, PARK));
        s.route("discountCoupon/applyList", r -> applyList(st, r, DISCOUNT));
        s.route("parkCoupon/submitCheck", r -> submit(st, application(st, r, PARK, r.param("merchantCouponId"), -1)));
        s.route("discountCoupon/submitCheck", r -> submit(st, application(st, r, DISCOUNT, r.param("applyId"), r.intParam("coupType", -1))));
        s.route("parkCoupon/cancel", r -> cancel(st, application(st, r, PARK, r.param("merchantCouponId"), -1)));
        s.route("discountCoupon/cancel", r -> cancel(st, application(st, r, DISCOUNT, r.param("id"), r.intParam("coupType", -1))));
        s.route("parkCoupon/checkRecord", r -> checks(st, application(st, r, PARK, r.param("merchantApplyId"), -1)));
        s.route("discountCoupon/checkRecord", r -> checks(st, application(st, r, DISCOUNT, r.param("id"), r.intParam("coupType", -1))));
        s.route("parkCoupon/prepaid", r -> State.view(approved(st, r)));
        s.route("parkCoupon/order", r -> {
            JsonObject a = approved(st, r);
            JsonObject o = new JsonObject();
            for (JsonObject p : st.table("payOrders")) {
                // the application's unpaid order, when it has one already
                if ("parkCoupon".equals(str(p, "_area")) && str(a, "id").equals(str(p, "_ref")) && !p.has("payTime")) {
                    o.add("orderNo", p.get("id"));
                    return o;
                }
            }
            o.addProperty("orderNo", PayRoutes.order(st, str(a, "_shopId"), "parkCoupon", str(a, "id"), str(a, "payCash"), () -> {
                a.addProperty("_status", PAID);
                JsonObject c = new JsonObject();
                c.addProperty("id", st.newId());
                c.add("_shopId", a.get("_shopId"));
                c.add("_applyId", a.get("id"));
                st.insert("parkCoupons", c);
            }));
            return o;
        });
        // the coupons to give: paid parking applications' coupons; approved discount applications themselves
        s.route("parkCoupon/couponlist", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.rows("parkCoupons", r.shopId())) {
                JsonObject t = ticket(st, c);
                if (!expired(app(st, c)) && t.get("stock").getAsInt() > 0) rows.add(t);
            }
            return State.page(rows, r);
        });
        s.route("discountCoupon/releasableList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.rows(DISCOUNT, r.shopId(), x -> status(x) == APPROVED)) {
                JsonObject t = ticket(st, a);
                if (t.get("stock").getAsInt() > 0) rows.add(t);
            }
            return State.page(rows, r);
        });
        s.route("parkCoupon/showGiveCode", r -> {
            JsonObject c = st.find("parkCoupons", "id", r.need("merchantCouponId", "缺少券编号"), r.shopId());
            if (c == null) throw new Fail("券不存在");
            return giveCode(s, c, "park");
        });
        s.route("parkCoupon/showGiveCodeByParkApply", r -> {
            JsonObject a = application(st, r, PARK, r.param("merchantApplyId"), -1);
            if (status(a) != PAID) throw new Fail("只有已支付的停车券可以发放");
            return giveCode(s, st.find("parkCoupons", "_applyId", str(a, "id")), "park");
        });
        s.route("discountCoupon/showGiveCode", r -> {
            JsonObject a = application(st, r, DISCOUNT, r.param("merchantCouponId"), r.intParam("type", -1));
            if (status(a) != APPROVED) throw new Fail("只有已审核的优惠券可以发放");
            return giveCode(s, a, "discount");
        });
        s.route("parkCoupon/grantStatus", r -> {
            JsonObject code = st.find("giveCodes", "id", r.need("qrcodeId", "缺少二维码编号"), r.shopId());
            if (code == null) throw new Fail("二维码不存在");
            if (st.find("couponGrants", "_qrcodeId", str(code, "id")) == null) throw new Fail("二维码尚未被领取");
            return null;
        });
        // what a customer's phone opens on scanning a give-away code (qrcodeUrl): one code, one coupon
        s.openRoute("coupon/claim", r -> {
            JsonObject code = st.find("giveCodes", "id", r.need("qrcodeId", "缺少二维码编号"));
            if (code == null) throw new Fail("二维码不存在");
            if (st.find("couponGrants", "_qrcodeId", str(code, "id")) != null) throw new Fail("该二维码已被领取");
            boolean park = str(code, "_kind").equals("park");
            JsonObject c = st.find(park ? "parkCoupons" : DISCOUNT, "id", str(code, "_couponId"));
            if (expired(app(st, c)) || ticket(st, c).get("stock").getAsInt() <= 0) throw new Fail("该券已领完或已失效");
            JsonObject g = new JsonObject();
            g.addProperty("id", st.newId());
            g.add("_shopId", code.get("_shopId"));
            g.add("_kind", code.get("_kind"));
            g.add("_couponId", code.get("_couponId"));
            g.add("_qrcodeId", code.get("id"));
            g.addProperty("nickName", r.param("nickName", "微信用户"));
            g.addProperty("headImg", r.param("headImg", ""));
            g.addProperty("grantTime", State.now());
            g.addProperty("type", 0);
            st.insert("couponGrants", g);
            return null;
        });
        s.route("parkCoupon/grantRecord", r -> grants(st, r, "park"));
        s.route("discountCoupon/grantRecord", r -> grants(st, r, "discount"));
    }

    private static List<JsonObject> kinds(State st, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject k : st.table("discountKinds")) {
            if (k.get("_type").getAsInt() == type) list.add(State.view(k));
        }
        return list;
    }

    /** The count field: a whole number above 0. */
    private static int count(Req r, String field) throws Fail {
        try {
            int n = Integer.parseInt(r.param(field, "0"));
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("申请张数必须大于0");
    }

    private static JsonObject newApply(State st, Req r, int submit, int num) throws Fail {
        String begin = r.need("beginTime", "请选择开始时间");
        String end = r.need("endTime", "请选择结束时间");
        if (begin.compareTo(end) > 0) throw new Fail("结束时间必须大于开始时间");
        JsonObject a = new JsonObject();
        a.addProperty("id", st.newId());
        a.addProperty("_shopId", r.shopId());
        a.addProperty("_status", submit == 1 ? PENDING : DRAFT);
        a.addProperty("buyNum", num);
        a.addProperty("checkNum", 0);
        a.addProperty("createdTime", State.now());
        a.addProperty("beginTime", begin);
        a.addProperty("endTime", end);
        return a;
    }

    private static Object insert(State st, String table, JsonObject a) {
        st.insert(table, a);
        if (status(a) == PENDING) check(st, a, PENDING, "提交审核");
        return null;
    }

    private static Object applyList(State st, Req r, String table) {
        int tab = r.intParam("status", -1);
        return State.page(State.newestFirst(st.rows(table, r.shopId(), a -> status(a) == tab), "createdTime"), r);
    }

    /** One of the caller's applications (of the coupon type, for discount ones). */
    private static JsonObject application(State st, Req r, String table, String id, int type) throws Fail {
        JsonObject a = st.find(table, "id", id, r.shopId());
        if (a == null || type >= 0 && a.get("type").getAsInt() != type) throw new Fail("申请不存在");
        return a;
    }

    private static JsonObject approved(State st, Req r) throws Fail {
        JsonObject a = application(st, r, PARK, r.param("merchantApplyId"), -1);
        if (status(a) != APPROVED) throw new Fail("只有已审核的申请可以支付");
        return a;
    }

    private static Object submit(State st, JsonObject a) throws Fail {
        if (status(a) != DRAFT) throw new Fail("只有待提交的申请可以提交审核");
        a.addProperty("_status", PENDING);
        check(st, a, PENDING, "提交审核");
        return null;
    }

    private static Object cancel(State st, JsonObject a) throws Fail {
        if (status(a) != PENDING) throw new Fail("只有审核中的申请可以撤销");
        a.addProperty("_status", DRAFT);
        check(st, a, DRAFT, "商家撤销审核");
        return null;
    }

    private static void check(State st, JsonObject a, int status, String reason) {
        JsonObject k = new JsonObject();
        k.add("_applyId", a.get("id"));
        k.addProperty("status", String.valueOf(status));
        k.addProperty("checkReason", reason);
        k.addProperty("checkTime", State.now());
        st.insert("couponChecks", k);
    }

    private static Object checks(State st, JsonObject a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject k : st.table("couponChecks")) {
            if (str(k, "_applyId").equals(str(a, "id"))) list.add(State.view(k));
        }
        list.sort(Comparator.comparing((JsonObject k) -> str(k, "checkTime")));
        return list;
    }

    /** The state the lists show: past its end an application is 已失效 (5 parking, 3 discount). */
    private static int status(JsonObject a) {
        if (expired(a)) return a.has("_skuId") ? 5 : 3;
        return a.get("_status").getAsInt();
    }

    private static boolean expired(JsonObject a) {
        return State.now().compareTo(str(a, "endTime")) > 0;
    }

    /** The application a coupon to give comes from (a discount coupon is its application). */
    private static JsonObject app(State st, JsonObject coupon) {
        return coupon.has("_applyId") ? st.find(PARK, "id", str(coupon, "_applyId")) : coupon;
    }

    /** A coupon to give, with the counts its claims add up to (the dialog reads the parking names for both). */
    private static JsonObject ticket(State st, JsonObject coupon) {
        JsonObject a = app(st, coupon);
        boolean park = coupon.has("_applyId");
        int granted = 0;
        for (JsonObject g : st.table("couponGrants")) {
            if (str(g, "_couponId").equals(str(coupon, "id")) && str(g, "_kind").equals(park ? "park" : "discount")) granted++;
        }
        String place = park ? str(st.find("parkSkus", "skuId", str(a, "_skuId")), "_districtName")
                : str(st.find("accounts", "id", str(a, "_shopId")), "merchantName");
        int total = a.get("checkNum").getAsInt();
        JsonObject t = new JsonObject();
        t.add("id", coupon.get("id"));
        t.addProperty("type", park ? 0 : a.get("type").getAsInt());
        t.add("title", a.get("title"));
        t.addProperty("districtName", place);
        t.addProperty("busdName", place);
        t.addProperty("endTime", State.day(str(a, "endTime")));
        t.addProperty("validPeriod", State.day(str(a, "endTime")));
        t.addProperty("total", total);
        t.addProperty("granted", granted);
        t.addProperty("usedAmount", granted);
        t.addProperty("stock", total - granted);
        t.addProperty("remainingAmount", total - granted);
        return t;
    }

    /** The coupon with a give-away code that nobody has claimed yet (a new one when the last was claimed). */
    private static JsonObject giveCode(MerchantServer s, JsonObject coupon, String kind) throws Fail {
        State st = s.state;
        JsonObject t = ticket(st, coupon);
        if (t.get("stock").getAsInt() <= 0) throw new Fail("该券已发放完毕");
        JsonObject code = null;
        for (JsonObject c : st.table("giveCodes")) {
            if (str(c, "_couponId").equals(str(coupon, "id")) && str(c, "_kind").equals(kind)
                    && st.find("couponGrants", "_qrcodeId", str(c, "id")) == null) code = c;
        }
        if (code == null) {
            code = new JsonObject();
            code.addProperty("id", st.newId());
            code.add("_shopId", coupon.get("_shopId"));
            code.addProperty("_kind", kind);
            code.add("_couponId", coupon.get("id"));
            st.insert("giveCodes", code);
        }
        t.addProperty("qrcodeUrl", s.baseUrl() + "coupon/claim?qrcodeId=" + str(code, "id"));
        return t;
    }

    private static Object grants(State st, Req r, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : st.rows("couponGrants", r.shopId(), x -> str(x, "_kind").equals(kind))) {
            JsonObject c = st.find(kind.equals("park") ? "parkCoupons" : DISCOUNT, "id", str(g, "_couponId"));
            JsonObject a = app(st, c);
            int type = g.get("type").getAsInt() == 0 && expired(a) ? 2 : g.get("type").getAsInt();
            JsonObject o = new JsonObject();
            o.add("headImg", g.get("headImg"));
            o.add("nickName", g.get("nickName"));
            o.addProperty("type", type);
            if (kind.equals("park")) {
                o.add("title", a.get("title"));
                o.add("grantTime", g.get("grantTime"));
            } else {
                o.add("coupName", a.get("title"));
                o.add("coupType", a.get("type"));
                o.add("drawTime", g.get("grantTime"));
            }
            rows.add(o);
        }
        return State.page(State.newestFirst(rows, kind.equals("park") ? "grantTime" : "drawTime"), r);
    }
}
