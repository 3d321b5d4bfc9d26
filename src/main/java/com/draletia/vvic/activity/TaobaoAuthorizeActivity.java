/*
 * Runs a Taobao authorization page in a WebView built in code. The page's URL, product, referrer
 * and type come from static fields that start fills before launching. AuthWebClient watches each
 * navigation. On a purchase error URL it schedules a one-second timer that replaces this screen
 * with the buy-service screen. When an OAuth callback page finishes loading, it injects a script
 * that hands the page's HTML to JsSourceBridge. The bridge reads JSON from the page's pre text,
 * saves the Taobao user through UploadManager, and then, depending on the type, posts a
 * BuyServiceEvent or starts an upload.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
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

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.base.eventbus.BuyServiceEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.TbUploadHelper;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.TBUserEntity;
import com.draletia.vvic.entity.TbUserInfoEntity;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;

import app.common.WebUrls;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * desc(TB授权界面)
 */

public class TaobaoAuthorizeActivity extends AppModuleActivity {
    /**
     * 加载不带任何意义的授权页
     */
    public static final int TYPE_DEFAULT = 1;
    /**
     * 发布宝贝授权
     */
    public static final int TYPE_BIND_EVENT = 2;
    /**
     * 业务功能 绑定
     */
    public static final int TYPE_BIND_BUSINESS = 3;

    /**
     * Created with the application context and added to the container by hand rather than
     * inflated. onDestroy nulls it, and onLoadTimeout checks for null before using it.
     */
    private WebView webView;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.tv_center)
    TextView mTitleTv;

    @Bind(R.id.pb_common_wv)
    ProgressBar mProgressBar;

    @Bind(R.id.fl_container)
    FrameLayout mContainerLayout;

    /**
     * webClient is kept so onDestroy can cancel its load timeout. timeoutTimer is replaced on
     * every failure URL, so at most one redirect is pending. sourceFetchPending limits the script
     * injection to once per instance. sourceRequested is set just before injecting and consumed
     * atomically by the bridge, whose methods the WebView calls off the UI thread.
     */
    private AuthWebClient webClient;
    private Timer timeoutTimer;
    private boolean sourceFetchPending = true;
    private final AtomicBoolean sourceRequested = new AtomicBoolean(false);

    /**
     * Static, so they hold the values from the most recent start call and are read by whichever
     * instance runs next, instead of coming from the intent.
     */
    private static String authorizeUrl;
    /** 宝贝购买信息的保存*/
    private static ProductDetailEntity.Item product;
    /** 绑定来源*/
    private static String referrer;
    /** 授权类型*/
    private static int authorizeType;

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_taobao_authorize);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A null or empty URL closes the screen before any WebView exists, so onDestroy finds
        // webView null and skips the teardown.
        if (TextUtils.isEmpty(authorizeUrl)) {
            finish();
            return;
        }
        if (!authorizeUrl.startsWith("http")) {
            authorizeUrl = "http://" + authorizeUrl;
        }
        webView = new WebView(getApplicationContext());
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mContainerLayout.addView(webView);
        initWebSettings();

        webClient = new AuthWebClient();
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (view == null) {
                    return;
                }
                // The bar stays visible below 100 and hides once the page reports 100.
                mProgressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // A load that throws shows a failure toast and closes the screen.
        try {
            JSHookAop.loadUrl(webView, authorizeUrl);
            webView.loadUrl(authorizeUrl);
        } catch (Exception e) {
            ToastUtils.showRes(R.string.common_webview_load_failure);
            finish();
        }
    }

    @OnClick(R.id.iv_left)
    public void back() {
        finish();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebSettings() {

        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportZoom(true);// 设置可以支持缩放
        webSetting.setBuiltInZoomControls(true);// 设置出现缩放工具
        webSetting.setDisplayZoomControls(false);

        // Only the two bind types wipe session and persistent cookies, so their page starts
        // without an earlier login; TYPE_DEFAULT keeps the cookies.
        if (authorizeType == TYPE_BIND_EVENT || authorizeType == TYPE_BIND_BUSINESS) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
        }

        webSetting.setDomStorageEnabled(true);
        // 扩大比例的缩放
        webSetting.setUseWideViewPort(true);
        // 自适应屏幕
        webSetting.setLoadWithOverviewMode(true);
        //覆盖默认的缓存策略
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptEnabled(true);
        // Exposed to pages as window.java_obj, which is the name the script injected in
        // onPageFinished calls.
        webView.addJavascriptInterface(new JsSourceBridge(), "java_obj");
        webView.requestFocus();

    }


    /**
     * The values are stored statically before the launch because initData and the bridge read them
     * from there. Callers using TYPE_BIND_EVENT must pass a non-null item, since the bridge reads
     * its id. TYPE_DEFAULT callers may pass null.
     */
    public static void start(Context context, String url,
                             ProductDetailEntity.Item detailItem,
                             int authType, String from) {
        authorizeUrl = url;
        product = detailItem;
        authorizeType = authType;
        referrer = from;
        context.startActivity(new Intent(context, TaobaoAuthorizeActivity.class));
    }

    @Override
    protected void onDestroy() {

        // Cancelling the timer drops any pending redirect to the buy-service screen after this
        // screen is gone.
        if (timeoutTimer != null) {
            timeoutTimer.purge();
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        if (webClient != null) {
            webClient.cancelTimeout();
        }

        // The view is detached from its container before being stopped and destroyed. Exceptions
        // are ignored, and the finally block still nulls both fields so later callbacks see
        // webView as null.
        if (webView != null) {
            try {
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


    /**
     * Adds timeout handling, title updates and URL checks to the page-load client.
     */
    private class AuthWebClient extends PageLoadTimeoutClient {

        public AuthWebClient() {
            super(TaobaoAuthorizeActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // Returns early once onDestroy has cleared webView.
            if (webView == null) {
                return;
            }

            mProgressBar.setVisibility(View.GONE);
            try {
                webView.stopLoading();
            } catch (Exception e) {
            }

            ToastUtils.showText(getString(R.string.common_wv_time_out));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A title that begins with http, such as a bare URL, is shown as empty text, the same
            // as a missing title.
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                if (title.startsWith("http")) {
                    mTitleTv.setText("");
                } else {
                    mTitleTv.setText(title);
                }
            } else {
                mTitleTv.setText("");
            }

            // Runs only for the first finished callback page. The script wraps the html element's
            // innerHTML in '<head>' and '</head>' and passes the result to getSource.
            if (!TextUtils.isEmpty(url)
                    && isOauthCallbackUrl(url)
                    && sourceFetchPending) {
                sourceFetchPending = false;
                sourceRequested.set(true);
                JSHookAop.loadUrl(view, "javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                view.loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
            super.onPageFinished(view, url);
        }

        /**
         * 淘宝授权判断页面
         **/
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A failure URL shows the loading state and restarts the one-second redirect timer. A
            // callback URL only shows the loading state while the page source is fetched.
            if (!TextUtils.isEmpty(url)) {
                if (isAuthFailureUrl(url)) {
                    mVVICStateView.showLoading();
                    if (timeoutTimer != null) {
                        timeoutTimer.purge();
                        timeoutTimer.cancel();
                        timeoutTimer = null;
                    }
                    timeoutTimer = new Timer();
                    timeoutTimer.schedule(new BuyServiceRedirectTask(TaobaoAuthorizeActivity.this), 1000);
                }

                if (isOauthCallbackUrl(url)) {
                    mVVICStateView.showLoading();
                }

            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * 接收注入脚本回传的页面HTML源码
     */
    public class JsSourceBridge {

        /***************授权成功页面***************/
        @JavascriptInterface
        public void getSource(String html) {
            // getAndSet lets through only a call that follows an injection, and at most one such
            // call, even if a page calls java_obj itself.
            if (!sourceRequested.getAndSet(false)) {
                return;
            }
            // The pre text must be JSON that Gson maps to TBUserEntity with a non-null User. An
            // empty pre, a null entity or a missing User all fall through to the error toast
            // below.
            String preText = extractPreText(html);
            if (!TextUtils.isEmpty(preText)) {
                Gson gson = new Gson();
                TBUserEntity userEntity = gson.fromJson(preText, TBUserEntity.class);
                if (userEntity != null && userEntity.User != null) {
                    UploadManager.getInstance().onAuthorized();
                    UploadChannelEntity.Tool tool = UploadManager.getInstance().getCurrentTool();
                    TbUserInfoEntity userInfoEntity = UploadManager.getInstance().buildUserInfo(userEntity, tool);
                    UploadManager.getInstance().saveUserInfo(userInfoEntity);

                    // TYPE_BIND_EVENT posts action 1 with the product id and closes the screen.
                    // TYPE_BIND_BUSINESS starts an upload with mode 2 and leaves the screen open.
                    // Any other type, including TYPE_DEFAULT, only saves the user info.
                    if (authorizeType == TYPE_BIND_EVENT) {
                        BuyServiceEvent event = new BuyServiceEvent();
                        event.action = 1;
                        event.productId = String.valueOf(product.id);
                        EventBus.getDefault().post(event);
                        finish();
                    } else if (authorizeType == TYPE_BIND_BUSINESS) {
                        new TbUploadHelper(TaobaoAuthorizeActivity.this, 2)
                                .upload(userInfoEntity, product, referrer);
                    }
                    return;
                }
            }

            ToastUtils.showText("服务器连接异常，请稍后重试！");
            finish();
        }
    }

    /**
     * Returns "" for a null or empty input, or when there is no pre tag. Several pre elements have
     * their texts joined by Elements.text().
     */
    private String extractPreText(String html) {
        String preText = "";
        if (!TextUtils.isEmpty(html)) {
            Element root = Jsoup.parse(html);
            if (root != null) {
                Elements preTag = root.getElementsByTag("pre");
                if (preTag != null) {
                    preText = preTag.text();
                }
            }
        }
        return preText;
    }

    /**
     * True for URLs that start with the oauth2.ashx path on any of three hosts, over http or
     * https.
     */
    private boolean isOauthCallbackUrl(String url) {
        return url != null &&
                (url.startsWith("http://taobao-test.shop.example/api/oauth2.ashx")
                        || url.startsWith("http://taobao-rc.shop.example/api/oauth2.ashx")
                        || url.startsWith("http://taobao.shop.example/api/oauth2.ashx")
                        || url.startsWith("https://taobao-test.shop.example/api/oauth2.ashx")
                        || url.startsWith("https://taobao-rc.shop.example/api/oauth2.ashx")
                        || url.startsWith("https://taobao.shop.example/api/oauth2.ashx")
                );
    }

    /**
     * 授权的时候特定的界面
     **/
    private synchronized boolean isAuthFailureUrl(String url) {
        // Outside WebUrls.AUTHORIZE_URL, a URL must start with the current tool's redirectUrl. For
        // example, AUTHORIZE_URL + "?error=x&purchase=1" gives true, while the same URL without
        // "purchase" gives false.
        UploadChannelEntity.Tool tool = UploadManager.getInstance().getCurrentTool();

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (url.startsWith(WebUrls.AUTHORIZE_URL)) {
            return (url.contains("error")
                    || url.contains("error_description"))
                    && url.contains("purchase");
        } else {
            if (TextUtils.isEmpty(tool.redirectUrl)) {
                return false;
            }
            return url.startsWith(tool.redirectUrl)
                    && (url.contains("error")
                    || url.contains("error_description"))
                    && url.contains("purchase");
        }
    }


    /**
     * Called from the timer thread, so the activity switch is posted to the UI thread. The
     * buy-service screen opens and this one closes.
     */
    private void openBuyService() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(TaobaoAuthorizeActivity.this, TaobaoBuyServiceActivity.class));
                finish();
            }
        });
    }

    /**
     * Holds the activity only weakly, so a pending task does not keep it alive; if the activity
     * has been collected, run does nothing.
     */
    private static class BuyServiceRedirectTask extends TimerTask {

        private WeakReference<TaobaoAuthorizeActivity> activityRef;

        public BuyServiceRedirectTask(TaobaoAuthorizeActivity activity) {
            activityRef = new WeakReference<TaobaoAuthorizeActivity>(activity);
        }

        @Override
        public void run() {
            final TaobaoAuthorizeActivity activity = activityRef.get();
            if (activity != null) {
                activity.openBuyService();
            }
        }
    }
}
