/*
 * Shows one web page in a full-screen WebView under a toolbar. The URL comes from the intent's
 * "Data" extra. JavaScript and zoom are on, mixed content is blocked, and SSL errors cancel the
 * load. Both the back key and the toolbar arrow step back through web history before leaving.
 */
package com.torroren.himerchant.core.guider;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;

/**
 * @Desc webview
 */
public class WebViewActivity extends BaseActivity {

    protected final String TAG = WebViewActivity.class.getSimpleName();

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.web_content)
    WebView webContent;

    /**
     * Stays null when the intent carries no extras, because it is only set inside the extras
     * check.
     */
    private String url;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }


    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            // Missing key falls back to an empty string; the title is always cleared, so the
            // toolbar shows no text.
            url = getIntent().getExtras().getString("Data", "");
            Log.e("url",url);
            titleTitle.setText("");
        }
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        webContent.getSettings().setDefaultTextEncodingName("utf-8");
        // Pages can reach this activity's exposed methods through the JavaScript global named
        // "android".
        webContent.addJavascriptInterface(this, "android");
        webContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        final WebSettings settings = webContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setNeedInitialFocus(false);//设置是否让浏览器获得焦点
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//启用或禁用缓存加载
        //设置Web视图
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Under MIXED_CONTENT_NEVER_ALLOW, an HTTPS page cannot load HTTP subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webContent.setOnLongClickListener((new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the default context menu never
                // appears; image hits are only logged.
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE
                        || type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE
                        || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    Log.e(TAG, "保存这个图片！" + result.getExtra());
                }
                return true;
            }
        }));
        webContent.loadUrl(url);
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow links itself instead of handing them to
                // another app.
                return false;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load rather than proceeding.
                handler.cancel();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The back key walks web history first and closes the activity only at the first page.
        if (webContent.canGoBack()) {
            webContent.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onBackPressed, but at the first page it calls finish directly.
                if (webContent.canGoBack()) {
                    webContent.goBack();
                } else {
                    finish();
                }
            }
        });
    }

}
