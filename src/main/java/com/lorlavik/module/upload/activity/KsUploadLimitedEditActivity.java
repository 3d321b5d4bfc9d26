/*
 * Lets the user switch a purchase limit on or off and set a limit count from 1 to 99, then reports
 * both back through the event bus. Injected extras seed isLimited and limitNum, refreshLimitUi
 * mirrors them into the toggle icon, count row and tips, and a dialog edits the count. The back
 * arrow, system back and save item each call publishLimitResult, which posts a LimitedEvent with
 * the current values and finishes the activity. Leaving by any of these routes therefore reports
 * the state.
 */
package com.lorlavik.module.upload.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.LimitedEvent;
import com.lorlavik.module.upload.R;
import com.lorlavik.module.upload.base.UploadModuleActivity;

import de.greenrobot.event.EventBus;

import toast.ToastUtils;

/**
 * 商品上传 快手渠道 是否限购
 */
@Route(path = "/upload/KsUploadLimitedEditActivity")
public class KsUploadLimitedEditActivity extends UploadModuleActivity implements View.OnClickListener {

    /**
     * 是否限购
     */
    @Autowired
    boolean isLimited;

    /**
     * 限购件数
     */
    @Autowired
    int limitNum;

    /**
     * 标题栏
     */
    private TitleBar titleBar;

    /**
     * 限购
     */
    private ImageView limitedIcon;

    /**
     * 限购件数
     */
    private RelativeLayout limitNumLayout;

    /**
     * 提示
     */
    private TextView tipsText;

    /**
     * 限购件数
     */
    private TextView limitNumText;

    /**
     * 限购件数 弹窗
     */
    private Dialog limitDialog;

    @Override
    protected void initView() {
        setContentView(R.layout.m_upload_activity_ks_upload_limited_edit);
        // Injection sits in initView, before initData calls refreshLimitUi, so the first render
        // shows the passed-in values.
        ARouter.getInstance().inject(this);

        titleBar = (TitleBar) findView(R.id.title_bar);
        limitedIcon = (ImageView) findView(R.id.iv_limited);
        limitNumLayout = (RelativeLayout) findView(R.id.rl_limited_num);
        tipsText = (TextView) findView(R.id.tv_tips);
        limitNumText = (TextView) findView(R.id.tv_limit_num);

        limitedIcon.setOnClickListener(this);
        // Both clicks go to onClick, which tells them apart by view id.
        limitNumLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        refreshLimitUi();
    }

    /**
     * 初始化标题栏
     */
    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("上传到快手");

        titleBar.setLeftIconListener(this::onBackClick);
        // Save and back both go through publishLimitResult, so the toggle and count are reported
        // either way; save has no separate commit step.
        titleBar.setRightLayoutListener(this::onSaveClick);

        return 1;
    }

    @Override
    public void onBackPressed() {
        // Posts the result, which also calls finish, before the default back handling runs.
        publishLimitResult();

        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_limited) {
            // Toggling leaves limitNum unchanged, so switching off and on again restores the
            // previous count.
            isLimited = !isLimited;
            refreshLimitUi();
        } else if (id == R.id.rl_limited_num) {
            showLimitNumDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 刷新 限购UI
     */
    private void refreshLimitUi() {
        // When the limit is off, the count row and tips are hidden, but the count text below is
        // still updated.
        if (isLimited) {
            limitedIcon.setImageResource(R.drawable.m_upload_status_on);
            limitNumLayout.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
        } else {
            limitedIcon.setImageResource(R.drawable.m_upload_status_off);
            limitNumLayout.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
        }

        // 更新限购件数
        limitNumText.setText(String.format("%s件", limitNum));
    }

    /**
     * 显示 限购件数 弹窗
     */
    private void showLimitNumDialog() {
        // A new dialog is built when none exists or the previous one is no longer showing; a
        // dialog still on screen is reused.
        if (limitDialog == null || !limitDialog.isShowing()) {
            limitDialog = new ScreenWidthDialog().createDialog(this, R.style.lib_ui_confirm_dialog,
                    R.layout.m_upload_ks_upload_limit_num_dialog_layout,
                    true, false);
        }
        EditText numEditText = limitDialog.findViewById(R.id.et_limit_num);
        Button confirmBtn = limitDialog.findViewById(R.id.btn_confirm);

        // 监听输入事件
        numEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only while the field holds text.
                confirmBtn.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });

        // 确认按钮点击
        limitDialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> confirmLimitNum(numEditText, v));
    }

    /**
     * 确认限购件数
     */
    @SensorsDataInstrumented
    private void confirmLimitNum(EditText editText, View view) {
        // 获取输入的限购件数
        String numStr = editText.getText().toString().trim();
        // Empty text is rejected before parsing. Each rejection leaves the dialog open and still
        // records the click.
        if (TextUtils.isEmpty(numStr)) {
            ToastUtils.show("限购件数不能为空");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The accepted count is 1 to 99 inclusive: "0" fails the first check and "100" fails the
        // second, each with its own toast.
        int num = Integer.parseInt(numStr);
        // 判断限购件数是否少于1
        if (num < 1) {
            ToastUtils.show("限购件数不能少于1件");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // 判断限购件数是否大于限制的数量
        if (num > 99) {
            ToastUtils.show("限购件数不能超过99件");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // 修正UI数据
        DensityUtils.hideSoftInput(this);
        DialogUtils.dismissDialog(limitDialog);
        // Clearing the reference makes the next showLimitNumDialog build a fresh dialog.
        limitDialog = null;
        limitNum = num;
        // Only the count text is updated here; the toggle icon and visibility stay as they are
        // because isLimited did not change.
        limitNumText.setText(String.format("%s件", num));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 返回
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // 返回上一个界面
        publishLimitResult();

        finish();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 保存
     */
    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        // 返回上一个界面
        publishLimitResult();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 发布 限购结果
     */
    private void publishLimitResult() {
        // Posts the values as they stand, including a limitNum that is kept while isLimited is
        // false.
        LimitedEvent limitedEvent = new LimitedEvent();
        limitedEvent.isLimited = isLimited;
        limitedEvent.limitNum = limitNum;
        EventBus.getDefault().post(limitedEvent);

        // Finishing here means every caller leaves the screen right after the event is posted.
        finish();
    }
}
