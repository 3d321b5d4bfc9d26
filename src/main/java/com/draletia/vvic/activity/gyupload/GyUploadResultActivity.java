/*
 * Screen shown after a product upload starts, opened through the router with platform and item ID
 * extras. initView inflates the layout, injects those extras and wires four buttons to onClick.
 * initData then hides the item section when no item ID arrived and asks WxContactHelper for a
 * contact, loading its QR code image when the result comes back. The buttons close the screen,
 * open web pages for upload or shop settings with the user's details in the query, or open the
 * upload history.
 */
package com.draletia.vvic.activity.gyupload;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DeviceIdUtils;
import com.lorlavik.lib.base.utils.UrlUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityGyUploadResultBinding;
import com.draletia.vvic.entity.GenerateContactWayWxEntity;
import com.draletia.vvic.helper.WxContactHelper;

import bi.BiPage;

/**
 * 上传结果页
 */
@BiPage(biPageName = "upload_result")
@Route(path = "/app/GyUploadResultActivity")
public class GyUploadResultActivity extends AppModuleActivity implements View.OnClickListener {

    @Autowired
    String platform;
    @Autowired
    String itemId;
    private ActivityGyUploadResultBinding binding;

    /**
     * Reads binding and itemId, so it depends on initView having run first.
     */
    @Override
    protected void initData() {
        // 需要上传的商品
        if (TextUtils.isEmpty(itemId)) {
            binding.linearLayout2.setVisibility(View.GONE);
        }
        WxContactHelper wxContactHelper = new WxContactHelper(this, binding.wxContactLayout, binding.wxContactView);
        // The result may be null, and loadQrCode then leaves the image as it is.
        wxContactHelper.setResultListener(this::loadQrCode);
        wxContactHelper.requestContactWay();
    }

    private void loadQrCode(GenerateContactWayWxEntity wayWxEntity) {
        if (wayWxEntity != null) {
            Glide.with(this).load(wayWxEntity.qrCode).into(binding.imageView);
        }
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("商品上传中");
        return 1;
    }

    @Override
    protected void initView() {
        // The binding must exist before injection and listener setup, and before initTitleBar and
        // initData use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gy_upload_result);
        // Fills platform and itemId from the intent extras; an empty or missing itemId later hides
        // the item section.
        ARouter.getInstance().inject(this);
        binding.textView2.setOnClickListener(this);
        binding.textView6.setOnClickListener(this);
        binding.textView1.setOnClickListener(this);
        binding.textView7.setOnClickListener(this);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view1:
                finish();// 继续上传商品
                break;
            case R.id.text_view2:
                // 跳转到h5设置上传参数
                String uploadSettingUrl = "https://h5.shopmate.example/itemUpload?userId=" + AccountManager.getInstance().getUserId()
                        + "&userName=" + UrlUtils.encodeUrl(AccountManager.getInstance().getNickname()) + "&toPlatform=" + platform
                        + "&imei=" + DeviceIdUtils.getDeviceId(BaseApplication.instance) + "&itemIds=" + itemId + "&jumpTo=phSettings";
                // Only the nickname is URL-encoded; the user ID, platform, device ID and item ID
                // are appended as they are. The page opens with its title bar hidden.
                ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", uploadSettingUrl).withBoolean("mHideTitleBar", true).navigation();
                break;
            case R.id.text_view6:
                // 跳转到h5店铺设置
                String changeShopUrl = "https://h5.shopmate.example/itemUpload?userId=" + AccountManager.getInstance().getUserId()
                        + "&userName=" + UrlUtils.encodeUrl(AccountManager.getInstance().getNickname()) + "&toPlatform=" + platform
                        + "&imei=" + DeviceIdUtils.getDeviceId(BaseApplication.instance) + "&itemIds=" + itemId
                        + "&jumpTo=shopSettings&keepSelectShop=true";
                // Same query as the upload-settings link, but it jumps to shop settings and asks
                // the page to keep the selected shop.
                ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", changeShopUrl).withBoolean("mHideTitleBar", true).navigation();
                break;
            case R.id.text_view7:
                ARouter.getInstance().build("/app/UploadHistoryActivity").navigation();
                break;
            default:
                break;
        }
        // Click tracking runs after every branch, including IDs that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
