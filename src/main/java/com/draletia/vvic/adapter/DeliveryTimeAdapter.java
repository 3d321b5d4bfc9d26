/*
 * Feeds a ListView-style list of delivery-time options. Each row shows either the
 * ship-when-complete label or an in-stock-first label with a Chinese-formatted date, plus a check
 * mark for options flagged isCheck. getView reuses recycled rows through a holder kept in the
 * row's tag, so child views are looked up only when a row is first inflated.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlavik.lib.base.utils.DateUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.DeliveryTimeServiceEntity;

import java.util.List;

/**
 * 发货时间列表
 *
 */
public class DeliveryTimeAdapter extends BaseAdapter {
    private Context                                     context;
    private List<DeliveryTimeServiceEntity.DeliveryTimeEntity>    items;
    private int             checkedIndex;

    public DeliveryTimeAdapter(Context context, List<DeliveryTimeServiceEntity.DeliveryTimeEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null, because size() is called with no null check.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entity at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeliveryTimeViewHolder holder;
        // A row is inflated only when there is no recycled view to reuse. The holder caches both
        // child views, so rebinding skips findViewById.
        if (convertView == null) {
            View view = View.inflate(context, R.layout.submit_order_delivery_service_list_item, null);
            holder = new DeliveryTimeViewHolder();
            holder.setTitleView((TextView) view.findViewById(R.id.tv_title));
            holder.setCheckView((ImageView) view.findViewById(R.id.iv_check));
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (DeliveryTimeViewHolder) convertView.getTag();
        }

        DeliveryTimeServiceEntity.DeliveryTimeEntity item = items.get(position);
        // A delayDays of 0 selects the fixed label. Any other value shows deliveryTime through
        // DateUtils.formatDateChinese.
        if (item.delayDays == 0) {
            holder.getTitleView().setText("货齐再发");
        } else {
            holder.getTitleView().setText(String.format("有货先发：%s", DateUtils.formatDateChinese(item.deliveryTime, false)));
        }

        // INVISIBLE rather than GONE keeps the check mark's layout space on unchecked rows. The
        // state is set on every bind because recycled rows carry the old value.
        holder.getCheckView().setVisibility(item.isCheck ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    /**
     * Holds the row's title and check views so a recycled row can be rebound directly.
     */
    class DeliveryTimeViewHolder {
        private TextView        titleView;
        private ImageView       checkView;

        public TextView getTitleView() {
            return titleView;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public ImageView getCheckView() {
            return checkView;
        }

        public void setCheckView(ImageView checkView) {
            this.checkView = checkView;
        }
    }
}
