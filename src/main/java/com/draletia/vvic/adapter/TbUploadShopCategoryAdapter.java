/*
 * Shows the shop's seller categories as a multi-select list in which each tap flips the isCheck
 * flag of the tapped SellerCat. The flag lives on the shared category objects, so the caller reads
 * the choices straight from the list it passed in. Binding shows the check mark for checked rows
 * and stores the row position as a tag, which the click listener reads back.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.TbUploadEditInfoEntity;

import java.util.List;

/**
 * 淘宝上传商店店铺分类适配器.
 */
public class TbUploadShopCategoryAdapter extends RecyclerView.Adapter<TbUploadShopCategoryAdapter.Holder> {

    private Context context;
    private List<TbUploadEditInfoEntity.SellerCat> categories;

    public TbUploadShopCategoryAdapter(Context context, List<TbUploadEditInfoEntity.SellerCat> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TbUploadEditInfoEntity.SellerCat category = categories.get(position);
        holder.mShopCategoryTv.setText(category.name);
        // INVISIBLE keeps the image's space in the row when the category is unchecked.
        holder.mCheckIv.setVisibility(category.isCheck ? View.VISIBLE : View.INVISIBLE);
        holder.rootLayout.setTag(position);
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.tb_upload_shop_category_item_layout, null);
        return new Holder(view);
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_check)
        ImageView mCheckIv;
        @Bind(R.id.tv_shop_category)
        TextView mShopCategoryTv;
        private LinearLayout rootLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast needs the item layout's root to be a LinearLayout; any other root type
            // throws ClassCastException here.
            rootLayout = (LinearLayout) itemView;

            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());

                    boolean isCheck = categories.get(position).isCheck;

                    categories.get(position).isCheck = !isCheck;

                    // Only the tapped row is redrawn because no other category's flag changes; for
                    // example, tapping an unchecked row at position 2 sets its flag to true and
                    // shows its check mark.
                    notifyItemChanged(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
