/*
 * Keeps the "other settings" of an upload form (delivery fee, a chosen service option and a
 * purchase limit) in one KsUploadOtherSettingsEntity and shows them in three text views. initData
 * builds the entity with defaults and requests the upload rules, and the success callback fills
 * the service options from the rule named "refundRule", preselects the first one and redraws.
 * Delivery fee and limit are edited in other screens opened by route, and their results come back
 * as EventBus events handled here. The service is picked in a bottom dialog. initView must have
 * run before any rule result or event arrives, since both write into the text views.
 */
package com.draletia.vvic.activity.upload;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.DeliveryFeeEvent;
import com.lorlavik.module.base.eventbus.LimitedEvent;
import com.lorlavik.module.upload.entity.KsOtherInfo;
import com.lorlavik.module.upload.entity.KsUploadOtherSettingsEntity;
import com.lorlavik.module.upload.entity.KsUploadRulesEntity;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.KsRuleSelectAdapter;
import com.draletia.vvic.mvp.presenter.KsUploadRulesPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import toast.ToastUtils;

public class KsUploadOthersFragment extends BaseFragment {
    private KsUploadOtherSettingsEntity settingsEntity;
    private Dialog serviceDialog;
    private TextView deliveryFeeText;
    private TextView serviceText;
    private TextView limitedText;

    public static KsUploadOthersFragment newInstance() {
        return new KsUploadOthersFragment();
    }

    private void loadRules() {
        KsUploadRulesPresenter presenter = new KsUploadRulesPresenter((BaseActivity) context, new ResultCallback<KsUploadRulesEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(KsUploadRulesEntity entity) {
                // A null entity or empty rule list leaves serviceList empty and selectService
                // null, so the text views keep their layout contents.
                if (entity != null && EmptyCheckUtils.isListNotEmpty(entity.rules)) {
                    // The options of the refund rule are offered as the selectable services
                    for (KsUploadRulesEntity.Rules rules : entity.rules) {
                        if ("refundRule".equals(rules.name)) {
                            // Clearing first makes the list hold only this response's options
                            // instead of appending to earlier ones.
                            settingsEntity.serviceList.clear();
                            settingsEntity.serviceList.addAll(rules.selectList);
                            if (EmptyCheckUtils.isListNotEmpty(settingsEntity.serviceList)) {
                                // Marks the first option both in the list and as the current
                                // choice, which makes selectService non-null before refreshDisplay
                                // reads it.
                                settingsEntity.serviceList.get(0).isSelect = true;
                                settingsEntity.selectService = settingsEntity.serviceList.get(0);
                                refreshDisplay();
                            }
                            // Only the first rule named "refundRule" is used.
                            break;
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                KsUploadOthersFragment.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });

        presenter.requestKsUploadRules();
    }

    /**
     * Keeps exactly one option flagged as selected: with three options and position 2 the flags
     * become false, false, true. selectService changes here at once, even if the dialog is later
     * closed, while the text view only updates on confirm.
     */
    private void onServiceItemSelected(KsRuleSelectAdapter adapter, View view, int position) {
        for (int i = 0; i < settingsEntity.serviceList.size(); i++) {
            if (i == position) {
                settingsEntity.serviceList.get(i).isSelect = true;
                settingsEntity.selectService = settingsEntity.serviceList.get(i);
            } else {
                settingsEntity.serviceList.get(i).isSelect = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    private void onDialogCloseClick(View view) {
        // Dropping the reference makes the next showServiceDialog build a new dialog.
        DialogUtils.dismissDialog(serviceDialog);
        serviceDialog = null;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDialogConfirmClick(View view) {
        DialogUtils.dismissDialog(serviceDialog);
        serviceDialog = null;
        // The guard protects refreshDisplay, which reads selectService.value.
        if (settingsEntity.selectService != null) {
            refreshDisplay();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Callers must make sure selectService is set first. With isLimited true and limitNum 99 the
     * limit text reads "限购99件", and with isLimited false it reads "不限购".
     */
    private void refreshDisplay() {
        deliveryFeeText.setText(String.format("¥ %s", NumberFormatUtils.formatTwoDecimalsFloat(settingsEntity.deliveryFee)));
        serviceText.setText(settingsEntity.selectService.value);
        limitedText.setText(settingsEntity.isLimited ? String.format("限购%s件", settingsEntity.limitNum) : "不限购");
    }

    private void showServiceDialog() {
        // A new dialog is built unless the current one is still showing, in which case it is
        // reused.
        if (serviceDialog == null || !serviceDialog.isShowing()) {
            serviceDialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.ks_upload_select_service_dialog_layout, false, false);
        }
        RecyclerView rv = serviceDialog.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // A fresh adapter over the same serviceList picks up the option flags as they now stand in
        // the entity.
        KsRuleSelectAdapter adapter = new KsRuleSelectAdapter(context, settingsEntity.serviceList);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((view, position) -> onServiceItemSelected(adapter, view, position));
        serviceDialog.findViewById(R.id.iv_close).setOnClickListener(this::onDialogCloseClick);
        serviceDialog.findViewById(R.id.tv_confirm).setOnClickListener(this::onDialogConfirmClick);
    }

    /**
     * The info holds the fragment's own entity rather than a copy, so later edits here show
     * through it.
     */
    public KsOtherInfo buildOtherInfo() {
        KsOtherInfo info = new KsOtherInfo();
        info.otherSettingsEntity = settingsEntity;
        return info;
    }

    @OnClick({R.id.rl_delivery_fee, R.id.rl_service, R.id.rl_limit})
    public void click(View view) {
        switch (view.getId()) {
            // The current fee is handed to the editor screen, and the edited value returns through
            // DeliveryFeeEvent.
            case R.id.rl_delivery_fee:
                ARouter.getInstance()
                        .build("/upload/KsUploadDeliveryFeeEditActivity")
                        .withFloat("mDeliveryFee", settingsEntity.deliveryFee)
                        .navigation();
                break;
            case R.id.rl_service:
                showServiceDialog();
                break;
            case R.id.rl_limit:
                // The limit flag and count are handed to the editor screen, and the result returns
                // through LimitedEvent.
                ARouter.getInstance()
                        .build("/upload/KsUploadLimitedEditActivity")
                        .withBoolean("mIsLimited", settingsEntity.isLimited)
                        .withInt("mLimitNum", settingsEntity.limitNum)
                        .navigation();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ks_upload_edit_others_layout;
    }

    @Override
    public void initView() {
        // The text views are looked up by hand, and ButterKnife only attaches the row click
        // handlers.
        deliveryFeeText = rootView.findViewById(R.id.tv_delivery_fee);
        serviceText = rootView.findViewById(R.id.tv_service);
        limitedText = rootView.findViewById(R.id.tv_limited);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        settingsEntity = new KsUploadOtherSettingsEntity();
        settingsEntity.deliveryFee = 0;
        settingsEntity.serviceList = new ArrayList<>();
        settingsEntity.isLimited = false;
        // This count is kept even while the limit is off, and it is what the limit editor receives
        // until an event replaces it.
        settingsEntity.limitNum = 99;

        loadRules();
    }

    @Override
    public void onDestroy() {
        // Without this the bus would keep delivering events to a destroyed fragment and its views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(DeliveryFeeEvent event) {
        if (event != null) {
            // Stores the fee for buildOtherInfo and the fee editor, then formats it the same way
            // as refreshDisplay.
            settingsEntity.deliveryFee = event.fee;
            deliveryFeeText.setText(String.format("¥ %s", NumberFormatUtils.formatTwoDecimalsFloat(event.fee)));
        }
    }

    @Subscribe
    public void onEventMainThread(LimitedEvent event) {
        if (event != null) {
            settingsEntity.isLimited = event.isLimited;
            // The count is only replaced when the limit is on. Setting limit 5 and then turning
            // the limit off shows "不限购" but keeps limitNum at 5 for the next edit.
            if (event.isLimited) {
                settingsEntity.limitNum = event.limitNum;
            }
            limitedText.setText(event.isLimited ? String.format("限购%s件", settingsEntity.limitNum) : "不限购");
        }
    }
}
