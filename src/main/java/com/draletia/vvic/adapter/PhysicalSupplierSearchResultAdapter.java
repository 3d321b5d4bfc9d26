/*
 * Shows supplier search results, one item per FocusSupplierEntity.Item, with the supplier's name
 * and address, a row of category tags built from a comma-separated string, status labels and an
 * optional picture view. onBindViewHolder rebuilds the dynamic parts on each bind and stores the
 * position on the root view. The holder's click handler parses that position back and calls the
 * ItemClickListener given to setListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.FocusSupplierEntity;
import com.draletia.vvic.ui.view.PhysicalSupplierSearchMoreDynamicView;

import java.util.List;

import decoration.ItemClickListener;

public class PhysicalSupplierSearchResultAdapter extends RecyclerView.Adapter<PhysicalSupplierSearchResultAdapter.Holder> {

    private Context context;
    private List<FocusSupplierEntity.Item> items;
    private ItemClickListener listener;

    public PhysicalSupplierSearchResultAdapter(Context context, List<FocusSupplierEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The items list must be non-null, since no null check is made here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FocusSupplierEntity.Item item = items.get(position);
        holder.mSupplierNameTv.setText(item.supplierName);
        holder.mAddressTv.setText(item.address);
        // Holders are recycled, so the tags from a previously bound item are removed before new
        // ones are added.
        holder.mCategoryContainerLayout.removeAllViews();
        if (!TextUtils.isEmpty(item.category)) {
            holder.mCategoryTitleTv.setText("主营：");
            // Example: "dresses,tops" yields two tags; an empty middle piece, as in "a,,b", still
            // yields an empty tag, while split drops trailing empty pieces.
            String[] categoryArr = item.category.split(",");
            for (String s : categoryArr) {
                TextView textView = new TextView(context);
                textView.setText(s);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                // Tag style: 11dp text in an opaque pink, 3dp by 1dp padding, and 4dp of space to
                // the left of each tag.
                textView.setTextColor(0xfffc72a5);
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.main_tab_bg));
                textView.setPadding(DensityUtils.dp2px(context, 3), DensityUtils.dp2px(context, 1), DensityUtils.dp2px(context, 3), DensityUtils.dp2px(context, 1));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = DensityUtils.dp2px(context, 4);
                textView.setLayoutParams(layoutParams);
                holder.mCategoryContainerLayout.addView(textView);
            }
        } else {
            holder.mCategoryTitleTv.setText("暂无主营");
        }
        // A deleted supplier shows only the delete label; otherwise the up label appears when
        // upStatus is positive, so 0 hides it and 1 shows it.
        if (item.deleteFlag) {
            holder.mUpFlagTv.setVisibility(View.GONE);
            holder.mDeleteFlagTv.setVisibility(View.VISIBLE);
        } else {
            holder.mUpFlagTv.setVisibility(item.upStatus > 0 ? View.VISIBLE : View.GONE);
            holder.mDeleteFlagTv.setVisibility(View.GONE);
        }
        // Pictures are cleared first for the same recycling reason; a new dynamic view is created
        // on each bind and filled from the whole item.
        holder.mPicLayout.removeAllViews();
        // Pictures show only for suppliers that are not deleted and have a non-empty images
        // string; otherwise the area is hidden.
        if (!item.deleteFlag && !TextUtils.isEmpty(item.images)) {
            holder.mPicLayout.setVisibility(View.VISIBLE);
            PhysicalSupplierSearchMoreDynamicView dynamicView = new PhysicalSupplierSearchMoreDynamicView(context);
            dynamicView.setContent(item);
            holder.mPicLayout.addView(dynamicView);
        } else {
            holder.mPicLayout.setVisibility(View.GONE);
        }
        // This is the position tag that Holder.onItemClick reads back.
        holder.rootView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_supplier_search_result_item, parent, false);
        return new Holder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_supplier_name)
        TextView mSupplierNameTv;
        @Bind(R.id.tv_delete_flag)
        TextView mDeleteFlagTv;
        @Bind(R.id.ll_category_container)
        LinearLayout mCategoryContainerLayout;
        @Bind(R.id.tv_address)
        TextView mAddressTv;
        @Bind(R.id.tv_up_flag)
        TextView mUpFlagTv;
        @Bind(R.id.tv_category_title)
        TextView mCategoryTitleTv;
        @Bind(R.id.ll_pic)
        LinearLayout mPicLayout;
        /**
         * Kept so that onBindViewHolder can set the position tag on the clicked view.
         */
        private View rootView;

        public Holder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
            // The listener field is read at click time, so setListener may be called after holders
            // are created.
            rootView.setOnClickListener(v -> onItemClick(v));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // With no listener set, the tag is not parsed and only the Sensors click is tracked.
            if (listener != null) {
                int position = Integer.parseInt(v.getTag().toString());
                listener.onItemClick(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
