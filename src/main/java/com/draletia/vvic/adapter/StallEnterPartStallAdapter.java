/*
 * Shows StallEnterDialogEntity items as rows with a part-stall name and a check mark, and keeps a
 * single item checked. Each bind writes the row position into the row layout's tag. A click parses
 * that tag, makes the clicked entity the only one with isCheck set, and redraws every row. The
 * entity list is the caller's own list, not a copy, so the selection is read back from those same
 * objects.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallEnterDialogEntity;

import java.util.List;

/**
 * 摊位入驻申请 局部摊位适配器
 */

public class StallEnterPartStallAdapter extends RecyclerView.Adapter<StallEnterPartStallAdapter.Holder> {
    private Context context;
    private List<StallEnterDialogEntity> entities;
    /**
     * Zero or below means no icon is set here, so the check view shows the layout's own image.
     */
    private @DrawableRes
    int checkIconRes;

    public StallEnterPartStallAdapter(Context context,
                                      List<StallEnterDialogEntity> entities, @DrawableRes int checkIconRes) {
        this.context = context;
        this.entities = entities;
        this.checkIconRes = checkIconRes;
    }

    @Override
    public int getItemCount() {
        // The list has no null guard and must be set before the adapter is attached.
        return entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StallEnterDialogEntity entity = entities.get(position);
        // Null or empty names become empty text, which also clears text left over from a recycled
        // row.
        holder.mItemTv.setText(TextUtils.isEmpty(entity.partStallName) ? "" : entity.partStallName);
        // INVISIBLE rather than GONE keeps the icon's space so row text does not shift when the
        // check moves.
        holder.mCheckIv.setVisibility(entity.isCheck ? View.VISIBLE : View.INVISIBLE);
        // Reset on each bind so a recycled row always carries the position it currently shows.
        holder.mItemLayout.setTag(position);
        if (checkIconRes <= 0) {
            return;
        }
        holder.mCheckIv.setImageResource(checkIconRes);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent means layout_ attributes on the row root are not applied.
        View view = View.inflate(context, R.layout.stall_enter_info_dialog_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_check)
        ImageView mCheckIv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;
        @Bind(R.id.tv_item)
        TextView mItemTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemLayout.setOnClickListener(view -> {
                onItemClick(view);
            });
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            // The Integer tag round-trips through its string form, so tag 2 becomes position 2.
            int position = Integer.parseInt(view.getTag().toString());
            // A click on the row that is already checked leaves all flags and the display as they
            // are. With three entities and the first checked, clicking the third sets flags to
            // false, false, true.
            if (!entities.get(position).isCheck) {
                for (int i = 0; i < entities.size(); i ++) {
                    entities.get(i).isCheck = i == position;
                }
                // Two rows change at once, the old check and the new one, so every row is rebound.
                notifyDataSetChanged();
            }
            // Analytics records the click on both paths.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
