/*
 * Connects the five views of a blacklist row to a BlackListHolder and routes two of them to the
 * holder's click methods. bind finds each view by id inside source, which requires the view to
 * exist, casts it and stores it on target. The cancel label then calls cancelBlackOnClick and the
 * row layout calls tabClick. unbind clears the fields but leaves the listeners on the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StallBlackListAdapter$BlackListHolder$$ViewBinder<T extends StallBlackListAdapter.BlackListHolder> implements ButterKnife.ViewBinder<T> {
    public StallBlackListAdapter$BlackListHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mShopNameTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mProductTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_product, "field 'mProductTv'"), R.id.tv_product, "field 'mProductTv'");
        target.mAddressTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'"), R.id.tv_address, "field 'mAddressTv'");
        // One lookup supplies both the field and the listener, so the message names both.
        View view = (View)finder.findRequiredView(source, R.id.tv_cancel_black, "field 'mCancelBlackTv' and method 'cancelBlackOnClick'");
        target.mCancelBlackTv = (TextView)finder.castView(view, R.id.tv_cancel_black, "field 'mCancelBlackTv'");
        // DebouncingOnClickListener lets one click through and ignores the others until it
        // re-enables on the main thread, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelBlackOnClick();
            }
        });
        // The local variable is reused for the second view that needs both a field and a listener.
        view = (View)finder.findRequiredView(source, R.id.rl_blak_list, "field 'mBlackListLayout' and method 'tabClick'");
        target.mBlackListLayout = (RelativeLayout)finder.castView(view, R.id.rl_blak_list, "field 'mBlackListLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mShopNameTv = null;
        target.mProductTv = null;
        target.mAddressTv = null;
        target.mCancelBlackTv = null;
        target.mBlackListLayout = null;
    }
}
