/*
 * Shows the result of a bill, as an amount and a customer's total debt, and lets the user open
 * receivables or print the bill over Bluetooth. open stores the customer item, amount, bill number
 * and type in static fields and then starts the activity, and initData reads those fields to fill
 * the views. open must therefore run before the activity starts, and a later call overwrites the
 * values for any instance still showing. For types 0 and 2 the screen registers on the default
 * EventBus, and onEventMainThread then replaces the debt values on the shared item; onDestroy
 * unregisters for those same two types.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.EventTitleContent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.BluetoothPrintHelper;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 打印账单
 */
public class SAASBillResultActivity extends AppModuleActivity {
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.ll_receivable)
    LinearLayout mReceivableLayout;
    @Bind(R.id.tv_info1)
    TextView mInfo1Tv;
    @Bind(R.id.tv_info2)
    TextView mInfo2Tv;
    @Bind(R.id.tv_content1)
    TextView mContent1Tv;
    @Bind(R.id.tv_content2)
    TextView mContent2Tv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Static so open can hand values to the new instance without intent extras; they outlive the
     * activity until the next open call.
     */
    private static SAASCustomerEntity.Item customerItem;
    private static String amount;
    private static String billNo;
    private static int billType;

    /**
     * Created in initData and released in onDestroy.
     */
    private BluetoothPrintHelper presenter;

    /**
     * item must not be null, because totalDebt is written onto it directly, which also changes the
     * caller's object.
     */
    public static void open(Context context, SAASCustomerEntity.Item item, String amount, String billNo, String totalDebt, int type) {
        SAASBillResultActivity.customerItem = item;
        SAASBillResultActivity.customerItem.totalDebt = totalDebt;
        SAASBillResultActivity.amount = amount;
        SAASBillResultActivity.billNo = billNo;
        SAASBillResultActivity.billType = type;
        context.startActivity(new Intent(context, SAASBillResultActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_bill_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        presenter = new BluetoothPrintHelper(this);

        // Shows the amount without its sign: "-12.5" becomes 12.5 through Math.abs before
        // formatting. Null or empty shows 0.00, while a non-numeric string throws
        // NumberFormatException.
        String amountText = TextUtils.isEmpty(amount) ? "0.00" : NumberFormatUtils.formatAmount(Math.abs(Double.valueOf(amount)));
        String totalDebtText;
        // Falls back to 0.00 when there is no item or the debt text is empty.
        if (customerItem == null || TextUtils.isEmpty(customerItem.totalDebt)) {
            totalDebtText = "0.00";
        } else {
            totalDebtText = NumberFormatUtils.formatAmount(Double.valueOf(customerItem.totalDebt));
        }
        // Types 0 and 2 show both lines and the receivable row and subscribe to events. Type 1
        // shows only the amount, hiding the debt line and the receivable row. Any other type
        // leaves the inflated layout as it is and does not register.
        switch (billType) {
            case 0:
                mInfo1Tv.setText("");
                mContent1Tv.setText(String.format("", amountText));
                mInfo2Tv.setText("");
                mContent2Tv.setText(String.format("", totalDebtText));
                mReceivableLayout.setVisibility(View.VISIBLE);
                mTitleBar.setCenterTextViewContent("");
                mTitleTv.setText("");
                EventBus.getDefault().register(this);
                break;
            case 1:
                mInfo1Tv.setText("");
                mContent1Tv.setText(String.format("", amountText));
                mInfo2Tv.setVisibility(View.GONE);
                mContent2Tv.setVisibility(View.GONE);
                mReceivableLayout.setVisibility(View.GONE);
                mTitleBar.setCenterTextViewContent("");
                mTitleTv.setText("");
                break;
            case 2:
                mInfo1Tv.setText("");
                mContent1Tv.setText(String.format("", amountText));
                mInfo2Tv.setText("");
                mContent2Tv.setText(String.format("", totalDebtText));
                mReceivableLayout.setVisibility(View.VISIBLE);
                mTitleBar.setCenterTextViewContent("");
                mTitleTv.setText("");
                EventBus.getDefault().register(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Subscribe
    public void onEventMainThread(EventTitleContent event) {
        if (event != null) {
            customerItem.initialDebt = event.title;
            customerItem.totalDebt = event.content;
            if (!TextUtils.isEmpty(customerItem.totalDebt)) {
                double totalDebt = Double.valueOf(customerItem.totalDebt);
                mContent2Tv.setText(String.format("", NumberFormatUtils.formatAmount(totalDebt)));
            } else {
                mContent2Tv.setText(String.format("", "00"));
            }
        }
    }

    @OnClick(R.id.ll_receivable)
    public void receivable() {
        // Does nothing when no item was set; otherwise opens the receivable screen for that
        // customer, passing 0 as the last argument.
        if (customerItem != null)
            SAASReceivableActivity.launch(this, customerItem.customerId, 0);
    }

    /**
     * 蓝牙打印账单
     */
    @OnClick(R.id.tv_print_order)
    public void printOrder() {

        // Both branches give PermissionHelper the same arguments, and both callbacks end in the
        // same print call, so the version check only picks which private method runs.
        if (Build.VERSION.SDK_INT >= 31) {
            PermissionHelper.requestPermissions(this, new String[]{},
                    String.format(getString(R.string.permission_allow_msg), getString(R.string.str_bluetooth)), () -> {
                        printBillAboveSdk31();
                    });
        } else {
            PermissionHelper.requestPermissions(this, new String[]{},
                    String.format(getString(R.string.permission_allow_msg), getString(R.string.str_bluetooth)), () -> {
                        printBillBelowSdk31();
                    });
        }

    }

    /**
     * Prints the stored bill number for the customer's shop; customerItem must be set by open.
     */
    private void printBillAboveSdk31() {
        presenter.print(customerItem.shopId, billNo);
    }

    private void printBillBelowSdk31() {
        presenter.print(customerItem.shopId, billNo);
    }


    @Override
    protected void onDestroy() {
        // presenter is null if initData never ran.
        if (presenter != null) {
            presenter.release();
        }
        // Unregisters only for the types that registered in initData, following the same switch.
        if (billType == 0 || billType == 2) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
