/*
 * Shows the goods of one order in one of two forms. A single item gets a detail row with image,
 * title, quantity and item number, while two or more items get a four-column grid of at most three
 * covers plus the total unit count. initView inflates the layout, finds the child views and
 * installs the tap handlers once. bindData then stores the order and back-order flag that those
 * handlers read, so taps before the first bindData open nothing. A null or empty item list hides
 * the whole view.
 */
package com.draletia.vvic.activity.shopsend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.SpacingItemDecoration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopSendOrderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品展示View，单件商品显示详情，多件商品显示图片列表
 */
public class ShopSendOrderGoodsView extends LinearLayout {
    private View goodsLayout;
    private ImageView goodsImage;
    private TextView titleTv;
    private TextView numTv;

    private TextView artNoTv;

    private RecyclerView recyclerView;
    private View recyclerLayout;

    private ShopSendOrderEntity.Order order;
    private TextView goodsNumTv;
    /**
     * Decides which detail screen a tap opens: the back-order screen when true, the normal order
     * details otherwise.
     */
    private boolean isBackOrder;

    public ShopSendOrderGoodsView(Context context) {
        super(context);
        initView();
    }

    public ShopSendOrderGoodsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShopSendOrderGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Created once in initView and reused by each bindData call, so removing it before adding it
     * keeps repeated binds from stacking the same spacing on the grid.
     */
    private SpacingItemDecoration itemDecoration;

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        View.inflate(getContext(), R.layout.activity_shop_send_order_goods_view, this);
        // Both sizes are converted from dp to pixels for the current screen; at a density of 2.0
        // they become 8px and 16px.
        int space = DensityUtils.dip2px(getContext(), 4.0F);
        int topStartEnd = DensityUtils.dip2px(getContext(), 8.0F);
        itemDecoration = new SpacingItemDecoration(space, topStartEnd);

        goodsLayout = findViewById(R.id.rl_goods_view);
        goodsImage = findViewById(R.id.iv_img);
        titleTv = findViewById(R.id.tv_title);
        numTv = findViewById(R.id.tv_num);
        artNoTv = findViewById(R.id.tv_art_no);
        recyclerLayout = findViewById(R.id.rl_recycler_view);

        recyclerView = findViewById(R.id.recycler_view);
        // Grid taps are caught with a touch listener on the RecyclerView itself and navigate on
        // ACTION_UP. Returning false lets the RecyclerView go on handling the same events, so
        // scrolling still works.
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && order != null) {
                if (isBackOrder) {
                    ARouter.getInstance().build("/app/ShopSendOrderDetailBackActivity")
                            .withString("orderId", order.orderId)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/app/ShopSendOrderDetailsActivity")
                            .withString("orderId", order.orderId).navigation();
                }
            }
            return false;
        });

        // Tapping the single-item row opens the same screen as the grid, then reports the click to
        // the analytics helper.
        goodsLayout.setOnClickListener(v -> {
            if (order != null) {
                if (isBackOrder) {
                    ARouter.getInstance().build("/app/ShopSendOrderDetailBackActivity")
                            .withString("orderId", order.orderId)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/app/ShopSendOrderDetailsActivity")
                            .withString("orderId", order.orderId).navigation();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        goodsNumTv = findViewById(R.id.tv_goods_num);
    }

    /**
     * 保留前三件商品，不足三件保留全部
     */
    public List<ShopSendOrderEntity.DetailItem> limitItems(List<ShopSendOrderEntity.DetailItem> items) {
        // Copies at most the first three entries, in order, into a new list and leaves the input
        // unchanged. For example, five items yield items 0, 1 and 2, and two items yield both.
        List<ShopSendOrderEntity.DetailItem> resultList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (i < 3) {
                resultList.add(items.get(i));
            }
        }
        return resultList;
    }


    /**
     * Switches the visible layout on every call, so a reused view shows only the layout that fits
     * the latest items.
     */
    public void bindData(ShopSendOrderEntity.Order order, List<ShopSendOrderEntity.DetailItem> items, boolean isBackOrder) {
        this.order = order;
        this.isBackOrder = isBackOrder;
        if (items != null && items.size() > 0) {
            setVisibility(VISIBLE);
            if (items.size() == 1) {
                goodsLayout.setVisibility(VISIBLE);
                goodsNumTv.setVisibility(GONE);
                recyclerView.setVisibility(GONE);
                recyclerLayout.setVisibility(GONE);
                ShopSendOrderEntity.DetailItem item = items.get(0);
                ImageLoader.getInstance().loadUrl(getContext(), item.itemImg).into(goodsImage);
                titleTv.setText(item.itemName);
                // The quantity is shown as x followed by skuNum, for example x3.
                numTv.setText(String.format("x%s", item.skuNum));
                artNoTv.setText(item.itemSn);
            } else {
                goodsLayout.setVisibility(GONE);
                goodsNumTv.setVisibility(VISIBLE);
                recyclerView.setVisibility(VISIBLE);
                recyclerLayout.setVisibility(VISIBLE);

                // The badge counts units, not rows. Items with skuNum 2, 1 and 4 show 共7件, while
                // the grid shows only three covers.
                int count = 0;
                for (ShopSendOrderEntity.DetailItem item : items) {
                    count += item.skuNum;
                }
                goodsNumTv.setText(String.format("共%s件", count));
                // A new layout manager and adapter are set on every bind, so nothing from the
                // previous order's grid carries over.
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.removeItemDecoration(itemDecoration);
                recyclerView.addItemDecoration(itemDecoration);
                ShopSendOrderGoodsItemRVAdapter adapter = new ShopSendOrderGoodsItemRVAdapter(getContext(), limitItems(items));
                recyclerView.setAdapter(adapter);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
