/*
 * Wires the views of one factory list row into the fields of a FactoryAdapter.Holder and clears
 * them again. bind looks up each field's view by its layout id in source through the Finder,
 * casting it to the field's declared type where needed; unbind sets the same sixteen fields back
 * to null. bind must run before the holder touches any of these fields. After unbind every one of
 * them is null, so the holder must not be used until it is bound again.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class FactoryAdapter$Holder$$ViewBinder<T extends FactoryAdapter.Holder>
    implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here
     * instead of leaving a null field; the quoted field name is the text used in that failure
     * message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mShopPicIv = finder.castView(finder.findRequiredView(source, R.id.iv_shop_pic,
            "field 'mShopPicIv'"), R.id.iv_shop_pic, "field 'mShopPicIv'");
        target.mShopNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name,
            "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mStrengthFactoryIv = finder.castView(finder.findRequiredView(source,
            R.id.iv_strength_factory, "field 'mStrengthFactoryIv'"),
            R.id.iv_strength_factory, "field 'mStrengthFactoryIv'");
        // mGoldIv, mCooperateShopTagIv and mAddressView are declared as plain View, so their
        // lookups skip castView and any view type at those ids satisfies them.
        target.mGoldIv = finder.findRequiredView(source, R.id.iv_gold, "field 'mGoldIv'");
        target.mCooperateShopTagIv = finder.findRequiredView(source,
            R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'");
        target.mCreditLevelTagIv = finder.castView(finder.findRequiredView(source,
            R.id.iv_credit_level_tag, "field 'mCreditLevelTagIv'"), R.id.iv_credit_level_tag,
            "field 'mCreditLevelTagIv'");
        target.mMainProductTv = finder.castView(finder.findRequiredView(source, R.id.tv_main_product,
            "field 'mMainProductTv'"), R.id.tv_main_product, "field 'mMainProductTv'");
        target.mAddressView = finder.findRequiredView(source, R.id.ll_address, "field 'mAddressView'");
        target.mAddressTv = finder.castView(finder.findRequiredView(source, R.id.tv_address,
            "field 'mAddressTv'"), R.id.tv_address, "field 'mAddressTv'");
        // The two tag containers are cast to FlexboxLayout and FlexBoxMaxLinesLayout, so the
        // layout must put views of those classes (or subclasses) at these ids or binding fails.
        target.mProcessingMethodLayout = finder.castView(finder.findRequiredView(source,
            R.id.fl_processing_method, "field 'mProcessingMethodLayout'"),
            R.id.fl_processing_method, "field 'mProcessingMethodLayout'");
        target.mProcessingTechLayout = finder.castView(finder.findRequiredView(source,
            R.id.fl_processing_tech, "field 'mProcessingTechLayout'"),
            R.id.fl_processing_tech, "field 'mProcessingTechLayout'");
        target.mAreaTv = finder.castView(finder.findRequiredView(source, R.id.tv_area,
            "field 'mAreaTv'"), R.id.tv_area, "field 'mAreaTv'");
        target.mOutputTv = finder.castView(finder.findRequiredView(source, R.id.tv_output,
            "field 'mOutputTv'"), R.id.tv_output, "field 'mOutputTv'");
        target.mEquNumTv = finder.castView(finder.findRequiredView(source, R.id.tv_equ_num,
            "field 'mEquNumTv'"), R.id.tv_equ_num, "field 'mEquNumTv'");
        target.mFixedEmpNumTv = finder.castView(finder.findRequiredView(source,
            R.id.tv_fixed_emp_num, "field 'mFixedEmpNumTv'"),
            R.id.tv_fixed_emp_num, "field 'mFixedEmpNumTv'");
        target.mFollowIv = finder.castView(finder.findRequiredView(source, R.id.iv_follow,
            "field 'mFollowIv'"), R.id.iv_follow, "field 'mFollowIv'");
    }

    /**
     * Clears the fields in the same order bind fills them, so the holder no longer holds the row's
     * views.
     */
    @Override
    public void unbind(T target) {

        target.mShopPicIv = null;
        target.mShopNameTv = null;
        target.mStrengthFactoryIv = null;
        target.mGoldIv = null;
        target.mCooperateShopTagIv = null;
        target.mCreditLevelTagIv = null;
        target.mMainProductTv = null;
        target.mAddressView = null;
        target.mAddressTv = null;
        target.mProcessingMethodLayout = null;
        target.mProcessingTechLayout = null;
        target.mAreaTv = null;
        target.mOutputTv = null;
        target.mEquNumTv = null;
        target.mFixedEmpNumTv = null;
        target.mFollowIv = null;
    }
}
