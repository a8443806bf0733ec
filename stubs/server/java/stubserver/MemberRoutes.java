// Part of the merchant server stand-in (see MerchantServer): membership plans and level orders, the FAQ,
// showcase cases and theme templates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.MerchantServer.Fail;

import static stubserver.State.str;

final class MemberRoutes {
    /** Levels from low to high: a theme "专享" to a level needs that level or a higher one. */
    private static final List<String> LEVELS = Arrays.asList("基础商家", "高级商家", "旗舰商家");

    private MemberRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        s.route("merchant/level/getBuyList", r -> {
            JsonArray list = new JsonArray();
            for (String level : LEVELS.subList(1, 3)) {
                JsonArray plans = new JsonArray();
                for (JsonObject p : st.table("levelPlans")) {
                    if (level.equals(str(p, "levelName"))) plans.add(State.view(p));
                }
                JsonObject o = new JsonObject();
                o.addProperty("levelName", level);
                o.add("detailList", plans);
                list.add(o);
            }
            return list;
        });
        s.route("merchant/level/order", r -> {
            JsonObject plan = st.find("levelPlans", "id", r.need("detailId", "请选择套餐"));
            if (plan == null) throw new Fail("套餐不存在");
            // an unpaid order to pay through merchant/pay/wxpayorder (PayRoutes); its payment notice
            // gives the shop the plan's level, valid as the purchase record shows it
            JsonObject shop = r.shop();
            String id = PayRoutes.order(st, r.shopId(), "level", str(plan, "id"),
                    State.money(new BigDecimal(str(plan, "discountPrice"))), () -> {
                        shop.add("levelName", plan.get("levelName"));
                        shop.addProperty("_levelEndTime", AccountRoutes.levelEnd(plan, State.today()));
                    });
            return State.view(st.find("payOrders", "id", id));
        });
        s.route("advisory/faqColumnList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : st.table("faqColumns")) {
                JsonArray faqs = new JsonArray();
                for (JsonObject q : st.table("faqs")) {
                    if (str(c, "id").equals(str(q, "_columnId"))) {
                        JsonObject o = new JsonObject();
                        o.add("id", q.get("id"));
                        o.add("title", q.get("title"));
                        faqs.add(o);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("columnName", c.get("columnName"));
                o.add("faqList", faqs);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.route("advisory/getFaq", r -> {
            JsonObject q = st.find("faqs", "id", r.need("id", "缺少问题id"));
            if (q == null) throw new Fail("问题不存在");
            return State.view(q);
        });
        s.route("merchantCase/search", r -> {
            String name = r.param("caseName", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.table("cases")) {
                if (!str(c, "caseName").contains(name)) continue;
                JsonObject o = State.view(c);
                o.addProperty("showImage", image(s, c, 1));
                rows.add(o);
            }
            return State.page(rows, r);
        });
        s.route("merchantCase/caseList", r -> {
            JsonObject c = st.find("cases", "id", r.need("id", "缺少案例id"));
            if (c == null) throw new Fail("案例不存在");
            List<String> images = new ArrayList<>();
            for (int i = 1; i <= c.get("_images").getAsInt(); i++) images.add(image(s, c, i));
            JsonObject o = State.view(c);
            o.addProperty("describeImage", String.join(",", images));
            return o;
        });
        s.route("themetemplate/list", r -> {
            String form = r.param("formName", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : st.table("themes")) {
                if (!str(t, "formName").contains(form)) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "name", "formName", "levelName"}) o.add(f, t.get(f));
                o.addProperty("storeStyleImgMain", themeImage(s, t, "main"));
                rows.add(o);
            }
            return State.page(rows, r);
        });
        s.route("themetemplate/detail", r -> {
            JsonObject t = theme(st, r);
            JsonObject o = State.view(t);
            o.addProperty("storeDemoImg", themeImage(s, t, "store"));
            o.addProperty("detailDemoImg", themeImage(s, t, "detail"));
            return o;
        });
        s.route("themetemplate/apply", r -> {
            JsonObject t = theme(st, r);
            JsonObject shop = r.shop();
            String level = str(t, "levelName");
            if (LEVELS.indexOf(str(shop, "levelName")) < LEVELS.indexOf(level)) {
                throw new Fail("该主题为" + level + "专享，请先升级");
            }
            // merchant/info reports the applied theme from now on
            shop.add("themeId", t.get("id"));
            return null;
        });
    }

    private static JsonObject theme(State st, Req r) throws Fail {
        JsonObject t = st.find("themes", "id", r.need("id", "缺少主题id"));
        if (t == null) throw new Fail("主题不存在");
        return t;
    }

    /** A case's picture n (from 1), drawn on first use. */
    private static String image(MerchantServer s, JsonObject c, int n) {
        return s.picture("files/case-" + str(c, "id") + "-" + n + ".png", str(c, "caseName"));
    }

    /** A theme's picture of the kind (main, store, detail), drawn on first use. */
    private static String themeImage(MerchantServer s, JsonObject t, String kind) {
        return s.picture("files/theme-" + str(t, "id") + "-" + kind + ".png", str(t, "name"));
    }
}
