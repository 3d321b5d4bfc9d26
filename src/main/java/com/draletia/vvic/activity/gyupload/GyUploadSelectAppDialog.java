/*
 * Bottom sheet where the user picks one of two upload tools for a sales channel and chooses
 * whether to remember that choice. The constructor binds the views, makes the window full-width at
 * the bottom and styles both cards by channel. For UC_TB both cards are tappable and
 * bindAppOptions highlights the card that matches currentToolId; other channels get fixed cards
 * with the first one disabled. Confirming reports currentToolId to the listener, submits the tool
 * for UC_TB, saves the remember flag for the channel and dismisses.
 */
package com.draletia.vvic.activity.gyupload;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.ToolDetailPresenter;

import app.common.SalesChannel;

import toast.ToastUtils;

/**
 * 选择应用的弹窗
 */
public class GyUploadSelectAppDialog extends Dialog {
    // 应用卡片的选中状态
    private static final int STATE_UNSELECTED = 0;
    /**
     * Card states passed to styleAppCard; any other value leaves colors, enabled state and icon
     * unchanged and only sets the texts.
     */
    private static final int STATE_SELECTED = 1;
    private static final int STATE_DISABLED = -1;
    @Bind(R.id.cl_app_1)
    CardConstraintLayout clApp1;
    @Bind(R.id.tv_name_1)
    TextView tvName1;
    @Bind(R.id.tv_comment_1)
    TextView tvComment1;
    @Bind(R.id.tv_tips_1)
    TextView tvTips1;
    @Bind(R.id.iv_select_1)
    ImageView ivSelect1;
    @Bind(R.id.cl_app_2)
    CardConstraintLayout clApp2;
    @Bind(R.id.tv_name_2)
    TextView tvName2;
    @Bind(R.id.tv_comment_2)
    TextView tvComment2;
    @Bind(R.id.tv_tips_2)
    TextView tvTips2;
    @Bind(R.id.iv_select_2)
    ImageView ivSelect2;
    @Bind(R.id.tv_remember)
    TextView tvRemember;
    @Bind(R.id.cl_dy_illegal_tips)
    View dyIllegalTipsView;
    private ConfirmListener confirmListener;
    /**
     * Card taps set it to "1" or "4", while a passed-in tool can set any ID; bindAppOptions treats
     * every value other than "4" as the first card.
     */
    private String currentToolId = "1";   // 1 第一个应用  4 第二个应用
    /**
     * Remember flag for the channel: "1" or empty means remember is on, and "2" means it is off.
     */
    private String remember;
    public GyUploadSelectAppDialog(@NonNull Context context, String channel, UploadChannelEntity.Tool currentTool, boolean showDyIllegalTips) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.dialog_gy_upload_select_app_layout);
        // Binding must come right after setContentView, since everything below uses the bound
        // fields.
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (currentTool != null) {
            // Only toolId is copied; a null tool keeps the default "1".
            currentToolId = currentTool.toolId;
        }

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The listener is notified first, then UC_TB sends the tool to the server, then
                // the flag is stored, so the listener sees the choice even when the request later
                // fails.
                if (confirmListener != null) {
                    confirmListener.onConfirm(currentToolId);
                }
                if (SalesChannel.UC_TB.id.equals(channel)) {
                    submitSelectedTool();
                }
                // An empty value is written back as "1"; "1" and "2" are saved as they are.
                if("".equals(remember) || remember.equals("1")){
                    remember="1";
                }
                UploadManager.getInstance().saveRemember(channel,remember);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Card click listeners are set only for UC_TB, so on other channels tapping a card changes
        // nothing.
        if (SalesChannel.UC_TB.id.equals(channel)) {
            // 淘宝
            clApp1.setOnClickListener(new AppCardClickListener());
            clApp2.setOnClickListener(new AppCardClickListener());
            bindAppOptions();
            tvRemember.setVisibility(View.VISIBLE);
        } else if (SalesChannel.UC_TM.id.equals(channel)) {
            // 天猫
            setupFirstApp("Shopmate店主通上传", STATE_DISABLED, false, "暂不支持App端，请在电脑端操作", "");
            setupSecondApp("超级店长上传", STATE_SELECTED, false, "快速直接上传", "");
            tvRemember.setVisibility(View.GONE);
        } else {
            // 其他渠道
            setupFirstApp("搜款网上传", STATE_DISABLED, false, "仅支持电脑端使用", "");
            setupSecondApp("超级店长上传", STATE_SELECTED, true, "移动端和电脑端均支持商品上传", "支持多店铺上传");
            tvRemember.setVisibility(View.GONE);
        }
        //回显
        remember= UploadManager.getInstance().getRemember(channel);
        if("".equals(remember) || remember.equals("1")){
            tvRemember.setSelected(true);
        }else {
            tvRemember.setSelected(false);
        }

        //点击
        tvRemember.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if("".equals(remember) || remember.equals("1")) {
                    remember = "2";
                    tvRemember.setSelected(false);
                }else {
                    remember = "1";
                    tvRemember.setSelected(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The tips appear only for UC_DY when the caller asks for them, and are hidden in every
        // other case.
        if (SalesChannel.UC_DY.id.equals(channel) && showDyIllegalTips) {
            dyIllegalTipsView.setVisibility(View.VISIBLE);
        } else {
            dyIllegalTipsView.setVisibility(View.GONE);
        }
    }

    private void setupFirstApp(String appName, int selectState, boolean showStoreTip, String appComment, String storeTip) {
        styleAppCard(clApp1, tvName1, tvComment1, ivSelect1, tvTips1, selectState, showStoreTip, appName, appComment, storeTip);
    }

    private void setupSecondApp(String appName, int selectState, boolean showStoreTip, String appComment, String storeTip) {
        styleAppCard(clApp2, tvName2, tvComment2, ivSelect2, tvTips2, selectState, showStoreTip, appName, appComment, storeTip);
    }

    /**
     * 修改选中状态（淘宝特有）
     */
    private void bindAppOptions() {
        // Exactly one card is shown selected, and both stay enabled so the user can switch.
        if ("4".equals(currentToolId)) {
            setupFirstApp("Shopmate店主通上传", STATE_UNSELECTED, false, "可编辑上传和直接上传", "");
            setupSecondApp("超级店长上传", STATE_SELECTED, false, "快速直接上传", "");
        } else {
            setupFirstApp("Shopmate店主通上传", STATE_SELECTED, false, "可编辑上传和直接上传", "");
            setupSecondApp("超级店长上传", STATE_UNSELECTED, false, "快速直接上传", "");
        }
    }

    /**
     * 样式修改
     */
    private void styleAppCard(CardConstraintLayout application, TextView tvName, TextView tvComment, ImageView imageView, TextView tvStoreTip,
            int state, boolean showStoreTip, String appName, String appComment, String storeTip) {
        // Unselected and selected cards stay enabled and differ only in colors and icon; a
        // disabled card also calls setEnabled(false), so it no longer takes taps.
        if (state == STATE_UNSELECTED) {
            application.setEnabled(true);
            application.setCardBackgroundColor(Color.parseColor("#F5F5F5"));
            tvName.setTextColor(Color.parseColor("#6C6C6C"));
            tvComment.setTextColor(Color.parseColor("#6C6C6C"));
            imageView.setImageResource(R.drawable.stock_unenable);
        } else if (state == STATE_SELECTED) {
            application.setEnabled(true);
            application.setCardBackgroundColor(Color.parseColor("#FFF2F5"));
            tvName.setTextColor(Color.parseColor("#EF3664"));
            tvComment.setTextColor(Color.parseColor("#6C6C6C"));
            imageView.setImageResource(R.drawable.ic_selector_e_selected);
        } else if (state == STATE_DISABLED) {
            application.setEnabled(false);
            application.setCardBackgroundColor(Color.parseColor("#E5E5E5"));
            tvName.setTextColor(Color.parseColor("#9C9C9C"));
            tvComment.setTextColor(Color.parseColor("#9C9C9C"));
            imageView.setImageResource(R.drawable.stock_unenable);
        }
        tvName.setText(appName);
        tvComment.setText(appComment);
        tvStoreTip.setText(storeTip);
        tvStoreTip.setVisibility(showStoreTip ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends currentToolId through ToolDetailPresenter. Success does nothing, and an error shows
     * the server's message as a toast. The constructor calls it only for UC_TB on confirm.
     */
    public void submitSelectedTool() {
        ToolDetailPresenter presenter = new ToolDetailPresenter(null, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }
        }, null);
        presenter.loadTool(currentToolId);
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        // The binder attaches this handler to the back button alone, so a tap there closes the
        // dialog without running the confirm steps.
        if (view.getId() == R.id.iv_back) {
            dismiss();
        }
    }


    /**
     * Maps card 1 to "1" and card 2 to "4", then restyles both cards. As an inner class it writes
     * the dialog's own currentToolId.
     */
    public class AppCardClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (v.getId() == R.id.cl_app_1) {
                currentToolId = "1";
            } else if (v.getId() == R.id.cl_app_2) {
                currentToolId = "4";
            }
            bindAppOptions();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface ConfirmListener {
        void onConfirm(String currentToolId);
    }

    /**
     * A null listener means confirming only submits, saves the flag and dismisses.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
