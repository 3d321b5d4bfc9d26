/*
 * Shows one cover image per order item, loaded from the item's itemImg URL into each row's image
 * view. The holder binds its image field in the constructor and keeps the item view as rootView.
 * onBindViewHolder only loads the image and tags the root with its position. The items list is
 * kept as given, and getItemCount reads its size on each call.
 */
package com.draletia.vvic.activity.myorder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MyOrderEntity;

import java.util.List;

public class MyOrderPhysicalGoodsItemRVAdapter extends RecyclerView.Adapter<MyOrderPhysicalGoodsItemRVAdapter.Holder>{

    private List<MyOrderEntity.Item> items;
    private Context context;

    public MyOrderPhysicalGoodsItemRVAdapter(Context context, List<MyOrderEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null root, the layout's root layout_* attributes are not applied as LayoutParams.
        View itemView = View.inflate(context, R.layout.activity_myorder_physical_goods_item_rvitem_layout, null);
        return new MyOrderPhysicalGoodsItemRVAdapter.Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyOrderEntity.Item item = items.get(position);
        ImageLoader.getInstance().loadUrl(context,item.itemImg).into(holder.mCoverIv);

        // Nothing in this class reads this tag.
        holder.rootView.setTag(position);
    }


    class Holder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_cover)
        ImageView mCoverIv;

        View rootView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

}
