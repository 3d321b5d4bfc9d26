/*
 * Lets the user agree to or refuse a return order and submit that decision. initView must run
 * first: it sets the layout, fills reverseOrderId through ARouter and binds the views that
 * initData then uses. Agreeing needs a shipping address, prefilled by a ship-address request
 * started in initData. Refusing needs a reason picked in a bottom dialog whose list is fetched on
 * first need and cached in reasonList. submit checks the active mode's inputs, sends them through
 * ReverseOrderAgreePresenter, and on success posts refresh events and closes. Each of the three
 * requests lives in its own AsyncSubscription, cancelled before a replacement and again in
 * onDestroy.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.RefreshDetailEvent;
import com.lorlavik.module.base.eventbus.ReverseOrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReasonForReturnAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ReasonForReturnEntity;
import com.draletia.vvic.entity.ShipAddressEntity;
import com.draletia.vvic.mvp.presenter.ReverseListPresenter;
import com.draletia.vvic.mvp.presenter.ReverseOrderAgreePresenter;
import com.draletia.vvic.mvp.presenter.ShipAddressPresenter2;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Iterator;
import java.util.List;

import toast.ToastUtils;

/**
 * Description: 审核退换货单
 */
@Route(path = "/app/ReviewTheRepairOrderActivity")
public class ReviewTheRepairOrderActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.iv_agree)
    ImageView ivAgree;
    @Bind(R.id.iv_refused)
    ImageView ivRefused;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.ll_cause)
    LinearLayout llCause;
    @Bind(R.id.tv_reason_type)
    TextView tvReasonType;
    @Bind(R.id.et_desc)
    EditText etDesc;
    @Bind(R.id.tv_text_num)
    TextView tvTextNum;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    /**
     * Set from the Intent by the generated ARouter injector during initView, and null before that.
     */
    @Autowired
    String reverseOrderId;
    private AsyncSubscription submitSubscription;
    /**
     * Only shown as the limit in the character counter text.
     */
    private int maxTextLength = 50;

    public static final int RETURN_TYPE_REFUSE = 0;  //拒绝退货
    public static final int RETURN_TYPE_AGREE = 1;  //同意退货
    /**
     * Defaults to agree, matching the switchReturnType(RETURN_TYPE_AGREE) call in initData; submit
     * checks different inputs for each value.
     */
    private int returnType = RETURN_TYPE_AGREE;
    /**
     * 0 means no reason chosen yet. onReasonConfirmed sets it from the picked entry's numeric key,
     * and submit rejects a refusal while it is 0, so a key of "0" counts the same as none.
     */
    private int reasonType = 0;

    private AsyncSubscription reasonSubscription;
    private AsyncSubscription shipAddressSubscription;
    private Dialog reasonDialog;
    /**
     * Null until the first reason request succeeds; the dialog's adapter and onReasonConfirmed
     * both work on this same list.
     */
    private List<ReasonForReturnEntity.ReverseList> reasonList;
    private List<String> imageList;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_review_the_repair_order);
        // Fills reverseOrderId from the launching Intent before initData reads it.
        ARouter.getInstance().inject(this);
        // Binding needs the layout set just above; the views it fills are used from initData on.
        ButterKnife.bind(this);
        setKeyboardHideEnabled(true);
    }

    @Override
    protected void initData() {
        switchReturnType(RETURN_TYPE_AGREE);
        // Shows the starting count through the same format string the watcher below uses, for
        // example 0 against 50 for an empty field.
        tvTextNum.setText(String.format(getString(R.string.color_and_size), String.valueOf(etDesc.getText().length()), String.valueOf(maxTextLength)));
        imageList = JsonUtils.parseJsonList(reverseOrderId, String.class);
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field keeps len at 0; otherwise, for example, 12 typed characters show
                // 12 against maxTextLength 50.
                int len = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    len = s.toString().length();
                }
                tvTextNum.setText(String.format(getString(R.string.color_and_size), String.valueOf(len), String.valueOf(maxTextLength)));
            }
        });
        // Prefills the address for the default agree mode.
        loadShipAddress();
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.examine_order));
        return 1;

    }

    @OnClick({R.id.rl_agree_to_return,
            R.id.rl_refused_to_return,
            R.id.ll_reason,
            R.id.tv_submit})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_agree_to_return:
                switchReturnType(RETURN_TYPE_AGREE);
                break;
            case R.id.rl_refused_to_return:
                switchReturnType(RETURN_TYPE_REFUSE);
                break;
            case R.id.ll_reason:
                // A cached non-empty reasonList is reused, so the server is asked for reasons only
                // when none are cached.
                if (EmptyCheckUtils.isNotEmpty(reasonList)) {
                    showReasonDialog();
                } else {
                    requestReasonList();
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 获取拒绝原因
     */
    private void requestReasonList() {
        // Cancels any earlier reason request so that repeated taps leave one in flight.
        if (null != reasonSubscription) {
            reasonSubscription.cancel();
        }
        reasonSubscription = new ReverseListPresenter(this, new ResultCallback<List<ReasonForReturnEntity.ReverseList>>() {
            @Override
            public void onSuccess(List<ReasonForReturnEntity.ReverseList> entity) {
                // Kept even when empty, so an empty result makes the next tap on the reason row
                // request again instead of opening an empty dialog.
                reasonList = entity;
                if (EmptyCheckUtils.isNotEmpty(reasonList)) {
                    showReasonDialog();
                } else {
                    ToastUtils.showToast(getString(R.string.no_disagree_reason_for_return));
                }
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showToast(e.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ReviewTheRepairOrderActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadReverseList(String.valueOf(2));
    }

    private void loadShipAddress() {
        // A retry from the state view comes back through here, so the previous address request is
        // cancelled first.
        if (null != shipAddressSubscription) {
            shipAddressSubscription.cancel();
        }
        shipAddressSubscription = new ShipAddressPresenter2(this, new ResultCallback<ShipAddressEntity>() {
            @Override
            public void onSuccess(ShipAddressEntity entity) {
                // A null result leaves the address field unchanged.
                if (null == entity) return;
                fillAddress(entity);
            }

            @Override
            public void onError(ApiError2 entity) {
                // Error code -50005 selects the network-error view and every other code the
                // generic failure view; both retry through NetworkRetryListener.
                if (entity.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new NetworkRetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new NetworkRetryListener());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).requestShipAddress();
    }

    private void fillAddress(ShipAddressEntity entity) {
        String detail = EmptyCheckUtils.nullToEmpty(entity.completeContactAddress);
        etAddress.setText(detail);
        // Puts the cursor after the last character, for example position 20 for a 20-character
        // address, so typing continues at the end.
        etAddress.setSelection(detail.length());
    }

    private void showReasonDialog() {
        // A dialog already on screen is reused; a missing or hidden one is replaced by a new
        // bottom dialog. Title, list and confirm listener are set again on every call.
        if (reasonDialog == null || !reasonDialog.isShowing()) {
            // Converts 380dp to pixels for the screen's density, so the dialog has the same
            // physical height on every device.
            final int dialogHeight = DensityUtils.dp2px(this, 380.0F);
            reasonDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this
                    , R.layout.m_physical_return_request_express_dialog_layout, dialogHeight, true, true);
        }

        TextView title = reasonDialog.findViewById(R.id.tv_title);
        title.setText(getString(R.string.disagree_reason_of_return));

        RecyclerView reasonRecyclerView = reasonDialog.findViewById(R.id.rv_express);
        TextView confirmView = reasonDialog.findViewById(R.id.tv_confirm);
        confirmView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_shop_center_blue));

        //禁止刷新闪烁
        reasonRecyclerView.getItemAnimator().setAddDuration(0);
        reasonRecyclerView.getItemAnimator().setChangeDuration(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        reasonRecyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter over reasonList on each call. onReasonConfirmed reads the isCheck flags on
        // these same entries, so the selection has to be recorded there.
        reasonRecyclerView.setAdapter(new ReasonForReturnAdapter(this, reasonList, true));

        confirmView.setOnClickListener(this::onReasonConfirmed);
    }

    @SensorsDataInstrumented
    private void onReasonConfirmed(View v) {
        ReasonForReturnEntity.ReverseList reverseList = null;
        // The first checked entry wins. With none checked, the earlier reason and reasonType stay
        // and the dialog still closes.
        for (ReasonForReturnEntity.ReverseList item : reasonList) {
            if (item.isCheck) {
                reverseList = item;
                break;
            }
        }

        if (null != reverseList) {
            tvReasonType.setText(reverseList.value);
            tvReasonType.setTextColor(ContextCompat.getColor(this, R.color.sign_up_sms_code_btn_enable));
            // Integer.valueOf throws NumberFormatException for a non-numeric key.
            reasonType = Integer.valueOf(reverseList.key);
        }
        dismissReasonDialog();
        // Reports the confirm click to Sensors Data, matching the @SensorsDataInstrumented
        // annotation on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void dismissReasonDialog() {
        if (null != reasonDialog && reasonDialog.isShowing()) {
            reasonDialog.dismiss();
            // Clearing the reference makes the next showReasonDialog build a fresh dialog.
            reasonDialog = null;
        }
    }

    private void switchReturnType(int type) {
        // Only visibility changes here. The address text and the chosen reason survive a switch,
        // and submit sends both whichever mode is active.
        returnType = type;
        llAddress.setVisibility(RETURN_TYPE_AGREE == type ? View.VISIBLE : View.GONE);
        llCause.setVisibility(RETURN_TYPE_AGREE == type ? View.GONE : View.VISIBLE);
        ivAgree.setVisibility(RETURN_TYPE_AGREE == type ? View.VISIBLE : View.GONE);
        ivRefused.setVisibility(RETURN_TYPE_AGREE == type ? View.GONE : View.VISIBLE);
    }

    private void submit() {
        if (null != submitSubscription) {
            submitSubscription.cancel();
        }

        // trim makes whitespace-only input count as empty for the checks below, and the trimmed
        // text is what gets sent.
        String address = etAddress.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();

        if (returnType == RETURN_TYPE_AGREE) {
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showResToast(R.string.please_input_your_shipping_address);
                return;
            }
        } else if (returnType == RETURN_TYPE_REFUSE) {
            if (reasonType == 0) {
                ToastUtils.showResToast(R.string.please_select_the_disagree_reason_type);
                return;
            }
            // When the displayed reason equals the shopkeeper_info_collection_reason9 string, a
            // description is also required. The match is on display text, so it depends on the
            // dialog entry's value matching that resource exactly.
            if (getString(R.string.shopkeeper_info_collection_reason9)
                    .equals(tvReasonType.getText().toString().trim())
                    && TextUtils.isEmpty(desc)) {
                ToastUtils.showResToast(R.string.please_input_the_disagree_reason);
                return;
            }
        }
        // Sends returnType, reasonType, desc, imageList and address together; no loading listener
        // is passed for this request.
        submitSubscription = new ReverseOrderAgreePresenter(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String message) {
                // A non-empty server message is shown in place of the default success text.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(message);
                } else {
                    ToastUtils.showToast(getString(R.string.submit_success_text));
                }

                // The refresh events are posted before finish so that the list, its search and the
                // detail reload.
                EventBus.getDefault().post(new ReverseOrderRefreshEvent());
                EventBus.getDefault().post(new RefreshDetailEvent());
                // Closes the screen only after both refresh events have been posted.
                finish();
            }

            @Override
            public void onError(ApiError2 e) {
                // On failure the screen stays open with the inputs intact, so the user can submit
                // again.
                ToastUtils.showToast(e.getErrorMsg());
            }
        }, null).submitReverseOrderAgree(returnType, reasonType, desc, imageList, address);

    }

    @Override
    protected void onDestroy() {
        // All three requests are cancelled before super.onDestroy and ButterKnife.unbind clear the
        // view fields their callbacks use.
        if (null != shipAddressSubscription) {
            shipAddressSubscription.cancel();
        }
        if (null != reasonSubscription) {
            reasonSubscription.cancel();
        }
        if (null != submitSubscription) {
            submitSubscription.cancel();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Retry for the address state view: it reloads only when a network connection is present, and
     * otherwise just shows a toast and leaves the error view up.
     */
    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkConnected(ReviewTheRepairOrderActivity.this)) {
                loadShipAddress();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
