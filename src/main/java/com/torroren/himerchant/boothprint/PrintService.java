/*
 * Turns print requests delivered as intents into printer byte chunks and hands them to a shared
 * PrintQueue. As an IntentService it handles intents on a worker thread one at a time, and
 * onHandleIntent chooses a builder from the action string. The income, refund and order builders
 * lay out a receipt with PrinterWriter58mm, reading fields from a Serializable or JSON bean passed
 * under the "Data" extra. The test builders queue fixed text, a fixed data set or an asset image.
 * Income and refund hand their chunks to clear_add, while every other path uses add.
 */
package com.torroren.himerchant.boothprint;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.torroren.himerchant.App;
import com.torroren.himerchant.boothprint.print.GPrinterCommand;
import com.torroren.himerchant.boothprint.print.PrintPic;
import com.torroren.himerchant.boothprint.print.PrintQueue;
import com.torroren.himerchant.boothprint.printutil.PrintOrderDataMaker;
import com.torroren.himerchant.boothprint.printutil.PrinterWriter;
import com.torroren.himerchant.boothprint.printutil.PrinterWriter58mm;
import com.torroren.himerchant.core.user.entity.IncomeOrderDetailBean;
import com.torroren.himerchant.core.user.entity.OrderCommingPushDetailBean;

import java.io.BufferedInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class PrintService extends IntentService {

    public PrintService() {
        super("PrintService");
    }

    public PrintService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An intent without an action is ignored, and an action that matches no branch below
        // queues nothing.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals("action_print_test")) {
            printTest();
        } else if (intent.getAction().equals("action_print_test_two")) {
            printTesttwo(3);
        } else if (intent.getAction().equals("action_print_bitmap")) {
            printBitmapTest();
        } else if (intent.getAction().equals("action_print_income")) {
            // A missing "Data" extra yields null, and nothing is printed.
            IncomeOrderDetailBean bean = (IncomeOrderDetailBean) intent.getSerializableExtra("Data");
            if (bean != null) {
                printIncome(bean);
            }
        } else if (intent.getAction().equals("action_print_ORDER")) {
            // The order action carries its bean as a JSON string under the same "Data" key, and
            // Gson parses it here.
            String messageDetailBean = intent.getStringExtra("Data");
            if (!TextUtils.isEmpty(messageDetailBean)) {
                OrderCommingPushDetailBean bean = new Gson().fromJson(messageDetailBean, OrderCommingPushDetailBean.class);
                if (bean != null) {
                    printOrder(bean);
                }
            }
        } else if (intent.getAction().equals("action_print_refund")) {
            IncomeOrderDetailBean bean = (IncomeOrderDetailBean) intent.getSerializableExtra("Data");
            if (bean != null) {
                printRefund(bean);
            }
        }
    }

    private void printIncome(IncomeOrderDetailBean bean) {

        String payType = "";
        // Channel codes "1", "2" and "3" map to payment labels, and any other code leaves the
        // label empty; a null channel makes the String switch throw before any printing.
        switch (bean.getChannel()) {
            case "1":
                payType = "悦卡";
                break;
            case "2":
                payType = "微信";
                break;
            case "3":
                payType = "支付宝";
                break;
        }
        String orderNum;
        String orderTime;
        String orderPrice;
        String remarks;
        // Empty or null fields become "", so each label prints with a blank value instead of
        // "null".
        String shopName = TextUtils.isEmpty(bean.getShopName()) ? "" : bean.getShopName();
        orderNum = TextUtils.isEmpty(bean.getId()) ? "" : bean.getId();
        orderTime = TextUtils.isEmpty(bean.getPayTime()) ? "" : bean.getPayTime();
        orderPrice = TextUtils.isEmpty(bean.getAmount()) ? "" : bean.getAmount();
        remarks = TextUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark();

        ArrayList<byte[]> list = new ArrayList<byte[]>();
        try {
            PrinterWriter pw = new PrinterWriter58mm(255, 58);
            pw.setAlignCenter();
            // The first chunk holds what the writer produced so far, including the alignment
            // command, and the writer then starts the body from empty.
            list.add(pw.getDataAndReset());

            pw.printLineFeed();
            pw.printLineFeed();

            // Alignment is issued again after the reset so the body chunk carries its own setting.
            pw.setAlignCenter();
            pw.setEmphasizedOn();
            pw.setFontSize(1);
            pw.print(shopName);
            pw.printLineFeed();
            pw.setEmphasizedOff();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setFontSize(0);
            pw.setAlignLeft();
            pw.print("订单号：" + orderNum);
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.print("时间：" + orderTime);
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.print("聚合收款");
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.print("付款方式：" + payType);
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.print("实收：" +  orderPrice);
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.print("备注：" + remarks);
            pw.printLineFeed();
            pw.printLineFeed();
            pw.feedPaperCutPartial();
            list.add(pw.getDataAndClose());
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrintQueue pq = PrintQueue.getQueue(getApplicationContext());
        // Unlike printOrder, which calls add, this path calls clear_add.
        pq.clear_add(list);

    }

    /**
     * Uses the same layout as printIncome with refund labels and one extra status line; the refund
     * time comes from the pay-time field.
     */
    private void printRefund(IncomeOrderDetailBean bean) {

        String payType = "";
        switch (bean.getChannel()) {
            case "1":
                payType = "悦卡";
                break;
            case "2":
                payType = "微信";
                break;
            case "3":
                payType = "支付宝";
                break;
        }
        String orderNum;
        String orderTime;
        String orderPrice;
        String remarks;
        String shopName = TextUtils.isEmpty(bean.getShopName()) ? "" : bean.getShopName();
        orderNum = TextUtils.isEmpty(bean.getId()) ? "" : bean.getId();
        orderTime = TextUtils.isEmpty(bean.getPayTime()) ? "" : bean.getPayTime();
        orderPrice = TextUtils.isEmpty(bean.getAmount()) ? "" : bean.getAmount();
        remarks = TextUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark();

        ArrayList<byte[]> list = new ArrayList<byte[]>();
        try {
            PrinterWriter pw = new PrinterWriter58mm(255, 58);
            pw.setAlignCenter();
            list.add(pw.getDataAndReset());

            pw.printLineFeed();
            pw.printLineFeed();

            pw.setAlignCenter();
            pw.setEmphasizedOn();
            pw.setFontSize(1);
            pw.print(shopName);
            pw.printLineFeed();
            pw.setEmphasizedOff();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setFontSize(0);
            pw.setAlignLeft();
            pw.print("退款单号：" + orderNum);
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.print("退款时间：" + orderTime);
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.print("退款方式：" + payType);
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.print("退款金额：" + orderPrice);
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setAlignLeft();
            // This status text is fixed and does not come from the bean.
            pw.print("支付状态：" + "已退款");
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.print("备注：" + remarks);
            pw.printLineFeed();
            pw.printLineFeed();
            pw.feedPaperCutPartial();
            list.add(pw.getDataAndClose());
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrintQueue pq = PrintQueue.getQueue(getApplicationContext());
        pq.clear_add(list);

    }

    private void printOrder(OrderCommingPushDetailBean bean) {

        double orderTotalPrice;
        double budget;

        String orderNum;
        String orderTime;
        String consignee;
        String consigneeAddress;
        String consigneePhone;
        String remarks;
        List<OrderCommingPushDetailBean.OrderItemsBean> list;

        // orderTotalPrice holds the freight and is printed on the freight line, while budget holds
        // the order fee and is printed on the amount-received line.
        orderTotalPrice = bean.getFreight();
        budget = bean.getOrderFee();

        if (!TextUtils.isEmpty(bean.getKeepTime())) {
            bean.getKeepTime();
        }
        orderTime = TextUtils.isEmpty(bean.getOrderTime()) ? "" : bean.getOrderTime();
        orderNum = TextUtils.isEmpty(bean.getOrderNo()) ? "" : bean.getOrderNo();
        consigneeAddress = TextUtils.isEmpty(bean.getReceiverAddress()) ? "" : bean.getReceiverAddress();
        consigneePhone = TextUtils.isEmpty(bean.getReceiverMobile()) ? "" : bean.getReceiverMobile();
        consignee = TextUtils.isEmpty(bean.getReceiverName()) ? "" : bean.getReceiverName();
        remarks = TextUtils.isEmpty(bean.getRemarks()) ? "" : bean.getRemarks();
        // No null check. A null item list throws at list.size() inside the try, and nothing is
        // queued.
        list = bean.getOrderItems();

        ArrayList<byte[]> bytes = new ArrayList<byte[]>();
        try {
            PrinterWriter pw = new PrinterWriter58mm(255, 58);
            pw.setAlignCenter();
            bytes.add(pw.getDataAndReset());

            pw.printLineFeed();
            pw.printLineFeed();

            pw.setAlignCenter();
            pw.setEmphasizedOn();
            pw.setFontSize(1);
            // The header uses the merchant name from the global App.loginBean rather than the
            // order; if loginBean is null, the exception is caught below and nothing is queued.
            pw.print(App.loginBean.getMerchantName());
            pw.printLineFeed();
            pw.setEmphasizedOff();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.setFontSize(0);
            pw.setAlignLeft();
            pw.print("订单号：" + orderNum);
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.print("时间：" + orderTime);
            pw.printLineFeed();
            pw.printLine();
            pw.printLineFeed();
            pw.setAlignCenter();
            // Prints a three-column header whose columns match the item rows written in the loop.
            pw.printInOneLine("货号/品名", "数量", "单价", 0);
            pw.printLineFeed();
            for (int i = 0; i < list.size(); i++) {
                OrderCommingPushDetailBean.OrderItemsBean goods = list.get(i);
                // Example: an item with quantity 2 and price 9.9 prints as "X2" and "￥9.9" after
                // its title.
                pw.printInOneLine(goods.getSkuTitle(), "X" + goods.getSkuNum(), "￥" + goods.getSkuPrice(), 0);
                pw.printLineFeed();
            }
            pw.printLineFeed();
            pw.printLine();
            pw.printLineFeed();
            pw.setAlignLeft();
            // Concatenating a double prints its Java string form, so a freight of 5 shows as
            // "￥5.0".
            pw.printInOneLine("运费：", "￥" + orderTotalPrice, 0);
            pw.setAlignLeft();
            pw.printInOneLine("实收：", "￥" + budget, 0);
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.printInOneLine("收件人：", consignee, 0);
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.printInOneLine("联系电话：", consigneePhone, 0);
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.printInOneLine("收件地址：", consigneeAddress, 0);
            pw.printLineFeed();
            pw.setAlignLeft();
            pw.print("备注：" + remarks);
            pw.printLineFeed();
            pw.printLineFeed();
            pw.feedPaperCutPartial();
            bytes.add(pw.getDataAndClose());
        } catch (
                Exception e) {
            // Unlike income and refund, a failure here returns before queueing, so a partly built
            // receipt is never printed.
            e.printStackTrace();
            return;
        }
        PrintQueue pq = PrintQueue.getQueue(getApplicationContext());
        pq.add(bytes);

    }

    /**
     * Queues whatever PrintOrderDataMaker builds for the 58 width, without any receipt layout
     * here.
     */
    private void printTest() {
        ArrayList<byte[]> data = (ArrayList<byte[]>) new PrintOrderDataMaker(this, "", 58, 255).getPrintData(58);
        PrintQueue pq = PrintQueue.getQueue(getApplicationContext());
        pq.add(data);

    }

    /**
     * Each repetition adds five arrays (a reset, the GBK text and three print commands), so a
     * count of 3 queues 15 arrays.
     */
    private void printTesttwo(int count) {
        try {
            ArrayList<byte[]> byteList = new ArrayList<byte[]>();
            for (int i = 0; i < count; i++) {
                byteList.add(GPrinterCommand.reset);
                // The text is encoded as GBK; if that encoding is unsupported, the exception is
                // caught and nothing is queued.
                byteList.add(("蓝牙打印测试\n" + "蓝牙打印测试\n"
                        + "蓝牙打印测试\n\n").getBytes("gbk"));
                byteList.add(GPrinterCommand.print);
                byteList.add(GPrinterCommand.print);
                byteList.add(GPrinterCommand.print);
            }
            PrintQueue pq = PrintQueue.getQueue(getApplicationContext());
            pq.add(byteList);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores null or empty data and otherwise queues a single array.
     */
    private void print(byte[] data) {
        if (data == null || data.length <= 0) {
            return;
        }
        PrintQueue pq = PrintQueue.getQueue(getApplicationContext());
        pq.add(data);
    }

    private void printBitmapTest() {
        BufferedInputStream in;
        try {
            in = new BufferedInputStream(getAssets().open("icon_empty_bg.bmp"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // decodeStream returns null for data it can't decode, which the check before recycling
        // allows for.
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        try {
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrintPic pp = PrintPic.getInstance();
        // init must run before the recycle below, because a recycled bitmap can no longer be read.
        pp.init(bitmap);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        byte[] bit = pp.printDraw();
        ArrayList<byte[]> list = new ArrayList<byte[]>();
        // Queue order: a reset, a print command, the image bytes and a closing print command.
        list.add(GPrinterCommand.reset);
        list.add(GPrinterCommand.print);
        list.add(bit);
        // Logs the image byte count at error level for every run.
        Log.e("PrintService", "image bytes size is :" + bit.length);
        list.add(GPrinterCommand.print);

        PrintQueue pq = PrintQueue.getQueue(getApplicationContext());
        pq.add(list);
    }

}
