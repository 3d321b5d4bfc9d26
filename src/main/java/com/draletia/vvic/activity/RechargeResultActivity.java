/*
 * Shows the outcome of a recharge started by RechargeActivity. initData reads the state extra and
 * sets the title, text and icon to match. The back button and the system back key both go through
 * back(), which posts a tab-switch event and starts the main screen.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

import de.greenrobot.event.EventBus;

/**
 * <pre>
 *     desc   : 充值结果页面
 * </pre>
 */
public class RechargeResultActivity extends AppModuleActivity {
    @Bind(R.id.iv_status)
    ImageView mStatusIv;//状态图片
    @Bind(R.id.tv_state)
    TextView mStateTv;//状态显示文本
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected void initData() {
        // A missing extra falls back to STATE_SUCCESS, and any value other than STATE_SUCCESS
        // shows the failure layout, not only STATE_FAILURE.
        int resultState = getIntent().getIntExtra(EXTRA_RESULT_STATE, STATE_SUCCESS);
        if (resultState == STATE_SUCCESS) {//成功
            mTitleBar.setCenterTextViewContent("\u5145\u503c\u6210\u529f");
            mStateTv.setText("\u5145\u503c\u6210\u529f");
            mStatusIv.setImageResource(R.drawable.cancellation_icon_success);
        } else {//失败
            mTitleBar.setCenterTextViewContent("\u5145\u503c\u5931\u8d25");
            mStateTv.setText("\u5145\u503c\u5931\u8d25");
            mStatusIv.setImageResource(R.drawable.cancellation_icon_failure);
        }
    }

    @Override
    protected int initTitleBar() {
        // With the left icon hidden, the only exits are the back button and the system back key,
        // and both are routed to back().
        mTitleBar.setLeftIconVisible(false);
        return 1;
    }

    @OnClick(R.id.tv_back)
    public void back() {//返回按钮
        TabSwitchEvent tabSwitchEvent = new TabSwitchEvent();
        tabSwitchEvent.tabIndex = 3;
        // The tab event is posted before MainActivity starts, and this activity is not finished
        // here.
        EventBus.getDefault().post(tabSwitchEvent);
        startActivity(new Intent(RechargeResultActivity.this, MainActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recharge_result);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key does not just close this screen and return to
        // RechargeActivity.
        back();
    }

    public static final int STATE_SUCCESS = 1;//成功状态
    public static final int STATE_FAILURE = 2;//失败状态
    public static final String EXTRA_RESULT_STATE = "recharge.result.state.intent";//充值结果状态

}
