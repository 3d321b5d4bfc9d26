/*
 * Lists the per-shop orders on the submit screen, one row each with shop name, goods total,
 * product area and delivery fee. onBindViewHolder fills the text fields only when their source
 * data is present, so those fields keep whatever a recycled row last showed. The product area is a
 * container holding a single child built on demand: a SubmitOrderMoreProductView for carts with
 * more than one entry, or a SubmitOrderProductView for exactly one. That child is reused across
 * binds while its kind still fits the cart, and rebuilt otherwise.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SubmitOrderInfoShopEntity;
import com.draletia.vvic.ui.view.MyOrderProductView;
import com.draletia.vvic.ui.view.SubmitOrderMoreProductView;
import com.draletia.vvic.ui.view.SubmitOrderProductView;

import java.util.List;

public class SubmitOrderShopExpressAdapter extends RecyclerView.Adapter<SubmitOrderShopExpressAdapter.Holder> {

    private Context context;

    private List<SubmitOrderInfoShopEntity.OrderListBean> orders;

    public SubmitOrderShopExpressAdapter(Context context, List<SubmitOrderInfoShopEntity.OrderListBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // 填充数据
        SubmitOrderInfoShopEntity.OrderListBean order = orders.get(position);

        // A null entry returns before touching the holder, so the row keeps its previous contents.
        if (order == null) {
            return;
        }

        // 订单名称信息
        if (order.shopData != null) {
            holder.mOrderNameTv.setText(EmptyCheckUtils.nullToEmpty(order.shopData.name));
        }

        // 商品总价
        if (!TextUtils.isEmpty(order.goodsAmount)) {
            // goodsAmount is parsed as a float and shown after the ¥ sign. Non-numeric text makes
            // Float.parseFloat throw NumberFormatException.
            holder.mProductTotalTv.setText(String.format("\u00A5%s", NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(order.goodsAmount))));
        }

        // 商品信息
        int productSize = holder.mContainerLayout.getChildCount();
        // The product child is created on the first bind, or again when its type does not match
        // the new order's cart size. Otherwise later binds refill the child at index 0.
        if (productSize > 0 && (holder.mContainerLayout.getChildAt(0) instanceof SubmitOrderMoreProductView) != (order.cartList.size() > 1)) {
            // Example: a row first bound to a three-item cart holds a SubmitOrderMoreProductView.
            // When it is rebound to a one-item cart, true != false holds, so the child is dropped
            // and productSize is reset, which makes the creation branch below run.
            holder.mContainerLayout.removeAllViews();
            productSize = 0;
        }
        if (productSize < 1) {
            // 没子项，创建一个进来
            int skuSize = order.cartList.size();
            // A cart with zero entries matches neither branch, so no child is added.
            if (skuSize > 1) {
                // 创建多个订单项view
                SubmitOrderMoreProductView moreProductView = new SubmitOrderMoreProductView(context);
                // The multi-product view is fed from _skuList_ and skuCount, not from cartList.
                // skuCount must be an integer string, or parseInt throws.
                moreProductView.setData(order._skuList_, Integer.parseInt(order.skuCount));
                holder.mContainerLayout.addView(moreProductView);
            } else if (skuSize == 1) {
                // 创建1个订单项view
                SubmitOrderInfoShopEntity.OrderListBean.CartListBean cartItem = order.cartList.get(0);
                MyOrderProductView productView = new SubmitOrderProductView(context);
                // The single view always gets 0 as the first loadImage argument. setOrderData
                // receives 0 and two empty strings as its last three values, both here and in the
                // refill branch.
                productView.loadImage(0, cartItem.imgUrl);
                productView.setOrderData(
                        cartItem.itemName,
                        cartItem.color,
                        cartItem.size,
                        cartItem.itemSn,
                        cartItem.price,
                        Integer.parseInt(cartItem.skuNum),
                        0,
                        "",
                        ""
                );
                holder.mContainerLayout.addView(productView);
            }
        } else {
            // 有子项，依次填充
            View view = holder.mContainerLayout.getChildAt(0);
            // A holder whose child is a SubmitOrderMoreProductView has it refilled through
            // setData here.
            if (view instanceof SubmitOrderMoreProductView) {
                ((SubmitOrderMoreProductView) view).setData(order._skuList_, Integer.parseInt(order.skuCount));
            } else if (view instanceof SubmitOrderProductView) {
                // This branch is reached only when the existing child is a single-product view and
                // the cart has no more than one entry.
                SubmitOrderInfoShopEntity.OrderListBean.CartListBean cartItem = order.cartList.get(0);
                MyOrderProductView productView = (SubmitOrderProductView) view;
                productView.loadImage(0, cartItem.imgUrl);
                productView.setOrderData(
                        cartItem.itemName,
                        cartItem.color,
                        cartItem.size,
                        cartItem.itemSn,
                        cartItem.price,
                        Integer.parseInt(cartItem.skuNum),
                        0,
                        "",
                        ""
                );
            }
        }

        // 配送信息
        if (order.expressData != null) {
            // The fee text is the raw amount string after the ¥ sign, without the number parsing
            // and formatting used for the goods total.
            holder.mExpressTv.setText(String.format("\u00A5%s", EmptyCheckUtils.nullToEmpty(order.expressData.amount)));
            holder.mDeliveryTv.setText(EmptyCheckUtils.nullToEmpty(order.expressData.name));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 生成view对象
        View view = View.inflate(context, R.layout.submit_order_shop_express_item, null);
        // Each new holder starts with an empty product container, and its first bind fills it.
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_name)
        TextView mOrderNameTv;
        @Bind(R.id.ll_product_container)
        LinearLayout mContainerLayout;
        @Bind(R.id.tv_product_total)
        TextView mProductTotalTv;
        @Bind(R.id.tv_delivery)
        TextView mDeliveryTv;
        @Bind(R.id.tv_express)
        TextView mExpressTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
