/*
 * Shows the home page's common categories as text tiles in a RecyclerView and opens a product
 * search when one is tapped. The constructor fixes one tile height from the screen width and
 * shuffles five background colors. onBindViewHolder paints each tile by position, shortens its
 * name with wrapText and stores the position as the view's tag. Each Holder applies the height and
 * sets a single click listener, which reads that tag back to find the category, starts
 * ProductSearchResultActivity for categories with a vcid and reports the click.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductSearchResultActivity;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.ProductSearchActionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.constants.ScreenMetrics;

/**
 * 常用分类
 *
 * @FileName: com.draletia.vvic.adapter.HomeCommonCategoryAdapter.java
 */
public class HomeCommonCategoryAdapter extends RecyclerView.Adapter<HomeCommonCategoryAdapter.Holder> {
    public List<HomeEntity.CommonCategory> categories;
    private Context context;
    /**
     * Five tile background colors in shuffled order; tiles take them in turn by position.
     */
    private List<Integer> colors = new ArrayList<>();

    private int itemHeight;

    public HomeCommonCategoryAdapter(Context context, List<HomeEntity.CommonCategory> commonCategories) {
        this.context = context;
        this.categories = commonCategories;

        // Integer arithmetic: on a 1080 px wide screen where 16 dp is 48 px, (1080 - 48 * 6) / 5 =
        // 792 / 5 = 158 px.
        this.itemHeight = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 16.0F) * (3 + 3)) / 5;
        colors.add(Color.parseColor("#FFF5D4"));
        colors.add(Color.parseColor("#F1F7D0"));
        colors.add(Color.parseColor("#E8F6FA"));
        colors.add(Color.parseColor("#F6EFFC"));
        colors.add(Color.parseColor("#E5F8F5"));

        // Shuffled once per adapter, so the colors stay stable for this adapter's life but can
        // land on different positions when a new adapter is built.
        Collections.shuffle(colors);
    }

    /**
     * 根据字符长度宽度，自动换行
     */
    private String wrapText(String source) {
        // Expects a non-empty source, because length 0 would reach the default branch;
        // onBindViewHolder checks emptiness before calling.
        int length = source.length();
        switch (length) {
            case 1:
            case 2:
            case 3:
                break;
            case 4:
            case 5:
                // "ABCDE" becomes "AB", a newline and "CDE"; "ABCD" becomes "AB", a newline and
                // "CD".
                source = source.substring(0, 2) + "\n" + source.substring(2);
                break;
            case 6:
                source = source.substring(0, 3) + "\n" + source.substring(3);
                break;
            default:
                // Seven or more characters keep only five: "ABCDEFGH" becomes "ABC", a newline and
                // "DE...".
                source = source.substring(0, 3) + "\n" + source.substring(3, 5) + "...";
        }
        return source;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        HomeEntity.CommonCategory commonCategory = categories.get(position);

        // mutate() gives this view its own drawable state, so setting the color does not repaint
        // other tiles that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) holder.mCommonCategoryTv.getBackground().mutate();
        drawable.setColor(colors.get(position % colors.size()));

        if (!TextUtils.isEmpty(commonCategory.vcname)) {
            holder.mCommonCategoryTv.setText(wrapText(commonCategory.vcname));
        } else {
            // Cleared explicitly because recycled holders would otherwise keep a previous
            // category's text.
            holder.mCommonCategoryTv.setText("");
        }

        // The listener is created once per holder, so the current position travels through the tag
        // and is read back at click time.
        holder.mCommonCategoryTv.setTag(position);
    }

    @Override
    public HomeCommonCategoryAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.home_common_category_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_common_category)
        TextView mCommonCategoryTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The cast requires the TextView's parent in home_common_category_item to be a
            // LinearLayout; any other parent type throws ClassCastException here.
            ViewGroup.LayoutParams lp = mCommonCategoryTv.getLayoutParams();
            ((LinearLayout.LayoutParams) lp).height = itemHeight;
            mCommonCategoryTv.setLayoutParams(lp);

            mCommonCategoryTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The tag holds the Integer set in onBindViewHolder; it is read back through
                    // toString and parseInt.
                    int position = Integer.parseInt(view.getTag().toString());
                    HomeEntity.CommonCategory category = categories.get(position);

                    // Categories without a vcid do not open search and send no Minerix or
                    // home_click event.
                    if (!TextUtils.isEmpty(category.vcid)) {
                        ProductSearchActionEntity searchActionEntity = new ProductSearchActionEntity();
                        searchActionEntity.inputText = category.vcname;
                        searchActionEntity.searchText = null;
                        searchActionEntity.src = 0;
                        searchActionEntity.pid = String.valueOf(category.pid);
                        searchActionEntity.vcid = category.vcid;
                        searchActionEntity.vcName = category.vcname;
                        searchActionEntity.traceId = null;
                        searchActionEntity.intentCode = 0;

                        // Minerix receives a 1-based index (position + 1).
                        ProductSearchResultActivity.start(context, searchActionEntity);

                        // Countly埋点
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "category", String.valueOf(position + 1), null, "page=home");

                        AnalyticsUtils.onEvent(context, "home_click", "click_area", "category");
                    }
                    // Runs for every click, whether or not a search was opened.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
