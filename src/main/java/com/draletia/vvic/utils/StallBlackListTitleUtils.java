/*
 * Sets up a stall list title row. The title background and remark text are shown only when the
 * discount icon is shown, and a layout listener is then registered that narrows the title, once
 * layout is done, if the title runs under the dropdown icon.
 */
package com.draletia.vvic.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.draletia.vvic.R;

public class StallBlackListTitleUtils {
    public static void setupTitle(Context context, TextView titleTv, final TextView shopRemarkTv,
                                  final View buyGoodDiscountIv, final View dropdownIv,
                                  boolean showBuyGoodDiscountIv, final int margin) {

        // The background and remark visibility follow showBuyGoodDiscountIv, while the width check
        // below is registered in either case.
        titleTv.setBackground(showBuyGoodDiscountIv ?
                context.getResources().getDrawable(R.drawable.stall_black_list_title_left_bg)
                : null);
        shopRemarkTv.setVisibility(showBuyGoodDiscountIv ? View.VISIBLE : View.GONE);

        ViewTreeObserver vto = buyGoodDiscountIv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(
                new TitleGlobalLayoutListener(buyGoodDiscountIv, dropdownIv, titleTv, margin)
        );
    }
}
