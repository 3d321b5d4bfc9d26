/*
 * Lets the user pick a reason for cancelling the account, agree to the cancellation terms and go
 * on to the condition-check page. The list is filled with six fixed reasons, and only the last one
 * is marked as the other reason. Picking a reason shows or hides the free-text field. submitReason
 * checks agreement, the selection and, for the other reason, the typed text before it navigates.
 * The static instance lets the failure page close this page.
 */
package com.draletia.vvic.activity.accabout;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.base.AppConfig;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CancellationReasonAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CancellationReasonEntity;

import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择注销原因
 */
@Route(path = "/app/AccAboutCancellationReasonActivity")
@BiPage(biPageName = "cannel_reason")
public class AccAboutCancellationReasonActivity extends AppModuleActivity {

    /**
     * Holds the most recent page so finishInstance can close it from another page; onDestroy
     * clears it only while it still points at the page being destroyed.
     */
    public static AccAboutCancellationReasonActivity instance;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_reason)
    RecyclerView mReasonRv;
    @Bind(R.id.et_other_reason)
    EditText mOtherReasonEt;
    @Bind(R.id.iv_check_box)
    ImageView mCheckBoxIv;
    @Bind(R.id.tv_service_terms)
    TextView mServiceTermsTv;

    private List<CancellationReasonEntity> reasons = new ArrayList<>();
    private CancellationReasonAdapter adapter;

    /**
     * Copies the other flag of the reason the adapter last reported; it starts false.
     */
    private boolean otherReasonSelected = false;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_cancellation_service));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_acc_about_cancellation_reason);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // A transparent highlight removes the tint the TextView would otherwise draw over the link
        // while it is pressed.
        mServiceTermsTv.setHighlightColor(Color.TRANSPARENT);
        mReasonRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CancellationReasonAdapter();
        mReasonRv.setAdapter(adapter);
        adapter.setSelectListener(new CancellationReasonAdapter.OnReasonSelectListener() {
            @Override
            public void onReasonSelected(CancellationReasonEntity e) {
                otherReasonSelected = e.other;
                mOtherReasonEt.setVisibility(otherReasonSelected ? View.VISIBLE : View.GONE);
            }
        });
        instance = this;
    }

    @Override
    protected void initData() {
        initServiceTerms();
        loadReasons();
        adapter.setNewData(reasons);
    }

    @OnClick({R.id.iv_check_box, R.id.tv_apply_for})
    public void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_check_box) {
            // Agreement is kept only as the view's selected flag, which submitReason reads.
            mCheckBoxIv.setSelected(!mCheckBoxIv.isSelected());

        } else if (i == R.id.tv_apply_for) {
            submitReason();
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: agreement, a valid adapter
     * selection, then typed text for the other reason. For example, if the box is ticked and the
     * sixth reason is chosen but the field is empty, the third check blocks the submission.
     */
    private void submitReason() {
        if (!mCheckBoxIv.isSelected()) {
            ToastUtils.show(getString(R.string.str_no_agreement));
            return;
        }

        if (!adapter.hasValidSelection()) {
            ToastUtils.show(getString(R.string.str_please_edit_reason));
            return;
        }

        String reasonContent = adapter.getSelectedReason();
        // For the other reason the typed text replaces the list text; TextUtils.isEmpty rejects
        // only null or zero length, so text made only of spaces passes.
        if (otherReasonSelected) {
            reasonContent = mOtherReasonEt.getText().toString();
            if (TextUtils.isEmpty(reasonContent)) {
                ToastUtils.show(getString(R.string.str_please_edit_other_reason));
                return;
            }
        }

        ARouter.getInstance()
                .build("/app/AccAboutConditionCheckActivity")
                .withString("reasonContent", reasonContent)
                .navigation();
    }

    private void loadReasons() {
        // The list is cleared first so a repeated call does not add duplicate entries.
        reasons.clear();
        reasons.add(new CancellationReasonEntity(getString(R.string.str_cancellation_reason_1), false));
        reasons.add(new CancellationReasonEntity(getString(R.string.str_cancellation_reason_2), false));
        reasons.add(new CancellationReasonEntity(getString(R.string.str_cancellation_reason_3), false));
        reasons.add(new CancellationReasonEntity(getString(R.string.str_cancellation_reason_4), false));
        reasons.add(new CancellationReasonEntity(getString(R.string.str_cancellation_reason_5), false));
        // Only this last entry passes true, which the select listener uses to show the free-text
        // field.
        reasons.add(new CancellationReasonEntity(getString(R.string.str_cancellation_reason_6), true));
    }

    public static void finishInstance() {
        if (instance != null && !instance.isFinishing()) {
            instance.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A newer page may have replaced instance, so the field is cleared only if it still refers
        // to this page.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initServiceTerms() {
        SpannableString spannableString = new SpannableString(getString(R.string.str_cancellation_service_terms_point_text));
        ClickableSpan orderTransferClickSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                // The agreement opens in the common web page with sharing turned off, and its path
                // is appended to AppConfig.webBaseUrl.
                String url = AppConfig.webBaseUrl + "article?page=zxxy619";
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", url)
                        .withString("mTitle", getString(R.string.str_cancellation_agreement))
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", true)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base method is not called, so the link is coloured but drawn without
                // ClickableSpan's default underline.
                ds.setColor(Color.parseColor("#F41A51"));
            }
        };
        // The link covers characters 21 up to 34 of the localized string, so its wording and
        // translations must keep the link text at these offsets; setSpan throws if the string is
        // shorter than 34 characters.
        spannableString.setSpan(orderTransferClickSpan, 21, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps never reach the span's onClick.
        mServiceTermsTv.setMovementMethod(LinkMovementMethod.getInstance());
        mServiceTermsTv.setText(spannableString);
    }

}
