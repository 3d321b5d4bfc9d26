/*
 * Screen for choosing one batch price adjustment and returning it to the caller inside the request
 * entity it was started with. The request comes in as an intent extra at start-up. A bottom sheet
 * lets the user pick one of three adjustment kinds. Tapping the detail row opens the input dialog
 * for the confirmed kind, and a confirmed input overwrites the request with just that adjustment.
 * Submit hands the request back through setResult and closes the screen.
 */
package com.draletia.vvic.activity.shopsend;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopSendBatchDialogEntity;
import com.draletia.vvic.entity.req.ShopSendChangeFeeRequestEntity;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ShopSendBatchFeeActivity")
public class ShopSendBatchFeeActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * These bounds are passed only to the discount input dialog; the two money dialogs use 0 up to
     * Double.MAX_VALUE instead.
     */
    private static final double MAX_DISCOUNT = 9.9;          //允许的最大折扣
    private static final double MIN_DISCOUNT = 0;          //允许的最小折扣
    /**
     * Passed unchanged as the input type of all three limit-input dialogs.
     */
    public static final int INPUT_TYPE = 2;                 //输入金额类型
    /**
     * Submit reports this code rather than RESULT_OK, so the caller must compare against 999 to
     * read the returned extra.
     */
    public static final int RESULT_CODE = 999;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_fee_title)
    TextView mFeeTitleTv;
    @Bind(R.id.ll_change_fee)
    LinearLayout mLayoutChangeFee;
    @Bind(R.id.tv_submit)
    TextView mSubmitTv;
    @Bind(R.id.ll_fee_detail)
    LinearLayout mLayoutFeeDetail;
    @Bind(R.id.tv_fee_type)
    TextView mFeeTypeTv;
    @Bind(R.id.tv_fee_desc)
    TextView mFeeDescTv;

    //控制商品定价时用到
    private ShopSendChangeFeeRequestEntity feeInfo;
    /**
     * Holds three entries in the order added by initData, and an adapter position indexes straight
     * into this list. In isCheck, 0 marks the tapped entry and 1 every other one.
     */
    private List<ShopSendBatchDialogEntity> dialogItems = new ArrayList<>();
    private Dialog shortcutDialog;                          //选择定价方式弹窗
    private Dialog discountDialog;                          //商品折扣弹窗
    private Dialog orderCutFeeDialog;                       //订单减免弹窗
    private Dialog shortCutFeeDialog;                       //商品减免弹窗

    /**
     * Changes only when the selection sheet is confirmed; showFeeDialog switches on this entry's
     * title.
     */
    private ShopSendBatchDialogEntity selectedItem;
    /**
     * Set on each tap in the sheet but never cleared, so a later confirm with no new tap reuses
     * the previous tap.
     */
    private ShopSendBatchDialogEntity pendingItem;

    @Override
    protected void initData() {

        // The same object is mutated by the fee dialogs and sent back on submit under the key
        // "batchInfo".
        feeInfo = (ShopSendChangeFeeRequestEntity) getIntent().getSerializableExtra("feeInfoEntity");

        // Each title must equal a case in showFeeDialog. All three start at 1, so no entry is
        // marked until the user taps one.
        addDialogItem("商品折扣", 1);
        addDialogItem("商品减免", 1);
        addDialogItem("订单减免", 1);
        // These listeners touch fields that ButterKnife.bind fills in initView, so initView must
        // have run first.
        mLayoutFeeDetail.setOnClickListener(this);
        mLayoutChangeFee.setOnClickListener(this);
        mSubmitTv.setOnClickListener(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.batch_change_order_fee_title));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send_batch_fee);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch ((view.getId())) {
            case R.id.ll_change_fee:
                showSelectionDialog();
                break;
            case R.id.tv_submit:
                // Submit returns feeInfo even when no adjustment was confirmed, in which case it
                // is the object received at start-up.
                Intent intent = new Intent();
                intent.putExtra("batchInfo", feeInfo);
                setResult(RESULT_CODE, intent);
                finish();
                break;
            case R.id.ll_fee_detail:
                showFeeDialog();
                break;
            default:
                break;
        }
        // Reached for every click, the default branch included, after the click is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Replaces both nested objects and clears the total, so only the adjustment confirmed last
     * survives. For example, a discount of 8 followed by an order reduction of 20 leaves
     * totalDiscount "20" and goodsData empty.
     */
    private void resetFeeInfo() {
        feeInfo.goodsData = new ShopSendChangeFeeRequestEntity.GoodsData();
        feeInfo.expressData = new ShopSendChangeFeeRequestEntity.ExpressData();
        feeInfo.totalDiscount = "";
    }

    /**
     * 修改定价
     */
    private void showFeeDialog() {
        // These strings must match the titles given to addDialogItem exactly, or no dialog opens.
        // selectedItem is set only when an item tapped in the selection list is confirmed.
        switch (selectedItem.title) {
            case "商品减免":
                showShortCutFeeDialog();
                break;
            case "商品折扣":
                showDiscountDialog();
                break;
            case "订单减免":
                showOrderCutFeeDialog();
                break;
            default:
                break;
        }
    }
    /**
     * （折扣）
     */
    private void showDiscountDialog() {
        // A new dialog is built unless the previous one is still showing, which keeps repeated
        // taps from stacking dialogs.
        if (discountDialog == null || !discountDialog.isShowing()) {
            discountDialog = new DialogFactory().createLimitInputDialog(this, getString(R.string.dialog_input_discount),
                    getString(R.string.dialog_discount_notice), getString(R.string.dialog_input_hint),
                    getString(R.string.m_shop_cancel_btn), getString(R.string.m_shop_confirm_btn), INPUT_TYPE,
                    MIN_DISCOUNT, MAX_DISCOUNT, null, null, new DialogFactory.InputDialogListener() {
                        @Override
                        public void onCancel() {
                            dismissDialog(discountDialog);
                        }

                        @Override
                        public void onConfirm(String confirmText) {
                            dismissDialog(discountDialog);
                            // Empty input only shows a toast; feeInfo and the displayed text stay
                            // as they were.
                            if (TextUtils.isEmpty(confirmText)) {
                                ToastUtils.showResText(R.string.dialog_input_error_warn);
                            } else {
                                resetFeeInfo();
                                // The text is stored as typed, with no numeric parsing here.
                                feeInfo.goodsData.discountValue = confirmText;
                                mFeeDescTv.setText(String.format(getString(R.string.dialog_discount_show_test), confirmText));
                                mLayoutFeeDetail.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }
    /**
     * 显示订单减免
     */
    private void showOrderCutFeeDialog() {

        // Same reuse rule as the discount dialog: rebuilt whenever the stored one is absent or
        // hidden.
        if (orderCutFeeDialog == null || !orderCutFeeDialog.isShowing()) {
            orderCutFeeDialog = new DialogFactory().createLimitInputDialog(this, getString(R.string.dialog_order_cut_fee),
                    getString(R.string.dialog_order_cut_fee_notice), getString(R.string.dialog_short_cut_input_fee),
                    getString(R.string.m_shop_cancel_btn), getString(R.string.m_shop_confirm_btn), INPUT_TYPE,
                    0, Double.MAX_VALUE, null, getString(R.string.dialog_short_cut_warn_msg), new DialogFactory.InputDialogListener() {
                        @Override
                        public void onCancel() {
                            dismissDialog(orderCutFeeDialog);
                        }

                        @Override
                        public void onConfirm(String money) {
                            dismissDialog(orderCutFeeDialog);
                            if (TextUtils.isEmpty(money)) {
                                ToastUtils.showText(getString(R.string.dialog_input_error_warn));
                            } else {
                                resetFeeInfo();
                                // An order reduction goes in the top-level total, not in
                                // goodsData.
                                feeInfo.totalDiscount = money;
                                mFeeDescTv.setText(String.format(getString(R.string.dialog_cut_fee), money));
                                mLayoutFeeDetail.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * 减免dialog
     */
    private void showShortCutFeeDialog() {

        // Same reuse rule as the other fee dialogs.
        if (shortCutFeeDialog == null || !shortCutFeeDialog.isShowing()) {
            shortCutFeeDialog = new DialogFactory().createLimitInputDialog(this, getString(R.string.dialog_short_cut_fee),
                    getString(R.string.dialog_short_cut_notice), getString(R.string.dialog_short_cut_input_fee),
                    getString(R.string.m_shop_cancel_btn), getString(R.string.m_shop_confirm_btn), INPUT_TYPE,
                    0, Double.MAX_VALUE, null, getString(R.string.dialog_short_cut_warn_msg), new DialogFactory.InputDialogListener() {
                        @Override
                        public void onCancel() {
                            dismissDialog(shortCutFeeDialog);
                        }

                        @Override
                        public void onConfirm(String money) {
                            dismissDialog(shortCutFeeDialog);
                            if (TextUtils.isEmpty(money)) {
                                ToastUtils.showText(getString(R.string.dialog_input_error_warn));
                            } else {
                                resetFeeInfo();
                                // A goods reduction fills discountPrice, whereas a discount fills
                                // discountValue of the same nested object.
                                feeInfo.goodsData.discountPrice = money;
                                mFeeDescTv.setText(String.format(getString(R.string.dialog_short_cut_fee_text), money));
                                mLayoutFeeDetail.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * 隐藏当前dialog
     */
    private void dismissDialog(Dialog dialog) {
        // Tolerates null and already-hidden dialogs, so the listeners can call it unconditionally.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 选择定价方式弹窗的确定按钮点击
     */
    @SensorsDataInstrumented
    private void onConfirmSelection(View v) {
        // Closing first means the sheet is gone even when nothing was tapped.
        dismissDialog(shortcutDialog);
        // Without a tap since the screen opened, any earlier confirmed choice is kept.
        if (pendingItem != null) {
            selectedItem = pendingItem;
        }
        // Still null only when the user has never tapped an entry, and then the labels stay
        // unchanged.
        if (selectedItem != null) {
            mFeeTitleTv.setText(selectedItem.title);
            mFeeTypeTv.setText(selectedItem.title);
            mLayoutFeeDetail.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void addDialogItem(String title, int isCheck) {
        ShopSendBatchDialogEntity entity = new ShopSendBatchDialogEntity();
        entity.title = title;
        entity.isCheck = isCheck;
        dialogItems.add(entity);
    }
    /**
     * 显示修改信息弹窗
     */
    private void showSelectionDialog() {

        if (shortcutDialog == null || !shortcutDialog.isShowing()) {
            // A hidden sheet is rebuilt from the layout, but dialogItems persists, so the previous
            // tap stays marked.
            shortcutDialog = new BottomDialogBuilder().createBottomDialog(this, R.layout.shop_send_batch_fee_dialog_layout, true, true);
        }

        RecyclerView rv_short_cut = shortcutDialog.findViewById(R.id.rv_short_cut);

        TextView tv_confirm = shortcutDialog.findViewById(R.id.tv_confirm);

        rv_short_cut.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter over the shared list is attached on every call, and the tap listener
        // below is attached to it.
        ShopSendBatchDialogAdapter adapter = new ShopSendBatchDialogAdapter(this, dialogItems);
        rv_short_cut.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShopSendBatchDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //找到选中的实体类来判断传递给接口的字段
                pendingItem = dialogItems.get(position);
                // Marks only the tapped entry. Tapping position 1 leaves the isCheck values as 1,
                // 0, 1.
                for (int x = 0; x < dialogItems.size(); x++) {
                    int isCheck = 1;
                    if (position == x) {
                        isCheck = 0;
                    }

                    dialogItems.get(x).isCheck = isCheck;

                }
                adapter.notifyDataSetChanged();
            }
        });

        // Confirm goes to onConfirmSelection, which promotes pendingItem to selectedItem.
        tv_confirm.setOnClickListener(this ::onConfirmSelection);

    }

}
