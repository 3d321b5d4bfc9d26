/*
 * Binds recommended products on a detail page and reports click and exposure analytics for them.
 * convert fills each row and caches the row view and its height for layout position 0.
 * checkExposure, called by the owner with a scroll distance, uses that height to decide whether
 * the first or second group of three items is visible. Exposures are sent once per item, tracked
 * in exposedItems, while clicks are reported every time and open ProductDetailActivity.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.ProductDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class RecommendItemAdapter extends BaseQuickAdapter<ProductDetailEntity.RecommendStItem, BaseViewHolder> {

    private String pageName;
    private boolean showTitle;
    /**
     * Holds items whose exposure was already sent. Membership uses the items' equals, and the list
     * is never cleared here, so an item stays reported for the adapter's lifetime.
     */
    private List<ProductDetailEntity.RecommendStItem> exposedItems = new ArrayList<>();
    private int itemHeight;

    public RecommendItemAdapter(boolean showTitle, String pageName) {
        super(R.layout.detail_recommend_item);
        this.showTitle = showTitle;
        this.pageName = pageName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity.RecommendStItem item) {

        ImageView ivImg = helper.getView(R.id.iv_product_img);
        GoodsPriceView goodsPriceView = helper.getView(R.id.goods_price_view);
        helper.setText(R.id.tv_title, item.title);
        // The height read at bind time can be 0 if the row is not laid out yet; checkExposure then
        // falls back to the cached view's measured height.
        if (helper.getLayoutPosition() == 0) {
            itemHeight = helper.itemView.getHeight();
            itemView = helper.itemView;
        }
        PriceDisplayHelper.bindPrice(item.price, goodsPriceView);
        helper.setVisible(R.id.tv_title, showTitle);
        ImageLoader.getInstance().loadUrl(getContext(), item.indexImageUrl + "_260x260.jpg").into(ivImg);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                ProductDetailActivity.start(getContext(), String.valueOf(item.id));
                // Rows 3 to 5 are reported as group 2 and every other row as group 1, with index
                // position % 3. For example, position 4 gives the pair (2, 1) and position 1 gives
                // (1, 1).
                int groupId = helper.getLayoutPosition() > 2 && helper.getLayoutPosition() <= 5 ? 2 : 1;
                MinerixTracking.trackClickWithIndexAndSegment(getContext(), "item_detail", "c_item", String.valueOf(item.id), IndexUtils.makeIndexPair(groupId, helper.getLayoutPosition() % 3), MinerixSegments.build("page_name=" + pageName, "expose_no=" + item.expose_no));

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private View itemView;

    public void checkExposure(float scrollRemain) {
        if (itemView != null && itemHeight == 0) {
            itemHeight = itemView.getMeasuredHeight();
        }
        if (itemHeight > 0) {
            // Float division of the scroll distance by the row height. With a height of 300, a
            // distance of 300 gives 1.0 and exposes items 0 to 2, while 500 gives about 1.67 and
            // exposes items 3 to 5. A ratio of exactly 1.5, one at or below 0.5, or one of 2 or
            // more exposes nothing.
            double dis = scrollRemain / itemHeight;
            if (dis > 0.5 && dis < 1.5) {
                exposeByRange(1);
            } else if (dis > 1.5 && dis < 2) {
                exposeByRange(2);
            }
        }
    }


    /**
     * process data in range for exposure
     */
    private void exposeByRange(int group) {
        if (EmptyCheckUtils.isCollectionEmpty(getData()))
            return;
        // A group is reported only when the data holds all three of its items; with five items,
        // group 2 is never exposed.
        if (group == 1 && getData().size() >= 3) {
            List<ProductDetailEntity.RecommendStItem> exposureList = getData().subList(0, 3);
            exposeItems(exposureList, group);
        } else if (group == 2 && getData().size() >= 6) {
            List<ProductDetailEntity.RecommendStItem> exposureList = getData().subList(3, 6);
            exposeItems(exposureList, group);
        }
    }

    /**
     * report exposure for items not reported yet
     */
    private void exposeItems(List<ProductDetailEntity.RecommendStItem> exposureList, int group) {
        for (ProductDetailEntity.RecommendStItem item : exposureList) {
            if (!exposedItems.contains(item)) {
                String params = MinerixSegments.build("page_name=" + pageName, "request_no=" + item.request_no, "expose_no=" + item.expose_no);
                ListExposureReporter.trackExposureWithIndexAndSegment(getContext(),
                        "item_detail", "e_item",
                        String.valueOf(item.id), IndexUtils.makeIndexPair(group, getData().indexOf(item) % 3), params);
                exposedItems.add(item);
            }
        }
    }
}
