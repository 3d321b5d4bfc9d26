/*
 * Shows the goods of an unrefunded return as a RecyclerView list, one row per item, and reports
 * taps on a row's edit control. onCreateViewHolder inflates the row, and the holder binds its
 * views and attaches a click listener once. onBindViewHolder fills the texts, the cover image and
 * the edit visibility for a position, and stores that position as the edit view's tag. The click
 * listener reads the tag back, finds the item in the same list and passes it to the
 * ItemClickListener. The list is kept as given, so callers that change it must notify the adapter
 * themselves.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopUnRefundDetailEntity;

import java.util.List;

public class ShopReturnGoodsDetailAdapter extends RecyclerView.Adapter<ShopReturnGoodsDetailAdapter.Holder> {

    /**
     * 此模式下隐藏编辑按钮
     */
    public static final int MODE_READ_ONLY = 1;

    private Context context;
    private List<ShopUnRefundDetailEntity.Item> items;
    /**
     * 0 keeps the edit control visible; MODE_READ_ONLY hides it.
     */
    private int mode;
    /**
     * Stays null with the mode constructor; edit taps are then only tracked.
     */
    private ItemClickListener itemClickListener;

    /**
     * Editable variant: mode 0 shows the edit control and taps reach the listener.
     */
    public ShopReturnGoodsDetailAdapter(Context context, List<ShopUnRefundDetailEntity.Item> items, ItemClickListener itemClickListener) {
        this.mode = 0;
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Variant without a click listener; pass MODE_READ_ONLY to hide the edit control.
     */
    public ShopReturnGoodsDetailAdapter(Context context, List<ShopUnRefundDetailEntity.Item> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        ShopUnRefundDetailEntity.Item item = items.get(position);
        holder.mSnTv.setText(item.sn);
        // Colour and size share one line, separated by " ; ".
        holder.mColorTv.setText(item.color + " ; " + item.size);
        holder.mPriceTv.setText("¥ " + item.discountPrice);
        holder.mNumTv.setText(" x " + item.num);
        // The line total uses the returnable count, not the ordered count. For example, price
        // "12.5" with 3 returnable gives 37.5, formatted to two decimals. For a null or empty
        // price the total text is cleared.
        if (!TextUtils.isEmpty(item.discountPrice)) {
            holder.mTotalPriceTv.setText("¥ " + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.discountPrice) * item.numReturn));
        } else {
            holder.mTotalPriceTv.setText("");
        }
        // The returnable note is shown only when the two counts differ. For 5 ordered and 3
        // returnable it reads "（可退3件）"; when both are 5 the note is hidden.
        if (item.num == item.numReturn) {
            holder.mNumReturnTv.setVisibility(View.GONE);
        } else {
            holder.mNumReturnTv.setVisibility(View.VISIBLE);
            holder.mNumReturnTv.setText("（可退" + item.numReturn + "件）");
        }
        ImageLoader.getInstance().loadUrl(context, item.indexImgUrl)
                .into(holder.mCoverIv);
        // This is set on every bind because a recycled holder keeps the previous row's visibility.
        holder.mEditIv.setVisibility(mode == MODE_READ_ONLY ? View.GONE : View.VISIBLE);
        // The click listener is attached once per holder and cannot capture the position, so the
        // tag carries it and is refreshed on each rebind.
        holder.mEditIv.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_verify_account_manage_return_goods_detail_rv_item, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_sn)
        TextView mSnTv;
        @Bind(R.id.iv_cover)
        ImageView mCoverIv;
        @Bind(R.id.tv_color)
        TextView mColorTv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_num)
        TextView mNumTv;
        @Bind(R.id.tv_num_return)
        TextView mNumReturnTv;
        @Bind(R.id.tv_total_price)
        TextView mTotalPriceTv;
        @Bind(R.id.iv_edit)
        View mEditIv;

        public Holder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read from the tag written in onBindViewHolder, so a recycled holder
            // looks up the item it currently shows.
            mEditIv.setOnClickListener(view -> {

                int pos = Integer.parseInt(view.getTag().toString());
                ShopUnRefundDetailEntity.Item item = ShopReturnGoodsDetailAdapter.this.items.get(pos);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
                // The click is reported to Sensors analytics whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            });
        }
    }

    /**
     * Receives the item whose edit control was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(ShopUnRefundDetailEntity.Item item);
    }

}
