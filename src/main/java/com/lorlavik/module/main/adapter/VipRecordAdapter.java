/*
 * Binds membership records to RecyclerView rows, with a level icon, name, status and time pair for
 * each record. It reads the list it is given by reference, so the caller must notify it after
 * changing that list; a null list counts as zero rows. Records whose status is not 1 are shown as
 * invalid, with an overlay view made visible.
 */
package com.lorlavik.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.module.main.R;
import com.lorlavik.module.main.entity.UserVipRecordEntity;

import java.util.List;

public class VipRecordAdapter extends RecyclerView.Adapter<VipRecordAdapter.VipRecordViewHolder> {

    private List<UserVipRecordEntity.RecordListBean> records;
    private Context context;

    public VipRecordAdapter(Context context, List<UserVipRecordEntity.RecordListBean> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Levels 2 to 5 map to their own icons; level 1 and any other value, such as 0 or 7, fall back
     * to the s1 icon.
     */
    private int getLevelIcon(int level) {
        int icon;
        switch (level) {
            case 5:
                icon = R.drawable.icon_vip_s5;
                break;
            case 4:
                icon = R.drawable.icon_vip_s4;
                break;
            case 3:
                icon = R.drawable.icon_vip_s3;
                break;
            case 2:
                icon = R.drawable.icon_vip_s2;
                break;
            case 1:
            default:
                icon = R.drawable.icon_vip_s1;
                break;
        }
        return icon;
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VipRecordViewHolder holder, int position) {
        UserVipRecordEntity.RecordListBean item = records.get(position);
        // Each bind sets every view, including visibility, so recycled holders carry nothing over
        // from a previous record.
        holder.vipIcon.setImageResource(getLevelIcon(item.level));
        holder.nameView.setText(item.name);
        holder.protectView.setVisibility(item.relegationFlag ? View.VISIBLE : View.GONE);
        // Status 1 is the only valid state, and the same test hides the overlay, so any other
        // value shows the invalid text and the overlay together.
        holder.statusView.setText(item.status == 1
                ? R.string.m_main_str_vip_valid : R.string.m_main_str_vip_invalid);
        // The view named createTimeView receives validTime.
        holder.createTimeView.setText(item.validTime);
        holder.invalidTimeView.setText(item.invalidTime);
        holder.mantleView.setVisibility(item.status == 1 ?
                View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public VipRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView can add the view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.m_main_user_vip_record_item, parent, false);
        return new VipRecordViewHolder(view);
    }

    class VipRecordViewHolder extends RecyclerView.ViewHolder {
        ImageView vipIcon;
        TextView nameView;
        TextView protectView;
        TextView statusView;
        TextView createTimeView;
        TextView invalidTimeView;
        View mantleView;

        public VipRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            vipIcon = itemView.findViewById(R.id.iv_vip_icon);
            nameView = itemView.findViewById(R.id.tv_vip_name);
            protectView = itemView.findViewById(R.id.tv_vip_protect);
            statusView = itemView.findViewById(R.id.tv_status);
            createTimeView = itemView.findViewById(R.id.tv_create_time);
            invalidTimeView = itemView.findViewById(R.id.tv_invalid_time);
            mantleView = itemView.findViewById(R.id.view_mantle);
        }
    }
}
