/*
 * A header section that shows one activity's goods in a three-column grid, under a title bar that
 * differs between lucky-bag and other activities. setData stores the activity fields, chooses the
 * title bar, trims the goods to three, or to six for a non-lucky list of six or more, and refills
 * the list shared with the adapter. Grid taps open product detail and record a click event with
 * the stored title as area. Either "more" button opens a listing activity chosen by the stored
 * type, so setData must have run with a non-empty list for those fields to hold real values.
 */
package com.draletia.vvic.activity.onsale;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.onsale.adapter.SaleZoneHeaderGoodsAdapter;
import com.draletia.vvic.entity.SaleZoneEntity;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SaleZoneHeaderItemView extends FrameLayout {
    private static final int TYPE_NORMAL = 1;
    /**
     * Only type 3 selects the lucky title bar and LuckyBagActivity; every other type takes the
     * normal path.
     */
    private static final int TYPE_LUCKY = 3;

    private View normalTitleView;
    private View luckyTitleView;

    private TextView normalNameView;
    private TextView luckyNameView;

    private SaleZoneHeaderGoodsAdapter goodsAdapter;
    /**
     * This list is handed to the adapter. setData clears and refills it in place, so each call
     * replaces the goods already held.
     */
    private List<SaleZoneEntity.GoodsItem> goodsList = new ArrayList<>();

    /**
     * These four fields are written by setData only when its list is non-empty, and they are read
     * later by openMore and the grid click listener.
     */
    private int activityType;
    private int activityId;
    private int tagId;
    private String title;

    public SaleZoneHeaderItemView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.sale_zone_header_item_view, this);

        View normalMoreView = findViewById(R.id.normal_lyt_more);
        View luckyMoreView = findViewById(R.id.lucky_lyt_more);

        normalTitleView = findViewById(R.id.item_title_normal);
        luckyTitleView = findViewById(R.id.item_title_lucky);
        normalNameView = findViewById(R.id.normal_tv_name);
        luckyNameView = findViewById(R.id.luck_tv_name);

        RecyclerView recyclerView = findViewById(R.id.goodsRecyclerView);
        // Three columns, so three goods fill one row and six fill two.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        goodsAdapter = new SaleZoneHeaderGoodsAdapter(goodsList);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsList, the same list the adapter draws from, so a tap maps
                // to the item shown.
                ProductDetailActivity.start(context, goodsList.get(position).itemId);
                String expose_no = goodsList.get(position).expose_no;
                MinerixTracking.trackClickWithIndexAndSegment(
                        context,
                        "promotion_home",
                        "c_item",
                        goodsList.get(position).itemId,
                        IndexUtils.makeIndexPair(position),
                        "area=" + title + ";expose_no=" + expose_no);
            }
        });

        normalMoreView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openMore();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        luckyMoreView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openMore();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Both targets receive the same extras; "lucky" is true only for type 3, so the target
     * activity can also read the type.
     */
    private void openMore(){
        Intent intent = new Intent(getContext(), PromotionActivity.class);
        if (activityType == TYPE_LUCKY) {
            intent = new Intent(getContext(), LuckyBagActivity.class);
        }

        intent.putExtra("lucky", activityType == TYPE_LUCKY);
        intent.putExtra("activityId", activityId);
        intent.putExtra("tagId", tagId);
        intent.putExtra("title", title);
        getContext().startActivity(intent);
    }

    public void setData(int activityType, int activityId, int tagId, String title,  List<SaleZoneEntity.GoodsItem> list){
        // An early return leaves the previous goods, title bars and stored fields untouched.
        if (list == null || list.isEmpty()) {
            return;
        }

        this.activityType = activityType;
        this.activityId = activityId;
        this.tagId = tagId;
        this.title = title;

        boolean lucky = activityType == TYPE_LUCKY;

        // Traced cases: a normal list of 5 keeps 3, a normal list of 8 keeps 6, and a lucky list
        // of 8 keeps 3.
        int maxCount = 3;
        if (lucky){
            normalTitleView.setVisibility(GONE);
            luckyTitleView.setVisibility(VISIBLE);
            luckyNameView.setText(title);
        }

        else{
            normalTitleView.setVisibility(VISIBLE);
            luckyTitleView.setVisibility(GONE);
            if (list.size() >= 6){
                maxCount = 6;
            }
        }

        // The normal name is set in both branches, even when its title bar is hidden.
        normalNameView.setText(title);

        goodsList.clear();
        // A list no longer than maxCount is copied whole; a lucky list of 2 keeps both.
        if (list.size() > maxCount) {
            for(int i = 0; i < maxCount; i++){
                goodsList.add(list.get(i));
            }
        }

        else{
            goodsList.addAll(list);
        }

        // The title doubles as the area string the adapter uses for its own tracking.
        goodsAdapter.setArea(this.title);
        goodsAdapter.notifyDataSetChanged();
    }

    public SaleZoneHeaderItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public SaleZoneHeaderItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }
}
