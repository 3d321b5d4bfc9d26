/*
 * Lets the user pick one express company from a list in a bottom dialog, then reports the chosen
 * code and name to a listener. selectExpress is the entry point. The list is fetched once through
 * ExpressListPresenter and cached in expressList, and later calls reuse that cache.
 * showExpressDialog marks the row that matches selectedExpressCode as checked before binding the
 * adapter. onConfirm reads the checked flag back, stores the code so the next opening preselects
 * it, and closes the dialog. The context must be a BaseActivity, because the callbacks cast it.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ExpressAdapter;
import com.draletia.vvic.entity.ExpressListEntity;
import com.draletia.vvic.mvp.presenter.ExpressListPresenter;
import toast.ToastUtils;

import java.util.List;

public class ExpressSelector {

    private Context context;
    private Dialog expressDialog;
    /**
     * Holds the code of the last confirmed company. It is null until the first confirmation and is
     * used to preselect the matching row on the next opening.
     */
    private String selectedExpressCode;
    /**
     * Cached after the first successful fetch. The isCheck flags of its items are shared with the
     * adapter and rewritten each time the dialog opens.
     */
    private List<ExpressListEntity.Express> expressList;
    private ExpressSelectedListener listener;

    public ExpressSelector(BaseActivity baseActivity) {
        this.context = baseActivity;
    }

    private void dismissDialog(){
        if(expressDialog != null && expressDialog.isShowing()){
            expressDialog.dismiss();
            // Clearing the reference makes the next showExpressDialog build a fresh dialog instead
            // of reusing a dismissed one.
            expressDialog = null;
        }
    }

    private void fetchExpressList(){
        ExpressListPresenter expressListPresenter = new ExpressListPresenter((BaseActivity) context, new ResultCallback<ExpressListEntity>() {
            @Override
            public void onSuccess(ExpressListEntity expressListEntity) {
                // A null or empty list leaves the cache empty, so the next selectExpress call
                // fetches again.
                expressList = expressListEntity.expressList;
                if (EmptyCheckUtils.isListNotEmpty(expressList)) {
                    showExpressDialog();
                } else {
                    ToastUtils.showRes(R.string.m_physical_no_express_company_to_select);
                }
            }

            @Override
            public void onError(ApiError2 errorEntity) {
                ToastUtils.showText(errorEntity.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.onDataReady();
            }

            @Override
            public void hideLoading() {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showLoading(context.getString(R.string.m_physical_loading_dialog_loading), true);
            }
        });
        expressListPresenter.requestExpressList();
    }

    @SensorsDataInstrumented
    private void onConfirm(View it){
        ExpressListEntity.Express target = null;
        // Takes the first item whose isCheck is set. If none is set, the dialog stays open and a
        // toast asks the user to choose.
        for (ExpressListEntity.Express express : expressList) {
            if (express.isCheck) {
                target = express;
                break;
            }
        }
        if (null != target) {
            selectedExpressCode = target.expressCode;
            if (null != listener) {
                listener.onExpressSelected(selectedExpressCode, target.expressName);
            }
            dismissDialog();
        } else {
            ToastUtils.showRes(R.string.m_physical_tips_no_empty_express_company);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    private void showExpressDialog(){

        // A dialog that is still showing is reused, and its views are rebound below, so a second
        // dialog is never stacked on top.
        if(expressDialog == null || !expressDialog.isShowing()){
            int dp360 = DensityUtils.dp2px(context, 360.0F);
            expressDialog = new BottomDialogBuilder().createBottomDialogWithHeight(context, R.layout.m_physical_return_request_express_dialog_layout, dp360, true, true);
        }
        RecyclerView expressRecycler = expressDialog.findViewById(R.id.rv_express);
        TextView confirmView = expressDialog.findViewById(R.id.tv_confirm);
        // Zero add and change durations stop rows from animating when the adapter is rebound.
        expressRecycler.getItemAnimator().setAddDuration(0);
        expressRecycler.getItemAnimator().setChangeDuration(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        expressRecycler.setLayoutManager(layoutManager);

        int indexSelect = -1;
        for (int i = 0; i < expressList.size(); i++) {
            ExpressListEntity.Express express = expressList.get(i);
            // Every flag is reset here, so only rows whose code equals the stored code end up
            // checked. With no stored code, nothing is checked and indexSelect stays -1. If
            // several rows share the code, the last one sets indexSelect.
            express.isCheck = !TextUtils.isEmpty(selectedExpressCode) && selectedExpressCode.equals(express.expressCode);
            if (express.isCheck) {
                indexSelect = i;
            }
        }

        ExpressAdapter mAdapter = new ExpressAdapter(context, expressList);
        expressRecycler.setAdapter(mAdapter);

        // Scrolls only when a preselected row exists; for example, a stored code that matches row
        // 7 scrolls to position 7.
        if(indexSelect >= 0){
            expressRecycler.smoothScrollToPosition(indexSelect);
        }

        confirmView.setOnClickListener(v -> onConfirm(v));
    }

    public void selectExpress(){
        // A non-empty cache skips the network, so only the first call, or a call after an empty
        // result, fetches.
        if(EmptyCheckUtils.isListNotEmpty(expressList)){
            showExpressDialog();
        }else{
            fetchExpressList();
        }
    }

    public void setOnExpressCompanySelectedListener(ExpressSelectedListener listener){
        this.listener = listener;
    }

    public interface ExpressSelectedListener{
        void onExpressSelected(String expressCode, String expressName);
    }
}
