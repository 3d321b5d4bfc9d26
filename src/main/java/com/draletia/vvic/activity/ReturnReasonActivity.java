/*
 * Lets the user pick a return reason and write a description, then posts both back in a
 * ReturnReasonEvent and closes. initView inflates the layout, binds the views and injects the
 * launch extras, and initData restores any reason and description already passed in. Tapping the
 * reason row fetches the reason list once and shows it in a bottom dialog. Confirming in the
 * dialog writes the choice into checkReasonId, checkReasonType and placeholder, which the title
 * bar button's submitReason then validates and sends.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ReturnReasonEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReturnReasonAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ReturnReasonEntity;
import com.draletia.vvic.mvp.presenter.ReturnReasonPresenter;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 *  退货页面
 */
@Deprecated
@Route(path = "/app/ReturnReasonActivity")
public class ReturnReasonActivity extends AppModuleActivity implements View.OnClickListener, TextWatcher {

    @Autowired
    String orderDetailsId;
    /**
     * 0 means no reason chosen; submitReason refuses to post until the extras or the dialog set a
     * nonzero id.
     */
    @Autowired
    int checkReasonId;
    /**
     * Shown in mReasonTv; when it equals "其他原因" the description becomes mandatory, both in the
     * label and in submitReason.
     */
    @Autowired
    String checkReasonType;
    @Autowired
    String placeholder;
    /**
     * A description from an earlier visit; when present it takes priority over the placeholder
     * hint.
     */
    @Autowired
    String checkReasonDesc;
    @Bind(R.id.rl_reason)
    RelativeLayout mReasonLayout;
    @Bind(R.id.tv_reason)
    TextView mReasonTv;
    @Bind(R.id.et_desc)
    EditText mDescEt;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.tv_desc_text)
    TextView mDescTextTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Kept so showReasonDialog can reuse it while it is showing; set back to null after a dismiss.
     */
    private Dialog reasonDialog;
    /**
     * Null until the first successful load; each Reason's isCheck flag carries the dialog's
     * current selection.
     */
    private List<ReturnReasonEntity.Reason> reasons;

    @Override
    protected int initTitleBar() {
        // mTitleBar is only set by ButterKnife.bind in initView, so it must be bound before this
        // runs.
        mTitleBar.setCenterTextViewContent("退货原因");
        mTitleBar.setRightItemsDefault("确定");
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                submitReason();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_return_reason);
        // Binding comes before injection here, but the two are independent: one fills views, the
        // other fills the @Autowired fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        mReasonLayout.setOnClickListener(this);
        mDescEt.addTextChangedListener(this);
        if (!TextUtils.isEmpty(checkReasonType)) {
            mReasonTv.setText(checkReasonType);
            // The label shows the description as required only for this one reason type.
            if ("其他原因".equals(checkReasonType)) {
                mDescTextTv.setText("退货说明(必填)");
            } else {
                mDescTextTv.setText("退货说明");
            }
        }
        if (!TextUtils.isEmpty(checkReasonDesc)) {
            mDescEt.setText(checkReasonDesc);
            // Puts the cursor after the restored text so typing continues at the end.
            mDescEt.setSelection(checkReasonDesc.length());
        } else {
            if (!TextUtils.isEmpty(placeholder)) {//根据原因设置提示内容
                mDescEt.setHint(placeholder);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.rl_reason) {
            DensityUtils.hideSoftInput(this);
            // The list is fetched only while the cache is empty. An empty server result leaves it
            // empty, so the next tap requests again.
            if (reasons != null && reasons.size() > 0) {
                showReasonDialog();
            } else {
                loadReasons();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitReason() {
        // No reason was chosen, neither from the extras nor from the dialog.
        if (checkReasonId == 0) {
            ToastUtils.show("退货原因不能为空");
            return;
        }
        String desc = mDescEt.getText().toString().trim();
        if ("其他原因".equals(checkReasonType)) {
            if (TextUtils.isEmpty(desc)) {
                ToastUtils.show("退货说明不能为空");
                return;
            }
        }
        // The limit is measured with DensityUtils.getTextLength, not String.length, and the
        // description is rejected above 100 by that measure.
        if (!TextUtils.isEmpty(desc) && DensityUtils.getTextLength(desc) > 100) {
            ToastUtils.show("退货说明不能超过50个汉字");
            return;
        }
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        // The posted event is the only way the result leaves this screen; finish runs right after,
        // so any subscriber must be registered already.
        ReturnReasonEvent passValueEvent = new ReturnReasonEvent();
        passValueEvent.reasonId = checkReasonId;
        passValueEvent.reason = checkReasonType;
        passValueEvent.placeholder = placeholder;
        passValueEvent.desc = desc;
        passValueEvent.orderDetailsId = orderDetailsId;
        EventBus.getDefault().post(passValueEvent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String desc = s.toString();
        if (!TextUtils.isEmpty(desc)) {
            // Uses the same measure as the 100 limit in submitReason, so the counter matches what
            // the check compares.
            int wordsNum = DensityUtils.getTextLength(desc);
            mNumTv.setText(String.valueOf(wordsNum));
        } else {
            mNumTv.setText("0");
        }
    }

    /**
     * 关闭原因弹窗
     */
    private void dismissReasonDialog() {
        // A dialog that exists but is no longer showing is left in the field; showReasonDialog
        // replaces it in that case.
        if (this.reasonDialog != null && this.reasonDialog.isShowing()) {
            this.reasonDialog.dismiss();
            this.reasonDialog = null;
        }
    }

    /**
     * 加载退货原因信息
     */
    private void loadReasons() {
        ReturnReasonPresenter presenter = new ReturnReasonPresenter(this, new ResultCallback<ReturnReasonEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ReturnReasonEntity result) {
                // The cache is replaced even when the result is empty or null, and onClick checks
                // it again on the next tap.
                reasons = result.refund_reasons;
                if (reasons != null && reasons.size() > 0) {
                    showReasonDialog();
                } else {
                    ToastUtils.show("没有可选择的退货原因");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ReturnReasonActivity.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                ReturnReasonActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }


        });
        presenter.requestReturnReasons();
    }

    /**
     * 展示退货原因弹窗
     */
    private void showReasonDialog() {
        // A dialog is built only if none exists or the old one is hidden, at a height of 380 dp
        // converted to pixels.
        if (reasonDialog == null || !reasonDialog.isShowing()) {
            int height = DensityUtils.dp2px(this, 380.0F);
            reasonDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.m_physical_return_request_express_dialog_layout, height, true, true);
        }
        TextView tvTitle = (TextView) reasonDialog.findViewById(R.id.tv_title);
        tvTitle.setText("选择退货原因");
        RecyclerView rvReason = (RecyclerView) reasonDialog.findViewById(R.id.rv_express);
        TextView tvConfirm = (TextView) reasonDialog.findViewById(R.id.tv_confirm);
        // With zero durations, toggled check states redraw without animation.
        rvReason.getItemAnimator().setAddDuration(0L);
        rvReason.getItemAnimator().setChangeDuration(0L);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvReason.setLayoutManager(layoutManager);
        for (ReturnReasonEntity.Reason reason : reasons) {
            // Reopening the dialog shows the earlier choice: with checkReasonId 3, only the reason
            // whose id is 3 starts checked.
            reason.isCheck = reason.id == checkReasonId;
        }
        ReturnReasonAdapter adapter = new ReturnReasonAdapter(this, reasons);
        rvReason.setAdapter(adapter);
        // A tapped reason becomes the only checked one, which the confirm handler takes.
        adapter.setReasonSelectedListener(reason -> {
            for (ReturnReasonEntity.Reason item : reasons) {
                // Compares by identity, so exactly one object in the cached list stays checked.
                item.isCheck = item == reason;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                ReturnReasonEntity.Reason checkReason = null;
                // Takes the first checked reason. If nothing is checked, as when checkReasonId
                // matched no item and no row was tapped, a toast is shown instead.
                for (ReturnReasonEntity.Reason reason : reasons) {
                    if (reason.isCheck) {
                        checkReason = reason;
                        break;
                    }
                }
                if (checkReason != null) {
                    // These fields are what submitReason later validates and posts, so the choice
                    // only takes effect on confirm.
                    checkReasonId = checkReason.id;
                    checkReasonType = checkReason.reason_type;
                    placeholder = checkReason.placeholder;
                    mReasonTv.setText(checkReasonType);
                    // An empty placeholder keeps whatever hint was set before.
                    if (!TextUtils.isEmpty(placeholder)) {//根据原因设置提示内容
                        mDescEt.setHint(placeholder);
                    }
                    if ("其他原因".equals(checkReasonType)) {
                        mDescTextTv.setText("退货说明(必填)");
                    } else {
                        mDescTextTv.setText("退货说明");
                    }
                    // Runs only after a valid choice, so the dialog stays open after the
                    // empty-selection toast.
                    dismissReasonDialog();
                } else {
                    ToastUtils.show("退货原因不能为空");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

}
