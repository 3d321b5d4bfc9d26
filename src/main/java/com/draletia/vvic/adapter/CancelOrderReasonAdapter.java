/*
 * Feeds a ListView with cancel-order reasons: each row shows an entity's dict_value text and shows
 * its check icon only when that entity's isCheck flag is set. Rows are recycled through a view
 * holder stored as the row's tag, so inflation and view lookups happen only when a fresh row is
 * built. The adapter keeps the caller's list by reference, so flipping isCheck on an entity takes
 * effect once the list view redraws, for example after notifyDataSetChanged.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.CancelOrderReasonEntity;

import java.util.List;

public class CancelOrderReasonAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and read directly by getCount and getView, so it must not be null.
     */
    private List<CancelOrderReasonEntity> reasons;

    public CancelOrderReasonAdapter(Context context, List<CancelOrderReasonEntity> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CancelOrderReasonViewHolder cancelOrderReasonViewHolder;
        // A null convertView means the ListView has no row to reuse, so a new one is inflated and
        // its holder built once.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.cancel_order_reason_item, null);
            cancelOrderReasonViewHolder = new CancelOrderReasonViewHolder();
            cancelOrderReasonViewHolder.setReasonText((TextView) convertView.findViewById(R.id.tv_reason));
            cancelOrderReasonViewHolder.setCheckIcon((ImageView) convertView.findViewById(R.id.iv_check));
            // Storing the holder as the tag lets the reuse branch below get the two views back
            // without findViewById.
            convertView.setTag(cancelOrderReasonViewHolder);
        } else {
            cancelOrderReasonViewHolder = (CancelOrderReasonViewHolder) convertView.getTag();
        }
        CancelOrderReasonEntity cancelOrderReasonEntity = reasons.get(position);
        // The empty branch clears the text; without it a recycled row would keep the previous
        // reason's text.
        if (!TextUtils.isEmpty(cancelOrderReasonEntity.dict_value)) {
            cancelOrderReasonViewHolder.getReasonText().setText(cancelOrderReasonEntity.dict_value);
        } else {
            cancelOrderReasonViewHolder.getReasonText().setText("");
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the reason text does not shift
        // when the selection changes.
        cancelOrderReasonViewHolder.getCheckIcon().setVisibility(cancelOrderReasonEntity.isCheck ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }


    /**
     * 说明:     减少ListView调用findviewById方法，提高UI显示效率
     */
    class CancelOrderReasonViewHolder {

        private ImageView checkIcon;
        private TextView reasonText;

        public ImageView getCheckIcon() {
            return checkIcon;
        }

        public TextView getReasonText() {
            return reasonText;
        }

        public void setCheckIcon(ImageView checkIcon) {
            this.checkIcon = checkIcon;
        }

        public void setReasonText(TextView reasonText) {
            this.reasonText = reasonText;
        }
    }

}
