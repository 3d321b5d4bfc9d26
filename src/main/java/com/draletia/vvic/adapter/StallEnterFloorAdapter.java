/*
 * Shows a list of floors as rows, each with a name and a check mark, and keeps exactly one floor
 * checked after a click. onBindViewHolder fills each row from its Floor and tags the row layout
 * with its position. The holder's click handler reads that tag back, sets isCheck on the clicked
 * floor and clears it on every other floor, then redraws the list. The list passed in is stored
 * rather than copied, so these isCheck changes land on the caller's own Floor objects, and the
 * caller reads the choice from there.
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
 * 摊位入驻申请 楼层适配器
 *
 */

public class StallEnterFloorAdapter extends RecyclerView.Adapter<StallEnterFloorAdapter.Holder> {
    private Context context;
    private List<StallEnterDialogEntity.Floor> floors;
    /**
     * A value of zero or below skips setImageResource, so the icon keeps whatever image the row
     * layout gives it.
     */
    @DrawableRes
    private int checkIconRes;

    public StallEnterFloorAdapter(Context context, List<StallEnterDialogEntity.Floor> floors,
                                  @DrawableRes int checkIconRes) {
        this.context = context;
        this.floors = floors;
        this.checkIconRes = checkIconRes;
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the floor list must be non-null before the list is shown.
        return floors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StallEnterDialogEntity.Floor floor = floors.get(position);
        // A null or empty floor name is shown as empty text rather than left as the recycled row's
        // old text.
        holder.mItemTv.setText(TextUtils.isEmpty(floor.floor) ? "" : floor.floor);
        // INVISIBLE keeps the icon's space, so the text sits in the same place whether or not the
        // row is checked.
        holder.mCheckIv.setVisibility(floor.isCheck ? View.VISIBLE : View.INVISIBLE);
        // The tag is rewritten on every bind, so a recycled row reports its current position when
        // clicked.
        holder.mItemLayout.setTag(position);
        if (checkIconRes <= 0) {
            return;
        }
        holder.mCheckIv.setImageResource(checkIconRes);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent passed, the row root's layout_ attributes are not turned into layout
        // params.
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
            // The tag holds an Integer, so for a row bound at 3 its string "3" parses back to 3.
            int position = Integer.parseInt(view.getTag().toString());
            // Clicking the row that is already checked changes nothing and skips the redraw. With
            // A, B, C and B checked, a click on C leaves A false, B false and C true.
            if (!floors.get(position).isCheck) {
                for (int i = 0; i < floors.size(); i ++) {
                    floors.get(i).isCheck = i == position;
                }
                // Both the old and the new checked rows change, so the whole list is redrawn.
                notifyDataSetChanged();
            }
            // The click is reported to analytics whether or not the selection changed.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
