/*
 * Lists markets as rows with a name and a note. On a tap, it records a click event and routes to a
 * market goods screen. onBindViewHolder writes each row's position into its tag. The listener set
 * up in Holder reads that tag to pick the market, builds the event segment from the algo string
 * given at construction, and then navigates through ARouter with the market's id and name. setData
 * refills the shared market list in place.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PhysicalHomeHeaderInfoEntity;

import java.util.List;

public class PhysicalHomeMarketNavAdapter extends RecyclerView.Adapter<PhysicalHomeMarketNavAdapter.Holder> {

  private Context context;
  private List<PhysicalHomeHeaderInfoEntity.MarketListBean> markets;
  /**
   * Fixed at construction and used only to build the click event's segment.
   */
  private String algo;

  public PhysicalHomeMarketNavAdapter(Context context, List<PhysicalHomeHeaderInfoEntity.MarketListBean> markets, String algo) {
    this.context = context;
    this.markets = markets;
    this.algo = algo;
  }

  @Override
  public int getItemCount() {
    // A null list yields zero rows.
    return markets == null ? 0 : markets.size();
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, int position) {
    holder.mMarketNameTv.setText(markets.get(position).name);
    holder.mMarketNoteTv.setText(markets.get(position).note);
    // The click listener reads this back, so the tag holds the position the row was last bound at.
    holder.itemView.setTag(position);
  }

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.physical_home_market_nav_item, parent, false);
    return new Holder(inflate);
  }

  /**
   * Only a non-empty list replaces the data. The constructor's list object is cleared and
   * refilled, and then every row is redrawn.
   */
  public void setData(List<PhysicalHomeHeaderInfoEntity.MarketListBean> list) {
    if (EmptyCheckUtils.isListNotEmpty(list)) {
      markets.clear();
      markets.addAll(list);
      notifyDataSetChanged();
    }
  }

  class Holder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_market_name)
    TextView mMarketNameTv;
    @Bind(R.id.tv_market_note)
    TextView mMarketNoteTv;

    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
          // The bound position is used directly as an index into markets, so the row's tag must
          // match the current list.
          int position = (int)itemView.getTag();
          String mMarketNavId = markets.get(position).marketId;
          String mMarketName = markets.get(position).name;
          String segment = "";
          // With algo "abc" the segment becomes "algo=abc"; with a null or empty algo it stays
          // empty.
          if (!TextUtils.isEmpty(algo)) {
            segment = "algo=" + algo;
          }
          MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_market", mMarketNavId, null, segment);

          // Navigation happens after the event is recorded. The extras are keyed mMarketNavId and
          // mMarketName, so the target screen must read those keys.
          ARouter.getInstance()
              .build("/physical/MarketCommodityActivity")
              .withString("mMarketNavId", mMarketNavId)
              .withString("mMarketName", mMarketName)
              .navigation();
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
      });
    }
  }
}
