/*
 * Renders a RecyclerView list of comment orders, where each row shows the order number, status,
 * thumbnails of up to three goods and optional promotion and evaluate areas. onBindViewHolder
 * stores the row position in the item view's tag first, and bindGoodsThumbs and the holder's tap
 * handlers read the position back from that tag. Taps on the comment button or the star bar go
 * through openCommentEdit, which routes to a comment edit page via PageJumpRouter. Taps on the
 * row, the thumbnails and the evaluate area go to the registered OrderItemClickListener, if there
 * is one. The mode given to the constructor decides which callback a thumbnail tap reaches, and
 * whether the status, count, total and evaluate views are shown.
 */
package com.draletia.vvic.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.CommentOrderItemBase;
import com.draletia.vvic.entity.EvaluationInfoVoEntity;
import com.draletia.vvic.entity.MyCommentEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.CommentViewHolder> {

    private Context context;
    private List<MyCommentEntity.CommentOrder> orders;
    private OrderItemClickListener listener;
    /**
     * Display mode, set once in the constructor. The value 1 hides the status, count, total and
     * evaluate views, and it sends thumbnail taps to onCommentClick instead of onGoodsClick.
     */
    private int mode;
    /**
     * Status text colors used by bindOrderStatus: statuses 0 and 1 take payColor, and every other
     * status takes closeColor.
     */
    private int payColor, closeColor;
    /**
     * Obtained once from the context; the order number tap uses it to put the order number on the
     * clipboard.
     */
    private ClipboardManager clipboardManager;

    public MyCommentAdapter(Context context, List<MyCommentEntity.CommentOrder> orders, int mode) {
        this.context = context;
        this.orders = orders;
        this.mode = mode;
        payColor = Color.parseColor("#F41A51");
        closeColor = Color.parseColor("#F41A51");
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the data-bound row layout without attaching it, because RecyclerView adds the
        // view to the parent itself.
        CommentOrderItemBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_my_comment_layout, parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null order list reports zero rows instead of throwing.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentViewHolder holder, final int position) {
        // Must run before bindGoodsThumbs and before any tap, because those read the row position
        // back from this tag. A recycled holder has its tag overwritten on every bind.
        holder.itemView.setTag(R.id.tag_position_key, position);
        final MyCommentEntity.CommentOrder order = orders.get(position);
        // The comment button opens the edit page with grade 0, so no rating is sent. A star tap
        // passes the chosen grade, which is sent as a rating only when it is above 0.
        holder.binding.menuComment.setOnClickListener(
                v -> onCommentButtonClick(position, order, v)
        );
        holder.binding.starBar.setOnStarClickListener(
                grade -> onStarClick(position, order, grade)
        );
        // An orderType of 3 selects the shop label drawable for the order number's leading icon;
        // every other value selects the other label.
        int drawId = order.orderType == 3 ? R.drawable.ic_order_express_label_shop : R.drawable.ic_order_express_label_vvic;
        holder.binding.tvOrderNumber.setCompoundDrawablesWithIntrinsicBounds(drawId, 0, 0, 0);
        holder.binding.tvOrderNumber.setText("订单号：" + order.orderNo);
        // The count is converted to a string before formatting, so the resource format string is
        // expected to use a string placeholder.
        holder.binding.tvGoodsCount.setText(String.format(context.getString(R.string.my_order_item_count), String.valueOf(order.orderItemNum)));
        holder.binding.tvTotal.setText(String.format("%s", order.orderAmount));
        bindOrderStatus(holder.binding.tvState, order.orderStatus);
        bindGoodsThumbs(holder, order);
        EvaluationInfoVoEntity evaluationInfoVo = order.evaluationInfoVo;
        // This first visibility pass is overridden by the mode check below. Outside mode 1 that
        // check applies the same rule, and in mode 1 it hides the area.
        if (null != evaluationInfoVo && evaluationInfoVo.showEvaluateButton) {
            holder.binding.llEvaluate.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llEvaluate.setVisibility(View.GONE);
        }
        if (mode == 1) {
            holder.binding.tvState.setVisibility(View.GONE);
            holder.binding.tvGoodsCount.setVisibility(View.GONE);
            holder.binding.tvTotal.setVisibility(View.GONE);
            holder.binding.llEvaluate.setVisibility(View.GONE);
        } else {
            holder.binding.tvState.setVisibility(View.VISIBLE);
            holder.binding.tvGoodsCount.setVisibility(View.VISIBLE);
            holder.binding.tvTotal.setVisibility(View.VISIBLE);
            holder.binding.llEvaluate.setVisibility(null != evaluationInfoVo && evaluationInfoVo.showEvaluateButton ? View.VISIBLE : View.GONE);
        }

        // Promotion tips show only when non-empty. Otherwise their container is hidden, so a
        // recycled row does not keep the previous order's tips.
        if (!TextUtils.isEmpty(order.promotionTips)) {
            holder.binding.llPromotionTips.setVisibility(View.VISIBLE);
            holder.binding.tvPromotionTips.setText(order.promotionTips);
        } else {
            holder.binding.llPromotionTips.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onCommentButtonClick(int position, MyCommentEntity.CommentOrder order, View view) {
        // Grade 0 means no rating key is added to the jump parameters.
        openCommentEdit(position, order, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void notifyItemClick(int position, MyCommentEntity.CommentOrder order, MyCommentEntity.Goods goods, View view) {
        // Without a listener the tap is only tracked. With one, mode 1 reports the whole order as
        // a comment click, and other modes report the tapped goods item.
        if (listener != null) {
            if (1 == mode) {
                listener.onCommentClick(position, order);
            } else {
                listener.onGoodsClick(position, order, goods);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onStarClick(int position, MyCommentEntity.CommentOrder order, int grade) {
        openCommentEdit(position, order, grade);
    }

    private void openCommentEdit(int position, MyCommentEntity.CommentOrder order, int grade) {
        // Builds the route to the comment edit page keyed by order number, with extra JSON
        // parameters in otherValue. For a star tap with grade 4, the JSON holds fromPage set to
        // vvic_my_comment_list and rating set to 4; for grade 0, only fromPage is present.
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_product_comment_edit";
        jumpModel.contentValue = order.orderNo;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPage", "vvic_my_comment_list");
        if (grade > 0) {
            jsonObject.put("rating", grade);
        }

        jumpModel.otherValue = jsonObject.toString();
        PageJumpRouter.jump(context, jumpModel);
    }

    private void bindGoodsThumbs(CommentViewHolder holder, MyCommentEntity.CommentOrder order) {
        List<MyCommentEntity.Goods> goods = order.itemList;
        // Reads the position stored by onBindViewHolder, so this must be called after that tag is
        // set.
        final int position = (int) holder.itemView.getTag(R.id.tag_position_key);
        List<SquareImageView> thumbViews = new ArrayList<>();
        thumbViews.add(holder.binding.info.squareImage1);
        thumbViews.add(holder.binding.info.squareImage2);
        thumbViews.add(holder.binding.info.squareImage3);
        // The single-item layout is used when the list is null, empty or has one entry: only the
        // first thumbnail stays, with name, item number and quantity labels beside it. Otherwise
        // three thumbnails and a summary count label are shown.
        boolean thumbSingle = EmptyCheckUtils.isCollectionEmpty(goods) || goods.size() <= 1;
        holder.binding.info.squareImage2.setVisibility(thumbSingle ? View.GONE : View.VISIBLE);
        holder.binding.info.squareImage3.setVisibility(thumbSingle ? View.GONE : View.VISIBLE);
        holder.binding.info.label4.setVisibility(thumbSingle ? View.VISIBLE : View.GONE);
        holder.binding.info.label1.setVisibility(thumbSingle ? View.VISIBLE : View.GONE);
        holder.binding.info.label3.setVisibility(thumbSingle ? View.VISIBLE : View.GONE);
        holder.binding.info.label2.setVisibility(thumbSingle ? View.GONE : View.VISIBLE);
        // Reads the first goods entry, so itemList must hold at least one entry when this runs.
        MyCommentEntity.Goods goods1 = goods.get(0);
        holder.binding.info.label4.setText(goods1.itemName);
        holder.binding.info.label1.setText(goods1.itemSn);
        // When some items are already rated, the labels show the rated count: evaluateNum 2 gives
        // 已评2件 and x2. Otherwise they show the full item count: orderItemNum 5 gives 共5件 and x5.
        if (order.evaluateNum > 0) {
            holder.binding.info.label2.setText("已评" + order.evaluateNum + "件");
            holder.binding.info.label3.setText("x" + order.evaluateNum);
        } else {
            holder.binding.info.label2.setText("共" + order.orderItemNum + "件");
            holder.binding.info.label3.setText("x" + order.orderItemNum);
        }
        // The loop sets each thumbnail's final state and overrides the visibility set above. With
        // two goods, squareImage1 and squareImage2 load images and take taps, while squareImage3
        // is hidden and disabled.
        for (int i = 0; i < thumbViews.size(); i++) {
            SquareImageView thumbView = thumbViews.get(i);
            if (i >= goods.size()) {
                thumbView.setVisibility(View.GONE);
                thumbView.setEnabled(false);
                continue;
            }
            thumbView.setVisibility(View.VISIBLE);
            thumbView.setEnabled(true);
            final MyCommentEntity.Goods item = goods.get(i);
            // The raw image path goes through DensityUtils.formatImageUrl before loading. The
            // white placeholder shows while loading and on failure.
            String url = DensityUtils.formatImageUrl(item.itemImg);
            Glide.with(thumbView.getContext())
                    .load(url)
                    .error(R.drawable.lib_common_image_placeholder_white)
                    .placeholder(R.drawable.lib_common_image_placeholder_white)
                    .into(thumbView);
            // Each thumbnail reports its own goods entry, together with the position captured at
            // bind time.
            thumbView.setOnClickListener(v -> notifyItemClick(position, order, item, v));
        }
    }

    /**
     * 绑定订单状态
     */
    private void bindOrderStatus(TextView tv, int type) {
        // Codes 2 and 8 both map to the same closed-state string. Any code outside 0 to 9 clears
        // the text, so a recycled view shows no old status.
        switch (type) {
            case 0:
                tv.setText(context.getString(R.string.payment_order_state));
                tv.setTextColor(payColor);
                break;
            case 1:
                tv.setText(context.getString(R.string.group_order_state));
                tv.setTextColor(payColor);
                break;
            case 2:
                tv.setText(context.getString(R.string.close_order_state));
                tv.setTextColor(closeColor);
                break;
            case 3:
                tv.setText(context.getString(R.string.get_order_state));
                tv.setTextColor(closeColor);
                break;
            case 4:
                tv.setText(context.getString(R.string.packaging_order_state));
                tv.setTextColor(closeColor);
                break;
            case 5:
                tv.setText(context.getString(R.string.delivery_order_state));
                tv.setTextColor(closeColor);
                break;
            case 6:
                tv.setText(context.getString(R.string.success_order_state));
                tv.setTextColor(closeColor);
                break;
            case 7:
                tv.setText(context.getString(R.string.refunding_order_state));
                tv.setTextColor(closeColor);
                break;
            case 8:
                tv.setText(context.getString(R.string.close_order_state));
                tv.setTextColor(closeColor);
                break;
            case 9:
                tv.setText(context.getString(R.string.part_order_send_state));
                tv.setTextColor(closeColor);
                break;
            default:
                tv.setText("");
                tv.setTextColor(closeColor);
                break;
        }
    }

    /**
     * Replaces any earlier listener; with null, taps are only tracked.
     */
    public void setOrderItemClickListener(OrderItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for taps in a row. The adapter calls onOrderClick from the evaluate area,
     * onCommentClick from the row or from thumbnails in mode 1, and onGoodsClick from thumbnails
     * in other modes.
     */
    public interface OrderItemClickListener {
        void onOrderClick(int position, MyCommentEntity.CommentOrder order);

        void onGoodsClick(int position, MyCommentEntity.CommentOrder order, MyCommentEntity.Goods goods);

        void onCommentClick(int position, MyCommentEntity.CommentOrder order);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        CommentOrderItemBase binding;

        public CommentViewHolder(@NonNull CommentOrderItemBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The three tap handlers are attached once per holder. They look up the current order
            // through the position tag at tap time, so they follow the holder across rebinds.
            itemView.setOnClickListener(
                    v -> onItemClick(v)
            );
            this.binding.tvOrderNumber.setOnClickListener(
                    v -> onCopyOrderNoClick(v)
            );
            this.binding.llEvaluate.setOnClickListener(
                    v -> onEvaluateClick(v)
            );
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            if (listener != null) {
                int position = (int) itemView.getTag(R.id.tag_position_key);
                // A row tap reports onCommentClick in every mode.
                listener.onCommentClick(position, orders.get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCopyOrderNoClick(View v) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            final String orderNo = orders.get(position).orderNo;
            // Replaces the system clipboard's primary clip with the order number as plain text
            // labeled orderNumber, then shows a toast saying the order number was copied.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("orderNumber", orderNo));
            ToastUtils.show("已复制订单号");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onEvaluateClick(View v) {
            if (listener != null) {
                int position = (int) itemView.getTag(R.id.tag_position_key);
                // The evaluate area is the only place in this adapter that calls onOrderClick.
                listener.onOrderClick(position, orders.get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
