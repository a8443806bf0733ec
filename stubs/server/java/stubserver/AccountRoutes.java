// Part of the merchant server stand-in (see MerchantServer): the main account's sub-accounts, login
// passwords, the SMS code and the withdrawal PIN, and the membership purchase record (paid level orders:
// the seed's history "levelOrders" and those made since in "payOrders", see PayRoutes).
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.MerchantServer.Fail;

import static stubserver.State.str;

final class AccountRoutes {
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
            if (!str(a, "_pwd").equals(r.param("oldPwd"))) throw new Fail("原密码错误");
            String pwd = r.need("newPwd", "请输入新密码");
            if (!pwd.equals(r.param("repeatPwd"))) throw new Fail("两次密码输入不一致");
            a.addProperty("_pwd", pwd);
            return null;
        });
        s.route("user/changePwd", r -> {
            if (!str(r.account, "_pwd").equals(r.param("oldPwd"))) throw new Fail("原密码错误");
            // the app sends the new password in plain text: kept as the MD5 that log-in compares
            r.account.addProperty("_pwd", State.md5(r.need("newPwd", "请输入新密码")));
            return null;
        });
        s.route("meruser/vcode", r -> {
            if (!r.need("mobile", "请输入手机号").equals(str(r.account, "username"))) {
                throw new Fail("手机号与当前账号不符");
            }
            State.newCode(r.account);
            return null;
        });
        s.route("meruser/firstWithdrawPwd", r -> {
            State.useCode(r.account, r.need("vcode", "请输入验证码"));
            // the app sends MD5(PIN); the PIN itself never reaches the server
            r.shop().addProperty("_withdrawPwd", r.need("pwd", "请输入提现密码"));
            return null;
        });
        s.route("merchant/level/purchaseRecord", r -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> orders = st.rows("levelOrders", r.shopId());
            orders.addAll(st.rows("payOrders", r.shopId()));
            for (JsonObject o : orders) {
                if (!o.has("payTime") || !"level".equals(str(o, "_area"))) continue;
                JsonObject plan = st.find("levelPlans", "id", str(o, "_ref"));
                String start = State.day(str(o, "payTime"));
                JsonObject row = new JsonObject();
                row.add("orderTime", o.get("createTime"));
                row.add("levelName", plan.get("levelName"));
                row.addProperty("startTime", start);
                row.addProperty("endTime", levelEnd(plan, start));
                row.addProperty("payAmount", o.get("amount").getAsDouble());
                rows.add(row);
            }
            return State.page(State.newestFirst(rows, "orderTime"), r);
        });
    }

    /** The end date (yyyy-MM-dd) of a level plan paid on the day. */
    static String levelEnd(JsonObject plan, String payDay) {
        return LocalDate.parse(payDay).plusMonths(plan.get("periodValidity").getAsInt()).toString();
    }

    /** The caller, who must be a main account. */
    private static JsonObject main(Req r) throws Fail {
        if (!"0".equals(r.account.get("merchantType").getAsString())) throw new Fail("仅主账号可管理子账户");
        return r.account;
    }

    private static List<JsonObject> subs(State st, Req r) throws Fail {
        String id = str(main(r), "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : st.table("accounts")) {
            if (id.equals(str(a, "mainId"))) list.add(a);
        }
        return list;
    }

    private static JsonObject sub(State st, Req r, String userId) throws Fail {
        for (JsonObject a : subs(st, r)) {
            if (str(a, "id").equals(userId)) return a;
        }
        throw new Fail("子账户不存在");
    }
}
