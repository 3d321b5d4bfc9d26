/*
 * Shows a help page of fixed question and answer pairs for either an order or a refund, chosen by
 * an intent extra. initView inflates the layout and binds the views. initData builds the list and
 * its footer, and initTitleBar sets up the title bar, so the views must be bound before either of
 * those two runs. A tap on the footer's contact area opens a confirm dialog. Confirming copies the
 * order number to the clipboard, shows a toast and opens the customer service chat. The dialog
 * field is shared by showCopyOrderDialog and dismissDialog.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.OrderHelpAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.entity.OrderHelpEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class OrderHelpActivity extends AppModuleActivity {

    @Bind(R.id.lv_help)
    ListView mListView;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    public static final String EXTRA_ORDER_NUMBER = "com.draletia.vvic.order.help.order.number";

    /**
     * Read with TYPE_ORDER as the default, so a missing extra shows the order questions.
     */
    public static final String EXTRA_FROM_TYPE = "com.draletia.vvic.order.help.order.from.type";

    public static final int TYPE_ORDER = 0;

    /**
     * Any value other than TYPE_ORDER, not only TYPE_REFUND, selects the refund list in initData.
     */
    public static final int TYPE_REFUND = 1;

    private int fromType;

    private String orderNumber;

    /**
     * Paired by index with orderAnswers, so both arrays must keep the same length and order; each
     * holds ten entries.
     */
    private String[] orderQuestions = {"我的订单什么时候拿货？", "可以换个档口拿货或者帮我修改订单吗？", "可以帮我备注下拿什么款/配件吗？",
            "档口说有货，为什么好货商城说缺货？", "档口说有货，可以再去帮忙拿吗？", "什么时候发货？", "快递单号在哪里？", "可以修改收货地址吗？", "有缺货其他的能先发出吗？",
            "怎么退货售后？"};

    private String[] orderAnswers = {"市场每天的营业时间为10：30 \u201417:30，系统会在此时间内分配拿货", "为保证您的账号安全，请使用电脑在「我的订单」内自行「修改订单」",
            "抱歉，暂无备注功能，会按照您的下单信息拿货", "所有档口都会回复用户有货，实际去档口拿货不一定能拿到。请以实际拿货结果为准。",
            "请进入「我的订单」点击「缺货」（或「停止拿货」）按钮，根据具体的反馈情况按照指引进行处理。", "订单内商品全部拿齐，且质检全部通过后发货，物流信息会在发出当天晚上更新",
            "「查看物流」内有您的快递单号，可直接查看物流信息，也可以复制给您的买家", "订单在未配送前可以修改区以下的收货信息，省市级别无法修改。",
            "请使用电脑在「我的订单」-「修改订单」将缺货商品数量修改为0（即取消缺货商品），订单内商品均「已拿货」即可发出", "请使用电脑在「我的订单」-「申请退货」，填写退货申请，并将商品寄回，每件包装袋子上的标签一定不要撕掉，撕掉将无法确认商品信息会影响退货结果"};

    /**
     * Paired by index with refundAnswers in the same way; each holds four entries.
     */
    private String[] refundQuestions = {"退货了什么时候退款？", "发错货/质量问题的你们出邮费吗？", "退款会退到哪里？", "退货失败怎么办？"};

    private String[] refundAnswers = {
            "好货商城收到退件后会安排人员去退货，退货订单内的商品均完成退货后，好货商城会根据档口退货成功的实际退款金额进行退款",
            "好货商城会对退件进行验货。属于好货商城「发错/质检范围内」的，我们会进行退货退款，并按照公司规定进行赔偿", "退货成功后，款项直接退回您的好货商城账户，点击「个人中心」-「交易记录」查看",
            "您可以与档口进行协商，档口表示可退，请提供相应证明，联系客服登记二次退货档口表示不可退，您可申请将退货失败商品寄回"};

    /**
     * Holds the confirm dialog while it is open; dismissDialog resets it to null after closing it.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_help);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // orderNumber stays null when the extra is absent; it is read only when the user confirms
        // the copy dialog.
        orderNumber = getIntent().getStringExtra(EXTRA_ORDER_NUMBER);
        fromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, TYPE_ORDER);
        List<OrderHelpEntity> entities = new ArrayList<>();
        OrderHelpEntity helpEntity;
        if (fromType == TYPE_ORDER) {
            // The loop is bounded by the question array, so an answer array shorter than it would
            // throw ArrayIndexOutOfBoundsException; for the order case this yields ten entities in
            // question order.
            for (int i = 0; i < orderQuestions.length; i++) {
                helpEntity = new OrderHelpEntity();
                helpEntity.question = orderQuestions[i];
                helpEntity.answer = orderAnswers[i];
                entities.add(helpEntity);
            }
        } else {
            for (int i = 0; i < refundQuestions.length; i++) {
                helpEntity = new OrderHelpEntity();
                helpEntity.question = refundQuestions[i];
                helpEntity.answer = refundAnswers[i];
                entities.add(helpEntity);
            }
        }
        mListView.setDividerHeight(0);
        OrderHelpAdapter helpAdapter = new OrderHelpAdapter(this, entities);
        View view = View.inflate(this, R.layout.order_help_footer_layout, null);
        // The footer is added before setAdapter because older ListView versions reject footers
        // added after an adapter is set. Passing false makes the footer row itself unselectable,
        // so only the ll_connect view inside it reacts to taps.
        mListView.addFooterView(view, null, false);
        view.findViewById(R.id.ll_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showCopyOrderDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mListView.setAdapter(helpAdapter);
    }


    private void openQq() {
        if (AppUtils.isAppInstalled(this, "com.tencent.mobileqq")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=crm&uin=800000000&version=1&src_type=web&web_src=http://wpa.b.qq.com")));
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(R.string.open_qq_fail);
            }
        } else {
            ToastUtils.showToast(R.string.uninstall_qq);
        }
    }

    private void showCopyOrderDialog() {
        // A new dialog is built only when none exists or the current one is not showing, so
        // repeated taps while it is open do not stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createConfirmDialog(this, "请先将订单号复制给客服", "取消",
                    "复制并前往", new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissDialog();
                        }

                        // Copies the order number, then opens the customer service chat
                        @Override
                        public void onConfirm() {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("orderNumber", orderNumber);
                            cmb.setPrimaryClip(clip);
                            // The toast text depends on fromType, but the same orderNumber is
                            // copied in both cases.
                            if (fromType == TYPE_ORDER) {
                                ToastUtils.showMessage("订单号已复制");
                            } else {
                                ToastUtils.showMessage("退货订单号已复制");
                            }
                            // Dismissing before opening the chat leaves dialog null, so the next
                            // footer tap builds a fresh dialog.
                            dismissDialog();
                            UdeskChatHelper.openChat(OrderHelpActivity.this, "");
                        }
                    });
        }
    }

    private void dismissDialog() {
        // Only a showing dialog is dismissed and cleared. A dialog that is not showing keeps its
        // reference, and showCopyOrderDialog replaces it on the next tap.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("帮助与反馈");
        // The drawable resource id is passed as its decimal string rather than as an int.
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.product_detail_home));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A TabSwitchEvent selecting tab 0 is posted on the default EventBus before
                // MainActivity is started, so only subscribers registered at that moment receive
                // it.
                TabSwitchEvent event = new TabSwitchEvent();
                event.tabIndex = 0;
                EventBus.getDefault().post(event);
                startActivity(new Intent(OrderHelpActivity.this, MainActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }
}
