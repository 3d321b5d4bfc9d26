/*
 * Bottom sheet for adjusting SKU quantities of one proxy-order product, color by color. initViews
 * builds one tab per key of productSku, each showing that color's summed count, and lists the
 * first color's sizes. Tapping a tab highlights it, scrolls to it and rebinds the size list to
 * that color's SKUs. Each change reported by SkuAdapter refreshes that color's tab count and the
 * overall total, which is summed across every color.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ShopProxyOrderSSActivity;
import com.draletia.vvic.adapter.SkuAdapter;
import com.draletia.vvic.entity.ProxyOrderGoodsListEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;
import com.draletia.vvic.ui.view.SAASSelectProductSkuTab;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.constants.ScreenMetrics;

public class ProxyOrderSelectSkuDialog extends Dialog {
    @Bind(R.id.hsv)
    HorizontalScrollView colorHsv;
    @Bind(R.id.ll_color_container)
    LinearLayout colorLayout;
    @Bind(R.id.iv_close)
    ImageView closeIv;
    @Bind(R.id.tv_art_no)
    TextView artNoTv;
    @Bind(R.id.rv_size)
    RecyclerView sizeRv;
    @Bind(R.id.tv_price)
    TextView priceTv;
    @Bind(R.id.tv_confirm)
    TextView confirmTv;
    @Bind(R.id.ll_right_arrow)
    LinearLayout rightArrowLayout;
    @Bind(R.id.fl_color)
    FrameLayout colorFrameLayout;

    private Context context;
    /**
     * Tabs in map key order. highlightColorTab and refreshTabCount find a tab by comparing its
     * tag, which holds the color key.
     */
    private List<SAASSelectProductSkuTab> colorTabs = new ArrayList<>();
    private ProxyOrderGoodsListEntity.Item product;
    /**
     * Maps a color name to that color's SKU list. Every value is used as a list of
     * SAASSelectProductSkuEntity without any check.
     */
    private Map<String, List> productSku;
    private OnConfirmClickListener confirmClickListener;

    public interface OnConfirmClickListener {
        void onConfirmed();
    }

    public void setConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        confirmClickListener = onConfirmClickListener;
    }

    public ProxyOrderSelectSkuDialog(Context context, ProxyOrderGoodsListEntity.Item product, Map<String, List> productSku) {
        super(context, R.style.lib_ui_bottom_dialog);
        this.context = context;
        this.product = product;
        this.productSku = productSku;
        setContentView(R.layout.saas_select_product_sku_dialog_layout);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.screenWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Back presses and outside taps are both disabled, so within this class the dialog closes
        // only through the close icon or confirm.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The layout manager is set once; bindSizeAdapter swaps only the adapter on each color
        // change.
        sizeRv.setLayoutManager(new LinearLayoutManager(context));
        initViews();
    }

    private void initViews() {
        // Falls back to a fixed not-provided label when the article number is null or empty.
        if (!TextUtils.isEmpty(product.artNo)) {
            artNoTv.setText(String.format("货号: %s", product.artNo));
        } else {
            artNoTv.setText("货号: 档口未提供");
        }
        Set<String> colors = productSku.keySet();
        // The color count drives visibility: with no colors the color strip is hidden, and with
        // three or more the right arrow appears. For example, two colors show the strip without
        // the arrow.
        int count = colors.size();
        colorFrameLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        rightArrowLayout.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);

        int index = 0;
        String firstColor = null;
        for (final String color : colors) {
            SAASSelectProductSkuTab tab = new SAASSelectProductSkuTab(context);
            // The first and last flags let the tab style its ends; with a single color both are
            // true, since index 0 equals count-1.
            tab.updateTab(color, index == 0, index == count-1);
            if (index == 0) {
                tab.setLineVisible(true);
                firstColor = color;
            }
            tab.setTag(color);
            // Shows the magnitude of the summed count, so a sum of -3 reads as 3.
            tab.setCount(Math.abs(sumCount(productSku.get(color))));
            colorLayout.addView(tab);
            colorTabs.add(tab);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    String text = view.getTag().toString();
                    highlightColorTab(text);
                    bindSizeAdapter(sizeRv, productSku.get(text));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            index++;
        }
        // Starts on the first color in iteration order, the same tab drawn with its line visible
        // above.
        bindSizeAdapter(sizeRv, productSku.get(firstColor));
        // The initial total covers every color, not only the one shown.
        updateTotal(priceTv);
    }

    /**
     * Shows the line only on the tab whose tag equals the color and hides it on the rest, then
     * scrolls the matching tab toward the middle.
     */
    private void highlightColorTab(String color) {
        for (SAASSelectProductSkuTab productSkuTab: colorTabs) {
            productSkuTab.setLineVisible(productSkuTab.getTag().toString().equals(color));
            if (productSkuTab.getTag().toString().equals(color)) {
                scrollToTab(productSkuTab);
            }
        }
    }

    /**
     * A new adapter is made on each call, so the change listener closes over the list of the color
     * now shown. refreshTabCount relies on that list to find which tab to update.
     */
    private void bindSizeAdapter(RecyclerView rv, List<SAASSelectProductSkuEntity> viewData) {
        SkuAdapter skuAdapter = new SkuAdapter();
        rv.setAdapter(skuAdapter);
        skuAdapter.setNewInstance(viewData);
        skuAdapter.setListener(new SkuAdapter.ChangeListener() {
            @Override
            public void onClick() {
                refreshTabCount(viewData);
                updateTotal(priceTv);
            }
        });
    }

    /**
     * Scrolls so the tab sits centered on screen. For example, with a 1080 screen and a 200-wide
     * tab at left 900, the margin is (1080-200)/2 = 440 and the scroll target is 460.
     */
    private void scrollToTab(SAASSelectProductSkuTab tab) {
        int left = tab.getLeft();
        int width = (ScreenMetrics.screenWidth - tab.getWidth()) / 2;
        int scrollTo = left - width;
        colorHsv.smoothScrollTo(scrollTo, 0);
    }

    private void refreshTabCount(List<SAASSelectProductSkuEntity> viewData) {
        // Does nothing when there are no tabs or the list is empty. Otherwise the color of the
        // first SKU picks the tab, so every item in viewData is expected to share that color.
        if (colorTabs.size() > 0 && EmptyCheckUtils.isListNotEmpty(viewData)) {
            for (SAASSelectProductSkuTab colorTab: colorTabs) {
                if (viewData.get(0).color.equals(colorTab.getTag())) {
                    colorTab.setCount(Math.abs(sumCount(viewData)));
                }
            }
        }
    }

    /**
     * Flattens every color's SKU list into one list and lets ShopProxyOrderSSActivity compute
     * price and count over it, so the total always spans all colors.
     */
    private void updateTotal(TextView tv) {
        Iterator<Map.Entry<String, List>> iterator = productSku.entrySet().iterator();
        List<SAASSelectProductSkuEntity> list = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, List> entry = iterator.next();
            List<SAASSelectProductSkuEntity> value = entry.getValue();
            list.addAll(value);
        }
        double price = ShopProxyOrderSSActivity.sumPrice(list);
        int count = ShopProxyOrderSSActivity.sumCount(list);
        setTotalText(price, count, tv);
    }

    private void setTotalText(double price, int count, TextView tv) {
        String numFormat = "¥" + NumberFormatUtils.formatTwoDecimals(Math.abs(price));
        // Builds colored HTML: grey "共 ", the count in dark text, grey " 件", three non-breaking
        // spaces, then the price in red after a yen sign. Both numbers are shown as absolute
        // values.
        tv.setText(Html.fromHtml("<font color='" + "#6C6C6C" + "'>" + "共 " + "</font>" + "<font color='" + "#1E1E1E" + "'>" + Math.abs(count) + "</font>" + "<font color='" + "#6C6C6C" + "'>" + " 件" + "</font>" + "&nbsp;&nbsp;&nbsp;" + "<font color='" + "#F41A51" + "'>" + numFormat + "</font>"));
    }

    /**
     * 统计数量
     */
    private int sumCount(List<SAASSelectProductSkuEntity> s) {
        // Adds up each SKU's count; an empty list gives 0.
        int count = 0;
        for (SAASSelectProductSkuEntity skuEntity: s) {
            count += skuEntity.count;
        }
        return count;
    }

    @OnClick(R.id.iv_close)
    public void onCloseIv(View v) {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm(View v) {
        // The listener is told before the dialog closes; without one, confirm just dismisses.
        if (confirmClickListener != null) {
            confirmClickListener.onConfirmed();
        }
        dismiss();
    }

}
