/*
 * Lets the user withdraw to their bound account. The page shows that account and the balance,
 * sends an SMS code for the entered amount, and then submits the account id, amount and code.
 * start passes the bind state and balance through static fields that initData copies into the new
 * instance, so that data reaches the page only when it is opened through start. When no account
 * info arrives that way, loadBindState fetches it and showAccount renders it. A successful submit
 * opens GetCashResultActivity with the response and closes this page; the SMS button's 90-second
 * countdown is cancelled in onDestroy.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.user.mvp.presenter.SmsCodePresenter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SubmitGetCashEntity;
import com.draletia.vvic.entity.UserBindStateEntity;
import com.draletia.vvic.mvp.presenter.SubmitGetCashPresenter;
import com.draletia.vvic.mvp.presenter.UserBindStatePresenter;

import toast.ToastUtils;

/**
 * 提现：提到已绑定的收款账户，输入金额和短信验证码后提交，成功进入提现结果页。
 * 没有带入绑定信息（刚绑定完账户）时先查询绑定状态。
 */
public class GetCashActivity extends AppModuleActivity implements View.OnClickListener {

    // 提现短信验证码类型，与绑定收款账户相同
    private static final int SMS_TYPE_GET_CASH = 5;

    // 由 start 交给新页面
    private static UserBindStateEntity pendingBindState;
    /**
     * Read once in initData; start overwrites both static fields before each launch.
     */
    private static String pendingBalance;

    /**
     * Null until start supplies it or loadBindState returns; submit and showAccount both treat a
     * null value as no account.
     */
    private UserBindStateEntity bindState;
    /**
     * May be null; then the balance line shows an empty value and the fill-all tap does nothing.
     */
    private String balance;

    private TitleBar mTitleBar;
    private TextView mAccountTv;
    private TextView mBalanceTv;
    private EditText mAmountEt;
    private EditText mSmsCodeEt;
    private Button mSmsCodeBtn;
    private ButtonCountDownTimer countDownTimer;

    /**
     * The Intent carries no extras, so the static fields are the only hand-off; initData of the
     * started page picks them up.
     */
    public static void start(Context context, UserBindStateEntity bindState, String balance) {
        pendingBindState = bindState;
        pendingBalance = balance;
        context.startActivity(new Intent(context, GetCashActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_get_cash);
        mTitleBar = findViewById(R.id.title_bar);
        mAccountTv = findViewById(R.id.tv_account);
        mBalanceTv = findViewById(R.id.tv_balance);
        mAmountEt = findViewById(R.id.et_amount);
        mSmsCodeEt = findViewById(R.id.et_sms_code);
        mSmsCodeBtn = findViewById(R.id.btn_sms_code);
        findViewById(R.id.tv_all).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        mSmsCodeBtn.setOnClickListener(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.get_cash_title));
        return 1;
    }

    @Override
    protected void initData() {
        bindState = pendingBindState;
        balance = pendingBalance;
        // 90000 ms in total with a tick every 1000 ms, so the code button stays in countdown for
        // 90 seconds after a request.
        countDownTimer = new ButtonCountDownTimer(90 * 1000, 1000, mSmsCodeBtn,
                getString(R.string.sign_up_get_sms_code), getString(R.string.sign_up_sms_code_send));
        mBalanceTv.setText(getString(R.string.get_cash_balance, balance == null ? "" : balance));
        // Both a missing entity and an entity without bank_account_info lead to the fetch.
        if (bindState == null || bindState.bank_account_info == null) {
            loadBindState();
        } else {
            showAccount();
        }
    }

    private void loadBindState() {
        // On error only a toast appears and bindState keeps its old value, so submit will still
        // refuse with the no-account message.
        new UserBindStatePresenter(this, new ResultCallback<UserBindStateEntity>() {
            @Override
            public void onSuccess(UserBindStateEntity data) {
                bindState = data;
                showAccount();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, null).loadUserBindState();
    }

    private void showAccount() {
        UserBindStateEntity.AccountInfo info = bindState == null ? null : bindState.bank_account_info;
        if (info == null) {
            mAccountTv.setText("");
            return;
        }
        // The name gets a trailing space to separate it from the number: realName "A" with
        // bankAccount "1234" gives "A 1234", and an empty name gives just "1234".
        String name = TextUtils.isEmpty(info.realName) ? "" : info.realName + " ";
        mAccountTv.setText(getString(R.string.get_cash_account, name + (info.bankAccount == null ? "" : info.bankAccount)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_all) {
            if (balance != null) {
                mAmountEt.setText(balance);
                // Moves the cursor to the end of the filled-in amount.
                mAmountEt.setSelection(mAmountEt.getText().length());
            }
        } else if (id == R.id.btn_sms_code) {
            sendSmsCode();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void sendSmsCode() {
        // The amount has to be entered first because it is sent along with the code request.
        String amount = mAmountEt.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(getString(R.string.get_cash_input_amount));
            return;
        }
        // The countdown starts before the request returns; onError undoes it if the request fails.
        countDownTimer.start();
        new SmsCodePresenter(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showToast(R.string.sign_up_sms_code_had_send);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
                // cancel stops the ticks, and calling onFinish directly puts the button into its
                // finished state at once, so a new code can be requested without waiting 90
                // seconds.
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }
        }, null).sendSmsCode(AccountManager.getInstance().getMobile(), SMS_TYPE_GET_CASH, amount, null);
    }

    private void submit() {
        String amount = mAmountEt.getText().toString().trim();
        String smsCode = mSmsCodeEt.getText().toString().trim();
        UserBindStateEntity.AccountInfo info = bindState == null ? null : bindState.bank_account_info;
        // Checks run in the order account, amount, code; the first failure shows its toast and
        // nothing is sent. A bound account without a bankId counts as no account.
        if (info == null || TextUtils.isEmpty(info.bankId)) {
            ToastUtils.show(getString(R.string.get_cash_no_account));
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(getString(R.string.get_cash_input_amount));
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(getString(R.string.get_cash_input_sms_code));
            return;
        }
        new SubmitGetCashPresenter(this, new ResultCallback<SubmitGetCashEntity>() {
            @Override
            public void onSuccess(SubmitGetCashEntity data) {
                GetCashResultActivity.launch(GetCashActivity.this, data);
                // Finishing here means pressing back on the result page skips the filled-in form.
                finish();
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
                GetCashActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }
        }).submitGetCash(info.bankId, amount, smsCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the timer;
        // cancelling stops further ticks on mSmsCodeBtn.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
