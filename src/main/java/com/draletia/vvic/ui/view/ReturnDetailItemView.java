/*
 * Shows one returned item on a return-detail screen: the product image, article number, colour and
 * size, return count, return reason, return-without-reason quota labels, return status, and
 * optional buttons for cancelling or viewing failure photos. The owner calls setRefundId and the
 * listener setters, then setInfo with each item, and setInfo calls setProductState for the status
 * line. Clicks flow back out through the listeners. Cancelling gives the owner a JSON string to
 * act on, while the failure-photo button loads the photo list through a presenter and opens a zoom
 * screen. The fields failReason, returnDesc, expanded and refundId carry state between setInfo and
 * the later click handlers.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ReturnDetailEntity;
import com.draletia.vvic.entity.ReturnFailPhotosEntity;
import com.draletia.vvic.mvp.presenter.ReturnFailPhotosPresenter;

import app.analytics.AnalyticsTracker;
import popup.PopupBuilder;
import toast.ToastUtils;

import java.util.List;

/**
 * 退货详情中每个item
 *
 */
public class ReturnDetailItemView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.iv_img)
    ImageView mImageView;
    @Bind(R.id.tv_art_no)
    TextView mArtNoTv;
    @Bind(R.id.tv_color_size)
    TextView mColorSizeTv;
    @Bind(R.id.tv_to_use_quota)
    TextView mToUseQuotaTv;
    @Bind(R.id.tv_used_quota)
    TextView mUsedQuotaTv;
    @Bind(R.id.tv_prohibit_use_quota)
    TextView mProhibitUseQuotaTv;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.tv_reason)
    TextView mReasonTv;
    @Bind(R.id.ll_reason)
    LinearLayout mReasonLayout;
    @Bind(R.id.iv_reason)
    ImageView mReasonIv;
    @Bind(R.id.tv_product_state)
    TextView mProductStateTv;
    @Bind(R.id.iv_product_state)
    ImageView mProductStateIv;
    @Bind(R.id.rl_item)
    RelativeLayout mItemLayout;
    @Bind(R.id.ll_fail_reason)
    LinearLayout mFailReasonLayout;
    @Bind(R.id.tv_fail_reason)
    TextView mFailReasonTv;
    @Bind(R.id.tv_applied_return)
    TextView tvAppliedReturn;
    @Bind(R.id.tv_cancel_goods)
    TextView tvCancelGoods;
    @Bind(R.id.tv_refund_fail_photo)
    TextView tvRefundFailPhoto;

    /**
     * Receives the refundDetailsId when the "to use quota" label is tapped. While it is null, that
     * tap only records the click.
     */
    private ReturnRecordProductView.UseQuotaListener useQuotaListener;
    private Context context;
    private PopupWindow descPopup;
    private String returnDesc;
    /**
     * Whether the failed-return reason panel is open. Only clicks on the item layout toggle it,
     * and those clicks are wired only for status 4.
     */
    private boolean expanded;
    private String failReason;
    /**
     * Refund the whole screen belongs to, not this single item. It is put into the cancel JSON and
     * passed to the photo request, so set it before either button can be tapped.
     */
    private String refundId;

    public void setCancelGoodsClickListener(CancelGoodsListener listener) {
        cancelGoodsListener = listener;
    }

    public interface CancelGoodsListener {
        void onCancelGoods(String cancelParams);
    }

    /**
     * Gets the cancel request as a JSON string. While it is null, tapping cancel builds the JSON
     * and then discards it.
     */
    private CancelGoodsListener cancelGoodsListener;

    public ReturnDetailItemView(Context context) {
        super(context);
        init(context);
    }

    public ReturnDetailItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReturnDetailItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Records the analytics event first, so it is sent even when no request follows. The presenter
     * needs a BaseActivity, so for any other context the method returns without loading anything.
     */
    private void loadFailPhotos(ReturnDetailEntity.Item info) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", "refund_fail_photo");
        AnalyticsTracker.trackEvent(jsonObject);
        if (!(context instanceof BaseActivity))
            return;
        ReturnFailPhotosPresenter presenter = new ReturnFailPhotosPresenter((BaseActivity) context, new ResultCallback<ReturnFailPhotosEntity>() {
            @Override
            public void onSuccess(ReturnFailPhotosEntity entity) {
                // A null entity, a null list or an empty list opens nothing and shows no message;
                // only a list with at least one URL opens the preview.
                if (entity != null && entity.photoUrls != null && !entity.photoUrls.isEmpty()) {
                    launchPhotoZoom(entity.photoUrls);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.showDefaultLoading(context);
            }
        });
        // Photos are looked up by this screen's refundId together with the item's labelNo.
        presenter.loadReturnFailPhotos(refundId, info.labelNo);
    }

    /**
     * 跳转到图片预览页面
     *
     * @param mUrlList 图片集合
     */
    private void launchPhotoZoom(List<String> mUrlList) {
        // The URL list is serialized with JsonUtils.toJson2 and passed as one string extra under
        // the key "mUrlListJsonStr" for the target screen to read.
        ARouter.getInstance().build("/app/ProductDetailZoomActivity")
                .withString("mUrlListJsonStr", JsonUtils.toJson2(mUrlList))
                .navigation();
    }

    /**
     * All three constructors route here, so each way of creating the view inflates the layout and
     * binds its fields.
     */
    private void init(Context context) {
        this.context = context;
        setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.WHITE);
        // attachToRoot is true, so the layout's views become children of this view.
        // ButterKnife.bind must come after this call because it searches this view for the ids.
        LayoutInflater.from(context).inflate(R.layout.return_detail_item_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * DensityUtils.buildImageUrl builds the URL from the item type and image value, and the image
     * loads into mImageView with rounded corners.
     */
    public void loadProductImage(int item_type, String itemImg) {
        String url = DensityUtils.buildImageUrl(item_type, itemImg);
        ImageLoader.getInstance()
                .loadUrl(context, url)
                .transform(new RoundedCornersTransform(context, 8))
                .into(mImageView);
    }

    /**
     * Each status code 0 to 8 sets a fixed text, hides the arrow icon and uses a white background,
     * except status 4 and status 7. Any other code leaves the previous text, icon and background
     * as they are.
     */
    public void setProductState(int refundStatus, String refundAmount) {
        switch (refundStatus) {
            case 0:
                mProductStateTv.setText("待收货");
                mProductStateIv.setVisibility(GONE);
                mItemLayout.setBackgroundColor(Color.WHITE);
                break;
            case 1:
                mProductStateTv.setText("已验货");
                mProductStateIv.setVisibility(GONE);
                mItemLayout.setBackgroundColor(Color.WHITE);
                break;
            case 2:
                mProductStateTv.setText("退货中");
                mProductStateIv.setVisibility(GONE);
                mItemLayout.setBackgroundColor(Color.WHITE);
                break;
            case 3:
                mProductStateTv.setText("退货完成");
                mProductStateIv.setVisibility(GONE);
                mItemLayout.setBackgroundColor(Color.WHITE);
                break;
            // Status 4 (failed) shows a down arrow and a grey row, and makes the whole row
            // clickable so it can open the failure reason through onClick.
            case 4:
                mProductStateTv.setText("退货失败");
                mProductStateIv.setVisibility(VISIBLE);
                mProductStateIv.setImageResource(R.drawable.home_down);
                mItemLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                mItemLayout.setOnClickListener(this);
                break;
            case 5:
                mProductStateTv.setText("已收货");
                mProductStateIv.setVisibility(GONE);
                mItemLayout.setBackgroundColor(Color.WHITE);
                break;
            case 6:
                mProductStateTv.setText("退货异常");
                mProductStateIv.setVisibility(GONE);
                mItemLayout.setBackgroundColor(Color.WHITE);
                break;
            // Status 7 shows the refunded amount in place of a label. A non-empty amount goes
            // through Double.parseDouble, so it must be numeric or a NumberFormatException is
            // thrown. An empty or null amount shows "实退¥0.00".
            case 7:
                if (!TextUtils.isEmpty(refundAmount)) {
                    double money = Double.parseDouble(refundAmount);
                    mProductStateTv.setText(String.format("实退\u00a5%s", NumberFormatUtils.formatTwoDecimals(money)));
                } else {
                    mProductStateTv.setText(String.format("实退\u00a50%s", ".00"));
                }
                mProductStateIv.setVisibility(GONE);
                mItemLayout.setBackgroundColor(Color.WHITE);
                break;
            case 8:
                mProductStateTv.setText("已取消");
                mProductStateIv.setVisibility(GONE);
                mItemLayout.setBackgroundColor(Color.WHITE);
                break;
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The view handles two ids: the reason icon opens the description popup, and the status-4
        // row toggles the failure-reason panel. Every click, including other ids, is still passed
        // to the analytics tracker.
        switch (view.getId()) {
            case R.id.iv_reason:
                showDescPopup(view);
                break;
            case R.id.rl_item:
                // Opening the panel flips the arrow up and shows failReason, with null shown as
                // empty text. Closing it flips the arrow down, hides the panel and clears the
                // text.
                if (!expanded) {//打开
                    expanded = true;
                    mProductStateIv.setImageResource(R.drawable.home_up);
                    mFailReasonLayout.setVisibility(VISIBLE);
                    mFailReasonTv.setText(TextUtils.isEmpty(failReason) ? "" : failReason);
                } else {//合起
                    expanded = false;
                    mProductStateIv.setImageResource(R.drawable.home_down);
                    mFailReasonLayout.setVisibility(GONE);
                    mFailReasonTv.setText("");
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stores failReason and returnDesc for the later popup and expand clicks, then fills every
     * text and visibility from the item.
     */
    public void setInfo(ReturnDetailEntity.Item item) {
        loadProductImage(item.item_type, item.itemImg);
        failReason = item.returnFailReason;//退货失败原因
        returnDesc = item.returnDesc;
        String artNo = TextUtils.isEmpty(item.itemSn) ? context.getString(R.string.str_unknow_art_no) :
                String.format(context.getString(R.string.format_art_no), item.itemSn);
        mArtNoTv.setText(artNo);
        StringBuilder colorSize = new StringBuilder();
        if (!TextUtils.isEmpty(item.skuColor)) {
            colorSize.append("颜色：");
            // The placeholders "nocolor" and "nosize" are rewritten into the item itself, so the
            // caller's entity holds the display text afterwards.
            if (item.skuColor.equals("nocolor")) {
                item.skuColor = "图片色";
            }
            colorSize.append(item.skuColor);
            colorSize.append("；");
        }
        if (!TextUtils.isEmpty(item.skuSize)) {
            colorSize.append("尺码：");
            if (item.skuSize.equals("nosize")) {
                item.skuSize = "均码";
            }
            colorSize.append(item.skuSize);
            colorSize.append("；");
        }

        String str = colorSize.toString();
        // Each part ends with a full-width "；", and only the last one is trimmed here. For
        // example, colour "red" with size "nosize" gives "颜色：red；尺码：均码". With neither value the
        // string is empty and the label is cleared.
        if (str.endsWith("；")) {
            str = str.substring(0, str.length() - 1);
        }
        if (!TextUtils.isEmpty(str)) {
            mColorSizeTv.setText(str);
        } else {
            mColorSizeTv.setText("");
        }
        mNumTv.setText(String.format("退货数量：x%s", item.returnNum));
        if (!TextUtils.isEmpty(item.returnReason)) {
            mReasonLayout.setVisibility(VISIBLE);
            // The sub-reason is joined with "-". For example, reason "A" with sub-reason "B" shows
            // "退货原因：A-B", and without a sub-reason it shows "退货原因：A".
            StringBuilder reasonStr = new StringBuilder(item.returnReason);

            if (!TextUtils.isEmpty(item.returnSubReason)) {
                reasonStr.append("-");
                reasonStr.append(item.returnSubReason);
            }
            mReasonTv.setText(String.format("退货原因：%s", reasonStr.toString()));
            // The info icon appears only when there is a description for the popup to show.
            mReasonIv.setVisibility(TextUtils.isEmpty(item.returnDesc) ? GONE : VISIBLE);
            mReasonIv.setOnClickListener(this);
        } else {
            // INVISIBLE rather than GONE, so the row keeps its height when there is no reason.
            mReasonLayout.setVisibility(INVISIBLE);
        }

        // Codes 1, 2 and 3 each show exactly one of the three quota labels. Any other code leaves
        // the three labels as the layout or a previous setInfo call left them.
        switch (item.refundWithoutReasonStatus) {
            case 1:
                mToUseQuotaTv.setVisibility(GONE);
                mUsedQuotaTv.setVisibility(GONE);
                mProhibitUseQuotaTv.setVisibility(VISIBLE);
                break;
            case 2:
                mToUseQuotaTv.setVisibility(VISIBLE);
                mUsedQuotaTv.setVisibility(GONE);
                mProhibitUseQuotaTv.setVisibility(GONE);
                break;
            case 3:
                mToUseQuotaTv.setVisibility(GONE);
                mUsedQuotaTv.setVisibility(VISIBLE);
                mProhibitUseQuotaTv.setVisibility(GONE);
                break;
        }
        // The listener is attached whatever the status is, but it can only be tapped while status
        // 2 has made the label visible.
        mToUseQuotaTv.setOnClickListener(v -> onUseQuotaClick(item, v));

        // The status line is set here, after the other fields. The re-send label below then
        // depends on the same refundStatus, which must be 4 for it to appear.
        setProductState(item.refundStatus, item.refundAmount);

        // The "re-send applied" label appears only for a failed return (status 4) whose
        // sendBackStatus is 1 or 2.
        if (item.refundStatus == 4) {
            //申请重新寄回
            tvAppliedReturn.setVisibility(item.sendBackStatus == 2 || item.sendBackStatus == 1 ? VISIBLE : GONE);
        } else {
            tvAppliedReturn.setVisibility(GONE);
        }
        tvCancelGoods.setVisibility(item.canCancel ? View.VISIBLE : View.GONE);
        tvCancelGoods.setOnClickListener(v -> onCancelGoodsClick(item, v));

        // The photo button is shown only when the item carries a button whose code is
        // "VIEW_RETURN_FAIL_PHOTOS". Otherwise it is hidden and keeps no new listener.
        if (item.returnFailPhotoButton != null && "VIEW_RETURN_FAIL_PHOTOS".equals(item.returnFailPhotoButton.code)) {
            tvRefundFailPhoto.setVisibility(VISIBLE);
            tvRefundFailPhoto.setOnClickListener(v -> onFailPhotoClick(item, v));
        } else {
            tvRefundFailPhoto.setVisibility(GONE);
        }
    }

    @SensorsDataInstrumented
    private void onUseQuotaClick(ReturnDetailEntity.Item item, View v) {
        if (null != useQuotaListener) {
            useQuotaListener.onUseQuota(item.refundDetailsId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelGoodsClick(ReturnDetailEntity.Item item, View v) {
        cancelGoods(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFailPhotoClick(ReturnDetailEntity.Item item, View v) {
        loadFailPhotos(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds {"refundId": refundId, "cancelParamsLst": [{"labelNo": labelNo}]}, with one entry for
     * this item only, and passes it to the owner as a string.
     */
    private void cancelGoods(ReturnDetailEntity.Item item) {
        JSONObject obj = new JSONObject();
        obj.put("refundId", refundId);
        JSONArray arr = new JSONArray();
        JSONObject temp = new JSONObject();
        temp.put("labelNo", item.labelNo);
        arr.add(temp);
        obj.put("cancelParamsLst", arr);
        if (null != cancelGoodsListener) {
            cancelGoodsListener.onCancelGoods(obj.toJSONString());
        }
    }

    private void showDescPopup(View view) {
        // A new popup is built only when none exists yet or the previous one is no longer showing,
        // so tapping again while it is open does nothing here. Its text is the returnDesc stored
        // by the latest setInfo call.
        if (descPopup == null || !descPopup.isShowing()) {
            View contentView = View.inflate(context, R.layout.return_detail_desc_popup_layout, null);
            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.anchor = view;
            options.focusable = false;
            options.offset = -DensityUtils.dpToPx(context, 136.0F);
            descPopup = PopupBuilder.build(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    options, -1);
            TextView descTv = contentView.findViewById(R.id.tv_desc);
            descTv.setText(returnDesc);
        }
    }

    /**
     * Must be called before the cancel or failure-photo buttons are used, since both read this
     * value at click time.
     */
    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setUseQuotaListener(ReturnRecordProductView.UseQuotaListener useQuotaListener) {
        this.useQuotaListener = useQuotaListener;
    }
}
