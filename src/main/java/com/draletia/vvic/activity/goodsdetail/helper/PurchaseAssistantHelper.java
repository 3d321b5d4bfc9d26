/*
 * Drives the purchase assistant block of the product detail page, which has two parts: sales
 * indicators from a DetailIndicatorEntity, and purchase, quality and stock-risk lines from a
 * DetailPerformanceEntity. bind stores the item id, both entities and a context in fields; then
 * bindIndicators and bindPerformance each fill their views and report whether they had data, and
 * the root is shown if either did. Taps route to a purchase dialog tab, the same-style product
 * list or an indicator explanation dialog, and log analytics events. When the performance part is
 * shown, a one-time out-of-stock tips dialog may also appear.
 */
package com.draletia.vvic.activity.goodsdetail.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.widget.TextSpan;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.StandardDetailPickupGuideLayoutBinding;
import com.draletia.vvic.dialog.GoodsIndicatorDialog;
import com.draletia.vvic.dialog.ProductDetailDialog;
import com.draletia.vvic.entity.DetailIndicatorEntity;
import com.draletia.vvic.entity.DetailPerformanceEntity;

import locale.Language;

import locale.LanguageManager;

import app.prefs.SharedPrefs;

import app.analytics.AnalyticsTracker;

import java.util.Date;
import java.util.List;
import java.util.Objects;

// 采购助手
public class PurchaseAssistantHelper implements View.OnClickListener {

    /**
     * These tags are written into the purchase and quality entries' _key by bindPerformance, then
     * read back from the clicked view's tag to pick the dialog tab.
     */
    private static final String pickUpTag = "pickUp";
    private static final String advancedQualityTag = "advancedQuality";

    /**
     * Used for dialogs, navigation and the highlight color. String lookups in bindIndicators use
     * the context field instead, which only bind sets.
     */
    private final Context activityContext;
    private StandardDetailPickupGuideLayoutBinding binding;
    private String itemId;

    private DetailIndicatorEntity indicatorEntity;
    private DetailPerformanceEntity performanceEntity;
    private Context context;
    private CustomDialog outOfStockDialog;

    /**
     * The context argument goes only to the binding here and is not stored, so the context field
     * stays null until bind.
     */
    public PurchaseAssistantHelper(Context activityContext, Context context, StandardDetailPickupGuideLayoutBinding binding) {
        this.activityContext = activityContext;
        this.binding = binding;
        this.binding.setContext(context);

        // onClick opens the explanation dialog only when the clicked view's id is
        // tv_detail_statistics_title.
        this.binding.textView4.setOnClickListener(this);
    }

    /**
     * Every event includes item_id. Each of the three content fields is added only when its entry
     * exists and its text is non-empty, so a bind with only a purchase entry sends just
     * purchase_content.
     */
    private void reportEvent(String eventName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", eventName);
        jsonObject.put("item_id", itemId);
        if (performanceEntity != null) {
            if (performanceEntity.purchase != null && !TextUtils.isEmpty(performanceEntity.purchase.content)) {
                jsonObject.put("purchase_content", performanceEntity.purchase.content);
            }
            if (performanceEntity.quality != null && !TextUtils.isEmpty(performanceEntity.quality.content)) {
                jsonObject.put("quality_content", performanceEntity.quality.content);
            }
            if (performanceEntity.stockRiskReminder != null && !TextUtils.isEmpty(performanceEntity.stockRiskReminder.title)) {
                jsonObject.put("stockRiskReminder_content", performanceEntity.stockRiskReminder.title);
            }
        }

        AnalyticsTracker.trackEvent(jsonObject);
    }

    /**
     * A null entry hides its line. Otherwise the content, with any args highlighted in the price
     * color, is followed by a space and a 详情> span; for content "AB" the span covers indices 3 to
     * 6.
     */
    private void bindPerformanceItem(TextView textView, DetailPerformanceEntity.Data data) {
        if (data == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Null or empty args mean there is nothing to highlight, so the content is appended
        // unchanged.
        if (data.args == null || EmptyCheckUtils.isArrayEmpty(data.args)) {
            builder.append(data.content);
        } else {
            builder.append(StringUtils.buildMultiHighlightSpannable(data.content, data.args, ContextCompat.getColor(activityContext, R.color.price_color), 0, 0.0F, false));
        }

        builder.append(" ");
        int start1 = builder.length();
        builder.append("详情>");
        int end1 = builder.length();
        builder.setSpan(new TextSpan(), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // The view tag receives the _key that bindPerformance assigns, so this must run after
        // those keys are set.
        textView.setTag(data._key);
        textView.setOnClickListener(this::onPickUpOrQualityClick);
    }

    /**
     * Builds the stock-risk line: an icon chosen by type, and a sentence made of the title, a
     * full-width comma and the description, optionally ending in a 去找同款 > span.
     */
    private void bindStockRiskReminder() {
        if (performanceEntity == null || performanceEntity.stockRiskReminder == null) {
            binding.linearLayout3.setVisibility(View.GONE);
            return;
        }

        binding.linearLayout3.setVisibility(View.VISIBLE);
        // The three risk levels share one icon and differ only in tint; RECOMMEND uses its own
        // icon, and any other type hides the icon.
        if (Objects.equals(performanceEntity.stockRiskReminder.type, "EXTREMELY_HIGH_RISK")) {
            binding.imageView2.setVisibility(View.VISIBLE);
            binding.imageView2.setImageResource(R.drawable.suw_shop_icon_apply_fail);
            binding.imageView2.setColorFilter(Color.parseColor("#ff3d3d"));
        } else if (Objects.equals(performanceEntity.stockRiskReminder.type, "HIGH_RISK")) {
            binding.imageView2.setVisibility(View.VISIBLE);
            binding.imageView2.setImageResource(R.drawable.suw_shop_icon_apply_fail);
            binding.imageView2.setColorFilter(Color.parseColor("#ff7333"));
        } else if (Objects.equals(performanceEntity.stockRiskReminder.type, "MEDIUM_RISK")) {
            binding.imageView2.setVisibility(View.VISIBLE);
            binding.imageView2.setImageResource(R.drawable.suw_shop_icon_apply_fail);
            binding.imageView2.setColorFilter(Color.parseColor("#ffa600"));
        } else if (Objects.equals(performanceEntity.stockRiskReminder.type, "RECOMMEND")) {
            binding.imageView2.setVisibility(View.VISIBLE);
            binding.imageView2.setImageResource(R.drawable.ic_detail_recommend);
            // The filter is cleared because the same view may still carry a tint from an earlier
            // risk type.
            binding.imageView2.setColorFilter(null);
        } else {
            binding.imageView2.setVisibility(View.GONE);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(performanceEntity.stockRiskReminder.title);
        builder.append("，");
        String description = performanceEntity.stockRiskReminder.description;
        if (!TextUtils.isEmpty(description)) {
            builder.append(description);
        }

        if (performanceEntity.stockRiskReminder.showSameStyleButton) {
            // start1 is taken before the period check, so an added 。 falls inside the span. For
            // example, description 库存紧张 gives title，库存紧张。去找同款 > with the span over 。去找同款 >. A
            // description already ending in ！ gets no extra period, and an empty description gets
            // none either.
            int start1 = builder.length();

            if (!TextUtils.isEmpty(description)) {
                char lastChar = description.charAt(description.length() - 1);
                // 标点符号
                switch (lastChar) {
                    case '。':
                    case '！':
                    case '？':
                        break;
                    default:
                        builder.append("。");
                }
            }
            builder.append("去找同款 >");
            int end1 = builder.length();
            builder.setSpan(new TextSpan(), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.textView7.setText(builder);
        binding.textView7.setMovementMethod(LinkMovementMethod.getInstance());
        // The listener is set whether or not the span was added; onSameStyleClick checks the flag
        // again before navigating.
        binding.textView7.setOnClickListener(this::onSameStyleClick);
    }

    @SensorsDataInstrumented
    private void onPickUpOrQualityClick(View view) {
        // The tag is the _key set in bindPerformance: pickUp opens tab 0 and advancedQuality opens
        // tab 1; any other tag only gets the auto-track call.
        String tag = (String) view.getTag();
        if (pickUpTag.equals(tag)) {
            showPurchaseDialog(itemId, 0);
            reportEvent("purchase_assistant_more_purchase_click");
        } else if (advancedQualityTag.equals(tag)) {
            showPurchaseDialog(itemId, 1);
            reportEvent("purchase_assistant_more_Inspect_click");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSameStyleClick(View view) {
        // Reads performanceEntity as stored by the latest bind.
        if (performanceEntity.stockRiskReminder.showSameStyleButton) {
            openSameStyleList();
            reportEvent("purchase_assistant_same_click");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOutOfStockDialogCloseClick(View view) {
        if (outOfStockDialog != null) {
            outOfStockDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Dropping the reference makes the next showOutOfStockRiskTips build a fresh dialog rather
     * than reuse a dismissed one.
     */
    private void onOutOfStockDialogDismiss(DialogInterface dialogInterface) {
        outOfStockDialog = null;
    }

    /**
     * Shows the tips only while the stored preference flag is unset and the current time is not
     * past a fixed cutoff date. If that date fails to parse, isExpired stays false and only the
     * flag limits it.
     */
    private void showOutOfStockRiskTips() {
        String key = "com.draletia.vvic.detail.out.of.stock.risk.tips.flag";
        boolean showed = SharedPrefs.getBoolean4(key);

        Date expiredDate = DateUtils.parseDate("2026-07-31", "yyyy-MM-dd");
        boolean isExpired = expiredDate != null && System.currentTimeMillis() > expiredDate.getTime();
        if (showed || isExpired) {
            return;
        }

        // The dialog is built lazily. Back presses and outside touches cannot close it, so the
        // close icon's handler is what dismisses it.
        if (outOfStockDialog == null) {
            outOfStockDialog = CustomDialog.Builder.withContext(activityContext)
                    .setLayoutId(R.layout.dialog_detail_out_of_stock_risk_tips)
                    .setFullWidth()
                    .setFullHeight()
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setCornerRadius(0)
                    .setGravity(Gravity.TOP)
                    .setOnClickListener(R.id.iv_out_of_stock_risk, this::onOutOfStockDialogCloseClick)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(this::onOutOfStockDialogDismiss)
                    .create();
        }
        // Writing the flag right after show makes every later bind skip the tips.
        if (outOfStockDialog != null && !outOfStockDialog.isShowing()) {
            outOfStockDialog.show();
            SharedPrefs.putBoolean2(key, true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_detail_statistics_title) {
            GoodsIndicatorDialog dialog = new GoodsIndicatorDialog(activityContext);
            // The dialog opens even without dimensions; they are passed in only when present.
            if (indicatorEntity != null && EmptyCheckUtils.isListNotEmpty(indicatorEntity.dim)) {
                dialog.showDimensions(indicatorEntity.dim);
            }
            dialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showPurchaseDialog(String itemId, int index) {
        // index selects the dialog tab: 0 for purchase and 1 for quality, as chosen in
        // onPickUpOrQualityClick.
        new ProductDetailDialog(activityContext, itemId, index).show();
    }

    private void openSameStyleList() {
        ARouter.getInstance()
                .build("/app/LookingSameNewActivity")
                .withLong("mProductId", Long.parseLong(itemId))// 商品id
                .withBoolean("selectShipRateMoreThenEighty", true)
                .navigation(activityContext);
    }

    /**
     * Returns true only when some dimension has checked == 1. The first such dimension supplies
     * the title and figures; otherwise all indicator rows are hidden.
     */
    private boolean bindIndicators() {
        boolean show = false;

        if (indicatorEntity != null && EmptyCheckUtils.isListNotEmpty(indicatorEntity.dim)) {
            DetailIndicatorEntity.Dim dimTarget = null;
            for (DetailIndicatorEntity.Dim dim : indicatorEntity.dim) {
                if (dim.checked == 1) {
                    dimTarget = dim;
                    break;
                }
            }

            if (dimTarget != null) {
                show = true;

                // 绑定title
                if ("累计".equals(dimTarget.title)) {
                    binding.textView4.setText(context.getString(R.string.str_sl_statistics_cumulative_data_view_more));
                } else {
                    String pattern = context.getString(R.string.format_sl_statistics_past_data_view_more);
                    String deviceLanguage = LanguageManager.getDeviceLanguage(context);
                    if (Language.CHINESE.code.equals(deviceLanguage)) {
                        binding.textView4.setText(String.format(pattern, dimTarget.title));
                    } else {
                        binding.textView4.setText(pattern);
                    }
                }
                // 绑定具体数据
                String salesNum = "";
                String distriNum = "";
                String favNum = "";
                String avgShipTime = "";
                // Only the first statistics group is read. Keys other than the four known ones are
                // ignored, and a repeated key keeps its last value.
                if (EmptyCheckUtils.isListNotEmpty(dimTarget.groupedStatistics)) {
                    List<DetailIndicatorEntity.Statistic> statisticList = dimTarget.groupedStatistics.get(0);
                    if (EmptyCheckUtils.isListNotEmpty(statisticList)) {
                        for (DetailIndicatorEntity.Statistic statistic : statisticList) {
                            if ("salesNum".equals(statistic.key)) {
                                salesNum = statistic.value;
                            } else if ("distriNum".equals(statistic.key)) {
                                distriNum = statistic.value;
                            } else if ("favNum".equals(statistic.key)) {
                                favNum = statistic.value;
                            } else if ("avgShipTime".equals(statistic.key)) {
                                avgShipTime = statistic.value;
                            }
                        }
                    }
                }

                // 时段内售卖
                binding.textView8.setText(TextUtils.isEmpty(salesNum) ? "-" : salesNum);
                // 分销
                binding.textView10.setText(TextUtils.isEmpty(distriNum) ? "-" : distriNum);
                // 收藏
                binding.textView5.setText(TextUtils.isEmpty(favNum) ? "-" : favNum);
                // 平均发货周期：如果没有数据就不展示
                if (TextUtils.isEmpty(avgShipTime)) {
                    // Unlike the other figures, which fall back to -, an empty average ship time
                    // hides its whole row.
                    binding.linearLayout1.setVisibility(View.GONE);
                } else {
                    binding.avgShipTimeText.setText(avgShipTime);
                    binding.linearLayout1.setVisibility(View.VISIBLE);
                }
            }
        }
        // These four views share the section's visibility. linearLayout1 is handled separately
        // because it can be hidden even when show is true.
        int indicatorViewVisibility = show ? View.VISIBLE : View.GONE;

        // 弹窗查看说明 销售指标
        binding.textView4.setVisibility(indicatorViewVisibility);
        binding.linearLayout4.setVisibility(indicatorViewVisibility);
        binding.linearLayout6.setVisibility(indicatorViewVisibility);
        binding.linearLayout2.setVisibility(indicatorViewVisibility);
        // 平均发货周期
        if (!show) {
            // When nothing is shown, the ship-time row is hidden here too, since the block that
            // would set it did not run.
            binding.linearLayout1.setVisibility(View.GONE);
        }

        return show;
    }

    /**
     * Any one of purchase, quality or stockRiskReminder makes the section visible. The _key writes
     * change the passed-in entity so that bindPerformanceItem can tag its views.
     */
    private boolean bindPerformance() {
        boolean show = false;
        if (performanceEntity != null) {
            if (performanceEntity.purchase != null) {
                show = true;
                performanceEntity.purchase._key = pickUpTag;
            }
            if (performanceEntity.quality != null) {
                show = true;
                performanceEntity.quality._key = advancedQualityTag;
            }
            if (performanceEntity.stockRiskReminder != null) {
                show = true;
            }
        }

        // 数据有效
        if (show) {
            // quality fills textView1 and purchase fills textView6, and a null entry just hides
            // its line. The exposure event fires on every bind that shows data.
            bindPerformanceItem(binding.textView1, performanceEntity.quality);
            bindPerformanceItem(binding.textView6, performanceEntity.purchase);
            bindStockRiskReminder();
            reportEvent("purchase_assistant_exposure");
        }

        int performanceViewVisibility = show ? View.VISIBLE : View.GONE;
        binding.imageView3.setVisibility(performanceViewVisibility);
        binding.textView9.setVisibility(performanceViewVisibility);
        binding.linearLayout5.setVisibility(performanceViewVisibility);
        binding.imageView4.setVisibility(performanceViewVisibility);
        return show;
    }

    public void bind(Context context, String itemId, DetailIndicatorEntity indicatorEntity, DetailPerformanceEntity performanceEntity) {
        // The fields are set first because both bind steps, and later the click handlers, read
        // them instead of taking arguments.
        this.itemId = itemId;
        this.indicatorEntity = indicatorEntity;
        this.performanceEntity = performanceEntity;
        this.context = context;
        this.binding.setContext(context);

        // 绑定指标数据
        boolean showIndicator = bindIndicators();
        // 绑定售卖性能
        boolean showPerformance = bindPerformance();
        // Either part alone keeps the block visible; it is hidden only when there are neither
        // indicators nor performance data.
        if (showIndicator || showPerformance) {
            binding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }

        // The tips dialog depends only on the performance part being shown.
        if (showPerformance) {
            showOutOfStockRiskTips();
        }
    }
}
