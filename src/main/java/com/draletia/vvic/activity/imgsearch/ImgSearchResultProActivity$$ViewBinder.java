/*
 * Looks up every view the image-search result screen uses, by resource id inside the given source,
 * and stores each one in the matching field of the target activity. Views that take part in tab,
 * sort, filter, reset or close actions also get a click listener that forwards to the activity's
 * tabClick(View), so that one method dispatches on the view id. bind must run after the layout has
 * been inflated, or the lookups fail. unbind clears the same fields when the binding is released.
 */
package com.draletia.vvic.activity.imgsearch;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.imgcrop.CropFrameLayout;
import com.lorlavik.lib.ui.imgcrop.CropImageView3;
import com.lorlavik.lib.ui.imgcrop.CropWapperRelativeLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.slidinguppanel.SlidingUpPanelLayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.WarehouseTabLayout;

/**
 * Binds ImgSearchResultProActivity or any subclass of it. Field assignments reach package-private
 * fields directly, so the target's bound fields must stay non-private and keep the names used
 * here.
 */
public class ImgSearchResultProActivity$$ViewBinder<T extends ImgSearchResultProActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Looks up all the views in one pass. A required view that is missing makes the lookup throw,
	 * with the quoted field or method description in the message, so one missing id stops the
	 * whole binding.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Holds the view for bindings that also need a click listener, so that the same instance
		// gets both the field assignment and the listener.
		View view;
		// castView checks that the found view is of the declared type. The id and description are
		// passed again so that a failed cast reports which field it was for.
		target.mSlidingUpPanelLayout = (SlidingUpPanelLayout) finder.castView((View) finder.findRequiredView(source, R.id.sliding_layout, "field 'mSlidingUpPanelLayout'"), R.id.sliding_layout, "field 'mSlidingUpPanelLayout'");
		target.mCropContainerFrameLayout = (CropFrameLayout) finder.castView((View)finder.findRequiredView(source,R.id.fl_container,"field 'mCropContainerFrameLayout'"),R.id.fl_container,"field 'mCropContainerFrameLayout'");
		target.mCropWapperRelativeLayout = (CropWapperRelativeLayout) finder.castView((View)finder.findRequiredView(source,R.id.rl_cropwapper,"field 'mCropWapperRelativeLayout'"),R.id.rl_cropwapper,"field 'mCropWapperRelativeLayout'");
		target.mCropImageView = (CropImageView3) finder.castView((View)finder.findRequiredView(source,R.id.cropImg,"field 'mCropImageView'"),R.id.cropImg,"field 'mCropImageView'");
		// The description names both the field and the method. This view is stored in
		// mResetImageView and also triggers tabClick.
		view = finder.findRequiredView(source, R.id.iv_reset, "field 'mResetImageView' and method 'tabClick'");
		target.mResetImageView = finder.castView(view, R.id.iv_reset, "field 'mResetImageView'");
		// DebouncingOnClickListener throttles rapid repeated clicks, so a double tap cannot start
		// two reloads or two finish calls from one gesture.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view){
				target.tabClick(view);
			}
		});
		// Stored as a plain View with no cast, because the field type is View.
		target.mTopLayout=finder.findRequiredView(source, R.id.rl_top_layout, "field 'mTopLayout'");
		// The listener goes on the field after assignment rather than on the shared local, with
		// the same result: clicks on iv_close reach tabClick.
		target.mCloseBtn=finder.findRequiredView(source, R.id.iv_close, "field 'mCloseBtn' and method 'tabClick'");
		target.mCloseBtn.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.tabClick(view);
			}
		});
		target.mSrcIv = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_src, "field 'mSrcIv'"), R.id.iv_src, "field 'mSrcIv'");
		target.mPullToRefreshGridView = (PullToRefreshGridView) finder.castView((View)finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
		target.mVVICStateView = (VVICStateView) finder.castView((View)finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
		target.mPriceIv = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_price, "field 'mPriceIv'"), R.id.iv_price, "field 'mPriceIv'");
		target.mToTopView = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
		target.mFilterMenuLayout = (FilterMenuLayout) finder.castView((View)finder.findRequiredView(source,R.id.layout_filter_menu,"field 'mFilterMenuLayout'"),R.id.layout_filter_menu,"field 'mFilterMenuLayout'");
		target.mFilterIv = (ImageView) finder.castView((View)finder.findRequiredView(source,R.id.iv_filter,"field 'mFilterIv'"),R.id.iv_filter,"field 'mFilterIv'");
		target.mFilterTv = (TextView) finder.castView((View)finder.findRequiredView(source,R.id.tv_filter,"field 'mFilterTv'"),R.id.tv_filter,"field 'mFilterTv'");
		target.mTabContainerLayout = (LinearLayout) finder.castView(
				(View)finder.findRequiredView(source,R.id.ll_tab_container,"field 'mTabContainerLayout'"),
				R.id.ll_tab_container,"field 'mTabContainerLayout'");
		target.mTabHorizontalScrollView = (HorizontalScrollView) finder.castView(
				(View) finder.findRequiredView(source,R.id.hsv_tab,"field 'mTabHorizontalScrollView'"),
				R.id.hsv_tab,"field 'mTabHorizontalScrollView'");
		target.mTitleBar = (TitleBar) finder.castView(
				(View)finder.findRequiredView(source,R.id.title_bar,"field 'mTitleBar'"),
				R.id.title_bar,"field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.rl_new, "field 'mNewLayout' and method 'tabClick'");
		target.mNewLayout = finder.castView(view, R.id.rl_new, "field 'mNewLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view){
				target.tabClick(view);
			}
		});
		target.mSwitchLayout = (LinearLayout) finder.castView(
				(View)finder.findRequiredView(source,R.id.ll_switch,"field 'mSwitchLayout'"),
				R.id.ll_switch,"field 'mSwitchLayout'");
		target.mFilterPointView = finder.findRequiredView(source, R.id.iv_filter_point, "field 'mFilterPointView'");
		target.mSameTypeTabLinearLayout = (LinearLayout) finder.castView(
				(View)finder.findRequiredView(source,R.id.ll_same_type_tab,"field 'mSameTypeTabLinearLayout'"),
				R.id.ll_same_type_tab,"field 'mSameTypeTabLinearLayout'");
		view = finder.findRequiredView(source, R.id.tl_same_type, "field 'mSameTypeTabLayout' and method 'tabClick'");
		target.mSameTypeTabLayout = finder.castView(view, R.id.tl_same_type, "field 'mSameTypeTabLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view){
				target.tabClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.tl_same_type_hot_sale, "field 'mSameTypeHotSaleTabLayout' and method 'tabClick'");
		target.mSameTypeHotSaleTabLayout = finder.castView(view, R.id.tl_same_type_hot_sale, "field 'mSameTypeHotSaleTabLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view){
				target.tabClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.tl_same_type_similar_style, "field 'mSameTypeSimilarStyleTabLayout' and method 'tabClick'");
		target.mSameTypeSimilarStyleTabLayout = finder.castView(view, R.id.tl_same_type_similar_style, "field 'mSameTypeSimilarStyleTabLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view){
				target.tabClick(view);
			}
		});

		// These four views have no field. They exist here only to route clicks to tabClick, which
		// tells them apart by getId().
		view = finder.findRequiredView(source, R.id.rl_default, "method 'tabClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view){
				target.tabClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_price, "method 'tabClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view){
				target.tabClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_sale, "method 'tabClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view){
				target.tabClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_filter, "method 'tabClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view){
				target.tabClick(view);
			}
		});
		// The list order is tv_default, tv_new, tv_price, tv_sale. updateSortTextColors reads it
		// at index sortType - 1, so it must stay in step with SORT_DEFAULT through SORT_SALE (1 to
		// 4).
		target.mTextViewList = ButterKnife.Finder.listOf(
				(TextView)finder.findRequiredView(source,R.id.tv_default,"field 'mTextViewList'"),
				(TextView)finder.findRequiredView(source,R.id.tv_new,"field 'mTextViewList'"),
				(TextView)finder.findRequiredView(source,R.id.tv_price,"field 'mTextViewList'"),
				(TextView)finder.findRequiredView(source,R.id.tv_sale,"field 'mTextViewList'")
		);
	}

	/**
	 * Sets every field that bind filled back to null, including the text view list. The click
	 * listeners set in bind are not removed, and they still call tabClick on the target.
	 */
	@Override
	public void unbind(T target) {
		target.mSlidingUpPanelLayout = null;
		target.mCropContainerFrameLayout = null;
		target.mCropWapperRelativeLayout = null;
		target.mCropImageView = null;
		target.mResetImageView = null;
		target.mTopLayout = null;
		target.mCloseBtn = null;
		target.mSrcIv = null;
		target.mPullToRefreshGridView = null;
		target.mVVICStateView = null;
		target.mPriceIv = null;
		target.mToTopView = null;
		target.mFilterMenuLayout = null;
		target.mFilterIv = null;
		target.mFilterTv = null;
		target.mTabContainerLayout = null;
		target.mTabHorizontalScrollView = null;
		target.mTitleBar = null;
		target.mNewLayout = null;
		target.mSwitchLayout = null;
		target.mFilterPointView = null;
		target.mSameTypeTabLinearLayout = null;
		target.mSameTypeTabLayout = null;
		target.mSameTypeHotSaleTabLayout = null;
		target.mSameTypeSimilarStyleTabLayout = null;
		target.mTextViewList = null;
	}
}
