/*
 * Shows scanned stock items, one row each with an image, an article number, coloured status tags,
 * the scanner's name, a highlighted total count and a nested SKU list. setData copies the caller's
 * items into the adapter's own list and keeps one selected index, which every row hands to its
 * nested SKU adapter. Holders are reused, so onBindViewHolder resets or overwrites each view it
 * fills. setData does not notify the adapter, so rows change on screen only once a notify call
 * follows it.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StockToBeLabeledEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：已扫描备货列表
 */

public class StockPreWarehousingScannedAdapter extends RecyclerView.Adapter<StockPreWarehousingScannedAdapter.Holder> {
    private Context context;
    /**
     * Never reassigned, so it is never null; setData only swaps its contents.
     */
    private List<StockToBeLabeledEntity.ItemListBean> items = new ArrayList<>();
    /**
     * One value shared by all rows, handed unchanged to each row's SKU adapter on bind.
     */
    private int selectedIndex;

    public StockPreWarehousingScannedAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends one TextView per tag and never clears the layout, so the caller must empty it first.
     * A null or empty list adds nothing.
     */
    private void addTags(LinearLayout linearLayout, List<StockToBeLabeledEntity.TagListBean> tagList) {
        if (EmptyCheckUtils.isCollectionEmpty(tagList)) {
            return;
        }
        for (StockToBeLabeledEntity.TagListBean tagItem : tagList) {
            TextView tagItemView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int horizontalPadding = DensityUtils.dpToPx(context, 8);
            int verticalPadding = DensityUtils.dpToPx(context, 2);
            tagItemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            layoutParams.leftMargin = DensityUtils.dpToPx(context, 2);
            layoutParams.rightMargin = DensityUtils.dpToPx(context, 2);

            tagItemView.setLayoutParams(layoutParams);
            tagItemView.setText(tagItem.name);
            tagItemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            // Types 1 and 2 each get their own text colour and background. Any other type keeps
            // the default colour and gets no background, but its name is still shown.
            int styleType = tagItem.type;
            if (1 == styleType) {
                tagItemView.setTextColor(ContextCompat.getColor(context, R.color.color_d98000));
                tagItemView.setBackground(TagItemView.createBackground(ContextCompat.getColor(context, R.color.color_fff4df), ContextCompat.getColor(context, R.color.color_f5a911),
                        DensityUtils.dpToPx(context, 1), DensityUtils.dpToPx(context, 9)));
            } else if (2 == styleType) {
                tagItemView.setTextColor(ContextCompat.getColor(context, R.color.return_request_submit_btn_enable));
                tagItemView.setBackground(TagItemView.createBackground(ContextCompat.getColor(context, R.color.color_ffe9ef), ContextCompat.getColor(context, R.color.return_request_submit_btn_enable),
                        DensityUtils.dpToPx(context, 1), DensityUtils.dpToPx(context, 9)));
            }
            linearLayout.addView(tagItemView);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockToBeLabeledEntity.ItemListBean item = items.get(position);

        ImageLoader.getInstance()
                .loadUrl(context, item.imageUrl)
                .into(holder.mImgIv);

        holder.mItemSNTv.setText(item.artNo);
        // Without this, tags left over from items that a reused holder showed earlier would pile
        // up in the row.
        holder.mStatusLayout.removeAllViews();
        addTags(holder.mStatusLayout, item.tagList);

        holder.mScannerTv.setText(String.format(context.getString(R.string.format_pre_warehousing_scanner),
                EmptyCheckUtils.nullToEmpty(item.creatorName)));

        // The count is formatted into the string, and its own text is what gets passed to be
        // coloured inside it; for num 5 that text is "5".
        String totalCountFormatString = String.format(context.getString(R.string.format_total_count),
                item.num);
        StringUtils.highlightAllOccurrences(context, holder.mCountTv, totalCountFormatString, String.valueOf(item.num),
                R.color.login_sms_code_btn_enable);

        // Rows without SKUs hide the nested list instead of leaving an empty one visible.
        if (EmptyCheckUtils.isListNotEmpty(item.skuList)) {
            holder.mSkuRv.setVisibility(View.VISIBLE);
            holder.bindSkuList(item.skuList, selectedIndex);
        } else {
            holder.mSkuRv.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only shapes the layout params, and the RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.stock_pre_warehousing_scanned_item_layout, parent, false);
        return new Holder(view);
    }

    /**
     * A null list throws from addAll after the old items are already cleared, which leaves the
     * adapter empty.
     */
    public void setData(List<StockToBeLabeledEntity.ItemListBean> items, int selectedIndex) {
        this.items.clear();
        this.items.addAll(items);
        this.selectedIndex = selectedIndex;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mImgIv;
        @Bind(R.id.tv_item_sn)
        TextView mItemSNTv;
        @Bind(R.id.ll_status)
        LinearLayout mStatusLayout;
        @Bind(R.id.tv_scanner)
        TextView mScannerTv;
        @Bind(R.id.tv_count)
        TextView mCountTv;
        @Bind(R.id.rv_sku)
        RecyclerView mSkuRv;

        StockPreWarehousingCancelSkuAdapter skuAdapter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Must run before mSkuRv is used below, because the field stays null until it is
            // bound.
            ButterKnife.bind(this, itemView);

            // Created here but attached to mSkuRv only by the first bindSkuList call.
            skuAdapter = new StockPreWarehousingCancelSkuAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            mSkuRv.setLayoutManager(linearLayoutManager);
        }

        void bindSkuList(List<StockToBeLabeledEntity.SkuListBean> skus, int selectedIndex) {
            // Later binds reuse the attached adapter and refresh it in place rather than attaching
            // a new one.
            if (mSkuRv.getAdapter() != null) {
                ((StockPreWarehousingCancelSkuAdapter) mSkuRv.getAdapter()).setData(skus, selectedIndex);
                mSkuRv.getAdapter().notifyDataSetChanged();
            } else {
                skuAdapter.setData(skus, selectedIndex);
                mSkuRv.setAdapter(skuAdapter);
            }
        }
    }
}
