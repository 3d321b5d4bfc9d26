/*
 * Shows one goods line of an order being changed and lets the user edit its quantity and
 * color/size, writing the result into the shared item entity. setData picks the item from a shared
 * list and bindData fills the views. edit toggles a per-item edit mode and allows only one item in
 * the list to be in edit mode at a time. While editing, changeCount moves a displayed count
 * between 0 and a maximum and records the net change, and the attribute picker replaces the item's
 * SKU fields from a fetched SKU list. Completing the edit writes the new total back, spreads any
 * reduction over the purchase-state counters, recomputes the delivery status and then notifies the
 * CompleteListener.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.SkuAttrSelectDialog2;
import com.draletia.vvic.entity.OrderDetailEntity;
import com.draletia.vvic.entity.SkuEntity;
import com.draletia.vvic.mvp.presenter.SkuPresenter;

import java.util.List;

import toast.ToastUtils;

/**
 * @des 修改订单里面的商品item
 */
public class ChangeOrderItemViewNew extends LinearLayout {
    /**
     * Callback fired once each time an edit is completed and applied to the item.
     */
    public interface CompleteListener {
        void onComplete();
    }

    @Bind(R.id.iv_img)
    ImageView mImageView;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_count)
    TextView mCountTv;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.tv_state)
    TextView mStateTv;
    @Bind(R.id.tv_color_size)
    TextView mColorSizeTv;
    @Bind(R.id.ll_edit)
    LinearLayout mEditLayout;
    @Bind(R.id.tv_edit)
    TextView mEditTv;
    @Bind(R.id.rl_edit_attrs)
    RelativeLayout mEditAttrsLayout;
    @Bind(R.id.tv_edit_count)
    TextView mEditCountTv;
    @Bind(R.id.tv_edit_text)
    TextView mEditTextTv;
    @Bind(R.id.tv_edit_color_size)
    TextView mEditColorSizeTv;
    @Bind(R.id.rl_select_attrs)
    RelativeLayout mSelectAttrsLayout;
    @Bind(R.id.iv_sub)
    ImageView mSubIv;
    @Bind(R.id.iv_add)
    ImageView mAddIv;
    @Bind(R.id.iv_down_arrow)
    ImageView mDownArrowIv;
    @Bind(R.id.tv_looking_same)
    TextView mLookingSameTv;
    @Bind(R.id.iv_label_new)
    ImageView mLabelNewIv;
    @Bind(R.id.tv_original_price)
    TextView mOriginalPriceTv;

    /**
     * Used for loading, toasts and activity casts; getItemSku requires it to be both a
     * BaseActivity and an AppModuleActivity.
     */
    private Context context;
    private SkuAttrSelectDialog2 skuDialog;
    /**
     * The entity at position in items. All edits change it directly, so the owner of the list sees
     * them. It is null until setData runs, so no click handler may run before that.
     */
    private OrderDetailEntity.Item item;
    private List<OrderDetailEntity.Item> items;
    private int position;
    /**
     * Upper bound for the edit counter. It is set from itemNum, less hasDelivedNum when orderType
     * is 9, each time the item is bound or edit mode starts.
     */
    private int maxCount;
    private String sourceTag;
    private CompleteListener completeListener;
    private int orderType;

    public ChangeOrderItemViewNew(Context context) {
        super(context);
        init(context);
    }

    public ChangeOrderItemViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChangeOrderItemViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates into this layout before binding, because ButterKnife finds the views among this
        // view's children.
        View.inflate(context, R.layout.change_order_item_layout, this);
        ButterKnife.bind(this);
        skuDialog = new SkuAttrSelectDialog2(context, "确定");
    }

    private void getItemSku() {
        // Fetches the SKU list for the item's itemId. On success with a non-null result it opens
        // the attribute picker; on error it shows the error message as a toast.
        new SkuPresenter((BaseActivity) context, new ResultCallback<SkuEntity>() {
            @Override
            public void onSuccess(SkuEntity skuEntity) {
                if (skuEntity != null) {
                    showSkuPicker(skuEntity);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).requestSku(item.itemId);
    }

    private void showSkuPicker(SkuEntity skuEntity) {
        // Preselects the item's current color and size.
        skuDialog.show(skuEntity, item.skuColor, item.skuSize, new SkuAttrSelectDialog2.OnSkuConfirmListener() {
            @Override
            public void onConfirm(SkuEntity.Sku sku, String color, String attr) {
                item.skuColor = color;
                item.skuSize = attr;
                item.skuPrice = sku.discount_price;
                item.originPrice = sku.originPrice;
                item.skuId = sku.id;
                item.isSkuIdChange = true;
                setColorAndSizeText(mEditColorSizeTv);
            }
        });
    }

    /**
     * 筛选出从订单商品属性
     */
    private String filterOrderSkuAttr() {
        // Joins color then size, each followed by a fullwidth semicolon, and maps the placeholders
        // nocolor and nosize to fixed labels. It then drops the trailing separator. Color red and
        // size M give red；M; only size nosize gives just the size label; both empty give an empty
        // string.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.skuColor)) {
            if (item.skuColor.equals("nocolor")) {
                builder.append("图片色");
            } else {
                builder.append(item.skuColor);
            }
            builder.append("；");
        }

        if (!TextUtils.isEmpty(item.skuSize)) {
            if (item.skuSize.equals("nosize")) {
                builder.append("均码");
            } else {
                builder.append(item.skuSize);
            }
            builder.append("；");
        }

        String orderSkuAttr = builder.toString();
        if (orderSkuAttr.endsWith("；")) {
            orderSkuAttr = orderSkuAttr.substring(0, orderSkuAttr.length() - 1);
        }
        return orderSkuAttr;
    }

    private boolean canIncrease() {
        // Compared against maxCount, so the plus button turns off once the count climbs back to
        // its starting value.
        return item.showItemNum < maxCount;
    }

    private boolean allItemsNotEditing() {
        // Scans the whole shared list, so an edit flag set from another row's view blocks this
        // one.
        for (OrderDetailEntity.Item i : items) {
            if (i.isEditMode) {
                return false;
            }
        }
        return true;
    }

    private void updateArrowState() {
        // For example, itemNum 4 with waitPurchaseNum 4 shows the arrow. If even one unit is in
        // another state, the arrow is hidden and taps on the selector are ignored.
        boolean show = item.itemNum == item.waitPurchaseNum;//只有待拿货状态的才能更改属性
        mDownArrowIv.setVisibility(show ? VISIBLE : GONE);
        mSelectAttrsLayout.setClickable(show);
    }

    private void bindData() {
        ImageLoader.getInstance().loadUrl(context, DensityUtils.getImageUrl(item.item_type, item.itemImg)).into(mImageView);

        mTitleTv.setText(TextUtils.isEmpty(item.itemName) ? "" : item.itemName);
        mNumTv.setText(!TextUtils.isEmpty(item.itemSn) ? item.itemSn + "#" : "");
        mPriceTv.setText(String.format("¥%s", item.skuPrice));
        mCountTv.setText(String.format("x%s", item.itemNum));

        // The original price is struck through only when it is present and not equal to skuPrice
        // by priceEquals. INVISIBLE, not GONE, keeps its space so the row layout does not shift.
        if (!TextUtils.isEmpty(item.originPrice) && !DensityUtils.priceEquals(item.originPrice, item.skuPrice)) {
            mOriginalPriceTv.setVisibility(VISIBLE);
            mOriginalPriceTv.setText(item.originPrice);
            // Flags are ORed onto the current ones so the existing paint flags are kept.
            mOriginalPriceTv.setPaintFlags(mOriginalPriceTv.getPaintFlags() | Paint.DEV_KERN_TEXT_FLAG);
            mOriginalPriceTv.setPaintFlags(mOriginalPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mOriginalPriceTv.setVisibility(INVISIBLE);
        }

        setColorAndSizeText(mColorSizeTv);
        setColorAndSizeText(mEditColorSizeTv);
        updateStateText(item.deliveryStatus, item.lackReason, item.is_lack);
        mLabelNewIv.setVisibility(item.showLabelNew ? VISIBLE : GONE);

        // For orderType 9 the starting count leaves out delivered units: itemNum 10 with
        // hasDelivedNum 3 gives a max and a shown count of 7. Plus starts disabled because the
        // shown count already equals the max.
        maxCount = orderType == 9 ? item.itemNum - item.hasDelivedNum : item.itemNum;
        item.showItemNum = orderType == 9 ? item.itemNum - item.hasDelivedNum : item.itemNum;
        mEditCountTv.setText(String.valueOf(item.showItemNum));
        mAddIv.setEnabled(false);
        updateSubButton();

        if (item.isEditMode) {
            mEditAttrsLayout.setVisibility(VISIBLE);
            mEditTv.setText("完成");
        } else {
            mEditAttrsLayout.setVisibility(GONE);
            mEditTv.setText("编辑");
        }
    }

    private void updateLookingSameState() {
        mLookingSameTv.setEnabled(item.deliveryStatus == 3 || item.deliveryStatus == 1);//缺货状态和待拿货状态才能找同款
    }

    private void updateStateText(int state, int lackReason, int lackState) {
        mEditTextTv.setText("");
        switch (state) {
            case 1:
                // With is_lack 1 and a lackReason of -1, 2 to 5 or 12 to 14, the label switches to
                // stop-picking-up. Both branches show the edit row and make the attribute selector
                // tappable.
                if (lackState == 1 && (lackReason == -1 || (lackReason <= 5 && lackReason >= 2) || (lackReason <= 14 && lackReason >= 12))) {
                    mStateTv.setText("停止拿货");
                    mEditLayout.setVisibility(VISIBLE);
                    mEditTextTv.setText("待拿货数量");
                    mSelectAttrsLayout.setClickable(true);
                } else {
                    mStateTv.setText("待拿货");
                    mEditLayout.setVisibility(VISIBLE);
                    mEditTextTv.setText("待拿货数量");
                    mSelectAttrsLayout.setClickable(true);
                }
                break;
            // The remaining states change only the status label; the edit row's visibility and the
            // selector's clickability keep whatever an earlier call set.
            case 5:
                mStateTv.setText("配送中");
                break;
            case 3:
                mStateTv.setText("缺货");
                mEditLayout.setVisibility(VISIBLE);
                mEditTextTv.setText("缺货数量");
                mSelectAttrsLayout.setClickable(false);
                break;
            case 4:
                mStateTv.setText("已拿货");
                break;
            case 2:
                mStateTv.setText("拿货中");
                break;
            case 7:
                mStateTv.setText("已发货");
                break;
            case 9:
                mStateTv.setText("已取消");
                break;
            case 6:
                mStateTv.setText("已送达");
                break;
        }

        int num1 = item.hasPurchaseNum;
        int num2 = item.notPurchaseNum;
        int num3 = item.waitPurchaseNum;
        int num4 = item.ingPurchaseNum;

        mEditTextTv.setText("");
    }


    /**
     * 根据商品的尺寸数量 更改改多少数量
     */
    private void updateSubButton() {
        // Minus stays on while at least one unit remains, so the count cannot go below 0.
        mSubIv.setEnabled(item.showItemNum > 0);
    }

    /**
     * 修改拿货状态的数量，并且重新计算状态的数量
     */
    private void applyModifyNum() {
        //显示数量和item的数量对比，如果变多就不作操作，如果减少了，根据对应修改数量
        int endShowItemNum = item.currentModifyNum;
        // Only a net reduction is applied. Each removed unit comes from the first non-empty
        // counter in the order not purchased, waiting, in progress, purchased, and the matching
        // update counter records it. A change of -3 with notPurchaseNum 1 and waitPurchaseNum 5
        // leaves 0 and 3. A net increase skips the loop, and the loop still ends if all counters
        // are zero because the count rises on each pass.
        while (endShowItemNum < 0) {
            endShowItemNum++;
            if (item.notPurchaseNum > 0) {  //缺货数量
                item.notPurchaseNum--;
                item.updateNotPurchaseNum--;
            } else if (item.waitPurchaseNum > 0) { //待拿货数量
                item.waitPurchaseNum--;
                item.updateWaitPurchaseNum--;
            } else if (item.ingPurchaseNum > 0) { //拿货中数量
                item.ingPurchaseNum--;
                item.updateIngPurchaseNum--;
            } else if (item.hasPurchaseNum > 0) { //已拿货数量
                item.hasPurchaseNum--;
                item.updateHasPurchaseNum--;
            }
        }
        // Reset so the next edit session counts from zero.
        item.currentModifyNum = 0;
    }

    /**
     * 按照优先级计算应该修改为哪种发货状态，在刷新item的拿货状态
     */
    private void recalcDeliveryStatus() {
        // Picks the status by priority: any not-purchased unit gives 3, then in progress 2,
        // waiting 1, purchased 4, delivered units in an orderType 9 order 7, otherwise 9.
        // In-progress ranks above waiting here, unlike the drain order in applyModifyNum.
        if (item.notPurchaseNum > 0) {
            item.deliveryStatus = 3;
        } else if (item.ingPurchaseNum > 0) {
            item.deliveryStatus = 2;
        } else if (item.waitPurchaseNum > 0) {
            item.deliveryStatus = 1;
        } else if (item.hasPurchaseNum > 0) {
            item.deliveryStatus = 4;
        } else if (item.hasDelivedNum > 0 && orderType == 9) {
            item.deliveryStatus = 7;
        } else {
            item.deliveryStatus = 9;
        }
        updateStateText(item.deliveryStatus, item.lackReason, item.is_lack);
    }


    /**
     * 设置颜色 尺寸
     */
    private void setColorAndSizeText(TextView view) {
        // Whichever label is passed, this also shows or hides the attribute selector row,
        // depending on whether any color or size exists.
        String attr = filterOrderSkuAttr();
        if (!TextUtils.isEmpty(attr)) {
            view.setText(attr);
            mSelectAttrsLayout.setVisibility(VISIBLE);
        } else {
            view.setText("");
            mSelectAttrsLayout.setVisibility(GONE);
        }
    }

    @OnClick({R.id.iv_sub, R.id.iv_add})
    public void changeCount(View view) {
        // Both icons share this handler and the id picks the direction. currentModifyNum keeps the
        // net change, which applyModifyNum applies later.
        switch (view.getId()) {
            case R.id.iv_sub:
                int endCount = --item.showItemNum;
                item.currentModifyNum--; //记录数量
                mEditCountTv.setText(String.valueOf(endCount));
                updateSubButton();
                // After a decrease the count is below its starting value, so plus can be enabled
                // again.
                mAddIv.setEnabled(true);
                break;
            case R.id.iv_add:
                endCount = ++item.showItemNum;
                item.currentModifyNum++; //记录数量
                mEditCountTv.setText(String.valueOf(endCount));
                mAddIv.setEnabled(canIncrease());
                mSubIv.setEnabled(true);
                break;
        }
    }

    @OnClick(R.id.rl_select_attrs)
    public void clickAttrs() {
        // A status of 0 blocks the picker with a toast; any other value fetches the SKUs.
        if (item.status != 0) {
            getItemSku();
        } else {
            ToastUtils.show("该商品已下架");
        }
    }

    @OnClick(R.id.tv_edit)
    public void edit(View view) {
        if (item.isEditMode) {
            // Without a network the item stays in edit mode and nothing is written back.
            if (!NetworkUtils.isNetworkAvailable(context)) {  //网络异常
                ToastUtils.show("网络异常，请稍后重试！");
                return;
            }

            item.isEditMode = false;
            mEditTv.setText("编辑");
            mEditAttrsLayout.setVisibility(GONE);

            //按照current数量更改itemNum ,以及刷新拿货数量
            item.itemNum = orderType == 9 ? item.showItemNum + item.hasDelivedNum : item.showItemNum;
            // For orderType 9, itemNum adds the delivered units back: a shown count of 5 with
            // hasDelivedNum 3 gives 8, displayed as x8.
            mCountTv.setText(String.format("x%s", item.itemNum));
            mPriceTv.setText(String.format("¥%s", item.skuPrice));
            setColorAndSizeText(mColorSizeTv);

            //处理拿货状态
            applyModifyNum();
            // Must follow applyModifyNum, because the status is derived from the counters it has
            // just reduced.
            recalcDeliveryStatus();
            if (null != completeListener) {
                completeListener.onComplete();
            }
        } else {
            // Entering edit mode resets the max and the shown count from the current itemNum, so
            // each session starts at the full count with plus off.
            if (allItemsNotEditing()) {
                item.isEditMode = true;
                mEditTv.setText("完成");
                maxCount = orderType == 9 ? item.itemNum - item.hasDelivedNum : item.itemNum;
                item.showItemNum = orderType == 9 ? item.itemNum - item.hasDelivedNum : item.itemNum;
                mAddIv.setEnabled(false);
                updateSubButton();
                // These run after the clickability that updateStateText set in bindData, so the
                // arrow rule overrides it for this session.
                updateLookingSameState();
                updateArrowState();
                mEditAttrsLayout.setVisibility(VISIBLE);
            } else {
                ToastUtils.show("完成一个商品编辑后才能编辑下一个商品");
            }
        }
    }

    /**
     * 设置显示的数据
     */
    public void setData(List<OrderDetailEntity.Item> items, int position, String sourceTag, int orderType) {
        this.items = items;
        // Throws if position is outside items. The list reference itself is kept, so
        // allItemsNotEditing sees the edit flags of other rows.
        this.item = items.get(position);
        this.position = position;
        this.sourceTag = sourceTag;
        this.orderType = orderType;
        bindData();
    }

    @OnClick(R.id.tv_looking_same)
    public void lookingSame() {
        // Skipped when itemId is empty; otherwise itemId must parse as a long.
        if (!TextUtils.isEmpty(item.itemId)) {
            LookingSameActivity.startChangeOrder(context, Long.parseLong(item.itemId), item.skuColor, item.skuSize,
                    position, sourceTag, null, null, null);
        }
    }

    public void setCompleteBtnListener(CompleteListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.completeListener = listener;
    }
}
