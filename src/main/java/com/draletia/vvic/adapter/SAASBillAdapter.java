/*
 * Lists bill entries, each row showing an article number, a temp marker and one sku item view per
 * item of the entry. Every bind rebuilds the row's content: the container is emptied, and for each
 * item a fresh sku view is created and bound. Each new view is then given the two listeners passed
 * at construction and its row and item indices. The entity list is shared and not copied, so
 * changes to it show on the next bind.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.activity.SAASChangeOrderActivity;
import com.draletia.vvic.entity.SAASBillEntity;
import com.draletia.vvic.ui.view.SAASBillSkuItemView;

import java.util.List;

public class SAASBillAdapter extends RecyclerView.Adapter<SAASBillAdapter.Holder> {
    private Context mContext;
    private List<SAASBillEntity> mEntities;
    private SAASBillSkuItemView.CountChangeListener mSubOrAddListener;
    private SAASBillSkuItemView.ChangePriceListener mChangePriceListener;

    public SAASBillAdapter(Context context, List<SAASBillEntity> list, SAASBillSkuItemView.CountChangeListener subOrAddListener, SAASBillSkuItemView.ChangePriceListener changePriceListener) {
        this.mContext = context;
        this.mEntities = list;
        this.mSubOrAddListener = subOrAddListener;
        this.mChangePriceListener = changePriceListener;
    }

    @Override
    public int getItemCount() {
        return mEntities.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.saas_bill_item, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SAASBillEntity entity = mEntities.get(position);
        if (!TextUtils.isEmpty(entity.artNo)) {
            holder.mArtNoTv.setText(entity.artNo);
        } else {
            // Entries without an article number show a fixed placeholder text instead.
            holder.mArtNoTv.setText("档口未提供");
        }
        holder.mTempTv.setVisibility(entity.isTemp ? View.VISIBLE : View.GONE);
        // Clearing first is needed because holders are recycled; without it a reused row would
        // keep the previous entity's sku views and then add more.
        holder.mContainerLayout.removeAllViews();
        List<SAASBillEntity.Item> items = entity.items;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                SAASBillEntity.Item item = items.get(i);
                SAASBillSkuItemView skuItemView = new SAASBillSkuItemView(mContext);
                // Depends only on the context, so it is the same for every item: true when the
                // adapter was built with the change-order activity.
                boolean fromChange = mContext instanceof SAASChangeOrderActivity;
                // An item whose orderType is 2 turns on the second argument of bindItem.
                skuItemView.bindItem(item, item.orderType == 2, entity.artNo, fromChange);
                skuItemView.setSubOrAddListener(mSubOrAddListener);
                skuItemView.setChangePriceListener(mChangePriceListener);
                // position and i are this view's indices into mEntities and into entity.items.
                skuItemView.setBillInfo(position, i);
                holder.mContainerLayout.addView(skuItemView);
            }
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_container)
        LinearLayout mContainerLayout;
        @Bind(R.id.tv_art_no)
        TextView mArtNoTv;
        @Bind(R.id.tv_temp)
        TextView mTempTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
