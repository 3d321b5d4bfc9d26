/*
 * Shows payment types as a single-choice list and reports the chosen entry's pay code. The adapter
 * keeps one selected position, and each bind shows the check mark only on that row and tags the
 * row with its position. A tap stores the tapped position and rebinds every row, so the mark moves
 * to the tapped row.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PaymentListEntity;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.Holder> {

    private Context context;
    private List<PaymentListEntity.PaymentType> payTypes;

    public PayTypeAdapter(Context context, List<PaymentListEntity.PaymentType> payTypes) {
        this.context = context;
        this.payTypes = payTypes;
    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }

    /**
     * Starts at 0, so the first entry counts as selected until a row is tapped.
     */
    private int selectedPosition;

    /**
     * Reads the entry at the selected position, so the list must not be empty.
     */
    public String getSelectedPayCode() {
        return payTypes.get(selectedPosition).payCode;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        PaymentListEntity.PaymentType payType = payTypes.get(position);

        holder.mNameTv.setText(payType.payName);

        String payCode = payType.payCode;
        // Only the code alipay gets its own icon; every other code, including null, gets the
        // second one.
        if ("alipay".equals(payCode)) {
            holder.mIconIv.setImageResource(R.drawable.paymeng_zfb);
        } else { // 微信
            holder.mIconIv.setImageResource(R.drawable.paymeng_wechat);
        }
        holder.mCheckIv.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

        holder.itemLayout.setTag(position);

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recharge_type_item_layout, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;

        @Bind(R.id.iv_icon)
        ImageView mIconIv;

        @Bind(R.id.tv_name)
        TextView mNameTv;

        @Bind(R.id.iv_check)
        ImageView mCheckIv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The layout's root view must be a RelativeLayout or this cast throws. This field is
            // set here by hand, not by ButterKnife.
            this.itemLayout = (RelativeLayout) itemView;
            this.itemLayout.setOnClickListener(view -> onItemClick(view));
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            int pos = (int) view.getTag();
            selectedPosition = pos;
            // Rebinding all rows hides the old check mark and shows the new one.
            PayTypeAdapter.this.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
