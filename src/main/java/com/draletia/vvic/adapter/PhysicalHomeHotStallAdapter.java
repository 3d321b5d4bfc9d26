/*
 * Shows supplier stalls as rows with an image and a name, and opens a supplier page when a row is
 * tapped. One list is shared by every method. onBindViewHolder fills a row from the entry at its
 * position and stores that position as the row's tag. The click handler in Holder reads the tag
 * back, picks the entry, launches the supplier screen and records a click event. setData replaces
 * the list's contents in place.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.distribute.DistributeSupplierHomeActivity;
import com.draletia.vvic.entity.PhysicalHomeHeaderInfoEntity;

import java.util.List;

public class PhysicalHomeHotStallAdapter extends RecyclerView.Adapter<PhysicalHomeHotStallAdapter.Holder> {

  private Context context;
  /**
   * Held by reference rather than copied, so setData's clear and refill also change the list that
   * was given to the constructor.
   */
  private List<PhysicalHomeHeaderInfoEntity.SupplierBean> suppliers;

  public PhysicalHomeHotStallAdapter(Context context, List<PhysicalHomeHeaderInfoEntity.SupplierBean> suppliers) {
    this.context = context;
    this.suppliers = suppliers;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so no rows are requested.
    return suppliers == null ? 0 : suppliers.size();
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, int position) {
    PhysicalHomeHeaderInfoEntity.SupplierBean supplierBean = suppliers.get(position);
    // The click handler reads this tag, so a row must be bound before it can be clicked. The value
    // is the position at the time of binding.
    holder.itemView.setTag(position);
    ImageLoader.getInstance().loadUrl(context, supplierBean.image)
        .placeholder(0)
        .into(holder.mHotStallIv);
    holder.mHotStallNameTv.setText(supplierBean.supplierName);
  }

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.physical_home_hot_stall_item, parent, false);
    return new Holder(inflate);
  }

  /**
   * A null or empty list is ignored and the current rows stay. Otherwise the contents are swapped
   * and every row is redrawn.
   */
  public void setData(List<PhysicalHomeHeaderInfoEntity.SupplierBean> list) {
    if (EmptyCheckUtils.isListNotEmpty(list)) {
      suppliers.clear();
      suppliers.addAll(list);
      notifyDataSetChanged();
    }
  }

  class Holder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_hot_stall)
    SquareImageView mHotStallIv;
    @Bind(R.id.tv_hot_stall_name)
    TextView mHotStallNameTv;

    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this::onItemClick);
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
      int index = (int) view.getTag();
      // A tag outside the current list skips both the launch and the event. For example, a tag of
      // 3 with three suppliers fails the check, but the auto-track call below still runs.
      if (index >= 0 && index < suppliers.size()) {
        PhysicalHomeHeaderInfoEntity.SupplierBean bean = suppliers.get(index);
        DistributeSupplierHomeActivity.launch(context, bean.supplierId);
        // The segment joins a fixed area label with the tapped supplier's address as expose_no,
        // and the supplier id is sent as the clicked item.
        MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_supplier", bean.supplierId, null, "area=热门档口" + ";expose_no=" + bean.address);
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }
}
