// Part of the merchant server stand-in (see MerchantServer): campaigns (type 0 group-buy, type 1 bargain)
// on the shop's goods: products and their SKUs, lists by state, create and edit, audit records, off and
// on sale, posters.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import stubserver.MerchantServer.Fail;

import static stubserver.State.str;

final class MarketRoutes {
    /** The list's tabs: 0 未通过, 1 待审核, 2 未开始, 3 已开始, 4 已下架. */
    private static final String[] STATES = {"rejected", "pending", "approved", "approved", "down"};

    private MarketRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        s.route("market/findSpuList", r -> {
            r.need("type", "缺少活动类型");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : st.rows("goods", r.shopId(), x -> x.get("productStatus").getAsInt() == GoodsRoutes.ON_SALE)) {
                JsonObject o = new JsonObject();
                o.add("id", p.get("id"));
                o.add("title", p.get("title"));
                list.add(o);
            }
            return list;
        });
        s.route("market/getAttrSkuRef", r -> {
            JsonObject p = GoodsRoutes.need(st, r, r.param("spuId"));
            return State.views(GoodsRoutes.chosenAttributes(st, p));
        });
        s.route("market/getSkuInfo", r -> {
            JsonObject p = GoodsRoutes.need(st, r, r.param("spuId"));
            TreeSet<String> options = new TreeSet<>(Arrays.asList(r.param("optionIds", "").split(",")));
            options.remove("");
            return sku(st, p, String.join("-", options));
        });
        s.route("market/marketList", r -> {
            String type = r.param("type", "0");
            int tab = r.intParam("status", -1);
            int timeType = r.intParam("timeType", 0);
            String from = GoodsRoutes.rangeStart(timeType, r.param("createdTimeBegin", ""));
            // presets have no end; "9" sorts after every date
            String to = timeType == 4 ? State.day(r.param("createdTimeEnd", "")) + " 23:59:59" : "9";
            List<JsonObject> found = st.rows("campaigns", r.shopId(), c -> type.equals(str(c, "type")) && tab(c) == tab
                    && str(c, "createdTime").compareTo(from) >= 0 && str(c, "createdTime").compareTo(to) <= 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : State.newestFirst(found, "createdTime")) {
                boolean group = str(c, "type").equals("0");
                JsonObject o = new JsonObject();
                o.add("merketId", c.get("id"));
                o.addProperty("merketImg", s.picture(str(c, "mainImg"), str(c, "name")));
                o.add("title", c.get("name"));
                o.add("price", c.get(group ? "grouponPrice" : "discount"));
                o.addProperty("stock", left(c));
                rows.add(o);
            }
            return State.page(rows, r);
        });
        s.route("market/getGrouponById", r -> {
            JsonObject c = campaign(st, r, r.param("id"), "0");
            JsonObject d = detail(s, c);
            for (String k : new String[]{"grouponNum", "grouponPrice", "grouponStock", "isOriginalPrice"}) d.add(k, c.get(k));
            d.addProperty("id", str(c, "id"));
            d.addProperty("skuName", str(d, "skuTitle"));
            d.addProperty("skuStock", sku(st, spuOf(st, c), skuOptions(c)).get("stock").getAsInt());
            d.addProperty("status", String.valueOf(tab(c)));
            d.addProperty("checkStatus", Arrays.asList("pending", "approved", "rejected").indexOf(str(c, "_status")));
            return d;
        });
        s.route("market/getHelp", r -> {
            JsonObject c = campaign(st, r, r.param("id"), "1");
            JsonObject d = detail(s, c);
            for (String k : new String[]{"discount", "floorPriceLimit", "minPeopleQey", "maxPeopleQey"}) d.add(k, c.get(k));
            d.addProperty("surplus", left(c));
            return d;
        });
        s.route("market/saveGroupon", r -> save(st, r, "0"));
        s.route("market/saveHelp", r -> save(st, r, "1"));
        s.route("market/setStatus", r -> {
            JsonObject c = campaign(st, r, r.param("marketId"), r.param("type", "0"));
            if (!str(c, "_status").equals("approved")) throw new Fail("只有审核通过的活动可以下架");
            c.addProperty("_status", "down");
            return null;
        });
        s.route("market/putaway", r -> {
            JsonObject c = campaign(st, r, r.param("marketId"), r.param("type", "0"));
            if (!str(c, "_status").equals("down")) throw new Fail("只有已下架的活动可以重新上架");
            if (str(c, "endDate").compareTo(State.now()) < 0) throw new Fail("活动已结束，不能重新上架");
            c.addProperty("_status", "approved");
            return null;
        });
        s.route("market/getPoster", r -> {
            JsonObject c = campaign(st, r, r.param("marketId"), r.param("type", "0"));
            if (!str(c, "_status").equals("approved")) throw new Fail("活动审核通过后才能分享海报");
            JsonObject o = new JsonObject();
            o.addProperty("posterUrl", s.putFile("poster-market-" + str(c, "id") + ".png",
                    MerchantServer.poster(str(c, "name") + " ¥" + str(c, str(c, "type").equals("0") ? "grouponPrice" : "discount"))));
            return o;
        });
        s.route("market/viewCheck", r -> {
            JsonObject c = campaign(st, r, r.param("marketId"), r.param("type", "0"));
            JsonObject check = null;
            for (JsonObject k : st.table("campaignChecks")) {
                if (str(c, "id").equals(str(k, "_marketId"))) check = k;
            }
            if (check == null) throw new Fail("该活动暂无审核记录");
            JsonObject p = spuOf(st, c);
            JsonObject o = new JsonObject();
            o.add("checkReason", check.get("checkReason"));
            o.add("checkTime", check.get("checkTime"));
            o.add("createdTime", c.get("createdTime"));
            o.addProperty("merketImg", s.picture(str(c, "mainImg"), str(c, "name")));
            o.add("price", p.get("price"));
            o.add("remarks", c.get("remarks"));
            o.add("spuName", p.get("title"));
            o.add("title", c.get("name"));
            o.add("total", c.get(str(c, "type").equals("0") ? "grouponStock" : "total"));
            return o;
        });
    }

    /** A new campaign, or an edit of a rejected one (id); either goes to the audit. */
    private static Object save(State st, Req r, String type) throws Fail {
        String id = r.param("id", "");
        JsonObject c = id.isEmpty() ? new JsonObject() : campaign(st, r, id, type);
        if (!id.isEmpty() && !str(c, "_status").equals("rejected")) throw new Fail("只有未通过的活动可以修改");
        String skuId = r.need("skuId", "商品规格不能为空");
        int dash = skuId.indexOf('-');
        JsonObject p = GoodsRoutes.need(st, r, dash < 0 ? skuId : skuId.substring(0, dash));
        JsonObject sku = sku(st, p, skuId.substring(dash + 1));
        String begin = r.need("beginTime", "有效期不能为空");
        String end = r.need("endTime", "有效期不能为空");
        if (end.compareTo(begin) < 0) throw new Fail("结束时间不能早于开始时间");
        if (end.compareTo(State.day(State.now())) < 0) throw new Fail("结束时间不能早于今天");
        boolean group = type.equals("0");
        BigDecimal price;
        int count;
        int maxBuy;
        int people;
        int maxPeople;
        try {
            price = new BigDecimal(r.need(group ? "grouponPrice" : "discount", "活动价格不能为空"));
            count = Integer.parseInt(r.need(group ? "grouponStock" : "total", "活动数量必须大于0"));
            maxBuy = Integer.parseInt(r.need("maxBuy", "限购必须为大于0"));
            people = Integer.parseInt(r.need(group ? "grouponNum" : "minPeopleQey", group ? "拼团人数至少2人" : "砍价次数至少为2"));
            maxPeople = group ? people : Integer.parseInt(r.need("maxPeopleQey", "最多砍价次数必须大于最少次数"));
        } catch (NumberFormatException e) {
            throw new Fail("活动价格或数量格式不正确");
        }
        if (price.signum() <= 0 || price.compareTo(new BigDecimal(str(p, "price"))) >= 0) throw new Fail("活动价格须低于商品原价");
        if (count <= 0 || count > sku.get("stock").getAsInt()) throw new Fail("活动数量不能超过商品库存");
        if (maxBuy <= 0 || people < 2 || maxPeople < people) throw new Fail(group ? "拼团人数至少2人" : "最多砍价次数必须大于最少次数");
        c.addProperty("type", type);
        c.addProperty("name", r.need("name", "商品名称不能为空"));
        c.addProperty("mainImg", r.need("mainImg", "商品主图不能为空"));
        c.addProperty("remarks", r.need("remarks", "活动描述不能为空"));
        c.addProperty("skuId", str(sku, "id"));
        c.addProperty("beginDate", State.day(begin) + " 00:00:00");
        c.addProperty("endDate", State.day(end) + " 23:59:59");
        c.addProperty("maxBuy", maxBuy);
        String money = State.money(price);
        if (group) {
            c.addProperty("grouponNum", people);
            c.addProperty("grouponPrice", money);
            c.addProperty("grouponStock", count);
            c.addProperty("isOriginalPrice", Boolean.parseBoolean(r.param("isOriginalPrice")));
        } else {
            c.addProperty("discount", money);
            c.addProperty("total", count);
            c.addProperty("floorPriceLimit", Boolean.parseBoolean(r.param("floorPriceLimit")));
            c.addProperty("minPeopleQey", people);
            c.addProperty("maxPeopleQey", maxPeople);
        }
        c.addProperty("_sold", 0);
        c.addProperty("_status", "pending");
        if (id.isEmpty()) {
            c.addProperty("id", "M" + st.newId());
            c.addProperty("_shopId", r.shopId());
            c.addProperty("createdTime", State.now());
            st.insert("campaigns", c);
        }
        JsonObject check = new JsonObject();
        check.addProperty("id", "K" + st.newId());
        check.addProperty("_marketId", str(c, "id"));
        check.addProperty("checkReason", "");
        check.addProperty("checkTime", State.now());
        st.insert("campaignChecks", check);
        return null;
    }

    /** The detail fields both kinds share. */
    private static JsonObject detail(MerchantServer s, JsonObject c) {
        State st = s.state;
        JsonObject p = spuOf(st, c);
        JsonObject attrs = new JsonObject();
        List<String> options = Arrays.asList(skuOptions(c).split("-"));
        for (JsonObject a : GoodsRoutes.chosenAttributes(st, p)) {
            for (JsonElement o : a.getAsJsonArray("attrSkuRef")) {
                if (options.contains(str(o.getAsJsonObject(), "optionId"))) {
                    attrs.addProperty(str(a, "attributeName"), str(o.getAsJsonObject(), "optionName"));
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("attrs", attrs.toString());
        for (String k : new String[]{"beginDate", "endDate", "maxBuy", "name", "remarks", "skuId"}) d.add(k, c.get(k));
        d.addProperty("mainImg", s.picture(str(c, "mainImg"), str(c, "name")));
        d.add("originalPrice", p.get("price"));
        d.add("skuTitle", p.get("title"));
        return d;
    }

    /** The SKU of a product for its option ids joined by '-' (one option of each of its attributes). */
    private static JsonObject sku(State st, JsonObject p, String options) throws Fail {
        List<String> chosen = Arrays.asList(options.split("-"));
        List<JsonObject> attributes = GoodsRoutes.chosenAttributes(st, p);
        boolean one = chosen.size() == attributes.size();
        for (JsonObject a : attributes) {
            int n = 0;
            for (JsonElement o : a.getAsJsonArray("attrSkuRef")) {
                if (chosen.contains(str(o.getAsJsonObject(), "optionId"))) n++;
            }
            one &= n == 1;
        }
        if (!one) throw new Fail("所选规格不存在");
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id") + "-" + options);
        o.add("originalPrice", p.get("price"));
        o.add("stock", p.get("stock"));
        return o;
    }

    /** The campaign's product. */
    private static JsonObject spuOf(State st, JsonObject c) {
        String skuId = str(c, "skuId");
        return st.find("goods", "id", skuId.substring(0, skuId.indexOf('-')), str(c, "_shopId"));
    }

    private static String skuOptions(JsonObject c) {
        String skuId = str(c, "skuId");
        return skuId.substring(skuId.indexOf('-') + 1);
    }

    /** One of the caller's shop's campaigns of the type, or else the call is refused. */
    private static JsonObject campaign(State st, Req r, String id, String type) throws Fail {
        JsonObject c = st.find("campaigns", "id", id, r.shopId());
        if (c == null || !str(c, "type").equals(type)) throw new Fail("活动不存在");
        return c;
    }

    /** The tab a campaign shows under. */
    private static int tab(JsonObject c) {
        String status = str(c, "_status");
        if (!status.equals("approved")) return Arrays.asList(STATES).indexOf(status);
        return str(c, "beginDate").compareTo(State.now()) > 0 ? 2 : 3;
    }

    /** What is left of the campaign's quantity. */
    private static int left(JsonObject c) {
        return c.get(str(c, "type").equals("0") ? "grouponStock" : "total").getAsInt() - c.get("_sold").getAsInt();
    }
}
