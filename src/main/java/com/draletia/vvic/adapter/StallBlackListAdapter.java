/*
 * Lists blacklisted stalls, showing each stall's name, address and main category. Each row's
 * position is stored as the item view's tag when it is bound. Tapping the cancel label sends the
 * stall id and position to ShopActionListener.onShopRemove, and tapping the row sends the id to
 * onShopTab. The adapter never changes the list itself, so the caller owns any removal and notify
 * call.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.BlockShopListEntity;

import java.util.List;

/**
 * @describe 档口黑名单
 */
public class StallBlackListAdapter extends RecyclerView.Adapter<StallBlackListAdapter.BlackListHolder> {
    private List<BlockShopListEntity.ShopDetail> shops;
    private Context context;
    /**
     * May be null, in which case both clicks do nothing.
     */
    private ShopActionListener listener;

    public StallBlackListAdapter(Context context, List<BlockShopListEntity.ShopDetail> list, ShopActionListener listener) {
        this.context = context;
        this.shops = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BlackListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.stall_black_list_item, null);
        return new BlackListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlackListHolder holder, int position) {
        //设置位置tag
        holder.itemView.setTag(position);
        if (null != shops && shops.size() > 0 ){
            holder.mShopNameTv.setText(shops.get(position).shopName);
            holder.mAddressTv.setText(shops.get(position).address);
            // An empty or null primaryCate shows "暂无主营" instead.
            holder.mProductTv.setText(TextUtils.isEmpty(shops.get(position).primaryCate)? "暂无主营" : shops.get(position).primaryCate);
        }
    }

    @Override
    public int getItemCount() {
        return null == shops ? 0 : shops.size();
    }


    class BlackListHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;

        @Bind(R.id.tv_product)
        TextView mProductTv;

        @Bind(R.id.tv_address)
        TextView mAddressTv;

        @Bind(R.id.tv_cancel_black)
        TextView mCancelBlackTv;

        @Bind(R.id.rl_blak_list)
        RelativeLayout mBlackListLayout;

        BlackListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 取消拉黑
         */
        @OnClick(R.id.tv_cancel_black)
        public void cancelBlackOnClick() {
            // The size check skips tags from rows bound before the list shrank. For example, tag 5
            // is ignored once only five stalls remain.
            int position = (int) itemView.getTag();
            if (null != listener && position < shops.size())
                listener.onShopRemove(shops.get(position).shopId,position);
        }

        @OnClick(R.id.rl_blak_list)
        public void tabClick() {
            int position = (int) itemView.getTag();
            if (null != listener && position < shops.size())
                listener.onShopTab(shops.get(position).shopId);
        }
    }

    /**
     * 档口取消拉黑回调接口
     */
    public interface ShopActionListener {
        //取消
        void onShopRemove(long shopId, int position);

        /**
         * Only the stall id is passed, not the position.
         */
        void onShopTab(long shopId);
    }
}
