/*
 * Lets the user pick at most one category from a list. Each row shows the category value with a
 * fixed suffix, plus a check mark when it is chosen. The selection lives in each item's isCheck
 * flag rather than in the adapter, so any holder of the same list can read the choice. Binding
 * stores the row position in the item layout's tag. The click listener reads that tag back,
 * updates the flags and redraws every row.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;

import java.util.List;

public class ShopMainBrokenLineChooseAdapter extends RecyclerView.Adapter<ShopMainBrokenLineChooseAdapter.Holder> {

    private Context context;
    private List<ShopMainDataEntity.CategoryItem> items;

    public ShopMainBrokenLineChooseAdapter(Context context, List<ShopMainDataEntity.CategoryItem> datas) {
        this.context = context;
        this.items = datas;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( Holder holder, int position) {
        ShopMainDataEntity.CategoryItem item = items.get(position);
        // An empty value gives an empty label rather than the suffix alone.
        holder.mExpressTv.setText( TextUtils.isEmpty(item.value) ? "" : item.value + "类目平均");
        // INVISIBLE rather than GONE keeps the icon's space, so labels stay aligned whether a row
        // is checked or not.
        holder.mCheckIv.setVisibility(item.isCheck ? View.VISIBLE : View.INVISIBLE);
        // The tag is set again on each bind because holders are recycled; the listener reads it
        // back through toString and parseInt.
        holder.mItemLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder( ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.m_physical_return_request_express_item_layout, null);
        return new Holder(inflate);
    }

    class Holder extends RecyclerView.ViewHolder{
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;
        @Bind(R.id.iv_check)
        ImageView mCheckIv;
        @Bind(R.id.tv_express)
        TextView mExpressTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int postion = Integer.parseInt(v.getTag().toString());
                    ShopMainDataEntity.CategoryItem mark = items.get(postion);
                    // Tapping the row that is already checked clears it and leaves nothing
                    // selected.
                    if( mark.isCheck ){
                        mark.isCheck = false;
                    }else{
                        // Otherwise each item's flag is set by identity against the tapped one.
                        // For example, tapping row 2 while row 0 is checked leaves only row 2
                        // true.
                        for( int i = 0; i < items.size(); i++ ){
                            ShopMainDataEntity.CategoryItem item = items.get(i);
                            item.isCheck = mark == item;
                        }
                    }
                    // A full refresh is needed because the previously checked row, elsewhere in
                    // the list, changed too.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
