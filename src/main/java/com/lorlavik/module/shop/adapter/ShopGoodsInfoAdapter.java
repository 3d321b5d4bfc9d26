/*
 * Binds the shop's goods list and forwards every row action to an OnGoodsActionListener given at
 * construction. Each row is laid out from its item plus two adapter-wide flags. shelfStatus
 * switches between an on-shelf layout, with status tags, bottom actions and a new-arrival date,
 * and an off-shelf layout with shelf functions and an expiry date; hideSpStatus hides the
 * sp-status controls. Each bind writes the position into every action button's tag, and the one
 * click listener built in GoodsViewHolder reads it back to pick the item and the callback. The
 * more button instead opens a popup, shown below the button or above it near the screen bottom,
 * whose entries dismiss it and then call the listener for price, shelf-down, weight or pre-sale.
 */
package com.lorlavik.module.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.DataAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item;
import com.lorlavik.module.shop.ui.ShopGoodsInfoActivity;

import app.constants.ScreenMetrics;
import app.shop.PopupHelper;
import app.shop.ShopPrefs;

public class ShopGoodsInfoAdapter extends DataAdapter<Item, ShopGoodsInfoAdapter.GoodsViewHolder> {
    /**
     * May be null; every callback site checks it before calling.
     */
    private OnGoodsActionListener listener;

    private Context context;
    /**
     * Popup opened from the more button, or null; dismissPopup is what clears it, and if the popup
     * closes some other way, the isShowing check in showMorePopup still lets a new one open.
     */
    private PopupWindow popupWindow;

    /**
     * 1 selects the on-shelf row layout; any other value selects the off-shelf layout.
     */
    private int shelfStatus = 1;
    private boolean hideSpStatus = false;

    public ShopGoodsInfoAdapter(Context context, OnGoodsActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Id of the last loaded item, or 0 for an empty list; with items of ids 5, 9 and 12 it returns
     * 12.
     */
    public int getLastId() {
        int index = data.size() - 1;
        if (index >= 0 ) {
            return data.get(index).id;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        Item item = data.get(position);
        holder.titleText.setText(item.artNo);
        holder.priceText.setText( "¥ " + item.price);
        // A lack value of "3" colors the stock text #F41A51; any other value uses #333333.
        int color = Color.parseColor(item.lack.equals("3")? "#F41A51":"#333333");
        holder.lackText.setText(item.stockStatusStr);
        holder.lackText.setTextColor(color);
        // recommend == 1 shows the top tag and turns the button into the cancel action; any other
        // value offers to recommend.
        if(item.recommend == 1){
            holder.topTextView.setVisibility(View.VISIBLE);
            holder.topButton.setText("取消置顶");
        }else{
            holder.topTextView.setVisibility(View.GONE);
            holder.topButton.setText("置顶推荐");
        }

        // Same pattern for the showcase flag: 1 shows the window tag and the cancel label.
        if(item.showcase == 1){
            holder.windowTextView.setVisibility(View.VISIBLE);
            holder.windowButton.setText("取消橱窗");
        }else{
            holder.windowTextView.setVisibility(View.GONE);
            holder.windowButton.setText("橱窗推荐");
        }

        if(item.isPreSell == 1){
            holder.presellTextView.setVisibility(View.VISIBLE);
        }else{
            holder.presellTextView.setVisibility(View.GONE);
        }

        // When hidden, both the button and the status text are gone whatever spStatus is.
        if (hideSpStatus) {
            holder.spStatusButton.setVisibility(View.GONE);
            holder.spStatusTextView.setVisibility(View.GONE);
        } else {
            // Status 1 offers the button; 2, 3 and 4 show the in-review, protected and
            // review-failed texts. Any other value leaves both views as the recycled row had them.
            if (item.spStatus == 1) {
                holder.spStatusTextView.setVisibility(View.GONE);
                holder.spStatusButton.setVisibility(View.VISIBLE);
            } else if (item.spStatus == 2) {
                holder.spStatusTextView.setVisibility(View.VISIBLE);
                holder.spStatusTextView.setText("实拍审核中");
                holder.spStatusButton.setVisibility(View.GONE);
            } else if (item.spStatus == 3) {
                holder.spStatusTextView.setVisibility(View.VISIBLE);
                holder.spStatusTextView.setText("实拍保护中");
                holder.spStatusButton.setVisibility(View.GONE);
            } else if (item.spStatus == 4) {
                holder.spStatusTextView.setVisibility(View.VISIBLE);
                holder.spStatusTextView.setText("实拍审核失败");
                holder.spStatusButton.setVisibility(View.GONE);
            }

        }
        ImageLoader.getInstance().loadUrl(context, item.indexImg).into(holder.imageView);
        // On-shelf rows show the item's time with the new-arrival label; off-shelf rows show
        // expireTime with the off-shelf label and hide the delete button.
        if (shelfStatus == 1) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.stateTagLayout.setVisibility(View.VISIBLE);
            holder.shelfFunLayout.setVisibility(View.GONE);
            holder.lackText.setVisibility(View.VISIBLE);
            holder.dateText.setText(item.time + " 上新");
        } else {
            holder.bottomLayout.setVisibility(View.GONE);
            holder.stateTagLayout.setVisibility(View.GONE);
            holder.shelfFunLayout.setVisibility(View.VISIBLE);
            holder.lackText.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.dateText.setText(item.expireTime + " 下架");
        }

        // Rewritten on every bind so the shared click listener and the more popup act on the item
        // the recycled row now shows.
        holder.moreButton.setTag(position);
        holder.topButton.setTag(position);
        holder.windowButton.setTag(position);
        holder.onShelfButton.setTag(position);
        holder.spStatusButton.setTag(position);
        holder.deleteButton.setTag(position);
    }



    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.m_shop_goods_info_rv_item, parent, false);
        GoodsViewHolder holder = new GoodsViewHolder(rootView);
        return holder;
    }
    private void showMorePopup(View anchor, final int position) {
        // A tap while a popup is showing is ignored, so at most one is open.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        // 加载布局
        View contentView = View.inflate(context, R.layout.m_shop_goods_info_more_popup_layout, null);

        // 设置显示位置
        PopupHelper.PopupPosition popupPosition = new PopupHelper.PopupPosition();
        popupPosition.anchor = anchor;
        // Default is a drop-down relative to the more button; the branch below overrides this when
        // there is not enough room.
        popupPosition.atLocation = false;

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Measuring with 0, 0 (UNSPECIFIED) gives the content's natural size before it is shown,
        // needed for the room check and the centering offset.
        contentView.measure(0, 0);
        int popHeight = contentView.getMeasuredHeight();
        int popWidth = contentView.getMeasuredWidth();
        //当popwindow距离底部距离小于自身高度时向上弹出
        if(location[1] + popHeight > ScreenMetrics.screenHeight - ScreenMetrics.bottomBarHeight) {
            //设置向上弹出的layout
            LinearLayout pop = contentView.findViewById(R.id.ll_pop);
            pop.setBackgroundResource(R.drawable.m_shop_pop_more_up_bg);
            // The upward case casts context to ShopGoodsInfoActivity and anchors on its container,
            // so the adapter must be built with that activity.
            popupPosition.atLocation = true;
            popupPosition.gravity = Gravity.LEFT | Gravity.TOP;
            //设置更多按钮位置
            popupPosition.anchor = ((ShopGoodsInfoActivity) context).containerLayout;
            // Centers the popup over the button and puts its bottom at the button's top: x 600,
            // width 80 and popup width 200 give 540; y 1800 with height 300 gives 1500.
            popupPosition.xOffset = location[0] + anchor.getWidth() / 2 - popWidth / 2;
            popupPosition.yOffset = location[1] - popHeight;
        } else {
            // Downward case: 3dp below and 27dp to the left of the button, with dp converted to
            // pixels for the screen density.
            popupPosition.yOffset = DensityUtils.dp2px(context, 3f);
            popupPosition.xOffset = -DensityUtils.dp2px(context, 27f);
        }


        popupWindow = PopupHelper.showPopup(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, popupPosition, -1);

        // 设置点击事件
        contentView.findViewById(R.id.tv_update_price).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Read at click time: 0 routes to the normal price callback, any other value to
                // the secondary price callback.
                if (ShopPrefs.isPosEnabled() == 0) {
                    dismissPopup();

                    if (listener != null) {
                        listener.onUpdatePrice(position, getItem(position));
                    }
                } else {
                    dismissPopup();

                    if (listener != null) {
                        listener.onUpdateSecondaryPrice(position, getItem(position));
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        contentView.findViewById(R.id.tv_off_sale).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each popup action dismisses first, which clears popupWindow before the listener
                // runs and lets the next more tap open a fresh popup.
                dismissPopup();

                if (listener != null) {
                    // 0：下架
                    listener.onShelfChange(0, position, getItem(position));
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        contentView.findViewById(R.id.tv_update_weight).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissPopup();

                if (listener != null) {
                    listener.onUpdateWeight(position, getItem(position));
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tvPreSale = contentView.findViewById(R.id.tv_pre_sale);
        // The label reflects the item's pre-sale flag when the popup opens: 0 offers pre-sale, any
        // other value offers to cancel it.
        tvPreSale.setText(getItem(position).isPreSell == 0 ? "预售" : "取消预售");
        tvPreSale.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissPopup();

                if (listener != null) {
                    // Uses the position captured when the popup opened; getItem reads the item at
                    // that position when the entry is tapped.
                    listener.onPreSell(position, getItem(position));
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The field is nulled only when a showing popup is dismissed.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Rows change on the next bind; rows already shown need a refresh to switch layout.
     */
    public void setShelfStatus(int status) {
        this.shelfStatus = status;
    }

    /**
     * Like shelfStatus, applied on the next bind.
     */
    public void setHideSpStatus(boolean isHide) {
        this.hideSpStatus = isHide;
    }

    /**
     * Looks up row views once and shares one click listener across the six action buttons, which
     * picks the callback by view id.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView titleText;
        TextView dateText;
        ImageView imageView;
        TextView priceText;
        TextView lackText;
        TextView topTextView;
        TextView windowTextView;
        TextView spStatusTextView;

        View bottomLayout;
        View stateTagLayout;
        TextView presellTextView;

        LinearLayout shelfFunLayout;
        TextView onShelfButton;
        TextView deleteButton;

        TextView topButton;
        TextView windowButton;
        TextView spStatusButton;
        TextView moreButton;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            titleText = itemView.findViewById(R.id.title);
            dateText = itemView.findViewById(R.id.dateText);
            imageView = itemView.findViewById(R.id.imageView);
            priceText = itemView.findViewById(R.id.priceText);
            lackText = itemView.findViewById(R.id.lackText);
            topTextView = itemView.findViewById(R.id.topTextView);
            windowTextView = itemView.findViewById(R.id.windowTextView);
            spStatusTextView = itemView.findViewById(R.id.spStatusTextView);

            bottomLayout = itemView.findViewById(R.id.btomlayout);
            stateTagLayout = itemView.findViewById(R.id.stateTagLayout);
            presellTextView = itemView.findViewById(R.id.presellTextView);

            shelfFunLayout = itemView.findViewById(R.id.ll_shelf_fun);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag is the position written by onBindViewHolder, parsed from its string
                    // form.
                    int position = Integer.parseInt(v.getTag().toString());
                    // With no listener set, even the more button does nothing, since opening the
                    // popup sits inside this check.
                    if (listener != null) {
                        if (v.getId() == R.id.tv_on_shelf) {
                            // 1：上架
                            listener.onShelfChange(1, position, getItem(position));
                        } else if (v.getId() == R.id.tv_delete) {
                            listener.onDelete(position, getItem(position));
                        } else if (v.getId() == R.id.topBtn) {
                            listener.onTop(position, getItem(position));
                        } else if (v.getId() == R.id.windowBtn) {
                            listener.onWindow(position, getItem(position));
                        } else if (v.getId() == R.id.spStatusBtn) {
                            listener.onSpStatus(position, getItem(position));
                        } else if (v.getId() == R.id.moreTextView) {
                            showMorePopup(v, position);
                        }
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };

            onShelfButton = itemView.findViewById(R.id.tv_on_shelf);
            onShelfButton.setOnClickListener(onClickListener);

            deleteButton = itemView.findViewById(R.id.tv_delete);
            deleteButton.setOnClickListener(onClickListener);

            topButton = itemView.findViewById(R.id.topBtn);
            topButton.setOnClickListener(onClickListener);

            windowButton = itemView.findViewById(R.id.windowBtn);
            windowButton.setOnClickListener(onClickListener);

            spStatusButton = itemView.findViewById(R.id.spStatusBtn);
            spStatusButton.setOnClickListener(onClickListener);

            moreButton = itemView.findViewById(R.id.moreTextView);
            moreButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Callbacks get the adapter position and the item at it; onShelfChange receives 1 from the
     * row's on-shelf button and 0 from the popup's off-sale entry.
     */
    public interface OnGoodsActionListener {
        void onUpdateWeight(int position, Item item);
        void onPreSell(int position, Item item);
        void onDetail(int position, Item item);
        void onUpdatePrice(int position, Item item);
        void onTop(int position, Item item);
        void onShelfChange(int function, int position, Item item);
        void onUpdateSecondaryPrice(int position, Item item);
        void onDelete(int position, Item item);
        void onSpStatus(int position, Item item);
        void onWindow(int position, Item item);
    }
}
