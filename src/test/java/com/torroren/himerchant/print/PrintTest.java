package com.torroren.himerchant.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torroren.himerchant.App;
import com.torroren.himerchant.AppTest;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.boothprint.PrintService;
import com.torroren.himerchant.boothprint.base.BluetoothLibInfo;
import com.torroren.himerchant.boothprint.print.PrintQueue;
import com.torroren.himerchant.core.home.InComeActivity;
import com.torroren.himerchant.core.home.IncomeDetailActivity;
import com.torroren.himerchant.core.user.IncomingOrderInfoActivity;
import com.torroren.himerchant.core.user.SearchBluetoothActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.function.Predicate;

/** Picking a Bluetooth printer and the receipts that reach it (Robolectric's Bluetooth shadows). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTest extends AppTest {
    private static final String ADDRESS = "00:11:22:33:44:55";
    private static final Charset GBK = Charset.forName("GBK");
    private static final byte[] CUT = {0x1D, 0x56, 0x42, (byte) 255};

    private BluetoothAdapter adapter;
    private BluetoothSocket socket;

    @Before
    public void pairedPrinter() throws Exception {
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(ADDRESS);
        shadowOf(printer).setName("GP-58MB");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // the shadows hand out one socket; the app's queue outlives a test: start with none open, nothing queued
        socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        PrintQueue.getQueue(app).disconnect();
        PrintQueue.getQueue(app).clear_add(new ArrayList<>());
    }

    @Test
    public void printWithoutPrinterPicksOne() throws Exception {
        shadowOf(adapter).setEnabled(false);
        IncomingOrderInfoActivity info = paymentDetail();
        click(info.findViewById(R.id.bt_print));
        assertEquals("请连接蓝牙...", lastToast());
        SearchBluetoothActivity search = next(SearchBluetoothActivity.class);
        assertEquals("正在打开蓝牙...", lastToast());
        assertTrue(adapter.isEnabled());
        // the system reports Bluetooth on: the paired printer is listed
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        settle();
        ListView paired = search.findViewById(R.id.lv_paired);
        assertEquals("GP-58MB\n" + ADDRESS, paired.getItemAtPosition(0));
        shadowOf(paired).performItemClick(0);
        waitFor(search::isFinishing);
        assertEquals("打印机连接成功", lastToast());
        // remembered for the next start of the app
        BluetoothLibInfo.btAddress = "";
        BluetoothLibInfo.init(app);
        assertEquals(ADDRESS, BluetoothLibInfo.btAddress);
    }

    @Test
    public void printPaymentThenRefund() throws Exception {
        BluetoothLibInfo.setBtDevice(ADDRESS, "GP-58MB");
        server.state.find("transactions", "id", "T1002").addProperty("remark", "请开发票");
        IncomingOrderInfoActivity info = paymentDetail();
        click(info.findViewById(R.id.bt_print));
        assertEquals("正在打印，请稍后...", lastToast());
        String receipt = runService();
        for (String line : new String[]{App.loginBean.getMerchantName(), "订单号：T1002", "时间：" + text(info, R.id.tv_order_time),
                "付款方式：" + text(info, R.id.tv_order_pay_type), "实收：" + text(info, R.id.tv_order_amount), "备注：请开发票"}) {
            assertTrue(line, receipt.contains(line + "\n"));
        }

        click(info.findViewById(R.id.bt_refund));
        click(latestDialog().findViewById(R.id.dialog_confirm_button));
        click(info.findViewById(R.id.bt_print));
        String refund = runService();
        for (String line : new String[]{"退款单号：T1002", "退款方式：支付宝", "退款金额：3.25", "支付状态：已退款"}) {
            assertTrue(line, refund.contains(line + "\n"));
        }
    }

    @Test
    public void orderReceiptLayout() throws Exception {
        loggedInAs(MAIN_PHONE);
        BluetoothLibInfo.setBtDevice(ADDRESS, "GP-58MB");
        String order = "{\"orderNo\":\"D3001\",\"orderTime\":\"2024-05-01 11:20:05\",\"receiverName\":\"张先生\","
                + "\"receiverMobile\":\"13912345678\",\"receiverAddress\":\"幸福路88号\",\"remarks\":\"不要辣\",\"freight\":5.0,"
                + "\"orderFee\":42.5,\"orderItems\":[{\"skuTitle\":\"可乐\",\"skuNum\":1,\"skuPrice\":6.5},"
                + "{\"skuTitle\":\"超大份秘制香辣鸡腿堡双层芝士套餐\",\"skuNum\":2,\"skuPrice\":15.0}]}";
        String[] lines = runService(new Intent(app, PrintService.class).setAction("action_print_ORDER").putExtra("Data", order)).split("\n");
        // 58 mm: 32 columns, a CJK character takes two; the header is centred, the body left-aligned
        assertTrue(lines[2].startsWith("\u001ba\u0001\u001bE\u0001") && lines[2].endsWith(App.loginBean.getMerchantName()));
        assertEquals("\u001d!\u0000\u001ba\u0000订单号：D3001", lines[5]);
        assertEquals(sp(32).replace(' ', '-'), lines[7]);
        assertEquals("\u001ba\u0001货号/品名" + sp(8) + "数量" + sp(7) + "单价", lines[8]);
        assertEquals("可乐" + sp(15) + "X1" + sp(6) + "￥6.5", lines[9]);
        // a name wider than its column gets a line of its own
        assertEquals("超大份秘制香辣鸡腿堡双层芝士套餐", lines[10]);
        assertEquals(sp(19) + "X2" + sp(5) + "￥15.0", lines[11]);
        // the freight, then the amount received: a full line each, the value at the right
        assertEquals("\u001ba\u0000运费：" + sp(21) + "￥5.0" + "\u001ba\u0000实收：" + sp(20) + "￥42.5", lines[14]);
        assertEquals("\u001ba\u0000收件人：" + sp(18) + "张先生", lines[15]);
    }

    @Test
    public void testAndBitmapPrints() throws Exception {
        BluetoothLibInfo.setBtDevice(ADDRESS, "GP-58MB");
        String test = runService(new Intent(app, PrintService.class).setAction("action_print_test"));
        assertTrue(test.contains(app.getApplicationInfo().loadLabel(app.getPackageManager()) + "\n"));
        assertTrue(test.contains("订单号：\n"));

        // three copies of: reset, three test lines and a blank one, three line feeds
        Robolectric.buildService(PrintService.class, new Intent(app, PrintService.class).setAction("action_print_test_two"))
                .create().startCommand(0, 1);
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        copy.write(new byte[]{0x1B, 0x40});
        copy.write("蓝牙打印测试\n蓝牙打印测试\n蓝牙打印测试\n\n".getBytes(GBK));
        copy.write(new byte[]{0x0A, 0x0A, 0x0A});
        byte[] copies = read(b -> b.length >= 3 * copy.size());
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(copy.toByteArray(), Arrays.copyOfRange(copies, i * copy.size(), (i + 1) * copy.size()));
        }

        // the picture from the assets: reset and line feed, GS v 0 with 8 bytes x 32 rows, line feed
        Robolectric.buildService(PrintService.class, new Intent(app, PrintService.class).setAction("action_print_bitmap"))
                .create().startCommand(0, 1);
        byte[] bitmap = read(b -> b.length >= 268);
        assertArrayEquals(new byte[]{0x1B, 0x40, 0x0A, 0x1D, 0x76, 0x30, 0, 8, 0, 32, 0}, Arrays.copyOf(bitmap, 11));
        assertEquals(268, bitmap.length);
        byte[] blackRow = new byte[8];
        Arrays.fill(blackRow, (byte) 0xFF);
        assertArrayEquals(blackRow, Arrays.copyOfRange(bitmap, 11, 19)); // the frame's top
        byte[] middle = Arrays.copyOfRange(bitmap, 11 + 16 * 8, 11 + 17 * 8);
        assertEquals((byte) 0xC0, middle[0]);
        assertEquals((byte) 0xFF, middle[3]); // the dot in the middle
        assertEquals(0x0A, bitmap[267]);
    }

    @Test
    public void printingWithNoPrinterConnected() throws Exception {
        // the remembered printer is switched off: its link can't be opened
        BluetoothLibInfo.setBtDevice(ADDRESS, "GP-58MB");
        socket.close();
        IncomingOrderInfoActivity info = paymentDetail();
        click(info.findViewById(R.id.bt_print));
        Robolectric.buildService(PrintService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> "打印失败，请检查打印机".equals(lastToast()));

        // Bluetooth off: the tap turns it on and prints nothing
        shadowOf(adapter).setEnabled(false);
        click(info.findViewById(R.id.bt_print));
        assertEquals("蓝牙被关闭请打开...", lastToast());
        assertTrue(adapter.isEnabled());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** From the start: 余额 → 收入 → 现金收入 → the 3.25 payment (T1002). */
    private IncomingOrderInfoActivity paymentDetail() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.tv_account_balance));
        click(next(InComeActivity.class).findViewById(R.id.rl_container));
        View row = findText(root(next(IncomeDetailActivity.class)), "3.25");
        while (row.getId() != R.id.item) row = (View) row.getParent();
        click(row);
        return next(IncomingOrderInfoActivity.class);
    }

    /** Runs the print service the screen started; returns the receipt the printer got. */
    private String runService() throws Exception {
        return runService(shadowOf(app).getNextStartedService());
    }

    private String runService(Intent intent) throws Exception {
        Robolectric.buildService(PrintService.class, intent).create().startCommand(0, 1);
        return new String(read(b -> ends(b, CUT)), GBK);
    }

    /** Reads the printer's socket while the service writes (its pipe holds 1024 bytes) until done holds. */
    private byte[] read(Predicate<byte[]> done) throws Exception {
        InputStream in = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        long end = System.currentTimeMillis() + 10000;
        while (out.size() == 0 || !done.test(out.toByteArray())) {
            if (System.currentTimeMillis() > end) fail("printer got: " + new String(out.toByteArray(), GBK));
            int n = in.available() > 0 ? in.read(buf) : 0;
            if (n > 0) out.write(buf, 0, n);
            else Thread.sleep(10);
        }
        return out.toByteArray();
    }

    private static boolean ends(byte[] b, byte[] tail) {
        return b.length >= tail.length && Arrays.equals(Arrays.copyOfRange(b, b.length - tail.length, b.length), tail);
    }

    private static String sp(int n) {
        char[] c = new char[n];
        Arrays.fill(c, ' ');
        return new String(c);
    }

    private static String text(IncomingOrderInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
