package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.lorlavik.lib.ui.view.TitleBar;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Withdrawal: opened as BindAlipayActivity opens it right after binding (no bind state handed over), the
 * screen fetches the user's bound account, sends the SMS code to the user's mobile and submits the
 * withdrawal, which leads to the result screen with the server's tips.
 */
@RunWith(RobolectricTestRunner.class)
public class GetCashActivityTest extends ScreenTestBase {

    @Before
    public void logInAsABuyer() throws Exception {
        logIn("13800000001", "vvic1234");
    }

    @Test
    public void withdrawsToTheBoundAccount() throws Exception {
        GetCashActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), null, "1280.50");
        Intent intent = shadowOf(app).getNextStartedActivity();
        GetCashActivity activity = Robolectric.buildActivity(GetCashActivity.class, intent).setup().get();

        // the screen's texts are the app's strings
        assertEquals(activity.getString(R.string.get_cash_title),
                ((TitleBar) activity.findViewById(R.id.title_bar)).getCenterTv().getText().toString());
        assertEquals(activity.getString(R.string.get_cash_all), text(activity.findViewById(R.id.tv_all)));
        assertEquals(activity.getString(R.string.get_cash_submit), text(activity.findViewById(R.id.tv_submit)));
        assertEquals(activity.getString(R.string.sign_up_get_sms_code), text(activity.findViewById(R.id.btn_sms_code)));
        assertEquals(activity.getString(R.string.get_cash_balance, "1280.50"), text(activity.findViewById(R.id.tv_balance)));

        TextView account = activity.findViewById(R.id.tv_account);
        await(() -> account.getText().length() > 0);
        assertEquals(activity.getString(R.string.get_cash_account, "王小明 wang***@alipay.com"), text(account));

        ((EditText) activity.findViewById(R.id.et_amount)).setText("100");
        // a code an earlier test had sent to this number and not used is not the one the phone shows now
        String earlier = ApiServer.app().store.lastSmsCode("13800000001");
        activity.findViewById(R.id.btn_sms_code).performClick();
        await(() -> ApiServer.app().store.lastSmsCode("13800000001") != null
                && !ApiServer.app().store.lastSmsCode("13800000001").equals(earlier));
        ((EditText) activity.findViewById(R.id.et_sms_code)).setText(ApiServer.app().store.lastSmsCode("13800000001"));
        activity.findViewById(R.id.tv_submit).performClick();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetCashResultActivity.class.getName(), result.getComponent().getClassName());
        GetCashResultActivity resultScreen = Robolectric.buildActivity(GetCashResultActivity.class, result).setup().get();
        assertEquals("提现申请已提交", text(resultScreen.findViewById(R.id.tv_title)));
        assertEquals("100.00 元将转入 王小明 wang***@alipay.com，预计 1-3 个工作日到账", text(resultScreen.findViewById(R.id.tv_info)));

        // the trade records show the balance left
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        TradeRecordActivity records = started(app, TradeRecordActivity.class);
        TextView balance = records.findViewById(R.id.tv_account);
        await(() -> text(balance).equals("1180.50"));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
