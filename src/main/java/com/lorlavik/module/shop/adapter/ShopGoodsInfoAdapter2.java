/*
 * Binds a shop's goods rows whose controls depend on a fixed listType: 1 gives the on-shelf
 * management row with recommend, real-shot, stock, delivery and competitor details, and 0 gives an
 * off-shelf row with only a shelf button. Every action button in a row shares one click listener,
 * which reads the row index back from the itemView tag set during binding, looks up the item with
 * a bounds check, and forwards to a GoodsActionListener whose methods do nothing unless
 * overridden. The "more" button opens a popup whose items forward to the same listener. removeItem
 * and updateRecommend change the shared list in place, so the caller refreshes the adapter
 * afterwards.
 */
package com.lorlavik.module.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.dialog.MessageDialog;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.GoodsFunctionMessage;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity;
import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.shop.PopupHelper;
import app.shop.ShopPrefs;
import toast.ToastUtils;
import constants.DeliveryCycleType;

import java.util.List;

/**
 * 商铺货盘列表
 */
public class ShopGoodsInfoAdapter2 extends RecyclerView.Adapter<ShopGoodsInfoAdapter2.GoodsViewHolder> {

    /**
     * Held by reference and may be null; removeItem and updateRecommend change this same list.
     */
    private List<ShopGoodsInfoEntity.Item> items;
    /**
     * Only assigned in the constructor, so every holder is bound by the same branch and views
     * hidden by one branch never need restoring by the other. Values other than 0 and 1 skip both
     * branches.
     */
    private int listType;
    private Context context;

    //特殊状态, true 隐藏特殊状态, false 显示特殊状态
    private boolean hideSpState = false;
    /**
     * Used as the popup's anchor only when the menu flips above the tapped button; it is then
     * positioned with absolute screen offsets.
     */
    private View anchorView;

    /**
     * The menu shown at the moment, if any. It is cleared to null when dismissPopup closes it, so
     * at most one menu is tracked.
     */
    private PopupWindow popupWindow;

    /**
     * When null, row clicks and popup items do nothing except click tracking, and the "more" menu
     * cannot open.
     */
    private GoodsActionListener listener;

    public ShopGoodsInfoAdapter2(Context context, List<ShopGoodsInfoEntity.Item> items, int listType, View anchorView) {
        this.context = context;
        this.items = items;
        this.listType = listType;
        this.anchorView = anchorView;
    }

    /**
     * The reference is dropped only when the popup is showing; a popup closed some other way keeps
     * a stale reference, but showMorePopup's isShowing check still lets a new one open.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Callbacks run after binding, when the list may have shrunk, so this returns null for a
     * missing list or an out-of-range index instead of throwing.
     */
    private ShopGoodsInfoEntity.Item getItemAt(int position) {
        if (EmptyCheckUtils.isListNotEmpty(items) && position >= 0 && position < items.size())
            return items.get(position);

        return null;
    }

    /**
     * 显示更多按钮的菜单
     */
    private void showMorePopup(View view, final int position) {
        // A second tap while the menu is still open is ignored.
        if (popupWindow == null || !popupWindow.isShowing()) {

            View contentView = View.inflate(context, R.layout.m_shop_goods_info_more_popup_layout, null);
            PopupHelper.PopupPosition location = new PopupHelper.PopupPosition();
            location.anchor = view;
            location.atLocation = false;//是否悬浮于某个view之上

            int[] locatioin = new int[2];
            view.getLocationOnScreen(locatioin);

            // Measuring with zero (unspecified) specs gives the wrap-content size before the popup
            // is shown, which the overflow test needs.
            contentView.measure(0, 0);
            int measuredHeight = contentView.getMeasuredHeight();
            int measuredWidth = contentView.getMeasuredWidth();
            // Flip the menu above the button when it would reach past the usable screen bottom.
            // Example: screen height 2000, bottom bar 100, button top at 1800, menu height 200
            // gives 2000 > 1900, so the menu flips.
            if (locatioin[1] + measuredHeight > (ScreenMetrics.screenHeight - ScreenMetrics.bottomBarHeight)) {
                ((LinearLayout) contentView.findViewById(R.id.ll_pop)).setBackgroundResource(R.drawable.m_shop_pop_more_up_bg);

                location.atLocation = true;
                location.gravity = Gravity.TOP | Gravity.LEFT;
                location.anchor = anchorView;
                // Centers the menu on the tapped button: button x 500, width 100, menu width 300
                // gives 500 + 50 − 150 = 400.
                location.xOffset = view.getWidth() / 2 + locatioin[0] - measuredWidth / 2;
                // Puts the menu's bottom edge at the button's top edge in screen coordinates.
                location.yOffset = locatioin[1] - measuredHeight;
            } else {
                // Default placement drops below the button, 3dp lower and shifted 27dp to the
                // left.
                location.yOffset = DensityUtils.dpToPx(context, 3.0F);
                location.xOffset = -DensityUtils.dpToPx(context, 27.0F);
            }

            popupWindow = PopupHelper.showPopup(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, location, -1);

            contentView.findViewById(R.id.tv_update_price).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A value of 0 from isPosEnabled routes to the plain price edit; any other
                    // value routes to the stock-price edit. Both paths close the menu first.
                    if (ShopPrefs.isPosEnabled() == 0) {
                        dismissPopup();
                        if (listener != null)
                            listener.onUpdatePrice(position, getItemAt(position));
                    } else {
                        dismissPopup();
                        if (listener != null)
                            listener.onUpdateStockPrice(position, getItemAt(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The popup's off-sale item reports shelfState 0, while the row's shelf button reports
            // 1.
            contentView.findViewById(R.id.tv_off_sale).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissPopup();
                    if (listener != null)
                        listener.onSetShelfStatus(position, getItemAt(position), 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            contentView.findViewById(R.id.tv_update_weight).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissPopup();
                    if (listener != null)
                        listener.onUpdateWeight(position, getItemAt(position));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            TextView tvPreSale = contentView.findViewById(R.id.tv_pre_sale);
            // The label is chosen once, when the menu is built: "预售" when the item is not on
            // presale, "取消预售" when it is.
            tvPreSale.setText(getItemAt(position).isPreSell == 0 ? "预售" : "取消预售");
            tvPreSale.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    //设置预售前，先判断此货是否为 1-现货
                    ShopGoodsInfoEntity.Item item = getItemAt(position);
                    if (item == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Only turning presale on is blocked, and only for in-stock goods
                    // (goodsInStock 1). Cancelling presale always passes. The menu stays open when
                    // the toast is shown.
                    if (item.isPreSell == 0 && item.goodsInStock == 1) {//若为现货，则不允许设置预售
                        ToastUtils.show(R.string.m_shop_str_goodsinstock_can_not_presale);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Closing the menu happens before the callback, so a handler that opens its
                    // own UI is not covered by the popup.
                    dismissPopup();
                    if (listener != null)
                        listener.onSetPreSell(position, item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Shows a one-button dialog with a fixed title; only the message text comes from the caller.
     */
    private void showNoticeDialog(String content) {
        MessageDialog messageDialog = new MessageDialog(context, "商品排单中", content, "我知道了");
        messageDialog.show();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 获取列表最后一个位置的id
     */
    public int getLastItemId() {
        // Returns the id of the last loaded item, or 0 when the list is null or empty.
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            return items.get(items.size() - 1).id;
        }
        return 0;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_shop_shop_goods_info_new_item, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        // Read directly rather than through getItemAt, since RecyclerView only binds positions
        // below getItemCount.
        final ShopGoodsInfoEntity.Item data = items.get(position);

        holder.artNoView.setText(data.artNo);
        holder.priceView.setText("¥ " + data.price);
        String url = DensityUtils.toImageUrl(data.indexImg);
        ImageLoader.getInstance().loadUrl(context, url).into(holder.image);

        //库存
        int stockColor = data.lack.equals("0") ?
                Color.parseColor("#333333") : Color.parseColor("#F41A51");
        holder.stockStateView.setText(data.stockStatusStr);
        holder.stockStateView.setTextColor(stockColor);

        // The recommend button toggles: "档口推荐" sets a recommendation when recommendId is empty,
        // and "取消推荐" cancels it otherwise. The click handler checks the same field, so the label
        // and the action stay matched.
        if (TextUtils.isEmpty(data.recommendId)) {
            holder.recommendTagView.setVisibility(View.GONE);
            holder.setRecommendView.setText("档口推荐");
        } else {
            holder.recommendTagView.setVisibility(View.VISIBLE);
            holder.recommendTagView.setText(data.recommendName);
            holder.setRecommendView.setText("取消推荐");
        }

        // On-shelf rows show the "more" menu and the recommend toggle. The change-recommend,
        // delete and shelf buttons are hidden here.
        if (listType == 1) {
            holder.updateTimeView.setText(data.time + " 上新");

            //显示 取消推荐
            holder.setMoreView.setVisibility(View.VISIBLE);

            holder.setRecommendView.setVisibility(View.VISIBLE);
            holder.changeRecommendView.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.GONE);
            holder.shelfView.setVisibility(View.GONE);

            //价格推广显示控件
            boolean showPromoteBtn = AccountManager.getInstance().getShopCityMarketId() == 1;
            holder.promoteView.setVisibility(showPromoteBtn ? View.VISIBLE : View.GONE);

            //特殊状态 设置实拍保护
            if (hideSpState) {
                holder.setSpProtectView.setVisibility(View.GONE);
                holder.spStateView.setVisibility(View.GONE);
            } else {
                //特殊状态: 2 实拍审核中, 3 实拍保护中, 4 实拍审核失败
                if (data.spStatus == 1) {
                    holder.spStateView.setVisibility(View.GONE);
                    holder.setSpProtectView.setVisibility(View.VISIBLE);
                } else if (data.spStatus == 2) {
                    holder.spStateView.setVisibility(View.VISIBLE);
                    holder.spStateView.setText("实拍审核中");
                    holder.setSpProtectView.setVisibility(View.GONE);
                } else if (data.spStatus == 3) {
                    holder.spStateView.setVisibility(View.VISIBLE);
                    holder.spStateView.setText("实拍保护中");
                    holder.setSpProtectView.setVisibility(View.GONE);
                } else if (data.spStatus == 4) {
                    holder.spStateView.setVisibility(View.VISIBLE);
                    holder.spStateView.setText("实拍审核失败");
                    holder.setSpProtectView.setVisibility(View.GONE);
                } else {
                    holder.spStateView.setVisibility(View.GONE);
                    holder.setSpProtectView.setVisibility(View.GONE);
                }
            }

            holder.preSellView.setVisibility(data.isPreSell == 1 ? View.VISIBLE : View.GONE);

            // Stays empty when deliveryTime is empty or maps to no DeliveryCycleType cycle. A
            // non-numeric deliveryTime makes parseInt throw.
            String goodsIsInStockAndDeliveryCycleText = "";

            //发货周期
            if (!TextUtils.isEmpty(data.deliveryTime)) {
                // deliveryTime is read as an integer cycle code. For example, a code that maps to
                // a cycle named N shows "N发货".
                DeliveryCycleType.Cycle type = DeliveryCycleType.Cycle.getType(Integer.parseInt(data.deliveryTime));
                if (type != null)
                    goodsIsInStockAndDeliveryCycleText += (type.name + "发货");
            }
            holder.goodsInStockView.setText(goodsIsInStockAndDeliveryCycleText);

            // In-stock goods (goodsInStock 1) show the delivery text in green and all others in
            // dark grey; the colour is set even when the text is empty.
            if (data.goodsInStock == 1) {
                holder.goodsInStockView.setTextColor(Color.parseColor("#58BA1B"));
            } else {
                holder.goodsInStockView.setTextColor(Color.parseColor("#333333"));
            }

            if (!TextUtils.isEmpty(data.goodsInStockText)) {
                holder.expirationView.setVisibility(View.VISIBLE);
                holder.expirationView.setText(data.goodsInStockText);
            } else {
                holder.expirationView.setVisibility(View.GONE);
            }

            // 按现货权限设置按钮的文案与颜色，没有权限则显示“发货设置”
            {
                // Permission 1 makes the button green with "设置现货"; otherwise it is grey with
                // "发货设置". Both paths end in the same onSetSpot callback.
                boolean isAutoMode = AccountManager.getInstance().getStockGoodsPermission() == 1;
                if (isAutoMode) {
                    holder.spotView.setTextColor(Color.parseColor("#4AA214"));
                    holder.spotView.setText("设置现货");
                    holder.spotView.setBackgroundResource(R.drawable.lib_base_re__st_58ba1b_2dp);
                } else {
                    holder.spotView.setTextColor(Color.parseColor("#333333"));
                    holder.spotView.setText("发货设置");
                    holder.spotView.setBackgroundResource(R.drawable.lib_base_re_ffffff_st_9c9c9c_4dp);
                }
            }

            // 货盘管理-显示竞品数据
            {
                // The competitor block shows only when showCompensation is set: the status text,
                // the same-style count, and a tip that depends on whether that count is above
                // zero.
                if (data.showCompensation) {

                    holder.triangleView.setVisibility(View.VISIBLE);
                    holder.sameCompeteContainer.setVisibility(View.VISIBLE);

                    holder.sameCompeteStatusView.setText(data.competitionText);
                    holder.sameCompeteCountView.setText(String.valueOf(data.sameCount));
                    holder.sameCompeteTipsView.setText(data.sameCount > 0 ? R.string.m_shop_same_compete_tips1 : R.string.m_shop_same_compete_tips0);

                    int colorRes = R.color.lib_base_color_6c6c6c;
                    // Competition types 1 to 4 each map to their own colour, and any other type
                    // keeps the default grey.
                    switch (data.competitionType) {
                        case 1:
                            colorRes = R.color.lib_base_color_e80000;
                            break;
                        case 2:
                            colorRes = R.color.lib_base_color_ff9900;
                            break;
                        case 3:
                            colorRes = R.color.lib_base_color_4c99f8;
                            break;
                        case 4:
                            colorRes = R.color.lib_base_color_07aba3;
                            break;
                    }
                    holder.sameCompeteStatusView.setTextColor(ContextCompat.getColor(context, colorRes));

                    //显示 查看竞争同款
                    holder.checkCompeteView.setVisibility((AccountManager.getInstance().getShopCityMarketId() == 1) ? View.VISIBLE : View.GONE);
                } else {
                    holder.triangleView.setVisibility(View.GONE);
                    holder.sameCompeteContainer.setVisibility(View.GONE);
                }
            }

        } else if (listType == 0) {
            // Off-shelf rows show the expiry time, keep only the shelf button and hide the stock,
            // presale, real-shot, spot, promotion and competitor views.
            holder.updateTimeView.setText(data.expireTime + " 下架");

            //显示 设置上架
            holder.setMoreView.setVisibility(View.GONE);
            holder.setRecommendView.setVisibility(View.GONE);
            holder.changeRecommendView.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.GONE);
            holder.shelfView.setVisibility(View.VISIBLE);

            holder.setSpProtectView.setVisibility(View.GONE);
            holder.goodsInStockView.setVisibility(View.GONE);
            holder.preSellView.setVisibility(View.GONE);
            holder.stockStateView.setVisibility(View.GONE);
            holder.spotView.setVisibility(View.GONE);

            //价格推广显示控件
            holder.promoteView.setVisibility(View.GONE);

            //去掉同款等
            holder.triangleView.setVisibility(View.GONE);
            holder.sameCompeteContainer.setVisibility(View.GONE);
        }

        // The click listener parses this tag back into the index, so the position is stored again
        // on every bind.
        holder.itemView.setTag(position);
    }

    /**
     * Removes only the first item whose id equals the parsed id and does not notify the adapter,
     * so the caller must refresh. The id is parsed again on each loop step.
     */
    public void removeItem(String id) {
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            for (int i = 0; i < getItemCount(); i++) {
                if (items.get(i).id == StringUtils.parseIntSafe(id)) {
                    items.remove(i);
                    break;
                }
            }
        }
    }

    public void setListener(GoodsActionListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only when rows are bound again; already shown rows keep their old state until
     * refreshed.
     */
    public void setHideSpState(boolean hideSpState) {
        this.hideSpState = hideSpState;
    }

    /**
     * 更新商品的档口推荐信息
     */
    public void updateRecommend(GoodsFunctionMessage message) {
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            for (int i = 0; i < getItemCount(); i++) {
                if (items.get(i).id == StringUtils.parseIntSafe(message.itemId)) {
                    items.get(i).recommendId = message.recommendId;
                    items.get(i).recommendName = message.recommendName;

                    //更新预售标记
                    items.get(i).isPreSell = message.isPreSell;

                    //更新特殊状态
                    items.get(i).spStatus = message.spStatus;
                    break;
                }
            }
        }
    }

    /**
     * Finds every child view once and gives all action buttons one shared click listener, which
     * reads the row's index from the itemView tag instead of capturing a position.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView artNoView;
        TextView updateTimeView;
        TextView spStateView; //实拍状态
        TextView preSellView;
        TextView recommendTagView;
        TextView priceView;

        //库存状态
        TextView stockStateView;
        TextView editStockView;
        TextView goodsInStockView; //现货状态 + 发货周期
        TextView expirationView;

        //价格推广入口
        TextView promoteView;

        TextView setMoreView;
        TextView setRecommendView;
        TextView setSpProtectView;
        TextView changeRecommendView;
        TextView deleteView;
        TextView shelfView;
        TextView spotView;// 设置现货按钮

        //货盘管理-显示竞品数据
        View triangleView;
        View sameCompeteContainer;
        TextView sameCompeteStatusView;
        TextView sameCompeteCountView;
        TextView sameCompeteTipsView;
        //查看竞争同款
        TextView checkCompeteView;

        /**
         * The holder is an inner class so its listener can reach the adapter's items, listener and
         * popup.
         */
        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.iv_goods_img);
            this.artNoView = itemView.findViewById(R.id.tv_no);
            this.updateTimeView = itemView.findViewById(R.id.tv_update);
            this.spStateView = itemView.findViewById(R.id.tv_sp_state);
            this.preSellView = itemView.findViewById(R.id.tv_pre_sell);
            this.recommendTagView = itemView.findViewById(R.id.tv_recommend_tag);
            this.priceView = itemView.findViewById(R.id.tv_price);

            this.stockStateView = itemView.findViewById(R.id.tv_stock_state);
            this.editStockView = itemView.findViewById(R.id.tv_edit_stock);
            this.goodsInStockView = itemView.findViewById(R.id.tv_goods_in_stock);
            this.expirationView = itemView.findViewById(R.id.tv_expiration);

            this.setMoreView = itemView.findViewById(R.id.tv_set_more);
            this.setRecommendView = itemView.findViewById(R.id.tv_set_recommend);
            this.setSpProtectView = itemView.findViewById(R.id.tv_set_sp_protect);
            this.changeRecommendView = itemView.findViewById(R.id.tv_set_change_recommend);
            this.deleteView = itemView.findViewById(R.id.tv_set_delete);
            this.shelfView = itemView.findViewById(R.id.tv_set_shelf);

            //价格推广入口
            promoteView = itemView.findViewById(R.id.tv_set_promote);

            spotView = itemView.findViewById(R.id.tv_set_spot);

            //货盘管理-显示竞品数据
            triangleView = itemView.findViewById(R.id.iv_triangle);
            sameCompeteContainer = itemView.findViewById(R.id.cl_same_compete_container);
            sameCompeteStatusView = itemView.findViewById(R.id.tv_same_compete_status);
            sameCompeteCountView = itemView.findViewById(R.id.tv_same_compete_count);
            sameCompeteTipsView = itemView.findViewById(R.id.tv_same_compete_tips);
            checkCompeteView = itemView.findViewById(R.id.tv_check_compete_products);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag is the index set by onBindViewHolder. getItemAt then bounds-checks
                    // it, because the list may have changed since the row was bound.
                    final int position = Integer.parseInt(itemView.getTag().toString());
                    final ShopGoodsInfoEntity.Item data = getItemAt(position);
                    if (data == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // With no listener set, every button here does nothing, including the ones
                    // that never call the listener, such as "more", the competitor link and the
                    // stock notice.
                    if (listener != null) {
                        if (v.getId() == R.id.tv_set_shelf) {
                            listener.onSetShelfStatus(position, data, 1);

                        } else if (v.getId() == R.id.tv_set_delete) {
                            listener.onDeleteItem(position, data);

                        } else if (v.getId() == R.id.tv_set_recommend) {
                            // The action follows recommendId at click time, matching the label set
                            // during binding.
                            if (!TextUtils.isEmpty(data.recommendId)) {
                                listener.onCancelRecommend(position, data);
                            } else {
                                listener.onSetRecommend(position, data);
                            }

                        } else if (v.getId() == R.id.tv_set_sp_protect) {
                            listener.onSetSpProtect(position, data);

                        } else if (v.getId() == R.id.tv_set_more) {
                            showMorePopup(v, position);

                        } else if (v.getId() == R.id.tv_set_promote) {//价格推广入口
                            listener.onSetPromote(position, data);

                        } else if (v.getId() == R.id.tv_set_spot) {//现货设置
                            listener.onSetSpot(position, data);
                        } else if (v.getId() == R.id.tv_check_compete_products) {//查看竞争同款
                            //统计点击事件
                            JSONObject object = new JSONObject();
                            object.put("eventName", "Click");
                            object.put("page_attr", "shop_goods");
                            object.put("name", "查看竞争同款");
                            object.put("type", "botton");
                            AnalyticsTracker.trackEvent(object);

                            ARouter.getInstance().build("/app/LookingSameNewActivity")
                                    .withLong("mProductId", data.id)
                                    .withBoolean("needSameStyleCompete", true)
                                    .navigation(context);
                        } else if (v.getId() == R.id.tv_stock_state) {//库存状态
                            // Tapping the stock status opens the notice only when
                            // dealOrderOverdueFlag is set; otherwise the tap has no effect.
                            if (data.dealOrderOverdueFlag) {
                                showNoticeDialog(context.getString(R.string.m_base_out_stock_inquiry_stall2_tips));
                            }
                        } else if (v.getId() == R.id.tv_edit_stock) {//设置是否有现货
                            // The edit-stock button sends the same callback as the spot button.
                            listener.onSetSpot(position, data);
                        }
                    }
                    // Tracking runs on every path through onClick, including the early return for
                    // a missing item.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };

            this.setMoreView.setOnClickListener(clickListener);
            this.setRecommendView.setOnClickListener(clickListener);
            this.setSpProtectView.setOnClickListener(clickListener);
            this.changeRecommendView.setOnClickListener(clickListener);
            this.deleteView.setOnClickListener(clickListener);
            this.shelfView.setOnClickListener(clickListener);
            this.promoteView.setOnClickListener(clickListener);// 价格推广入口
            this.spotView.setOnClickListener(clickListener);// 设置现货
            this.checkCompeteView.setOnClickListener(clickListener);//查看竞争同款
            this.stockStateView.setOnClickListener(clickListener);
            this.editStockView.setOnClickListener(clickListener);//设置是否有现货
        }

    }

    /**
     * Goods actions listener
     * 货盘操作
     */
    public static class GoodsActionListener {

        /**
         * Called from the "more" menu's price item when isPosEnabled returns a value other than 0.
         */
        public void onUpdateStockPrice(int position, ShopGoodsInfoEntity.Item entity) {

        }

        /**
         * 更新价格
         * update price
         */
        public void onUpdatePrice(int position, ShopGoodsInfoEntity.Item entity) {
        }

        public void onCompeteAction(int position, ShopGoodsInfoEntity.Item entity) {

        }

        /**
         * 修改重量
         */
        public void onUpdateWeight(int position, ShopGoodsInfoEntity.Item entity) {
        }

        /**
         * 档口推荐
         */
        public void onSetRecommend(int position, ShopGoodsInfoEntity.Item entity) {
        }

        /**
         * 价格推广入口
         */
        public void onSetPromote(int position, ShopGoodsInfoEntity.Item item) {

        }

        /**
         * 设置现货
         */
        public void onSetSpot(int position, ShopGoodsInfoEntity.Item item) {

        }

        /**
         * 设置实拍保护
         */
        public void onSetSpProtect(int position, ShopGoodsInfoEntity.Item entity) {
        }

        /**
         * 取消推荐
         * Cancel recommendation
         */
        public void onCancelRecommend(int position, ShopGoodsInfoEntity.Item entity) {
        }

        /**
         * 上下架
         * on/off shelf
         */
        public void onSetShelfStatus(int position, ShopGoodsInfoEntity.Item entity, int shelfState) {
        }

        /**
         * 删除
         */
        public void onDeleteItem(int position, ShopGoodsInfoEntity.Item entity) {

        }

        /**
         * Called only after the in-stock check passes, with an item that is non-null.
         */
        public void onSetPreSell(int position, ShopGoodsInfoEntity.Item entity) {
        }

    }

}
