/*
 * Lists a user's return rules using data binding, one row per UserReturn. Tapping a row opens a
 * FormulaResultDialog with that rule's rule text and returnSuccessRate. Each row also holds a
 * nested list of the rule's labelDetails, shown through a ShopReturnGoodsDetailAdapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.databinding.ShopReturnLabelBinding;
import com.draletia.vvic.dialog.FormulaResultDialog;
import com.draletia.vvic.entity.ReturnGoodsDetailPendingEntity;

import java.util.List;

public class ReturnRuleAdapter extends RecyclerView.Adapter<ReturnRuleAdapter.ReturnRuleViewHolder> {

    private Context context;
    private int labelType;
    private List<ReturnGoodsDetailPendingEntity.UserReturn> userReturns;

    public ReturnRuleAdapter(Context context, List<ReturnGoodsDetailPendingEntity.UserReturn> userReturns, int labelType){
        this.context = context;
        this.userReturns = userReturns;
        this.labelType = labelType;
    }

    @Override
    public int getItemCount() {
        return userReturns == null? 0 : userReturns.size();
    }

    /**
     * Shows the dialog first, then reports the click to the analytics tracker with the tapped
     * view.
     */
    @SensorsDataInstrumented
    private void showRuleDialog(ReturnGoodsDetailPendingEntity.UserReturn rule, View view){
        new FormulaResultDialog(context,rule.rule,rule.returnSuccessRate).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReturnRuleViewHolder holder, int position) {
        ReturnGoodsDetailPendingEntity.UserReturn userReturn = userReturns.get(position);
        holder.binding.setUserReturn(userReturn);
        // The listener is set again on each bind, so a recycled row opens the rule it now shows,
        // not the one it held before.
        holder.binding.container.setOnClickListener(v -> showRuleDialog(userReturn,v));

        // A new nested adapter is created on each bind rather than reused, so each row shows only
        // its own labelDetails.
        ShopReturnGoodsDetailAdapter adapter = new ShopReturnGoodsDetailAdapter(context, userReturn.labelDetails, 1);
        holder.binding.recyclerView.setAdapter(adapter);
    }

    @NonNull
    @Override
    public ReturnRuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated binding is kept in the holder so onBindViewHolder can set data without
        // looking up views.
        ShopReturnLabelBinding binding = ShopReturnLabelBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ReturnRuleViewHolder(binding);
    }

    public class ReturnRuleViewHolder extends RecyclerView.ViewHolder {
        public ShopReturnLabelBinding binding;
        public ReturnRuleViewHolder(@NonNull ShopReturnLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
