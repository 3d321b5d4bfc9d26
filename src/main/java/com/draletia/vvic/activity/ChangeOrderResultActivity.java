/*
 * Shows the outcome of a payment, refund or order change and decides what leaving the screen does.
 * Callers go through start, which stores the result state and the next action in static fields
 * before launching the activity. initData reads them to pick the icon, title and text. The
 * order-list button and the back key read the action to either finish, posting an order-changed
 * event first for the finish and close actions, or open the order list. Because the values are
 * static, the latest start call sets them for every instance.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

import de.greenrobot.event.EventBus;

/**
 * Desc:支付/退款/修改 结果界面
 */
public class ChangeOrderResultActivity extends AppModuleActivity {

    /**
     * Shared by all instances rather than carried in the intent, and set only by start. A value
     * outside 1 to 6 matches no case in initData, so the views keep what the layout defines.
     */
    private static int resultState;
    public static final int STATE_PAY_SUCCESS = 1;
    public static final int STATE_PAY_FAILURE = 2;
    public static final int STATE_REFUND_SUCCESS = 3;
    public static final int STATE_REFUND_FAILURE = 4;
    public static final int STATE_MODIFY_SUCCESS = 5;
    public static final int STATE_MODIFY_FAILURE = 6;

    /**
     * Set by start. Any value other than the three ACTION_ constants makes both the back key and
     * the order-list button do nothing apart from tracking.
     */
    private static int nextAction;
    public static final int ACTION_FINISH = 1;
    public static final int ACTION_OPEN_ORDER_LIST = 2;
    public static final int ACTION_CLOSE = 3;

    @Bind(R.id.iv_status)
    ImageView mStatusIv;
    @Bind(R.id.tv_state)
    TextView mStateTv;
    @Bind(R.id.tv_to_order_list)
    TextView mToOrderListTv;
    @Bind(R.id.tv_to_home)
    TextView mToHomeTv;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * 启动结果显示界面
     */
    public static void start(Context context, int state, int action) {
        // Stored before the launch so that initData can read them; the intent itself carries no
        // extras.
        resultState = state;
        nextAction = action;

        Intent intent = new Intent(context, ChangeOrderResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind looks the annotated views up in it; until
        // then the bound fields are null.
        setContentView(R.layout.activity_change_order_result);
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        // The left icon goes through onBackPressed, so it follows the same nextAction rules as the
        // system back key.
        mTitleBar.setLeftIconListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return 1;
    }

    @Override
    protected void initData() {
        // Each success state shows the success icon and the home button, and each failure state
        // shows the failure icon and hides it. The title and the body show the same text.
        switch (resultState) {
            case STATE_PAY_SUCCESS:
                mStatusIv.setImageResource(R.drawable.cancellation_icon_success);
                mTitleBar.setCenterTextViewContent(getString(R.string.str_pay_success_tips));
                mStateTv.setText(getString(R.string.str_pay_success_tips));
                mToHomeTv.setVisibility(View.VISIBLE);
                break;
            case STATE_PAY_FAILURE:
                mStatusIv.setImageResource(R.drawable.cancellation_icon_failure);
                mTitleBar.setCenterTextViewContent("支付失败");
                mStateTv.setText("支付失败");
                mToHomeTv.setVisibility(View.GONE);
                break;

            case STATE_REFUND_SUCCESS:
                mStatusIv.setImageResource(R.drawable.cancellation_icon_success);
                mTitleBar.setCenterTextViewContent("退款成功");
                mStateTv.setText("退款成功");
                mToHomeTv.setVisibility(View.VISIBLE);
                break;
            case STATE_REFUND_FAILURE:
                mStatusIv.setImageResource(R.drawable.cancellation_icon_failure);
                mTitleBar.setCenterTextViewContent("退款失败");
                mStateTv.setText("退款失败");
                mToHomeTv.setVisibility(View.GONE);
                break;

            case STATE_MODIFY_SUCCESS:
                mStatusIv.setImageResource(R.drawable.cancellation_icon_success);
                mTitleBar.setCenterTextViewContent("修改成功");
                mStateTv.setText("修改成功");
                mToHomeTv.setVisibility(View.VISIBLE);
                break;
            case STATE_MODIFY_FAILURE:
                mStatusIv.setImageResource(R.drawable.cancellation_icon_failure);
                mTitleBar.setCenterTextViewContent("修改失败");
                mStateTv.setText("修改失败");
                mToHomeTv.setVisibility(View.GONE);
                break;
        }

        // ACTION_FINISH and ACTION_CLOSE post OrderChangedEvent and finish. ACTION_OPEN_ORDER_LIST
        // opens MyOrderActivity without finishing, so this screen stays on the back stack.
        mToOrderListTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (getNextAction() == ACTION_FINISH) {
                    finishWithEvent(ChangeOrderResultActivity.this);
                } else if (getNextAction() == ACTION_OPEN_ORDER_LIST) {
                    Intent intent = new Intent(ChangeOrderResultActivity.this, MyOrderActivity.class);
                    // Asks MyOrderActivity for tab index 1 under this extra key.
                    intent.putExtra("com.draletia.vvic.my.order.current.tab", 1);
                    startActivity(intent);
                } else if (getNextAction() == ACTION_CLOSE) {
                    finishWithEvent(ChangeOrderResultActivity.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mToHomeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Tab index 0 is posted on the default EventBus before MainActivity is started;
                // this screen itself is not finished.
                TabSwitchEvent tabSwitchEvent = new TabSwitchEvent();
                tabSwitchEvent.tabIndex = 0;
                EventBus.getDefault().post(tabSwitchEvent);
                startActivity(new Intent(ChangeOrderResultActivity.this, MainActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Accessor for the static action, used by the anonymous order-list listener.
     */
    static int getNextAction() {
        return nextAction;
    }

    @Override
    public void onBackPressed() {
        // Unlike the order-list button, ACTION_OPEN_ORDER_LIST here only finishes, and it posts no
        // event.
        if (nextAction == ACTION_FINISH) {
            postEventAndFinish();
        } else if (nextAction == ACTION_OPEN_ORDER_LIST) {
            finish();
        } else if (nextAction == ACTION_CLOSE) {
            postEventAndFinish();
        }
    }

    /**
     * 发送订单变更事件并关闭界面
     */
    private void postEventAndFinish() {
        // The event carries no data and is posted before finish is called.
        EventBus.getDefault().post(new OrderChangedEvent());
        finish();
    }

    /**
     * Static bridge that lets the listener call the private postEventAndFinish on a given
     * instance.
     */
    static void finishWithEvent(ChangeOrderResultActivity acc) {
        acc.postEventAndFinish();
    }
}
