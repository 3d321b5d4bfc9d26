/*
 * Feeds a list view one row per product parameter, each showing a name and a value. getView
 * inflates a row layout only when no recycled view is passed in, keeps its two text views in a
 * holder stored as the view tag, and refills them from the parameter at that position.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;

import java.util.List;

/**
 * 商品详情参数列表
 */
public class ProductParamsAdapter extends BaseAdapter {

    private Context context;
    private List<ProductDetailEntity.Params> params;

    public ProductParamsAdapter(Context mContext, List<ProductDetailEntity.Params> params) {
        this.context = mContext;
        this.params = params;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must be non-null; the row count is its current size.
        return params.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ParamsViewHolder holder;
        // A recycled row already carries its holder in the tag, so the text views are looked up
        // only for newly inflated rows.
        if (view == null) {
            view = View.inflate(context, R.layout.detail_params_lv_item_pintuan, null);
            holder = new ParamsViewHolder();
            holder.nameView = view.findViewById(R.id.tv_name);
            holder.valueView = view.findViewById(R.id.tv_value);
            view.setTag(holder);
        } else {
            holder = (ParamsViewHolder) view.getTag();
        }
        ProductDetailEntity.Params productDetailEntity = params.get(position);
        if (!TextUtils.isEmpty(productDetailEntity.name)) {
            holder.nameView.setText(productDetailEntity.name);
        } else {
            holder.nameView.setText("");
        }
        if (!TextUtils.isEmpty(productDetailEntity.value)) {
            // Only the value is trimmed; the name is shown as given.
            holder.valueView.setText(productDetailEntity.value.trim());
        } else {
            holder.valueView.setText("");
        }
        return view;
    }

    static class ParamsViewHolder {
        private TextView nameView;
        private TextView valueView;
    }
}
