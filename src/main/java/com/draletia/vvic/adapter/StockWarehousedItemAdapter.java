/*
 * Shows warehoused product items, each with an image, an art number, a highlighted total count, a
 * total amount and a nested RecyclerView of SKUs. setData refills the adapter's own list, and
 * onBindViewHolder formats each row from it. The Holder owns one StockWarehousedSkuAdapter.
 * bindSkuList attaches it to the nested list on first use and afterwards refreshes its data in
 * place. When an item has no SKUs, the nested list is hidden but keeps whatever data it last held.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StockWarehousedEntity;

import java.util.ArrayList;
import java.util.List;

public class StockWarehousedItemAdapter extends RecyclerView.Adapter<StockWarehousedItemAdapter.Holder> {

    /**
     * Owned by the adapter and only cleared and refilled, so the caller's list is copied in rather
     * than kept.
     */
    private List<StockWarehousedEntity.ItemListBean> items = new ArrayList<>();
    private Context context;

    public StockWarehousedItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.stock_warehoused_product_item_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockWarehousedEntity.ItemListBean item = items.get(position);
        // The raw imageUrl is loaded as is, unlike the other adapters, which format the path
        // first.
        ImageLoader.getInstance().loadUrl(context, item.imageUrl).into(holder.mImgIv);
        holder.mItemSNTv.setText(item.artNo);

        // The format_total_count resource receives num. The formatted text is then reused as the
        // base string for highlighting.
        String countSt = String.format(context.getString(R.string.format_total_count), item.num);
        holder.mAmountTv.setText(String.format(context.getString(R.string.str_amount_without_space), EmptyCheckUtils.nullToEmpty(item.totalAmount)));
        // Passes the full count text, the count's own digits and a color resource to
        // highlightAllOccurrences, which then writes mCountTv.
        StringUtils.highlightAllOccurrences(context, holder.mCountTv, countSt, String.valueOf(item.num), R.color.login_sms_code_btn_enable);

        // Rows with no SKUs hide the nested list. Rows with SKUs show it again, which matters when
        // a holder is recycled between the two kinds.
        if (EmptyCheckUtils.isListNotEmpty(item.skuList)) {
            holder.mSkuRv.setVisibility(View.VISIBLE);
            holder.bindSkuList(item.skuList);
        } else {
            holder.mSkuRv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the contents without notifying, so callers refresh the view themselves. A null
     * argument makes addAll throw after items has already been cleared.
     */
    public void setData(List<StockWarehousedEntity.ItemListBean> data) {
        items.clear();
        items.addAll(data);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img) ImageView mImgIv;
        @Bind(R.id.tv_item_sn) TextView mItemSNTv;
        @Bind(R.id.tv_count) TextView mCountTv;
        @Bind(R.id.tv_amount) TextView mAmountTv;
        @Bind(R.id.rv_sku) RecyclerView mSkuRv;

        /**
         * Created once per holder and reused for every item this holder shows.
         */
        StockWarehousedSkuAdapter skuAdapter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Built here but attached to mSkuRv only on the first bindSkuList call.
            skuAdapter = new StockWarehousedSkuAdapter(context);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            mSkuRv.setLayoutManager(manager);
        }

        void bindSkuList(List<StockWarehousedEntity.SkuListBean> skuList) {
            // Once attached, the nested adapter is updated in place and redrawn, so the list is
            // not reset on each bind.
            if (mSkuRv.getAdapter() != null) {
                ((StockWarehousedSkuAdapter) mSkuRv.getAdapter()).setData(skuList);
                mSkuRv.getAdapter().notifyDataSetChanged();
            } else {
                // First bind: fill the data before attaching, so the nested list starts with the
                // right rows.
                skuAdapter.setData(skuList);
                mSkuRv.setAdapter(skuAdapter);
            }
        }

    }
}
