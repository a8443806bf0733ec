// Part of the merchant server stand-in (see MerchantServer): the shop's bank card, withdrawals (checked
// against the withdrawal PIN hash "_withdrawPwd" of the main account and the withdrawable balance that
// IncomeRoutes computes) and the withdrawal records by month. Record status: 0 审核中, 1 已到账, 2 已驳回.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import stubserver.MerchantServer.Fail;

final class WithdrawRoutes {
    private WithdrawRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        s.route("bankCard/withdrawBank", r -> {
            JsonObject card = st.find("bankCards", "_shopId", IncomeRoutes.shopId(st, r));
            if (card == null) throw new Fail("请联系平台工作人员绑定银行卡");
            String no = IncomeRoutes.str(card, "_bankNo");
            JsonObject o = State.view(card);
            o.addProperty("encBankNo", "尾号" + no.substring(no.length() - 4));
            return o;
        });
        s.route("withdraw/withdrawalCheck", r -> {
            JsonObject shop = st.shop(r.account);
            String shopId = IncomeRoutes.shopId(st, r);
            if (st.find("bankCards", "_shopId", shopId) == null) throw new Fail("请联系平台工作人员绑定银行卡");
            String pwd = IncomeRoutes.str(shop, "_withdrawPwd");
            if (pwd.isEmpty()) throw new Fail("请先设置提现密码");
            if (!pwd.equalsIgnoreCase(r.param("pwdVal", ""))) throw new Fail("提现密码错误");
            BigDecimal fee;
            try {
                fee = new BigDecimal(r.need("fee", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new Fail("提现金额有误");
            }
            if (fee.signum() <= 0 || fee.scale() > 2) throw new Fail("提现金额有误");
            if (fee.compareTo(IncomeRoutes.withdrawable(st, shopId)) > 0) throw new Fail("可提现金额不足");
            JsonObject w = new JsonObject();
            w.addProperty("id", st.newId());
            w.addProperty("_shopId", shopId);
            w.addProperty("createdTime", State.now());
            w.addProperty("amount", IncomeRoutes.money(fee));
            w.addProperty("withdrawableType", "0");
            w.addProperty("withdrawableTypeName", "银行卡提现");
            w.addProperty("checkStatus", "0");
            w.addProperty("checkStatusName", "审核中");
            st.insert("withdrawals", w);
            return null;
        });
        s.route("withdraw/searchRecord", r -> {
            String month = r.need("createdTime", "请选择月份");
            return State.page(IncomeRoutes.rows(st, "withdrawals", IncomeRoutes.shopId(st, r), "createdTime",
                    w -> IncomeRoutes.str(w, "createdTime").startsWith(month)), IncomeRoutes.page(r), IncomeRoutes.size(r));
        });
    }
}
