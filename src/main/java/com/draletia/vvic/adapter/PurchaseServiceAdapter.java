/*
 * Fills an adapter-view list of purchase services for an order. Each row shows the service name
 * and a check mark when selected. Its fee is the unit fee times the count given at construction,
 * or a free label when the fee is zero or empty. Rows whose service has an image show a help icon
 * that opens the image through the shared ImageZoomHelper. Row views are recycled through a
 * ViewHolder kept in the view's tag.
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

public class PurchaseServiceAdapter extends BaseAdapter {

    private Context context;
    private List<SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity> purchases;
    /**
     * Multiplier applied to every nonzero fee. It is fixed at construction; this class has no
     * setter for it.
     */
    private int count;
    private ImageZoomHelper previewHandler;

    public PurchaseServiceAdapter(Context context, ImageZoomHelper previewHelper, List<SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity> purchases, int count) {
        this.context = context;
        this.purchases = purchases;
        this.count = count;
        previewHandler = previewHelper;
    }

    @Override
    public int getCount() {
        // The purchases list must not be null, or this throws.
        return purchases.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the purchase entity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated without a parent and its child views are cached in the holder. A
        // recycled row reuses the cached views.
        if (view == null) {
            view = View.inflate(context, R.layout.submit_order_purchase_service_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.setTitle((TextView) view.findViewById(R.id.tv_title));
            viewHolder.setFee((TextView) view.findViewById(R.id.tv_fee));
            viewHolder.setCheck((ImageView) view.findViewById(R.id.iv_check));
            viewHolder.setHelp((ImageView) view.findViewById(R.id.iv_help));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity purchase = purchases.get(position);
        float price = 0;
        // A null or empty fee string counts as 0; a non-numeric string makes parseFloat throw.
        if (!TextUtils.isEmpty(purchase.feePrice)) {
            price = Float.parseFloat(purchase.feePrice);
        }

        if (price == 0) {
            viewHolder.getFee().setText("免费");
        } else {
            // Example: fee "2.5" with count 4 shows ¥ followed by 10.0 as formatted by
            // NumberFormatUtils.formatTwoDecimalsFloat.
            viewHolder.getFee().setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(price * count)));
        }

        if (!TextUtils.isEmpty(purchase.productImg)) {
            viewHolder.getHelp().setVisibility(View.VISIBLE);
            // A listener is set on every bind, so a recycled icon opens the current row's image
            // rather than an earlier one.
            viewHolder.getHelp().setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    previewHandler.showZoomImage(purchase.productImg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            viewHolder.getHelp().setVisibility(View.GONE);
        }

        viewHolder.getTitle().setText(purchase.feeName);
        // INVISIBLE rather than GONE keeps the check mark's space in the layout.
        viewHolder.getCheck().setVisibility(purchase.isCheck ? View.VISIBLE : View.INVISIBLE);

        return view;
    }

    /**
     * Caches the four row views found once at inflate time.
     */
    class ViewHolder {
        private TextView fee;
        private TextView title;
        private ImageView help;
        private ImageView check;

        private TextView getFee() {
            return fee;
        }

        private void setFee(TextView fee) {
            this.fee = fee;
        }

        private TextView getTitle() {
            return title;
        }

        private void setTitle(TextView title) {
            this.title = title;
        }

        private ImageView getHelp() {
            return help;
        }

        private void setHelp(ImageView help) {
            this.help = help;
        }

        private ImageView getCheck() {
            return check;
        }

        private void setCheck(ImageView check) {
            this.check = check;
        }
    }
}
