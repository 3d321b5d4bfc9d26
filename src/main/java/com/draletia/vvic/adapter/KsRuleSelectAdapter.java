/*
 * Lists KsUploadRulesEntity.Item entries as selectable rows, each showing the item's value and a
 * check icon that is visible only while the item's isSelect flag is true. The adapter never
 * changes isSelect itself. A row click reaches the registered ItemClickListener with the position
 * stored in the row's tag, so a new selection only shows once the items change and the rows are
 * rebound.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.module.upload.entity.KsUploadRulesEntity;
import com.draletia.vvic.R;

import java.util.List;

import decoration.ItemClickListener;

/**
 * desc   : 规则选择适配器
 */

public class KsRuleSelectAdapter extends RecyclerView.Adapter<KsRuleSelectAdapter.Holder> implements View.OnClickListener {
    private Context context;
    private List<KsUploadRulesEntity.Item> items;
    private ItemClickListener onItemClickListener;

    public KsRuleSelectAdapter(Context context, List<KsUploadRulesEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        KsUploadRulesEntity.Item item = items.get(position);

        holder.mNameTv.setText(EmptyCheckUtils.nullToEmpty(item.value));

        // Set on every bind, so a recycled row never keeps another item's check state.
        holder.mSelectIv.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the row's layout params from the
        // XML, while RecyclerView does the attaching.
        View v = LayoutInflater.from(context).inflate(R.layout.ks_upload_select_service_item_layout, parent, false);
        return new Holder(v);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The position comes from the tag written in onBindViewHolder; with no listener set,
            // the click is only tracked.
            onItemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.iv_select)
        ImageView mSelectIv;
        /**
         * This field has the same name as RecyclerView.ViewHolder's own itemView and hides it; the
         * constructor points both at the same view.
         */
        View itemView;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            this.itemView.setOnClickListener(KsRuleSelectAdapter.this);
        }
    }
}
