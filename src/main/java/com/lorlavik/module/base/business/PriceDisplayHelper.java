/*
 * Decides whether prices may be shown and binds price text views or a GoodsPriceView to match.
 * isPriceShown is the gate: it is true when the account holds a token or a stored preference flag
 * is set. Each bind method checks it first, then either writes the price or falls back to a login
 * prompt or a not-logged-in display.
 */
package com.lorlavik.module.base.business;

import android.view.View;
import android.widget.TextView;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.NumberStringUtils;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.R;

import app.prefs.SharedPrefs;

public class PriceDisplayHelper {

    private volatile static PriceDisplayHelper instance;

    private PriceDisplayHelper() {
    }

    /**
     * The lock is taken on every call, not only on first creation.
     */
    public static PriceDisplayHelper getInstance() {

        synchronized (PriceDisplayHelper.class) {
            if (instance == null) {
                instance = new PriceDisplayHelper();
            }
            return instance;
        }

    }

    /**
     * @return 返回true：已登录 ，false：未登录
     */
    public static boolean isLoggedIn() {
        return AccountManager.getInstance().hasToken();
    }

    /**
     * There are three outcomes. If prices are allowed and the string is a non-negative number, the
     * symbol and the price show. If prices are allowed but the string isn't such a number, only
     * the error view shows, with an error message. If prices are hidden, only contentTv shows,
     * with a login prompt. Every branch sets the visibility of all three views, so the result
     * doesn't depend on what an earlier bind left behind.
     */
    public static void bindPriceText(String price, TextView contentTv, TextView priceTv, TextView errorTv) {
        if (isPriceShown()) {
            if (NumberStringUtils.isNonNegativeNumber(price)) {
                contentTv.setVisibility(View.VISIBLE);
                priceTv.setVisibility(View.VISIBLE);
                errorTv.setVisibility(View.GONE);

                contentTv.setText(R.string.lib_ui_vvic_symbol);
                priceTv.setText(price);
            } else {
                contentTv.setVisibility(View.GONE);
                priceTv.setVisibility(View.GONE);
                errorTv.setVisibility(View.VISIBLE);
                errorTv.setText(R.string.m_base_home_new_style_price_error);
            }
        } else {
            priceTv.setVisibility(View.GONE);
            errorTv.setVisibility(View.GONE);
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(R.string.m_base_str_login_check_wholesale_price);
        }

    }

    public static void bindPrice(String price, GoodsPriceView view) {
        // Delegates with a null fallback price.
        bindPriceWithFallback(price, view, null);
    }

    public static void bindPriceWithFallback(String price, GoodsPriceView view, String fallbackPrice) {
        if (isPriceShown()) {
            view.setPrice(price, fallbackPrice);
        } else {
            view.showNoLoginPrice();
        }
    }

    /**
     * When prices are shown, the no-login price string is still passed on as the price.
     */
    public static void bindPriceNoLogin(String noLoginPrice, GoodsPriceView view, String noLoginCurrency) {
        if (isPriceShown()) {
            view.setPrice(noLoginPrice, null);
        } else {
            view.setNoLoginPrice(noLoginCurrency);
        }
    }


    /**
     * The preference flag lets prices appear without a login token; either condition alone is
     * enough.
     */
    public static boolean isPriceShown() {
        return isLoggedIn() || SharedPrefs.getBoolean4("com.draletia.vvic.common.config.is_price_show_key.ks");
    }
}
