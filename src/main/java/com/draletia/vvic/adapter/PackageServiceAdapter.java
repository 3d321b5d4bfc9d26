/*
 * Fills a ListView of optional packaging services shown when an order is submitted. For each row
 * it parses the package's price string and multiplies it by the quantity given at construction.
 * The row then shows either the free label or a yuan amount. A help icon appears only when the
 * package has a product image and opens that image through ImageZoomHelper. Row views are reused
 * through a holder kept in each view's tag.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import logging.LogUtils;

public class PackageServiceAdapter extends BaseAdapter {
    private Context context;
    private List<SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity> packages;
    private int quantity;
    private ImageZoomHelper imageHandler;

    public PackageServiceAdapter(Context context, ImageZoomHelper imageHandler, List<SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity> packages, int quantity) {
        this.context = context;
        this.packages = packages;
        this.quantity = quantity;
        this.imageHandler = imageHandler;
    }

    @Override
    public int getCount() {
        // No null check here, so packages must be non-null before the list asks for its count.
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the package entity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackageServiceViewHolder viewHolder = null;
        // On first use the row layout is inflated and its child views are looked up once, then
        // cached in the holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.submit_order_package_service_list_item, null);
            viewHolder = new PackageServiceViewHolder();
            viewHolder.titleText = convertView.findViewById(R.id.tv_title);
            viewHolder.feeText = convertView.findViewById(R.id.tv_fee);
            viewHolder.checkIcon = convertView.findViewById(R.id.iv_check);
            viewHolder.helpIcon = convertView.findViewById(R.id.iv_help);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PackageServiceViewHolder) convertView.getTag();
        }

        String priceString = null;
        // Stays 0 when the price string is empty or cannot be parsed, which leads to the free
        // label below.
        float price = 0;
        SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity packageEntity = packages.get(position);
        try {
            if (!TextUtils.isEmpty(packageEntity.price)) {
                // Example: price "2.5" with quantity 4 gives 10.0, which is then shown as "¥"
                // followed by the result of formatTwoDecimalsFloat.
                price = Float.parseFloat(packageEntity.price);
                price = price * quantity;
            }
        } catch (NumberFormatException exception) {
            LogUtils.error(exception.getMessage());
        }

        // An exact comparison with zero, which is also true when the quantity is 0, so that case
        // shows free as well.
        if (price == 0) {
            priceString = "免费";
            viewHolder.feeText.setText(priceString);
        } else {
            priceString = String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(price));
            viewHolder.feeText.setText(priceString);
        }

        // Visibility is set in both branches because a recycled row may still hold the state left
        // by another package.
        if (TextUtils.isEmpty(packageEntity.productImg)) {
            viewHolder.helpIcon.setVisibility(View.GONE);
        } else {
            viewHolder.helpIcon.setVisibility(View.VISIBLE);
            // The new listener captures this position's package and replaces any listener left by
            // an earlier bind; when the icon is hidden, the old listener is left in place but
            // cannot be tapped.
            viewHolder.helpIcon.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    imageHandler.showZoomImage(packageEntity.productImg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        viewHolder.titleText.setText(packageEntity.productName);

        // The check mark is shown only when num is exactly 1; INVISIBLE keeps its space so row
        // layouts stay aligned.
        viewHolder.checkIcon.setVisibility(packageEntity.num != 1 ? View.INVISIBLE : View.VISIBLE);

        return convertView;
    }

    class PackageServiceViewHolder {
        private TextView titleText;
        private TextView feeText;
        private ImageView helpIcon;
        private ImageView checkIcon;

    }
}
