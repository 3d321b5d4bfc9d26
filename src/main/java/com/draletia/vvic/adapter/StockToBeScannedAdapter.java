/*
 * Shows a list of stock items awaiting scanning, each with an image, article number, creator,
 * total count, coloured tag chips and a nested list of its SKUs bound through
 * StockToBeScannedSkuAdapter. The int mode controls what appears: 1 shows the select-all button,
 * and the SKU adapter shows its per-SKU count editors in any mode but 0. selectable decides
 * whether those controls are enabled. The adapter is shown inside a HeaderFooterAdapter passed to
 * setInnerAdapter, and redraws go through that wrapper, so setInnerAdapter must be called before
 * setMode or any select-all click. The SKU beans edited by the nested adapter are the same objects
 * held in items.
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StockToBeLabeledEntity;

import java.util.List;

public class StockToBeScannedAdapter extends RecyclerView.Adapter<StockToBeScannedAdapter.Holder> {

    /**
     * Read only at bind time; setSelectable does not redraw, so a change shows once rows are
     * rebound, for example after setMode.
     */
    private boolean selectable = false;
    private Context context;
    private List<StockToBeLabeledEntity.ItemListBean> items;
    private HeaderFooterAdapter innerAdapter;
    /**
     * Handed to every nested SKU adapter on bind; 1 also makes select-all visible.
     */
    private int mode;

    public StockToBeScannedAdapter(Context context, List<StockToBeLabeledEntity.ItemListBean> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    /**
     * Rebuilds the chips from scratch, so a recycled row never keeps the previous item's chips,
     * and a null or empty list leaves the container empty. Each tag becomes a 10sp pill with 8dp
     * by 2dp padding and 2dp side margins, styled by type. Types 1, 5 and 6 share one palette, and
     * 2 and 7 each have their own. A tag of any other type is built but never added, so it does
     * not appear.
     */
    private void bindTags(LinearLayout container, List<StockToBeLabeledEntity.TagListBean> tags) {
        container.removeAllViews();
        if (EmptyCheckUtils.isCollectionEmpty(tags))
            return;
        for (StockToBeLabeledEntity.TagListBean tag : tags) {
            TextView v = new TextView(this.context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            v.setPadding(DensityUtils.dpToPx(this.context, 8), DensityUtils.dpToPx(this.context, 2), DensityUtils.dpToPx(this.context, 8), DensityUtils.dpToPx(this.context, 2));
            params.leftMargin = DensityUtils.dpToPx(this.context, 2);
            params.rightMargin = DensityUtils.dpToPx(this.context, 2);
            v.setLayoutParams(params);
            v.setText(tag.name);
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            switch (tag.type) {
                case 1:
                case 5:
                case 6:
                    v.setTextColor(ContextCompat.getColor(this.context, R.color.color_d98000));
                    v.setBackground(TagItemView.createTagBackground(ContextCompat.getColor(this.context, R.color.color_fff4df), ContextCompat.getColor(this.context, R.color.color_f5a911), DensityUtils.dpToPx(this.context, 1), DensityUtils.dpToPx(this.context, 9)));
                    container.addView(v);
                    break;
                case 2:
                    v.setTextColor(ContextCompat.getColor(this.context, R.color.return_request_submit_btn_enable));
                    v.setBackground(TagItemView.createTagBackground(ContextCompat.getColor(this.context, R.color.color_ffe9ef), ContextCompat.getColor(this.context, R.color.return_request_submit_btn_enable), DensityUtils.dpToPx(this.context, 1), DensityUtils.dpToPx(this.context, 9)));
                    container.addView(v);
                    break;
                case 7:
                    v.setTextColor(ContextCompat.getColor(this.context, R.color.color_4aa214));
                    v.setBackground(TagItemView.createTagBackground(ContextCompat.getColor(this.context, R.color.color_dff6d1), ContextCompat.getColor(this.context, R.color.color_58ba1b), DensityUtils.dpToPx(this.context, 1), DensityUtils.dpToPx(this.context, 9)));
                    container.addView(v);
                    break;
                default:
                    break;
            }
        }
    }

    private boolean hasSpecialTag(StockToBeLabeledEntity.ItemListBean item) {
        if (EmptyCheckUtils.isListNotEmpty(item.tagList)) {
            for (StockToBeLabeledEntity.TagListBean tag : item.tagList) {
                if (tag.type == 7) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockToBeLabeledEntity.ItemListBean item = items.get(position);

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only the first row gets an 8dp top gap; other rows are reset to 0 so a recycled
        // first-row view loses it.
        lp.topMargin = position == 0 ? DensityUtils.dpToPx(this.context, 8) : 0;
        holder.itemView.setLayoutParams(lp);

        ImageLoader.getInstance().loadUrl(context, item.imageUrl).into(holder.mImgIv);

        holder.mItemSNTv.setText(item.artNo);
        holder.mCreatorTv.setText(String.format(context.getString(R.string.format_to_be_scanned_creator), EmptyCheckUtils.nullToEmpty(item.creatorName)));

        String total = String.format(context.getString(R.string.format_total_count), item.num);
        StringUtils.setHighlightText(holder.mCountTv, total, String.valueOf(item.num), ContextCompat.getColor(context, R.color.login_sms_code_btn_enable), 1.3f, false);

        holder.mStatusLayout.removeAllViews();
        bindTags(holder.mStatusLayout, item.tagList);


        // Rows without SKUs hide both the nested list and select-all, whatever the mode.
        if (EmptyCheckUtils.isListNotEmpty(item.skuList)) {
            holder.mSkuRv.setVisibility(View.VISIBLE);
            holder.bindSkus(item.skuList, this.mode);
            holder.mSelectAllTv.setVisibility(this.mode == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.mSkuRv.setVisibility(View.GONE);
            holder.mSelectAllTv.setVisibility(View.GONE);
        }

        // Select-all is clickable only in mode 1 while selectable is true. Its tag carries the
        // adapter position that the click handler in Holder reads back.
        holder.mSelectAllTv.setEnabled(this.mode == 1 && this.selectable);
        holder.mSelectAllTv.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.stock_to_be_scanned_item_layout, parent, false);
        return new Holder(itemView);
    }

    /**
     * Inner rather than static, so its listeners can read items, context, selectable and
     * innerAdapter of the enclosing adapter.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImgIv;
        @Bind(R.id.tv_item_sn)
        TextView mItemSNTv;
        @Bind(R.id.ll_status)
        LinearLayout mStatusLayout;
        @Bind(R.id.tv_creator)
        TextView mCreatorTv;
        @Bind(R.id.tv_count)
        TextView mCountTv;
        @Bind(R.id.rv_sku)
        RecyclerView mSkuRv;
        @Bind(R.id.tv_select_all)
        TextView mSelectAllTv;

        StockToBeScannedSkuAdapter skuAdapter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The SKU adapter is created once per holder but attached only on the first bindSkus.
            // The layout manager is set here so it is in place before then.
            skuAdapter = new StockToBeScannedSkuAdapter(StockToBeScannedAdapter.this.context);
            LinearLayoutManager lm = new LinearLayoutManager(StockToBeScannedAdapter.this.context);
            mSkuRv.setLayoutManager(lm);

            // Sets every SKU's to-be-labeled count to its full num, so SKUs with num 2 and 5 get
            // counts 2 and 5, then redraws the row through the wrapper. A tag at or past
            // items.size() skips the update, and the tracking call runs on every path.
            mSelectAllTv.setOnClickListener(v -> {
                final int pos = (int) v.getTag();
                if (pos >= items.size()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                StockToBeLabeledEntity.ItemListBean item = items.get(pos);
                if (EmptyCheckUtils.isListNotEmpty(item.skuList)) {
                    for (StockToBeLabeledEntity.SkuListBean sku : item.skuList) {
                        sku._skuBeLabeledCount_ = sku.num;
                    }
                    // the wrapping adapter's positions are shifted by its header count
                    innerAdapter.notifyItemChanged(pos + innerAdapter.getHeaderCount());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * After the first call the nested list already holds this holder's skuAdapter. Later binds
         * therefore only replace its SKUs and mode, refresh editability and notify, instead of
         * attaching it again.
         */
        void bindSkus(List<StockToBeLabeledEntity.SkuListBean> skus, int mode) {
            if (mSkuRv.getAdapter() != null) {
                ((StockToBeScannedSkuAdapter) mSkuRv.getAdapter()).setSkus(skus, mode);
                ((StockToBeScannedSkuAdapter) mSkuRv.getAdapter()).setEditable(StockToBeScannedAdapter.this.selectable);
                mSkuRv.getAdapter().notifyDataSetChanged();
                return;
            }

            // On the first bind the adapter is filled before it is attached, so the first layout
            // already sees the data.
            this.skuAdapter.setSkus(skus, mode);
            this.skuAdapter.setEditable(StockToBeScannedAdapter.this.selectable);
            mSkuRv.setAdapter(this.skuAdapter);
        }
    }

    public void setInnerAdapter(HeaderFooterAdapter adapter) {
        this.innerAdapter = adapter;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Needs setInnerAdapter first, since the full redraw goes through the wrapper and is what
     * carries the new mode into every nested SKU adapter on rebind.
     */
    public void setMode(int mode) {
        this.mode = mode;
        innerAdapter.notifyDataSetChanged();
    }
}
