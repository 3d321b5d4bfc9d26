/*
 * Lists payment configs for a recharge screen and tracks one selected config. The constructor
 * preselects a config marked as default. By default only the first row is shown, and setShowAll
 * expands the list to every config and refreshes it. Each row stores its position as a tag. A row
 * click reads that tag, makes that row's config the selection and redraws every row so that only
 * the matching flag is set. getSelectedConfig returns the current choice.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MonetizePayTypeEntity;

import java.util.List;

public class MonetizeRechargePayAdapter extends RecyclerView.Adapter<MonetizeRechargePayAdapter.RechargePayViewHolder> {

    private Context context;
    private List<MonetizePayTypeEntity.PayConfig> payConfigs;//所有支付列表
    private boolean showAll = false;//默认只显示一条
    private MonetizePayTypeEntity.PayConfig selectedConfig;//选中的配置
    public MonetizeRechargePayAdapter(Context context, List<MonetizePayTypeEntity.PayConfig> payConfigs) {
        this.context = context;
        this.payConfigs = payConfigs;
        // Every config is scanned, so when several have isDefault 1 the last one wins. When none
        // does, selectedConfig stays null and no row is flagged until the user clicks one.
        if(EmptyCheckUtils.isListNotEmpty(payConfigs)){
            for(MonetizePayTypeEntity.PayConfig payConfig : payConfigs) {
                if(payConfig.isDefault ==1) {
                    selectedConfig = payConfig;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Collapsed mode shows at most the first entry. Example: 3 configs give 3 rows with
        // showAll and 1 row without; an empty or null list gives 0 either way.
        int count = payConfigs == null ? 0 : payConfigs.size();
        if(showAll){
            return count;
        }else{
            return Math.min(count, 1);
        }
    }

    public MonetizePayTypeEntity.PayConfig getSelectedConfig(){
        return selectedConfig;
    }

    @Override
    public void onBindViewHolder(@NonNull RechargePayViewHolder holder, int position) {
        // The tag is read back by the click handler in RechargePayViewHolder to find which config
        // was tapped.
        holder.itemView.setTag(R.id.tag_position_key, position);
        MonetizePayTypeEntity.PayConfig payConfig = payConfigs.get(position);
        holder.tvPayName.setText(payConfig.payName);
        int res = 0;
        // Only the "wxpay" and "alipay" codes map to icons; any other payCode leaves res at 0.
        if ("wxpay".equals(payConfig.payCode)) {
            res = R.drawable.paymeng_wechat;
        } else if ("alipay".equals(payConfig.payCode)) {
            res = R.drawable.paymeng_zfb;
        }
        holder.ivPayIcon.setImageResource(res);
        // Uses the config's equals against the current selection, so a null selection flags no
        // row.
        holder.ivSelectFlag.setSelected(payConfig.equals(selectedConfig));
    }

    @NonNull
    @Override
    public RechargePayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_monetize_recharge_pay_layout, parent, false);
        return new RechargePayViewHolder(view);
    }

    /**
     * The notify call is needed because the item count changes when the mode changes.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    public class RechargePayViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_pay_icon)
        ImageView ivPayIcon;
        @Bind(R.id.tv_pay_name)
        TextView tvPayName;
        @Bind(R.id.iv_select_flag)
        ImageView ivSelectFlag;

        public RechargePayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {

                    // Reads the position stored at bind time, takes that config as the selection,
                    // and redraws every row so the old flag clears and the new one is set.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    selectedConfig = payConfigs.get(position);
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
