/*
 * Shows one order line item from a shared list and lets the user edit its unpurchased quantity and
 * its colour/size inside the row. setData picks the item at an index, and bindData fills every
 * view from it, including a delivery-state label that decides whether the quantity editor is
 * shown. Tapping edit enters edit mode only if no item in the list is already in it. While
 * editing, plus and minus change the item's counts in place, and the attribute row fetches SKU
 * data through SkuPresenter and writes the selector's choice back to the item. Leaving edit mode
 * needs network, refreshes the summary views and notifies the OnCompleteListener.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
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
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ApiError2;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.SkuAttrSelectDialog2;
import com.draletia.vvic.entity.OrderDetailEntity;
import com.draletia.vvic.entity.SkuEntity;
import com.draletia.vvic.mvp.presenter.SkuPresenter;

import java.util.List;

import toast.ToastUtils;

public class ChangeOrderItemView extends LinearLayout {

    /**
     * Used for image loading, string lookup and the activity casts in getItemSku, so it must be an
     * activity of those types before attributes can be edited.
     */
    private Context context;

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
    @Bind(R.id.iv_sub)
    ImageView mSubIv;
    @Bind(R.id.iv_add)
    ImageView mAddIv;

    @Bind(R.id.rl_select_attrs)
    RelativeLayout mSelectAttrsLayout;
    @Bind(R.id.iv_down_arrow)
    ImageView mDownArrowIv;

    @Bind(R.id.tv_looking_same)
    TextView mLookingSameTv;

    @Bind(R.id.iv_label_new)
    ImageView mLabelNewIv;

    /**
     * This is the entry of items at itemIndex. Edits change this shared object directly, so the
     * caller's list sees them.
     */
    private OrderDetailEntity.Item item;

    /**
     * Holds the unpurchased count (itemNum minus hasPurchaseNum), captured on bind and again on
     * entering edit mode. The plus button can raise the count back up to this value but never
     * beyond it.
     */
    private int remainingCount;
    
    /**
     * A single dialog per row, created in initView and reused for every attribute pick.
     */
    private SkuAttrSelectDialog2 skuSelector;

    /**
     * The whole list, read by allItemsIdle to check whether another item is already being edited.
     */
    private List<OrderDetailEntity.Item> items;

    /**
     * itemIndex and pageTag are passed on to LookingSameActivity unchanged.
     */
    private int itemIndex;

    private String pageTag;

    public ChangeOrderItemView(Context context) {
        super(context);
        initView(context);
    }

    public ChangeOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChangeOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors share this method. The layout must be inflated into this view before
     * ButterKnife.bind, because the binder requires every id to exist.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.change_order_item_layout, this);

        ButterKnife.bind(this);
        
        skuSelector = new SkuAttrSelectDialog2(context, "确定");
    }

    /**
     * 获取商品sku信息
     */
    private void getItemSku() {

        // The context is cast to BaseActivity here and to AppModuleActivity in the loading
        // callbacks, so a row hosted by any other context throws ClassCastException on its first
        // attribute tap.
        SkuPresenter skuPresenter = new SkuPresenter((BaseActivity) context, new ResultCallback<SkuEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(SkuEntity skuEntity) {
                // A null body is ignored and the selector stays closed.
                if (skuEntity != null) {
                    chooseSku(skuEntity);
                }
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
        });
        // Each tap creates a new presenter and sends a new request for this item's id.
        skuPresenter.requestSku(item.itemId);
    }

    private void chooseSku(SkuEntity sku) {
        // The selector opens with the item's current colour and size already chosen.
        skuSelector.show(sku, item.skuColor, item.skuSize, new SkuAttrSelectDialog2.OnSkuConfirmListener() {
            @Override
            public void onConfirm(SkuEntity.Sku skuEntity, String color, String size) {
                item.skuColor = color;
                item.skuSize = size;
                item.skuPrice = skuEntity.discount_price;
                item.skuId = skuEntity.id;
                item.isSkuIdChange = true;
                // Only the edit-area text is refreshed here. The summary colour/size and the price
                // are refreshed when edit mode is left.
                setColorAndSizeText(mEditColorSizeTv);
            }
        });
    }

    private void bindData() {
        String imageUrl = DensityUtils.getItemImageUrl(item.item_type, item.itemImg);
        ImageLoader.getInstance().loadUrl(context, imageUrl).into(mImageView);

        if (!TextUtils.isEmpty(item.itemName)) {
            mTitleTv.setText(item.itemName);
        } else {
            mTitleTv.setText("");
        }

        // Both calls build the same text, so the attribute row ends up with the same visibility
        // after either call.
        setColorAndSizeText(mColorSizeTv);
        setColorAndSizeText(mEditColorSizeTv);

        if (!TextUtils.isEmpty(item.itemSn)) {
            mNumTv.setText(item.itemSn);
        } else {
            mNumTv.setText("");
        }

        mPriceTv.setText(String.format("¥%s", item.skuPrice));
        mCountTv.setText(String.format("x%s", item.itemNum));
        updateStateView(item.deliveryStatus, item.lackReason, item.is_lack);

        mLabelNewIv.setVisibility(item.showLabelNew ? VISIBLE : GONE);

        // For example, itemNum 5 and hasPurchaseNum 2 give a count of 3. Plus starts disabled
        // because the count is already at that cap.
        remainingCount = item.itemNum - item.hasPurchaseNum;
        mEditCountTv.setText(String.valueOf(remainingCount));
        mAddIv.setEnabled(false);
        updateCountButtons();
        
        // Edit mode is read from the item, so a row that is bound again keeps the state the user
        // left it in.
        if (item.isEditMode) {
            mEditAttrsLayout.setVisibility(VISIBLE);
            mEditTv.setText("完成");
        } else {
            mEditAttrsLayout.setVisibility(GONE);
            mEditTv.setText("编辑");
        }
    }
    
    /**
     * Only statuses 1 and 3 show the quantity editor. Status 3 also makes the attribute row
     * unclickable and hides its arrow. Every other status changes only the label and leaves the
     * editor's visibility as the layout or an earlier bind left it.
     */
    private void updateStateView(int deliveryStatus, int reasonCode, int isLack) {
        switch (deliveryStatus) {
            case 1:
                if (isLack != 1) {
                    mStateTv.setText("待拿货");
                    mEditLayout.setVisibility(VISIBLE);
                    mEditTextTv.setText("待拿货数量");
                    mSelectAttrsLayout.setClickable(true);
                    mDownArrowIv.setVisibility(VISIBLE);
                    
                } else {
                    // && binds tighter than ||, so this matches reasonCode -1, 2 to 5, or 12 to
                    // 14. For example, 3 takes this branch and 7 falls to the else branch. Both
                    // branches set the same editor state and differ only in the label.
                    if (reasonCode == -1 || reasonCode <= 5 && reasonCode >= 2 || reasonCode <= 14 && reasonCode >= 12) {
                        mStateTv.setText("停止拿货");
                        mEditLayout.setVisibility(VISIBLE);
                        mEditTextTv.setText("待拿货数量");
                        mSelectAttrsLayout.setClickable(true);
                        mDownArrowIv.setVisibility(VISIBLE);
                    } else {
                        mStateTv.setText("待拿货");
                        mEditLayout.setVisibility(VISIBLE);
                        mEditTextTv.setText("待拿货数量");
                        mSelectAttrsLayout.setClickable(true);
                        mDownArrowIv.setVisibility(VISIBLE);
                    }
                }
                break;
            case 2:
                mStateTv.setText("拿货中");
                break;
            case 4:
                mStateTv.setText("已拿货");
                break;
            case 5:
                mStateTv.setText("配送中");
                break;
            case 3:
                mStateTv.setText("缺货");
                mEditLayout.setVisibility(VISIBLE);
                mEditTextTv.setText("缺货数量");
                mSelectAttrsLayout.setClickable(false);
                mDownArrowIv.setVisibility(GONE);
                break;
            case 6:
                mStateTv.setText("已送达");
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.iv_add, R.id.iv_sub})
    public void changeCount(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // The count grows in place on the shared item. Under status 3 the increase goes to
                // notPurchaseNum, and under any other status it goes to waitPurchaseNum.
                item.itemNum++;
                if (item.deliveryStatus == 3) {
                    item.notPurchaseNum++;
                } else {
                    item.waitPurchaseNum++;
                }
                mEditCountTv.setText(String.valueOf(item.itemNum - item.hasPurchaseNum));
                // Plus stays enabled only while the count is below remainingCount. With
                // remainingCount 3, going from 2 to 3 disables it.
                mAddIv.setEnabled(canIncreaseCount());
                mSubIv.setEnabled(true);
                mLookingSameTv.setEnabled(true);
                break;
            case R.id.iv_sub:
                // No lower bound is checked here. updateCountButtons disables minus once the
                // unpurchased count reaches 0, which stops the button from taking it below zero.
                item.itemNum--;
                if (item.deliveryStatus == 3) {
                    item.notPurchaseNum--;
                } else {
                    item.waitPurchaseNum--;
                }
                mEditCountTv.setText(String.valueOf(item.itemNum - item.hasPurchaseNum));
                updateCountButtons();
                // Any decrease leaves room under the cap, so plus is always re-enabled.
                mAddIv.setEnabled(true);
                break;
        }
    }

    private boolean canIncreaseCount() {
        //不能超过进入编辑时的数量
        return (item.itemNum - item.hasPurchaseNum) < remainingCount;
    }

    /**
     * When zero pieces remain unpurchased, both minus and the looking-same link are disabled.
     */
    private void updateCountButtons() {
        if (item.itemNum - item.hasPurchaseNum == 0) {
            mSubIv.setEnabled(false);
            mLookingSameTv.setEnabled(false);
        } else {
            mSubIv.setEnabled(true);
            mLookingSameTv.setEnabled(true);
        }
    }

    @OnClick(R.id.rl_select_attrs)
    public void clickAttrs() {
        // Status 0 stops here with a toast, before any SKU request is sent.
        if (item.status == 0) {
            ToastUtils.show("该商品已下架");
            return;
        }

        getItemSku();
    }


    /**
     * When there is no colour or size to show, the whole attribute row is hidden along with the
     * empty text.
     */
    private void setColorAndSizeText(TextView colorSizeTv) {
        String colorAndSize = buildColorSizeText();
        if (!TextUtils.isEmpty(colorAndSize)) {
            colorSizeTv.setText(colorAndSize);
            mSelectAttrsLayout.setVisibility(VISIBLE);
        } else {
            colorSizeTv.setText("");
            mSelectAttrsLayout.setVisibility(GONE);
        }
    }

    /**
     * Joins colour then size, each followed by a full-width semicolon, and replaces nocolor and
     * nosize with fixed labels. Empty parts are skipped. Colour red and size M give red；M, a size
     * alone gives just M, and neither gives an empty string.
     */
    private String buildColorSizeText() {
        StringBuilder colorSizeBuilder = new StringBuilder();

        final String COLON = "；";

        if (!TextUtils.isEmpty(item.skuColor)) {
            if (item.skuColor.equals("nocolor")) {
                colorSizeBuilder.append("图片色");
            } else {
                colorSizeBuilder.append(item.skuColor);
            }
            colorSizeBuilder.append(COLON);
        }
        if (!TextUtils.isEmpty(item.skuSize)) {
            if (item.skuSize.equals("nosize")) {
                colorSizeBuilder.append("均码");
            } else {
                colorSizeBuilder.append(item.skuSize);
            }
            colorSizeBuilder.append(COLON);
        }
        String result = colorSizeBuilder.toString();
        // The separator is a single character, so removing one character drops exactly the
        // trailing separator.
        if (result.endsWith(COLON)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }


    private OnCompleteListener completeListener;
    
    @OnClick(R.id.tv_edit)
    public void edit(View v) {
        if (!item.isEditMode) {
            // The check runs over the whole list, so at most one row in it can be in edit mode at
            // a time.
            if (allItemsIdle()) {
                item.isEditMode = true;
                mEditTv.setText("完成");
                // The cap is captured again here, so plus can only restore counts removed during
                // this edit.
                remainingCount = item.itemNum - item.hasPurchaseNum;
                mEditCountTv.setText(String.valueOf(remainingCount));
                mAddIv.setEnabled(false);
                updateCountButtons();
                mEditAttrsLayout.setVisibility(VISIBLE);
            } else {
                ToastUtils.show("完成一个商品编辑后才能编辑下一个商品");
            }
        } else {
            // With no network the item stays in edit mode and the listener is not called.
            if (NetworkUtils.isNetworkAvailable(context)) {
                item.isEditMode = false;
                mEditTv.setText("编辑");
                mEditAttrsLayout.setVisibility(GONE);
                mCountTv.setText(String.format("x%s", item.itemNum));
                mPriceTv.setText(String.format("¥%s", item.skuPrice));
                setColorAndSizeText(mColorSizeTv);
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    private boolean allItemsIdle() {
        for (OrderDetailEntity.Item entity : items) {
            if (entity.isEditMode) {
                return false;
            }
        }
        return true;
    }

    /**
     * index must be valid for list, or get throws. The views are bound at once, so this must run
     * before any click handler reads item or items.
     */
    public void setData(List<OrderDetailEntity.Item> list, int index, String tag) {
        this.items = list;
        this.item = list.get(index);

        this.itemIndex = index;
        this.pageTag = tag;

        bindData();
    }

    @OnClick(R.id.tv_looking_same)
    public void lookingSame() {
        // itemId must be numeric, because Long.parseLong throws NumberFormatException otherwise.
        // An empty id makes the tap do nothing.
        if (!TextUtils.isEmpty(item.itemId)) {
            LookingSameActivity.startChangeOrder(context, Long.parseLong(item.itemId), item.skuColor, item.skuSize, itemIndex, pageTag, null, null, null);
        }
    }


    public void setCompleteBtnListener(OnCompleteListener listener) {
        this.completeListener = listener;
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
