/*
 * A frame view that shows up to three discounted goods from one activity tag in fixed slots, each
 * with an image, name, price and struck-through original price. The constructors inflate the
 * layout and wire the click listeners once through initViews. bindData must then run before any
 * tap, since both listener types read the tag and area it stores. bindData hides every slot,
 * reveals one per item up to three, and reports one exposure per shown slot. A tap on a slot opens
 * product detail and records a click event, while the slot's button opens the same detail without
 * that event.
 */
package com.draletia.vvic.activity.onsale;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.SaleZoneEntity;

public class SaleZoneHeaderDiscountItemView extends FrameLayout {

    /**
     * Kept for image loading, tracking calls and starting the detail activity from the listeners.
     */
    private Context context;

    private View itemLayout1;
    private View itemLayout2;
    private View itemLayout3;

    private ImageView iconView1;
    private ImageView iconView2;
    private ImageView iconView3;

    private TextView nameView1;
    private TextView nameView2;
    private TextView nameView3;

    private TextView priceView1;
    private TextView priceView2;
    private TextView priceView3;

    private TextView oldPriceView1;
    private TextView oldPriceView2;
    private TextView oldPriceView3;

    private TextView titleView;

    /**
     * Set only by bindData and read by both listener types at tap time, so bindData must run
     * before any slot or button can be tapped.
     */
    private SaleZoneEntity.ActivityTagItem tagItem;
    /**
     * Written into every exposure and click segment; SaleZoneHeaderView passes the activity name
     * here.
     */
    private String area;

    public SaleZoneHeaderDiscountItemView(@NonNull Context context) {
        super(context);

        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.sale_zone_discount_item_view, this);

        itemLayout1 = findViewById(R.id.dis_item_lyt_1);
        itemLayout2 = findViewById(R.id.dis_item_lyt_2);
        itemLayout3 = findViewById(R.id.dis_item_lyt_3);

        nameView1 = findViewById(R.id.dis_item_tv_goods_name);
        nameView2 = findViewById(R.id.dis_item_tv_goods_name2);
        nameView3 = findViewById(R.id.dis_item_tv_goods_name3);
        priceView1 = findViewById(R.id.dis_item_tv_goods_price);
        priceView2 = findViewById(R.id.dis_item_tv_goods_price2);
        priceView3 = findViewById(R.id.dis_item_tv_goods_price3);
        oldPriceView1 = findViewById(R.id.dis_item_tv_goods_o_price);
        oldPriceView2 = findViewById(R.id.dis_item_tv_goods_o_price2);
        oldPriceView3 = findViewById(R.id.dis_item_tv_goods_o_price3);

        iconView1 = findViewById(R.id.dis_item_iv_icon);
        iconView2 = findViewById(R.id.dis_item_iv_icon2);
        iconView3 = findViewById(R.id.dis_item_iv_icon3);
        titleView = findViewById(R.id.dis_tv_title_name);

        // Indices 0 to 2 pick the same position in tagItem.itemList at tap time, so they must stay
        // in step with the order in which bindData fills the slots.
        itemLayout1.setOnClickListener(new ItemClickListener(0));
        itemLayout2.setOnClickListener(new ItemClickListener(1));
        itemLayout3.setOnClickListener(new ItemClickListener(2));

        findViewById(R.id.dis_item_tv_btn).setOnClickListener(new ButtonClickListener(0));
        findViewById(R.id.dis_item_tv_btn2).setOnClickListener(new ButtonClickListener(1));
        findViewById(R.id.dis_item_tv_btn3).setOnClickListener(new ButtonClickListener(2));
    }

    public void bindData(String area, SaleZoneEntity.ActivityTagItem activityTagItem){
        this.area = area;
        this.tagItem = activityTagItem;

        // Hiding every slot first means a rebind with fewer items leaves no stale slot shown;
        // binding three items and then one leaves only the first slot visible.
        itemLayout1.setVisibility(GONE);
        itemLayout2.setVisibility(GONE);
        itemLayout3.setVisibility(GONE);
        titleView.setText(activityTagItem.tagName);

        // itemList must be non-null here; a count of 2 shows slots one and two, and items past the
        // third are ignored.
        int count = activityTagItem.itemList.size();
        if (count > 0) {
            itemLayout1.setVisibility(VISIBLE);
            SaleZoneEntity.GoodsItem goodsItem = activityTagItem.itemList.get(0);
            ImageLoader.getInstance().loadUrl(context, goodsItem.indexImgUrl).into(iconView1);
            nameView1.setText(goodsItem.title);
            priceView1.setText(goodsItem.price);
            oldPriceView1.setText("￥" + goodsItem.originalPrice);
        }

        if (count > 1) {
            itemLayout2.setVisibility(VISIBLE);
            SaleZoneEntity.GoodsItem goodsItem = activityTagItem.itemList.get(1);
            ImageLoader.getInstance().loadUrl(context, goodsItem.indexImgUrl).into(iconView2);
            nameView2.setText(goodsItem.title);
            priceView2.setText(goodsItem.price);
            oldPriceView2.setText("￥" + goodsItem.originalPrice);
        }

        if (count > 2) {
            itemLayout3.setVisibility(VISIBLE);
            SaleZoneEntity.GoodsItem goodsItem = activityTagItem.itemList.get(2);
            ImageLoader.getInstance().loadUrl(context, goodsItem.indexImgUrl).into(iconView3);
            nameView3.setText(goodsItem.title);
            priceView3.setText(goodsItem.price);
            oldPriceView3.setText("￥" + goodsItem.originalPrice);
        }

        // Strike-through is added to the paint's existing flags, which are kept. It is applied to
        // all three slots whatever the item count.
        oldPriceView1.getPaint().setFlags(oldPriceView1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceView2.getPaint().setFlags(oldPriceView2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceView3.getPaint().setFlags(oldPriceView3.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //show exposure
        for(int i = 0; i < Math.min(count, 3); i++){
            String request_no = activityTagItem.itemList.get(i).request_no;
            String expose_no = activityTagItem.itemList.get(i).expose_no;
            // One exposure is sent per shown item, keyed by itemId and list position. The segment
            // reads "area=<area>;request_no=<r>;expose_no=<e>", for example
            // "area=Sale;request_no=7;expose_no=3".
            ListExposureReporter.trackExposureWithIndexAndSegment(
                    context,
                    "promotion_home",
                    "e_item",
                    activityTagItem.itemList.get(i).itemId,
                    IndexUtils.makeIndexPair(i),
                    "area=" + this.area + ";request_no=" + request_no + ";expose_no=" + expose_no);
        }
    }

    /**
     * Opens the same product detail as the slot, but records only the Sensors click and not the
     * Minerix "c_item" event.
     */
    private class ButtonClickListener implements View.OnClickListener{
        /**
         * Slot position in tagItem.itemList, fixed when initViews wires the button.
         */
        private int index;

        private ButtonClickListener(int index) {
            this.index = index;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The item is looked up when the button is tapped, so it reflects the most recent
            // bindData.
            ProductDetailActivity.start(context, tagItem.itemList.get(index).itemId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
    /**
     * Opens product detail for its slot, records a Minerix "c_item" click, then the Sensors click.
     */
    private class ItemClickListener implements View.OnClickListener{
        private int index;

        private ItemClickListener(int index) {
            this.index = index;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            ProductDetailActivity.start(context, tagItem.itemList.get(index).itemId);
            // Unlike the exposure segment, the click segment carries no request_no, for example
            // "area=Sale;expose_no=3".
            String expose_no = tagItem.itemList.get(index).expose_no;
            MinerixTracking.trackClickWithIndexAndSegment(
                    context,
                    "promotion_home",
                    "c_item",
                    tagItem.itemList.get(index).itemId,
                    IndexUtils.makeIndexPair(index),
                    "area=" + area + ";expose_no=" + expose_no);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Each constructor routes through initViews, so inflation and listener wiring happen exactly
     * once per instance.
     */
    public SaleZoneHeaderDiscountItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public SaleZoneHeaderDiscountItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }
}
