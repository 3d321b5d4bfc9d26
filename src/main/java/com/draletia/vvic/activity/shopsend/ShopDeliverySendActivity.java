/*
 * Records a shipment for an order. The user picks a carrier from a bottom-sheet list fetched on
 * demand and cached, then enters a tracking number. On send, both are submitted with the routed
 * order id and the stock-manager flag. Carrier choice lives in expressName: the dialog marks the
 * matching entry as checked on open, and confirm copies the first checked entry back. On
 * successful submission a DeliverySentEvent is posted to the default EventBus and the screen
 * closes. Without an order id the screen closes at once.
 */
package com.draletia.vvic.activity.shopsend;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ExpressAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ExpressListEntity;
import com.draletia.vvic.mvp.presenter.ExpressListPresenter;
import com.draletia.vvic.mvp.presenter.ExpressSubmitPresenter2;

import de.greenrobot.event.EventBus;

import java.util.List;

import toast.ToastUtils;

@Route(path = "/app/ShopDeliverySendActivity")
public class ShopDeliverySendActivity extends AppModuleActivity {

    @Autowired(name = "mOrderId")
    String orderId;
    /**
     * Injected from the "isFromStockManager" extra; it keeps false when the extra is absent and is
     * forwarded unchanged to the submit call.
     */
    @Autowired
    boolean fromStockManager = false;


    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rl_delivery)
    RelativeLayout mDeliveryLayout;
    @Bind(R.id.et_delivery_no)
    EditText mDeliveryNoEt;
    @Bind(R.id.tv_delivery)
    TextView mExpressTv;

    /**
     * Built lazily by showExpressDialog and reused only while it is still showing. Once dismissed
     * through dismissExpressDialog it is nulled, so the next open builds a fresh one.
     */
    private Dialog expressDialog;
    /**
     * The cached carrier list. Once non-empty it is never refetched, and its isCheck flags carry
     * the selection between dialog and confirm.
     */
    private List<ExpressListEntity.Express> expressList;
    /**
     * Set only by a confirmed dialog choice; while empty, send is refused.
     */
    private String expressName;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shop_center_tools_delivery_send));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_delivery_send);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // finish() only schedules the close; it works here because nothing else follows in the
        // method.
        if (TextUtils.isEmpty(orderId)) {
            finish();
        }


    }

    @OnClick({R.id.rl_delivery, R.id.tv_send})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_delivery:
                // A cached non-empty list opens the dialog directly; otherwise the list is fetched
                // and the dialog opens from the fetch callback.
                if (expressList != null && expressList.size() > 0) {
                    showExpressDialog();
                } else {
                    loadExpressList();
                }

                break;
            case R.id.tv_send:
                // The carrier is validated before the number. The number is trimmed for both the
                // check and the submit, so "  " counts as empty and " 123 " is sent as "123".
                if (TextUtils.isEmpty(expressName)) {
                    ToastUtils.show("物流公司不能为空");
                    return;
                }

                if (TextUtils.isEmpty(mDeliveryNoEt.getText().toString().trim())) {
                    ToastUtils.show("快递单号不能为空");
                    return;
                }

                submitShipment(expressName, mDeliveryNoEt.getText().toString().trim());

                break;
        }
    }

    private void loadExpressList() {
        ExpressListPresenter presenter = new ExpressListPresenter(this, new ResultCallback<ExpressListEntity>() {
            @Override
            public void onSuccess(ExpressListEntity entity) {
                // A null entity becomes a null list, so the next tap on the carrier row fetches
                // again instead of using a stale cache.
                expressList = entity == null ? null : entity.expressList;
                if (expressList != null && expressList.size() > 0) {
                    showExpressDialog();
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
                ShopDeliverySendActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        presenter.requestExpressList();
    }

    private void dismissExpressDialog() {
        // The reference is cleared only when the dialog is still showing; a dialog that is already
        // hidden is kept but is replaced anyway on the next open, because the check in
        // showExpressDialog needs isShowing.
        if (expressDialog != null && expressDialog.isShowing()) {
            expressDialog.dismiss();
            expressDialog = null;
        }
    }

    private void showExpressDialog() {
        // A dialog already on screen is reused and refilled; otherwise a new 360dp-high bottom
        // dialog is created from the carrier layout.
        if (expressDialog == null || !expressDialog.isShowing()) {
            int height = DensityUtils.dpToPx(this, 360.0F);
            BottomDialogBuilder bottomDialogBuilder = new BottomDialogBuilder();
            expressDialog = bottomDialogBuilder.createBottomDialogWithHeight(this,
                    R.layout.m_physical_return_request_express_dialog_layout, height, true, true);
        }

        RecyclerView rvExpress = (RecyclerView) expressDialog.findViewById(R.id.rv_express);
        TextView tvConfirm = (TextView) expressDialog.findViewById(R.id.tv_confirm);
        tvConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.m_shop_blue));

        // Add and change animations are set to zero duration on the item animator.
        rvExpress.getItemAnimator().setAddDuration(0L);
        rvExpress.getItemAnimator().setChangeDuration(0L);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvExpress.setLayoutManager(linearLayoutManager);
        // This resyncs the flags with the confirmed choice, discarding any unconfirmed taps from a
        // previous opening. Example: after confirming "A", reopening marks only entries named "A";
        // with nothing confirmed, every entry is unchecked.
        for (ExpressListEntity.Express express : expressList) {
            express.isCheck = !TextUtils.isEmpty(expressName) && expressName.equals(express.expressName);
        }
        // A new adapter is built over the same list objects on each open, so onExpressConfirm
        // reads the flags the adapter's list holds.
        ExpressAdapter adapter = new ExpressAdapter(this, expressList);
        rvExpress.setAdapter(adapter);

        // The confirm listener is reassigned on every open; it is not stacked.
        tvConfirm.setOnClickListener(v -> onExpressConfirm(v));
    }

    @SensorsDataInstrumented
    private void onExpressConfirm(View view) {
        ExpressListEntity.Express checkedBean = null;
        // The first checked entry in list order wins if more than one is flagged.
        for (ExpressListEntity.Express express : expressList) {
            if (express.isCheck) {
                checkedBean = express;
                break;
            }
        }

        if (checkedBean != null) {
            expressName = checkedBean.expressName;
            mExpressTv.setText(expressName);
            dismissExpressDialog();
        } else {
            ToastUtils.show("请选择物流公司");
        }
        // The click is reported to Sensors Analytics on both branches, whether or not a carrier
        // was chosen.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 提交发货信息
     */
    private void submitShipment(String expressName, String expressNo) {

        // On success the order id, carrier name, trimmed tracking number and fromStockManager flag
        // have been accepted. A DeliverySentEvent then goes to the default EventBus for any
        // subscribers before the screen finishes. On error the screen stays open with its inputs
        // intact, so the user can retry.
        ExpressSubmitPresenter2 presenter = new ExpressSubmitPresenter2(this, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object entity) {
                ToastUtils.show("发货成功");
                EventBus.getDefault().post(new DeliverySentEvent());
                ShopDeliverySendActivity.this.finish();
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
                ShopDeliverySendActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        presenter.submitExpress(orderId, expressName, expressNo, fromStockManager);
    }


}
