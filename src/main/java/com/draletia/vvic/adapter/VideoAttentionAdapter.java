/*
 * Shows big cards for newly listed goods, each with title tags, price, upload time and a sales
 * disclosure, and drives one inline video player per card. Only one player is tracked as current:
 * playVideo releases and hides the previous one, then shows and starts the new one. Each card's
 * NewestBigCardHelper gets this adapter as its player controller. Tapping the card opens product
 * details, the thumbnail triggers download, the name text toggles favourite after a login check,
 * and the extra text triggers share. Each of these actions is also reported to analytics.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.player.JZVideoPlayer;
import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.databinding.ItemNewestBigCardBinding;
import com.draletia.vvic.entity.NUAttentionInfoEntity;
import com.draletia.vvic.helper.NewestBigCardHelper;
import com.draletia.vvic.listener.ItemClickListener;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import java.util.List;

import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

public class VideoAttentionAdapter extends RecyclerView.Adapter<VideoAttentionAdapter.GoodsViewHolder> {

    public Context context;
    public LifecycleOwner lifecycleOwner;
    public List<NUAttentionInfoEntity.Item> items;

    public VideoAttentionAdapter(Context context, LifecycleOwner lifecycleOwner, List<NUAttentionInfoEntity.Item> items) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        // Held by reference, so the caller's list changes show once it notifies the adapter.
        this.items = items;
        // Loaded once here and set on every card as the un-collected icon.
        this.favoriteDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_favorite_white_small, null);
    }


    public void releaseCurrentPlayer(){
        // Does nothing when no player has been started, because releasePlayer skips null.
        releasePlayer( this.currentPlayer );
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The player most recently started by playVideo. It is never cleared, so after a release it
     * still points at the hidden player.
     */
    private JZVideoPlayerStandard currentPlayer;
    private Drawable favoriteDrawable = null;

    public void releasePlayer(JZVideoPlayerStandard standard){
        if( standard != null ){
            // Releases all videos globally only when this player is the one playing. The view is
            // hidden in either case.
            if (standard.isCurrentPlay()){
                JZVideoPlayer.releaseAllVideos();
            }
            standard.setVisibility( View.INVISIBLE );
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        // The holder is stored as the plain tag, and the position and has-video flag under keys,
        // so code reading the item view can get all three.
        holder.itemView.setTag(holder);
        holder.itemView.setTag(R.id.tag_position_key, position);
        final NUAttentionInfoEntity.Item item = items.get(position);
        // True when videoUrl is non-empty.
        holder.itemView.setTag(R.id.tag_position_has_video_key, !TextUtils.isEmpty( item.videoUrl ) );
        holder.itemActions.setUncollectIcon( this.favoriteDrawable );
        holder.itemActions.bindItem( item );
        // strengthFactory is checked first, so an item with both flags set to 1 shows only the
        // factory tag. The second branch uses a literal label rather than a string resource.
        if( item.strengthFactory == 1 ){
            holder.binding.tagView.setContentWithTag(item.title , context.getString(R.string.str_strength_factory) );
        }else if( item.strength == 1 ){
            holder.binding.tagView.setContentWithTag( item.title , "实力质造" );
        }else {
            holder.binding.tagView.setContent(  item.title  );
        }
        // priceText receives upTimeStr; the discount price itself is bound to priceView by
        // PriceDisplayHelper.
        holder.binding.priceText.setText( item.upTimeStr );
        PriceDisplayHelper.bindPrice(item.discountPrice, holder.binding.priceView );
        SalesDisclosureUtils.showDisclosure(
                context,
                holder.binding.originText,
                item.curTotalDfSale,
                item.curUploadNum,
                item.curFavItemNum
        );
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNewestBigCardBinding binding = ItemNewestBigCardBinding.inflate( LayoutInflater.from(context), parent, false  );
        return new GoodsViewHolder(  binding  );
    }

    public void playVideo( JZVideoPlayerStandard player ){

        // Uses the same release steps as releasePlayer. If player is already current, it is
        // hidden, shown again and restarted.
        if( this.currentPlayer != null ){
            if (this.currentPlayer.isCurrentPlay()){
                JZVideoPlayer.releaseAllVideos();
            }
            this.currentPlayer.setVisibility( View.INVISIBLE );
        }
        player.setVisibility( View.VISIBLE );
        player.startVideo();
        this.currentPlayer = player;

    }

    public void playVideoIfAllowed(JZVideoPlayerStandard player){
        // 0: no connection; 1: Wi-Fi; any other network warns about traffic before playing
        int networkType = NetworkUtils.getNetworkType(context);
        // A type of 0 shows a network error and does not play. Type 1 plays at once. Any other
        // type, such as 2, shows the traffic warning and still plays.
        if (networkType != 0) {
            if (networkType != 1) {
                ToastUtils.showRes(R.string.str_not_wifi_play_attention_traffic);
            }
            playVideo( player );
        } else {
            ToastUtils.showText("网络异常，请稍后重试！");
        }
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        public NewestBigCardHelper itemActions;
        ItemNewestBigCardBinding binding;

        public GoodsViewHolder(@NonNull ItemNewestBigCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder owns a helper bound to its own binding; favourite, download and share
            // actions all go through it.
            this.itemActions = new NewestBigCardHelper( context, lifecycleOwner, this.binding );
            itemActions.setPlayerController( VideoAttentionAdapter.this );
            // Each listener looks the item up by the position it is handed, so items must still
            // hold that index when tapped.
            this.binding.thumbImage.setOnClickListener(new ItemClickListener(this.itemView){
                @Override
                public void onItemClick(View view, View v, int position) {
                    NUAttentionInfoEntity.Item item = items.get( position );
                    // The segment is "1" when the item has a video and "0" otherwise; page_name
                    // carries the item id.
                    MinerixTracking.trackClickWithIndexAndSegment( context,  "new_arrivals",  "c_download",  (TextUtils.isEmpty(item.videoUrl)) ? "0" : "1" ,  null,  "page_name=" + item.id );
                    final JSONObject downloadClick = new JSONObject();
                    downloadClick.put("eventName", "ItemDownload");
                    AnalyticsTracker.trackEvent( downloadClick );
                    itemActions.onDownloadClick();
                }
            });
            this.itemView.setOnClickListener( new ItemClickListener( this.itemView ){
                @Override
                public void onItemClick(View view, View v, int position) {
                    NUAttentionInfoEntity.Item item = items.get( position );
                    // The item's sensorData must not be null for this click to be tracked.
                    AnalyticsTracker.trackEvent(  item.sensorData.clickData  );
                    ProductDetailActivity.start(  context  , item.id  );
                }
            }  );
            this.binding.nameText.setOnClickListener( new ItemClickListener( this.itemView ){
                @Override
                public void onItemClick(View view, View v, int position) {
                    final NUAttentionInfoEntity.Item currentItem = items.get( position );
                    // Without a login token, one-key login starts and the favourite state is left
                    // unchanged.
                    if (!AccountManager.getInstance().hasToken()){
                        OneKeyLoginManager.getInstance().startOneKeyLogin( context );
                        return;
                    }
                    // favorited decides the direction of the toggle; only adding a favourite is
                    // reported to analytics.
                    if( currentItem.favorited ){
                        itemActions.removeFavorite();
                    }else{
                        AnalyticsTracker.track2(  currentItem.sensorData.clickData, "ItemFavorite", ""  );// 神策埋点
                        itemActions.addFavorite();
                    }
                }
            } );
            this.binding.extraText.setOnClickListener(new ItemClickListener( this.itemView ){
                @Override
                public void onItemClick(View view, View v, int position) {
                    // The variable is named downloadClick, but the event sent here is ItemUpload.
                    final JSONObject downloadClick = new JSONObject();
                    downloadClick.put("eventName", "ItemUpload");
                    AnalyticsTracker.trackEvent( downloadClick );
                    itemActions.onShareClick();
                }
            });
        }
    }


}
