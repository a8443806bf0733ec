// Part of the merchant server stand-in (see MerchantServer): the main account's sub-accounts, login
// passwords, the SMS code and the withdrawal PIN, and the membership purchase record (paid level orders:
// the seed's history "levelOrders" and those made since in "payOrders", see PayRoutes).
package stubserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import stubserver.MerchantServer.Fail;

final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        s.route("meruser/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : subs(st, r)) {
                JsonObject o = new JsonObject();
                o.add("userId", a.get("id"));
                o.add("username", a.get("_name"));
                o.add("mobile", a.get("username"));
                list.add(o);
            }
            return list;
        });
        s.route("meruser/addUser", r -> {
            main(r);
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            String name = r.need("userName", "请输入姓名");
            String pwd = r.need("pwd", "请输入密码");
            if (!pwd.equals(r.param("againPwd"))) throw new Fail("两次密码输入不一致");
            if (st.find("accounts", "username", mobile) != null) throw new Fail("该手机号已注册");
            // a sub-account shows its shop as the main account does
            JsonObject a = State.view(r.account);
            a.addProperty("id", st.newId());
            a.add("mainId", r.account.get("id"));
            a.addProperty("username", mobile);
            a.addProperty("_pwd", pwd);
            a.addProperty("_name", name);
            a.addProperty("merchantType", "1");
            a.addProperty("voice", false);
            st.insert("accounts", a);
            return null;
        });
        s.route("meruser/delUser", r -> {
            st.delete("accounts", sub(st, r, r.param("userId")));
            return null;
        });
        s.route("meruser/resetloginPwd", r -> {
            JsonObject a = sub(st, r, r.param("merchantUserId"));
            if (!a.get("_pwd").getAsString().equals(r.param("oldPwd"))) throw new Fail("原密码错误");
            String pwd = r.need("newPwd", "请输入新密码");
            if (!pwd.equals(r.param("repeatPwd"))) throw new Fail("两次密码输入不一致");
            a.addProperty("_pwd", pwd);
            return null;
        });
        s.route("user/changePwd", r -> {
            if (!r.account.get("_pwd").getAsString().equals(r.param("oldPwd"))) throw new Fail("原密码错误");
            // the app sends the new password in plain text: kept as the MD5 that log-in compares
            r.account.addProperty("_pwd", State.md5(r.need("newPwd", "请输入新密码")));
            return null;
        });
        s.route("meruser/vcode", r -> {
            if (!r.need("mobile", "请输入手机号").equals(r.account.get("username").getAsString())) {
                throw new Fail("手机号与当前账号不符");
            }
            // readable only from the server's state, as an SMS would only reach the phone
            r.account.addProperty("_vcode", String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        });
        s.route("meruser/firstWithdrawPwd", r -> {
            String code = r.need("vcode", "请输入验证码");
            if (!r.account.has("_vcode") || !r.account.get("_vcode").getAsString().equals(code)) {
                throw new Fail("验证码错误");
            }
            r.account.remove("_vcode");
            // the app sends MD5(PIN); the PIN itself never reaches the server
            st.shop(r.account).addProperty("_withdrawPwd", r.need("pwd", "请输入提现密码"));
            return null;
        });
        s.route("merchant/level/purchaseRecord", r -> {
            String shopId = st.shop(r.account).get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> orders = st.table("levelOrders");
            orders.addAll(st.table("payOrders"));
            for (JsonObject o : orders) {
                if (!shopId.equals(o.get("_shopId").getAsString()) || !o.has("payTime")
                        || !"level".equals(o.get("_area").getAsString())) continue;
                JsonObject plan = st.find("levelPlans", "id", o.get("_planId").getAsString());
                String start = State.day(o.get("payTime").getAsString());
                JsonObject row = new JsonObject();
                row.add("orderTime", o.get("createTime"));
                row.add("levelName", plan.get("levelName"));
                row.addProperty("startTime", start);
                row.addProperty("endTime", plusMonths(start, plan.get("periodValidity").getAsInt()));
                row.addProperty("payAmount", o.get("amount").getAsDouble());
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> o.get("orderTime").getAsString()).reversed());
            return State.page(rows, r.intParam("page", 1), r.intParam("size", 10));
        });
    }

    /** The caller, who must be a main account. */
    private static JsonObject main(Req r) throws Fail {
        if (!"0".equals(r.account.get("merchantType").getAsString())) throw new Fail("仅主账号可管理子账户");
        return r.account;
    }

    private static List<JsonObject> subs(State st, Req r) throws Fail {
        String id = main(r).get("id").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : st.table("accounts")) {
            if (a.has("mainId") && id.equals(a.get("mainId").getAsString())) list.add(a);
        }
        return list;
    }

    private static JsonObject sub(State st, Req r, String userId) throws Fail {
        for (JsonObject a : subs(st, r)) {
            if (a.get("id").getAsString().equals(userId)) return a;
        }
        throw new Fail("子账户不存在");
    }

    private static String plusMonths(String day, int months) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(day));
            c.add(Calendar.MONTH, months);
            return f.format(c.getTime());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
