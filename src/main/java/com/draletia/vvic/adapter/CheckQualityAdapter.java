/*
 * Backs a ListView of quality-check service options, one row per entry. Each row shows the service
 * name, its fee after applying the discount multiplier, a checkmark for the chosen option, an
 * optional help icon and a risk badge. Rows are recycled through a tag-stored holder that caches
 * the view lookups. Tapping the help icon hands the entry's productImg to the ImageZoomHelper to
 * show enlarged.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.business.ImageZoomHelper;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;

import java.util.List;

/**
 * 质检服务列表
 */
public class CheckQualityAdapter extends BaseAdapter {
    private Context context;
    private List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> items;
    /**
     * Integer multiplier applied to every non-zero fee before display.
     */
    private int discount;
    private ImageZoomHelper listener;

    public CheckQualityAdapter(Context context, ImageZoomHelper listener, List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> items, int discount) {
        this.context = context;
        this.items = items;
        this.discount = discount;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // items must be non-null here, unlike the null checks in the other adapters.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the entity, so callers must index items themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckQualityHolder holder;
        // Inflate and cache the child views only for a fresh row; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.submit_order_check_quality_service_list_item, parent, false);
            holder = new CheckQualityHolder();
            holder.setTitleView(convertView.findViewById(R.id.tv_title));
            holder.setFeeView(convertView.findViewById(R.id.tv_fee));
            holder.setCheckIcon(convertView.findViewById(R.id.iv_check));
            holder.setHelpIcon(convertView.findViewById(R.id.iv_help));
            holder.setQualityRiskIcon(convertView.findViewById(R.id.iv_quality_risk));
            convertView.setTag(holder);
        } else {
            holder = (CheckQualityHolder) convertView.getTag();
        }

        SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity ce = items.get(position);
        // An empty feePrice counts as 0 and shows as free; non-numeric text makes Float.parseFloat
        // throw.
        float originFee = 0f;
        if (!TextUtils.isEmpty(ce.feePrice)) {
            originFee = Float.parseFloat(ce.feePrice);
        }

        if (originFee == 0f) {
            holder.getFeeView().setText("免费");
        } else {
            // Fee times discount, e.g. feePrice "3" with discount 2 passes 6.0 to the two-decimal
            // formatter behind a ¥ sign.
            holder.getFeeView().setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(originFee * discount)));
        }

        // The click listener is set again on each bind because recycled rows could otherwise open
        // a previous entry's image.
        if (TextUtils.isEmpty(ce.productImg)) {
            holder.getHelpIcon().setVisibility(View.GONE);
        } else {
            holder.getHelpIcon().setVisibility(View.VISIBLE);
            holder.getHelpIcon().setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    listener.showZoomImage(ce.productImg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        holder.getTitleView().setText(ce.feeName);
        // INVISIBLE keeps the checkmark's space so titles stay aligned whether or not a row is
        // checked.
        holder.getCheckIcon().setVisibility(ce.isCheck ? View.VISIBLE : View.INVISIBLE);
        // Only an exact match on this service name shows the risk icon; every other row hides it
        // with GONE.
        if("高级质检".equals(ce.feeName)){
            holder.getQualityRiskIcon().setVisibility(View.VISIBLE);
         }else{
            holder.getQualityRiskIcon().setVisibility(View.GONE);
         }
        return convertView;
    }

    /**
     * Caches the row's child views so getView skips findViewById on recycled rows.
     */
    class CheckQualityHolder {
        private TextView titleView, feeView;
        private ImageView checkIcon;
        private ImageView helpIcon;
        private ImageView qualityRiskIcon;

        public TextView getTitleView() {
            return titleView;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public TextView getFeeView() {
            return feeView;
        }

        public void setFeeView(TextView feeView) {
            this.feeView = feeView;
        }

        public ImageView getCheckIcon() {
            return checkIcon;
        }

        public void setCheckIcon(ImageView checkIcon) {
            this.checkIcon = checkIcon;
        }

        public ImageView getHelpIcon() {
            return helpIcon;
        }

        public void setHelpIcon(ImageView helpIcon) {
            this.helpIcon = helpIcon;
        }

        public ImageView getQualityRiskIcon() {
            return qualityRiskIcon;
        }

        public void setQualityRiskIcon(ImageView qualityRiskIcon) {
            this.qualityRiskIcon = qualityRiskIcon;
        }
    }

}
