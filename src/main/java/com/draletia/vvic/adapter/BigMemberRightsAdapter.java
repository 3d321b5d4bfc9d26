/*
 * Lists groups of member rights. Each row shows a group's title and a nested vertical RecyclerView
 * whose BigMemberRightsItemAdapter renders that group's items. The last row carries extra bottom
 * space, and every other row has none.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BigMemberCenterEntity;

import java.util.List;

/**
 * 大会员中心会员权益 Adapter
 *
 */

public class BigMemberRightsAdapter extends RecyclerView.Adapter<BigMemberRightsAdapter.InterestsViewHolder> {

    private Context context;
    private List<BigMemberCenterEntity.BigMemberRightsInfo> rightsList;

    public BigMemberRightsAdapter(Context context, List<BigMemberCenterEntity.BigMemberRightsInfo> rightsList) {
        this.context = context;
        this.rightsList = rightsList;
    }

    @Override
    public void onBindViewHolder(@NonNull InterestsViewHolder holder, int position) {
        BigMemberCenterEntity.BigMemberRightsInfo rightsInfo = rightsList.get(position);

        holder.tvRightsName.setText(rightsInfo.rightsTypeDesc);

        // A new item adapter and LinearLayoutManager are set on every bind, so a recycled row
        // drops its previous group's items and shows only this group's vipRightsTypeDatas.
        BigMemberRightsItemAdapter itemAdapter = new BigMemberRightsItemAdapter(context, rightsInfo.vipRightsTypeDatas);
        holder.rvMemberRights.setLayoutManager(new LinearLayoutManager(context));
        holder.rvMemberRights.setAdapter(itemAdapter);

        // The last row gets 96dp of bottom margin, and every other row is reset to 0 because a
        // recycled holder may have been the last row before. With 4 groups, only position 3 keeps
        // the margin.
        if (position == rightsList.size() - 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils.dpToPx(context, 96F);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = 0;
        }
    }

    @Override
    public int getItemCount() {
        // Reports the size only when EmptyCheckUtils finds entries and 0 otherwise, so binding
        // only happens for a list that has entries.
        if (EmptyCheckUtils.isListNotEmpty(rightsList)) {
            return rightsList.size();
        }

        return 0;
    }

    @NonNull
    @Override
    public InterestsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.big_member_rights_item, parent, false);
        return new InterestsViewHolder(contentView);
    }

    public class InterestsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_rights_name)
        TextView tvRightsName;

        @Bind(R.id.rv_member_rights)
        RecyclerView rvMemberRights;

        public InterestsViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
