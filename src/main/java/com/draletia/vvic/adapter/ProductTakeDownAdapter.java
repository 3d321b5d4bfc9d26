/*
 * Lists taken-down products grouped by their off-shelf date, using two row types: a full row with
 * a date header (type 1) and a compact row (type 0) for further products on the same date.
 * getItemViewType chooses the type, onCreateViewHolder inflates the matching data-binding layout,
 * and onBindViewHolder fills it and wires three click targets on each row. Each click target leads
 * to one of three actions, and each action also logs an analytics event. "View all new" hands the
 * item to the optional CheckPlatformListener, "find same" routes to a same-style search screen,
 * and the image opens product detail.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity;
import com.draletia.vvic.databinding.ProductTakeDownBinding2;
import com.draletia.vvic.databinding.ProductTakeDownNBinding;
import com.draletia.vvic.entity.ProductTakeDownEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;

import java.util.List;

/*
下架商品列表
* */
public class ProductTakeDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductTakeDownEntity.Item> items;

    public ProductTakeDownAdapter(Context context, List<ProductTakeDownEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a header row. For any other position, the method compares the
        // off-shelf dates of entries position - 1 and position: different dates give a header (1)
        // and equal dates give a compact row (0). For example, dates A, A, B give types 1, 0, 1.
        if (position == 0) {
            return 1; // Header view
        } else {
            ProductTakeDownEntity.Item currentItem = items.get(position - 1);
            ProductTakeDownEntity.Item previousItem = items.get(position);
            // The itemOffShelfDate of entry position - 1 must be non-null, since equals is called
            // on it.
            if (!currentItem.itemOffShelfDate.equals(previousItem.itemOffShelfDate)) {
                return 1; // Header view
            } else {
                return 0; // Normal view
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item index equals the adapter position with no header offset, because headers are
        // part of the item rows rather than separate rows.
        ProductTakeDownEntity.Item item = items.get(position);
        if (holder instanceof TakeDownViewHolder) {
            TakeDownViewHolder takeDownViewHolder = (TakeDownViewHolder) holder;
            // 绑定数据到视图组件上
            takeDownViewHolder.binding.setItem(item);
            Glide.with(context)
                    .load(item.itemIndexUrl)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .into(takeDownViewHolder.binding.header.imageView);

            // Only the very first row shows the extra summary texts with the first-day count; for
            // example, a _firstDayCount of 5 shows "下架 5 件". Later header rows hide these texts,
            // and they are reset here because holders are recycled between positions.
            if (position == 0) {
                takeDownViewHolder.binding.thirdTextView.setVisibility(View.VISIBLE);
                takeDownViewHolder.binding.firstTextView.setVisibility(View.VISIBLE);
                takeDownViewHolder.binding.firstTextView.setText("下架 " + item._firstDayCount + " 件");
            } else {
                takeDownViewHolder.binding.thirdTextView.setVisibility(View.GONE);
                takeDownViewHolder.binding.firstTextView.setVisibility(View.GONE);
            }
            takeDownViewHolder.binding.secondTextView.setText(item.itemOffShelfDate);

            // Listeners are reassigned on every bind so a recycled holder acts on the item now
            // bound, not the one it was created for.
            takeDownViewHolder.binding.header.originPriceText.setOnClickListener(view -> onViewAllNewClick(item,view));

            takeDownViewHolder.binding.header.statusText.setOnClickListener(view -> onFindSameClick(item,view));

            takeDownViewHolder.binding.header.imageView.setOnClickListener(view -> onDetailClick(item,view));


        } else if (holder instanceof TakeDownCompactViewHolder) {
            TakeDownCompactViewHolder takeDownCompactViewHolder = (TakeDownCompactViewHolder) holder;
            // 绑定数据到视图组件上
            takeDownCompactViewHolder.binding.setItem(item);
            Glide.with(context)
                    .load(item.itemIndexUrl)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .into(takeDownCompactViewHolder.binding.imageView);

            // Compact rows offer the same three actions through their own handlers, which match
            // the header versions step for step.
            takeDownCompactViewHolder.binding.originPriceText.setOnClickListener(view -> onViewAllNewFooterClick(item,view));

            takeDownCompactViewHolder.binding.statusText.setOnClickListener(view -> onFindSameFooterClick(item,view));

            takeDownCompactViewHolder.binding.imageView.setOnClickListener(view -> onDetailFooterClick(item,view));

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 uses the header layout; any other type value gets the compact layout.
        if (viewType == 1) {

            ProductTakeDownBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context)
                    , R.layout.item_product_take_down_h, parent, false);
            return new TakeDownViewHolder(binding);
        } else {

            ProductTakeDownNBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context)
                    , R.layout.item_product_take_down_n, parent, false);
            return new TakeDownCompactViewHolder(binding);

        }
    }

    public class TakeDownViewHolder extends RecyclerView.ViewHolder {

        ProductTakeDownBinding2 binding;

        public TakeDownViewHolder(@NonNull ProductTakeDownBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class TakeDownCompactViewHolder extends RecyclerView.ViewHolder {

        ProductTakeDownNBinding binding;

        public TakeDownCompactViewHolder(@NonNull ProductTakeDownNBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // 全部上新
    @SensorsDataInstrumented
    private void onViewAllNewClick(ProductTakeDownEntity.Item item,View view) {
        // Platform checking is left to the owner through the listener. With no listener set, the
        // click still logs the event.
        if(checkPlatformListener!=null){
            checkPlatformListener.onCheckPlatform(item);
        }
        // 神策数据追踪 EventName：Click name：查看全部上新
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name","查看全部上新");
        jsonObject.put("eventName","Click");
        AnalyticsTracker.trackEvent(jsonObject);

        // Reports the click to the Sensors auto-track helper in addition to the explicit event
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 找同款
    @SensorsDataInstrumented
    private void onFindSameClick(ProductTakeDownEntity.Item item,View view) {
        // itemId must parse as a long, or Long.parseLong throws NumberFormatException before
        // navigation happens. needSameStyleCompete is always passed as true for this screen.
        ARouter.getInstance().build("/app/LookingSameNewActivity")
                .withLong("mProductId", Long.parseLong(item.itemId))
                .withBoolean("needSameStyleCompete", true)
                .navigation(context);

        //神策数据追踪 EventName：Click name：找同款
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name","找同款");
        jsonObject.put("eventName","Click");
        AnalyticsTracker.trackEvent(jsonObject);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 跳转到商品详情
    @SensorsDataInstrumented
    private void onDetailClick(ProductTakeDownEntity.Item item,View view) {
        // Opens product detail with an empty string as the third argument. The click event is
        // logged only when the item carries sensorData.
        ProductDetailContainerActivity.start(context, item.itemId, "");

        // 神策数据追踪
        SensorEventDataEntity sensorData=item.sensorData;
        if(sensorData != null){
            AnalyticsTracker.trackEvent(sensorData.clickData);  //埋点Click
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    // 全部上新
    @SensorsDataInstrumented
    private void onViewAllNewFooterClick(ProductTakeDownEntity.Item item,View view) {
        // Same steps as onViewAllNewClick, for compact rows.
        if(checkPlatformListener!=null){
            checkPlatformListener.onCheckPlatform(item);
        }
        // 神策数据追踪 EventName：Click name：查看全部上新
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name","查看全部上新");
        jsonObject.put("eventName","Click");
        AnalyticsTracker.trackEvent(jsonObject);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 找同款
    @SensorsDataInstrumented
    private void onFindSameFooterClick(ProductTakeDownEntity.Item item,View view) {
        // Same routing as onFindSameClick, so an itemId that cannot be parsed throws here too.
        ARouter.getInstance().build("/app/LookingSameNewActivity")
                .withLong("mProductId", Long.parseLong(item.itemId))
                .withBoolean("needSameStyleCompete", true)
                .navigation(context);

        //神策数据追踪 EventName：Click name：找同款
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name","找同款");
        jsonObject.put("eventName","Click");
        AnalyticsTracker.trackEvent(jsonObject);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 跳转到商品详情
    @SensorsDataInstrumented
    private void onDetailFooterClick(ProductTakeDownEntity.Item item,View view) {
        // Same steps as onDetailClick, for compact rows.
        ProductDetailContainerActivity.start(context, item.itemId, "");

        // 神策数据追踪
        SensorEventDataEntity sensorData=item.sensorData;
        if(sensorData != null){
            AnalyticsTracker.trackEvent(sensorData.clickData);  //埋点Click
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Optional; while it is null, "view all new" clicks only log analytics.
     */
    private CheckPlatformListener checkPlatformListener;

    public void setCheckPlatformListener(CheckPlatformListener checkPlatformListener) {
        this.checkPlatformListener = checkPlatformListener;
    }

    /**
     * Receives the item whose "view all new" text was tapped, on either row type.
     */
    public interface CheckPlatformListener{
        public void onCheckPlatform(ProductTakeDownEntity.Item item);
    }


}
