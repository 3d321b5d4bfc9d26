/*
 * Lists quality-check failure records through view binding, with each row showing three labelled
 * texts built from one record's date, item count and failure reason. The list passed to the
 * constructor is the only data source and is never replaced.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.databinding.ItemQcFailReasonLayoutBinding;
import com.draletia.vvic.entity.OrderGoodsDetailEntity;

import java.util.List;

public class QcFailReasonAdapter extends RecyclerView.Adapter<QcFailReasonAdapter.QcFailReasonHolder>{

    private Context context;
    private List<OrderGoodsDetailEntity.QcFailReason> reasons;

    public QcFailReasonAdapter(Context context, List<OrderGoodsDetailEntity.QcFailReason> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @Override
    public void onBindViewHolder(@NonNull QcFailReasonHolder holder, int position) {
        OrderGoodsDetailEntity.QcFailReason failReason = reasons.get(position);
        // Each text is a fixed label followed by the field's value, joined with string
        // concatenation.
        holder.binding.secondText.setText("质检日期：" + failReason.ymd);
        holder.binding.firstText.setText("件数：" + failReason.itemNum);
        holder.binding.thirdText.setText("不通过原因：" + failReason.qcFailReason);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return reasons == null ? 0: reasons.size();
    }

    @NonNull
    @Override
    public QcFailReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQcFailReasonLayoutBinding binding = ItemQcFailReasonLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new QcFailReasonHolder(binding);
    }

    /**
     * Static nested class, so it holds no reference to the adapter and only keeps the binding for
     * reuse.
     */
    public static class QcFailReasonHolder extends RecyclerView.ViewHolder{

        ItemQcFailReasonLayoutBinding binding;

        public QcFailReasonHolder(@NonNull ItemQcFailReasonLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
