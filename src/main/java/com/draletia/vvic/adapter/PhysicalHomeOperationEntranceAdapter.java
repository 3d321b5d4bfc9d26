/*
 * Shows operation entrances as tiles with an icon and a name, and routes a tapped tile to its jump
 * target. onCreateViewHolder picks one of two row layouts from the twoColumn flag.
 * onBindViewHolder checks the holder type and fills it, passing the same loading drawable for both
 * placeholder arguments. Both holder types attach the same listener class, which reads the
 * position stored as the row tag and hands the operation's jump protocol to PageJumpRouter. For
 * four known page values, the listener also records a click event with that position.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SpellGroupMainEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.List;

@Deprecated
public class PhysicalHomeOperationEntranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<SpellGroupMainEntity.Operation> operations;
  /**
   * Starts true and decides the layout for every holder created; viewType is not consulted.
   */
  private boolean twoColumn = true;

  public PhysicalHomeOperationEntranceAdapter(Context context, List<SpellGroupMainEntity.Operation> operations) {
    this.context = context;
    this.operations = operations;
  }

  class OneHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_small_img)
    ImageView mSmallIv;
    @Bind(R.id.iv_big_img)
    ImageView mBigIv;
    @Bind(R.id.tv_text)
    TextView mTextView;

    public OneHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new ItemClickListener());
    }
  }

  @Override
  public int getItemCount() {
    return operations.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    SpellGroupMainEntity.Operation data = operations.get(position);
    // Any holder that is not a OneHolder is cast to TwoHolder, so these are the only two holder
    // types the adapter may create.
    if (holder instanceof OneHolder) {
      OneHolder oneHolder = (OneHolder)holder;
      ImageLoader.getInstance().loadUrlWithPlaceholders(context, data.icon, R.drawable.home_quick_entrance_loading, R.drawable.home_quick_entrance_loading)
          .into(oneHolder.mSmallIv);
      // OneHolder shows the icon and a separate index image, while TwoHolder below shows only the
      // icon as its background.
      ImageLoader.getInstance().loadUrlWithPlaceholders(context, data.indexImage, R.drawable.home_quick_entrance_loading, R.drawable.home_quick_entrance_loading)
          .into(oneHolder.mBigIv);
      oneHolder.mTextView.setText(data.name);
      // The listener turns this tag back into an index.
      oneHolder.itemView.setTag(position);
    } else {
      TwoHolder twoHolder = (TwoHolder)holder;
      ImageLoader.getInstance().loadUrlWithPlaceholders(context, data.icon, R.drawable.home_quick_entrance_loading, R.drawable.home_quick_entrance_loading)
          .into(twoHolder.mEntranceBgIv);
      twoHolder.mTextView.setText(data.name);
      twoHolder.itemView.setTag(position);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (!twoColumn) {
      View inflate = View.inflate(context, R.layout.physical_home_operation_entrance_item, null);
      return new OneHolder(inflate);
    } else {
      View inflate = View.inflate(context, R.layout.physical_home_operation_entrance_item_tow, null);
      return new TwoHolder(inflate);
    }
  }

  class TwoHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_entrance_bg)
    ImageView mEntranceBgIv;
    @Bind(R.id.tv_entrance_name)
    TextView mTextView;

    public TwoHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new ItemClickListener());
    }
  }

  private class ItemClickListener implements View.OnClickListener {
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
      // The tag is stored as an Integer, so parsing its text turns a tag of 4 back into position
      // 4.
      int position = Integer.parseInt(v.getTag().toString());
      JumpModel jumpProtocol = operations.get(position).jumpProtocol;
      // Routing runs first and for any protocol; the event below is recorded only when the
      // protocol and its page are present.
      PageJumpRouter.jump(context, jumpProtocol);
      if (jumpProtocol != null && !TextUtils.isEmpty(jumpProtocol.page)) {
        //埋点
        switch (jumpProtocol.page){
          // Each known page maps to its own label under c_ops. For example, tapping tile 1 whose
          // page is vvic_st_today_newitem records new_item_list with the index pair made from 1.
          case "vvic_st_hot_item":
            MinerixTracking.trackClickWithIndex(context,"home","c_ops","hot_item_list", IndexUtils.makeIndexPair(position));
            break;
          case "vvic_st_today_newitem":
            MinerixTracking.trackClickWithIndex(context,"home","c_ops","new_item_list", IndexUtils.makeIndexPair(position));
            break;
          case "vvic_st_today_specialsale":
            MinerixTracking.trackClickWithIndex(context,"home","c_ops","special_item_list", IndexUtils.makeIndexPair(position));
            break;
          case "vvic_url":
            MinerixTracking.trackClickWithIndex(context,"home","c_ops","new_welfare", IndexUtils.makeIndexPair(position));
            break;
          // Any other page records no event, although the jump above has already run.
          default:
        }
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
  }
}
