/*
 * Renders the single rights of one group inside the nested list that BigMemberRightsAdapter
 * creates for each group row. Each row shows a title, a description and an icon loaded from a URL.
 * A lock label appears unless the item's whetherWaitForUnlock is 1.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BigMemberCenterEntity;

import java.util.List;

/**
 * 大会员中心会员权益item Adapter
 *
 */

public class BigMemberRightsItemAdapter extends RecyclerView.Adapter<BigMemberRightsItemAdapter.InterestsViewHolder> {

    private Context context;
    private List<BigMemberCenterEntity.BigMemberRightsItem> itemList;

    public BigMemberRightsItemAdapter(Context context, List<BigMemberCenterEntity.BigMemberRightsItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public void onBindViewHolder(@NonNull InterestsViewHolder holder, int position) {
        BigMemberCenterEntity.BigMemberRightsItem item = itemList.get(position);

        holder.tvTitle.setText(item.rightsName);
        holder.tvMessage.setText(item.description);
        // A value of 1 hides the lock label, and 0 or any other value shows it. Visibility is set
        // on every bind because rows are recycled.
        holder.tvLock.setVisibility(item.whetherWaitForUnlock == 1 ? View.GONE : View.VISIBLE);

        // The icon is requested from its URL on every bind, so each row asks for its own image
        // into ivTag.
        ImageLoader.getInstance().loadUrl(context, item.icon).into(holder.ivTag);
    }

    @Override
    public int getItemCount() {
        // Counts 0 unless EmptyCheckUtils reports entries, so onBindViewHolder runs only on a list
        // that has them.
        if (EmptyCheckUtils.isListNotEmpty(itemList)) {
            return itemList.size();
        }

        return 0;
    }

    @NonNull
    @Override
    public InterestsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.big_member_rights_item_item, parent, false);
        return new InterestsViewHolder(contentView);
    }

    public class InterestsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_tag)
        ImageView ivTag;

        @Bind(R.id.tv_lock)
        TextView tvLock;

        @Bind(R.id.tv_title)
        TextView tvTitle;

        @Bind(R.id.tv_message)
        TextView tvMessage;

        public InterestsViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
