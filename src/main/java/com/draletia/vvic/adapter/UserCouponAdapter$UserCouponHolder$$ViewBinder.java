/*
 * Binds the ten child views of a coupon card into a UserCouponHolder: the card layout, the amount
 * and unit, the name, the explanation, the date, the type, the use button, the invalid badge and
 * the invalid mask. It clears all of them again on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * <pre>
 *   描述: UserCouponAdapter.UserCouponHolder ViewBinding 辅助类
 * </pre>
 */
public class UserCouponAdapter$UserCouponHolder$$ViewBinder<T extends UserCouponAdapter.UserCouponHolder>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * Every lookup is required, so the row view must carry all ten ids with matching widget types,
     * or binding fails with ButterKnife's exception. This happens before the holder constructor
     * sets the listener on tvToUse, which therefore is never null when that listener is set.
     */
    @Override
    public void bind( final ButterKnife.Finder finder, T target, Object source )
    {
        View view = ( View ) finder.findRequiredView( source, R.id.rl_coupon_layout, "field 'rlCouponLayout'" );
        target.rlCouponLayout = ( RelativeLayout ) finder.castView( view, R.id.rl_coupon_layout, "field 'rlCouponLayout'" );
        view = ( View ) finder.findRequiredView( source, R.id.tv_unit, "field 'tvUnit'" );
        target.tvUnit = ( TextView ) finder.castView( view, R.id.tv_unit, "field 'tvUnit'" );
        view = ( View ) finder.findRequiredView( source, R.id.tv_amount, "field 'tvAmount'" );
        target.tvAmount = ( TextView ) finder.castView( view, R.id.tv_amount, "field 'tvAmount'" );
        view = ( View ) finder.findRequiredView( source, R.id.tv_coupon_name, "field 'tvCouponName'" );
        target.tvCouponName = ( TextView ) finder.castView( view, R.id.tv_coupon_name, "field 'tvCouponName'" );
        view = ( View ) finder.findRequiredView( source, R.id.tv_coupon_explain, "field 'tvCouponExplain'" );
        target.tvCouponExplain = ( TextView ) finder.castView( view, R.id.tv_coupon_explain, "field 'tvCouponExplain'" );
        view = ( View ) finder.findRequiredView( source, R.id.tv_coupon_date, "field 'tvCouponDate'" );
        target.tvCouponDate = ( TextView ) finder.castView( view, R.id.tv_coupon_date, "field 'tvCouponDate'" );
        view = ( View ) finder.findRequiredView( source, R.id.tv_to_use, "field 'tvToUse'" );
        target.tvToUse = ( TextView ) finder.castView( view, R.id.tv_to_use, "field 'tvToUse'" );
        view = ( View ) finder.findRequiredView( source, R.id.iv_invalid, "field 'ivInvalid'" );
        target.ivInvalid = ( ImageView ) finder.castView( view, R.id.iv_invalid, "field 'ivInvalid'" );
        view = ( View ) finder.findRequiredView( source, R.id.tv_coupon_type, "field 'tvCouponType'" );
        target.tvCouponType = ( TextView ) finder.castView( view, R.id.tv_coupon_type, "field 'tvCouponType'" );
        // The mask is stored as a plain View, so it needs no cast, only presence.
        view = ( View ) finder.findRequiredView( source, R.id.view_invalid_mask, "field 'viewInvalidMask'" );
        target.viewInvalidMask = view;
    }

    /**
     * Nulls all ten references, leaving the holder without access to the card's views until it is
     * bound again.
     */
    @Override public void unbind( T target )
    {
        target.rlCouponLayout = null;
        target.tvUnit = null;
        target.tvAmount = null;
        target.tvCouponName = null;
        target.tvCouponExplain = null;
        target.tvCouponDate = null;
        target.tvToUse = null;
        target.ivInvalid = null;
        target.tvCouponType = null;
        target.viewInvalidMask = null;
    }
}
