/*
 * Shows categories as items with an icon and name, sizes each icon as a square from the screen
 * width, and starts a product search when an item is tapped. onBindViewHolder fills the name,
 * loads the icon URL or a placeholder, and stores the position as the item layout's tag. The click
 * listener, set once in each holder, reads that tag to find the category. It then builds a search
 * action carrying the adapter's traceId, opens the search result screen and records the click with
 * two tracking calls.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductSearchResultActivity;
import com.draletia.vvic.entity.CategoryEntity;
import com.draletia.vvic.entity.ProductSearchActionEntity;

import app.constants.ScreenMetrics;

import java.util.List;

public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.Holder> {
    /**
     * Copied into every search request started from a click in this adapter.
     */
    private String traceId;
    private Context mContext;
    private List<CategoryEntity.Third> categoryList;

    public CategoryItemAdapter(Context context, List<CategoryEntity.Third> categoryList, String traceId) {
        mContext = context;
        this.categoryList = categoryList;
        this.traceId = traceId;
    }


    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CategoryEntity.Third categoryItem = categoryList.get(position);
        holder.mNameTv.setText(categoryItem.vcname);
        // TextUtils.isEmpty treats both null and an empty URL as no icon.
        if (!TextUtils.isEmpty(categoryItem.icon_url)) {
            ImageLoader.getInstance().loadUrl(mContext, categoryItem.icon_url)
                    .into(holder.mImageView);

        } else {
            // The placeholder is set when there is no URL, so a recycled item does not keep the
            // previous category's icon.
            holder.mImageView.setImageResource(R.drawable.lib_common_image_placeholder);
        }
        // The click handler turns this tag back into the position, so it must be updated on every
        // bind.
        holder.mItemLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.category_item_rv_layout, null);
        Holder holder = new Holder(view);
        return holder;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.ll_item)
        LinearLayout mItemLayout;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Four icons per row: screen width minus side margins and gaps
            int w = (ScreenMetrics.screenWidth
                    - DensityUtils.dp2px(mContext, 13.0F) * 2
                    - DensityUtils.dp2px(mContext, 10.0F) * 3) / 4;

            // The side length w computed above is used for both width and height, so the icon is
            // square. On a 1080 px wide screen where dp2px gives 39 and 30, it is (1080 - 39*2 -
            // 30*3) / 4 = 228 px.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            lp.height = w;
            lp.width = w;
            mImageView.setLayoutParams(lp);


            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag holds the Integer set in onBindViewHolder and is read back through
                    // its text form.
                    int position = Integer.parseInt(v.getTag().toString());
                    CategoryEntity.Third item = categoryList.get(position);
                    // The request takes the category's name as the input text, its pid as a string
                    // and its vcid, and carries the adapter's traceId. It is passed to the search
                    // result screen below.
                    ProductSearchActionEntity giveUpAction = new ProductSearchActionEntity();
                    giveUpAction.inputText = item.vcname;
                    giveUpAction.searchText = null;
                    giveUpAction.src = 0;
                    giveUpAction.pid = String.valueOf(item.pid);
                    giveUpAction.vcid = item.vcid;
                    giveUpAction.vcName = item.vcname;
                    giveUpAction.traceId = traceId;
                    giveUpAction.intentCode = 0x1;

                    ProductSearchResultActivity.start(mContext, giveUpAction);

                    // The segment is a single key=value pair: page_name= followed by the item's
                    // pname.
                    String segment = "page_name" + "=" + item.pname;
                    MinerixTracking.trackExposureWithIndexAndSegment(mContext, "c_category",
                            item.vcname,null,segment);
                    AnalyticsUtils.onEvent(mContext, "category", "click", "cate");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
