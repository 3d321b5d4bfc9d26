/*
 * Shows model channel cards in a RecyclerView, each with a name, a new-item count and a cover
 * image loaded from a URL. The constructor computes one card width and height from the screen
 * width, and every holder applies that size to its card layout when it is created.
 * onBindViewHolder fills the views and records the highest position bound so far, which callers
 * read through getMaxPosition. Clicks go first to the listener set with setOnItemClickListener and
 * then to the Sensors Data click tracker.
 */
package com.draletia.vvic.activity.modelzone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.ScreenMetrics;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ModelChannelCardEntity;

import java.util.List;

public class ModelChannelCardAdapter extends RecyclerView.Adapter<ModelChannelCardAdapter.CardViewHolder> {
  private OnItemClickListener clickListener;

  private Context context;
  private List<ModelChannelCardEntity> cards;
  private int cardWidth;
  private int cardHeight;

  public ModelChannelCardAdapter(Context context, List<ModelChannelCardEntity> cards) {
    this.context = context;
    this.cards = cards;
    // Card width is 40% of the screen width, truncated to int; a 1080 px wide screen gives 432 px.
    cardWidth = (int) (ScreenMetrics.screenWidth * 0.40);
    // Height is the width minus a 12dp inset, scaled by 1.33, plus 32dp; if those dp values come
    // to 36 and 96 px, a 432 px card is (int)(396 * 1.33) + 96 = 526 + 96 = 622 px tall.
    cardHeight = (int) ((cardWidth - DensityUtils.dip2px(context, 12.0F)) * 1.33)
        + DensityUtils.dip2px(context, 32.0F);
  }

  @Override
  public int getItemCount() {
    return cards.size();
  }

  public List<ModelChannelCardEntity> getCards() {
    return cards;
  }

  /**
   * Highest position bound so far; -1 until the first bind, and it only grows because nothing
   * lowers or resets it.
   */
  private int maxPosition = -1;
  public int getMaxPosition() {
    return maxPosition;
  }

  private void updateMaxPosition(int curr) {
    maxPosition = curr > maxPosition ? curr : maxPosition;
  }

  /**
   * Caps the count text at "99+": null or empty gives "0", "42" stays "42" and "150" becomes
   * "99+"; any non-empty value must parse as an int.
   */
  private String formatNewItemNum(String num) {
    return TextUtils.isEmpty(num) ? "0" : (Integer.parseInt(num) > 99 ? "99+" : (""+num));
  }

  @Override public void onBindViewHolder(@NonNull CardViewHolder cardViewHolder, int position) {
    // Positions arrive in any order as the list scrolls back and forth, so only the largest one is
    // kept.
    updateMaxPosition(position);
    ModelChannelCardEntity item = cards.get(position);

    cardViewHolder.nameTv.setText(item.name);
    cardViewHolder.upNewNumTv.setText(context.getString(R.string.model_up_new_num, formatNewItemNum(item.newItemNum)));

    ImageLoader.getInstance().loadUrl(context, item.cardImg).into(cardViewHolder.coverIv);

    // 更新 tag 的 值
    cardViewHolder.rootView.setTag(position);
  }

  @NonNull @Override
  public CardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
   return new CardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_model_channel_pl_item_layout, viewGroup, false));
  }

  public void setOnItemClickListener(OnItemClickListener clickListener) {
    this.clickListener  = clickListener;
  }
  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }


  class CardViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout cardLayout;
    ImageView coverIv;
    TextView nameTv;
    TextView upNewNumTv;
    View rootView;

    CardViewHolder(View itemView) {
      super(itemView);
      rootView = itemView;
      cardLayout = (RelativeLayout)itemView.findViewById(R.id.cv_item);
      coverIv = (ImageView) itemView.findViewById(R.id.iv_cover);
      nameTv = (TextView) itemView.findViewById(R.id.tv_name);
      upNewNumTv = (TextView) itemView.findViewById(R.id.tv_upnew_num);

      // 设置卡片的正确宽高
      ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
      params.width = cardWidth;
      params.height = cardHeight;
      cardLayout.setLayoutParams(params);

      itemView.setOnClickListener(this::onCardClick);
    }

    @SensorsDataInstrumented
    private  void onCardClick(View view) {
      // Without a listener the click is only tracked; getAdapterPosition can return
      // RecyclerView.NO_POSITION (-1) when the holder has no current adapter position, and that
      // value is passed on unchanged.
      if (clickListener != null) {
        clickListener.onItemClick(view, getAdapterPosition());
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }
}
