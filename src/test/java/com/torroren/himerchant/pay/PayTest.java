/*
 * Tests taking payment and verifying codes from the 首页 screen: the payment QR code and saving it,
 * card collection through its checks, and scanning goods and order codes. scan() taps a button,
 * builds CaptureActivity2 from the request intent with the text to read, and feeds its result back
 * to MainActivity, so the app handles a scan as it would any activity result. Results are checked
 * both on screen and in the server's yueCards and verifications tables.
 */
package com.torroren.himerchant.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.CaptureActivity2;
import com.torroren.himerchant.AppTest;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.home.CollectionActivity;
import com.torroren.himerchant.core.home.CollectionSuccessActivity;
import com.torroren.himerchant.core.home.IncomeDetailActivity;
import com.torroren.himerchant.core.home.QRcodeActivity;
import com.torroren.himerchant.core.home.VerificationResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/** Taking payment and verifying, from 首页 against the server replacement. */
public class PayTest extends AppTest {

    /** Taps a scan button; the scanner stand-in reads text and its result goes back to 首页. */
    private void scan(MainActivity main, int button, String text) {
        click(main.findViewById(button));
        // The button starts the scanner for a result, and this request intent is what the result
        // is matched against.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        CaptureActivity2 c = Robolectric.buildActivity(CaptureActivity2.class,
                new Intent(request).putExtra(CaptureActivity2.EXTRA_SCAN_TEXT, text)).setup().get();
        // The scanner's result code and data are handed back to the main screen under the original
        // request, as a finished scan would return them.
        shadowOf(main).receiveResult(request, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        settle();
    }

    @Test
    public void paymentQrShowsAndSaves() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.tv_pay_qr_code));
        QRcodeActivity q = next(QRcodeActivity.class);
        assertEquals("好邻居便利店", ((TextView) q.findViewById(R.id.tv_qrcode_merchant_name)).getText().toString());
        click(q.findViewById(R.id.bt_save_qrcode));
        assertEquals("已保存到相册", lastToast());
        // Saving writes into Pictures/HiMerchant, and exactly one file is expected there.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HiMerchant");
        assertEquals(1, dir.list().length);
    }

    @Test
    public void collectFromCardWithChecks() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        // either missing permission is asked for before the scanner starts
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.img_scan_pay));
        // With the camera denied, the tap opens the permission screen instead of the scanner.
        assertEquals("com.yanzhenjie.permission.PermissionActivity", peekNext().getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scan(main, R.id.img_scan_pay, "6217000012345678");
        CollectionActivity c = next(CollectionActivity.class);
        assertEquals("6217000012345678", ((EditText) c.findViewById(R.id.et_card_num)).getText().toString());
        click(c.findViewById(R.id.tv_confirm));
        // The checks run in order: amount missing, then wrong password with 111111, then 500 over
        // the balance.
        assertEquals("请输入消费金额", lastToast());
        ((EditText) c.findViewById(R.id.et_amount)).setText("500");
        ((EditText) c.findViewById(R.id.et_pwd)).setText("111111");
        click(c.findViewById(R.id.tv_confirm));
        assertEquals("卡密码错误", lastToast());
        ((EditText) c.findViewById(R.id.et_pwd)).setText("888888");
        click(c.findViewById(R.id.tv_confirm));
        assertEquals("卡内余额不足", lastToast());
        ((EditText) c.findViewById(R.id.et_amount)).setText("12.5");
        click(c.findViewById(R.id.tv_confirm));
        // The card's balance was 100.00, so collecting 12.50 leaves 87.50 on both the screen and
        // the server row.
        CollectionSuccessActivity s = next(CollectionSuccessActivity.class);
        assertEquals("¥ 12.50", ((TextView) s.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("6217000012345678", ((TextView) s.findViewById(R.id.tv_card_num)).getText().toString());
        assertEquals("87.50", ((TextView) s.findViewById(R.id.tv_remain_amount)).getText().toString());
        assertEquals("87.50", server.state.find("yueCards", "cardNo", "6217000012345678").get("balance").getAsString());
    }

    private VerificationResultActivity verify(MainActivity main, String code) {
        // The scanned text is a type and a code joined by &, goods or order, which the server
        // resolves.
        scan(main, R.id.img_scan_verification, code);
        return next(VerificationResultActivity.class);
    }

    private static String result(VerificationResultActivity v) {
        return ((TextView) v.findViewById(R.id.tv_verification_result)).getText() + " "
                + ((TextView) v.findViewById(R.id.tv_verification_result_reason)).getText();
    }

    @Test
    public void verifyGoodsAndOrderCodesOnce() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        // The table size is taken first, so the new rows can be found by index and counted.
        int before = server.state.table("verifications").size();
        VerificationResultActivity v = verify(main, "goods&G9001");
        assertEquals("核销成功 操作成功", result(v));
        JsonObject row = server.state.table("verifications").get(before);
        assertEquals("20.00", row.get("amount").getAsString());
        assertEquals("招牌水饺", row.get("skuName").getAsString());
        // The same goods code scanned twice is rejected the second time, with no new row.
        assertEquals("核销失败 该核销码已核销", result(verify(main, "goods&G9001")));
        assertEquals("核销失败 核销码无效", result(verify(main, "order&NO000")));
        assertEquals("核销成功 操作成功", result(verify(main, "order&NO202405180001")));
        // Only the two successful scans add rows: the goods code and the valid order code.
        assertEquals(before + 2, server.state.table("verifications").size());
        // v is the first result screen, which stays open under the later ones; its button opens
        // the income detail titled 核销收入.
        click(v.findViewById(R.id.bt_view_verification));
        assertEquals("核销收入", next(IncomeDetailActivity.class).getIntent().getStringExtra("title"));
    }
}
