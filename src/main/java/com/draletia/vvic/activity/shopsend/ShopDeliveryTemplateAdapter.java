/*
 * Adapter that renders each delivery template as a row and turns taps on a row into
 * OnTemplateActionListener calls. It reads the list instance passed in by its owner and never
 * copies it, so the owner's in-place changes appear after a notify. onBindViewHolder stores the
 * row position in each clickable view's tag, and the holder's click methods read it back to find
 * the template.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopDeliveryTemplateEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopDeliveryTemplateAdapter extends RecyclerView.Adapter<ShopDeliveryTemplateAdapter.Holder> {

    /**
     * The constructor argument replaces this initial empty list.
     */
    private List<ShopDeliveryTemplateEntity.TemplateDetail> templates = new ArrayList<>();
    private Context context;
    private OnTemplateActionListener listener;

    public ShopDeliveryTemplateAdapter(Context context, List<ShopDeliveryTemplateEntity.TemplateDetail> templates) {
        this.context = context;
        this.templates = templates;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShopDeliveryTemplateEntity.TemplateDetail detail = templates.get(position);
        holder.mTempTitleTv.setText(detail.templateName);
        // Default templates show the default badge and hide the delete and set buttons, so a
        // default template cannot be deleted or set from its row.
        holder.mDefaultTypeTv.setVisibility(detail.isDefault ? View.VISIBLE : View.GONE);
        holder.mWeightTypeTv.setText(detail.priceTypeName);
        holder.mCreateTimeTv.setText(detail.updateTime);
        // The tags are refreshed on every bind, so a recycled holder reports its current position,
        // not the one it was created for.
        holder.mDefaultTv.setTag(position);
        holder.mDeleteTv.setTag(position);
        holder.mDeliveryLayout.setTag(position);
        holder.mDeleteTv.setVisibility(detail.isDefault ? View.GONE : View.VISIBLE);
        holder.mDefaultTv.setVisibility(detail.isDefault ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.shop_delivery_template_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_delivery)
        RelativeLayout mDeliveryLayout;
        @Bind(R.id.tv_temp_title)
        TextView mTempTitleTv;
        @Bind(R.id.tv_default_type)
        TextView mDefaultTypeTv;
        @Bind(R.id.tv_weight_type)
        TextView mWeightTypeTv;
        @Bind(R.id.tv_create_time)
        TextView mCreateTimeTv;
        @Bind(R.id.tv_delete)
        TextView mDeleteTv;
        @Bind(R.id.tv_default)
        TextView mDefaultTv;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_delivery)
        public void itemClick() {
            // All three click methods read the position from mDeleteTv's tag. onBindViewHolder
            // gives the three tags the same value, so any of them would do.
            int position = (int) mDeleteTv.getTag();
            ShopDeliveryTemplateEntity.TemplateDetail detail = templates.get(position);
            // With no listener set, taps are ignored.
            if (listener != null) {
                listener.onItemClick(detail);
            }
        }

        @OnClick(R.id.tv_delete)
        public void deleteClick() {
            int position = (int) mDeleteTv.getTag();
            String feeTemplateId = templates.get(position).feeTemplateId;
            if (listener != null) {
                listener.onDeleteClick(feeTemplateId);
            }
        }

        @OnClick(R.id.tv_default)
        public void defaultClick() {
            // The set button reports through onCalculateClick, which the activity turns into the
            // set-template confirmation.
            int position = (int) mDeleteTv.getTag();
            String feeTemplateId = templates.get(position).feeTemplateId;
            if (listener != null) {
                listener.onCalculateClick(feeTemplateId);
            }
        }
    }

    public void setOnTemplateActionListener(OnTemplateActionListener listener) {
        this.listener = listener;
    }

    /**
     * In these row callbacks, the row tap passes the whole template, while delete and set pass
     * only its fee template id.
     */
    public interface OnTemplateActionListener {
        void onItemClick(ShopDeliveryTemplateEntity.TemplateDetail detail);

        void onDeleteClick(String feeTemplateId);

        void onCalculateClick(String feeTemplateId);
    }
}
