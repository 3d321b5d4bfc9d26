/*
 * Binds each ImgSearchRankSameEntity.Item to a StandardProductItemView card, passing along its row
 * position. Each holder installs one ProductEventHandler whose favorite, credit-level and card
 * callbacks first run the default handling. They then call reportAdClick, which sends a tracking
 * event only for products that carry ad_detail.
 */
package com.draletia.vvic.activity.imgsearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ImgSearchRankSameEntity;
import com.draletia.vvic.ui.view.BaseProductItemView;
import com.draletia.vvic.ui.view.StandardProductItemView;

import java.util.List;

public class ImgSearchRankSameAdapter extends RecyclerView.Adapter<ImgSearchRankSameAdapter.SameHolder> {
    private Context context;
    private List<ImgSearchRankSameEntity.Item> items;

    public ImgSearchRankSameAdapter(Context context, List<ImgSearchRankSameEntity.Item> itemList) {
        this.context = context;
        this.items = itemList;
    }

    @Override
    public int getItemCount() {
        // A null item list is shown as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SameHolder holder, int position) {
        // The position is stored three times: as the item view's plain tag, and under
        // tag_position_key on both the item view and the card.
        holder.itemView.setTag(position);
        holder.itemView.setTag(R.id.tag_position_key, position);
        holder.cardView.setTag(R.id.tag_position_key, position);
        ImgSearchRankSameEntity.Item _theBindItem = items.get(position);
        // The card receives the item together with its row position.
        holder.cardView.bindProduct(_theBindItem, position);
    }

    @NonNull
    @Override
    public SameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View editorView = LayoutInflater.from(context).inflate(R.layout.item_img_search_rank_same_layout, parent, false);
        return new SameHolder(editorView);
    }

    public class SameHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.product_card_view)
        StandardProductItemView cardView;

        public SameHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The handler is created once per holder, and the position in each callback comes from
            // the callback's argument.
            cardView.setProductEventHandle(new BaseProductItemView.ProductEventHandler() {
                @Override
                public void onFavoriteClick(int position, BaseProductEntity productEntity) {
                    super.onFavoriteClick(position, productEntity);
                    reportAdClick(position, productEntity);
                }


                @Override
                public void onCreditLevelClick(int position, BaseProductEntity productEntity) {
                    super.onCreditLevelClick(position, productEntity);
                    reportAdClick(position, productEntity);
                }


                @Override
                public void onCardClick(int position, BaseProductEntity productEntity) {
                    super.onCardClick(position, productEntity);
                    reportAdClick(position, productEntity);
                }
            });
        }


    }

    private void reportAdClick(int _position, BaseProductEntity productEntity) {
        // Products without ad_detail are not reported.
        if (productEntity.ad_detail != null) {
            // The segment pairs the product id and the ad id, so id 12 and adId 34 give the parts
            // "item_id=12" and "ad_id=34".
            final String _finalSegment = MinerixSegments.build("item_id=" + productEntity.id, "ad_id=" + productEntity.ad_detail.adId);
            // Sends the material id under the "c_ad_materialid" event name through the exposure
            // tracking call, with an index pair of 0 and the row position.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", productEntity.ad_detail.getMaterialId(), IndexUtils.makeIndexPairFrom(0, _position), _finalSegment);
        }
    }

}
