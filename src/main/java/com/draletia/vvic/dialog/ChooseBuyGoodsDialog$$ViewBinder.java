/*
 * Connects ChooseBuyGoodsDialog's annotated fields and its click handler to the views of the
 * dialog's inflated layout. bind looks up each view by resource id, casts it to the field's type
 * and stores it on the target. Four of the views also get a click listener that forwards to the
 * target's single onClick method. unbind clears the same fields, so bind must run after the layout
 * is set and before any field is read.
 */
package com.draletia.vvic.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.draletia.vvic.R;

/**
 * Typed to the dialog or a subclass, so the generic target reaches the dialog's package-visible
 * fields and its onClick.
 */
public class ChooseBuyGoodsDialog$$ViewBinder<T extends ChooseBuyGoodsDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws when the id is absent from source, and castView throws when the view
     * has another type; the quoted text names the field or method in that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        target.ivGoodsIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'"), R.id.iv_goods_icon, "field 'ivGoodsIcon'");
        // Reused for each view that needs both a field and a listener, so each such id is looked
        // up only once.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                // doClick runs through the debouncing wrapper, which ignores further clicks until
                // its reset runs after the first is handled, so a double tap calls onClick only
                // once.
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }

            });

        target.tvGoodsNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'"), R.id.tv_goods_num, "field 'tvGoodsNum'");
        target.fblColorLayout = (FlexboxLayout) finder.castView((View) finder.findRequiredView(source, R.id.fbl_color_layout, "field 'fblColorLayout'"), R.id.fbl_color_layout, "field 'fblColorLayout'");
        target.rvSkuList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_sku_list, "field 'rvSkuList'"), R.id.rv_sku_list, "field 'rvSkuList'");
        target.tvCountAndPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count_and_price, "field 'tvCountAndPrice'"), R.id.tv_count_and_price, "field 'tvCountAndPrice'");
        // Add-to-cart, buy-now and cancel share the close icon's onClick; the target tells them
        // apart by view id.
        view = (View) finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onClick'");
        target.tvAddCart = (TextView) finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
                
            });
        view = (View) finder.findRequiredView(source, R.id.tv_now_buy, "field 'tvNowBuy' and method 'onClick'");
        target.tvNowBuy = (TextView) finder.castView(view, R.id.tv_now_buy, "field 'tvNowBuy'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
                
            });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
                
            });
        // The field name differs from the layout id: allOutStockLayout is taken from empty_tab.
        target.allOutStockLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_tab, "field 'allOutStockLayout'"), R.id.empty_tab, "field 'allOutStockLayout'");

    }

    @Override
    public void unbind(T target) {
        // Only the eleven fields are nulled; the click listeners set in bind stay attached to
        // their views.
        target.llContent = null;
        target.ivGoodsIcon = null;
        target.ivClose = null;
        target.tvGoodsNum = null;
        target.fblColorLayout = null;
        target.rvSkuList = null;
        target.tvCountAndPrice = null;
        target.tvAddCart = null;
        target.tvNowBuy = null;
        target.tvCancel = null;
        target.allOutStockLayout = null;

    }
}
