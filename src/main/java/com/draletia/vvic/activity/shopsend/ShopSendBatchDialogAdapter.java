/*
 * A RecyclerView adapter that shows a list of titled options, each with an icon that is visible
 * only when the entry's isCheck is 0. Each row's position is stored as the item view's tag at bind
 * time. A tap reads that tag back and passes it to the optional item-click listener. The adapter
 * reads the list passed to its constructor directly, so the caller must call a notify method after
 * changing it.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopSendBatchDialogEntity;

import java.util.List;

public class ShopSendBatchDialogAdapter extends RecyclerView.Adapter<ShopSendBatchDialogAdapter.Holder> {

    private Context context;
    private List<ShopSendBatchDialogEntity> entities;
    private OnItemClickListener itemClickListener;//点击事件Listener

    public ShopSendBatchDialogAdapter(Context context, List<ShopSendBatchDialogEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override

    public int getItemCount() {
        return entities.size();
    }

    @NonNull
    @Override

    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.shop_send_batch_dialog_item, null);
        return new Holder(view);
    }


    @Override

    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShopSendBatchDialogEntity entity = entities.get(position);
        holder.mTitleTv.setText(entity.title);
        holder.mOrderDiscountIv.setVisibility(entity.isCheck == 0 ? View.VISIBLE : View.GONE);
        // The tag holds the position from the latest bind and is what dispatchItemClick reports.
        holder.itemView.setTag(position);
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 外界实现点击事件回调要调用的接口
     */

    public interface OnItemClickListener {
        /**
         * 点击事件
         */
        void onItemClick(int position);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTitleTv;
        @Bind(R.id.iv_order_discount)
        ImageView mOrderDiscountIv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click listener is set once per holder; the listener field is read at tap time,
            // so setOnItemClickListener can be called after holders exist.
            itemView.setOnClickListener(v -> dispatchItemClick(v));
        }

        @SensorsDataInstrumented
        private void dispatchItemClick(View v) {
            // The tag is turned into a string and parsed back to an int. It is set in
            // onBindViewHolder, so a tap works only on a bound row.
            int position = Integer.parseInt(v.getTag().toString());
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }
}
