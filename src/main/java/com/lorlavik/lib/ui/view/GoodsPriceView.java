/*
 * Text view that shows either a formatted price, a fallback text or a not-logged-in message, and
 * each call replaces whatever was shown before. setCurrencySymbol only affects later setPrice
 * calls and does not redraw the current text.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 商品价格：货币符号（小一号）+ 价格；价格为空时显示备用文字；未登录时显示登录提示
 */
public class GoodsPriceView extends AppCompatTextView {
    private static final String NO_LOGIN_TEXT = "登录查看价格";
    private String currencySymbol = "¥";
    private String noLoginPrice;

    public GoodsPriceView(Context context) {
        super(context);
    }

    public GoodsPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrencySymbol(String symbol) {
        // Null becomes an empty string, so prices then show with no prefix.
        currencySymbol = symbol == null ? "" : symbol;
    }

    /**
     * price 为空时显示 fallback（为空时不显示内容）
     */
    public void setPrice(String price, String fallback) {
        if (TextUtils.isEmpty(price)) {
            setText(fallback == null ? "" : fallback);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(currencySymbol);
        // The span covers only the symbol appended so far and is exclusive at both ends, so the
        // price appended next stays full size; e.g. symbol plus "99" draws the symbol at 75% and
        // 99 at normal size.
        text.setSpan(new RelativeSizeSpan(0.75f), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(price);
        setText(text);
    }

    /**
     * 未登录时的价格文字，并立即显示
     */
    public void setNoLoginPrice(String text) {
        noLoginPrice = text;
        showNoLoginPrice();
    }

    public void showNoLoginPrice() {
        // An empty or null custom text falls back to the built-in login prompt.
        setText(TextUtils.isEmpty(noLoginPrice) ? NO_LOGIN_TEXT : noLoginPrice);
    }

    public void setPriceTextColor(int color) {
        setTextColor(color);
    }
}
