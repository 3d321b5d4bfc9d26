/*
 * Runs the return-request form for one order, from loading what can be returned to submitting the
 * request. launch passes the order values as extras. initView creates the binding and banner
 * helper, and initData reads the extras, wires the click targets, prefills the phone and calls
 * requestReturnInfo. bindReturnInfo fills the page and keeps one CanReturnProductView per
 * returnable item in productViews, the state that counting, validation, JSON building and the
 * EventBus image handlers all read. onClick checks every field before submitReturnRequest sends
 * the request and routes the user to payment, to the refund detail, or closes the page.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.AlignedImageSpan;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.lorlavik.module.base.eventbus.FinishEvent;
import com.lorlavik.module.base.eventbus.ImageRemoveEvent;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.myorder.MyOrderWrapper;
import com.draletia.vvic.adapter.ExpressAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.OperationBannerHelper;
import com.draletia.vvic.databinding.ReturnRequestBinding;
import com.draletia.vvic.dialog.ShopReturnRateDialog;
import com.draletia.vvic.entity.ExpressListEntity;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.entity.ReturnRequestEntity;
import com.draletia.vvic.entity.ReturnRequestSubmitEntity;
import com.draletia.vvic.entity.ShopReturnRuleEntity;
import com.draletia.vvic.mvp.presenter.ExpressListPresenter;
import com.draletia.vvic.mvp.presenter.ReturnRequestPresenter;
import com.draletia.vvic.mvp.presenter.ReturnRequestSubmitPresenter;
import com.draletia.vvic.ui.view.CanReturnProductView;
import com.draletia.vvic.ui.view.NotReturnMoreProductView;
import com.draletia.vvic.ui.view.NotReturnOneProductView;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

/**
 * 退货申请页
 */
public class ReturnRequestActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * Filled only by bindReturnInfo, in response order, and cleared together with layoutOrder on
     * each bind so the list always matches the product rows on screen.
     */
    private final List<CanReturnProductView> productViews = new ArrayList<>();

    /**
     * Each value may be null. initData reads all four back under the same KEY_ constants, and
     * sameStyleGroupId is only sent when it is non-empty.
     */
    public static void launch(Context context, String orderId, String marketCode, String orderDetailsId,String sameStyleGroupId) {
        Intent intent = new Intent(context, ReturnRequestActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_MARKET_CODE, marketCode);
        intent.putExtra(KEY_ORDER_DETAILS_ID, orderDetailsId);
        intent.putExtra(KEY_SAME_STYLE_GROUP_ID, sameStyleGroupId);
        context.startActivity(intent);
    }

    public final static String KEY_ORDER_ID = "key_order_id";
    public final static String KEY_MARKET_CODE = "key_market_code";
    public final static String KEY_ORDER_DETAILS_ID = "key_order_details_id";
    public final static String KEY_SAME_STYLE_GROUP_ID = "key_same_style_group_id";//同款合单id
    //物流
    private String expressId;
    /**
     * Sent to the presenter both when loading return info and when submitting, and used to tag the
     * MyOrderWrapper posted after a successful submit.
     */
    private String orderId;
    /**
     * Picks which returned address is shown; when empty, the first address is used.
     */
    private String marketCode;
    private String orderDetailsId;
    private String sameStyleGroupId;
    private ReturnRequestBinding binding;
    private ClipboardManager clipboardManager;
    /**
     * Fetched on the first tap of the express row and then reused, so later taps reopen the picker
     * without another request.
     */
    private List<ExpressListEntity.Express> expressList;
    /**
     * Reset to null only when dismissExpressDialog actually dismisses a showing dialog; the next
     * showExpressPicker then builds a fresh one.
     */
    private Dialog expressDialog;
    private Dialog noticeDialog;
    /**
     * Set only by the picker's confirm button. It drives the pre-checked row when the picker
     * reopens and must be non-empty before submit.
     */
    private String expressCode;
    /**
     * Kept in a field because showAddressNoticeDialog, which may run after bindReturnInfo, shows
     * the same text in its tips label.
     */
    private String refundAddressTips;
    //优惠券
    private ReturnRequestEntity.CouponEntity coupon;
    //Banner
    private OperationBannerHelper bannerHelper;
    /**
     * When false, rule text longer than 100 characters is cut short; the toggle span flips it and
     * rebuilds the rule block.
     */
    private boolean ruleExpanded = false;

    /**
     * A dialog that is not showing keeps its reference, so showExpressPicker reuses that instance
     * instead of creating another.
     */
    private void dismissExpressDialog() {
        if (expressDialog != null && expressDialog.isShowing()) {
            expressDialog.dismiss();
            expressDialog = null;
        }
    }

    private void dismissNoticeDialog() {
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
    }

    /**
     * Adds up the counts chosen on every product view. For example, views at 2, 0 and 1 give 3. A
     * result of 0 stops submission in onClick.
     */
    private int getTotalReturnNum() {
        int result = 0;
        for (CanReturnProductView view : productViews) {
            result += view.getCurrentNum();
        }
        return result;
    }

    /**
     * The list is only opened on a non-empty result. An empty or null list leaves expressList
     * without entries, so the next tap on the express row requests it again.
     */
    private void requestExpressList() {
        new ExpressListPresenter(this, new ResultCallback<ExpressListEntity>() {

            @Override
            public void onError(ApiError2 data) {
                ToastUtils.show(data.getErrorMsg());
            }

            @Override
            public void onSuccess(ExpressListEntity data) {
                expressList = data.expressList;
                if (expressList != null && expressList.size() > 0) {
                    showExpressPicker();
                } else {
                    ToastUtils.show("没有可选择的物流公司");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ReturnRequestActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestExpressList();
    }

    /**
     * Produces one JSON object per view whose count is above zero, so a view left at 0 is not sent
     * at all. For example, views at 1 and 0 give a one-element array. Sub-reason fields are added
     * only when the sub-reason id is positive. A JSONException makes the method return null, which
     * onClick treats as empty and refuses to submit.
     */
    private String buildReturnItemsJson() {
        try {
            JSONArray returnItems = new JSONArray();
            for (CanReturnProductView view : productViews) {
                int num = view.getCurrentNum();
                if (num > 0) {
                    JSONObject item = new JSONObject();
                    item.put("orderDetailsId", view.getOrderDetailsId());
                    item.put("returnNum", num);
                    item.put("returnReasonId", view.getCheckReasonId());
                    item.put("returnReason", view.getCheckReasonType());
                    item.put("returnDesc", view.getCheckReasonDesc());
                    // Stored as whatever string the view returns, so the server receives the image
                    // list as a nested JSON string, not as an array.
                    item.put("refundImageUrls", view.getImgUrlListJson());
                    //同款合单的 id
                    if(!TextUtils.isEmpty(sameStyleGroupId)){
                        item.put("sameStyleGroupId",sameStyleGroupId);
                    }
                    if (view.getCheckReasonSubId() > 0) {
                        item.put("returnSubReasonId", view.getCheckReasonSubId());
                        item.put("returnSubReason", view.getCheckReasonSubType());
                    }
                    returnItems.put(item);
                }
            }
            return returnItems.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Attached to both the network-error and load-failure states. A retry is only sent when the
     * device reports a network; otherwise it just toasts.
     */
    private class RetryStateListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(ReturnRequestActivity.this)) {
                requestReturnInfo();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    //请求售后详情
    private void requestReturnInfo() {
        // Uses submitReturnOrder to fetch the form data for orderId, orderDetailsId and
        // sameStyleGroupId. Error code -50005 gets the network-error state and any other error
        // gets the generic failure state, both with retry.
        new ReturnRequestPresenter(this, new ResultCallback<ReturnRequestEntity>() {
            @Override
            public void onError(ApiError2 data) {
                if (data.getErrorCode() == -50005) {
                    binding.stateView.showNetworkError(new RetryStateListener());
                } else {
                    binding.stateView.showLoadFailureDefault(new RetryStateListener());
                }
            }

            @Override
            public void onSuccess(ReturnRequestEntity data) {
                // expressId is only updated when order_details is present. Without it the field
                // keeps its earlier value, which is null on a first load, and onClick later blocks
                // submit on an empty express id.
                if (data.order_details != null) {
                    expressId = data.order_details.expressId;
                }
                bindReturnInfo(data);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                // Earlier error and failure views are hidden alongside the loading view, so a
                // retry shows only the loading state.
                binding.stateView.showLoading();
                binding.stateView.hideNetworkError();
                binding.stateView.hideLoadFailureView();
            }
        }).submitReturnOrder(orderId, orderDetailsId,sameStyleGroupId);
    }

    //物流单号不允许输入中文及全角字符
    private void installChineseCharFilter() {
        // Checks every inserted UTF-16 unit against the listed blocks. One match rejects the whole
        // inserted chunk by returning an empty string, while null keeps the input unchanged. For
        // example, pasting "SF123，" drops all of it, because the full-width comma is in
        // HALFWIDTH_AND_FULLWIDTH_FORMS. setFilters replaces any filters the field had before,
        // including a length limit from the layout.
        binding.editName.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    char codePoint = source.charAt(i);
                    if (Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                            || Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                            || Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                            || Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.GENERAL_PUNCTUATION
                            || Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                            || Character.UnicodeBlock.of(codePoint) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    /**
     * Applies to every view, including those whose count is 0. A view that flags a required
     * description (getNeedOtherReason above 0) with an empty description fails the check.
     */
    private boolean allReasonDescsFilled() {
        for (CanReturnProductView view : productViews) {
            if (view.getNeedOtherReason() > 0 && TextUtils.isEmpty(view.getCheckReasonDesc())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only views with a count above zero must have a reason; a reason id of 0 counts as none
     * chosen.
     */
    private boolean allReasonsChosen() {
        for (CanReturnProductView view : productViews) {
            if (view.getCurrentNum() > 0 && view.getCheckReasonId() == 0) {
                return false;
            }
        }
        return true;
    }


    /**
     * Reached by tapping the return-rate line built in bindShopReturnRule. The click is recorded
     * after the dialog is shown.
     */
    @SensorsDataInstrumented
    private void showRuleDetailDialog(ShopReturnRuleEntity rule, ReturnRequestEntity.UserShopReturnInfo info, View v) {
        //展示规则详情
        ShopReturnRateDialog dialog = new ShopReturnRateDialog(this, rule, info);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //绑定数据
    private void bindReturnInfo(ReturnRequestEntity data) {
        refundAddressTips = data.refundAddressTips;
        List<ReturnRequestEntity.Address> addressList = data.address;
        //地址。未传入市场编码时显示第一个，否则显示对应市场的地址
        ReturnRequestEntity.Address curMarketAddress = null;
        // With no market code the first address is used. Otherwise the loop does not break, so the
        // last address whose city equals marketCode wins. For example, [X, A1, A2] with A1 and A2
        // in the matching city shows A2. No match hides the address block.
        if (addressList != null && addressList.size() > 0) {
            if (TextUtils.isEmpty(marketCode)) {
                curMarketAddress = addressList.get(0);
            } else {
                for (ReturnRequestEntity.Address address : addressList) {
                    if (marketCode.equals(address.city)) {
                        curMarketAddress = address;
                    }
                }
            }
        }
        if (curMarketAddress != null) {
            // The three labels receive name, phone and address. The copy action later joins them
            // in that label order.
            binding.layoutRoot.setVisibility(View.VISIBLE);
            binding.labelAddress.setText(curMarketAddress.name);
            binding.labelPhone.setText(curMarketAddress.phone);
            binding.labelName.setText(curMarketAddress.address);
        } else {
            binding.layoutRoot.setVisibility(View.GONE);
        }
        // Set even when the address block is hidden.
        binding.labelAmount.setText(refundAddressTips);

        //可退商品
        binding.layoutOrder.removeAllViews();
        productViews.clear();
        List<ReturnRequestEntity.Item> orderWaitRefundProducts = null;
        if (data.order_details != null) {
            orderWaitRefundProducts = data.order_details.canRefundOrderDetails;
        }
        // A non-empty returnable list shows the section and enables labelNote, which initData
        // registered for clicks. An empty list disables it.
        if (EmptyCheckUtils.isListNotEmpty(orderWaitRefundProducts)) {
            binding.layoutSearch.setVisibility(View.VISIBLE);
            binding.labelNote.setEnabled(true);
            //退货率相关
            ReturnRequestEntity.Item firstItem = orderWaitRefundProducts.get(0);
            if (firstItem.shopReturnRule != null && firstItem.userShopReturnInfo != null) {
                bindShopReturnRule(firstItem.shopReturnRule, firstItem.userShopReturnInfo);
            }
            for (int i = 0; i < orderWaitRefundProducts.size(); i++) {
                ReturnRequestEntity.Item product = orderWaitRefundProducts.get(i);
                CanReturnProductView productView = new CanReturnProductView(this);
                // The server's returnNum caps how many units this view lets the user pick.
                productView.setMaxNum(product.returnNum);
                productView.loadImage(product.item_type, product.itemImg);
                productView.setArtAndSku(product.itemSn, product.skuColor, product.skuSize,product.shopName);
                productView.setOrderDetailsId(product.orderDetailsId);
                productView.setOtherInfo(product);
                // order_details is non-null here, because the non-empty list was read from it.
                productView.setAssureStatus(data.order_details.enableRefundWithoutReason,data.order_details.enableRefundWithoutDescription);
                binding.layoutOrder.addView(productView);
                productViews.add(productView);
                // A 1-pixel divider follows every product view, including the last one.
                View divider = new View(this);
                divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                binding.layoutOrder.addView(divider);
            }
        } else {
            binding.layoutSearch.setVisibility(View.GONE);
            binding.labelNote.setEnabled(false);
        }
        //不可退商品
        binding.layoutStatus.removeAllViews();
        // A single non-returnable item gets a detailed view with the shop's contact details. Two
        // or more items share one compact view.
        List<ReturnRequestEntity.Item> disableRefundedProducts = data.order_details.canNotRefundOrderDetails;
        if (disableRefundedProducts != null && disableRefundedProducts.size() > 0) {
            binding.layoutTime.setVisibility(View.VISIBLE);
            if (disableRefundedProducts.size() == 1) {
                ReturnRequestEntity.Item item = disableRefundedProducts.get(0);
                //如果只有一条记录，显示在一个view
                NotReturnOneProductView statusView = new NotReturnOneProductView(this);
                statusView.loadImage(item.item_type, item.itemImg);
                statusView.setProductInfo(item.itemSn, item.canNotRefundReason, item.returnNum, item.skuColor,
                        item.skuSize, item.shopName);
                //档口联系信息
                ProductDetailConnectEntity entity = new ProductDetailConnectEntity();
                entity.tel = item.shopTelephone;
                entity.qq = item.shopQq;
                entity.wechat = item.shopWechat;
                entity.wangwang = item.shopWwNickname;
                entity.shopName = item.shopName;
                entity.t_address = item.t_address;
                entity.sid = item.sid;
                entity.isMemberShop = 1;
                statusView.setConnectEntity(entity);
                binding.layoutStatus.addView(statusView);
            } else {
                //多个商品
                NotReturnMoreProductView statusView = new NotReturnMoreProductView(this);
                statusView.setImageToLayout(disableRefundedProducts);
                binding.layoutStatus.addView(statusView);
            }
        } else {
            binding.layoutTime.setVisibility(View.GONE);
        }
        //提示框只展示一次
        if (!SharedPrefs.getBoolean4("com.draletia.vvic.return.address.notice.dialog.flag")) {
            showAddressNoticeDialog(addressList);
            SharedPrefs.putBoolean2("com.draletia.vvic.return.address.notice.dialog.flag", true);
        }
        //优惠券
        if (EmptyCheckUtils.isListNotEmpty(data.couponList)) {
            binding.layoutAddress.setVisibility(View.VISIBLE);
            ReturnRequestEntity.CouponEntity coupon = data.couponList.get(0);
            this.coupon = coupon;
            binding.labelRemark.setText(getString(R.string.format_return_no_handing_fee, coupon.name, coupon.amount));
        } else {
            binding.layoutAddress.setVisibility(View.GONE);
            coupon = null;
        }
    }


    //退货率规则
    private void bindShopReturnRule(ShopReturnRuleEntity rule, ReturnRequestEntity.UserShopReturnInfo info) {
        if (!rule.showReturnRuleOnApplyAftersale) {
            binding.layoutPhone.setVisibility(View.GONE);
            return;
        }
        binding.layoutPhone.setVisibility(View.VISIBLE);
        final int textColor = Color.parseColor("#333333");

        Drawable expandDrawable = null;
        String label = null;
        if (ruleExpanded) {
            expandDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_expand_up, null);
            label = " 收起  ";
        } else {
            expandDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_expand_down, null);
            label = " 展开  ";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(rule.shopReturnRuleText);
        // When collapsed, text over 100 characters is cut to its first 97 plus "...", exactly 100.
        // For example, a 150-character rule shows 97 characters, the ellipsis and the toggle.
        if (!ruleExpanded) {
            if (builder.length() > 100) {
                // SpannableStringBuilder.subSequence returns a new SpannableStringBuilder, which
                // is what makes this cast hold.
                builder = (SpannableStringBuilder) builder.subSequence(0, 97);
                builder.append("...");
            }
        }

        expandDrawable.setBounds(0, 0, expandDrawable.getIntrinsicWidth(), expandDrawable.getIntrinsicHeight());
        // The label is five characters: a space, two characters and two spaces. Indices 0 to 4
        // carry the bold clickable text, and the fifth character is drawn as the arrow image.
        SpannableString ss = new SpannableString(label);
        ss.setSpan(new AlignedImageSpan(expandDrawable, 1), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // Flipping the flag and calling the method again rebuilds all three labels with
                // the other arrow and length.
                ruleExpanded = !ruleExpanded;
                bindShopReturnRule(rule, info);
                //埋点
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(textColor);
                ds.setUnderlineText(false);
            }
        }, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The toggle is appended only when the full rule text is over 100 characters, so short
        // rules never show it.
        if (rule.shopReturnRuleText.length() > 100) {
            builder.append(ss);
        }
        binding.labelDiscount.setText(builder);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the toggle
        // would not react.
        binding.labelDiscount.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder codeBuilder = new SpannableStringBuilder();
        codeBuilder.append("完整的退货率计算规则可参考：");
        codeBuilder.append(" 帮助中心", new ForegroundColorSpan(Color.parseColor("#F8406E")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.labelCode.setText(codeBuilder);
        //帮助中心
        binding.labelCode.setOnClickListener( new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://h5.example/article?page=thsy")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The help icon is a one-space string drawn with an AlignedImageSpan. A null drawable
        // skips setBounds but is still passed to the span.
        SpannableStringBuilder growthValue = new SpannableStringBuilder();
        Drawable advDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.advanced_package_help, null);
        if (advDrawable != null) {
            advDrawable.setBounds(0, 0, advDrawable.getIntrinsicWidth(), advDrawable.getIntrinsicHeight());
        }
        SpannableString advertiseString = new SpannableString(" ");
        advertiseString.setSpan(new AlignedImageSpan(advDrawable, 1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        growthValue.append("你在此档口的退货率 = ");
        // With no recent shipments (shipNum at or below 0) no rate is shown, only a colored
        // message. Otherwise the line reads returnSuccessNum/shipNum, the icon, then the server's
        // returnRate. For example, 3 and 20 give "3/20 [icon] = " followed by returnRate, which is
        // not computed here.
        if (info.shipNum <= 0) {
            growthValue.append("近期无发货，无法计算，建议和档口协商是否可退", new ForegroundColorSpan(Color.parseColor("#F8406E")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            growthValue.append(advertiseString);
        } else {
            growthValue.append(String.valueOf(info.returnSuccessNum)).append("/").append(String.valueOf(info.shipNum)).append(" ");
            growthValue.append(advertiseString);
            growthValue.append(" = ");
            growthValue.append(String.valueOf(info.returnRate), new ForegroundColorSpan(Color.parseColor("#F8406E")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.labelTotal.setText(growthValue);
        binding.labelTotal.setOnClickListener(v -> showRuleDetailDialog(rule, info, v));
    }

    //物流公司选择
    private void showExpressPicker() {
        if (expressDialog == null || !expressDialog.isShowing()) {
            int height = DensityUtils.dp2px(this, 360.0F);
            expressDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.m_physical_return_request_express_dialog_layout,
                    height, true, true);
        }
        RecyclerView recyclerView = expressDialog.findViewById(R.id.rv_express);
        TextView tvConfirm = expressDialog.findViewById(R.id.tv_confirm);
        // Zero add and change durations let rows refresh without animation when their check state
        // changes.
        recyclerView.getItemAnimator().setAddDuration(0L);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Checks are reset from expressCode on each opening, so a row picked but not confirmed
        // last time is cleared. Only the confirmed company, if any, starts checked.
        for (ExpressListEntity.Express express : expressList) {
            express.isCheck = !TextUtils.isEmpty(expressCode) && expressCode.equals(express.expressCode);
        }
        ExpressAdapter expressAdapter = new ExpressAdapter(this, expressList);
        recyclerView.setAdapter(expressAdapter);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The first checked entry wins. Confirming stores its code and writes its name to
                // labelStatus, which onClick later sends as the express name.
                ExpressListEntity.Express checkExpress = null;
                for (ExpressListEntity.Express express : expressList) {
                    if (express.isCheck) {
                        checkExpress = express;
                        break;
                    }
                }
                if (checkExpress != null) {
                    expressCode = checkExpress.expressCode;
                    binding.labelStatus.setText(checkExpress.expressName);
                    dismissExpressDialog();
                } else {
                    ToastUtils.show("请选择物流公司");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //提示框
    private void showAddressNoticeDialog(List<ReturnRequestEntity.Address> addressList) {
        // Without addresses nothing is built.
        if (addressList == null || addressList.size() == 0) {
            return;
        }
        // Rows are added to the address layout on every call, so reusing a dialog that is still
        // showing appends a second set of rows.
        if (noticeDialog == null || !noticeDialog.isShowing()) {
            noticeDialog = new ScreenWidthDialog().createDialog(this, R.style.lib_ui_confirm_dialog, R.layout.return_request_notice_dialog_layout, true, false);
        }
        //标签展示
        TextView labelTips = noticeDialog.findViewById(R.id.tv_tips);
        labelTips.setText(refundAddressTips);
        LinearLayout addressLayout = noticeDialog.findViewById(R.id.ll_market_address);
        for (ReturnRequestEntity.Address address : addressList) {
            View addressView = View.inflate(this, R.layout.return_request_notice_address_item, null);
            TextView labelCity = addressView.findViewById(R.id.tv_city);
            labelCity.setText(address.cityName);
            // mutate() gives this row its own background copy, so recoloring it does not change
            // other views that share the same drawable. An address whose city equals
            // MarketSettings.gzCode gets one color and every other city gets the second color.
            GradientDrawable background = (GradientDrawable) labelCity.getBackground().mutate();
            background.setColor(Color.parseColor(MarketSettings.gzCode.equals(address.city)
                    ? "#F96388" : "#5ACDBB"));
            TextView labelTitle = addressView.findViewById(R.id.tv_return_title);
            labelTitle.setText(String.format("%s退货地址：", address.cityName));
            TextView labelContent = addressView.findViewById(R.id.tv_return_content);
            labelContent.setText(address.address + "，" + address.name + "，" + address.phone);
            addressLayout.addView(addressView);
        }
        noticeDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissNoticeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The MyOrderWrapper is posted first, so other EventBus subscribers can update this order.
     * Then a missing refundFee or payNo shows an error and the page stays open. A fee above 0
     * opens the payment page and leaves this page open. Otherwise the refund detail opens when a
     * refundId exists, and the page finishes. For example, "0.00" parses to 0 and finishes, while
     * "5.5" goes to payment.
     */
    private void submitReturnRequest(String expressNumber, String expressName, String expressCode, String phone,
                                     String returnProductJson, ReturnRequestEntity.CouponEntity coupon) {
        new ReturnRequestSubmitPresenter(this, new ResultCallback<ReturnRequestSubmitEntity>() {
            @Override
            public void onError(ApiError2 data) {
                ToastUtils.show(data.getErrorMsg());
            }

            @Override
            public void onSuccess(ReturnRequestSubmitEntity data) {
                if (data != null && data.order != null) {
                    MyOrderWrapper orderWrapper = new MyOrderWrapper();
                    orderWrapper.orderId = orderId;
                    orderWrapper.order = data.order;
                    EventBus.getDefault().post(orderWrapper);
                }
                if (data == null || TextUtils.isEmpty(data.refundFee) || TextUtils.isEmpty(data.payNo)) {
                    ToastUtils.show("手续费金额异常，请联系客服");
                } else {
                    if (Float.parseFloat(data.refundFee) > 0) {
                        ReturnPaymentActivity.start(ReturnRequestActivity.this, data);
                    } else {
                        if (!TextUtils.isEmpty(data.refundId)) {
                            //如果有refundId，跳转详情页
                            ReturnDetailActivity.start(ReturnRequestActivity.this, data.refundId);
                        }
                        finish();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ReturnRequestActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).submitReturnRequest(orderId, expressId, expressNumber, expressName, expressCode,
                phone, returnProductJson, coupon);
    }

    /**
     * Registers with EventBus before the null-intent check. The early finish therefore still
     * reaches onDestroy, which unregisters. The three listeners feed the id-based dispatch in
     * onClick. The phone is prefilled only for a logged-in account with a non-empty mobile. The
     * method relies on binding and bannerHelper from initView.
     */
    @Override
    protected void initData() {
        // 订阅
        EventBus.getDefault().register(ReturnRequestActivity.this);
        //获取订单参数
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.show(R.string.message_error);
            finish();
            return;
        }
        orderId = intent.getStringExtra(KEY_ORDER_ID);
        marketCode = intent.getStringExtra(KEY_MARKET_CODE);
        orderDetailsId = intent.getStringExtra(KEY_ORDER_DETAILS_ID);
        sameStyleGroupId = intent.getStringExtra(KEY_SAME_STYLE_GROUP_ID);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        binding.labelTime.setOnClickListener(this);
        binding.copyButton.setOnClickListener(this);
        binding.labelNote.setOnClickListener(this);

        if (AccountManager.getInstance().hasToken()) {
            String mobile = AccountManager.getInstance().getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                binding.editCode.setText(mobile);
            }
        }

        requestReturnInfo();
        //加载轮播图
        bannerHelper.loadBanners();
        installChineseCharFilter();
    }

    /**
     * The help action opens a web page through the router with sharing off and records the click
     * in both trackers.
     */
    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("退货申请");
        binding.titleBar.setRightTextViewContent("帮助");

        binding.titleBar.setRightLayoutListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://h5.example/helplist?id=jhdf_thysh")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
                MinerixTracking.trackClick(ReturnRequestActivity.this,"helpDoc",null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }


    /**
     * The banner height is (screen width − 32dp) × 0.175. For example, 1080 px at a density of 3
     * gives (1080 − 96) × 0.175 = 172.2, truncated to 172 px. The banner is registered under its
     * slot key in the map handed to OperationBannerHelper.
     */
    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_return_request);
        //设置广告位高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        layoutParams.height = (int) ((ScreenMetrics.width -
                DensityUtils.dp2px(this, 32.0F)) * 0.175);
        //退货申请Banner
        Map<String, XBanner> bannerMap = new HashMap<>();
        bannerMap.put("Y0046", binding.banner);
        bannerHelper = new OperationBannerHelper(this, R.layout.shop_cart_fragment_operation_banner_layout,
                bannerMap);

    }

    /**
     * The express row fetches the company list the first time and afterwards only reopens the
     * picker.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_express) {
            if (expressList == null || expressList.size() <= 0) {
                requestExpressList();
            } else {
                showExpressPicker();
            }
        } else if (viewId == R.id.tv_submit) {
            String expressNumber = binding.editName.getText().toString();
            if (TextUtils.isEmpty(expressNumber)) {
                ToastUtils.show("物流单号不能为空");
                // Each early return records the click itself, because returning skips the shared
                // tracking call at the end of the method.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(expressCode)) {
                ToastUtils.show("物流公司不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The phone is trimmed before checks while the tracking number is sent exactly as
            // typed.
            String phone = binding.editCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("联系电话不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!DensityUtils.isValidPhone(phone)) {
                ToastUtils.show("手机号码格式错误");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int returnNum = getTotalReturnNum();
            if (returnNum == 0) {
                ToastUtils.show("退货数量必须大于0");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!allReasonsChosen()) {
                ToastUtils.show("退货原因不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!allReasonDescsFilled()) {
                ToastUtils.show("退货说明不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.show("网络异常，请稍后重试！");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String returnProductJson = buildReturnItemsJson();
            if (TextUtils.isEmpty(returnProductJson)) {
                ToastUtils.show("数据异常，请关闭页面后重试");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(expressId)) {
                ToastUtils.show("express id is empty");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The express name sent is the text the picker's confirm wrote into labelStatus.
            submitReturnRequest(expressNumber, binding.labelStatus.getText().toString().trim(),
                    expressCode, phone, returnProductJson, coupon);
            MinerixTracking.trackClick(this,"submit",null);
        } else if (viewId == R.id.tv_copy) {
            // The three labels are joined with no separator, in label order: name, phone, then
            // address.
            String address = binding.labelAddress.getText().toString() + binding.labelPhone.getText().toString() + binding.labelName.getText().toString();
            clipboardManager.setPrimaryClip(ClipData.newPlainText("return_address", address));
            ToastUtils.show("退货地址已复制到粘贴板");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        //返回时解除绑定
        EventBus.getDefault().unregister(ReturnRequestActivity.this);
        super.onDestroy();
    }


    //添加凭证图片
    @Subscribe
    public void onEventMainThread(ProofImageEvent event) {
        // Every event goes to every product view. Each view decides whether the image applies to
        // it: only the view whose picture slot was tapped last takes it.
        if (event != null) {
            for (CanReturnProductView view : productViews) {
                view.addImage(event);
            }
        }
    }

    @Override
    protected void onAfterStart() {
        super.onAfterStart();
        if (bannerHelper != null) {
            bannerHelper.stopBanners();
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        if (bannerHelper != null) {
            bannerHelper.startBanners();
        }
    }


    //移除凭证图片
    @Subscribe
    public void onEventMainThread(ImageRemoveEvent event) {
        // The removal position is passed to every product view; only the view that opened the zoom
        // removes the image.
        if (event != null) {
            for (CanReturnProductView view : productViews) {
                view.removeImage(event.position);
            }
        }
    }

    /**
     * Any non-null FinishEvent closes the page, whatever it carries.
     */
    @Subscribe
    public void onEventMainThread(FinishEvent event) {
        if (event != null) {
            finish();
        }
    }
}
