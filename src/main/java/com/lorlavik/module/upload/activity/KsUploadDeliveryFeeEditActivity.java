/*
 * Lets the user edit a delivery fee and hands it back to the calling screen through the event bus.
 * The base class calls initView, which binds views and injects the fee extra, then initTitleBar,
 * then initData, which shows the fee and attaches the two-decimal input limiter. The title bar's
 * save item posts a DeliveryFeeEvent and closes the screen.
 */
package com.lorlavik.module.upload.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.DeliveryFeeEvent;
import com.lorlavik.module.upload.R;
import com.lorlavik.module.upload.base.UploadModuleActivity;

import de.greenrobot.event.EventBus;

import toast.ToastUtils;

/**
 * 商品上传 快手渠道 运费编辑
 */
@Route(path = "/upload/KsUploadDeliveryFeeEditActivity")
public class KsUploadDeliveryFeeEditActivity extends UploadModuleActivity implements TextWatcher {

    /**
     * 运费
     */
    @Autowired
    float deliveryFee;

    /**
     * 标题栏
     */
    private TitleBar titleBar;

    /**
     * 输入框
     */
    private EditText editText;

    @Override
    protected void initView() {
        setContentView(R.layout.m_upload_activity_ks_upload_delivery_fee_edit);
        // Injection has to run here, before initData reads deliveryFee; otherwise the field keeps
        // its default of 0.
        ARouter.getInstance().inject(this);

        titleBar = (TitleBar) findView(R.id.title_bar);
        editText = (EditText) findView(R.id.et_text);
    }

    @Override
    protected void initData() {
        String deliveryFeeStr = NumberFormatUtils.formatTwoDecimalsFloat(deliveryFee);
        editText.setText(deliveryFeeStr);
        // Puts the cursor after the last character so typing continues from the end of the shown
        // amount.
        editText.setSelection(deliveryFeeStr.length());

        // The listener is attached after the initial setText, so the preset value is not passed
        // through the limiter.
        editText.addTextChangedListener(this);
    }

    /**
     * 初始化标题栏
     */
    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("运费");

        titleBar.setRightItemsDefault("保存");
        titleBar.setRightLayoutListener(this::onConfirmClick);

        // Returns 1, which the base class turns into a white status bar.
        return 1;
    }

    /**
     * 保存
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // 保存数据
        saveDeliveryFee();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void saveDeliveryFee() {
        DensityUtils.hideSoftInput(this);

        // 输入的内容
        String inputStr = editText.getText().toString().trim();
        // Empty or whitespace-only input is taken as a fee of 0 and posted without the range
        // checks.
        if (!TextUtils.isEmpty(inputStr)) {
            // 如果输入内容不为空，检测是否超出范围，超出则弹窗提示
            float fee = Float.parseFloat(inputStr);

            // 判断金额是否超限
            if (fee < 0) {
                ToastUtils.show("运费不能小于0");
                return;
            }

            // The accepted range is 0 to 999 inclusive; for example, 999.5 is rejected here with a
            // toast and the screen stays open for correction.
            if (fee > 999) {
                ToastUtils.show("运费不能大于999");
                return;
            }

            // 没有超限
            DeliveryFeeEvent deliveryFeeEvent = new DeliveryFeeEvent();
            deliveryFeeEvent.fee = fee;
            // Subscribers receive the parsed float, and the screen finishes only after the post.
            EventBus.getDefault().post(deliveryFeeEvent);

            // 返回原页面
            finish();
        } else {
            DeliveryFeeEvent deliveryFeeEvent = new DeliveryFeeEvent();
            deliveryFeeEvent.fee = 0;
            EventBus.getDefault().post(deliveryFeeEvent);

            // 返回原页面
            finish();
        }
    }

    // ------------------------------------------- TextWatcher -------------------------------------------
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so each keystroke passes through the two-decimal limiter.
        NumberFormatUtils.limitTwoDecimalInput(s.toString(), s);
    }
}
