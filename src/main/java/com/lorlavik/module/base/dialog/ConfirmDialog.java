/*
 * Builds a centered two-button confirm dialog from a Builder's settings. The Builder starts from
 * DialogDefaults, callers override values through chained setters, and build() passes the Builder
 * itself to the dialog constructor. The constructor loads the chosen layout, finds the views,
 * sizes the window and then calls bindContent, which applies colors, sizes and texts once. Any
 * element whose text is null or empty is hidden, and each shown button dismisses the dialog before
 * calling its optional listener.
 */
package com.lorlavik.module.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.module.base.R;

/**
 * 公共双按钮弹窗
 */

public class ConfirmDialog extends Dialog {

    /**
     * Root card of the layout; bindContent sets its elevation, background and corner radius from
     * the config.
     */
    private CardConstraintLayout cardLayout;
    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    private View dividerView;

    /**
     * The Builder that created this dialog. Texts and styles are read from it once, but listeners
     * are read again on each click, so a listener set on the Builder after build still runs.
     */
    private Builder config;

    public ConfirmDialog(@NonNull Context context, Builder config) {
        super(context, R.style.lib_ui_confirm_dialog);
        this.config = config;

        // Must run before the findViewById calls, which search this content view. A custom layout
        // lacking any of these ids yields null views, and bindContent then fails.
        setContentView(config.layoutRes);

        cardLayout = findViewById(R.id.dialog_bg);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        dividerView = findViewById(R.id.view_divider_vertical);


        // With a screen width of 1080 and dp2px returning 144, the dialog is 1080 - 288 = 792
        // pixels wide, and its height wraps the content.
        int screenWidth = DensityUtils.getScreenWidth(context);
        //设置左右边距48dp
        int dialogWidth = screenWidth - DensityUtils.dp2px(context, 48.0F) * 2;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = dialogWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);

        // Runs last because it needs every view lookup above to have finished.
        bindContent();
    }

    /**
     * Applies the config in one pass: card style, then title and content, then the divider, then
     * each button. TextUtils.isEmpty treats null and empty strings alike, so either one hides that
     * view.
     */
    private void bindContent() {
        cardLayout.setCardElevation(0);
        cardLayout.setCardBackgroundColor(config.backgroundColor);
        cardLayout.setRadius(config.radius);

        if (TextUtils.isEmpty(config.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setTextColor(config.titleColor);
            // Sizes from the config are read as sp, so a title size of 18 means 18 scaled pixels.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleSize);
            titleView.setText(config.title);
        }

        if (TextUtils.isEmpty(config.content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setTextColor(config.contentColor);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.contentSize);
            contentView.setText(config.content);
        }

        // The divider shows only when both buttons show; if either text is empty, it is hidden
        // along with that button.
        if (TextUtils.isEmpty(config.leftText) || TextUtils.isEmpty(config.rightText)) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(config.leftText)) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setTextColor(config.leftColor);
            leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.leftSize);
            leftButton.setText(config.leftText);
            // The listener is attached only when the button has text, so a hidden button never
            // gets one.
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Dismiss runs before the callback, so a tap closes the dialog whether or not
                    // a listener is set; the click is reported to the analytics helper last.
                    dismiss();
                    if (config.leftListener != null) {
                        config.leftListener.onClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (TextUtils.isEmpty(config.rightText)) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setTextColor(config.rightColor);
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.rightSize);
            rightButton.setText(config.rightText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same order as the left button: dismiss, optional callback, then click
                    // tracking.
                    dismiss();
                    if (config.rightListener != null) {
                        config.rightListener.onClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Starting values copied into each new Builder. The fields are static and not final, so a
     * change here affects only Builders created afterwards.
     */
    public static class DialogDefaults {
        static int defaultBackgroundColor = Color.WHITE;
        static int defaultRadius = 24;
        static int defaultTitleColor = Color.parseColor("#333333");
        static int defaultContentColor = Color.parseColor("#333333");
        static int defaultLeftColor = Color.parseColor("#333333");
        static int defaultRightColor = Color.parseColor("#333333");
        static int defaultTitleSize = 18;
        static int defaultContentSize = 14;
        static int defaultLeftSize = 17;
        static int defaultRightSize = 17;
        /**
         * The default layout must provide every view id the dialog constructor looks up.
         */
        static int defaultLayoutRes = R.layout.m_base_dialog_standard_notify_layout;
    }

    /**
     * Collects style, text and listener settings. Every setter stores one value and returns this
     * for chaining, and nothing is checked until the dialog is built.
     */
    public static class Builder {
        private Context context;
        private int backgroundColor;
        private int radius;
        private int titleColor;
        private int contentColor;
        private int leftColor;
        private int rightColor;
        private int titleSize;
        private int contentSize;
        private int leftSize;
        private int rightSize;
        private int layoutRes;

        private String title;
        private String content;
        private String leftText;
        private String rightText;
        private ClickListener leftListener;
        private ClickListener rightListener;

        /**
         * Copies each default, so later edits to this Builder never touch DialogDefaults. Title,
         * content, button texts and listeners start null, which hides all four texts unless they
         * are set.
         */
        public Builder(Context context) {
            this.context = context;
            backgroundColor = DialogDefaults.defaultBackgroundColor;
            radius = DialogDefaults.defaultRadius;
            titleColor = DialogDefaults.defaultTitleColor;
            contentColor = DialogDefaults.defaultContentColor;
            leftColor = DialogDefaults.defaultLeftColor;
            rightColor = DialogDefaults.defaultRightColor;
            titleSize = DialogDefaults.defaultTitleSize;
            contentSize = DialogDefaults.defaultContentSize;
            leftSize = DialogDefaults.defaultLeftSize;
            rightSize = DialogDefaults.defaultRightSize;
            layoutRes = DialogDefaults.defaultLayoutRes;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder setLeftColor(int leftColor) {
            this.leftColor = leftColor;
            return this;
        }

        public Builder setRightColor(int rightColor) {
            this.rightColor = rightColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setLeftSize(int leftSize) {
            this.leftSize = leftSize;
            return this;
        }

        public Builder setRightSize(int rightSize) {
            this.rightSize = rightSize;
            return this;
        }

        /**
         * The given layout must contain the same view ids, with a CardConstraintLayout at
         * dialog_bg and TextViews for the texts.
         */
        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setLeftListener(ClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public Builder setRightListener(ClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        /**
         * Each call creates a new dialog that shares this same Builder as its config; the dialog
         * is returned without being shown.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(context, this);
        }
    }


    /**
     * 自定义的监听器
     */
    public interface ClickListener {
        /**
         * Called with no arguments, after dismiss() has already been called for the tapped button.
         */
        void onClick();
    }

}
