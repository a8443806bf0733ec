// Part of the merchant server stand-in (see MerchantServer): log-in, passwords, version check, the
// merchant's own info and switches, and the home screen's figures.
package stubserver;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;

import stubserver.MerchantServer.Fail;

import static stubserver.State.str;

final class UserRoutes {
    private UserRoutes() {
    }

    /** An account as the app reads it: its shop's pay code is served as a QR picture at qrcodeUrl. */
    private static JsonObject view(MerchantServer s, JsonObject account) {
        JsonObject o = State.view(account);
        JsonObject shop = s.state.shop(account);
        String name = "qrcode-" + str(shop, "id") + ".png";
        if (s.file(name) == null) {
            try {
                BitMatrix m = new QRCodeWriter().encode(str(shop, "_payCode"), BarcodeFormat.QR_CODE, 300, 300);
                BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++) {
                    for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                }
                s.putFile(name, MerchantServer.png(img));
            } catch (WriterException e) {
                throw new IllegalStateException(e);
            }
        }
        o.addProperty("qrcodeUrl", s.baseUrl() + "files/" + name);
        return o;
    }

    static void register(MerchantServer s) {
        State st = s.state;
        s.openRoute("user/login", r -> {
            JsonObject account = st.find("accounts", "username", r.need("username", "请输入手机号"));
            if (account == null || !str(account, "_pwd").equals(r.param("password"))) {
                throw new Fail("账号或密码错误");
            }
            r.answerHeader("token", st.login(account));
            return view(s, account);
        });
        s.openRoute("user/sendforgetVcode", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            // the app signs its parameters: MD5 of "mobile=<m>&timestamp=<t>" (ParamsEncryUtil)
            String ts = r.header("timestamp");
            if (ts == null || !State.md5("mobile=" + mobile + "&timestamp=" + ts).equalsIgnoreCase(r.header("sign"))) {
                throw new Fail("签名错误");
            }
            JsonObject account = st.find("accounts", "username", mobile);
            if (account == null) throw new Fail("该手机号未注册");
            State.newCode(account);
            return null;
        });
        s.openRoute("user/resetPwd", r -> {
            JsonObject account = st.find("accounts", "username", r.need("mobile", "请输入手机号"));
            if (account == null) throw new Fail("该手机号未注册");
            State.useCode(account, r.need("vcode", "请输入验证码"));
            // the new password comes in clear; the log-in sends its MD5
            account.addProperty("_pwd", State.md5(r.need("newPwd", "请输入新密码")));
            return null;
        });
        s.route("user/logout", r -> {
            st.logout(r.header("token"));
            return null;
        });
        s.openRoute("version/check", r -> {
            JsonObject v = State.view(st.object("version"));
            v.addProperty("url", s.baseUrl() + str(v, "url"));
            return v;
        });
        s.route("merchant/info", r -> view(s, r.shop()));
        s.route("merchant/voiceSettings", r -> {
            r.account.addProperty("voice", Boolean.parseBoolean(r.need("voice", "缺少参数")));
            // the app shows the state the answer gives
            JsonObject o = new JsonObject();
            o.add("voice", r.account.get("voice"));
            return o;
        });
        s.route("merchant/closed", r -> {
            JsonObject shop = r.shop();
            shop.addProperty("isBusiness", !shop.get("isBusiness").getAsBoolean());
            return null;
        });
        s.route("stats/today", r -> {
            String today = State.today();
            BigDecimal pay = BigDecimal.ZERO;
            BigDecimal goods = BigDecimal.ZERO;
            // every bill of the day is an order; refunded ones are no takings
            int orders = 0;
            for (JsonObject t : st.rows("transactions", r.shopId(), x -> today.equals(State.day(str(x, "payTime"))))) {
                if ("1".equals(str(t, "transationStatus"))) pay = pay.add(new BigDecimal(str(t, "amount")));
                orders++;
            }
            for (JsonObject v : st.rows("verifications", r.shopId(), x -> today.equals(State.day(str(x, "createTime"))))) {
                goods = goods.add(new BigDecimal(str(v, "amount")));
            }
            JsonObject o = new JsonObject();
            o.addProperty("aggrepayIncome", State.money(pay));
            o.addProperty("goodsIncome", State.money(goods));
            o.addProperty("orderNum", String.valueOf(orders));
            return o;
        });
        s.route("goHome/deliveryb/unprocessed", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", st.rows("deliveryOrders", r.shopId(), d -> d.get("status").getAsInt() == 1).size());
            return o;
        });
    }
}
