/*
 * Shows a list of message items in a recycler view using three row layouts: sale-out, stock and
 * system messages, chosen from each item's numeric type. Each holder sets its click listener once
 * when it is created. Each bind stores the row's position as a tag on the clicked view, and the
 * listener parses that tag to fetch the item. A click opens a product, an order search or a routed
 * page, depending on the row kind. For an unread item, the click then passes the item's id and
 * position to the listener given to the constructor. A sale-out click also remembers its item as
 * pending, so that markPendingItemOff can later set that item's off flag.
 */
package com.draletia.vvic.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MyOrderSearchActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.MessageListEntity;
import com.draletia.vvic.listener.OnValueChangeListener;
import com.draletia.vvic.manager.PageJumpRouter;

import app.shop.ShopJumper;

import java.util.List;

public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; they are
     * separate from the item type values below.
     */
    private final int VIEW_TYPE_SALE_OUT = 1;
    private final int VIEW_TYPE_STOCK = 2;
    /**
     * Values of the item's type field. Only 4 and 17 get their own layouts, while 30, 40 and 42
     * choose the action of a system message click.
     */
    private final int MSG_TYPE_SALE_OUT = 4;
    private final int MSG_TYPE_STOCK = 17;
    private final int VIEW_TYPE_SYS_MSG = 3;
    private final int MSG_TYPE_WEB_LINK = 30;
    private final int MSG_TYPE_MARKET = 40;
    private final int MSG_TYPE_HOME_TAB = 42;//客户APP内跳转到首页的【个人】
    private Context context;
    private List<MessageListEntity.Item> items;
    private OnValueChangeListener listener;
    /**
     * The last sale-out item whose product page was opened by a click. It is the only item
     * markPendingItemOff changes, and it stays set after that call.
     */
    private MessageListEntity.Item pendingItem;

    public MessageCenterAdapter(Context context, List<MessageListEntity.Item> items, OnValueChangeListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 4 gives view type 1 and type 17 gives 2. Every other value, including 30, 40 and
        // 42, gives 3, the system row.
        MessageListEntity.Item item = items.get(position);
        int typeId;
        if (item.type == MSG_TYPE_SALE_OUT) {
            typeId = VIEW_TYPE_SALE_OUT;
        } else if (item.type == MSG_TYPE_STOCK) {
            typeId = VIEW_TYPE_STOCK;
        } else {
            typeId = VIEW_TYPE_SYS_MSG;
        }
        return typeId;
    }

    /***
     * 将待处理的item设置为已处理的
     */
    public void markPendingItemOff() {
        // Does nothing until a sale-out item with a product id has been clicked. The off label
        // reads this flag during bind, so the row shows the change when it is next bound.
        if (pendingItem != null) {
            pendingItem.isOff = 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MessageListEntity.Item item = items.get(position);
        // The holder's class picks the branch. It matches the item because the holder was created
        // for this position's view type.
        if (holder instanceof MessageCenterAdapter.SaleOutHolder) {
            SaleOutHolder saleOutHolder = (SaleOutHolder) holder;
            // A missing title falls back to a fixed default text. The other texts fall back to
            // empty, so a recycled row shows nothing from its previous item.
            if (!TextUtils.isEmpty(item.title)) {
                saleOutHolder.mInfoTv.setText(item.title);
            } else {
                saleOutHolder.mInfoTv.setText("您上传的商品已下架");
            }
            saleOutHolder.mTimeTv.setText(item.createTime);
            if (!TextUtils.isEmpty(item.content)) {
                saleOutHolder.mMessageTv.setText(item.content);
            } else {
                saleOutHolder.mMessageTv.setText("");
            }
            if (!TextUtils.isEmpty(item.artNo)) {
                saleOutHolder.mArtNoTv.setText(item.artNo);
            } else {
                saleOutHolder.mArtNoTv.setText("");
            }
            // The off label shows only when both tbOff and isOff equal 1. For example, tbOff 1
            // with isOff 0 hides it, and so does tbOff 0 with isOff 1.
            if (item.tbOff == 1) {
                //处理
                if (item.isOff == 1) {
                    //商品已下架
                    saleOutHolder.mHadOffTv.setVisibility(View.VISIBLE);
                } else {
                    saleOutHolder.mHadOffTv.setVisibility(View.GONE);
                }
            } else {
                //未处理
                saleOutHolder.mHadOffTv.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().loadUrl(context, item.imgUrl).into(saleOutHolder.mImgIv);
            // This is the tag the click listener parses, so it must go on the same layout the
            // listener is attached to.
            saleOutHolder.mItemLayout.setTag(position);
        } else if (holder instanceof MessageCenterAdapter.StockHolder) {
            StockHolder stockHolder = (StockHolder) holder;
            stockHolder.mTimeTv.setText(item.createTime);
            // A null order id is formatted as the text null.
            stockHolder.mOrderNoTv.setText(String.format("订单号:  %s", item.orderId));
            if (!TextUtils.isEmpty(item.title)) {
                stockHolder.mSkuTv.setText(item.title);
            } else {
                stockHolder.mSkuTv.setText("");
            }
            if (!TextUtils.isEmpty(item.content)) {
                stockHolder.mContentTv.setText(item.content);
            } else {
                stockHolder.mContentTv.setText("");
            }
            ImageLoader.getInstance().loadUrl(context, item.imgUrl).into(stockHolder.mImgIv);
            stockHolder.mItemLayout.setTag(position);
        } else {
            final SysMsgHolder sysMsgHolder = (SysMsgHolder) holder;
            sysMsgHolder.mMsgTitleTv.setText(EmptyCheckUtils.nullToEmpty(item.title));
            sysMsgHolder.mMsgTimeTv.setText(EmptyCheckUtils.nullToEmpty(item.createTime));
            sysMsgHolder.mMsgContantTv.setText(EmptyCheckUtils.nullToEmpty(item.content));
            // This row puts the tag on the whole item view, because that is where this holder's
            // listener sits.
            sysMsgHolder.itemView.setTag(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Sale-out and stock rows are inflated with no parent, so their root layout parameters are
        // not applied. The system row inflates against the parent without attaching, which keeps
        // them.
        if (viewType == VIEW_TYPE_SALE_OUT) {
            view = View.inflate(context, R.layout.message_center_sale_out_item, null);
            viewHolder = new SaleOutHolder(view);
        } else if (viewType == VIEW_TYPE_STOCK) {
            view = View.inflate(context, R.layout.message_center_stock_item, null);
            viewHolder = new StockHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.message_center_sys_msg_item, parent, false);
            viewHolder = new SysMsgHolder(view);

        }
        return viewHolder;
    }

    class SaleOutHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_info)
        TextView mInfoTv;
        @Bind(R.id.tv_time)
        TextView mTimeTv;
        @Bind(R.id.iv_img)
        ImageView mImgIv;
        @Bind(R.id.tv_message)
        TextView mMessageTv;
        @Bind(R.id.tv_art_no)
        TextView mArtNoTv;
        @Bind(R.id.tv_had_off)
        TextView mHadOffTv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;

        public SaleOutHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder. The item is looked up at click time from the position tag, so
            // the action matches whatever was last bound into the row.
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag holds the boxed position from bind; toString and parseInt turn it
                    // back into a list index.
                    int position = Integer.parseInt(v.getTag().toString());
                    MessageListEntity.Item item = items.get(position);
                    if (!TextUtils.isEmpty(item.itemId)) {
                        //跳转商品详情
                        pendingItem = item;
                        ProductDetailActivity.start(context, item.itemId);
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_push",
                                item.id, null, "item_id=" + item.itemId);
                        AnalyticsUtils.onEvent(context, "message_page", "click", "undercarriage_item");
                    }
                    // Reported only for items with an id and status 0, while the network is
                    // available and a listener exists. It runs whether or not a product page
                    // opened.
                    if (!TextUtils.isEmpty(item.id) && item.status == 0 && NetworkUtils.isNetworkAvailable(context) && listener != null) {

                        //单个消息已读统计
                        listener.onValueChanged(item.id, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    class StockHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_number)
        TextView mOrderNoTv;
        @Bind(R.id.tv_time)
        TextView mTimeTv;
        @Bind(R.id.iv_img)
        ImageView mImgIv;
        @Bind(R.id.tv_sku)
        TextView mSkuTv;
        @Bind(R.id.tv_content)
        TextView mContentTv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;

        public StockHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    MessageListEntity.Item item = items.get(position);
                    // Without an order id the click opens nothing, but it can still report the
                    // item below.
                    if (!TextUtils.isEmpty(item.orderId)) {
                        MyOrderSearchActivity.start(context, item.orderId);
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_push",
                                item.id, null, "order_id=" + item.orderId);
                        AnalyticsUtils.onEvent(context, "message_page", "click", "no_stock_item");
                    }
                    if (!TextUtils.isEmpty(item.id) && item.status == 0 && NetworkUtils.isNetworkAvailable(context) && listener != null) {
                        //单个消息已读统计
                        listener.onValueChanged(item.id, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    class SysMsgHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_msg_title)
        TextView mMsgTitleTv;
        @Bind(R.id.tv_msg_time)
        TextView mMsgTimeTv;
        @Bind(R.id.tv_msg_content)
        TextView mMsgContantTv;

        SysMsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    MessageListEntity.Item item = items.get(position);
                    // A jump model on the item takes precedence; the type decides the action only
                    // when there is none.
                    if (null != item.jumpModel) {
                        //跳转页面
                        PageJumpRouter.jump(context, item.jumpModel);
                    } else {
                        if (item.type == MSG_TYPE_WEB_LINK) {
                            //打开链接
                            if (!TextUtils.isEmpty(item.imgUrl)) {
                                // Routes by path to the web view screen, titled with the system
                                // message string, with sharing and back-to-finish both off.
                                ARouter.getInstance().build("/app/CommonWebViewActivity")
                                        .withString("mLinkUrl", item.imgUrl)
                                        .withString("mTitle", context.getString(R.string.str_sys_msg))
                                        .withBoolean("mCanShare", false)
                                        .withBoolean("isBackToFinishActivity", false)
                                        .navigation();
                            }
                        } else if (item.type == MSG_TYPE_MARKET) {
                            // Casts the context to Activity, so for market messages the adapter
                            // must be built with an activity context or the click throws.
                            ShopJumper.openProductInfo((Activity) context, 1, 0, "", false);
                        } else if (item.type == MSG_TYPE_HOME_TAB) {
                            // Builds a jump model in place so that type 42 goes through the same
                            // router as items that carry their own model.
                            JumpModel mJumpModel = new JumpModel();
                            mJumpModel.page = "vvic_app_to_home_tab";
                            mJumpModel.contentValue = "user";
                            PageJumpRouter.jump(context, mJumpModel);
                        }
                    }
                    //单个消息已读统计
                    if (!TextUtils.isEmpty(item.id) && item.status == 0 && NetworkUtils.isNetworkAvailable(context) && listener != null) {
                        // Reached after any branch above, including types with no jump model that
                        // match no case and open nothing.
                        listener.onValueChanged(item.id, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
