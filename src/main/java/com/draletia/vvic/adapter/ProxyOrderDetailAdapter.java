/*
 * Lists proxy order groups, each row showing the group's article number and one
 * ProxyOrderDetailItemView per detail entry, built anew on every bind. Each item view gets an
 * ItemListener, which turns the view's callbacks into ChangeListener calls. SKU changes report the
 * detail's skuId, typed counts are first written back into the group's detail and then reported,
 * and increase or decrease callbacks report the count already stored. groups is read and changed
 * in place, so the caller's list reflects typed counts.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProxyOrderEntity;
import com.draletia.vvic.ui.view.ProxyOrderDetailItemView;

import java.util.List;

public class ProxyOrderDetailAdapter extends RecyclerView.Adapter<ProxyOrderDetailAdapter.Holder> {

    private Context context;
    /**
     * Shared with the caller; ItemListener indexes it by groupIndex and detail index to read skuId
     * and num and to store typed counts.
     */
    private List<ProxyOrderEntity.GroupDetailData> groups;

    private ChangeListener changeListener;
    private static final int MIN_QUANTITY = 0;
    private static final int MAX_QUANTITY = 999;

    public ProxyOrderDetailAdapter(Context context, List<ProxyOrderEntity.GroupDetailData> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        ProxyOrderEntity.GroupDetailData groupData = groups.get(position);
        // A null or empty artNo shows the proxy_order_no_stall string instead.
        if (!TextUtils.isEmpty(groupData.artNo)) {
            holder.mArtNoTv.setText(groupData.artNo);
        } else {
            holder.mArtNoTv.setText(context.getString(R.string.proxy_order_no_stall));
        }

        // A recycled holder still contains the previous group's item views, so they are removed
        // before new ones are added.
        holder.mContainerLayout.removeAllViews();
        List<ProxyOrderEntity.Detail> detailList = groupData.detailList;
        // With a null or empty detail list the row shows only its article number.
        if (detailList != null && detailList.size() > 0) {
            for (int i = 0; i < detailList.size(); i++) {
                ProxyOrderEntity.Detail detail = detailList.get(i);
                // A new item view and a new ItemListener are created for every detail on each
                // bind, so rebinding a row rebuilds all of its children.
                ProxyOrderDetailItemView view = new ProxyOrderDetailItemView(context);
                view.setData(detail, groupData.artNo);
                view.setmRecycleClickListener(new ItemListener());
                // Passes the adapter position and the detail's index within its group.
                view.setPosition(position, i);
                holder.mContainerLayout.addView(view);
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With the list as parent (not attached), the layout_* attributes on the root of
        // proxy_detail_item are applied, so a row takes the list's width.
        View view = LayoutInflater.from(context).inflate(R.layout.proxy_detail_item, parent, false);
        return new Holder(view);
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_art_no)
        TextView mArtNoTv;
        @Bind(R.id.ll_container)
        LinearLayout mContainerLayout;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    public void setmChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface ChangeListener {
        //sku改变了
        void onSkuChanged(int position, String sku, String skuId);

        //数量发生了改变
        void onNumChanged(int position, String num);
    }

    /**
     * Inner class, so it reaches the groups, changeListener and context of the adapter that
     * created it.
     */
    class ItemListener implements ProxyOrderDetailItemView.OnCountChangeListener {

        @Override
        public void onPriceChanged(String sku, int groupIndex, int index, int position) {
            // Looks up the skuId of the detail at groupIndex and index, reports it with the new
            // sku, then hides the soft keyboard.
            String skuId = groups.get(groupIndex).detailList.get(index).skuId;
            changeListener.onSkuChanged(position, sku, skuId);
            DensityUtils.hideSoftInput(context);
        }

        @Override
        public void onCountDecreased(int groupIndex, int index, int position) {
            if (changeListener != null) {
                // Reports the num already held by the detail as a string; this method does not
                // change the model.
                changeListener.onNumChanged(position, String.valueOf(groups.get(groupIndex).detailList.get(index).num));
            }
        }

        @Override
        public void onCountChanged(String num, int groupIndex, int index, int position) {
            // The typed count is stored in the detail before the listener is called, so later
            // binds pass it to setData and the increase and decrease callbacks report it.
            groups.get(groupIndex).detailList.get(index).num = num;
            changeListener.onNumChanged(position, num);
            DensityUtils.hideSoftInput(context);
        }

        @Override
        public void onCountIncreased(int groupIndex, int index, int position) {
            // Like onCountDecreased, it reports the stored num without changing it.
            if (changeListener != null) {
                changeListener.onNumChanged(position, String.valueOf(groups.get(groupIndex).detailList.get(index).num));
            }
        }
    }
}
