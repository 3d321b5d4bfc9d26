/*
 * Shows an HTML editor page in a WebView and moves a product description into and out of it
 * through a JavaScript bridge. On the first finished load, the client marks the step as loaded and
 * runs script that hands the page HTML to JsSourceBridge.getSource. getSource then writes the date
 * extra into the element with class content and reloads the page from that HTML. save switches the
 * step to saving and runs the same script, so getSource reads the content back and, if it is not
 * empty, posts it with the type and closes. saveStep tells getSource which job to do.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.module.base.eventbus.EventCodeMessage;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;

import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.AbstractList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class TbUploadEditDescActivity extends AppModuleActivity {
    /**
     * Keys for start's extras. date holds HTML placed into the editor; type chooses the PC or
     * mobile wording and is returned in the result event.
     */
    private static final String EXTRA_DATE = "com.draletia.vvic.activity.TbUploadEditDescActivity.DATE";
    private static final String EXTRA_TYPE = "com.draletia.vvic.activity.TbUploadEditDescActivity.TYPE";

    public static final int TYPE_PC = 0;
    public static final int TYPE_MOBILE = 1;

    public static final String EDITOR_TAG = "editor";

    @Bind(R.id.tv_center)
    TextView mTitleTv;
    @Bind(R.id.fl_container)
    FrameLayout mContainerLayout;
    @Bind(R.id.pb_common_wv)
    ProgressBar mProgressBar;
    @Bind(R.id.tv_save)
    TextView mSaveTv;

    /**
     * Created in initData and nulled in onDestroy; the bridge runnable and the timeout handler
     * check it for null before use.
     */
    private WebView webView;

    public static final int STATE_SAVING = 1;
    public static final int STATE_LOADED = 2;


    private String date;
    private int type;

    /**
     * 是否是第一次加载
     */
    private boolean firstLoad = true;

    /**
     * 当前保存的步骤
     */
    private int saveStep;


    private TimeoutWebViewClient webViewClient;


    /**
     * type should be TYPE_PC or TYPE_MOBILE; any value other than TYPE_PC gets the mobile message.
     */
    public static void start(Context context, String date, int type) {
        Intent intent = new Intent(context, TbUploadEditDescActivity.class);

        intent.putExtra(EXTRA_DATE, date);
        intent.putExtra(EXTRA_TYPE, type);

        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_tb_upload_edit_desc);
        ButterKnife.bind(this);

        // The extras are read here, and a missing type defaults to TYPE_PC.
        date = getIntent().getStringExtra(EXTRA_DATE);
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_PC);
    }

    @OnClick(R.id.iv_left)
    public void back() {
        finish();
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        //支持缩放
        settings.setSupportZoom(true);
        //设置是否出现缩放工具
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // The injected script needs JavaScript on and the bridge registered under java_obj, the
        // name the script calls.
        settings.setDomStorageEnabled(true);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //缩小内容以适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置可以允许文件访问
        settings.setAllowFileAccess(true);
        //启用JavaScript
        settings.setJavaScriptEnabled(true);
        //js交互
        webView.addJavascriptInterface(new JsSourceBridge(), "java_obj");
        //获焦
        webView.requestFocus();
    }


    @Override
    protected void initData() {

        // Built with the application context and added to the container in code, so onDestroy can
        // remove and destroy it.
        webView = new WebView(getApplicationContext());
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalFadingEdgeEnabled(false);

        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainerLayout.addView(webView);
        configureWebSettings();

        webViewClient = new TimeoutWebViewClient();

        webView.setWebViewClient(webViewClient);


        // Shows the bar while the page loads and hides it once progress reaches 100.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (view == null) {
                    return;
                }
                mProgressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // An exception while starting the load shows a failure toast and closes the screen.
        try {
            String url = "https://h5.shop.example/editor";
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        } catch (Exception e) {
            ToastUtils.showRes(R.string.common_webview_load_failure);
            finish();
        }

    }


    @Override
    protected int initTitleBar() {
        mTitleTv.setText(getString(R.string.str_upload_tb_edit_desc_title));
        return 1;
    }


    /**
     * js交互
     */
    public class JsSourceBridge {

        @JavascriptInterface
        public void getSource(String html) {
            // Called on a WebView background thread rather than the UI thread, so the reload below
            // is posted with runOnUiThread.
            Element document = Jsoup.parse(html);

            // The editor body is the first element with class content; the rest of the parsed
            // document is kept as it is.
            final AbstractList content = document.getElementsByClass("content");

            // Loaded step: puts date into that element and loads the whole edited document back
            // into the WebView. firstLoad is already false, so this reload does not run the script
            // again.
            if (saveStep == STATE_LOADED) {

                Element con = (Element) content.get(0);

                con.html(date);

                final String result = document.toString();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null) {
                            WebView view = webView;
                            JSHookAop.loadDataWithBaseURL(view, null, result, "text/html", "utf-8", null);
                            view.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                        }
                    }
                });
            } else {
                // Saving step: rejects an empty editor with a message for the current type;
                // otherwise posts the HTML with the type and closes.
                DensityUtils.hideKeyboard(TbUploadEditDescActivity.this);
                if (TextUtils.isEmpty(((Element) content.get(0)).html())) {
                    if (type == TYPE_PC) {
                        ToastUtils.show("电脑端商品描述不能为空");
                    } else {
                        ToastUtils.show("手机端商品描述不能为空");
                    }
                    return;
                }
                EventCodeMessage data = new EventCodeMessage();

                data.type = type;
                data.content = ((Element) content.get(0)).html();

                EventBus.getDefault().post(data);

                finish();
            }
        }
    }

    private class TimeoutWebViewClient extends PageLoadTimeoutClient {

        public TimeoutWebViewClient() {
            super(TbUploadEditDescActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // On timeout, hides the bar, stops loading while ignoring errors, and shows a message;
            // this is skipped once webView is gone.
            if (webView != null) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    webView.stopLoading();
                } catch (Exception ingore) {
                }
                ToastUtils.show(getString(R.string.common_wv_time_out));
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only the first finished load triggers the fill; later ones, including the reload
            // from getSource, do nothing here.
            if (firstLoad) {
                firstLoad = false;

                //显示保存按钮
                mSaveTv.setVisibility(View.VISIBLE);

                // Set before the script runs, so getSource takes the fill branch.
                saveStep = STATE_LOADED;

                // Wraps the html element's innerHTML in head tags and passes the result to
                // getSource through the bridge.
                String javascript = "javascript:window.java_obj.getSource('<head>'"
                        + "+document.getElementsByTagName('html')[0].innerHTML+'</head>');";

                JSHookAop.loadUrl(view, javascript);
                view.loadUrl(javascript);

            }
        }
    }

    @OnClick(R.id.tv_save)
    public void save() {

        // Switching the step first makes the next getSource call read the content back instead of
        // filling it.
        saveStep = STATE_SAVING;

        String javaScript = "javascript:window.java_obj.getSource('<head>'"
                + "+document.getElementsByTagName('html')[0].innerHTML+'</head>');";

        WebView view = webView;
        JSHookAop.loadUrl(view, javaScript);
        view.loadUrl(javaScript);
    }


    @Override
    protected void onDestroy() {

        if (webViewClient != null) {
            // The timeout is cancelled first, so it cannot fire on a destroyed view.
            webViewClient.cancelTimeout();
            webViewClient = null;
        }

        if (webView != null) {
            try {

                // The WebView is detached from the container before it is stopped and destroyed.
                // Failures are ignored, and both fields are nulled either way.
                mContainerLayout.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();

            } catch (Exception e) {

            } finally {
                webView = null;
                mContainerLayout = null;
            }
        }
        super.onDestroy();
    }
}
