/*
 * Shows a single-choice list of markets for the stall-entry dialog. Each entity's isCheck flag
 * holds the selection. A tap on an unchecked row sets the flag for that row only and redraws the
 * whole list. A tap on the checked row changes nothing and is only reported to
 * SensorsDataAutoTrackHelper.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallEnterDialogEntity;

import java.util.List;

/**
 * @describe 入驻信息弹窗单选列表
 */
public class StallEnterDialogAdapter extends RecyclerView.Adapter<StallEnterDialogAdapter.Holder> {
    private List<StallEnterDialogEntity> markets;
    private Context context;
    @DrawableRes
    private int checkIconRes;

    public StallEnterDialogAdapter(Context context, List<StallEnterDialogEntity> markets, @DrawableRes int checkRes) {
        this.context = context;
        this.markets = markets;
        this.checkIconRes = checkRes;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.stall_enter_info_dialog_item, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StallEnterDialogEntity market = markets.get(position);
        holder.mItemTv.setText(TextUtils.isEmpty(market.marketName) ? "" : market.marketName);
        // INVISIBLE keeps the icon's space, so text does not shift between checked and unchecked
        // rows.
        holder.mCheckIv.setVisibility(market.isCheck ? View.VISIBLE : View.INVISIBLE);
        // The tag goes on mItemLayout because that is the view whose click listener reads it.
        holder.mItemLayout.setTag(position);
        if (checkIconRes <= 0)
            return;
        holder.mCheckIv.setImageResource(checkIconRes);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so markets must be non-null from construction on.
        return markets.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;

        @Bind(R.id.iv_check)
        ImageView mCheckIv;

        @Bind(R.id.tv_item)
        TextView mItemTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemLayout.setOnClickListener(view -> onItemClick(view));
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            // The tag is parsed from its string form back to the bound position.
            int position = Integer.parseInt(view.getTag().toString());
            if (!markets.get(position).isCheck) {
                // For example, with three markets and row 1 tapped, the flags become false, true,
                // false.
                for (int i = 0; i < markets.size(); i++) {
                    markets.get(i).isCheck = i == position;
                }
                // The whole list is redrawn because the row that was checked before is not
                // tracked.
                notifyDataSetChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

    }
}
