/*
 * Lists ranking categories in a three-column grid, where each cell is a square image with a title.
 * onBindViewHolder loads the category image and stores the row position as a tag on the image
 * view. The click handler set in Holder reads that tag to pick the category, sends analytics and
 * opens that category's ranking list.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import androidx.annotation.NonNull;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import app.constants.ScreenMetrics;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.RankingListActivity;
import com.draletia.vvic.entity.RankingHomeEntity;

import java.util.List;

public class RankingHomeRvAdapter extends RecyclerView.Adapter<RankingHomeRvAdapter.Holder> {
    private Context context;
    private String pageName;
    private List<RankingHomeEntity.Category> categories;

    public RankingHomeRvAdapter(Context context, List<RankingHomeEntity.Category> categories, String pageName) {
        this.context = context;
        this.categories = categories;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // categories must be non-null, since size() is called on it directly.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // href_url is passed straight to the image loader as the image source.
        String url = categories.get(position).href_url;
        ImageLoader.getInstance().loadUrl(context, url).into(holder.mCategoryIv);
        // The click handler finds its category through this tag, so the tag is reset on every bind
        // of a recycled holder.
        holder.mCategoryIv.setTag(R.id.tag_ranking_home_iv, position);
        holder.mTitleTv.setText(categories.get(position).dict_value);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ranking_home_rv_item, parent, false);
        return new Holder(view);
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_category)
        ImageView mCategoryIv;
        @Bind(R.id.tv_title)
        TextView mTitleTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // item与item的间距为8dp
            int screenWidth = ScreenMetrics.screenWidth;
            int MARGIN_SIZE = DensityUtils.dp2px(context, 8f);
            // Three columns leave four 8dp gaps (the two edges plus two between cells), split
            // evenly. If 8dp is 24px on a 1080px screen, each cell is (1080 - 96) / 3 = 328px, and
            // integer division drops any remainder.
            int itemWidth = (screenWidth - (MARGIN_SIZE * 4)) / 3;

            // 设置宽高为正方形
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCategoryIv.getLayoutParams();
            // The cast needs mCategoryIv to sit inside a RelativeLayout; giving width and height
            // the same value makes the image square.
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            mCategoryIv.setLayoutParams(layoutParams);
            mCategoryIv.setOnClickListener(view -> onCategoryClick(view));
        }

        @SensorsDataInstrumented
        private void onCategoryClick(View view) {
            // The tag holds the Integer set in onBindViewHolder and is read back through its
            // string form.
            int position = Integer.parseInt(view.getTag(R.id.tag_ranking_home_iv).toString());
            RankingHomeEntity.Category category = categories.get(position);
            // dict_key must parse as an int. A categoryId of 0 skips the analytics and navigation,
            // though the SDK click tracking below still runs.
            int categoryId = Integer.parseInt(category.dict_key);
            if (categoryId != 0) {

                AnalyticsUtils.onEvent(context, "rank", "click", "categorylist");

                if (!TextUtils.isEmpty(category.dict_value)) {
                    //统计分类热度
                    AnalyticsUtils.onEvent(context, "rank", "cate_click", category.dict_value);
                }

                //打开分类排行
                RankingListActivity.openCategoryRanking(context, categoryId, category.dict_value, pageName);
                // Sent after the ranking screen is started, with the category object's string form
                // as the tracked value.
                MinerixTracking.trackClick(context, "c_cate", String.valueOf(category), IndexUtils.makeIndexPair(position), "");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
