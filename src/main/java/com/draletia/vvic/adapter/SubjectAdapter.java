/*
 * Shows a list of subject images from PhysicalHomeHeaderInfoEntity, one item_subject row each,
 * loading each indexImage through ImageLoader. The row position is stored as the item view's tag
 * at bind time. The click handler set in the Holder constructor reads that tag to open
 * SpellGroupDetailsActivity for the subject and to record the click. channelPosition and algorithm
 * come from the constructor and are used only for that click tracking.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.spellgroup.SpellGroupDetailsActivity;
import com.draletia.vvic.entity.PhysicalHomeHeaderInfoEntity;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.Holder> {

    private Context context;
    private List<PhysicalHomeHeaderInfoEntity.SubjectInfoVoBean> items;
    private int channelPosition;
    private String algorithm;

    public SubjectAdapter(Context context, List<PhysicalHomeHeaderInfoEntity.SubjectInfoVoBean> items, int channelPosition, String algorithm) {
        this.context = context;
        this.items = items;
        this.channelPosition = channelPosition;
        this.algorithm = algorithm;
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Must be set on every bind because a holder moves between positions; onItemClick reads it
        // to find the subject.
        holder.itemView.setTag(position);
        ImageLoader.getInstance()
                .loadUrl(context,items.get(position).indexImage)
                .into(holder.mSubjectIv);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_subject, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_subject)
        CustomSizeImageView mSubjectIv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder, not on each bind, and this works because
            // the position comes from the tag.
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            int position = (int) view.getTag();
            PhysicalHomeHeaderInfoEntity.SubjectInfoVoBean subjectInfoVoBean = items.get(position);
            //跳转拼团详情页
            SpellGroupDetailsActivity.start(context,subjectInfoVoBean.id,subjectInfoVoBean.name);
            // A null or empty algorithm gives an empty segment, and otherwise "xyz" becomes
            // "algo=xyz". This local shadows the field of the same name.
            String algorithm = TextUtils.isEmpty(SubjectAdapter.this.algorithm) ? "" : "algo=" + SubjectAdapter.this.algorithm;
            // Both indexes sent to tracking are counted from one, so channelPosition 0 and
            // position 2 are sent as {1, 3}.
            MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_subject", subjectInfoVoBean.id, new int[]{channelPosition + 1, position + 1}, algorithm);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }
    }

}
