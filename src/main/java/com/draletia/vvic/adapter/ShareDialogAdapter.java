/*
 * Shows share targets as icon-and-label rows built from two parallel arrays. Binding chooses each
 * row's hint by comparing the label text with string resources. The share_dialog_friend_circle
 * label gets the share_dialog_no_expose_goods_resource text, the share_dialog_ks label gets a
 * login tip, the share_dialog_dy_shop label gets only a tip icon, and the rest get no hint. Clicks
 * go to one listener set through setItemClickListener, which can read the row position from the
 * shareLayout tag.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

/**
 * 分享对话框
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<ShareDialogAdapter.ShareViewHolder>{

    private int[] iconRes;
    private String[] labels;
    private Context context;
    private View.OnClickListener itemClickListener;

    public ShareDialogAdapter(Context context, int[] iconRes, String[] labels) {
        this.context = context;
        this.iconRes = iconRes;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        // The row count comes from iconRes alone, so labels must have at least as many entries or
        // binding reads past its end.
        return iconRes == null ? 0 : iconRes.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
        holder.iconView.setImageResource(iconRes[position]);
        holder.nameView.setText(labels[position]);
        // The chain below sets tipsView visibility again for every label, so its result is what
        // finally shows.
        if (labels[position].equals(context.getString(R.string.share_dialog_friend_circle))){
            holder.tipsView.setVisibility(View.VISIBLE);
        }else {
            holder.tipsView.setVisibility(View.GONE);
        }
        // The icon is reset first because holders are recycled; only the share_dialog_dy_shop
        // branch turns it back on.
        holder.tipsIcon.setVisibility(View.GONE);
        //朋友圈描述
        if (labels[position].equals(context.getString(R.string.share_dialog_friend_circle))){
            holder.tipsView.setText(context.getString(R.string.share_dialog_no_expose_goods_resource));
            holder.tipsView.setVisibility(View.VISIBLE);
            //快手
        }else if (labels[position].equals(context.getString(R.string.share_dialog_ks))){
            holder.tipsView.setText(context.getString(R.string.share_dialog_login_tip));
            holder.tipsView.setVisibility(View.VISIBLE);
            // 店铺描述
        }else if (labels[position].equals(context.getString(R.string.share_dialog_dy_shop))){
            holder.tipsView.setVisibility(View.GONE);
            holder.tipsIcon.setVisibility(View.VISIBLE);

        }else {
            holder.tipsView.setVisibility(View.GONE);
            holder.tipsIcon.setVisibility(View.GONE);
        }

        // Only shareLayout carries the position tag; tipsView uses the same listener but has no
        // tag set here.
        holder.shareLayout.setTag(position);
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.detail_upload_share_dialog_item_layout, parent, false);
        return new ShareViewHolder(rootView);
    }

    class ShareViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout shareLayout;
        private ImageView iconView;
        private TextView nameView;
        private TextView tipsView;
        private ImageView tipsIcon;
        public ShareViewHolder(View itemView) {
            super(itemView);


            shareLayout = (LinearLayout) itemView.findViewById(R.id.ll_share);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            tipsView = (TextView) itemView.findViewById(R.id.tv_tips);
            tipsIcon = itemView.findViewById(R.id.iv_tips);

            // The listener is attached only if it was set before this holder is created; holders
            // created before setItemClickListener keep none.
            if (itemClickListener != null) {
                shareLayout.setOnClickListener(itemClickListener);
                tipsView.setOnClickListener(itemClickListener);
            }

        }
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
