/*
 * Shows payment channels in a single-layout quick adapter with one selectable entry. convert draws
 * each row's icon, name, description, check mark and amount line. The first time an item flagged
 * isDefault 1 is drawn, convert takes it as the selection and clears the flag, so later binds do
 * not override a user's choice. A tap stores the item as selectedType, notifies the listener and
 * redraws all rows. When expanded is false the list is cut to its first item, and amountVisible
 * together with a non-empty payAmount decides whether the selected row shows the amount text.
 */
package com.draletia.vvic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NewUnifiedPaymentListEntity;

public class PaymentTypeAdapter extends BaseQuickAdapter<NewUnifiedPaymentListEntity.PaymentType, BaseViewHolder> {

    /**
     * Whether the selected row may show the amount line; set by setAmountVisible and reset by a
     * tap unless keepSelection is true.
     */
    private boolean amountVisible = false;

    /**
     * When false, getDefItemCount shows only the first payment type.
     */
    private boolean expanded = false;
    private NewUnifiedPaymentListEntity.PaymentType selectedType;
    private  OnPaymentSelectedListener listener;
    private  String payAmount;
    private boolean keepSelection;

    public PaymentTypeAdapter(OnPaymentSelectedListener listener, String pay_amount,boolean keepSelection) {
        super(R.layout.channel_pay_item);
        this.listener = listener;
        this.payAmount = pay_amount;
        this.keepSelection = keepSelection;
    }

    private void setCheckVisible(BaseViewHolder helper, boolean select) {
        helper.setVisible(R.id.iv_check, select);
    }

    /**
     * The parameter named expanded receives amountVisible from convert, not the expanded field.
     * The amount shows only for the selected row with a non-empty payAmount.
     */
    private void setAmountVisibility(BaseViewHolder helper, boolean select, boolean expanded) {
        if (select && !TextUtils.isEmpty(payAmount) && expanded) {
            helper.setVisible(R.id.iv_channel_amount, true);
        } else {
            helper.setVisible(R.id.iv_channel_amount, false);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, NewUnifiedPaymentListEntity.PaymentType item) {
        ImageView ivPayIcon = (ImageView) helper.getView(R.id.iv_pay_icon);
        TextView textview = (TextView) helper.getView(R.id.iv_pay_name);
        TextView textview2 = (TextView) helper.getView(R.id.tv_alipay_active_text);

        // Only alipay and wxpay have icons; other codes clear the image, so a recycled view does
        // not keep a previous icon.
        if("alipay".equals(item.payCode)) {
            ivPayIcon.setImageResource(R.drawable.paymeng_zfb);
        } else if ("wxpay".equals(item.payCode)) {
            ivPayIcon.setImageResource(R.drawable.paymeng_wechat);
        } else {
            ivPayIcon.setImageDrawable(null);
        }

        if(TextUtils.isEmpty(item.payDesc)) {
            textview2.setVisibility(View.GONE);
        }else {
            textview2.setVisibility(View.VISIBLE);
            textview2.setText(item.payDesc);
        }

        textview.setText(item.payName);



        helper.setText(R.id.iv_channel_amount,String.format(getContext().getString(R.string.str_need_pay_amount),payAmount));

        // Consumes the default flag: the first bind of a default item selects it and sets
        // isDefault to 0, so rebinding keeps whatever the user picked later.
        if("1".equals(item.isDefault)) {
            item.isDefault = "0";
            selectedType = item;
        }

        // Selection is compared with equals, so it depends on PaymentType's equality.
        setCheckVisible(helper, item.equals(selectedType));

        setAmountVisibility(helper, item.equals(selectedType), amountVisible);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The listener runs after selectedType is updated but before the refresh. With
                // keepSelection false, amountVisible is reset after the listener returns, which
                // overrides a setAmountVisible(true) made inside it.
                selectedType = item;
                listener.onSelected(selectedType, PaymentTypeAdapter.this);
                if(!keepSelection){
                    PaymentTypeAdapter.this.amountVisible = false;
                }
                PaymentTypeAdapter.this.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public NewUnifiedPaymentListEntity.PaymentType getSelectedType() {
        return selectedType;
    }

    public void setAmountVisible(boolean amountVisible) {
        this.amountVisible = amountVisible;
        notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters this does not refresh rows; the caller has to notify for the check
     * mark to move.
     */
    public void setSelectedType(NewUnifiedPaymentListEntity.PaymentType selectedType) {
        this.selectedType = selectedType;
    }

    public void clearSelection(){
        this.selectedType = null;
        notifyDataSetChanged();
    }

    @Override
    protected int getDefItemCount() {
        if(expanded) {
            return getData().size();
        }
        // The collapsed list shows at most one row: 0 for an empty list, otherwise 1.
        return Math.min(getData().size(), 1);
    }

    public interface OnPaymentSelectedListener {
        void onSelected(NewUnifiedPaymentListEntity.PaymentType item, PaymentTypeAdapter adapter);
    }
}
