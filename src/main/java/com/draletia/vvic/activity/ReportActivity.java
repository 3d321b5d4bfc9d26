/*
 * Lets the user submit a text report about the item whose id arrives as the "mId" intent extra.
 * Typing updates a length counter, and the submit button is enabled only while the text holds a
 * non-whitespace character. Clicking sends the trimmed text with that id through ReportSubmitter.
 * The outcome is shown in a toast, and the screen closes on success.
 */
package com.draletia.vvic.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.mvp.presenter.ReportSubmitter;
import toast.ToastUtils;
import bi.BiPage;

import java.util.HashMap;
import java.util.Map;

@BiPage(biPageName = "complaint_sham")
@Route(path = "/app/ReportActivity")
public class ReportActivity extends AppModuleActivity implements View.OnClickListener, TextWatcher {

    @Bind(R.id.et_advice)
    EditText mAdviceEt;
    @Bind(R.id.btn_submit)
    Button mSubmitBtn;
    @Bind(R.id.ll_submit)
    LinearLayout mSubmitLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_input_num)
    TextView mInputNumTv;

    /**
     * Injected from the intent in initView; it is used as the report target, in the tracking
     * segment and as the click-tracking page name.
     */
    @Autowired
    String mId;

    /**
     * On error the server's message is shown in a toast and the screen stays open, so the text can
     * be sent again; on success the activity finishes.
     */
    private void submitReport(String content) {
        new ReportSubmitter().submitReport(this, new ResultCallback() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(Object entity) {
                ToastUtils.show("提交成功，平台将尽快审核");
                ReportActivity.this.finish();
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                ReportActivity.this.showLoading(getString(R.string.loading_dialog_submit), true);
            }

            @Override
            public void showLoading() {
                ReportActivity.this.onDataReady();
            }
        }, mId, content);
    }

    @Override
    protected void initData() {
        mSubmitBtn.setOnClickListener(this);
        mAdviceEt.addTextChangedListener(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.report_title));
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // An empty or null id gives no tracking parameters at all, not a map with an empty value.
        if (TextUtils.isEmpty(mId)) return null;
        Map<String, String> segment = new HashMap<>();
        segment.put("id", mId);
        return segment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only text with a non-whitespace character enables the button: "" and "   " both disable
        // it, while " a " enables it.
        if (TextUtils.isEmpty(s.toString())) {
            mSubmitBtn.setEnabled(false);
        } else {
            if (!TextUtils.isEmpty(mAdviceEt.getText().toString().trim())) {
                mSubmitBtn.setEnabled(true);
            } else {
                mSubmitBtn.setEnabled(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void initView() {
        // setContentView comes first because ButterKnife.bind looks up the views inside it.
        setContentView(R.layout.activity_report_layout);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The text is trimmed before sending, so spaces around it are not sent; the submission and
        // both tracking calls run on each click.
        submitReport(mAdviceEt.getText().toString().trim());
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_submit", mId, null, "page_name=" + mId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter counts raw characters, spaces included, so 7 typed characters show "7/100".
        mInputNumTv.setText(s.length() + "/100");
    }
}
