/*
 * Binds the views of a ShopMainSaleDataBusiness to its fields and routes their clicks back to it,
 * in the ButterKnife ViewBinder form. bind looks up each required view by resource id in source,
 * casts it to the field's type, and stores it on the target. Some views also get a debounced click
 * listener that calls target.onViewClick or target.onTabClick. unbind sets every field that bind
 * assigned back to null. Calls are expected in the order bind then unbind, and bind must run
 * before the target reads any of these fields.
 */
package com.draletia.vvic.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ShopMainTitleView;
import com.draletia.vvic.ui.widget.ShopMainColumnarView;
import com.draletia.vvic.ui.widget.ShopMainScrollBarView;
import com.draletia.vvic.ui.widget.ShopMainYValueView;
import com.draletia.vvic.ui.widget.SingleBrokenLineView;
import com.draletia.vvic.ui.widget.VVICHorizontalScrollView;

/**
 * Because this binder writes target fields directly from the same package, every bound field and
 * both click methods on ShopMainSaleDataBusiness must be at least package-private; making one
 * private breaks compilation here. The type parameter lets the same binder serve subclasses of the
 * business class.
 */
public class ShopMainSaleDataBusiness$$ViewBinder<T extends ShopMainSaleDataBusiness> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so a missing id in the inflated layout makes bind fail
     * at that point, and fields after it stay unassigned. The quoted string passed with each
     * lookup is the description used in that failure's message. The finder decides how source is
     * searched; this method only passes source through unchanged.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so the listener is
        // set on the same instance that was stored.
        View view;
        // castView casts to the type of the field being assigned, inferred from the left-hand
        // side. Changing a field's declared type without changing the layout element makes the
        // cast fail here, reported with the same id and description.
        target.mSaleTabRv = finder.castView(finder.findRequiredView(source, R.id.rv_sale_tab, "field 'mSaleTabRv'"), R.id.rv_sale_tab, "field 'mSaleTabRv'");
        target.saleDataLineY = finder.castView(finder.findRequiredView(source, R.id.sale_data_line_y, "field 'saleDataLineY'"), R.id.sale_data_line_y, "field 'saleDataLineY'");
        target.trainSaleDataLineY = finder.castView(finder.findRequiredView(source, R.id.train_sale_data_line_y, "field 'trainSaleDataLineY'"), R.id.train_sale_data_line_y, "field 'trainSaleDataLineY'");
        target.saleDataBrokenLineHsv = finder.castView(finder.findRequiredView(source, R.id.sale_data_hsv_broken_line, "field 'saleDataBrokenLineHsv'"), R.id.sale_data_hsv_broken_line, "field 'saleDataBrokenLineHsv'");
        target.trainSaleDataBrokenLineHsv = finder.castView(finder.findRequiredView(source, R.id.train_sale_data_hsv_broken_line, "field 'trainSaleDataBrokenLineHsv'"), R.id.train_sale_data_hsv_broken_line, "field 'trainSaleDataBrokenLineHsv'");
        target.saleDataBrokenLine = finder.castView(finder.findRequiredView(source, R.id.sale_data_broken_line, "field 'saleDataBrokenLine'"), R.id.sale_data_broken_line, "field 'saleDataBrokenLine'");
        target.trainSaleDataBrokenLine = finder.castView(finder.findRequiredView(source, R.id.train_sale_data_broken_line, "field 'trainSaleDataBrokenLine'"), R.id.train_sale_data_broken_line, "field 'trainSaleDataBrokenLine'");
        target.saleDataBarBrokenLine = finder.castView(finder.findRequiredView(source, R.id.sale_data_bar_broken_line, "field 'saleDataBarBrokenLine'"), R.id.sale_data_bar_broken_line, "field 'saleDataBarBrokenLine'");
        // This field and the two after it take the result of findRequiredView with no castView, so
        // they can be typed as plain View and need no particular widget class in the layout.
        target.llSaleLineDataView = finder.findRequiredView(source, R.id.ll_sale_line_data_view, "field 'llSaleLineDataView'");
        target.llSaleColumnDataView = finder.findRequiredView(source, R.id.ll_sale_column_data_view, "field 'llSaleColumnDataView'");
        target.llSaleEmptyLayout = finder.findRequiredView(source, R.id.ll_sale_empty_layout, "field 'llSaleEmptyLayout'");
        target.saleDataColumnY = finder.castView(finder.findRequiredView(source, R.id.sale_data_column_y, "field 'saleDataColumnY'"), R.id.sale_data_column_y, "field 'saleDataColumnY'");
        target.saleDataBrokenColumnHsv = finder.castView(finder.findRequiredView(source, R.id.sale_data_hsv_broken_column, "field 'saleDataBrokenColumnHsv'"), R.id.sale_data_hsv_broken_column, "field 'saleDataBrokenColumnHsv'");
        target.saleDataBrokenColumnar = finder.castView(finder.findRequiredView(source, R.id.sale_data_broken_columnar, "field 'saleDataBrokenColumnar'"), R.id.sale_data_broken_columnar, "field 'saleDataBrokenColumnar'");
        target.saleDataBarBrokenColumnar = finder.castView(finder.findRequiredView(source, R.id.sale_data_bar_broken_columnar, "field 'saleDataBarBrokenColumnar'"), R.id.sale_data_bar_broken_columnar, "field 'saleDataBarBrokenColumnar'");
        // The description names both the field and the handler, so a missing view is reported
        // against both bindings at once.
        view = finder.findRequiredView(source, R.id.tv_line_train_custom, "field 'tvLineTrainCustom' and method 'onViewClick'");
        target.tvLineTrainCustom = finder.castView(view, R.id.tv_line_train_custom, "field 'tvLineTrainCustom'");
        // The anonymous listener captures target, so the view keeps the target reachable for as
        // long as this listener stays attached. DebouncingOnClickListener filters out rapid repeat
        // clicks before calling doClick, so a double tap does not reach the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed unchanged, so onViewClick has to tell its callers
                // apart by the view, for example by its id. Six views share this handler: the
                // train, package, category-average, pay-time and dimension views, and the
                // member-info layout further down.
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_line_package_custom, "field 'tvLinePackageCustom' and method 'onViewClick'");
        target.tvLinePackageCustom = finder.castView(view, R.id.tv_line_package_custom, "field 'tvLinePackageCustom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Unlike the neighbouring line views, this view and tvLineContrastType are bound as fields
        // only and get no click listener here. Any click behaviour for them would have to be set
        // up by the target itself.
        target.tvLineAllCustom = finder.castView(finder.findRequiredView(source, R.id.tv_line_all_custom, "field 'tvLineAllCustom'"), R.id.tv_line_all_custom, "field 'tvLineAllCustom'");
        target.tvLineContrastType = finder.castView(finder.findRequiredView(source, R.id.tv_line_contrast_type, "field 'tvLineContrastType'"), R.id.tv_line_contrast_type, "field 'tvLineContrastType'");
        view = finder.findRequiredView(source, R.id.tv_line_mb_category_average, "field 'tvLineMbCategoryAverage' and method 'onViewClick'");
        target.tvLineMbCategoryAverage = finder.castView(view, R.id.tv_line_mb_category_average, "field 'tvLineMbCategoryAverage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_line_pay_time, "field 'tvLinePayTime' and method 'onViewClick'");
        target.tvLinePayTime = finder.castView(view, R.id.tv_line_pay_time, "field 'tvLinePayTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select_dimension, "field 'tvSelectDimension' and method 'onViewClick'");
        target.tvSelectDimension = finder.castView(view, R.id.tv_select_dimension, "field 'tvSelectDimension'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The column "all" view and the empty-state texts below are also plain field bindings with
        // no listener. The target fills or toggles them after bind returns.
        target.tvColumnAllCustom = finder.castView(finder.findRequiredView(source, R.id.tv_column_all_custom, "field 'tvColumnAllCustom'"), R.id.tv_column_all_custom, "field 'tvColumnAllCustom'");
        target.tvSaleEmptyPoint = finder.castView(finder.findRequiredView(source, R.id.tv_sale_empty_point, "field 'tvSaleEmptyPoint'"), R.id.tv_sale_empty_point, "field 'tvSaleEmptyPoint'");
        target.tvSaleEmptyComment = finder.castView(finder.findRequiredView(source, R.id.tv_sale_empty_comment, "field 'tvSaleEmptyComment'"), R.id.tv_sale_empty_comment, "field 'tvSaleEmptyComment'");
        target.tvSaleEmptyAction = finder.castView(finder.findRequiredView(source, R.id.tv_sale_empty_action, "field 'tvSaleEmptyAction'"), R.id.tv_sale_empty_action, "field 'tvSaleEmptyAction'");
        // The pop-up containers and their title and value texts from here on are bound for the
        // target to position and fill. Both the regular and the train line variants are required,
        // so the layout must contain both even if one is hidden.
        target.llSaleLineUp = finder.castView(finder.findRequiredView(source, R.id.ll_sale_line_pop_up, "field 'llSaleLineUp'"), R.id.ll_sale_line_pop_up, "field 'llSaleLineUp'");
        target.llTrainSaleLineUp = finder.castView(finder.findRequiredView(source, R.id.ll_train_sale_line_pop_up, "field 'llTrainSaleLineUp'"), R.id.ll_train_sale_line_pop_up, "field 'llTrainSaleLineUp'");
        target.tvSaleLinePopTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sale_line_pop_title, "field 'tvSaleLinePopTitle'"), R.id.tv_sale_line_pop_title, "field 'tvSaleLinePopTitle'");
        target.tvTrainSaleLinePopTitle = finder.castView(finder.findRequiredView(source, R.id.tv_train_sale_line_pop_title, "field 'tvTrainSaleLinePopTitle'"), R.id.tv_train_sale_line_pop_title, "field 'tvTrainSaleLinePopTitle'");
        target.tvSaleLinePopAll = finder.castView(finder.findRequiredView(source, R.id.tv_sale_line_pop_all, "field 'tvSaleLinePopAll'"), R.id.tv_sale_line_pop_all, "field 'tvSaleLinePopAll'");
        target.tvSaleLinePopTrain = finder.castView(finder.findRequiredView(source, R.id.tv_sale_line_pop_train, "field 'tvSaleLinePopTrain'"), R.id.tv_sale_line_pop_train, "field 'tvSaleLinePopTrain'");
        target.tvSaleLinePopCategory = finder.castView(finder.findRequiredView(source, R.id.tv_sale_line_pop_category, "field 'tvSaleLinePopCategory'"), R.id.tv_sale_line_pop_category, "field 'tvSaleLinePopCategory'");
        target.llSaleColumnarUp = finder.castView(finder.findRequiredView(source, R.id.ll_sale_columnar_pop_up, "field 'llSaleColumnarUp'"), R.id.ll_sale_columnar_pop_up, "field 'llSaleColumnarUp'");
        target.tvSaleColumnarPopUpTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sale_columnar_pop_up_title, "field 'tvSaleColumnarPopUpTitle'"), R.id.tv_sale_columnar_pop_up_title, "field 'tvSaleColumnarPopUpTitle'");
        target.tvSaleColumnarPopUpMsg = finder.castView(finder.findRequiredView(source, R.id.tv_sale_columnar_pop_up_msg, "field 'tvSaleColumnarPopUpMsg'"), R.id.tv_sale_columnar_pop_up_msg, "field 'tvSaleColumnarPopUpMsg'");
        target.mBusinessDataTitleView = finder.castView(finder.findRequiredView(source, R.id.title_view_sale_data, "field 'mBusinessDataTitleView'"), R.id.title_view_sale_data, "field 'mBusinessDataTitleView'");
        // This layout routes to onTabClick rather than onViewClick. onTabClick therefore receives
        // this view as well as the three tab views bound at the end, and must distinguish them by
        // the view it is given.
        view = finder.findRequiredView(source, R.id.ll_update_style_info, "field 'mUpdateStyleInfoLl' and method 'onTabClick'");
        target.mUpdateStyleInfoLl = finder.castView(view, R.id.ll_update_style_info, "field 'mUpdateStyleInfoLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        target.mUpdateCountTv = finder.castView(finder.findRequiredView(source, R.id.tv_update_count, "field 'mUpdateCountTv'"), R.id.tv_update_count, "field 'mUpdateCountTv'");
        target.mPacketDownloadTv = finder.castView(finder.findRequiredView(source, R.id.tv_packet_download, "field 'mPacketDownloadTv'"), R.id.tv_packet_download, "field 'mPacketDownloadTv'");
        target.mVideoDownloadTv = finder.castView(finder.findRequiredView(source, R.id.tv_video_download, "field 'mVideoDownloadTv'"), R.id.tv_video_download, "field 'mVideoDownloadTv'");
        target.mImageDownloadTv = finder.castView(finder.findRequiredView(source, R.id.tv_image_download, "field 'mImageDownloadTv'"), R.id.tv_image_download, "field 'mImageDownloadTv'");
        target.mScaleIv = finder.castView(finder.findRequiredView(source, R.id.iv_scale, "field 'mScaleIv'"), R.id.iv_scale, "field 'mScaleIv'");
        // Both this view and the next are stored as plain View without a cast, so any view class
        // at these ids satisfies the binding.
        target.mTrainTitleLayout = finder.findRequiredView(source, R.id.ll_train_title, "field 'mTrainTitleLayout'");
        target.mTrainSaleDataLineLayout = finder.findRequiredView(source, R.id.ll_train_sale_data_line, "field 'mTrainSaleDataLineLayout'");
        // The last field in this method that also routes clicks to onViewClick. From here on, the
        // member, rights, limit-use and tips views are field-only bindings.
        view = finder.findRequiredView(source, R.id.cl_member_info, "field 'mMemberInfoCl' and method 'onViewClick'");
        target.mMemberInfoCl = finder.castView(view, R.id.cl_member_info, "field 'mMemberInfoCl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mSaleMemberTagIv = finder.castView(finder.findRequiredView(source, R.id.iv_sale_member_tag, "field 'mSaleMemberTagIv'"), R.id.iv_sale_member_tag, "field 'mSaleMemberTagIv'");
        target.mSaleCustomRv = finder.castView(finder.findRequiredView(source, R.id.rv_sale_custom, "field 'mSaleCustomRv'"), R.id.rv_sale_custom, "field 'mSaleCustomRv'");
        target.mMemberHcInfo = finder.castView(finder.findRequiredView(source, R.id.ll_member_hc_info, "field 'mMemberHcInfo'"), R.id.ll_member_hc_info, "field 'mMemberHcInfo'");
        target.mMemberHCIconIv = finder.castView(finder.findRequiredView(source, R.id.iv_member_hc_icon, "field 'mMemberHCIconIv'"), R.id.iv_member_hc_icon, "field 'mMemberHCIconIv'");
        target.tvShopMemberHcTm = finder.castView(finder.findRequiredView(source, R.id.tv_shop_member_hc_tm, "field 'tvShopMemberHcTm'"), R.id.tv_shop_member_hc_tm, "field 'tvShopMemberHcTm'");
        target.tvShopMemberHcJg = finder.castView(finder.findRequiredView(source, R.id.tv_shop_member_hc_jg, "field 'tvShopMemberHcJg'"), R.id.tv_shop_member_hc_jg, "field 'tvShopMemberHcJg'");
        target.tvShopMemberHcHg = finder.castView(finder.findRequiredView(source, R.id.tv_shop_member_hc_hg, "field 'tvShopMemberHcHg'"), R.id.tv_shop_member_hc_hg, "field 'tvShopMemberHcHg'");
        target.tvShopMemberHcQt = finder.castView(finder.findRequiredView(source, R.id.tv_shop_member_hc_qt, "field 'tvShopMemberHcQt'"), R.id.tv_shop_member_hc_qt, "field 'tvShopMemberHcQt'");
        target.clUnMemberRightsInfo = finder.castView(finder.findRequiredView(source, R.id.cl_un_member_rights_info, "field 'clUnMemberRightsInfo'"), R.id.cl_un_member_rights_info, "field 'clUnMemberRightsInfo'");
        target.tvUnMemberRightsText = finder.castView(finder.findRequiredView(source, R.id.tv_un_member_rights_text, "field 'tvUnMemberRightsText'"), R.id.tv_un_member_rights_text, "field 'tvUnMemberRightsText'");
        target.tvUnMemberRightsButton = finder.castView(finder.findRequiredView(source, R.id.tv_un_member_rights_button, "field 'tvUnMemberRightsButton'"), R.id.tv_un_member_rights_button, "field 'tvUnMemberRightsButton'");
        // The floating limit-use container and its tip and buy-member image are bound without
        // listeners. Any tap handling on them is left to the target.
        target.clLimitUseFloating = finder.castView(finder.findRequiredView(source, R.id.cl_limit_use_floating, "field 'clLimitUseFloating'"), R.id.cl_limit_use_floating, "field 'clLimitUseFloating'");
        target.tvLimitUseTips = finder.castView(finder.findRequiredView(source, R.id.tv_limit_use_tips, "field 'tvLimitUseTips'"), R.id.tv_limit_use_tips, "field 'tvLimitUseTips'");
        target.ivLimitUseBuyMember = finder.castView(finder.findRequiredView(source, R.id.iv_limit_use_buy_member, "field 'ivLimitUseBuyMember'"), R.id.iv_limit_use_buy_member, "field 'ivLimitUseBuyMember'");
        target.clOptimizeTipsView = finder.castView(finder.findRequiredView(source, R.id.cl_optimize_tips_view, "field 'clOptimizeTipsView'"), R.id.cl_optimize_tips_view, "field 'clOptimizeTipsView'");
        target.tvOptimizeTipsMsg = finder.castView(finder.findRequiredView(source, R.id.tv_optimize_tips_msg, "field 'tvOptimizeTipsMsg'"), R.id.tv_optimize_tips_msg, "field 'tvOptimizeTipsMsg'");
        target.tvOptimizeTipsArrow = finder.castView(finder.findRequiredView(source, R.id.tv_optimize_tips_arrow, "field 'tvOptimizeTipsArrow'"), R.id.tv_optimize_tips_arrow, "field 'tvOptimizeTipsArrow'");
        // Bound for its click only, with no field of its own. The description names just the
        // method, so a missing id is reported against onTabClick.
        view = finder.findRequiredView(source, R.id.tv_sale_all_df, "method 'onTabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        // Same method-only binding as the previous tab. Its clicks also go through onTabClick.
        view = finder.findRequiredView(source, R.id.tv_sale_vvic_df, "method 'onTabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        // The third tab view handled by onTabClick. The same three ids are looked up again just
        // below to build columnarTabs.
        view = finder.findRequiredView(source, R.id.tv_sale_shop_df, "method 'onTabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        // The three tab ids were already looked up for their listeners. Looking them up again
        // returns the same views, so columnarTabs holds the very instances that carry the
        // onTabClick listeners. The list order is fixed as all, vvic, then shop, which is the
        // order any index-based use of columnarTabs sees. Every element must be a TextView, as the
        // explicit type argument requires.
        target.columnarTabs = ButterKnife.Finder.listOf(
                finder.<android.widget.TextView>findRequiredView(source, R.id.tv_sale_all_df, "field 'columnarTabs'"),
                finder.<android.widget.TextView>findRequiredView(source, R.id.tv_sale_vvic_df, "field 'columnarTabs'"),
                finder.<android.widget.TextView>findRequiredView(source, R.id.tv_sale_shop_df, "field 'columnarTabs'")
        );
    }

    /**
     * Nulls every field that bind assigned, in the same order, including the columnarTabs list.
     * This lets the target drop its view references once the views are gone. Click listeners set
     * in bind stay attached to their views, because only the target's field references are
     * cleared. Calling unbind before bind simply writes nulls to fields that were never set.
     */
    @Override
    public void unbind(T target) {
        // After this point any target code that reads these fields sees null, so callbacks that
        // can arrive after unbind must check before use.
        target.mSaleTabRv = null;
        target.saleDataLineY = null;
        target.trainSaleDataLineY = null;
        target.saleDataBrokenLineHsv = null;
        target.trainSaleDataBrokenLineHsv = null;
        target.saleDataBrokenLine = null;
        target.trainSaleDataBrokenLine = null;
        target.saleDataBarBrokenLine = null;
        target.llSaleLineDataView = null;
        target.llSaleColumnDataView = null;
        target.llSaleEmptyLayout = null;
        target.saleDataColumnY = null;
        target.saleDataBrokenColumnHsv = null;
        target.saleDataBrokenColumnar = null;
        target.saleDataBarBrokenColumnar = null;
        target.tvLineTrainCustom = null;
        target.tvLinePackageCustom = null;
        target.tvLineAllCustom = null;
        target.tvLineContrastType = null;
        target.tvLineMbCategoryAverage = null;
        target.tvLinePayTime = null;
        target.tvSelectDimension = null;
        target.tvColumnAllCustom = null;
        target.tvSaleEmptyPoint = null;
        target.tvSaleEmptyComment = null;
        target.tvSaleEmptyAction = null;
        target.llSaleLineUp = null;
        target.llTrainSaleLineUp = null;
        target.tvSaleLinePopTitle = null;
        target.tvTrainSaleLinePopTitle = null;
        target.tvSaleLinePopAll = null;
        target.tvSaleLinePopTrain = null;
        target.tvSaleLinePopCategory = null;
        target.llSaleColumnarUp = null;
        target.tvSaleColumnarPopUpTitle = null;
        target.tvSaleColumnarPopUpMsg = null;
        // The title view, update-info layout and download texts are cleared in the same sequence
        // in which bind assigned them. Keeping the two lists aligned makes it easy to check that a
        // newly added binding is also cleared.
        target.mBusinessDataTitleView = null;
        target.mUpdateStyleInfoLl = null;
        target.mUpdateCountTv = null;
        target.mPacketDownloadTv = null;
        target.mVideoDownloadTv = null;
        target.mImageDownloadTv = null;
        target.mScaleIv = null;
        target.mTrainTitleLayout = null;
        target.mTrainSaleDataLineLayout = null;
        // The member-info layout still carries its onViewClick listener after this line, since
        // only the field is cleared.
        target.mMemberInfoCl = null;
        target.mSaleMemberTagIv = null;
        target.mSaleCustomRv = null;
        target.mMemberHcInfo = null;
        target.mMemberHCIconIv = null;
        target.tvShopMemberHcTm = null;
        target.tvShopMemberHcJg = null;
        target.tvShopMemberHcHg = null;
        target.tvShopMemberHcQt = null;
        // The rights, limit-use and tips views that follow were bound as fields only, so clearing
        // them here is the only teardown they get.
        target.clUnMemberRightsInfo = null;
        target.tvUnMemberRightsText = null;
        target.tvUnMemberRightsButton = null;
        target.clLimitUseFloating = null;
        target.tvLimitUseTips = null;
        target.ivLimitUseBuyMember = null;
        target.clOptimizeTipsView = null;
        target.tvOptimizeTipsMsg = null;
        target.tvOptimizeTipsArrow = null;

        // Clears only the list reference. The three tab views themselves keep their onTabClick
        // listeners.
        target.columnarTabs = null;
    }
}
