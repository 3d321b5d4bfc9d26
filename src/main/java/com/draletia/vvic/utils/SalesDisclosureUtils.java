/*
 * Picks one statistic to show for an item, either sales, uploads or favourites, and writes it into
 * a TextView, hiding the view when the chosen figure is not positive. chooseDisclosureType weights
 * sales by getSalesWeight before comparing them with the raw upload and favourite counts. The show
 * methods pass its result to one of two text setters, which differ only in the string resources
 * they format with. The setters also accept TYPE_UPDATE_TIME, which is reached only when a caller
 * passes it explicitly, since the chooser never returns it.
 */
package com.draletia.vvic.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.prefs.SharedPrefs;

import com.draletia.vvic.R;

/**
 * 销量数据披露工具类
 */
public class SalesDisclosureUtils {

    /**
     * Values returned by chooseDisclosureType and accepted by the setters; TYPE_NONE and any
     * unknown value hide the view.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SALES = 1;
    public static final int TYPE_UPLOAD = 2;
    public static final int TYPE_FAV = 3;
    public static final int TYPE_UPDATE_TIME = 4;

    /**
     * Returns TYPE_NONE when none of the three counts is positive. Sales win ties, then uploads.
     * With weight 10, sales 3, uploads 20 and favourites 5 give 30 against 20 and 5, so
     * TYPE_SALES; sales 1 with the same others gives 10, and uploads 20 beat both, so TYPE_UPLOAD.
     */
    public static int chooseDisclosureType(int sales_num, int up_num, int fav_num) {
        if (sales_num > 0 || up_num > 0 || fav_num > 0) {
            float b1 = sales_num * getSalesWeight();
            float b2 = up_num;
            float b3 = fav_num;

            if (b1 >= b2 && b1 >= b3) {
                return TYPE_SALES;
            } else if (b2 >= b1 && up_num >= fav_num) {
                return TYPE_UPLOAD;
            } else if (fav_num >= b1 && fav_num >= up_num) {
                return TYPE_FAV;
            }
        }
        return TYPE_NONE;

    }

    /**
     * Reads the sales weight from SharedPrefs, and a stored value of 0 falls back to 10. With 10,
     * one sale weighs as much as ten uploads or ten favourites.
     */
    public static float getSalesWeight() {
        float weight = SharedPrefs.getFloat("com.draletia.vvic.common.config.common_sales_weights_key.ks");
        if (weight == 0f) {
            weight = 10f;
        }
        return weight;
    }

    /**
     * Passes an empty update time, which matters only for TYPE_UPDATE_TIME, a type the chooser
     * never returns.
     */
    public static void showDisclosure(Context c, TextView textView, int sales_num, int up_num, int fav_num) {
        int type = chooseDisclosureType(sales_num, up_num, fav_num);
        setDisclosureText(c, textView, type, sales_num, up_num, fav_num, "");
    }

    /**
     * Each branch shows the view and formats its count or update time into a string resource only
     * when that figure is positive or non-empty. Otherwise, and for any other type, the view is
     * set to GONE.
     */
    public static void setDisclosureText(Context c, TextView textView, int type, int sales_num, int up_num, int fav_num, String update_time) {
        if (type == TYPE_SALES) {
            if (sales_num > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.format(c.getString(R.string.info_disclosure_sales_num), sales_num));
            }else {
                textView.setVisibility(View.GONE);
            }
        } else if (type == TYPE_UPLOAD) {
            if (up_num > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.format(c.getString(R.string.info_disclosure_upload_num), up_num));
            }else {
                textView.setVisibility(View.GONE);
            }
        } else if (type == TYPE_FAV) {
            if (fav_num > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.format(c.getString(R.string.info_disclosure_fav_num), fav_num));
            }else {
                textView.setVisibility(View.GONE);
            }
        } else if (type == TYPE_UPDATE_TIME) {
            if (!TextUtils.isEmpty(update_time)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.format(c.getString(R.string.str_same_item_update_time), update_time));
            }else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }
    /**
     * Same branching as setDisclosureText, but it formats with the format_sl_* string resources.
     */
    public static void setSlDisclosureText(Context c, TextView textView, int type, int sales_num, int up_num, int fav_num, String update_time) {
        if (type == TYPE_SALES) {
            if (sales_num > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.format(c.getString(R.string.format_sl_sales_num), sales_num));
            }else {
                textView.setVisibility(View.GONE);
            }
        } else if (type == TYPE_UPLOAD) {
            if (up_num > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.format(c.getString(R.string.format_sl_upload_num), up_num));
            }else {
                textView.setVisibility(View.GONE);
            }
        } else if (type == TYPE_FAV) {
            if (fav_num > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.format(c.getString(R.string.format_sl_fav_num), fav_num));
            }else {
                textView.setVisibility(View.GONE);
            }
        } else if (type == TYPE_UPDATE_TIME) {
            if (!TextUtils.isEmpty(update_time)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.format(c.getString(R.string.format_sl_new), update_time));
            }else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as showDisclosure, but with the format_sl_* strings of setSlDisclosureText.
     */
    public static void showSlDisclosure(Context c, TextView textView, int sales_num, int up_num, int fav_num) {
        int type = chooseDisclosureType(sales_num, up_num, fav_num);
        setSlDisclosureText(c, textView, type, sales_num, up_num, fav_num, "");
    }
}
