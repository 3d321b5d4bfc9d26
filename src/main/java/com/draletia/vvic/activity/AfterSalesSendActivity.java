/*
 * Lets the user report the return shipment of an after-sales order. The screen shows the receive
 * info passed in through the router, lets the user pick an express company and type a tracking
 * number, then sends them through a presenter. initView sets the layout, binds the views and then
 * lets ARouter fill the two intent fields, so initData can read mReceiveInfo. A successful submit
 * posts an OrderRefreshEvent and closes the screen.
 */
package com.draletia.vvic.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ExpressSelector;
import com.draletia.vvic.mvp.presenter.ReverseOrderExpressPresenter;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

@Route(path = "/app/AfterSalesSendActivity")
public class AfterSalesSendActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_address)
    TextView mAddressTv;
    @Bind(R.id.et_express_no)
    EditText mExpressNoEt;
    @Bind(R.id.tv_express_company)
    TextView mExpressCompanyTv;

    @Autowired
    String mReverseOrderNo;
    @Autowired
    String mReceiveInfo;
    /**
     * Holds the internal company name from the selector, which is separate from the label shown in
     * mExpressCompanyTv. It stays null until a company is picked, and submit rejects that case.
     */
    private String expressCompanyName;

    private ClipboardManager clipboardManager;

    private ExpressSelector expressCompanyDialog;

    /**
     * Only the latest request is kept. It is cancelled before a new one starts or when the
     * activity is destroyed.
     */
    private AsyncSubscription submitSubscription;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.after_sales_immediate_send));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_after_sales_send);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        this.setKeyboardHideEnabled(true);
    }

    @Override
    protected void initData() {
        // mReceiveInfo is null when the launching intent lacked that extra.
        mAddressTv.setText(EmptyCheckUtils.nullToEmpty(mReceiveInfo));
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @OnClick({R.id.tv_send_confirm, R.id.tv_copy_info, R.id.ll_express_company})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_express_company:
                // The selector is created on the first tap and then reused, so its listener is
                // registered only once.
                if (expressCompanyDialog == null) {
                    expressCompanyDialog = new ExpressSelector(this);
                    expressCompanyDialog.setOnExpressCompanySelectedListener(
                            (String companyName, String companyLabel) -> this.onExpressCompanySelected(companyName, companyLabel));
                }
                expressCompanyDialog.selectExpress();
                break;

            case R.id.tv_copy_info:
                // Copies whatever the address view currently shows, which is the receive info set
                // in initData.
                String returnAddress = mAddressTv.getText().toString();
                ClipData clipData = ClipData.newPlainText("return_address", returnAddress);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showToast(R.string.receive_info_copy_success);
                break;

            case R.id.tv_send_confirm:
                this.submit();
                break;
        }
    }

    private void onExpressCompanySelected(String companyName, String companyLabel) {
        expressCompanyName = companyName;
        mExpressCompanyTv.setText(companyLabel);
    }

    private void submit() {
        // The number is trimmed, so input of only spaces counts as empty and is rejected before
        // any request.
        String expressNo = mExpressNoEt.getText().toString().trim();
        if (TextUtils.isEmpty(expressNo)) {
            ToastUtils.showToast(R.string.tips_no_empty_express_no);
            return;
        }

        // Checks the selected name rather than the displayed label, so a company must have been
        // picked through the selector.
        if (TextUtils.isEmpty(expressCompanyName)) {
            ToastUtils.showToast(R.string.tips_no_empty_express_company);
            return;
        }

        String mobileNo = mExpressCompanyTv.getText().toString().trim();
        // Cancels the previous request before the handle is replaced, so an earlier submit is not
        // left running untracked.
        if (submitSubscription != null) {
            submitSubscription.cancel();
        }
        submitSubscription = new ReverseOrderExpressPresenter(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Shows the server's message when there is one; an empty reply falls back to a
                // generic success string.
                if (!TextUtils.isEmpty(data)) {
                    ToastUtils.showText(data);
                } else {
                    ToastUtils.showText(AfterSalesSendActivity.this.getString(R.string.vip_level_operate_success));
                }
                // The refresh event is posted before finish, so any EventBus subscriber to
                // OrderRefreshEvent can reload its data.
                EventBus.getDefault().post(new OrderRefreshEvent());
                AfterSalesSendActivity.this.finish();
            }

            @Override
            public void onError(ApiError2 e) {
                // On error the screen stays open, so the user can correct the input and resubmit.
                ToastUtils.showText(e.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                AfterSalesSendActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                AfterSalesSendActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestReverseOrderExpress(mReverseOrderNo, expressNo, expressCompanyName, mobileNo);
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still pending when the screen is destroyed.
        if (submitSubscription != null) {
            submitSubscription.cancel();
        }
        super.onDestroy();
    }
}
