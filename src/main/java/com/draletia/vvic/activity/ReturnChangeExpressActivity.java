/*
 * Lets the user edit the tracking number and pick a carrier for a return order, then submit the
 * change. launch stores the order number and current express values in static fields. initData
 * copies them into the views and treats the passed carrier code as already selected. Tapping the
 * carrier row opens a bottom dialog listing carriers. The list is fetched through
 * ExpressListPresenter on first use and kept in expressList for later taps. The dialog's confirm
 * button writes the chosen code and name back. The title bar's confirm action validates the input
 * and sends it through RefundExpressPresenter.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ExpressChangeEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ExpressAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ExpressListEntity;
import com.draletia.vvic.entity.ExpressListEntity.Express;
import com.draletia.vvic.mvp.presenter.ExpressListPresenter;
import com.draletia.vvic.mvp.presenter.RefundExpressPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

import toast.ToastUtils;

/**
 * Edits the tracking number and carrier of a return order. On success it posts ExpressChangeEvent
 * and closes.
 */
public class ReturnChangeExpressActivity extends AppModuleActivity implements View.OnClickListener {

    @Bind(R.id.et_express_no)
    EditText         mExpressNoEt;
    @Bind(R.id.tv_express)
    TextView         mExpressTv;
    @Bind(R.id.rl_express)
    RelativeLayout   mExpressLayout;
    @Bind(R.id.title_bar)
    TitleBar         mTitleBar;
    /**
     * Written only by launch and read by initData and submitReturnExpress. Another launch
     * overwrites them for any open instance.
     */
    private static String            orderNo;
    private static String            expressNo;
    private static String            expressName;
    private static String            defaultExpressCode;
    /**
     * Null until the first successful fetch. The isCheck flags on its items carry the in-dialog
     * selection.
     */
    private        List<Express> expressList;
    /**
     * Reused while it is showing. It is reset to null only by dismissExpressDialog.
     */
    private        Dialog        expressDialog;
    /**
     * Starts as defaultExpressCode and changes only when a carrier is confirmed in the dialog.
     */
    private        String        selectedExpressCode;


    public static void launch(Context context, String orderNo, String expressNo, String expressName, String expressCode) {
        ReturnChangeExpressActivity.orderNo = orderNo;
        ReturnChangeExpressActivity.expressNo = expressNo;
        ReturnChangeExpressActivity.expressName = expressName;
        ReturnChangeExpressActivity.defaultExpressCode = expressCode;
        Intent intent = new Intent(context, ReturnChangeExpressActivity.class);
        context.startActivity(intent);
    }

    /**
     * The order number comes from the static field. The carrier code is read from
     * selectedExpressCode when the success callback runs, not when the call is made. The posted
     * event lets other screens pick up the new number, name and code before this one finishes.
     */
    private void submitReturnExpress(final String expressNo, final String expressName) {
        RefundExpressPresenter refundExpressPresenter = new RefundExpressPresenter(ReturnChangeExpressActivity.this, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ExpressChangeEvent returnExpressEvent = new ExpressChangeEvent();
                returnExpressEvent.expressNo = expressNo;
                returnExpressEvent.expressName = expressName;
                returnExpressEvent.expressCode = selectedExpressCode;
                EventBus.getDefault().post(returnExpressEvent);
                finish();
                MinerixTracking.trackClick(ReturnChangeExpressActivity.this, "submit", "success");
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                MinerixTracking.trackClick(ReturnChangeExpressActivity.this, "submit", "fail");
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ReturnChangeExpressActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        refundExpressPresenter.submitExpressInfo(ReturnChangeExpressActivity.orderNo, expressNo, expressName, selectedExpressCode);
    }

    /**
     * Checks run in order: tracking number, then carrier, then network. Each failure shows a toast
     * and stops. The carrier check needs both a code and visible text, so a code passed to launch
     * with an empty name still fails.
     */
    private void validateAndSubmit() {
        final String expressNo = mExpressNoEt.getText().toString().trim();
        if (TextUtils.isEmpty(expressNo)) {
            ToastUtils.show("物流单号不能为空");
            return;
        }

        String expressName = mExpressTv.getText().toString().trim();
        if (TextUtils.isEmpty(selectedExpressCode) || TextUtils.isEmpty(expressName)) {
            ToastUtils.show("物流公司不能为空");
            return;
        }

        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        submitReturnExpress(expressNo, expressName);

    }

    /**
     * The reference is dropped only if the dialog is still showing. A dialog closed some other way
     * stays referenced, and buildExpressDialog then creates a new one because it is not showing.
     */
    private void dismissExpressDialog() {
        if (expressDialog != null && expressDialog.isShowing()) {
            expressDialog.dismiss();
            expressDialog = null;
        }
    }

    /**
     * A non-empty result is cached and opens the dialog at once. An empty result leaves
     * expressList empty but non-null, so the next tap on the carrier row fetches again.
     */
    private void fetchExpressList() {
        ExpressListPresenter expressPresenter = new ExpressListPresenter(ReturnChangeExpressActivity.this, new ResultCallback<ExpressListEntity>() {
            @Override
            public void onSuccess(ExpressListEntity data) {
                expressList = data.expressList;
                if (expressList != null && expressList.size() > 0) {
                    buildExpressDialog();
                } else {
                    ToastUtils.show("没有可选择的物流公司");
                }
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
                ReturnChangeExpressActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        expressPresenter.requestExpressList();
    }

    // Rejects CJK characters and full-width punctuation in the tracking number.
    private void installChineseInputFilter() {
        // Any blocked character rejects the whole inserted chunk, because returning "" replaces
        // everything from start to end. Returning null accepts the input unchanged. For example,
        // pasting "SF123号" inserts nothing, not "SF123".
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    char codePoint = source.charAt(i);
                    if (Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS                                     ||
                            Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS              ||
                            Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A         ||
                            Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.GENERAL_PUNCTUATION                        ||
                            Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION                ||
                            Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                        return "";
                    }
                }
                return null;
            }
        };
        // setFilters replaces every filter the field already had, including any set in the layout.
        mExpressNoEt.setFilters(new InputFilter[]{inputFilter});
    }

    private void buildExpressDialog() {
        // A dialog that is already showing is reused. Otherwise a new bottom dialog 360 dp high is
        // built from the express layout.
        if (expressDialog == null || !expressDialog.isShowing()) {
            int dialogHeight = DensityUtils.dp2px(this, 360.0F);
            expressDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this,
                    R.layout.m_physical_return_request_express_dialog_layout, dialogHeight, true, true);
        }
        RecyclerView expressRecyclerView = (RecyclerView) expressDialog.findViewById(R.id.rv_express);
        TextView tvConfirm = (TextView) expressDialog.findViewById(R.id.tv_confirm);
        // Zero add and change durations make check changes redraw without animation.
        expressRecyclerView.getItemAnimator().setAddDuration(0);
        expressRecyclerView.getItemAnimator().setChangeDuration(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        expressRecyclerView.setLayoutManager(linearLayoutManager);
        // Flags are reset from the confirmed code each time the dialog is built, so picks left
        // unconfirmed are discarded. For example, with code "SF", only the item whose expressCode
        // is "SF" starts checked. With an empty code, none does.
        for (Express express : expressList) {
            express.isCheck = !TextUtils.isEmpty(selectedExpressCode) && selectedExpressCode.equals(express.expressCode);
        }
        ExpressAdapter expressAdapter = new ExpressAdapter(this, expressList);
        expressRecyclerView.setAdapter(expressAdapter);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // If more than one item is flagged, the first in list order is taken.
                Express selectedExpress = null;
                for (Express express : expressList) {
                    if (express.isCheck) {
                        selectedExpress = express;
                        break;
                    }
                }
                if (selectedExpress != null) {
                    // Code and visible name are set together, so validateAndSubmit sees a
                    // consistent pair.
                    selectedExpressCode = selectedExpress.expressCode;
                    mExpressTv.setText(selectedExpress.expressName);
                    dismissExpressDialog();
                }else {
                    ToastUtils.show("请选择物流公司");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void initData() {
        // Copying the default here means the carrier passed to launch counts as selected without
        // opening the dialog.
        selectedExpressCode = defaultExpressCode;
        mExpressLayout.setOnClickListener(this);
        if (!TextUtils.isEmpty(expressNo)) {
            mExpressNoEt.setText(expressNo);
            // Puts the cursor after the prefilled number.
            mExpressNoEt.setSelection(expressNo.length());
        }
        mExpressTv.setText(TextUtils.isEmpty(expressName) ? "" : expressName);
        // The filter is installed after the prefill, so the prefilled number does not pass through
        // it.
        installChineseInputFilter();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("修改物流信息");
        mTitleBar.setRightTextViewContent("确定");
        // The title bar's right-hand confirm action is the only path that submits.
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                validateAndSubmit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_return_change_express);
        ButterKnife.bind(this);
    }

    /**
     * Only the carrier row uses this listener. A cached non-empty list opens the dialog directly;
     * otherwise the list is fetched first.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (expressList != null && expressList.size() > 0) {
            buildExpressDialog();
        } else {
            fetchExpressList();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
