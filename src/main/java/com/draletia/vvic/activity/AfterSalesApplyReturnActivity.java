/*
 * Shows the return form for one order line and sends the return request. initView binds the layout
 * with this activity as a variable and reads orderNo and skuId; initData wires the stepper, reason
 * and submit clicks, then loads the returnable info. Until that load succeeds, entity is null and
 * maxReturnNum is 0, so the stepper cannot move and submit only shows a toast. The reason list is
 * fetched on the first tap of the reason row and kept in reasons. submit sends one RefundItem with
 * the chosen count, reason, description and amount, then opens the result screen.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReasonForReturnAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityAfterSalesApplyReturnBinding;
import com.draletia.vvic.entity.ApplyAfterSalesReturnEntity;
import com.draletia.vvic.entity.ApplyForAfterSalesEntity;
import com.draletia.vvic.entity.ReasonForReturnEntity;
import com.draletia.vvic.mvp.presenter.AfterSalesApplyPresenter;
import com.draletia.vvic.mvp.presenter.ApplyAfterSalesReturnPresenter2;
import com.draletia.vvic.mvp.presenter.ReverseListPresenter2;
import toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后退货：按订单号和 sku 取可退信息，选择退货数量、填写金额与说明后提交。
 * Extras are the route's: orderNo and skuId.
 */
@Route(path = "/app/AfterSalesApplyReturnActivity")
public class AfterSalesApplyReturnActivity extends AppModuleActivity {

    /**
     * Package-private fields filled from the intent in initView. Both are sent with the info
     * request and again with the submit call.
     */
    String orderNo;
    String skuId;

    private ActivityAfterSalesApplyReturnBinding binding;
    private ApplyForAfterSalesEntity entity;
    /**
     * Upper bound for the stepper, set from returnNum on load. It stays 0 before that, which
     * blocks every change in changeReturnedNum.
     */
    private int maxReturnNum;
    /**
     * LiveData instead of a plain int, so the layout redraws when the count changes.
     */
    private final MutableLiveData<Integer> returnedNum = new MutableLiveData<>(0);
    /**
     * Set once from skuNum on load and not changed after that.
     */
    private final MutableLiveData<Integer> totalNum = new MutableLiveData<>(0);
    /**
     * 退货原因，首次打开原因弹框时取得
     */
    private List<ReasonForReturnEntity.ReverseList> reasons;

    /**
     * 提交时的退货明细，由 fastjson 序列化
     */
    public static class RefundItem {
        public String orderDetailId;
        public String skuId;
        public int refundNum;

        public RefundItem(String orderDetailId, String skuId, int refundNum) {
            this.orderDetailId = orderDetailId;
            this.skuId = skuId;
            this.refundNum = refundNum;
        }
    }

    /**
     * 最多可退数量
     */
    public int getMaxReturnNum() {
        return maxReturnNum;
    }

    /**
     * 本次退货数量
     */
    public LiveData<Integer> getReturnedNum() {
        return returnedNum;
    }

    /**
     * 购买数量
     */
    public LiveData<Integer> getTotalNum() {
        return totalNum;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_after_sales_apply_return);
        // Needed for the layout to observe returnedNum and totalNum: without a lifecycle owner,
        // LiveData used in binding expressions is not observed.
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        orderNo = getIntent().getStringExtra("orderNo");
        skuId = getIntent().getStringExtra("skuId");
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("申请退货");
        return 1;
    }

    @Override
    protected void initData() {
        // addImage adds one, arrowImage takes one away; the binding enables each within 0..max.
        binding.addImage.setOnClickListener(v -> {
            changeReturnedNum(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.arrowImage.setOnClickListener(v -> {
            changeReturnedNum(-1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.rl_reason).setOnClickListener(v -> {
            showReasons();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            submit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadReturnInfo();
    }

    /**
     * Applies delta only when the result stays within 0..maxReturnNum; otherwise it leaves both
     * the count and the amount unchanged. Example: with max 2 and count 2, delta +1 gives 3 and is
     * ignored, while delta -1 gives 1 and is stored. A change inside the range means maxReturnNum
     * is above 0, which only a successful load sets, so entity is non-null by then.
     */
    private void changeReturnedNum(int delta) {
        // getValue is nullable by type even though both LiveData start at 0, so null is read as 0.
        int num = returnedNum.getValue() == null ? 0 : returnedNum.getValue();
        num += delta;
        if (num >= 0 && num <= maxReturnNum) {
            // The count is stored first, then the amount field is rewritten. With skuPrice 12.50
            // and num 3 it becomes 37.50, because BigDecimal keeps the price's two decimals. Any
            // amount the user typed is overwritten.
            returnedNum.setValue(num);
            // 退款金额随数量：单价 × 退货数量
            if (!TextUtils.isEmpty(entity.skuPrice)) {
                ((EditText) findViewById(R.id.tv_apply_return_amount)).setText(new BigDecimal(entity.skuPrice).multiply(BigDecimal.valueOf(num)).toPlainString());
            }
        }
    }

    /**
     * 退货原因：首次取原因列表，之后在底部弹框中单选，确定后写入 tv_reason
     */
    private void showReasons() {
        // The first call only fetches. On success the result is cached and showReasons calls
        // itself again, now taking the dialog branch. A null or empty list leaves reasons null, so
        // the next tap fetches again.
        if (reasons == null) {
            new ReverseListPresenter2(this, new ResultCallback<List<ReasonForReturnEntity.ReverseList>>() {
                @Override
                public void onSuccess(List<ReasonForReturnEntity.ReverseList> result) {
                    if (result == null || result.isEmpty()) {
                        ToastUtils.showToast(getString(R.string.there_is_no_alternative_reason_for_return));
                        return;
                    }
                    reasons = result;
                    showReasons();
                }

                @Override
                public void onError(ApiError2 error) {
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }, null).queryReverseList(String.valueOf(2));
            return;
        }
        // Reuses the express-picker dialog layout: its title is replaced and rv_express lists the
        // reasons.
        Dialog dialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.m_physical_return_request_express_dialog_layout,
                DensityUtils.dp2px(this, 380.0F), true, true);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(R.string.reason_of_return);
        RecyclerView reasonList = dialog.findViewById(R.id.rv_express);
        reasonList.setLayoutManager(new LinearLayoutManager(this));
        // Each opening creates a new adapter over the same cached entries, so isCheck flags set in
        // an earlier opening are still on those entities.
        reasonList.setAdapter(new ReasonForReturnAdapter(this, reasons));
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Takes the first entry with isCheck set. If none is checked, nothing is written and
            // the dialog stays open.
            for (ReasonForReturnEntity.ReverseList reason : reasons) {
                if (reason.isCheck) {
                    ((TextView) findViewById(R.id.tv_reason)).setText(reason.value);
                    dialog.dismiss();
                    break;
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Requests the returnable data for orderNo and skuId. On failure the state view offers a retry
     * that repeats this same request.
     */
    private void loadReturnInfo() {
        new AfterSalesApplyPresenter(this, new ResultCallback<ApplyForAfterSalesEntity>() {
            @Override
            public void onSuccess(ApplyForAfterSalesEntity result) {
                if (result == null) {
                    return;
                }
                entity = result;
                maxReturnNum = result.returnNum;
                totalNum.setValue(result.skuNum);
                // The count starts at the maximum, not 0, so the user lowers it from there. For
                // example, returnNum 3 opens with 3 selected, and addImage has no effect until the
                // count drops.
                returnedNum.setValue(result.returnNum);
                binding.setEntity(result);
                // Setting the variable again makes the binding re-evaluate its expressions on this
                // activity, including getMaxReturnNum, a plain int that the layout cannot observe.
                binding.setActivity(AfterSalesApplyReturnActivity.this);
                // The amount field takes the server's returnAmount as it is. It is recomputed from
                // skuPrice only after the first stepper change.
                if (!TextUtils.isEmpty(result.returnAmount)) {
                    ((EditText) findViewById(R.id.tv_apply_return_amount)).setText(result.returnAmount);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                binding.stateView.showLoadFailureDefault(reloadView -> loadReturnInfo());
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                binding.stateView.showLoading();
            }

            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
                binding.stateView.hideLoadFailureView();
            }
        }).submitAfterSales(orderNo, skuId);
    }

    /**
     * Only the count and a loaded entity are checked here. Reason, description and amount are sent
     * as trimmed text, which may be empty.
     */
    private void submit() {
        int num = returnedNum.getValue() == null ? 0 : returnedNum.getValue();
        if (entity == null || num <= 0) {
            ToastUtils.showToast("请选择退货数量");
            return;
        }
        String reason = ((TextView) findViewById(R.id.tv_reason)).getText().toString().trim();
        String remark = ((EditText) findViewById(R.id.et_desc)).getText().toString().trim();
        String amount = ((EditText) findViewById(R.id.tv_apply_return_amount)).getText().toString().trim();
        List<RefundItem> refundItems = new ArrayList<>();
        // One item for the single order line. The server's skuId is used, with the intent's skuId
        // as the fallback when it is empty.
        refundItems.add(new RefundItem(entity.orderDetailId, TextUtils.isEmpty(entity.skuId) ? skuId : entity.skuId, num));
        new ApplyAfterSalesReturnPresenter2(this, new ResultCallback<ApplyAfterSalesReturnEntity>() {
            @Override
            public void onSuccess(ApplyAfterSalesReturnEntity result) {
                ARouter.getInstance().build("/app/ApplyForAfterSalesResultActivity").navigation(AfterSalesApplyReturnActivity.this);
                // Finishes after starting the result screen, so Back does not return to the
                // submitted form. On error the form keeps its values and only a toast appears.
                finish();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, null).submitAfterSalesReturn(orderNo, reason, null, remark, amount, refundItems);
    }
}
