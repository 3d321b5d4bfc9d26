/*
 * Shows a bottom sheet of recommended goods in a three-column grid and reports their exposure. The
 * constructor inflates the layout, binds views and stretches the window to the screen width. It
 * then stamps every item with a shared request number and a per-item expose number. Next it sends
 * an analytics event for each item that carries sensor data and an exposure report for every item.
 * Finally it hands the same list and the page name to the adapter. Items with an ad id are
 * reported as ad material and the rest as plain items. Close and back only dismiss, while
 * settlement also opens the shopping cart.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsTracker;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ShopCartActivity;
import com.draletia.vvic.adapter.PurchasedRecommendAdapter;
import com.draletia.vvic.entity.PurchasedRecommendEntity;

import app.constants.ScreenMetrics;

import java.util.List;

public class PurchasedRecommendDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in the constructor; null before that call.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_goods)
    RecyclerView rvGoods;

    /**
     * Kept so onViewClick can start the cart activity after the constructor returns.
     */
    private Context context;
    private PurchasedRecommendAdapter adapter;
    private String pageName;

    public PurchasedRecommendDialog(@NonNull Context context, List<PurchasedRecommendEntity.Item> datas, String pageName) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.dialog_purchased_recommend_layout);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // rvGoods is used further down.
        ButterKnife.bind(this);
        this.context = context;
        this.pageName = pageName;

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The width is written into the window's attribute object, with ScreenMetrics.screenWidth
        // giving the pixel count; gravity pins the sheet to the bottom.
        params.width = ScreenMetrics.screenWidth;

        // 先为列表补齐 request_no / expose_no，并发出曝光
        assignExposeNumbers(datas);
        // Runs after assignExposeNumbers so each report carries the numbers just stamped. datas
        // must not be null here, since size() is called on it. The loop index i is the position
        // passed to IndexUtils.makeIndexPair.
        for (int i = 0; i < datas.size(); i++) {
            PurchasedRecommendEntity.Item item = datas.get(i);
            // Items without sensorData send no analytics event but still get an exposure report
            // below.
            if (item.sensorData != null) {
                AnalyticsTracker.trackEvent(item.sensorData.exposureData);
            }
            // An item whose adDetail.adId is "A1" is reported under e_ad_materialid, keyed by its
            // material id, and its segments gain ad_id. An item with a null adDetail or an empty
            // adId falls to the e_item branch, keyed by item.id.
            if (isAdItem(item)) {
                String advertisingMinerix = MinerixSegments.join("request_no=" + item.request_no, "expose_no=" + item.expose_no, "item_id=" + item.id,
                    "ad_id=" + item.adDetail.adId, "page_name=" + pageName);
                ListExposureReporter.reportExposure(context, "item_detail",
                        "e_ad_materialid",
                        item.adDetail.getMaterialId(), IndexUtils.makeIndexPair(i), advertisingMinerix
                                );
            } else {
                String minerixParams = MinerixSegments.join("request_no=" + item.request_no, "expose_no=" + item.expose_no, "item_id=" + item.id, "page_name=" + pageName);
                ListExposureReporter.reportExposure(context, "item_detail", "e_item", item.id, IndexUtils.makeIndexPair(i), minerixParams);
            }
        }

        // The adapter receives the same list, whose items now carry request_no and expose_no.
        adapter = new PurchasedRecommendAdapter(context, datas, pageName);
        rvGoods.setLayoutManager(new GridLayoutManager(context, 3));
        rvGoods.setAdapter(adapter);
    }

    /**
     * True only when the item, its adDetail and a non-empty adId are all present; a null item
     * gives false instead of throwing.
     */
    public static boolean isAdItem(PurchasedRecommendEntity.Item item) {
        return item != null && item.adDetail != null && !TextUtils.isEmpty(item.adDetail.adId);
    }

    private void assignExposeNumbers(List<PurchasedRecommendEntity.Item> datas) {
        // One request number per dialog: the ScreenMetrics prefix followed by System.nanoTime().
        // Each expose_no appends the item id to it, so with prefix "p", time 1000 and id 42 the
        // request number is "p1000" and the expose number is "p100042".
        String requestNo = ScreenMetrics.requestNoPrefix + System.nanoTime();
        // When the list check fails, no item is stamped and the list is left as given.
        if (EmptyCheckUtils.isListNotEmpty(datas)) {
            for (PurchasedRecommendEntity.Item item : datas) {
                item.request_no = requestNo;
                item.expose_no = requestNo + item.id;
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_back_detail, R.id.tv_to_settlement})
    public void onViewClick(View v) {
        // Ids other than the three listed fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_back_detail:
                dismiss();
                break;
            case R.id.tv_to_settlement:
                // The dialog is dismissed first, then the cart activity is started from the stored
                // context.
                dismiss();
                Intent intent = new Intent(context, ShopCartActivity.class);
                context.startActivity(intent);
                break;
        }
    }
}
