/*
 * Holds typed references to the views of include_shop_workbench_credit_status and declares no
 * bindable variables, so it only exposes views and calling code fills them in. Instances come from
 * the inflate overloads, which build the layout through ViewDataBinding.inflateInternal, or from
 * bind, which wraps an existing view of that layout. The constructor takes each view as a
 * positional argument, grouped by type in the same order as the fields, and stores it in a final
 * field that is never reassigned.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class IncludeShopWorkbenchCreditStatusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActivitiesAreas;

  @NonNull
  public final ConstraintLayout clDishonestOperation;

  @NonNull
  public final ConstraintLayout clSpotCheckSupply;

  @NonNull
  public final ConstraintLayout clSupplySmoke;

  /**
   * Typed as ConstraintLayout despite the ll prefix; it sits with the other containers in the
   * constructor's first group.
   */
  @NonNull
  public final ConstraintLayout llExceptionList;

  /**
   * This and the next four tv fields are ImageView instances, so setText is not available on them.
   */
  @NonNull
  public final ImageView tvDescription;

  @NonNull
  public final ImageView tvSampling;

  @NonNull
  public final ImageView tvServiceStatus;

  @NonNull
  public final ImageView tvSystem;

  @NonNull
  public final ImageView tvWarehousePhoto;

  /**
   * These seven tv fields are LinearLayout containers, so they take no text directly.
   */
  @NonNull
  public final LinearLayout tvDescriptionAnomaly;

  @NonNull
  public final LinearLayout tvServiceStatusAnomaly;

  @NonNull
  public final LinearLayout tvShopPhotoAnomaly;

  @NonNull
  public final LinearLayout tvShopSignboardAnomaly;

  @NonNull
  public final LinearLayout tvShopStateAnomaly;

  @NonNull
  public final LinearLayout tvSpotCheckSupply;

  @NonNull
  public final LinearLayout tvSupplySmoke;

  /**
   * Several names come as a base, Count and Title triplet of TextViews; a change to one usually
   * means the same change to the other two.
   */
  @NonNull
  public final TextView tvAnonymousSnapshot;

  @NonNull
  public final TextView tvAnonymousSnapshotCount;

  @NonNull
  public final TextView tvAnonymousSnapshotTitle;

  @NonNull
  public final TextView tvAverageShopping;

  @NonNull
  public final TextView tvAverageShoppingCount;

  @NonNull
  public final TextView tvAverageShoppingTitle;

  /**
   * Four numbered TextViews; each exists as a field, a constructor parameter and an assignment, so
   * adding one takes all three edits.
   */
  @NonNull
  public final TextView tvDescriptionAnomaly1;

  @NonNull
  public final TextView tvDescriptionAnomaly2;

  @NonNull
  public final TextView tvDescriptionAnomaly3;

  @NonNull
  public final TextView tvDescriptionAnomaly4;

  @NonNull
  public final TextView tvFullCutCountdown;

  @NonNull
  public final TextView tvFullCutCountdownCount;

  @NonNull
  public final TextView tvFullCutCountdownTitle;

  /**
   * Rating has only Count and Title views, with no base tvRating, unlike the triplets around it.
   */
  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvRatingTitle;

  /**
   * Referral test has a base and a Count view but no Title view.
   */
  @NonNull
  public final TextView tvReferralTest;

  @NonNull
  public final TextView tvReferralTestCount;

  @NonNull
  public final TextView tvSupplyCollecting;

  @NonNull
  public final TextView tvSupplyCollectingCount;

  @NonNull
  public final TextView tvSupplyCollectingTitle;

  /**
   * Two numbered TextViews, separate from the tvSupplySmoke LinearLayout above.
   */
  @NonNull
  public final TextView tvSupplySmokeAnomaly1;

  @NonNull
  public final TextView tvSupplySmokeAnomaly2;

  @NonNull
  public final TextView tvTextComment;

  @NonNull
  public final TextView tvTextCommentCount;

  @NonNull
  public final TextView tvTextCommentTitle;

  @NonNull
  public final TextView tvVideoComment;

  @NonNull
  public final TextView tvVideoCommentCount;

  @NonNull
  public final TextView tvVideoCommentTitle;

  /**
   * tvCreditStatus1 through tvCreditStatus11 are eleven separate fields rather than an array, so
   * code that walks them must name each one.
   */
  @NonNull
  public final TextView tvCreditStatus1;

  @NonNull
  public final TextView tvCreditStatus2;

  @NonNull
  public final TextView tvCreditStatus3;

  @NonNull
  public final TextView tvCreditStatus4;

  @NonNull
  public final TextView tvCreditStatus5;

  @NonNull
  public final TextView tvCreditStatus6;

  @NonNull
  public final TextView tvCreditStatus7;

  @NonNull
  public final TextView tvCreditStatus8;

  @NonNull
  public final TextView tvCreditStatus9;

  @NonNull
  public final TextView tvCreditStatus10;

  @NonNull
  public final TextView tvCreditStatus11;

  /**
   * Plain View passed last to the constructor; only View methods such as visibility and background
   * apply to it.
   */
  @NonNull
  public final View view;

  /**
   * Arguments must come in this exact order: five ConstraintLayouts, five ImageViews, seven
   * LinearLayouts, thirty-nine TextViews, then one View. Swapping same-typed neighbours compiles
   * without error but wires a field to the wrong view.
   */
  protected IncludeShopWorkbenchCreditStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clActivitiesAreas,
      ConstraintLayout clDishonestOperation, ConstraintLayout clSpotCheckSupply,
      ConstraintLayout clSupplySmoke, ConstraintLayout llExceptionList, ImageView tvDescription,
      ImageView tvSampling, ImageView tvServiceStatus, ImageView tvSystem,
      ImageView tvWarehousePhoto, LinearLayout tvDescriptionAnomaly,
      LinearLayout tvServiceStatusAnomaly, LinearLayout tvShopPhotoAnomaly,
      LinearLayout tvShopSignboardAnomaly, LinearLayout tvShopStateAnomaly,
      LinearLayout tvSpotCheckSupply, LinearLayout tvSupplySmoke, TextView tvAnonymousSnapshot,
      TextView tvAnonymousSnapshotCount, TextView tvAnonymousSnapshotTitle,
      TextView tvAverageShopping, TextView tvAverageShoppingCount,
      TextView tvAverageShoppingTitle, TextView tvDescriptionAnomaly1,
      TextView tvDescriptionAnomaly2, TextView tvDescriptionAnomaly3,
      TextView tvDescriptionAnomaly4, TextView tvFullCutCountdown,
      TextView tvFullCutCountdownCount, TextView tvFullCutCountdownTitle, TextView tvRatingCount,
      TextView tvRatingTitle, TextView tvReferralTest, TextView tvReferralTestCount,
      TextView tvSupplyCollecting, TextView tvSupplyCollectingCount,
      TextView tvSupplyCollectingTitle, TextView tvSupplySmokeAnomaly1,
      TextView tvSupplySmokeAnomaly2, TextView tvTextComment, TextView tvTextCommentCount,
      TextView tvTextCommentTitle, TextView tvVideoComment, TextView tvVideoCommentCount,
      TextView tvVideoCommentTitle, TextView tvCreditStatus1, TextView tvCreditStatus2,
      TextView tvCreditStatus3, TextView tvCreditStatus4, TextView tvCreditStatus5,
      TextView tvCreditStatus6, TextView tvCreditStatus7, TextView tvCreditStatus8,
      TextView tvCreditStatus9, TextView tvCreditStatus10, TextView tvCreditStatus11, View view) {
    // The superclass keeps the component and root; this class only stores the view references that
    // follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.clActivitiesAreas = clActivitiesAreas;
    this.clDishonestOperation = clDishonestOperation;
    this.clSpotCheckSupply = clSpotCheckSupply;
    this.clSupplySmoke = clSupplySmoke;
    this.llExceptionList = llExceptionList;
    this.tvDescription = tvDescription;
    this.tvSampling = tvSampling;
    this.tvServiceStatus = tvServiceStatus;
    this.tvSystem = tvSystem;
    this.tvWarehousePhoto = tvWarehousePhoto;
    this.tvDescriptionAnomaly = tvDescriptionAnomaly;
    this.tvServiceStatusAnomaly = tvServiceStatusAnomaly;
    this.tvShopPhotoAnomaly = tvShopPhotoAnomaly;
    this.tvShopSignboardAnomaly = tvShopSignboardAnomaly;
    this.tvShopStateAnomaly = tvShopStateAnomaly;
    this.tvSpotCheckSupply = tvSpotCheckSupply;
    this.tvSupplySmoke = tvSupplySmoke;
    this.tvAnonymousSnapshot = tvAnonymousSnapshot;
    this.tvAnonymousSnapshotCount = tvAnonymousSnapshotCount;
    this.tvAnonymousSnapshotTitle = tvAnonymousSnapshotTitle;
    this.tvAverageShopping = tvAverageShopping;
    this.tvAverageShoppingCount = tvAverageShoppingCount;
    this.tvAverageShoppingTitle = tvAverageShoppingTitle;
    this.tvDescriptionAnomaly1 = tvDescriptionAnomaly1;
    this.tvDescriptionAnomaly2 = tvDescriptionAnomaly2;
    this.tvDescriptionAnomaly3 = tvDescriptionAnomaly3;
    this.tvDescriptionAnomaly4 = tvDescriptionAnomaly4;
    this.tvFullCutCountdown = tvFullCutCountdown;
    this.tvFullCutCountdownCount = tvFullCutCountdownCount;
    this.tvFullCutCountdownTitle = tvFullCutCountdownTitle;
    this.tvRatingCount = tvRatingCount;
    this.tvRatingTitle = tvRatingTitle;
    this.tvReferralTest = tvReferralTest;
    this.tvReferralTestCount = tvReferralTestCount;
    this.tvSupplyCollecting = tvSupplyCollecting;
    this.tvSupplyCollectingCount = tvSupplyCollectingCount;
    this.tvSupplyCollectingTitle = tvSupplyCollectingTitle;
    this.tvSupplySmokeAnomaly1 = tvSupplySmokeAnomaly1;
    this.tvSupplySmokeAnomaly2 = tvSupplySmokeAnomaly2;
    this.tvTextComment = tvTextComment;
    this.tvTextCommentCount = tvTextCommentCount;
    this.tvTextCommentTitle = tvTextCommentTitle;
    this.tvVideoComment = tvVideoComment;
    this.tvVideoCommentCount = tvVideoCommentCount;
    this.tvVideoCommentTitle = tvVideoCommentTitle;
    this.tvCreditStatus1 = tvCreditStatus1;
    this.tvCreditStatus2 = tvCreditStatus2;
    this.tvCreditStatus3 = tvCreditStatus3;
    this.tvCreditStatus4 = tvCreditStatus4;
    this.tvCreditStatus5 = tvCreditStatus5;
    this.tvCreditStatus6 = tvCreditStatus6;
    this.tvCreditStatus7 = tvCreditStatus7;
    this.tvCreditStatus8 = tvCreditStatus8;
    this.tvCreditStatus9 = tvCreditStatus9;
    this.tvCreditStatus10 = tvCreditStatus10;
    this.tvCreditStatus11 = tvCreditStatus11;
    this.view = view;
  }

  @NonNull
  public static IncludeShopWorkbenchCreditStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeShopWorkbenchCreditStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeShopWorkbenchCreditStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Three-argument and four-argument callers all inflate the layout id through this line.
    return ViewDataBinding.<IncludeShopWorkbenchCreditStatusBinding>inflateInternal(inflater, R.layout.include_shop_workbench_credit_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeShopWorkbenchCreditStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the returned root view has no parent and no container layout
    // parameters.
    return ViewDataBinding.<IncludeShopWorkbenchCreditStatusBinding>inflateInternal(inflater, R.layout.include_shop_workbench_credit_status, null, false, component);
  }

  public static IncludeShopWorkbenchCreditStatusBinding bind(@NonNull View view) {
    // For a view that already exists rather than a new inflation, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeShopWorkbenchCreditStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for the credit status layout id is cast to this class.
    return (IncludeShopWorkbenchCreditStatusBinding)bind(component, view, R.layout.include_shop_workbench_credit_status);
  }
}
