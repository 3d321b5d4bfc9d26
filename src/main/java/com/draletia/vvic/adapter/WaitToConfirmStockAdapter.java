/*
 * Lists stock records awaiting confirmation, each row showing the goods number and a nested list
 * of that record's SKUs. Each holder owns its own SKU adapter and forwards SKU clicks to an outer
 * listener as a pair of record position and SKU position. The first row gets a 12dp top margin and
 * every other row gets none.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.udesk.widget.UdeskRecycleView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.WaitToConfirmStockEntity;

import java.util.List;

public class WaitToConfirmStockAdapter extends RecyclerView.Adapter<WaitToConfirmStockAdapter.Holder> {

    private List<WaitToConfirmStockEntity.RecordListBean> records;
    private Context context;

    public WaitToConfirmStockAdapter(Context context, List<WaitToConfirmStockEntity.RecordListBean> records){
        this.context = context;
        this.records = records;
    }

    /**
     * Optional, and when it is null SKU clicks are dropped. Holders read it at click time, so
     * replacing it through setClickListener takes effect on existing rows.
     */
    private OnSkuClickListener listener;

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WaitToConfirmStockEntity.RecordListBean bean = records.get(position);
        // A null record clears the goods number and hides the SKU list, so a recycled row shows
        // nothing left over from earlier data.
        if (bean != null) {
            holder.mGoodsNoTv.setText(EmptyCheckUtils.nullToEmpty(bean.artNo));
            holder.mSkuRv.setVisibility(EmptyCheckUtils.isListNotEmpty(bean.skuList) ? View.VISIBLE : View.GONE);
            if (EmptyCheckUtils.isListNotEmpty(bean.skuList)) {
                holder.bindSkus(bean.skuList);
            }
        }else {
            holder.mGoodsNoTv.setText("");
            holder.mSkuRv.setVisibility(View.GONE);
        }
        // The cast requires ll_content to be the row view placed in the RecyclerView. The margin
        // is reset on every bind, so a holder recycled away from position 0 drops the 12dp.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContentLayout.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = DensityUtils.dp2px(context, 12f);
        }else {
            layoutParams.topMargin = 0;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_stock_item, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder{

        @Bind(R.id.ll_content)
        LinearLayout mContentLayout;
        @Bind(R.id.tv_goods_no)
        TextView mGoodsNoTv;
        @Bind(R.id.rv_sku)
        UdeskRecycleView mSkuRv;

        ConfirmStockSkuAdapter skuAdapter;

        public Holder(View itemView) {
            super(itemView);
            // The views must be bound here, before the SKU list below gets its layout manager.
            ButterKnife.bind(this, itemView);

            skuAdapter = new ConfirmStockSkuAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            mSkuRv.setLayoutManager(layoutManager);
            // The SKU adapter is only configured here. bindSkus attaches it the first time a
            // record has SKUs.
            skuAdapter.setListener(position -> onSkuClick(position));
        }

        private void onSkuClick(int position) {
            if (listener != null) {
                // getLayoutPosition is read at click time, so the record position matches where
                // the row currently sits.
                listener.onSkuChildClick(getLayoutPosition(), position);
            }
        }

        void bindSkus(List<WaitToConfirmStockEntity.RecordListBean.SkuListBean> skuList) {
            // Once an adapter is attached it is reused: later binds only swap its data and redraw
            // it.
            if (mSkuRv.getAdapter() != null) {
                ((ConfirmStockSkuAdapter)mSkuRv.getAdapter()).setData(skuList);
                mSkuRv.getAdapter().notifyDataSetChanged();
            }else {
                skuAdapter.setData(skuList);
                mSkuRv.setAdapter(skuAdapter);
            }
        }
    }

    public interface OnSkuClickListener{
        void onSkuChildClick(int recordPosition, int skuPosition);
    }

    public void setClickListener(WaitToConfirmStockAdapter.OnSkuClickListener listener){
        this.listener = listener;
    }
}
