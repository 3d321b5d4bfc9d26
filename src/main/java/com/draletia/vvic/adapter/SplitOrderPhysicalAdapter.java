/*
 * Shows one card per split sub-order in a RecyclerView: a title from the send area, the product
 * list, and the coupon, express, quality service, service fee and total rows. onBindViewHolder
 * fills a whole card. When an Order's quantity is not yet positive, it first computes a product
 * total and quantity and stores them on that Order. The payload overload redraws only the row
 * named by one of the tag constants. The Holder routes row clicks to the listener using the
 * position stored in each row's tag on every bind.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.module.user.entity.CommonConfigForUserEntity;
import com.lorlavik.module.user.manager.UserConfigManager;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.entity.SplitOrderEntity;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;
import com.draletia.vvic.ui.view.MyOrderProductView;
import com.draletia.vvic.ui.view.SubmitOrderMoreProductView;
import com.draletia.vvic.ui.view.SubmitOrderProductView;

import java.util.List;

public class SplitOrderPhysicalAdapter extends RecyclerView.Adapter<SplitOrderPhysicalAdapter.Holder> {

    /**
     * Payload tags for partial updates. The payload overload of onBindViewHolder compares each
     * payload's toString() against these, so notifying with one of them redraws just that row; any
     * other payload is ignored.
     */
    public static final String EXPRESS_TAG = "express";
    public static final String COUPON_TAG = "coupon";
    public static final String TOTAL_TAG = "total";
    public static final String QUALITY_TAG = "quality";
    private Context context;
    private List<SplitOrderEntity.Order> orders;
    private OnOrderActionListener listener;

    /**
     * Read by bindCoupon on each bind. When showCoupon is false the coupon row is hidden and
     * couponCount is not used.
     */
    private boolean showCoupon;
    private int couponCount;
    /**
     * Fixed once in the constructor and written to each Holder's title view when the holder is
     * created, so a config change after construction does not reach existing cards.
     */
    private String serviceFeeTitle;

    /**
     * Each method receives the sub-order position of the tapped row, read back from that row's
     * view tag set in onBindViewHolder.
     */
    public interface OnOrderActionListener {

        /**
         * 品控服务点击事件
         */
        void onQualityServiceClick(int position);

        /**
         * 服务费用信息点击点击事件
         */
        void onServiceFeeClick(int position);

        /**
         * 优惠券出选择点击事件
         */
        void onCouponClick(int position);

        /**
         * 货运选择点击事件
         *
         * @param position 子订单索引
         */
        void onDeliveryClick(int position);
    }

    public SplitOrderPhysicalAdapter(Context context, List<SplitOrderEntity.Order> orders) {
        this.context = context;
        this.orders = orders;
        // The config may be null; the default title is then used, the same as when
        // serviceChargeABTest is false.
        CommonConfigForUserEntity configForUserEntity = UserConfigManager.getInstance().getConfig();
        if (configForUserEntity != null && configForUserEntity.serviceChargeABTest) {
            serviceFeeTitle = "代发费";
        } else {
            serviceFeeTitle = "服务费";
        }
    }


    /**
     * Shows the quality service name and its fee. An exact zero fee reads as free text instead of
     * a zero price.
     */
    private void bindQualityService(Holder holder, float orderQualityServiceFee, String orderQualityServiceName) {
        if (orderQualityServiceFee == 0) {
            holder.mQualityServiceFeeTv.setText("免费");
        } else {
            holder.mQualityServiceFeeTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(orderQualityServiceFee)));
        }
        holder.mQualityServiceTv.setText(orderQualityServiceName);
    }

    /**
     * 绑定优惠券信息
     *
     * @param coupon     优惠券信息
     * @param expressFee 快递费用，优惠券最多抵用
     */
    private void bindCoupon(Holder holder, SubmitOrderInfoEntity.Coupon coupon, float expressFee) {
        // Visibility is set before the early return so that a recycled card which showed the row
        // hides it when coupons are off.
        holder.mCouponLayout.setVisibility(showCoupon ? View.VISIBLE : View.GONE);
        if (!showCoupon) {
            return;
        }
        // With no coupon chosen, the row shows the available count in the fee view (a count of 3
        // gives "3张可用"), or shows the no-use view when the count is zero or below.
        if (coupon == null) {
            if (couponCount > 0) {
                holder.mSelectCouponTv.setVisibility(View.GONE);
                holder.mCouponFeeTv.setVisibility(View.VISIBLE);
                holder.mCouponFeeTv.setText(String.format("%s张可用", couponCount));
                holder.mCouponNoUseTv.setVisibility(View.GONE);
            } else {
                holder.mSelectCouponTv.setVisibility(View.GONE);
                holder.mCouponFeeTv.setVisibility(View.GONE);
                holder.mCouponNoUseTv.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty or unparseable amount falls back to 0, so the row then shows a zero
            // discount rather than failing.
            float amount = 0;
            try {
                if (!TextUtils.isEmpty(coupon.amount))
                    amount = Float.parseFloat(coupon.amount);
            } catch (NumberFormatException e) {
            }
            holder.mSelectCouponTv.setVisibility(View.VISIBLE);
            holder.mSelectCouponTv.setText(String.format("已使用%s", coupon.name));
            holder.mCouponFeeTv.setVisibility(View.VISIBLE);
            // The discount shown is capped at the express fee. An amount of 10 with an express fee
            // of 6 displays 6; with a fee of 12 it displays 10.
            holder.mCouponFeeTv.setText(String.format("-¥%s", NumberFormatUtils.formatTwoDecimalsFloat(Math.min(amount, expressFee))));
            holder.mCouponNoUseTv.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定快运信息
     */
    private void bindExpress(Holder holder, ExpressOfShopCartEntity.Express express, float expressFee) {
        // With no express selected, the views are cleared.
        if (express != null) {
            // The fee is shown only when an express is selected; otherwise expressFee is ignored.
            holder.mDeliveryTv.setText(express.expressFullName);
            holder.mExpressTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(expressFee)));
        } else {
            holder.mDeliveryTv.setText("");
            holder.mExpressTv.setText("");
        }
    }

    /**
     * 绑定总费用信息
     */
    private void bindTotal(Holder holder, float orderSumFee) {
        holder.mAllFeeTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(orderSumFee)));
    }

    @Override
    public int getItemCount() {
        // One card per sub-order. The list is held by reference, so changes to it need a notify
        // call before they show.
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SplitOrderEntity.Order order = orders.get(position);
        SplitOrderEntity.SendArea sendArea = order.sendArea;
        // The title joins the send area name with a fixed suffix. A missing area or empty name
        // clears the title so a recycled card shows nothing stale.
        if (sendArea != null && !TextUtils.isEmpty(sendArea.sendAreaName)) {
            holder.mOrderNameTv.setText(String.format("%s发货订单",sendArea.sendAreaName));
        } else {
            holder.mOrderNameTv.setText("");
        }
        // Totals are derived only while orderAmount is not positive, and are written back into the
        // Order so later binds skip the loop. For two products priced "12.5" ×2 and "3" ×1,
        // orderTotal grows by 25 + 3 = 28 and orderAmount becomes 3. An empty discount price
        // counts as 0. If every amount is 0, orderAmount stays 0 and the loop runs again on each
        // bind.
        if (order.orderAmount <= 0) {
            for (ShopCartEntity.Product product : order.skuList) {
                float discountPrice = 0.0f;
                if (!TextUtils.isEmpty(product.discount_price)) {
                    discountPrice = Float.parseFloat(product.discount_price);
                }
                order.orderTotal += discountPrice * product.amount;

                order.orderAmount += product.amount;
            }
        }
        //商品合计
        holder.mProductTotalTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(order.orderTotal)));

        int size = order.skuList.size();
        // Holders are recycled, so product views from a previous card are removed before this
        // order's are added.
        holder.mContainerLayout.removeAllViews();

        // More than one product uses the combined view with the total quantity, and exactly one
        // uses a single product view. An empty list leaves the container empty.
        if (size > 1) {
            SubmitOrderMoreProductView moreProductView = new SubmitOrderMoreProductView(context);
            moreProductView.setData(order.skuList, order.orderAmount);
            holder.mContainerLayout.addView(moreProductView);
        } else if (size == 1) {
            ShopCartEntity.Product product = order.skuList.get(0);
            MyOrderProductView productView = new SubmitOrderProductView(context);
            productView.loadImage(0, product.index_img_url);
            productView.setOrderData(product.title, product.color, product.size, product.art_no, product.discount_price, product.amount, product.button_display,product.button_desc,product.lack_reason_desc);
            holder.mContainerLayout.addView(productView);
        }

        bindCoupon(holder, order.orderCheckCoupon, order.orderCheckExpressFee);
        bindExpress(holder, order.orderCheckExpressEntity, order.orderCheckExpressFee);

        bindQualityService(holder, order.orderQualityServiceFee, order.orderQualityServiceName);
        holder.mServiceFeeTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(order.orderServiceFee)));

        bindTotal(holder, order.orderSumFee);

        // Row tags are reset on every bind because the click handlers in the Holder read the
        // position from them. Without this, a recycled holder would report its previous position.
        holder.mServiceFeeLayout.setTag(position);
        holder.mDeliveryLayout.setTag(position);
        holder.mCloseIv.setTag(position);
        holder.mCouponLayout.setTag(position);
        holder.mQualityServiceLayout.setTag(position);
        // 子订单数量>1时显示总信息
        holder.mAllFeeLayout.setVisibility(orders.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise each payload redraws one row, and
        // several payloads in one list are applied in order.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            SplitOrderEntity.Order order = orders.get(position);
            for (Object payload : payloads) {
                switch (payload.toString()) {
                    case EXPRESS_TAG: // 快运component改变
                        bindExpress(holder, order.orderCheckExpressEntity, order.orderCheckExpressFee);
                        //快递费用和优惠券，有联动关系
                        bindCoupon(holder, order.orderCheckCoupon, order.orderCheckExpressFee);
                        break;
                    case COUPON_TAG: // 优惠券component改变
                        bindCoupon(holder, order.orderCheckCoupon, order.orderCheckExpressFee);
                        break;
                    // The total row only reads orderSumFee, which this adapter never computes, so
                    // the caller has to update it before notifying with this tag.
                    case TOTAL_TAG: // 总费用component改变
                        bindTotal(holder, order.orderSumFee);
                        break;

                    case QUALITY_TAG: // 品控component改变
                        // Writes the quality service name and shows "免费" for a zero fee, as the
                        // full bind does.
                        bindQualityService(holder, order.orderQualityServiceFee, order.orderQualityServiceName);
                        break;
                }
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the inflater does not apply layout parameters from the
        // root of the item layout.
        View view = View.inflate(context, R.layout.activity_submit_order_physical_item, null);
        return new Holder(view);
    }

    /**
     * Inner rather than static, so the constructor and click handlers read the adapter's
     * serviceFeeTitle and listener directly.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_name)
        TextView mOrderNameTv;
        @Bind(R.id.ll_order_tips)
        LinearLayout mOrderTipsLayout;
        @Bind(R.id.iv_close)
        ImageView mCloseIv;
        @Bind(R.id.tv_order_tips)
        TextView mOrderTipsTv;
        @Bind(R.id.ll_product_container)
        LinearLayout mContainerLayout;
        @Bind(R.id.tv_product_total)
        TextView mProductTotalTv;

        @Bind(R.id.rl_service_fee)
        RelativeLayout mServiceFeeLayout;
        @Bind(R.id.tv_service_fee)
        TextView mServiceFeeTv;

        @Bind(R.id.rl_quality_service)
        RelativeLayout mQualityServiceLayout; // 品控服务
        @Bind(R.id.tv_quality_service_fee)
        TextView mQualityServiceFeeTv;
        @Bind(R.id.tv_quality_service)
        TextView mQualityServiceTv;

        @Bind(R.id.rl_delivery)
        RelativeLayout mDeliveryLayout;
        @Bind(R.id.tv_delivery)
        TextView mDeliveryTv;
        @Bind(R.id.tv_express)
        TextView mExpressTv;

        @Bind(R.id.rl_coupon)
        RelativeLayout mCouponLayout;
        @Bind(R.id.tv_coupon_select)
        TextView mSelectCouponTv;
        @Bind(R.id.tv_coupon_fee)
        TextView mCouponFeeTv;
        @Bind(R.id.tv_coupon_no_use)
        TextView mCouponNoUseTv;

        @Bind(R.id.tv_all_fee)
        TextView mAllFeeTv;
        @Bind(R.id.rl_all_fee)
        RelativeLayout mAllFeeLayout;
        @Bind(R.id.tv_service_fee_title)
        TextView mServiceFeeTitleTv;

        public Holder(View itemView) {
            super(itemView);
            // Binding must come first: every field used below is null until this call fills it.
            ButterKnife.bind(this, itemView);

            mServiceFeeTitleTv.setText(serviceFeeTitle);

            //货运选择
            mDeliveryLayout.setOnClickListener(v -> {
                // The listener is looked up at click time, so one set after the holder is created
                // still receives clicks. With none set, taps do nothing.
                if (listener != null) {
                    // The tag is the Integer set in onBindViewHolder; toString followed by
                    // parseInt turns it back into the position.
                    int position = Integer.parseInt(v.getTag().toString());
                    listener.onDeliveryClick(position);
                }
            });
            //关闭提示信息
            mCloseIv.setOnClickListener(v -> mOrderTipsLayout.setVisibility(View.GONE));
            //选择优惠券点击事件
            mCouponLayout.setOnClickListener(v -> {
                if (listener != null) {
                    int position = Integer.parseInt(v.getTag().toString());
                    listener.onCouponClick(position);
                }
            });
            //服务费用信息点击事件
            mServiceFeeLayout.setOnClickListener(v -> {
                if (listener != null) {
                    int position = Integer.parseInt(v.getTag().toString());
                    listener.onServiceFeeClick(position);
                }
            });
            //品控服务费用信息点击事件
            mQualityServiceLayout.setOnClickListener(v -> {
                if (listener != null) {
                    int position = Integer.parseInt(v.getTag().toString());
                    listener.onQualityServiceClick(position);
                }
            });
        }
    }

    /**
     * Takes effect only on the next bind of each card, because this method does not notify.
     */
    public void setShowCoupon(boolean showCoupon) {
        this.showCoupon = showCoupon;
    }

    /**
     * The count shown when coupons are on but none is chosen. Like setShowCoupon, it needs a
     * rebind to appear.
     */
    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * May be null; the click handlers check for that and then ignore clicks.
     */
    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }
}
