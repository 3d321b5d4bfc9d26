/*
 * Shows after-sales records as cards. onBindViewHolder copies a record's order number, shop, item,
 * status and time into a RefundItemHolder, then rebuilds a row of action buttons from the record's
 * buttonList. Each button stores its row position in its tag. onButtonClick reads that position
 * back to find the record, opens the after-sales detail screen for button type 5, and reports
 * every click to the Sensors Data auto-track helper.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.RefundListEntity;

import java.util.List;

public class RefundListAdapter extends RecyclerView.Adapter<RefundListAdapter.RefundItemHolder> {
    /**
     * Held by reference and read at both bind and click time, so positions stored in view tags
     * index into this list.
     */
    private List<RefundListEntity.RecordListBean> records;
    private Context context;

    public RefundListAdapter(Context context, List<RefundListEntity.RecordListBean> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RefundItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_after_sales_management_item_layout, parent, false);
        return new RefundItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RefundItemHolder holder, int position) {
        // The cast means contentLayout must be laid out directly by the RecyclerView. The first
        // card gets no top margin and every later card gets 8dp, so gaps appear only between
        // cards.
        RecyclerView.LayoutParams contentParams = (RecyclerView.LayoutParams) holder.contentLayout.getLayoutParams();
        contentParams.topMargin = position == 0 ? 0 : DensityUtils.dp2px(context, 8.0f);

        RefundListEntity.RecordListBean record = records.get(position);
        // A null record leaves the holder's views as they were after their last bind.
        if (record != null) {
            if (!TextUtils.isEmpty(record.reverseOrderNo)) {
                // An empty order number clears the text instead of showing the format string with
                // nothing in it.
                holder.applyNoView.setText(String.format(context.getString(R.string.m_physical_apply_no_format), record.reverseOrderNo));
            } else {
                holder.applyNoView.setText("");
            }
            RefundListEntity.ShopInfoBean shopInfo = record.shopInfo;
            if (shopInfo != null) {
                holder.supplierNameView.setText(shopInfo.shopName);
                // The position tag is set only when shop info exists.
                holder.supplierNameView.setTag(position);
            } else {
                holder.supplierNameView.setText("");
            }
            holder.reverseTypeView.setText(record.reverseTypeStr);
            // The detail text uses the f41a51 colour only when reverseType is 2 or 3 and
            // reverseOrderStatus is 20. For example, type 3 with status 20 uses it, while type 2
            // with status 30 or type 1 with status 20 gets 1e1e1e.
            holder.detailView.setTextColor(ContextCompat.getColor(context, (record.reverseType == 2 || record.reverseType == 3) && record.reverseOrderStatus == 20 ? R.color.lib_base_color_f41a51 : R.color.lib_base_color_1e1e1e));
            holder.detailView.setText(record.reverseOrderStatusDetail);

            RefundListEntity.ReverseItemBean reverseItem = record.reverseItem;
            if (reverseItem != null) {
                // The thumbnail is loaded with a RoundedCornersTransform of 10.
                ImageLoader.getInstance().loadUrl(context, reverseItem.itemImg)
                        .transform(new RoundedCornersTransform(context, 10))
                        .into(holder.imageView);
                holder.itemSnView.setText(reverseItem.itemSn);
                // A null color or size is replaced with an empty string before formatting, so the
                // text never reads "null".
                holder.colorSizeView.setText(String.format(context.getString(R.string.m_physical_color_and_size),
                        EmptyCheckUtils.nullToEmpty(reverseItem.color),
                        EmptyCheckUtils.nullToEmpty(reverseItem.size)));
                holder.applyInfoView.setText(reverseItem.reverseApplyInfo);
            } else {
                // Without a reverse item, the item text fields are cleared; the image view is left
                // as it was.
                holder.itemSnView.setText("");
                holder.colorSizeView.setText("");
                holder.applyInfoView.setText("");
                holder.detailView.setText(record.reverseOrderStatusDetail);
            }
            holder.statusView.setText(record.reverseOrderStatusStr);
            holder.createTimeView.setText(record.createTime);

            // Old buttons are removed before new ones are added, so a recycled row never
            // accumulates buttons. With an empty list, the container is only hidden.
            if (EmptyCheckUtils.isListNotEmpty(record.buttonList)) {
                holder.buttonLayout.setVisibility(View.VISIBLE);
                holder.buttonLayout.removeAllViews();
                for (RefundListEntity.ButtonListBean button : record.buttonList) {
                    holder.buttonLayout.addView(createButtonView(button, position));
                }
            } else {
                holder.buttonLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one action button with 13dp text, 12dp side padding, a 26dp height, content width,
     * and an 8dp left margin from the previous button in the flexbox.
     */
    private TextView createButtonView(final RefundListEntity.ButtonListBean button, int position) {
        TextView buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER_VERTICAL);
        buttonView.setText(button.displayName);
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        buttonView.setTextColor(ContextCompat.getColor(context, R.color.lib_base_color_1e1e1e));
        buttonView.setBackgroundResource(R.drawable.lib_base_re_ffffff_st_9c9c9c_4dp);
        // The tag holds the bind-time position that onButtonClick uses to find the record.
        buttonView.setTag(position);
        buttonView.setOnClickListener((v) -> onButtonClick(button, v));
        int dp_12 = DensityUtils.dp2px(context, 12.0f);
        buttonView.setPadding(dp_12, 0, dp_12, 0);

        FlexboxLayout.LayoutParams buttonParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(context, 26.0f));
        buttonParams.setMargins(DensityUtils.dp2px(context, 8.0f), 0, 0, 0);
        buttonView.setLayoutParams(buttonParams);

        return buttonView;
    }

    @SensorsDataInstrumented
    private void onButtonClick(RefundListEntity.ButtonListBean button, View v) {
        // The position comes from the tag rather than the holder, so it is the position the row
        // had at its last bind.
        int position = (int) v.getTag();
        RefundListEntity.RecordListBean record = records.get(position);

        // Only type 5 navigates, passing reverseOrderNo and orderId to the detail route; other
        // button types go straight to tracking.
        if (button.type == 5) {
            ARouter.getInstance().build("/physical/PhysicalAfterSalesDetailsActivity")
                    .withString("reverseOrderNo", record.reverseOrderNo)
                    .withString("orderId", record.orderId)
                    .navigation();
        }

        // Runs for every button type, after any navigation.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Finds each child view once per holder, so binding does no view lookups.
     */
    class RefundItemHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView applyNoView;
        TextView supplierNameView;
        TextView reverseTypeView;
        ImageView imageView;
        TextView itemSnView;
        TextView colorSizeView;
        TextView applyInfoView;
        TextView statusView;
        TextView detailView;
        TextView createTimeView;
        FlexboxLayout buttonLayout;

        public RefundItemHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_content);
            applyNoView = itemView.findViewById(R.id.tv_apply_no);
            supplierNameView = itemView.findViewById(R.id.tv_supplier_name);
            reverseTypeView = itemView.findViewById(R.id.tv_reverse_type);
            imageView = itemView.findViewById(R.id.iv_img);
            itemSnView = itemView.findViewById(R.id.tv_item_sn);
            colorSizeView = itemView.findViewById(R.id.tv_color_size);
            applyInfoView = itemView.findViewById(R.id.tv_reverse_apply_info);
            statusView = itemView.findViewById(R.id.tv_reverse_status);
            detailView = itemView.findViewById(R.id.tv_reverse_detail);
            createTimeView = itemView.findViewById(R.id.tv_create_time);
            buttonLayout = itemView.findViewById(R.id.fl_button);
        }
    }
}
