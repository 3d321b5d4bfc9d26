/*
 * A vertical header for the sale zone made of an image banner, a horizontally paged row of
 * discount cards and a stack of per-activity goods sections. setData drives all of it: it sets the
 * title's visibility, builds the banner, then walks the activity list. Discount activities go to
 * bindDiscounts, and the others go to addLuckyItem or addNormalItem. Finally it hides the discount
 * area if no discount was bound. The discount "more" button opens DiscountActivity with the
 * activity id, the name and the tag ids and names gathered while binding. pauseBanner and
 * resumeBanner act only when the banner has more than one page.
 */
package com.draletia.vvic.activity.onsale;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.banner.AutoBannerVP;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ImagePagerAdapter;
import com.draletia.vvic.entity.SaleZoneEntity;
import app.constants.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class SaleZoneHeaderView extends LinearLayout {

    /**
     * Matched against ActivityItem.activityType in setData; any type other than 2 or 3 is laid out
     * through addNormalItem.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_DISCOUNT = 2;
    private static final int TYPE_LUCKY = 3;

    private AutoBannerVP banner;
    /**
     * Page count including duplicated pages; it stays 0 until setupBanner builds pages, which
     * keeps pauseBanner and resumeBanner inert.
     */
    private int bannerCount;

    private View discountTitleLayout;
    private PageHorizontalScrollView scrollView;
    private LinearLayout discountGroup;
    /**
     * Set true only by bindDiscounts and never reset here; setData reads it to hide the discount
     * area when nothing was bound.
     */
    private boolean hasDiscount;
    private TextView discountTitleView;
    private TextView discountDescView;

    private LinearLayout itemGroup;
    /**
     * Counts only normal sections, so addLuckyItem can tell whether one came before it.
     */
    private int itemCount;

    private View activityTitleView;

    private int activityId;
    private String activityName;
    /**
     * bindDiscounts appends to tagIds and tagNames together, so index i of each list refers to the
     * same tag when both are sent to DiscountActivity.
     */
    private ArrayList<Integer> tagIds = new ArrayList<>();
    private ArrayList<String> tagNames = new ArrayList<>();

    private Context context;

    public SaleZoneHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.sale_zone_header_view, this);

        banner = findViewById(R.id.vp_banner);
        scrollView = findViewById(R.id.pageHorizontalScrollView);
        discountTitleLayout = findViewById(R.id.discount_title);
        discountGroup = findViewById(R.id.discountGroupView);
        discountTitleView = findViewById(R.id.sale_zone_discount_tv_title);
        discountDescView = findViewById(R.id.sale_zone_discount_tv_desc);
        itemGroup = findViewById(R.id.item_group);
        activityTitleView = findViewById(R.id.activity_title_tv);
        findViewById(R.id.sale_lyt_more).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The extras come from the last bindDiscounts call; before any discount is bound
                // they are 0, null and empty lists.
                Intent intent = new Intent(context, DiscountActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("activityName", activityName);
                intent.putIntegerArrayListExtra("ids", tagIds);
                intent.putStringArrayListExtra("names", tagNames);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setupBanner(List<String> list){
        if (list == null || list.isEmpty()) {
            return;
        }

        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each page is tagged with its page position, continuing from list.size() for the
            // copies below.
            imageView.setTag(R.id.tab_home_banner_img, i);

            String url = list.get(i);
            ImageLoader.getInstance().loadUrl(context, url).into(imageView);
            imageViews.add(imageView);
        }

        // Two images are doubled to four pages; [a, b] becomes a, b, a, b with tags 0 to 3 and
        // bannerCount 4.
        if (list.size() == 2) {
            for(int i = 0; i < list.size(); i++){
                final ImageView imageView = new ImageView(context);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setTag(R.id.tab_home_banner_img, list.size() + i);
                String url = list.get(i);
                ImageLoader.getInstance().loadUrl(context, url).into(imageView);
                imageViews.add(imageView);
            }
        }

        bannerCount = imageViews.size();
        banner.setAdapter(new ImagePagerAdapter(imageViews));
        // A single page is shown without starting auto-play.
        if (bannerCount > 1) {
            banner.start();
        }
    }

    public void pauseBanner(){
        if (bannerCount > 1) {
            banner.setAutoPlay(false);
        }
    }

    public void resumeBanner(){
        if (bannerCount > 1) {
            banner.setAutoPlay(true);
        }
    }

    private void bindDiscounts(SaleZoneEntity.ActivityItem activityItem){

        // A missing activity or an empty tag list hides the whole discount area and leaves the
        // stored id and name unchanged.
        if (activityItem == null || activityItem.activityTagList == null || activityItem.activityTagList.isEmpty()) {
            discountTitleLayout.setVisibility(GONE);
            discountGroup.setVisibility(GONE);
            scrollView.setVisibility(GONE);
            return;
        }

        List<SaleZoneEntity.ActivityTagItem> list = new ArrayList<>();
        activityId = activityItem.activityId;
        activityName = activityItem.activityName;

        for(SaleZoneEntity.ActivityTagItem actItem : activityItem.activityTagList){
            // Tags with fewer than three goods are dropped, matching the three card slots, and
            // they are also left out of tagIds and tagNames.
            if (actItem.itemList == null || actItem.itemList.size() < 3) {
                continue;
            }
            list.add(actItem);
            tagIds.add(actItem.tagId);
            tagNames.add(actItem.tagName);
        }

        if (list.isEmpty()) {
            discountTitleLayout.setVisibility(GONE);
            discountGroup.setVisibility(GONE);
            scrollView.setVisibility(GONE);
            return;
        }

        hasDiscount = true;

        // On a 1080-pixel-wide screen, itemWidth is (int) 907.2 = 907 and rightMargin is 1080 -
        // 907 - spaceWidth.
        int itemWidth = (int) (ScreenMetrics.screenWidth * 0.84F);
        int leftMargin = DensityUtils.dp2px(context, 16F);
        int spaceWidth = DensityUtils.dp2px(context, 12F);
        int rightMargin = ScreenMetrics.screenWidth - itemWidth - spaceWidth;

        int size = list.size();
        for (int j = 0; j < size; j++) {
            SaleZoneHeaderDiscountItemView itemView = new SaleZoneHeaderDiscountItemView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // The first card is inset by leftMargin; later cards are separated by spaceWidth, and
            // only the last one gets rightMargin.
            params.leftMargin = j == 0 ? leftMargin : spaceWidth;
            if (j == size - 1) {
                params.rightMargin = rightMargin;
            }

            // The activity name is passed as the area for each card's exposure and click tracking.
            itemView.bindData(activityItem.activityName, list.get(j));
            discountGroup.addView(itemView, params);
        }

        // The scroll view gets the same widths and gaps used for the card margins, so both must
        // change together.
        scrollView.setPageLayout(ScreenMetrics.screenWidth, leftMargin, spaceWidth, itemWidth, size);
        discountTitleView.setText(activityItem.activityName);
        discountDescView.setText(activityItem.activityDesc);
    }

    private void addNormalItem(int activityType, int activityId, int tagId, String title, List<SaleZoneEntity.GoodsItem> list){
        SaleZoneHeaderItemView itemView = new SaleZoneHeaderItemView(getContext());
        itemView.setData(activityType, activityId, tagId, title, list);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemGroup.addView(itemView, params);
        itemCount++;
    }

    private void addLuckyItem(int activityType, int activityId, int tagId, String title, List<SaleZoneEntity.GoodsItem> list){
        SaleZoneHeaderItemView itemView = new SaleZoneHeaderItemView(getContext());
        itemView.setData(activityType, activityId, tagId, title, list);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A lucky section gets a 20dp top margin only when no normal section was added before it;
        // a lucky activity listed after a normal one gets none.
        if (itemCount == 0) {
            params.topMargin = DensityUtils.dp2px(context, 20F);
        }
        itemGroup.addView(itemView, params);
    }

    public void setData(List<SaleZoneEntity.ActivityItem> activityItemList, List<String> imageList, boolean isFromLimitedActivity) {
        if(isFromLimitedActivity){
            activityTitleView.setVisibility(GONE);
        }else{
            activityTitleView.setVisibility(VISIBLE);
        }
        setupBanner(imageList);

        if (activityItemList != null && !activityItemList.isEmpty()) {
            for(SaleZoneEntity.ActivityItem actItem : activityItemList){
                // Discount activities skip the first-tag check below, because bindDiscounts
                // filters every tag itself; each discount activity appends its own cards and
                // overwrites the stored id and name.
                if (actItem.activityType == TYPE_DISCOUNT) {
                    bindDiscounts(actItem);
                    continue;
                }

                if (actItem.activityTagList == null || actItem.activityTagList.isEmpty()) {
                    continue;
                }

                // Only the first tag of a non-discount activity is shown, and it needs at least
                // three goods.
                if (actItem.activityTagList.get(0).itemList == null || actItem.activityTagList.get(0).itemList.size() < 3) {
                    continue;
                }

                if (actItem.activityType == TYPE_LUCKY) {
                    addLuckyItem(actItem.activityType, actItem.activityId, actItem.activityTagList.get(0).tagId, actItem.activityName, actItem.activityTagList.get(0).itemList);
                }

                else {
                    addNormalItem(actItem.activityType, actItem.activityId, actItem.activityTagList.get(0).tagId, actItem.activityName, actItem.activityTagList.get(0).itemList);
                }
            }
        }

        // This also covers a list with no discount activity at all, where bindDiscounts never ran.
        if (!hasDiscount) {
            discountTitleLayout.setVisibility(GONE);
            discountGroup.setVisibility(GONE);
            scrollView.setVisibility(GONE);
        }
    }

    public SaleZoneHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public SaleZoneHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }
}
