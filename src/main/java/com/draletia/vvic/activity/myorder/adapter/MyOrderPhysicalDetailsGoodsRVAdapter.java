/*
 * Shows each goods entry of a physical order as one row with title, shop name, item number, image,
 * an optional wait notice, one SKU sub-view per SKU and a refund button. The mode passed in is
 * handed to every SKU view, and a goods click opens product detail only when mode is 0.
 * updateOrder copies the order id, status and number into the Order that a refund click turns into
 * JSON for the cancel route. Because order starts null, updateOrder must run before any refund
 * click. onBindViewHolder stores positions and item ids in view tags, and the click handlers, set
 * once per holder, read them back.
 */
package com.draletia.vvic.activity.myorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.myorder.MyOrderPhysicalDetailsGoodsSKUView;
import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.entity.MyOrderPhysicalDetailsEntity;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;

import java.util.List;

public class MyOrderPhysicalDetailsGoodsRVAdapter extends RecyclerView.Adapter<MyOrderPhysicalDetailsGoodsRVAdapter.Holder>{

    /**
     * Kept as passed in, so getItemCount and the click handlers always read the caller's current
     * list.
     */
    private List<MyOrderPhysicalGoodsEntity> goodsList;
    /**
     * Passed to every SKU view's bindData, and checked against 0 in onGoodsClick before opening
     * product detail.
     */
    private int mode;
    /**
     * Null until updateOrder runs; the refund click reads orderId from it.
     */
    private MyOrderEntity.Order order;
    private Context context;

    public MyOrderPhysicalDetailsGoodsRVAdapter(Context context,List<MyOrderPhysicalGoodsEntity> goodsList, int mode) {
        this.context = context;
        this.goodsList = goodsList;
        this.mode = mode;
    }
    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null root, the layout's root layout_* attributes are not turned into
        // LayoutParams.
        View itemView = View.inflate(context, R.layout.activity_myorder_physical_details_goods_item, null);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyOrderPhysicalGoodsEntity myOrderPhysicalGoodsEntity = goodsList.get(position);

        holder.mTitleTv.setText(myOrderPhysicalGoodsEntity.itemName);
        holder.mShopNameTv.setText(myOrderPhysicalGoodsEntity.shopName);
        holder.mArtNoTv.setText(myOrderPhysicalGoodsEntity.itemSn);
        ImageLoader.getInstance().loadUrl(context, myOrderPhysicalGoodsEntity.itemImg).into(holder.mImgTv);

        // Holders are reused, so the SKU views from the previous binding are removed first;
        // without this, SKU rows would pile up on every rebind.
        holder.mSkuContainerView.removeAllViews();
        // A null or empty waitInfo hides the notice, so a reused row never shows a stale one.
        if(TextUtils.isEmpty(myOrderPhysicalGoodsEntity.waitInfo)){
            holder.mWaitInfoTv.setVisibility(View.GONE);
        }else{
            holder.mWaitInfoTv.setVisibility(View.VISIBLE);
            holder.mWaitInfoTv.setText(myOrderPhysicalGoodsEntity.waitInfo);
        }
        // skuList must not be null, and an empty list adds no SKU views. With 3 SKUs, the first
        // gets its divider GONE and the other two VISIBLE.
        for (int i = 0; i < myOrderPhysicalGoodsEntity.skuList.size(); i++) {
            MyOrderPhysicalGoodsEntity.SkuItemEntity skuItemEntity = myOrderPhysicalGoodsEntity.skuList.get(i);
            MyOrderPhysicalDetailsGoodsSKUView myOrderPhysicalDetailsGoodsSKUView = new MyOrderPhysicalDetailsGoodsSKUView(context);
            myOrderPhysicalDetailsGoodsSKUView.bindData(skuItemEntity, mode);
            myOrderPhysicalDetailsGoodsSKUView.setViewDivider(i == 0 ? View.GONE : View.VISIBLE);
            holder.mSkuContainerView.addView(myOrderPhysicalDetailsGoodsSKUView);
        }
        // Only the first goods row hides its divider.
        if(position == 0){
            holder.mDividerView.setVisibility(View.GONE);
        }else{
            holder.mDividerView.setVisibility(View.VISIBLE);
        }
        // Only the value 1 shows the refund button; any other value hides it.
        holder.mRefundView.setVisibility(myOrderPhysicalGoodsEntity.refundButton == 1 ? View.VISIBLE : View.GONE);
        // The refund click casts this tag back to String.
        holder.mRefundView.setTag(goodsList.get(position).itemId);

        holder.rootView.setTag(position);
        // onGoodsClick reads this position back through toString and parseInt.
        holder.mGoodsView.setTag(position);
    }

    /**
     * Replaces order with a new Order that carries only orderId, orderStatus and orderNo. It calls
     * no notify method, so only later refund clicks see the change.
     */
    public void updateOrder(MyOrderPhysicalDetailsEntity entity) {
        MyOrderEntity.Order itemOrder = new MyOrderEntity.Order();
        itemOrder.orderId = entity.orderId;
        itemOrder.orderStatus = entity.orderStatus;
        itemOrder.orderNo = entity.orderNo;
        this.order = itemOrder;
    }

    /**
     * Inner class, so its handlers can reach the adapter's goodsList, mode, order and context.
     */
    class Holder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_img)
        ImageView mImgTv;

        @Bind(R.id.tv_title)
        TextView mTitleTv;

        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;

        @Bind(R.id.tv_art_no)
        TextView mArtNoTv;

        @Bind(R.id.ll_sku_container)
        LinearLayout mSkuContainerView;

        @Bind(R.id.view_divider)
        View mDividerView;

        @Bind(R.id.rl_goods_view)
        View mGoodsView;

        @Bind(R.id.tv_wait_info)
        TextView mWaitInfoTv;

        @Bind(R.id.tv_art_refund)
        TextView mRefundView;

        /**
         * Set in the constructor, not by the view binder.
         */
        View rootView;

        public Holder(View itemView) {
            super(itemView);
            // Must run before the listeners are set, because the bound fields are null until then.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            // Listeners are attached once per holder and find their data through tags at click
            // time, so a reused holder acts on the row it currently shows.
            mGoodsView.setOnClickListener(this::onGoodsClick);
            mRefundView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The refund screen opens, and the minerix event is sent, only when the order
                    // id is non-empty. The click is tracked either way.
                    if(!TextUtils.isEmpty(order.orderId)){
                        // The JSON holds only the three fields that updateOrder copied.
                        String mOrderJson = JsonUtils.toJson2(order);
                        String itemId = (String) mRefundView.getTag();
                        // Opens the cancel route in refund mode for this row's item id.
                        ARouter.getInstance()
                                .build("/app/CancelPintuanOrderActivity")
                                .withString("mOrderJson",mOrderJson)
                                .withBoolean("mIsRefund" , true)
                                .withString("itemId" , itemId)
                                .navigation();
                        //minerix
                        MinerixTracking.trackClick(context, "c_order_cancel", order.orderId);
                    }

                    // Reached on every click, whether or not navigation happened.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @SensorsDataInstrumented
        private void onGoodsClick(View view) {
            // Any mode other than 0 only records the click. With tag 2, the itemId and subjectId
            // of goodsList.get(2) are passed on.
            if(mode == 0){
                int pos = Integer.parseInt(view.getTag().toString());
                ProductDetailActivity.startWithSubject(context , goodsList.get(pos).itemId , goodsList.get(pos).subjectId , null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
