/*
 * Lets the user edit a single text value, either a goods title or a goods detail chosen by mType,
 * and hands the result back through EventBus. initView inflates the layout and runs ARouter
 * inject, which fills the mType and mContent that initData reads. initData picks the title and
 * length limit, prefills the text, and only then registers the activity as its own TextWatcher so
 * the counter follows each edit. Saving checks the text, posts a BaseInfoEditEvent carrying type
 * and content, and finishes the activity.
 */
package com.lorlavik.module.upload.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.BaseInfoEditEvent;
import com.lorlavik.module.upload.R;
import com.lorlavik.module.upload.base.UploadModuleActivity;

import de.greenrobot.event.EventBus;

import toast.ToastUtils;

/**
 * 上货--编辑商品标题或详情界面
 */
@Route(path = "/upload/KsUploadBaseInfoEditActivity")
public class KsUploadBaseInfoEditActivity extends UploadModuleActivity implements TextWatcher {

    public static final int TYPE_TITLE = 1;//商品标题
    public static final int TYPE_DETAIL = 2;//商品详情

    /**
     * Filled by the injector from the "mType" extra; any value other than TYPE_TITLE or
     * TYPE_DETAIL leaves maxLength at 0.
     */
    @Autowired
    int mType;
    @Autowired
    String mContent;

    private TitleBar titleBar;
    private EditText contentEdit;
    private TextView countText;
    private LinearLayout countLayout;
    private TextView maxCountText;
    private int maxLength;

    @Override
    protected void initView() {
        setContentView(R.layout.m_upload_activity_ks_upload_base_info_edit);
        ARouter.getInstance().inject(this);

        titleBar = findView(R.id.title_bar);
        contentEdit = findView(R.id.et_text);
        countText = findView(R.id.tv_num);
        countLayout = findView(R.id.ll_text_num);
        maxCountText = findView(R.id.tv_max_num);
    }

    @Override
    protected void initData() {
        // With an unknown type neither branch runs: the bar title stays unset, countLayout keeps
        // its layout visibility and maxLength stays 0, so save rejects any non-empty text and
        // accepts only empty text.
        if (mType == TYPE_TITLE) {
            titleBar.setCenterTextViewContent("商品标题");
            maxLength = 15;
            countLayout.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_DETAIL) {
            titleBar.setCenterTextViewContent("商品详情");
            maxLength = 300;
            countLayout.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mContent)) {
            contentEdit.setText(mContent);
            contentEdit.setSelection(mContent.length());
        }

        // The listener is not registered yet, so the setText above does not reach afterTextChanged
        // and the counter is set here by hand; a prefilled 4-character title shows 4 next to /15.
        countText.setText(String.valueOf(contentEdit.getText().toString().length()));
        maxCountText.setText(String.format("/%s", maxLength));

        contentEdit.addTextChangedListener(this);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setRightItemsDefault("保存");
        titleBar.setRightLayoutListener(this::onSaveClick);
        return 1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String nameNum = s.toString();
        if (!TextUtils.isEmpty(nameNum)) {
            // Counts characters with String.length, so a 16-character title turns the counter red
            // against the limit of 15; typing is not blocked, and save enforces the limit.
            countText.setTextColor(Color.parseColor(nameNum.length() > maxLength ? "#F41A51" : "#6C6C6C"));
            countText.setText(String.valueOf(nameNum.length()));
        } else {
            countText.setText("0");
            countText.setTextColor(Color.parseColor("#6C6C6C"));
        }
    }

    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        save();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 保存
     */
    private void save() {
        DensityUtils.hideSoftInput(this);
        String content = contentEdit.getText().toString();
        // Only a title must hold a non-blank character; a detail may be saved empty or as spaces
        // only.
        if (mType == TYPE_TITLE && TextUtils.isEmpty(content.trim())) {
            ToastUtils.show("商品标题不能为空");
            return;
        }
        // The limit is checked on the same text that is posted, matching the counter.
        if (content.length() > maxLength) {
            ToastUtils.show("超过了最大字符数");
            return;
        }

        BaseInfoEditEvent event = new BaseInfoEditEvent();
        event.type = mType;
        event.content = content;

        EventBus.getDefault().post(event);
        finish();
    }
}
