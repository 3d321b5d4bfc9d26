/*
 * Lists the goods of a completed refund in a RecyclerView, using the same row fields as the
 * unrefunded list but a separate layout. onCreateViewHolder inflates the row and the holder binds
 * its views. onBindViewHolder writes the number, colour and size, unit price, quantity, line total
 * and cover for one position. It also stores that position as a tag on both the edit view and the
 * row layout.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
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

import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopRefundDetailEntity;

import java.util.List;

public class ShopReturnGoodsDetailSuccessAdapter extends RecyclerView.Adapter<ShopReturnGoodsDetailSuccessAdapter.Holder> {

    private Context context;
    private List<ShopRefundDetailEntity.Item> items;

    public ShopReturnGoodsDetailSuccessAdapter(Context context, List<ShopRefundDetailEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        ShopRefundDetailEntity.Item item = items.get(position);
        holder.mSnTv.setText(item.sn);
        // The separator here is "; ", not the " ; " used by the unrefunded list.
        holder.mColorTv.setText(item.color + "; " + item.size);
        holder.mPriceTv.setText("¥ " + item.discountPrice);
        holder.mNumTv.setText(" x " + item.num);
        // The line total is unit price times ordered quantity, to two decimals: "8.00" with num 4
        // gives 32.00. discountPrice must parse as a double here, because there is no empty check
        // as in the unrefunded list.
        holder.mTotalPriceTv.setText("¥ " + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.discountPrice) * item.num));
        ImageLoader.getInstance().loadUrl(context, item.indexImgUrl)
                .into(holder.mCoverIv);
        // Both tags hold the adapter position so a click handler can look the item up by index.
        holder.mEditIv.setTag(position);
        holder.mItemLayout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching it, so the row gets layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_verify_account_manage_return_goods_detail_success_rv_item, parent, false);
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
        }
    }
}
