/*
 * Shows the coupons a user can choose from for a split order, one row per coupon, with at most one
 * coupon selected at a time. The selection is kept as the coupon's key in selectedKey.
 * onBindViewHolder checks a row's checkbox when its key equals that value and styles the row by
 * its localType. Each row stores its key in the background view's tag; the click listener in
 * Holder reads that tag, stores it as the selection and redraws the list. Callers can seed the
 * selection with setSelectedKey before the list is shown and read the final choice back with
 * getSelectedKey.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;

import java.util.List;

public class SubmitSplitOrderCouponAdapter extends
    RecyclerView.Adapter<SubmitSplitOrderCouponAdapter.Holder> {
  private Context context;
  private List<SubmitOrderInfoEntity.Coupon> coupons;
  /**
   * Key of the chosen coupon, or null when nothing has been chosen; it is written both by the row
   * click listener and by setSelectedKey.
   */
  private String selectedKey;// 当前选中的优惠券key

  public SubmitSplitOrderCouponAdapter(Context context,
      List<SubmitOrderInfoEntity.Coupon> coupons) {
    this.context = context;
    this.coupons = coupons;
  }

  @Override
  @NonNull
  public SubmitSplitOrderCouponAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.submit_order_coupon_dialog_item, parent, false);
    SubmitSplitOrderCouponAdapter.Holder holder = new SubmitSplitOrderCouponAdapter.Holder(view);
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull SubmitSplitOrderCouponAdapter.Holder holder, int position) {
    SubmitOrderInfoEntity.Coupon coupon = coupons.get(position);
    // A coupon is shown as selected purely by comparing keys, so a null selectedKey leaves every
    // row unchecked. Both branches set the checkbox because holders are recycled and would
    // otherwise keep an earlier row's check state.
    if (coupon.key.equals(selectedKey)) {
      holder.mCouponCb.setChecked(true);
    } else {
      holder.mCouponCb.setChecked(false);
    }
    // localType picks one of four row styles. Each case sets visibility, clickability and
    // background itself because a recycled holder carries over whatever the previous row set. A
    // value outside 0 to 3 matches no case, so such a row keeps the previous row's styling and
    // only gets its checkbox state and tag updated.
    switch (coupon.localType) {
      // Type 0 hides the title block, shows the checkbox and mNotUseTv on a white background, and
      // blanks the validity and threshold texts. Name and amount are not set in this branch.
      case 0:
        holder.mTitleLayout.setVisibility(View.GONE);
        holder.mBgLayout.setBackgroundResource(R.color.white);
        holder.mBgLayout.setClickable(true);
        holder.mCouponCb.setVisibility(View.VISIBLE);
        holder.mNotUseTv.setVisibility(View.VISIBLE);
        holder.mHasUseTv.setVisibility(View.GONE);
        holder.mValidTimeTv.setText("");
        holder.mThresholdDescTv.setText("");
        break;
      case 1:
        // The validity line is the label 有效期： followed by the begin and end time joined by a
        // hyphen, for example begin 2024.01.01 and end 2024.02.01 give 有效期：2024.01.01-2024.02.01.
        holder.mValidTimeTv.setText(String.format("有效期：%s-%s", coupon.beginTime, coupon.endTime));
        holder.mThresholdDescTv.setText(coupon.thresholdDesc);
        holder.mNameTv.setText(coupon.name);
        holder.mAmountTv.setText(coupon.amount);
        holder.mTitleLayout.setVisibility(View.VISIBLE);
        holder.mUnitTv.setTextColor(ContextCompat.getColor(context, R.color.price_color));
        holder.mAmountTv.setTextColor(ContextCompat.getColor(context, R.color.price_color));
        holder.mNameTv
            .setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
        holder.mThresholdDescTv
            .setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
        holder.mValidTimeTv
            .setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
        // Type 1 is the selectable coupon: price-coloured amount and unit, main-info colour for
        // the other texts, checkbox shown, row clickable, and both status labels hidden.
        holder.mCouponCb.setVisibility(View.VISIBLE);
        holder.mBgLayout.setClickable(true);
        holder.mBgLayout.setBackgroundResource(R.drawable.coupon_item_bg);
        holder.mNotUseTv.setVisibility(View.GONE);
        holder.mHasUseTv.setVisibility(View.GONE);
        break;
      case 2:
        holder.mValidTimeTv.setText(String.format("有效期：%s-%s", coupon.beginTime, coupon.endTime));
        holder.mThresholdDescTv.setText(coupon.thresholdDesc);
        holder.mNameTv.setText(coupon.name);
        holder.mAmountTv.setText(coupon.amount);
        holder.mTitleLayout.setVisibility(View.VISIBLE);
        holder.mUnitTv.setTextColor(ContextCompat.getColor(context, R.color.color_button_border));
        holder.mAmountTv.setTextColor(ContextCompat.getColor(context, R.color.color_button_border));
        holder.mNameTv
            .setTextColor(ContextCompat.getColor(context, R.color.color_button_border));
        holder.mThresholdDescTv
            .setTextColor(ContextCompat.getColor(context, R.color.color_button_border));
        holder.mValidTimeTv
            .setTextColor(ContextCompat.getColor(context, R.color.color_button_border));
        // Type 2 greys every text with the button-border colour, hides the checkbox, makes the row
        // non-clickable and shows mHasUseTv. Because a click is the only way to change
        // selectedKey, the user cannot pick such a row.
        holder.mCouponCb.setVisibility(View.GONE);
        holder.mBgLayout.setClickable(false);
        holder.mBgLayout.setBackgroundResource(R.drawable.coupon_item_nor_bg);
        holder.mNotUseTv.setVisibility(View.GONE);
        holder.mHasUseTv.setVisibility(View.VISIBLE);
        break;
      case 3:
        holder.mValidTimeTv.setText(
            String.format("有效期：%s-%s", coupon.beginTime, coupon.endTime));
        holder.mThresholdDescTv.setText(coupon.thresholdDesc);
        holder.mNameTv.setText(coupon.name);
        holder.mAmountTv.setText(coupon.amount);
        holder.mTitleLayout.setVisibility(View.VISIBLE);
        holder.mUnitTv.setTextColor(
            ContextCompat.getColor(context, R.color.color_button_border));
        holder.mAmountTv.setTextColor(
            ContextCompat.getColor(context, R.color.color_button_border));
        holder.mNameTv
            .setTextColor(ContextCompat.getColor(context, R.color.color_button_border));
        holder.mThresholdDescTv
            .setTextColor(ContextCompat.getColor(context, R.color.color_button_border));
        holder.mValidTimeTv
            .setTextColor(ContextCompat.getColor(context, R.color.color_button_border));
        // Type 3 is styled the same as type 2 (greyed, no checkbox, not clickable), except that
        // mHasUseTv is hidden as well, so the row carries no status label.
        holder.mCouponCb.setVisibility(View.GONE);
        holder.mBgLayout.setClickable(false);
        holder.mBgLayout.setBackgroundResource(R.drawable.coupon_item_nor_bg);
        holder.mNotUseTv.setVisibility(View.GONE);
        holder.mHasUseTv.setVisibility(View.GONE);
        break;
    }
    // The click listener has no access to the position, so the coupon key is stored on the
    // clickable background view for it to read back.
    holder.mBgLayout.setTag(coupon.key);
  }

  @Override
  public int getItemCount() {
    return coupons.size();
  }

  /**
   * Kept as an inner (non-static) class so its click listener can write the adapter's selectedKey
   * and call notifyDataSetChanged.
   */
  class Holder extends RecyclerView.ViewHolder {
    @Bind(R.id.ll_title)
    LinearLayout mTitleLayout;

    @Bind(R.id.tv_unit)
    TextView mUnitTv;

    @Bind(R.id.tv_valid_time)
    TextView mValidTimeTv;

    @Bind(R.id.tv_threshold_desc)
    TextView mThresholdDescTv;

    @Bind(R.id.tv_name)
    TextView mNameTv;

    @Bind(R.id.tv_amount)
    TextView mAmountTv;

    @Bind(R.id.rl_bg)
    RelativeLayout mBgLayout;

    @Bind(R.id.cb_coupon)
    CheckBox mCouponCb;

    @Bind(R.id.tv_not_use)
    TextView mNotUseTv;

    @Bind(R.id.tv_has_use)
    TextView mHasUseTv;

    public Holder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // The listener is attached once per holder and reads the key from the view's tag at click
      // time, so it always acts on the coupon currently bound to the row.
      mBgLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          try {
            String key = (String) v.getTag();
            // Clicking the coupon that is already chosen sets the same key again, so it stays
            // selected; only choosing another row moves the selection.
            selectedKey = key;
            // Redraws every row, not just the clicked one, so the row that held the previous key
            // gets its checkbox cleared in onBindViewHolder.
            notifyDataSetChanged();
          } catch (Exception e) {
            e.printStackTrace();
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });

    }
  }

  /**
   * Only stores the key and does not refresh rows, so call it before the list is shown or call
   * notifyDataSetChanged afterwards.
   */
  public void setSelectedKey(String selectedKey) {
    this.selectedKey = selectedKey;
  }

  /**
   * Returns whatever was set last, either through setSelectedKey or by a row click, so it reflects
   * the user's most recent pick.
   */
  public String getSelectedKey() {
    return selectedKey;
  }
}
