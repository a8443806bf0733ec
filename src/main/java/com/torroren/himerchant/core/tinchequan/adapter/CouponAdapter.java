/*
 * Binds coupon rows in one of two forms chosen once at construction: shop rows with an image,
 * quantity and three money figures, or discount rows with a large amount and its terms. Shop money
 * strings pass through formatDecimal so each shows two decimals.
 */
package com.torroren.himerchant.core.tinchequan.adapter;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.tinchequan.entity.Sku;
import com.torroren.himerchant.util.DensityUtils;

import java.util.List;

/**
 * 优惠
 */
public class CouponAdapter extends BaseQuickAdapter<Sku.ListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; it picks both the row layout and the branch of convert
     * that runs, so the two stay in step.
     */
    private boolean isShop;

    public CouponAdapter(List<Sku.ListBean> listBeans,boolean isShop) {
        super(isShop ? R.layout.item_coupon_shop : R.layout.item_coupon_discount, listBeans);
        this.isShop = isShop;
    }


    @Override
    protected void convert(BaseViewHolder holder, Sku.ListBean lb) {
        if (isShop) {
            Glide.with(mContext).load(lb.img).into((ImageView) holder.getView(R.id.iv_pic));
            holder.setText(R.id.tv_name, lb.title);
            holder.setText(R.id.tv_time, "核销时间：" + lb.verificationTime);
            holder.setText(R.id.tv_num, "x" + lb.quantity);
            holder.setText(R.id.tv_pay_money, "应付金额：¥" + formatDecimal(lb.payableAmount));
            holder.setText(R.id.tv_discount_money, "优惠金额：¥" + formatDecimal(lb.discountAmount));
            holder.setText(R.id.tv_final_money, "¥" + formatDecimal(lb.afterDiscountAmount));
        } else {
            // The span ranges assume the symbol is exactly one character: for "¥50", range 0–1
            // covers "¥" and range 1–3 covers "50".
            SpannableString spannableString = new SpannableString("¥" + lb.amount);
            // 货币符号用小号字体，金额用大号字体
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 24)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 40)), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_amount, spannableString);
            holder.setText(R.id.tv_name, lb.title);
            holder.setText(R.id.tv_content, "优惠内容：" + lb.content);
            holder.setText(R.id.tv_threshold, "门槛：" + lb.threshold);//门槛
            holder.setText(R.id.tv_useTime, "使用时间：" + lb.useTime);
        }
    }
    /**
     * Null or empty gives "0.00"; otherwise the text is parsed as a double and rounded to two
     * places, so "12.5" becomes "12.50" and "3.456" becomes "3.46". Text that is not a number
     * makes parseDouble throw NumberFormatException. Formatting follows the device default locale,
     * which the lint suppression covers.
     */
    @SuppressLint("DefaultLocale")
    public static String formatDecimal(String value) {
        if (TextUtils.isEmpty(value)) {// 处理null或空字符串的情况
            return "0.00";
        }

        double num = Double.parseDouble(value);
        return String.format("%.2f", num);
    }
}
