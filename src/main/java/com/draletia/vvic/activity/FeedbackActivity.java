/*
 * Feedback screen where the user enters advice text and contact details; the submit button is
 * enabled only while both trimmed fields are non-empty. The activity serves as the single
 * TextWatcher for both fields and handles the button click itself. Clicking sends the trimmed
 * strings through CommentPresenter. A successful submission hides the form container and shows the
 * success container, while an error only shows the server's message and leaves the form as it was.
 */
package com.draletia.vvic.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.mvp.presenter.CommentPresenter;

import toast.ToastUtils;

/**
 * 意见反馈界面
 */
@Route(path = "/app/FeedbackActivity")
public class FeedbackActivity extends AppModuleActivity implements View.OnClickListener, TextWatcher {
    @Bind(R.id.btn_submit)
    Button mSubmitBtn;
    @Bind(R.id.et_advice)
    EditText mAdviceEt;
    @Bind(R.id.et_connect)
    EditText mConnectEt;
    @Bind(R.id.ll_submit)
    LinearLayout mSubmitLayout;
    @Bind(R.id.ll_submit_success)
    LinearLayout mSubmitSuccessLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.feed_back_title));
        return 1;
    }

    @Override
    protected void initData() {
        // The same watcher is attached to both fields, so afterTextChanged cannot tell which one
        // changed and re-checks both.
        mSubmitBtn.setOnClickListener(this);
        mAdviceEt.addTextChangedListener(this);
        mConnectEt.addTextChangedListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // No validation happens here; the handler relies on the enabled state that
        // afterTextChanged sets.
        String advice = mAdviceEt.getText().toString().trim();
        String connect = mConnectEt.getText().toString().trim();
        submitFeedback(advice, connect);

        // The tracking events fire once the request has started, whatever its outcome.
        MinerixTracking.trackClick(this, "submit", null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // If the edited field is empty, the button is disabled at once without reading the other
        // field.
        if (TextUtils.isEmpty(s.toString())) {
            mSubmitBtn.setEnabled(false);
        } else {
            // Both values are trimmed, so whitespace counts as empty. Advice "  " with contact
            // "abc" keeps the button disabled, while "ok" with "abc" enables it.
            String advice = mAdviceEt.getText().toString().trim();
            String connect = mConnectEt.getText().toString().trim();
            if (TextUtils.isEmpty(advice) || TextUtils.isEmpty(connect)) {
                mSubmitBtn.setEnabled(false);
            } else {
                mSubmitBtn.setEnabled(true);
            }
        }

    }

    /***********************************************************************************************
     * <p/>
     * 网络请求
     * <p/>
     **********************************************************************************************/

    /**
     * 意见反馈
     *
     * @param adviceString 反馈内容
     * @param phoneString  联系方式
     */
    private void submitFeedback(String adviceString, String phoneString) {
        new CommentPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object model) {
                // Success swaps the form for the success container. Errors leave the form visible
                // so the user can try again.
                mSubmitLayout.setVisibility(View.GONE);
                mSubmitSuccessLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                FeedbackActivity.this.showLoading(getString(R.string.loading_dialog_submit),true);
            }
        }).submitComment(adviceString, phoneString);
    }
}
