/*
 * Holds references to the many views of the activity_stall_home_new layout plus two bindable
 * values, a Context and a StallHomeNewActivity. Views arrive through the single protected
 * constructor, which copies each parameter into a public final field of the same name, so the
 * references never change afterwards. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view; the forms without a component
 * use DataBindingUtil.getDefaultComponent(). A concrete subclass must implement setContext and
 * setActivity, while the getters return whatever that subclass has stored in the protected fields.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.view.AutoLinearlayout;
import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StallHomeNewActivity;
import com.draletia.vvic.ui.widget.SPRiskWarnView;

public abstract class ActivityStallHomeNewBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Ordinal prefixes count per type in declaration order: firstConstraintLayout through
   * seventhConstraintLayout are seven separate fields spread across the list, not one block. The
   * same counting applies to the card, scroll, icon, linear layout, relative layout, text, marquee
   * text, divider and state view fields.
   */
  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final CardView firstCardView;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final HorizontalScrollView firstScrollView;

  @NonNull
  public final HorizontalScrollView secondScrollView;

  @NonNull
  public final TextView headerText;

  /**
   * firstIcon to seventeenthIcon are declared together here, while eighteenthIcon sits much
   * further down among the text fields, so the numbering says nothing about where a field appears
   * in the class.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final ImageView eighthIcon;

  @NonNull
  public final ImageView ninthIcon;

  @NonNull
  public final ImageView tenthIcon;

  @NonNull
  public final ImageView eleventhIcon;

  @NonNull
  public final ImageView twelfthIcon;

  @NonNull
  public final ImageView thirteenthIcon;

  @NonNull
  public final ImageView fourteenthIcon;

  @NonNull
  public final ImageView fifteenthIcon;

  @NonNull
  public final ImageView sixteenthIcon;

  @NonNull
  public final ImageView seventeenthIcon;

  @NonNull
  public final FilterMenuLayout filterMenuLayout;

  /**
   * relativeLayout has no ordinal and is a different field from firstRelativeLayout,
   * secondRelativeLayout and thirdRelativeLayout declared later.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * LinearLayout numbering runs from firstLinearLayout to fifteenthLinearLayout, with
   * fourthConstraintLayout, autoLinearLayout and cardConstraintLayout interleaved. Those three
   * have their own types and do not take a number from that sequence.
   */
  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final LinearLayout sixthLinearLayout;

  @NonNull
  public final LinearLayout seventhLinearLayout;

  @NonNull
  public final ConstraintLayout fourthConstraintLayout;

  @NonNull
  public final LinearLayout eighthLinearLayout;

  @NonNull
  public final LinearLayout ninthLinearLayout;

  @NonNull
  public final LinearLayout tenthLinearLayout;

  @NonNull
  public final LinearLayout eleventhLinearLayout;

  @NonNull
  public final AutoLinearlayout autoLinearLayout;

  @NonNull
  public final CardConstraintLayout cardConstraintLayout;

  @NonNull
  public final LinearLayout twelfthLinearLayout;

  @NonNull
  public final LinearLayout thirteenthLinearLayout;

  @NonNull
  public final ConstraintLayout fifthConstraintLayout;

  @NonNull
  public final ConstraintLayout sixthConstraintLayout;

  @NonNull
  public final LinearLayout fourteenthLinearLayout;

  @NonNull
  public final LinearLayout fifteenthLinearLayout;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final ConstraintLayout seventhConstraintLayout;

  @NonNull
  public final PullToRefreshGridView gridRefreshView;

  @NonNull
  public final SPRiskWarnView riskWarnView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * TextView fields are counted on their own. MarqueeTextView fields such as firstMarqueeText sit
   * between eighteenthText and nineteenthText but take no number from the text sequence. That
   * gives forty-five numbered TextView fields plus headerText, and a separate first-to-fifth
   * marquee sequence.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView twelfthText;

  @NonNull
  public final TextView thirteenthText;

  @NonNull
  public final TextView fourteenthText;

  @NonNull
  public final TextView fifteenthText;

  @NonNull
  public final TextView sixteenthText;

  @NonNull
  public final TextView seventeenthText;

  @NonNull
  public final TextView eighteenthText;

  @NonNull
  public final MarqueeTextView firstMarqueeText;

  @NonNull
  public final TextView nineteenthText;

  @NonNull
  public final TextView twentiethText;

  @NonNull
  public final TextView twentyFirstText;

  @NonNull
  public final TextView twentySecondText;

  @NonNull
  public final TextView twentyThirdText;

  @NonNull
  public final MarqueeTextView secondMarqueeText;

  @NonNull
  public final TextView twentyFourthText;

  @NonNull
  public final TextView twentyFifthText;

  @NonNull
  public final TextView twentySixthText;

  @NonNull
  public final TextView twentySeventhText;

  @NonNull
  public final ImageView eighteenthIcon;

  @NonNull
  public final TextView twentyEighthText;

  @NonNull
  public final TextView twentyNinthText;

  @NonNull
  public final TextView thirtiethText;

  @NonNull
  public final TextView thirtyFirstText;

  @NonNull
  public final MarqueeTextView thirdMarqueeText;

  @NonNull
  public final TextView thirtySecondText;

  @NonNull
  public final MarqueeTextView fourthMarqueeText;

  @NonNull
  public final TextView thirtyThirdText;

  @NonNull
  public final TextView thirtyFourthText;

  @NonNull
  public final TextView thirtyFifthText;

  @NonNull
  public final TextView thirtySixthText;

  @NonNull
  public final TextView thirtySeventhText;

  @NonNull
  public final TextView thirtyEighthText;

  @NonNull
  public final TextView thirtyNinthText;

  @NonNull
  public final TextView fortiethText;

  @NonNull
  public final MarqueeTextView fifthMarqueeText;

  @NonNull
  public final TextView fortyFirstText;

  @NonNull
  public final TextView fortySecondText;

  @NonNull
  public final TextView fortyThirdText;

  @NonNull
  public final TextView fortyFourthText;

  @NonNull
  public final TextView fortyFifthText;

  /**
   * Both dividers are typed as plain View, so only base View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View firstDividerView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final VVICStateView firstStateView;

  @NonNull
  public final VVICStateView secondStateView;

  @Bindable
  protected Context context;

  @Bindable
  protected StallHomeNewActivity activity;

  /**
   * Parameters come strictly in the same order as the field declarations above. Many neighbours
   * share a type, such as the runs of TextView and ImageView, so a caller that passes two of them
   * in swapped positions still compiles but wires the wrong view to each field. Adding or removing
   * a view means changing the field list, this parameter list and the assignment list together, in
   * matching positions.
   */
  protected ActivityStallHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout firstConstraintLayout,
      ConstraintLayout secondConstraintLayout, ConstraintLayout thirdConstraintLayout,
      CardView firstCardView, CardView secondCardView, HorizontalScrollView firstScrollView,
      HorizontalScrollView secondScrollView, TextView headerText, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon,
      ImageView sixthIcon, ImageView seventhIcon, ImageView eighthIcon, ImageView ninthIcon,
      ImageView tenthIcon, ImageView eleventhIcon, ImageView twelfthIcon,
      ImageView thirteenthIcon, ImageView fourteenthIcon, ImageView fifteenthIcon,
      ImageView sixteenthIcon, ImageView seventeenthIcon, FilterMenuLayout filterMenuLayout,
      RelativeLayout relativeLayout, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
      LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout, LinearLayout fifthLinearLayout,
      LinearLayout sixthLinearLayout, LinearLayout seventhLinearLayout,
      ConstraintLayout fourthConstraintLayout, LinearLayout eighthLinearLayout,
      LinearLayout ninthLinearLayout, LinearLayout tenthLinearLayout,
      LinearLayout eleventhLinearLayout, AutoLinearlayout autoLinearLayout,
      CardConstraintLayout cardConstraintLayout, LinearLayout twelfthLinearLayout,
      LinearLayout thirteenthLinearLayout, ConstraintLayout fifthConstraintLayout,
      ConstraintLayout sixthConstraintLayout, LinearLayout fourteenthLinearLayout,
      LinearLayout fifteenthLinearLayout, RelativeLayout firstRelativeLayout,
      RelativeLayout secondRelativeLayout, RelativeLayout thirdRelativeLayout,
      ConstraintLayout seventhConstraintLayout, PullToRefreshGridView gridRefreshView,
      SPRiskWarnView riskWarnView, TitleBar titleBar, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
      TextView seventhText, TextView eighthText, TextView ninthText, TextView tenthText,
      TextView eleventhText, TextView twelfthText, TextView thirteenthText,
      TextView fourteenthText, TextView fifteenthText, TextView sixteenthText,
      TextView seventeenthText, TextView eighteenthText, MarqueeTextView firstMarqueeText,
      TextView nineteenthText, TextView twentiethText, TextView twentyFirstText,
      TextView twentySecondText, TextView twentyThirdText, MarqueeTextView secondMarqueeText,
      TextView twentyFourthText, TextView twentyFifthText, TextView twentySixthText,
      TextView twentySeventhText, ImageView eighteenthIcon, TextView twentyEighthText,
      TextView twentyNinthText, TextView thirtiethText, TextView thirtyFirstText,
      MarqueeTextView thirdMarqueeText, TextView thirtySecondText,
      MarqueeTextView fourthMarqueeText, TextView thirtyThirdText, TextView thirtyFourthText,
      TextView thirtyFifthText, TextView thirtySixthText, TextView thirtySeventhText,
      TextView thirtyEighthText, TextView thirtyNinthText, TextView fortiethText,
      MarqueeTextView fifthMarqueeText, TextView fortyFirstText, TextView fortySecondText,
      TextView fortyThirdText, TextView fortyFourthText, TextView fortyFifthText,
      View firstDividerView, View secondDividerView, VVICStateView firstStateView,
      VVICStateView secondStateView) {
    // The base constructor runs before any view field here is assigned, so during that call every
    // one of these fields is still null.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one parameter into its same-named final field; leaving one out would
    // leave a final field unassigned, which Java rejects at compile time.
    this.appBarLayout = appBarLayout;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.firstCardView = firstCardView;
    this.secondCardView = secondCardView;
    this.firstScrollView = firstScrollView;
    this.secondScrollView = secondScrollView;
    this.headerText = headerText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.tenthIcon = tenthIcon;
    this.eleventhIcon = eleventhIcon;
    this.twelfthIcon = twelfthIcon;
    this.thirteenthIcon = thirteenthIcon;
    this.fourteenthIcon = fourteenthIcon;
    this.fifteenthIcon = fifteenthIcon;
    this.sixteenthIcon = sixteenthIcon;
    this.seventeenthIcon = seventeenthIcon;
    this.filterMenuLayout = filterMenuLayout;
    this.relativeLayout = relativeLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.seventhLinearLayout = seventhLinearLayout;
    this.fourthConstraintLayout = fourthConstraintLayout;
    this.eighthLinearLayout = eighthLinearLayout;
    this.ninthLinearLayout = ninthLinearLayout;
    this.tenthLinearLayout = tenthLinearLayout;
    this.eleventhLinearLayout = eleventhLinearLayout;
    this.autoLinearLayout = autoLinearLayout;
    this.cardConstraintLayout = cardConstraintLayout;
    this.twelfthLinearLayout = twelfthLinearLayout;
    this.thirteenthLinearLayout = thirteenthLinearLayout;
    this.fifthConstraintLayout = fifthConstraintLayout;
    this.sixthConstraintLayout = sixthConstraintLayout;
    this.fourteenthLinearLayout = fourteenthLinearLayout;
    this.fifteenthLinearLayout = fifteenthLinearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.seventhConstraintLayout = seventhConstraintLayout;
    this.gridRefreshView = gridRefreshView;
    this.riskWarnView = riskWarnView;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
    this.firstMarqueeText = firstMarqueeText;
    this.nineteenthText = nineteenthText;
    this.twentiethText = twentiethText;
    this.twentyFirstText = twentyFirstText;
    this.twentySecondText = twentySecondText;
    this.twentyThirdText = twentyThirdText;
    this.secondMarqueeText = secondMarqueeText;
    this.twentyFourthText = twentyFourthText;
    this.twentyFifthText = twentyFifthText;
    this.twentySixthText = twentySixthText;
    this.twentySeventhText = twentySeventhText;
    this.eighteenthIcon = eighteenthIcon;
    this.twentyEighthText = twentyEighthText;
    this.twentyNinthText = twentyNinthText;
    this.thirtiethText = thirtiethText;
    this.thirtyFirstText = thirtyFirstText;
    this.thirdMarqueeText = thirdMarqueeText;
    this.thirtySecondText = thirtySecondText;
    this.fourthMarqueeText = fourthMarqueeText;
    this.thirtyThirdText = thirtyThirdText;
    this.thirtyFourthText = thirtyFourthText;
    this.thirtyFifthText = thirtyFifthText;
    this.thirtySixthText = thirtySixthText;
    this.thirtySeventhText = thirtySeventhText;
    this.thirtyEighthText = thirtyEighthText;
    this.thirtyNinthText = thirtyNinthText;
    this.fortiethText = fortiethText;
    this.fifthMarqueeText = fifthMarqueeText;
    this.fortyFirstText = fortyFirstText;
    this.fortySecondText = fortySecondText;
    this.fortyThirdText = fortyThirdText;
    this.fortyFourthText = fortyFourthText;
    this.fortyFifthText = fortyFifthText;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.firstStateView = firstStateView;
    this.secondStateView = secondStateView;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and applied; getContext
   * reflects it only if that subclass writes the protected context field.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return context;
  }

  /**
   * Same contract as setContext: the subclass implements it, and getActivity only returns what
   * that implementation leaves in the activity field.
   */
  public abstract void setActivity(@Nullable StallHomeNewActivity activity);

  @Nullable
  public StallHomeNewActivity getActivity() {
    return activity;
  }

  /**
   * Delegates to the deprecated component overload with the default component, which inflates with
   * no parent and attachToRoot false. The caller must then place the root itself, for example
   * through setContentView(binding.getRoot()) in an activity.
   */
  @NonNull
  public static ActivityStallHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters for the
   * inflated view; with attachToRoot true the view is also added to root.
   */
  @NonNull
  public static ActivityStallHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStallHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pass an explicit binding component instead of the
    // default one; both feed the same layout id to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_stall_home_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStallHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_stall_home_new, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new copy of the layout.
   */
  public static ActivityStallHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStallHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from activity_stall_home_new; binding a view of another
    // layout does not produce this type.
    return (ActivityStallHomeNewBinding)bind(component, view, R.layout.activity_stall_home_new);
  }
}
