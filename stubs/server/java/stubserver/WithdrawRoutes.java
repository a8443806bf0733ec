// Part of the merchant server stand-in (see MerchantServer): the shop's bank card, withdrawals (checked
// against the withdrawal PIN hash "_withdrawPwd" of the main account and the withdrawable balance that
// IncomeRoutes computes) and the withdrawal records by month. Record status: 0 审核中, 1 已到账, 2 已驳回.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import stubserver.MerchantServer.Fail;

import static stubserver.State.str;

final class WithdrawRoutes {
    private WithdrawRoutes() {
    }

    static void register(MerchantServer s) {
        State st = s.state;
        s.route("bankCard/withdrawBank", r -> {
            JsonObject card = st.find("bankCards", "_shopId", r.shopId());
            if (card == null) throw new Fail("请联系平台工作人员绑定银行卡");
            String no = str(card, "_bankNo");
            JsonObject o = State.view(card);
            o.addProperty("encBankNo", "尾号" + no.substring(no.length() - 4));
            return o;
        });
        s.route("withdraw/withdrawalCheck", r -> {
            String shopId = r.shopId();
            if (st.find("bankCards", "_shopId", shopId) == null) throw new Fail("请联系平台工作人员绑定银行卡");
            String pwd = str(r.shop(), "_withdrawPwd");
            if (pwd.isEmpty()) throw new Fail("请先设置提现密码");
            if (!pwd.equalsIgnoreCase(r.param("pwdVal", ""))) throw new Fail("提现密码错误");
            BigDecimal fee = State.amount(r.need("fee", "请输入提现金额"), "提现金额有误");
            if (fee.compareTo(IncomeRoutes.withdrawable(st, shopId)) > 0) throw new Fail("可提现金额不足");
            JsonObject w = new JsonObject();
            w.addProperty("id", st.newId());
            w.addProperty("_shopId", shopId);
            w.addProperty("createdTime", State.now());
            w.addProperty("amount", State.money(fee));
            w.addProperty("withdrawableType", "0");
            w.addProperty("withdrawableTypeName", "银行卡提现");
            w.addProperty("checkStatus", "0");
            w.addProperty("checkStatusName", "审核中");
            st.insert("withdrawals", w);
            return null;
        });
        s.route("withdraw/searchRecord", r -> {
            String month = r.need("createdTime", "请选择月份");
            return State.page(State.newestFirst(st.rows("withdrawals", r.shopId(),
                    w -> str(w, "createdTime").startsWith(month)), "createdTime"), r);
        });
    }
}
