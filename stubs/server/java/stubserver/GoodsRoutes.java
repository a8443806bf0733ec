// Part of the merchant server stand-in (see MerchantServer): goods management (categories and their
// spec attributes, the shop's products with their status and audit records, posters) and picture upload.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.MerchantServer.Fail;

import static stubserver.State.str;

final class GoodsRoutes {
    /** productStatus: 0 未通过, 1 待审核, 2 出售中, 3 已下架. */
    static final int PENDING = 1, ON_SALE = 2, OFF_SALE = 3;
    /** Days back of the list's time ranges 一周内, 一个月, 近三月, 近半年. */
    private static final int[] RANGE_DAYS = {7, 30, 90, 180};

    private GoodsRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        s.route("product/manage/categoryList", r -> State.views(st.table("goodsCategories")));
        s.route("product/manage/attributeList", r -> {
            String categoryId = r.need("categoryId", "请选择商品分类");
            if (categoryName(st, categoryId) == null) throw new Fail("商品分类不存在");
            return State.views(attributes(st, categoryId));
        });
        s.route("file-management/uploadPicture", r -> {
            byte[] bytes = filePart(r);
            if (bytes == null || bytes.length == 0) throw new Fail("请选择图片");
            JsonObject o = new JsonObject();
            o.addProperty("url", s.putFile("upload-" + st.newId() + ".png", bytes));
            return o;
        });
        s.route("product/manage/searchProduct", r -> {
            int status = r.intParam("productStatus", -1);
            String title = r.param("title", "");
            String from = rangeStart(r.intParam("theBeginTime", 0), r.param("beginTime", ""));
            List<JsonObject> found = st.rows("goods", r.shopId(), p -> p.get("productStatus").getAsInt() == status
                    && str(p, "title").contains(title) && str(p, "createdTime").compareTo(from) >= 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : State.newestFirst(found, "createdTime")) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "title", "price", "stock"}) row.add(k, p.get(k));
                row.addProperty("mainImg", s.picture(str(p, "mainImg"), str(p, "title")));
                rows.add(row);
            }
            return State.page(rows, r);
        });
        s.route("product/manage/spuDetail", r -> {
            JsonObject p = need(st, r, r.param("spuId"));
            JsonObject d = new JsonObject();
            for (String k : new String[]{"id", "title", "beginTime", "endTime", "categoryId", "showModel", "stock",
                    "maxBuyNum", "description"}) {
                d.add(k, p.get(k));
            }
            d.addProperty("mainImg", s.picture(str(p, "mainImg"), str(p, "title")));
            JsonArray imgs = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("imgs")) imgs.add(s.picture(e.getAsString(), str(p, "description")));
            d.add("imgs", imgs);
            d.add("prices", p.get("price"));
            d.addProperty("categoryName", categoryName(st, str(p, "categoryId")));
            JsonArray skuList = new JsonArray();
            for (JsonObject a : chosenAttributes(st, p)) skuList.add(State.view(a));
            d.add("skuList", skuList);
            return d;
        });
        s.route("product/manage/saveProduct", r -> save(st, r));
        s.route("product/manage/downProduct", r -> {
            JsonObject p = need(st, r, r.param("productId"));
            int status = p.get("productStatus").getAsInt();
            if (Boolean.parseBoolean(r.param("status"))) {
                if (status != OFF_SALE) throw new Fail("只有已下架的商品可以重新上架");
                // back on sale goes through the audit again
                submit(st, p);
            } else {
                if (status != ON_SALE) throw new Fail("只有出售中的商品可以下架");
                p.addProperty("productStatus", OFF_SALE);
            }
            return null;
        });
        s.route("product/manage/spuCheckDetail", r -> {
            JsonObject p = need(st, r, r.param("spuId"));
            JsonObject check = null;
            for (JsonObject c : st.table("goodsChecks")) {
                if (str(p, "id").equals(str(c, "_spuId"))) check = c;
            }
            if (check == null) throw new Fail("该商品暂无审核记录");
            JsonObject d = State.view(check);
            for (String k : new String[]{"title", "stock", "price", "description"}) d.add(k, p.get(k));
            d.addProperty("mainImg", s.picture(str(p, "mainImg"), str(p, "title")));
            d.addProperty("categoryName", categoryName(st, str(p, "categoryId")));
            return d;
        });
        s.route("product/manage/getProductposters", r -> {
            JsonObject p = need(st, r, r.param("spuId"));
            if (p.get("productStatus").getAsInt() != ON_SALE) throw new Fail("只有出售中的商品可以分享海报");
            JsonObject o = new JsonObject();
            o.addProperty("posterurl", s.putFile("poster-goods-" + str(p, "id") + ".png",
                    MerchantServer.poster(str(p, "title") + " ¥" + str(p, "price"))));
            return o;
        });
    }

    /** New product or an edit (spuId): either goes to the audit. */
    private static Object save(State st, Req r) throws Fail {
        String spuId = r.param("spuId", "");
        JsonObject p = spuId.isEmpty() ? new JsonObject() : need(st, r, spuId);
        if (p.has("productStatus") && p.get("productStatus").getAsInt() == ON_SALE) {
            throw new Fail("出售中的商品不能修改，请先下架");
        }
        String title = r.need("title", "商品名称不能为空");
        String categoryId = r.need("categoryId", "商品分类不能为空");
        if (categoryName(st, categoryId) == null) throw new Fail("商品分类不存在");
        String begin = r.need("beginTime", "有效期不能为空");
        String end = r.need("endTime", "有效期不能为空");
        if (end.compareTo(begin) < 0) throw new Fail("有效期结束时间不能早于开始时间");
        BigDecimal price;
        int stock;
        int maxBuy;
        try {
            price = new BigDecimal(r.need("prices", "商品价格不能为空")).setScale(2, RoundingMode.UNNECESSARY);
            stock = Integer.parseInt(r.need("stock", "商品库存不能为空"));
            maxBuy = Integer.parseInt(r.need("maxBuyNum", "每人限购不能为空"));
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Fail("商品价格、库存或限购格式不正确");
        }
        if (price.signum() <= 0 || stock < 0 || maxBuy <= 0) throw new Fail("商品价格、库存或限购格式不正确");
        JsonArray specs = r.json().has("specsIdList") ? r.json().getAsJsonArray("specsIdList") : new JsonArray();
        List<String> options = new ArrayList<>();
        for (JsonObject a : attributes(st, categoryId)) {
            for (JsonElement o : a.getAsJsonArray("attrSkuRef")) options.add(str(o.getAsJsonObject(), "optionId"));
        }
        if (specs.size() == 0) throw new Fail("商品规格不能为空");
        for (JsonElement o : specs) {
            if (!options.contains(o.getAsString())) throw new Fail("商品规格不属于该分类");
        }
        p.addProperty("title", title);
        p.addProperty("categoryId", categoryId);
        p.addProperty("beginTime", begin);
        p.addProperty("endTime", end);
        p.addProperty("price", price.toPlainString());
        p.addProperty("stock", String.valueOf(stock));
        p.addProperty("maxBuyNum", String.valueOf(maxBuy));
        p.addProperty("description", r.param("description", ""));
        p.addProperty("showModel", r.intParam("showModel", 1));
        p.addProperty("mainImg", r.need("mainImg", "商品主图不能为空"));
        p.add("imgs", r.json().has("imgs") ? r.json().getAsJsonArray("imgs") : new JsonArray());
        p.add("_specs", specs);
        if (spuId.isEmpty()) {
            p.addProperty("id", "P" + st.newId());
            p.addProperty("_shopId", r.shopId());
            p.addProperty("createdTime", State.now());
            st.insert("goods", p);
        }
        submit(st, p);
        return null;
    }

    /** Hands the product to the audit: 待审核 with a new audit record. */
    private static void submit(State st, JsonObject p) {
        p.addProperty("productStatus", PENDING);
        JsonObject check = new JsonObject();
        check.addProperty("id", "C" + st.newId());
        check.addProperty("_spuId", str(p, "id"));
        check.addProperty("verifyStatus", 1);
        check.addProperty("checkRemark", "");
        check.addProperty("createdTime", State.now());
        st.insert("goodsChecks", check);
    }

    /** One of the caller's shop's products, or else the call is refused. */
    static JsonObject need(State st, Req r, String spuId) throws Fail {
        JsonObject p = st.find("goods", "id", spuId, r.shopId());
        if (p == null) throw new Fail("商品不存在");
        return p;
    }

    /** "食品零食" for a subcategory id, null when there is none. */
    static String categoryName(State st, String categoryId) {
        for (JsonObject c : st.table("goodsCategories")) {
            for (JsonElement sub : c.getAsJsonArray("categorieList")) {
                if (str(sub.getAsJsonObject(), "id").equals(categoryId)) {
                    return str(c, "name") + str(sub.getAsJsonObject(), "name");
                }
            }
        }
        return null;
    }

    static List<JsonObject> attributes(State st, String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : st.table("goodsAttributes")) {
            if (categoryId.equals(str(a, "_categoryId"))) list.add(a);
        }
        return list;
    }

    /** The product's category attributes holding only the options the product has. */
    static List<JsonObject> chosenAttributes(State st, JsonObject p) {
        List<String> specs = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("_specs")) specs.add(e.getAsString());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : attributes(st, str(p, "categoryId"))) {
            JsonArray options = new JsonArray();
            for (JsonElement o : a.getAsJsonArray("attrSkuRef")) {
                if (specs.contains(str(o.getAsJsonObject(), "optionId"))) options.add(o);
            }
            if (options.size() > 0) {
                JsonObject copy = a.deepCopy();
                copy.add("attrSkuRef", options);
                list.add(copy);
            }
        }
        return list;
    }

    /** Start "yyyy-MM-dd HH:mm:ss" of a time range: a preset 0..3, or 4 from the given day. */
    static String rangeStart(int type, String day) {
        if (type == 4) {
            try {
                return LocalDate.parse(State.day(day)) + " 00:00:00";
            } catch (DateTimeParseException e) {
                return "";
            }
        }
        return LocalDate.now().minusDays(RANGE_DAYS[Math.max(0, Math.min(3, type))]) + " 00:00:00";
    }

    /** The bytes of the multipart body's file part. */
    private static byte[] filePart(Req r) {
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) return null;
        byte[] boundary = ("\r\n--" + r.contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int part = body.indexOf("filename=");
        int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part);
        if (start < 0) return null;
        int end = body.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start);
        return Arrays.copyOfRange(r.body, start + 4, end < 0 ? r.body.length : end);
    }
}
