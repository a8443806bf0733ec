// Part of the merchant server stand-in (see MerchantServer): log-in, passwords, version check, the
// merchant's own info and switches, and the home screen's figures.
package stubserver;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import java.math.BigDecimal;
import java.util.Random;

import javax.imageio.ImageIO;

import stubserver.MerchantServer.Fail;

final class UserRoutes {
    private static final Random RANDOM = new Random();

    private UserRoutes() {
    }

    /** An account as the app reads it: its shop's pay code is served as a QR picture at qrcodeUrl. */
    private static JsonObject view(MerchantServer s, JsonObject account) {
        JsonObject o = State.view(account);
        JsonObject shop = s.state.shop(account);
        String name = "qrcode-" + shop.get("id").getAsString() + ".png";
        if (s.file(name) == null) {
            try {
                BitMatrix m = new QRCodeWriter().encode(shop.get("_payCode").getAsString(), BarcodeFormat.QR_CODE, 300, 300);
                BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++) {
                    for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                s.putFile(name, out.toByteArray());
            } catch (WriterException | IOException e) {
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
            if (account == null || !account.get("_pwd").getAsString().equals(r.param("password"))) {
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
            // the code is only readable from the server's state (as an SMS would only reach the phone)
            account.addProperty("_vcode", String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        });
        s.openRoute("user/resetPwd", r -> {
            JsonObject account = st.find("accounts", "username", r.need("mobile", "请输入手机号"));
            if (account == null) throw new Fail("该手机号未注册");
            String code = r.need("vcode", "请输入验证码");
            if (!account.has("_vcode") || !account.get("_vcode").getAsString().equals(code)) {
                throw new Fail("验证码错误");
            }
            account.remove("_vcode");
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
            v.addProperty("url", s.baseUrl() + v.get("url").getAsString());
            return v;
        });
        s.route("merchant/info", r -> view(s, st.shop(r.account)));
        s.route("merchant/voiceSettings", r -> {
            r.account.addProperty("voice", Boolean.parseBoolean(r.need("voice", "缺少参数")));
            // the app shows the state the answer gives
            JsonObject o = new JsonObject();
            o.add("voice", r.account.get("voice"));
            return o;
        });
        s.route("merchant/closed", r -> {
            JsonObject shop = st.shop(r.account);
            shop.addProperty("isBusiness", !shop.get("isBusiness").getAsBoolean());
            return null;
        });
        s.route("stats/today", r -> {
            String shopId = st.shop(r.account).get("id").getAsString();
            String today = State.day(State.now());
            BigDecimal pay = BigDecimal.ZERO;
            BigDecimal goods = BigDecimal.ZERO;
            int orders = 0;
            for (JsonObject t : st.table("transactions")) {
                if (shopId.equals(t.get("_shopId").getAsString()) && today.equals(State.day(t.get("payTime").getAsString()))) {
                    // every bill is an order; refunded ones are no takings
                    if ("1".equals(t.get("transationStatus").getAsString())) {
                        pay = pay.add(new BigDecimal(t.get("amount").getAsString()));
                    }
                    orders++;
                }
            }
            for (JsonObject v : st.table("verifications")) {
                if (shopId.equals(v.get("_shopId").getAsString()) && today.equals(State.day(v.get("createTime").getAsString()))) {
                    goods = goods.add(new BigDecimal(v.get("amount").getAsString()));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("aggrepayIncome", pay.setScale(2).toPlainString());
            o.addProperty("goodsIncome", goods.setScale(2).toPlainString());
            o.addProperty("orderNum", String.valueOf(orders));
            return o;
        });
        s.route("goHome/deliveryb/unprocessed", r -> {
            String shopId = st.shop(r.account).get("id").getAsString();
            int count = 0;
            for (JsonObject o : st.table("deliveryOrders")) {
                if (shopId.equals(o.get("_shopId").getAsString()) && o.get("status").getAsInt() == 1) count++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            return o;
        });
    }
}
