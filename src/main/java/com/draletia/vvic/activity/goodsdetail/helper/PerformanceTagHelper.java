/*
 * Shows a product's performance tags in a horizontal list and, for the selected tag, a summary
 * line that ends in a tappable link. bindPerformance stores the data, item ID and context, then
 * refreshTags refills the shared tags list that the adapter was given in the constructor. The
 * purchase tag goes first and is marked checked, and the quality tag goes second. The adapter's
 * selection callback passes the chosen tag to buildTagText, which writes the summary and link into
 * the title view. Tapping the link opens the detail dialog on the tab that matches that tag.
 */
package com.draletia.vvic.activity.goodsdetail.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import decoration.SpaceItemDecoration;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.ui.widget.TextSpan;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.adapter.PerformanceTabAdapter;
import com.draletia.vvic.databinding.StandardDetailPerformanceLayoutBinding;
import com.draletia.vvic.dialog.ProductDetailDialog;
import com.draletia.vvic.entity.DetailPerformanceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签-标准详情
 */
public class PerformanceTagHelper {
    private final Context context;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced, and the adapter always sees the current tags.
     */
    private final List<DetailPerformanceEntity.Data> tags = new ArrayList<>();
    private PerformanceTabAdapter adapter;
    private final StandardDetailPerformanceLayoutBinding binding;
    private DetailPerformanceEntity performance;
    /**
     * Used for string resources and for data binding, and replaced on every bindPerformance call;
     * the constructor's context stays fixed and is used for the adapter and the dialog.
     */
    private Context currentContext;
    private String itemId;

    public PerformanceTagHelper(Context context, Context currentContext, StandardDetailPerformanceLayoutBinding binding) {
        this.context = context;
        this.currentContext = currentContext;
        this.binding = binding;
        binding.setContext(currentContext);
        // 初始化Recyclerview
        adapter = new PerformanceTabAdapter(context, tags);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(context));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // 标签选择监听
        adapter.setSelectListener(new PerformanceTabAdapter.OnDataSelectListener() {
            @Override
            public void onDataSelected(DetailPerformanceEntity.Data data) {
                // item 选中回调
                buildTagText(data);
            }
        });
    }

    /**
     * Uses the highlighted content when args are present and the plain format string otherwise,
     * then appends a space and the link. For content of length 10, the space makes the length 11,
     * so start is 11, and end is 14 after the three-character link text.
     */
    private void buildTagText(DetailPerformanceEntity.Data data) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (data.args != null && !EmptyCheckUtils.isArrayEmpty(data.args)) {
            text.append(StringUtils.buildMultiHighlightSpannable(data.content, data.args, Color.parseColor("#F41A51"), 0, 0.0F, false));
        } else {
            text.append(data.format);
        }

        text.append(" ");
        int start = text.length();
        text.append("详情>", new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // The link opens a dialog only when _title equals one of these literals, and
                // refreshTags sets titles from string resources, so those resources must keep
                // these texts. Index 1 is quality and 0 is purchase, the same order in which
                // refreshTags adds them; itemId is read from the field when the tap happens.
                if (data._title.equals("高级质检")) {
                    // 高级质检弹窗
                    showTagDialog(itemId, 1);
                } else if ("拿货".equals(data._title)) {
                    // 拿货弹窗
                    showTagDialog(itemId, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#666666"));
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int end = text.length();
        // Applies TextSpan to the link characters alone, from start to end, leaving the summary
        // text untouched.
        text.setSpan(new TextSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.titleText.setText(text);
        // Without LinkMovementMethod the ClickableSpan would still be drawn but would not receive
        // taps.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 显示具体的标签弹窗
     *
     * @param itemId       商品ID
     * @param currentIndex 当前选中标签
     */
    private void showTagDialog(String itemId, int currentIndex) {
        new ProductDetailDialog(context, itemId, currentIndex).show();
    }

    /**
     * Null data hides the whole block. Otherwise the list is rebuilt with purchase first (checked)
     * and quality second (unchecked). If one of them is null the other comes first, and if both
     * are null the list is empty but the block stays visible.
     */
    private void refreshTags() {
        if (performance == null) {
            binding.rootLayout.setVisibility(View.GONE);
            return;
        }
        binding.rootLayout.setVisibility(View.VISIBLE);
        tags.clear();
        // 拿货
        if (performance.purchase != null) {
            performance.purchase._checked = 1; // 默认拿货标签为选中
            performance.purchase._title = currentContext.getString(R.string.str_sl_pick_up);
            tags.add(performance.purchase);
        }

        // 高级质检
        if (performance.quality != null) {
            performance.quality._checked = 0;
            performance.quality._title = currentContext.getString(R.string.str_sl_advanced_quality_inspection);
            tags.add(performance.quality);
        }
        // 刷新
        adapter.notifyDataSetChanged();
        adapter.selectFirst(); // 选择第一个
    }

    /**
     * @param context     上下文
     * @param performance 标签数据
     * @param itemId      商品ID
     */
    public void bindPerformance(Context context, DetailPerformanceEntity performance, String itemId) {
        // The fields are set before refreshTags so the new titles come from this context and link
        // taps use this itemId.
        this.currentContext = context;
        this.performance = performance;
        this.itemId = itemId;
        binding.setContext(context);
        refreshTags();
    }
}
