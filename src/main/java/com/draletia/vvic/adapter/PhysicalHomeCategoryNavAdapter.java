/*
 * Shows home-page category shortcuts, each with an image and a name, and opens the category screen
 * on tap. onBindViewHolder loads the image through ImageLoader, sets the name and tags the cell
 * with its position. The holder's click listener reads that position back, records a click event
 * with the category ID and an optional algo segment, then routes to the category screen with the
 * name and ID. setData replaces the contents of the held list in place.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PhysicalHomeHeaderInfoEntity;

import java.util.List;

public class PhysicalHomeCategoryNavAdapter extends RecyclerView.Adapter<PhysicalHomeCategoryNavAdapter.Holder> {

    @Override
    public int getItemCount() {
        // A null list gives no cells.
        return categories == null ? 0 : categories.size();
    }

    private Context context;
    private List<PhysicalHomeHeaderInfoEntity.CategoryListBean> categories;
    /**
     * Sent as the segment of each click event when it is not empty.
     */
    private String algorithm;

    public PhysicalHomeCategoryNavAdapter(Context context, List<PhysicalHomeHeaderInfoEntity.CategoryListBean> categories, String algorithm) {
        this.context = context;
        this.categories = categories;
        this.algorithm = algorithm;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // This tag is read back on click to find the cell's category.
        holder.itemView.setTag(position);

        ImageLoader.getInstance()
                .loadUrl(context, categories.get(position).imgUrl)
                .into(holder.mCategoryIv);
        holder.mCategoryNameTv.setText(categories.get(position).categoryName);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.physical_home_category_nav_item, parent, false);
        return new Holder(view);
    }

    public void setData(List<PhysicalHomeHeaderInfoEntity.CategoryListBean> beans) {
        // Null or empty input is ignored and the current categories stay.
        if (!EmptyCheckUtils.isListNotEmpty(beans)) {
            return;
        }

        // This clears and refills the list given to the constructor instead of replacing the
        // reference, so the caller's list changes too.
        categories.clear();
        categories.addAll(beans);
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_category)
        ImageView mCategoryIv;

        @Bind(R.id.tv_category_name)
        TextView mCategoryNameTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {

                    int pos = (int) view.getTag();

                    // The segment is empty when no algorithm was given; otherwise, for example,
                    // algorithm v2 gives "algo=v2".
                    String algo = "";
                    if (!TextUtils.isEmpty(algorithm)) {
                        algo = "algo=" + algorithm;
                    }
                    // The click is recorded under home and c_category before navigation starts.
                    MinerixTracking.trackClickWithIndexAndSegment(
                            context,
                            "home",
                            "c_category",
                            categories.get(pos).categoryId,
                            null,
                            algo
                    );

                    // The category screen receives the name and ID under the keys mCategoryName
                    // and mCategoryId.
                    ARouter.getInstance()
                            .build("/physical/DistributeCategoryActivity")
                            .withString("mCategoryName", categories.get(pos).categoryName)
                            .withString("mCategoryId", categories.get(pos).categoryId)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
