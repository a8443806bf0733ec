package com.torroren.himerchant.boothprint.printutil;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torroren.himerchant.core.user.entity.OrderCommingPushDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out an order receipt from the order's JSON (an OrderCommingPushDetailBean). Empty JSON
 * gives the bare receipt with blank fields, which serves as a test print.
 */
public class PrintOrderDataMaker {
    private final Context mContext;
    private final String mOrderJson;
    private final int mWidth;
    private final int mParting;

    /**
     * @param width   paper width in mm
     * @param parting feed before the cut, 0-255
     */
    public PrintOrderDataMaker(Context context, String orderJson, int width, int parting) {
        mContext = context;
        mOrderJson = orderJson;
        mWidth = width;
        mParting = parting;
    }

    /**
     * The receipt as two chunks (printer setup, body) for paper of the given width in mm. Only
     * 58 mm paper has a layout; other widths give no data.
     */
    public List<byte[]> getPrintData(int type) {
        List<byte[]> data = new ArrayList<>();
        if (type != 58) {
            return data;
        }
        OrderCommingPushDetailBean bean = TextUtils.isEmpty(mOrderJson) ? null
                : new Gson().fromJson(mOrderJson, OrderCommingPushDetailBean.class);
        if (bean == null) {
            bean = new OrderCommingPushDetailBean();
        }
        PrinterWriter pw = new PrinterWriter58mm(mParting, mWidth);
        pw.setAlignCenter();
        data.add(pw.getDataAndReset());

        pw.printLineFeed();
        pw.setEmphasizedOn();
        pw.setFontSize(1);
        pw.print(mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString());
        pw.printLineFeed();
        pw.setEmphasizedOff();
        pw.setFontSize(0);
        pw.printLineFeed();
        pw.setAlignLeft();
        pw.print("订单号：" + text(bean.getOrderNo()));
        pw.printLineFeed();
        pw.print("时间：" + text(bean.getOrderTime()));
        pw.printLineFeed();
        pw.printLine();
        pw.printLineFeed();
        pw.printInOneLine("货号/品名", "数量", "单价", 0);
        pw.printLineFeed();
        if (bean.getOrderItems() != null) {
            for (OrderCommingPushDetailBean.OrderItemsBean goods : bean.getOrderItems()) {
                pw.printInOneLine(text(goods.getSkuTitle()), "X" + goods.getSkuNum(), "￥" + goods.getSkuPrice(), 0);
                pw.printLineFeed();
            }
        }
        pw.printLine();
        pw.printLineFeed();
        pw.printInOneLine("运费：", "￥" + bean.getFreight(), 0);
        pw.printLineFeed();
        pw.printInOneLine("实收：", "￥" + bean.getOrderFee(), 0);
        pw.printLineFeed();
        pw.printInOneLine("收件人：", text(bean.getReceiverName()), 0);
        pw.printLineFeed();
        pw.printInOneLine("联系电话：", text(bean.getReceiverMobile()), 0);
        pw.printLineFeed();
        pw.printInOneLine("收件地址：", text(bean.getReceiverAddress()), 0);
        pw.printLineFeed();
        pw.print("备注：" + text(bean.getRemarks()));
        pw.printLineFeed();
        pw.printLineFeed();
        pw.feedPaperCutPartial();
        data.add(pw.getDataAndClose());
        return data;
    }

    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
