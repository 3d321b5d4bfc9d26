/*
 * Fills the product detail comment section with one row per evaluation tag, and opens the shop's
 * comment web page when the section is tapped. The constructor wires three views to the same open
 * action. bind stores the shop id that this action reads and rebuilds the rows, so bind must run
 * before a tap for the page to get its shop id. Each tap also sends a custom analytics event
 * alongside the automatic click tracking.
 */
package com.draletia.vvic.activity.goodsdetail.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.StandardDetailCommentLayoutBinding;
import com.draletia.vvic.entity.EvaluationVoEntity;

import app.analytics.AnalyticsTracker;

public class EvaluationViewHelper {

    private StandardDetailCommentLayoutBinding binding;
    private EvaluationVoEntity evaluationEntity;
    private String shopId;
    private Context context;

    /**
     * context is kept for inflating comment rows, while _context only goes to the data binding;
     * bind later replaces the binding's context but not the stored one.
     */
    public EvaluationViewHelper(Context context, Context _context, StandardDetailCommentLayoutBinding _binding) {
        this.context = context;
        this.binding = _binding;
        this.binding.setContext(_context);

        // The root layout, scroll view and divider all lead to openShopComment, so the whole
        // section acts as one tap target.
        this.binding.rootLayout.setOnClickListener(this::onCommentTitleClick);
        this.binding.scrollView.setOnClickListener(this::onCommentMoreClick);
        this.binding.divider.setOnClickListener(this::onCommentEntryClick);
    }

    private void openShopComment() {
        // shopId is whatever the latest bind call stored.
        String link = "https://app-h5.mall.example/shopComment?shopId=" + shopId;
        String title = "档口评价";
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", link)
                .withString("mTitle", title)
                .withBoolean("isBackToFinishActivity",true)
                .navigation();

        // The custom event carries the last screen URL recorded by the Sensors Data SDK and the
        // shop id, and is sent through AnalyticsTracker.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", "BrowseShopComment");
        jsonObject.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
        jsonObject.put("shop_id", shopId);
        AnalyticsTracker.trackEvent(jsonObject);
    }

    @SensorsDataInstrumented
    private void onCommentTitleClick(View view) {
        openShopComment();
        // Each click handler does its own work first and then passes the view to the auto-track
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCommentMoreClick(View view) {
        openShopComment();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCommentEntryClick(View view) {
        openShopComment();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public View createCommentView(EvaluationVoEntity.EvaluationVoItem evaluationVoList) {
        // The content layout is passed only for layout params, with attachToRoot false; bind adds
        // the returned row itself.
        View commentView = LayoutInflater.from(context).inflate(R.layout.item_product_detail_comment_layout, binding.contentLayout, false);
        TextView tagView = commentView.findViewById(R.id.tv_comment_content);
        tagView.setText(evaluationVoList.name);

        TextView countView = commentView.findViewById(R.id.tv_comment_count);
        countView.setText(evaluationVoList.count);
        return commentView;
    }

    public void bind(Context context, EvaluationVoEntity evaluationEntity, String shopId) {
        this.binding.setContext(context);
        this.evaluationEntity = evaluationEntity;
        this.shopId = shopId;

        if (evaluationEntity == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // With data present, the section is hidden when evaluationShowFlag is false, but the rows
        // are still rebuilt.
        binding.getRoot().setVisibility(evaluationEntity.evaluationShowFlag ? View.VISIBLE : View.GONE);
        // Old rows are removed first so that repeated bind calls don't stack rows; a null or empty
        // list leaves the layout empty.
        binding.contentLayout.removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(evaluationEntity.evaluationVoList)) {
            for (EvaluationVoEntity.EvaluationVoItem item : evaluationEntity.evaluationVoList) {
                View commentView = createCommentView(item);
                if (commentView != null) {
                    binding.contentLayout.addView(commentView);
                }
            }
        }
    }
}
