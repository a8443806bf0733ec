/*
 * Screen that shows the merchant's name and payment QR code, and saves a picture of the screen to
 * the gallery. initView styles the title bar, and setListener wires back navigation and the save
 * button. Every onResume fetches the merchant record and loads the QR image URL into the image
 * view with Glide. Saving captures the window's decor view through its drawing cache and passes
 * the bitmap to DataUtil.
 */
package com.torroren.himerchant.core.home;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

public class QRcodeActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.v_qrcode_bg)
    View vQrcodeBg;
    @BindView(R.id.tv_qrcode_merchant_name)
    TextView tvQrcodeMerchantName;
    @BindView(R.id.img_merchant_qrcode)
    ImageView imgMerchantQrcode;
    @BindView(R.id.bt_save_qrcode)
    Button btSaveQrcode;
    protected final String TAG = QRcodeActivity.class.getSimpleName();

    /**
     * Only styles the title bar; its back behaviour is attached in setListener.
     */
    @Override
    protected void initView() {
        titleTitle.setText("二维码收款");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
    }

    @Override
    protected void setListener() {

        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btSaveQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What gets saved is the whole visible window, including the title bar, not just
                // the QR image view.
                Bitmap bitmap = screenshot();
                // The drawing cache can come back null, in which case nothing is saved.
                if(bitmap != null){
                    DataUtil.saveImageToGallery(QRcodeActivity.this,bitmap,true);
                }
            }
        });
    }

    /**
     * Turns on the decor view's drawing cache, builds it and returns the cached bitmap. The cache
     * stays enabled afterwards, so later calls reuse the same mechanism.
     */
    private Bitmap screenshot() {
        View decorView = getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);

        decorView.buildDrawingCache();
        Bitmap drawingCache = decorView.getDrawingCache();

        return drawingCache;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches on every resume, so the name and code shown follow the latest server data.
        getMerchantInfo();
    }

    private void getMerchantInfo() {

        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().getMerchantInfo().enqueue(
                new CBImpl<BaseBean<UserBean>>() {
                    @Override
                    protected void success(BaseBean<UserBean> msg) {
                        // Logs the raw response only when the App.DEBUG flag is set.
                        if(App.DEBUG)
                            Log.e(TAG + "获取商户信息：",msg.toString());
                        // Name and image are updated only for code "0" with a payload; any other
                        // reply leaves the placeholder and previous text.
                        if(msg.getCode().equals("0") && msg.getData() != null){
                            UserBean user = msg.getData();

                            tvQrcodeMerchantName.setText(user.getMerchantName());
                                // The placeholder shows until the URL loads. The RESOURCE disk
                                // strategy caches the decoded image rather than the original
                                // download.
                                Glide.with(QRcodeActivity.this)
                                        .load(user.getQrcodeUrl())
                                        .placeholder(R.drawable.my_qrcode)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .into(imgMerchantQrcode);

                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        // After the base handling, the error message is shown as a toast.
                        ToastUtil.show(error.getMessage());
                    }
                }
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }
}
