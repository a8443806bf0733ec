/*
 * Shows a ticket's title, district, expiry date and stock counts, with a QR code drawn from its
 * qrcodeUrl. While the dialog is attached it listens on the default EventBus for a GetSuccessEvent
 * and sends that event's id to grantStatus. A "0" reply swaps the QR image for the second image
 * view. If a call was stored through setRequestInfo, a clone of that call is sent again, and its
 * reply refreshes the text views. The QR bitmap is drawn only from the constructor, so a refresh
 * changes the text and leaves the QR image alone.
 */
package com.torroren.himerchant.core.tinchequan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.tinchequan.entity.GetSuccessEvent;
import com.torroren.himerchant.core.tinchequan.entity.SendTicket;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.CodeUtils;
import com.torroren.himerchant.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ShowTicketQRDialog extends BaseDialog {

    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.tv_use_info)
    TextView tvUseInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;


    /**
     * The views must be bound before setTicketInfo runs, because it writes straight into them.
     * Passing isFirst as true is what makes the QR bitmap get drawn.
     */
    public ShowTicketQRDialog(Context context, SendTicket.RecordsBean ticket) {
        super(context, R.layout.dialog_show_ticket_qr);
        ButterKnife.bind(this);
        setTicketInfo(ticket, true);
    }

    /**
     * The dialog subscribes only while it is attached, so an event posted before show() or after
     * dismissal never reaches onEvent.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * This pairs with the register in onAttachedToWindow, so the default bus stops holding this
     * dialog once its window is gone.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stays null unless setRequestInfo is called. When it is null, refreshDialog skips the refetch
     * and only swaps the images.
     */
    private Call<BaseBean<SendTicket.RecordsBean>> mCall;

    /**
     * The call that fetched the ticket (by coupon or by application, from either screen); a claim
     * runs it again for the new counts.
     */
    public void setRequestInfo(Call<BaseBean<SendTicket.RecordsBean>> call) {
        mCall = call;
    }

    /**
     * Fills the four text views from ticket. For example, total 100 and granted 3 both appear in
     * the stock line.
     */
    private void setTicketInfo(SendTicket.RecordsBean ticket, boolean isFirst) {
        tvTitle.setText(ticket.title);
        tvMerchant.setText("本券仅" + ticket.districtName + "使用");
        tvTime.setText("有效期至:" + ticket.endTime);
        tvNumber.setText("库存数量 " + ticket.total + " ,已经发放" + ticket.granted + "张");
        // With isFirst false the method returns here, so a refresh updates the text but never
        // redraws the QR code.
        if (!isFirst) {
            return;
        }
        // If encoding fails, the stack trace is printed and the image view keeps what it held
        // before; the text above is already set by then.
        try {
            Bitmap bitmap = CodeUtils.createCode(context, ticket.qrcodeUrl);
            ivImg.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any reply code other than "0" only shows the server's message. A network error goes to the
     * base callback first and then has its message shown.
     */
    private void grantStatus(String id) {
        ApiService.getApi().grantStatus(id).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean data) {
                if (data.getCode().equals("0")) {
                    try {
                        // Any exception thrown while refreshing is dropped, so a failed refresh
                        // cannot crash this callback.
                        refreshDialog();
                    } catch (Exception ignored) {

                    }
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    /**
     * The image swap comes before the null check, so it takes effect even when there is no call to
     * send again.
     */
    private void refreshDialog() {
        ivImg.setVisibility(View.GONE);
        ivImg2.setVisibility(View.VISIBLE);
        if (mCall == null) {
            return;
        }
        // A Retrofit Call can be executed only once, so the stored call is cloned to send the same
        // request again.
        mCall.clone().enqueue(new CBImpl<BaseBean<SendTicket.RecordsBean>>() {
            @Override
            protected void success(BaseBean<SendTicket.RecordsBean> data) {
                if (data.getCode().equals("0")) {
                    try {
                        // If getData() returns null, setTicketInfo throws on its first field read
                        // and the catch drops it, leaving the old text in place.
                        setTicketInfo(data.getData(), false);
                    } catch (Exception ignored) {

                    }
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });

    }

    @Override
    public boolean withoutTitle() {
        return true;
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    /**
     * EventBus delivers this on the main thread. Each event starts one grantStatus request, so a
     * duplicate event sends a duplicate request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetSuccessEvent event) {
        grantStatus(event.id);
    }
}
