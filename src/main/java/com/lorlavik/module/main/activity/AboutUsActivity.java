/*
 * Shows the about screen: the version text, a background image decoded to screen size, and
 * buttons. The buttons go back, open an introduction page or a filing page in the shared web view
 * route, or open the store rating page. initView binds the views and the click listener and must
 * run before initData, which reads versionView and bgView. The decoded bitmap is kept in bgBitmap
 * so that onDestroy can recycle it.
 */
package com.lorlavik.module.main.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AppStoreUtils;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.module.base.base.AppConfig;
import com.lorlavik.module.main.R;
import com.lorlavik.module.main.base.MainModuleActivity;

import app.constants.ScreenMetrics;

@Route(path = "/main/AboutUsActivity")
public class AboutUsActivity extends MainModuleActivity implements  View.OnClickListener {

    ImageView bgView;
    TextView versionView;
    private Bitmap bgBitmap;

    @Override
    protected void initView() {
        setContentView(R.layout.m_main_activity_about_us);
        bgView = findView(R.id.iv_bg);
        findView(R.id.iv_back).setOnClickListener(this);
        versionView = findView(R.id.tv_version);
        findView(R.id.btn_about).setOnClickListener(this);
        findView(R.id.btn_score).setOnClickListener(this);
        findView(R.id.tv_filing).setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_about) {
            // The introduction address is AppConfig.BASE_URL with "about" appended; the web view
            // gets a title, sharing off and isBackToFinishActivity true.
            String url = AppConfig.BASE_URL + "about";
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl",url)
                    .withString("mTitle",getString(R.string.m_main_about_us_introduce))
                    .withBoolean("mCanShare",false)
                    .withBoolean("isBackToFinishActivity",true)
                    .navigation();
        }else if (viewId == R.id.iv_back) {
            finish();
        } else if(viewId == R.id.btn_score) {
            AppStoreUtils.openScorePage(this);
        } else if(viewId == R.id.tv_filing) {
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", "https://beian.miit.gov.cn")
                    .withBoolean("mCanShare",false)
                    .withBoolean("isBackToFinishActivity",true)
                    .navigation();
        }
        // Runs after every branch, including ids not listed, so each click is reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // The isRecycled check and the nulling keep an already recycled bitmap from being recycled
        // again.
        if(bgBitmap !=null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
            System.gc();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        versionView.setText(String.format("版本号：%s",ScreenMetrics.versionName));
        // Sampling against ScreenMetrics width and height keeps the decoded image near screen
        // size; a null result leaves bgView unchanged and bgBitmap null.
        Bitmap bitmap = BitmapUtils.decodeSampledResource(getResources(),R.drawable.about_us_bg,
                ScreenMetrics.width,
                ScreenMetrics.height);
        bgBitmap = bitmap;
        if(bitmap !=null) bgView.setImageBitmap(bitmap);
    }

    @Override
    protected int getStatusBarStyle() {
        return 2;
    }
}
