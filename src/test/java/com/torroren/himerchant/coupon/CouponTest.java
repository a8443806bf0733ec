/*
 * Drives the merchant app's parking and discount coupon screens end to end under Robolectric,
 * against a stub server whose state the tests read and change directly. Each test logs in, opens a
 * screen from the main activity, then clicks rows found by their text in the pager pages from
 * Screens. It then checks toasts, which tab a row sits on, or server records. The claim helper
 * acts as a customer: it decodes the QR bitmap in the give-away dialog with ZXing, calls the
 * decoded URL over HTTP, and posts the success event to the dialog itself. The payment test marks
 * the order paid on the server through PayRoutes before giving the app a successful WeChat
 * response.
 */
package com.torroren.himerchant.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.tinchequan.entity.GetSuccessEvent;
import com.torroren.himerchant.core.tinchequan.ui.ApplyParkActivity;
import com.torroren.himerchant.core.tinchequan.ui.ParkPayActivity;
import com.torroren.himerchant.core.tinchequan.ui.SendParkTicketActivity;
import com.torroren.himerchant.core.tinchequan.ui.TicketPaySuccessActivity;
import com.torroren.himerchant.core.tinchequan.ui.TicketReviewActivity;
import com.torroren.himerchant.core.tinchequan.ui.TinCheQuanActivity;
import com.torroren.himerchant.goods.Screens;
import com.torroren.himerchant.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;


import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.PayRoutes;

/** Parking and discount coupons, from 首页 (停车券, 优惠券, 发券) against the server replacement. */
@Config(qualifiers = "h1000dp")
public class CouponTest extends Screens {
    /**
     * Kept as a field so giveFromBothScreensCountsTheClaim can return to the same main activity
     * after finishing the send screen and open the parking list from it.
     */
    private MainActivity main;

    /** 首页's entry (tv_tin_che_quan parking, tv_apply_coupons discount) to the applications. */
    private TinCheQuanActivity applications(int entry) throws Exception {
        // Each call logs in afresh and replaces main.
        main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(entry));
        return next(TinCheQuanActivity.class);
    }

    private static String text(View v, int id) {
        // The cast means an id naming a view that is not a TextView fails with ClassCastException
        // rather than an assertion.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A customer scans the dialog's code and claims the coupon; then the push tells the dialog. */
    private void claim(Dialog d, String nickName) throws Exception {
        // The image must be a BitmapDrawable; its pixels are copied row by row into px, with the
        // stride equal to the width, so RGBLuminanceSource can read them as ARGB ints.
        Bitmap b = ((BitmapDrawable) ((ImageView) d.findViewById(R.id.iv_img)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // QRCodeReader throws if it finds no code, failing the test, and HttpUrl.get throws unless
        // the decoded text is an absolute http or https URL.
        HttpUrl url = HttpUrl.get(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
        // A real blocking HTTP call from the test thread to the stub server, with nickName added
        // to the decoded query as the claimant.
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(url.newBuilder().addQueryParameter("nickName", nickName).build()).build()).execute().body().string();
        // The server's answer doubles as the failure message, and success is matched as the string
        // code "0", not a number.
        assertTrue(answer, answer.contains("\"code\":\"0\""));
        // The qrcodeId comes from the decoded URL, so the event names the same code the dialog is
        // showing.
        EventBus.getDefault().post(new GetSuccessEvent(url.queryParameter("qrcodeId")));
        // iv_img2 turning visible is taken as the sign that the dialog has handled the event.
        waitFor(() -> d.findViewById(R.id.iv_img2).getVisibility() == View.VISIBLE);
    }

    /** Waits for the view's text (an answer chain can outlast settle()). */
    private void waitText(View root, int id, String expected) {
        // The text is read again on every check, so a view rebound in between is still seen.
        waitFor(() -> expected.equals(text(root, id)));
    }

    @Test
    public void submitWithdrawAndReviewRecords() throws Exception {
        // Tab 0 holds drafts and tab 1 holds applications under review. Submitting moves a row
        // from tab 0 to tab 1, and withdrawing sends it back to tab 0, where tv_find opens its
        // review history.
        TinCheQuanActivity a = applications(R.id.tv_tin_che_quan);
        click(inRow(page(a, 0), "2小时停车券", R.id.tv_operation));
        assertNull(findText(page(a, 0), "2小时停车券"));
        View pending = page(a, 1);
        click(inRow(pending, "2小时停车券", R.id.tv_operation));
        click(findText(latestDialog().getWindow().getDecorView(), "确定"));
        assertNull(findText(pending, "2小时停车券"));
        click(inRow(page(a, 0), "2小时停车券", R.id.tv_find));
        TicketReviewActivity r = next(TicketReviewActivity.class);
        // The history shows both the rejection message and the withdrawal just made, so earlier
        // outcomes are kept alongside new ones.
        assertNotNull(findText(root(r), "申请张数超过本月额度，请减少后重新提交"));
        assertNotNull(findText(root(r), "商家撤销审核"));
    }

    @Test
    public void stateRulesRefuseStaleRows() throws Exception {
        // Each server row is changed after its page has rendered, so the screen still offers the
        // old action and the refusal toast is what gets checked.
        TinCheQuanActivity a = applications(R.id.tv_tin_che_quan);
        // each list is left stale by a change elsewhere: the draft went to review, the review ended,
        // the approved one ran out of time
        View drafts = page(a, 0);
        // The change is made on the object that find returns; the test counts on the server
        // reading that same object on the next request.
        server.state.find("parkApplies", "id", "P101").addProperty("_status", 1);
        click(inRow(drafts, "2小时停车券", R.id.tv_operation));
        assertEquals("只有待提交的申请可以提交审核", lastToast());
        View pending = page(a, 1);
        server.state.find("parkApplies", "id", "P102").addProperty("_status", 2);
        click(inRow(pending, "全天停车券", R.id.tv_operation));
        click(findText(latestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("只有审核中的申请可以撤销", lastToast());
        View approved = page(a, 2);
        // An end time in the past is how an approved application expires; paying it is refused.
        server.state.find("parkApplies", "id", "P103").addProperty("endTime", "2000-01-01 23:59:59");
        click(inRow(approved, "2小时停车券", R.id.tv_operation));
        assertEquals("只有已审核的申请可以支付", lastToast());
        // After the refusal, the expired application is listed on tab 4.
        assertNotNull(findText(page(a, 4), "2小时停车券"));
    }

    @Test
    public void payApprovedParkingCoupons() throws Exception {
        TinCheQuanActivity a = applications(R.id.tv_tin_che_quan);
        click(inRow(page(a, 2), "2小时停车券", R.id.tv_operation));
        ParkPayActivity p = next(ParkPayActivity.class);
        // The count 50 and total 250.0 come from the approved application on the server, which
        // works out to 250.0 / 50 = 5.0 per coupon.
        assertEquals("50张", text(root(p), R.id.tv_number));
        assertEquals("250.0", text(root(p), R.id.tv_total_pay));
        // The order number arrives in the intent that started the pay screen, so the order exists
        // before that screen opens.
        String orderNo = p.getIntent().getStringExtra("orderNo");
        click(p.findViewById(R.id.tv_pay));
        // the prepay fields went to WeChat, which is not installed here: the order stays unpaid
        JsonObject order = server.state.find("payOrders", "id", orderNo);
        // payType "0" with no payTime is the unpaid state, and the row accordingly stays on the
        // approved tab.
        assertEquals("0", order.get("payType").getAsString());
        assertFalse(order.has("payTime"));
        assertNotNull(findText(page(a, 2), "2小时停车券"));
        // test code alone: WeChat tells the server, then answers the app
        PayRoutes.pay(server, orderNo);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // onResp is called by hand with ERR_OK, because no SDK callback arrives in the test.
        open(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class)).onResp(resp);
        settle();
        // The success screen's ticket-manager link leads back to the list, where the paid
        // application has moved from tab 2 to tab 3.
        click(next(TicketPaySuccessActivity.class).findViewById(R.id.tv_ticket_manager));
        assertNull(findText(page(a, 2), "2小时停车券"));
        assertNotNull(findText(page(a, 3), "2小时停车券"));
    }

    @Test
    public void applyWithChecksThenSubmit() throws Exception {
        // The discount entry opens the same list activity; tv_apply_discount there starts the
        // application form.
        TinCheQuanActivity a = applications(R.id.tv_apply_coupons);
        click(a.findViewById(R.id.tv_apply_discount));
        ApplyParkActivity p = next(ApplyParkActivity.class);
        View save = p.findViewById(R.id.tv_save);
        // Each save with a missing or bad field shows one toast, and the test walks them in order:
        // type, start time, end after start, then count.
        click(save);
        assertEquals("请选择优惠券类型", lastToast());
        click(p.findViewById(R.id.ll_type));
        // Setting the type picker's first column to 1 chooses the general-use discount shown next.
        pick(1);
        assertNotNull(findText(root(p), "优惠内容：全场通用"));
        click(save);
        assertEquals("请选择开始时间", lastToast());
        click(p.findViewById(R.id.tv_start_time));
        // The start is three days ahead and the end one day ahead, so the end comes first and is
        // refused; the end is then moved to 30 days ahead.
        pickDay(3);
        click(p.findViewById(R.id.tv_end_time));
        pickDay(1);
        click(save);
        assertEquals("结束时间必须大于开始时间", lastToast());
        click(p.findViewById(R.id.tv_end_time));
        pickDay(30);
        ((EditText) p.findViewById(R.id.et_number)).setText("0");
        click(save);
        assertEquals("请输入优惠券申请的张数且申请的优惠券张数必须大于0", lastToast());
        ((EditText) p.findViewById(R.id.et_number)).setText("80");
        click(save);
        // A valid save finishes the form, and the new draft appears on tab 0 with the count of 80
        // that was entered.
        assertTrue(p.isFinishing());
        View draft = row(page(a, 0), "满100减30");
        assertEquals("发放张数：80张", text(draft, R.id.number));
        // Submitting the draft from its own row moves it to tab 1.
        click(draft.findViewById(R.id.tv_operation));
        assertNotNull(findText(page(a, 1), "满100减30"));
    }

    @Test
    public void giveFromBothScreensCountsTheClaim() throws Exception {
        // The test reaches the give-away dialog by two routes: the send screen's discount list and
        // a parking row on tab 3.
        main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.img_tosend_arch));
        SendParkTicketActivity send = next(SendParkTicketActivity.class);
        View list = page(send, 0);
        click(inRow(list, "满100减30", R.id.tv_send));
        Dialog d = latestDialog();
        // Before any claim, the dialog reports 100 in stock with 2 already given.
        assertEquals("库存数量 100 ,已经发放2张", text(d.getWindow().getDecorView(), R.id.tv_number));
        claim(d, "吴先生");
        waitText(d.getWindow().getDecorView(), R.id.tv_number, "库存数量 100 ,已经发放3张");
        d.dismiss();
        // After one claim and the dialog closing, the row shows 100 - 3 = 97 remaining.
        waitFor(() -> "剩余:97张".equals(text(row(list, "满100减30"), R.id.tv_stock)));
        // Finishing the send screen returns to main, whose parking entry then opens the list.
        send.finish();
        // the parking application's code, while the send screen's mode is still 发放优惠券
        click(main.findViewById(R.id.tv_tin_che_quan));
        TinCheQuanActivity a = next(TinCheQuanActivity.class);
        // Tab 3 holds paid applications (payApprovedParkingCoupons moves one there); its operation
        // button opens the same code dialog.
        click(inRow(page(a, 3), "全天停车券", R.id.tv_operation));
        d = latestDialog();
        claim(d, "郑女士");
        // This parking application has a stock of 30, with 3 given after the claim.
        waitText(d.getWindow().getDecorView(), R.id.tv_number, "库存数量 30 ,已经发放3张");
    }

    @Test
    public void giveAwayRecords() throws Exception {
        main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.img_tosend_parket));
        // Both send entries open SendParkTicketActivity; page 1 is its record list, and tv_count
        // shows how many records it holds.
        View records = page(next(SendParkTicketActivity.class), 1);
        assertEquals("3", text(records, R.id.tv_count));
        // Each parking record shows its own state, such as used or expired.
        assertEquals("已使用", text(row(records, "张先生"), R.id.tv_type));
        assertEquals("已过期", text(row(records, "王先生"), R.id.tv_type));
        click(main.findViewById(R.id.img_tosend_arch));
        // The discount entry opens a fresh instance whose records also count 3 and name the
        // discount coupon each claimant got.
        records = page(next(SendParkTicketActivity.class), 1);
        assertEquals("3", text(records, R.id.tv_count));
        assertEquals("可乐半价券", text(row(records, "周女士"), R.id.tv_ticket_name));
    }
}
