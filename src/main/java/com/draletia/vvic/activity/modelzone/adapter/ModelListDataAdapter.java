/*
 * Lists models in a plain RecyclerView adapter: each row shows the avatar, name, today's new-item
 * count, up to three goods thumbnails with a "more" marker, and either an interested label or an
 * interest layout. onBindViewHolder fills the row and stores the position in the root view's tag.
 * The holder's click handler reads that tag to pick the item, opens ModelHomeActivity for its id
 * and reports the click to Minerix and Sensors Data. Holder views are bound by ButterKnife in the
 * Holder constructor.
 */
package com.draletia.vvic.activity.modelzone.adapter;

import android.content.Context;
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
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.modelzone.ModelHomeActivity;
import com.draletia.vvic.entity.ModelListRespEntity;

import java.util.List;

public class ModelListDataAdapter extends RecyclerView.Adapter<ModelListDataAdapter.Holder> {
  private Context                        context;
  private List<ModelListRespEntity.Item> items;

  public ModelListDataAdapter(Context context, List<ModelListRespEntity.Item> items) {
    this.context = context;
    this.items   = items;
  }

  @NonNull @Override
  public ModelListDataAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // Inflated with a null root, so the root's width and height attributes produce no layout
    // params here and RecyclerView assigns its default ones when it attaches the view.
    View view = View.inflate(context, R.layout.activity_model_list_item_layout, null);
    return new ModelListDataAdapter.Holder(view);
  }

  private void loadGoodsImage(ImageView iv, String url) {
    // Each call builds a new corner transform with radius 5; the avatar uses 8.
    ImageLoader.getInstance().loadUrl(context, url).transform(new RoundedCornersTransform(context, 5)).into(iv);
  }

  private void bindGoods(Holder holder, ModelListRespEntity.Item item) {
    // A null or empty goods list hides the whole goods row as INVISIBLE, so the row keeps its
    // height.
    if (item.items != null && item.items.size() > 0) {
      holder.mGoodsLayout.setVisibility(View.VISIBLE);
      // More than three goods shows the first three plus the "more" marker; five goods bind
      // indexes 0 to 2 and leave the other two out.
      if (item.items.size() > 3) {
        holder.mGoods1Iv.setVisibility(View.VISIBLE);
        holder.mGoods2Iv.setVisibility(View.VISIBLE);
        holder.mGoods3Iv.setVisibility(View.VISIBLE);
        holder.mMoreRl.setVisibility(View.VISIBLE);

        loadGoodsImage(holder.mGoods1Iv, item.items.get(0).indexImageUrl);
        loadGoodsImage(holder.mGoods2Iv, item.items.get(1).indexImageUrl);
        loadGoodsImage(holder.mGoods3Iv, item.items.get(2).indexImageUrl);
      } else {
        // With one to three goods the marker is hidden and unused slots go INVISIBLE so the shown
        // thumbnails stay in place; each branch sets all three slots because the holder may come
        // from a row with more goods.
        holder.mMoreRl.setVisibility(View.INVISIBLE);
        if (item.items.size() == 1) {
          holder.mGoods1Iv.setVisibility(View.VISIBLE);
          holder.mGoods2Iv.setVisibility(View.INVISIBLE);
          holder.mGoods3Iv.setVisibility(View.INVISIBLE);

          loadGoodsImage(holder.mGoods1Iv, item.items.get(0).indexImageUrl);
        } else if (item.items.size() == 2) {
          holder.mGoods1Iv.setVisibility(View.VISIBLE);
          holder.mGoods2Iv.setVisibility(View.VISIBLE);
          holder.mGoods3Iv.setVisibility(View.INVISIBLE);

          loadGoodsImage(holder.mGoods1Iv, item.items.get(0).indexImageUrl);
          loadGoodsImage(holder.mGoods2Iv, item.items.get(1).indexImageUrl);
        } else if (item.items.size() == 3) {
          holder.mGoods1Iv.setVisibility(View.VISIBLE);
          holder.mGoods2Iv.setVisibility(View.VISIBLE);
          holder.mGoods3Iv.setVisibility(View.VISIBLE);

          loadGoodsImage(holder.mGoods1Iv, item.items.get(0).indexImageUrl);
          loadGoodsImage(holder.mGoods2Iv, item.items.get(1).indexImageUrl);
          loadGoodsImage(holder.mGoods3Iv, item.items.get(2).indexImageUrl);
        }
      }
    } else {
      holder.mGoodsLayout.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override public void onBindViewHolder(@NonNull ModelListDataAdapter.Holder holder, int position) {
    ModelListRespEntity.Item item =items.get(position);
    holder.mNameTv.setText((items.get(position).name));
    // newItemNum goes into the format string as it is, with no cap like the one
    // ModelChannelCardAdapter applies.
    holder.mUpNewNumTv.setText(context.getString(R.string.model_up_new_num_today, items.get(position).newItemNum));

    ImageLoader.getInstance().loadUrl(context, item.profile).transform(new RoundedCornersTransform(context, 8)).into(holder.mCoverIv);

    bindGoods(holder, item);

    // isConcern 1 shows the interested label and removes the interest layout with GONE; any other
    // value shows the layout instead.
    if (item.isConcern == 1) {
      holder.mInterstTv.setVisibility(View.VISIBLE);
      holder.mInterstLyt.setVisibility(View.GONE);
    } else {
      holder.mInterstTv.setVisibility(View.GONE);
      holder.mInterstLyt.setVisibility(View.VISIBLE);
    }

    // The click handler reads this tag, so it is set on every bind to match the holder's current
    // position.
    holder.rootView.setTag(position);
  }

  class Holder extends RecyclerView.ViewHolder {

    View rootView;
    @Bind(R.id.iv_cover) ImageView mCoverIv;
    @Bind(R.id.tv_name) TextView mNameTv;
    @Bind(R.id.tv_upnew_num) TextView mUpNewNumTv;

    @Bind(R.id.iv_goods1) ImageView mGoods1Iv;
    @Bind(R.id.iv_goods2) ImageView mGoods2Iv;
    @Bind(R.id.iv_goods3) ImageView mGoods3Iv;
    @Bind(R.id.rl_more) View mMoreRl;

    @Bind(R.id.ll_goods) View mGoodsLayout;

    @Bind(R.id.model_channel_model_list_item_lyt_interest) View mInterstLyt;
    @Bind(R.id.model_channel_model_list_item_tv_interested) View mInterstTv;

    public Holder(View v) {
      super(v);
      // Binding runs through ModelListDataAdapter$Holder$$ViewBinder, which requires every @Bind
      // id to exist in the inflated layout.
      ButterKnife.bind(this, v);
      rootView = v;

      v.setOnClickListener(this::onCardClick);
    }

    @SensorsDataInstrumented
    private void onCardClick(View view) {
      // The position comes from the tag set in onBindViewHolder, not from getAdapterPosition; a
      // view without a tag makes toString throw here.
      int position = Integer.parseInt(view.getTag().toString());

      // Only the item id identifies the model; the other arguments are empty strings, 0 and nulls.
      ModelHomeActivity.launch(context, "", "", 0, null, null, null,
          items.get(position).id);

      // Reports the click under "c_model" with the item id and an index pair built from the same
      // position.
      MinerixTracking.trackExposureWithIndexAndSegment(context,
          "c_model", items.get(position).id,
          IndexUtils.makeIndexPair(position), "");
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }
}
