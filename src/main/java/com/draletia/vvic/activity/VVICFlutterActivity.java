/*
 * Shows a Flutter page inside a native activity by using a Flutter engine that is already in the
 * cache, and passes native events on to Dart. initView inflates the container and may show a
 * loading dialog. initData then attaches the cached engine and a new FlutterView, pushes the route
 * and its parameters as a "vvic_router" message, opens the "vvic.flutterEventbusChannel" event
 * channel and registers on EventBus. Each EventBus subscriber sends a map through the sink that
 * Dart supplies when it starts listening, so nothing reaches Dart before it listens. Payment
 * events pick one of three payment flows by source type, and each flow reports result codes back
 * through the same sink.
 */
package com.draletia.vvic.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.FlutterReloadEvent;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.LogoutEvent;
import com.lorlavik.module.base.eventbus.PaymentEvent;
import com.lorlavik.module.base.eventbus.JumpResultEvent;
import com.lorlavik.module.base.eventbus.JumpEvent;
import com.lorlavik.module.base.eventbus.OrderSyncReplacementEvent;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.business.PaymentHelper;
import com.draletia.vvic.helper.FlutterActivityDelegate;
import com.draletia.vvic.helper.FlutterMessenger;
import com.draletia.vvic.listener.RequestCallback;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.EventChannel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import page.PageNameManager;
import state.AppState;
import toast.ToastUtils;

@Route(path = "/app/VVICFlutterActivity")
public class VVICFlutterActivity extends AppModuleActivity
{
    /**
     * These are the message codes handled by WeakActivityHandler: one re-applies the status-bar
     * styling and the other dismisses the loading dialog.
     */
    private final static int MSG_STATUS_BAR = 0x11;
    private final static int MSG_DISMISS_LOADING = 0x12;
    /**
     * This flag is static, so every instance shares it. initView shows the loading dialog only
     * while it is true, and initData sets it to false once an engine has been attached.
     */
    public static boolean showLoadingDialog=true;
    private FlutterActivityDelegate flutterHelper;
    private VVICFlutterActivity.WeakActivityHandler handler;
    /**
     * 传给Flutter页面的参数键值对
     */
    private Map<String, Object> flutterParams;
    /**
     * Set in onListen and cleared in onCancel and onDestroy. Every sender checks it for null, so
     * an event that arrives while Dart is not listening is dropped without being queued.
     */
    private EventChannel.EventSink flutterResult;
    /**
     * Holds the last non-null model from a JumpResultEvent. onDestroy reposts it as a JumpEvent.
     */
    private JumpModel jumpModel;
    /**
     * Limits how many times the status bar is re-applied. From onPostResume, the styling runs at
     * about 300 ms, then 500 ms later, then 1000 ms after that. The fourth message, 1500 ms later,
     * finds tickCount at 3 and does nothing.
     */
    private final static int MAX_TICK_COUNT = 3;
    private int tickCount = 0;
    /**
     * 是否已安排延迟关闭加载框
     */
    private boolean delayedStarted;

    /**
     * ARouter injects this in initView, and pushFlutterRoute sends it under the "routePath" key.
     */
    @Autowired
    String routePath;

    private FrameLayout rootLayout;//装FlutterView的容器

    private PaymentHelper payDialog;

    private PaymentFlow payHelper;

    private com.draletia.vvic.business.OrderPaymentManager paymentDialog;

    /**
     * Overwritten by each PaymentEvent and read when a callback fires. A later event therefore
     * changes the page reported by callbacks of flows that are still running.
     */
    private String paymentPage = "";

    /**
     * Needs flutterHelper and its engine, so it is only called from initData after the cached
     * engine was found. The sink captured here is the only route for every native-to-Dart event in
     * this activity.
     */
    private void registerEventChannel(){
        new EventChannel(flutterHelper.getFlutterEngine().getDartExecutor().getBinaryMessenger()
                , "vvic.flutterEventbusChannel"
        ).setStreamHandler(
                new EventChannel.StreamHandler() {
                    @Override
                    public void onListen(Object arguments, EventChannel.EventSink events) {
                        flutterResult = events;
                    }

                    @Override
                    public void onCancel(Object arguments) {
                        flutterResult = null;
                    }
                }
        );
    }

    /**
     * Holds the activity weakly so that delayed messages still queued do not keep it reachable.
     * onDestroy also removes every pending message.
     */
    private static class WeakActivityHandler extends Handler {
        private final WeakReference<VVICFlutterActivity> activityRef;

        WeakActivityHandler(VVICFlutterActivity activity){
            this.activityRef = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            VVICFlutterActivity activity = activityRef.get();
            // When the activity has already been collected, the message falls through to the
            // default handling and nothing is touched.
            if(activity == null){
                super.handleMessage(msg);
                return;
            }
            switch (msg.what){
                case MSG_STATUS_BAR:
                    if (activity.tickCount < MAX_TICK_COUNT) {
                        //分几次重新应用状态栏设置
                        ImmersionBar.with(activity).navigationBarDarkIcon(true).statusBarDarkFont(true).init();
                        // The delay grows by 500 ms per tick, using tickCount before it is
                        // incremented: 500, 1000, then 1500 ms.
                        activity.handler.sendEmptyMessageDelayed(MSG_STATUS_BAR,
                                activity.tickCount * 500L + 500);
                        activity.tickCount ++;
                    }
                    break;
                case MSG_DISMISS_LOADING:
                    LoadingDialogManager.dismissLoading();
                    break;
            }
        }
    }
    /**
     * 传递参数
     */
    private void pushFlutterRoute(){
        // The outer map sent to Dart has two keys: "routePath" and "parameters", where
        // "parameters" holds the intent's parameter map plus the page-tracking fields.
        Map<String, Object> map = new HashMap<>();
        map.put("routePath",routePath);
        Intent intent = getIntent();
        if (intent != null){
            // Unchecked cast of the serializable extra. When the extra or the intent is missing,
            // the null check below replaces it with an empty map.
            flutterParams = (Map<String, Object>)intent.getSerializableExtra("flutterParamsMap");
        }
        if (flutterParams == null){
            flutterParams = new HashMap<>();
        }

        //添加埋点参数，这样flutter就可以获取到原生的页面信息
        flutterParams.put("pageId",Minerix.getInstance().currentPageId);

        String currentPage = Minerix.getInstance().currentPage;
        // Falls back to the raw currentPage value when the name lookup returns null or an empty
        // string.
        String pageName = PageNameManager.getInstance().getPageName(currentPage);
        if (TextUtils.isEmpty(pageName)){
            pageName = currentPage;
        }

        flutterParams.put("pageName",pageName);
        map.put("parameters",flutterParams);

        // Sent only after attachFlutterView has run in initData, so the route is pushed onto a
        // view that is already bound.
        FlutterMessenger.sendMessage("vvic_router","push",map);
    }

    /**
     * payDialog is created on the first call only, so its payType and listener come from that
     * call. Later calls just show the loading dialog and reload the list for the new payNo.
     */
    private void showPaymentPopup(String payNo, int payType) {
        if (payDialog == null) {
            payDialog = new PaymentHelper(this, this, payType);
            payDialog.setPaymentListener(new RequestCallback() {

                @Override
                public void onStart() {
                    // The "result" codes used by all three payment flows are "2" for start, "0"
                    // for failure, "3" for finish and "1" for success, always sent with an empty
                    // "paymentResult" and the current paymentPage.
                    if (flutterResult != null) {
                        Map<String, Object> payMap = new HashMap<>();
                        payMap.put("paymentResult","");
                        payMap.put("paymentPage",paymentPage);
                        payMap.put("result","2");
                        flutterResult.success(payMap);
                    }
                }

                @Override
                public void cancel() {

                }

                @Override
                public void onFail(String msg) {
                    // Shows the message from the helper, or a default failure text when that
                    // message is null or empty.
                    ToastUtils.show(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                    if (flutterResult != null) {
                        Map<String, Object> payMap = new HashMap<>();
                        payMap.put("paymentResult","");
                        payMap.put("paymentPage",paymentPage);
                        payMap.put("result","0");
                        flutterResult.success(payMap);
                    }

                }

                @Override
                public void onFinish() {
                    if (flutterResult != null) {
                        Map<String, Object> payMap = new HashMap<>();
                        payMap.put("paymentResult","");
                        payMap.put("paymentPage",paymentPage);
                        payMap.put("result","3");
                        flutterResult.success(payMap);
                    }
                }

                @Override
                public void onSuccess() {
                    if (flutterResult != null) {
                        Map<String, Object> payMap = new HashMap<>();
                        payMap.put("paymentResult","");
                        payMap.put("paymentPage",paymentPage);
                        payMap.put("result","1");
                        flutterResult.success(payMap);
                    }
                }
            });
        }
        // The loading dialog is shown here and is not dismissed in this method.
        showLoading(getString(R.string.loading_dialog_submit), false);
        payDialog.loadPaymentList(payNo);
    }

    /**
     * Unlike the popup, this creates a new PaymentFlow on every call and replaces the earlier
     * reference. It shows no loading dialog.
     */
    private void showPaymentGate(String payNo, int payType) {
        payHelper = new PaymentFlow(this, payType);
        payHelper.setCallback(new RequestCallback() {

            @Override
            public void onStart() {
               if (flutterResult != null) {
                        Map<String, Object> payMap = new HashMap<>();
                       payMap.put("paymentResult","");
                       payMap.put("paymentPage",paymentPage);
                       payMap.put("result","2");
                        flutterResult.success(payMap);
                    }
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                if (flutterResult != null) {
                    Map<String, Object> payMap = new HashMap<>();
                    payMap.put("paymentResult","");
                    payMap.put("paymentPage",paymentPage);
                    payMap.put("result","0");
                    flutterResult.success(payMap);
                }
            }

            @Override
            public void onFinish() {
               if (flutterResult != null) {
                        Map<String, Object> payMap = new HashMap<>();
                        payMap.put("paymentResult","");
                        payMap.put("paymentPage",paymentPage);
                        payMap.put("result","3");
                        flutterResult.success(payMap);
                    }
            }

            @Override
            public void onSuccess() {
                 if (flutterResult != null) {
                        Map<String, Object> payMap = new HashMap<>();
                        payMap.put("paymentResult","");
                        payMap.put("paymentPage",paymentPage);
                        payMap.put("result","1");
                        flutterResult.success(payMap);
                    }
            }
        });
        payHelper.fetchPaymentList(payNo);
    }

    @Override
    protected void initData() {
        // The engine must already be in the cache under this id. When it is missing, initData
        // returns early: handler and flutterHelper stay null, no FlutterView is added and EventBus
        // is not registered, which is why the lifecycle methods check for null.
        FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get("vvic_flutter_engine_id");
        if (flutterEngine == null){
            return;
        }
        handler = new WeakActivityHandler(this);
        flutterHelper = new FlutterActivityDelegate(flutterEngine);
        flutterHelper.attachActivity(this);
        //先不传路由，等FlutterView绑定完成后，再进行flutter路由跳转
        FlutterView flutterView = new FlutterView(this);
        // -1 is MATCH_PARENT for both width and height, so the FlutterView fills the container.
        rootLayout.addView(flutterView,new FrameLayout.LayoutParams(-1,-1));
        flutterHelper.attachFlutterView(flutterView);
        pushFlutterRoute();
        // Cleared only after an engine was attached, so later instances skip the initial loading
        // dialog.
        showLoadingDialog = false;
        registerEventChannel();
        // The isRegistered check prevents the same instance from being registered on EventBus
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int initTitleBar() {
        return -1;
    }

    @Override
    protected void initView() {
        // Both routePath (through inject) and rootLayout are set here because initData reads them.
        setContentView(R.layout.activity_vvic_flutter);
        ARouter.getInstance().inject(this);
        rootLayout = findViewById(R.id.root);
        if (showLoadingDialog) {
            // The dialog is tied to this activity as its owner. The handler's delayed
            // MSG_DISMISS_LOADING closes it.
            LoadingDialogManager.showLoadingForOwner(this, this,
                    getString(R.string.loading_dialog_loading),true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarded to the Flutter delegate first so plugins see the result, then passed to the
        // base class.
        if (flutterHelper != null) {
            flutterHelper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(){
        // Back presses pop the Flutter route instead of closing the activity. Only when there is
        // no delegate or engine does the default back behaviour run.
        if (flutterHelper != null && flutterHelper.getFlutterEngine() != null){
            flutterHelper.getFlutterEngine().getNavigationChannel().popRoute();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // When the flag is false, the "interactivePop" message is skipped once and the flag is
        // reset to true, so each false value suppresses exactly one pop.
        if (AppState.updateFlagEnabled){
            FlutterMessenger.sendMessage("vvic_router","interactivePop",null);
        } else {
            AppState.updateFlagEnabled = true;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Removes the FlutterView from the container before the delegate detaches from the
        // activity.
        rootLayout.removeAllViews();
        if (flutterHelper != null){
            if (flutterHelper.getFlutterEngine() != null) {
                // Registering a channel with the same name on the same messenger and a null
                // handler clears the handler set in registerEventChannel.
                new EventChannel(flutterHelper.getFlutterEngine().getDartExecutor().getBinaryMessenger()
                        , "vvic.flutterEventbusChannel").setStreamHandler(null);
            }
            flutterResult = null;
            flutterHelper.detachActivity();
        }

        // The stored jump is only posted when this activity is destroyed, as a JumpEvent carrying
        // the model.
        if (jumpModel != null) {
            JumpEvent event = new JumpEvent();
            event.jumpModel = jumpModel;
            EventBus.getDefault().post(event);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 通知flutter刷新数据
     */
    @Subscribe
    public void onEventMainThread(FlutterReloadEvent event) {
        if (event == null) {
            return;
        }
        // Dart receives the event's data under the "reloadFlutterData" key. The event is dropped
        // when no sink is listening.
        if (flutterResult != null) {
            Map<String, Object> payMap = new HashMap<>();
            payMap.put("reloadFlutterData",event.data);
            flutterResult.success(payMap);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (handler == null) {
            return;
        }
        // Every resume starts the status-bar sequence again after 300 ms. How many times it
        // re-applies depends on tickCount, which onAfterStart resets.
        handler.sendEmptyMessageDelayed(MSG_STATUS_BAR,300);
        // delayedStarted makes the loading dialog close only once per instance, 1200 ms after the
        // first resume.
        if (!delayedStarted) {
            delayedStarted = true;
            handler.sendEmptyMessageDelayed(MSG_DISMISS_LOADING,1200);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (flutterHelper != null) {
            flutterHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onUserLeaveHint() {
        if (flutterHelper != null) {
            flutterHelper.onUserLeaveHint();
        }
        super.onUserLeaveHint();
    }

    @Override
    public void setTaskDescription(ActivityManager.TaskDescription taskDescription) {
        // The argument passed in is ignored, and the description always uses the app name and
        // launch icon. From API 28 the icon is passed as a resource id; on older versions it is
        // decoded into a Bitmap.
        ActivityManager.TaskDescription description = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                new ActivityManager.TaskDescription(getString(R.string.app_name), R.mipmap.app_launch) :
                new ActivityManager.TaskDescription(getString(R.string.app_name), BitmapFactory.decodeResource(getResources(), R.mipmap.app_launch));
        super.setTaskDescription(description);
    }

    @Override
    protected void onAfterStart() {
        super.onAfterStart();
        if (handler != null) {
            // Cancels any status-bar messages still pending and resets tickCount, so the next
            // onPostResume runs all three passes again.
            handler.removeMessages(MSG_STATUS_BAR);
        }
        tickCount = 0;
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // On each stop, every payment helper that has been created is notified. payHelper refers
        // only to the most recent PaymentFlow.
        if (payDialog != null) {
            payDialog.openWaitingResult();
        }
        if (payHelper != null) {
            payHelper.resumeWaitingResult();
        }
    }

    /**
     * 登录成功
     */
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        if (event == null) {
            return;
        }
        if (flutterResult != null) {
            Map<String, Object> payMap = new HashMap<>();
            // The key alone tells Dart what happened; its value is an empty string.
            payMap.put("loginSuccessNotifyFlutter","");
            flutterResult.success(payMap);
        }

    }

    /**
     * 登出
     */
    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        if (event == null) {
            return;
        }

        if (flutterResult != null) {
            Map<String, Object> payMap = new HashMap<>();
            // Mirrors the login notice with its own key, and is likewise dropped when no sink is
            // listening.
            payMap.put("logoutSuccessNotifyFlutter","");
            flutterResult.success(payMap);
        }

    }

    /**
     * 处理跳转
     */
    @Subscribe
    public void onEventMainThread(JumpResultEvent event) {
        if (event == null) {
            return;
        }
        // Only a non-null model replaces the stored one, so an event without a model keeps the
        // earlier jump.
        if (event.jumpModel != null) {
            jumpModel = event.jumpModel;
        }
    }

    /**
     * 处理支付
     */
    @Subscribe
    public void onEventMainThread(PaymentEvent event) {
        // Events with a null or empty payNo are ignored, and paymentPage keeps its previous value.
        if (event == null || TextUtils.isEmpty(event.payNo)) {
            return;
        }
        paymentPage = event.paymentPage;
        // Source type 42 opens the popup with type 42, and 15 opens the gate with 15. Any other
        // value, say 7, goes to showPaymentDialog, which does not use the source type.
        if (event.sourceType == 42){
            showPaymentPopup(event.payNo, 42);
        } else if (event.sourceType == 15) {
            showPaymentGate(event.payNo,event.sourceType);
        } else {
            showPaymentDialog(event.payNo);
        }

    }

    /**
     * 替换商品
     */
    @Subscribe
    public void onEventMainThread(OrderSyncReplacementEvent event) {
        if (event == null) {
            return;
        }

        if (flutterResult != null) {
            Map<String, Object> payMap = new HashMap<>();
            // The first entry marks the kind of message, with its own name as the value, and is
            // followed by the four identifiers from the event.
            payMap.put("orderSyncReplacementGoods", "orderSyncReplacementGoods");
            payMap.put("originId", event.originId);
            payMap.put("itemId", event.itemId);
            payMap.put("skuId", event.skuId);
            payMap.put("batchId", event.batchId);

            flutterResult.success(payMap);
        }

    }

    /**
     * 支付弹窗
     */
    private void showPaymentDialog(String payNo) {
        // A new manager is built on every call with fixed arguments, replacing any earlier one.
        paymentDialog = new com.draletia.vvic.business.OrderPaymentManager(this, "3", "购买获客准");
        paymentDialog.setResultListener(new RequestCallback() {
            @Override
            public void onSuccess() {
                if (flutterResult != null) {
                    Map<String, Object> payMap = new HashMap<>();
                    payMap.put("paymentResult","");
                    payMap.put("paymentPage",paymentPage);
                    payMap.put("result","1");
                    flutterResult.success(payMap);
                }
            }

            @Override
            public void onStart() {

                if (flutterResult != null) {
                    Map<String, Object> payMap = new HashMap<>();
                    payMap.put("paymentResult","");
                    payMap.put("paymentPage",paymentPage);
                    payMap.put("result","2");
                    flutterResult.success(payMap);
                }

            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                if (flutterResult != null) {
                    Map<String, Object> payMap = new HashMap<>();
                    payMap.put("paymentResult","");
                    payMap.put("paymentPage",paymentPage);
                    payMap.put("result","0");
                    flutterResult.success(payMap);
                }

            }

            @Override
            public void onFinish() {
                if (flutterResult != null) {
                    Map<String, Object> payMap = new HashMap<>();
                    payMap.put("paymentResult","");
                    payMap.put("paymentPage",paymentPage);
                    payMap.put("result","3");
                    flutterResult.success(payMap);
                }
            }

            @Override
            public void cancel() {

            }
        });
        // As in the popup flow, the loading dialog is shown just before payment starts and is not
        // dismissed in this method.
        showLoading(getString(R.string.loading_dialog_submit), false);
        paymentDialog.startPayment(payNo);
    }
}
