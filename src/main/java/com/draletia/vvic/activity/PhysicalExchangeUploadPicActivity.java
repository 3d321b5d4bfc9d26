/*
 * Shows one row per returned SKU from a JSON list of refund records passed in on launch, lets the
 * user attach proof pictures to each row, and submits them as one refund request. initView injects
 * mListStr, and initData parses it into recordListBeans and flattens those into list for the
 * adapter. Picture add and remove events reach the adapter through EventBus while the activity is
 * registered. On submit, each row's picture names are written back into recordListBeans through
 * the row's stored order, goods and SKU indices, and the request is then built from
 * recordListBeans rather than from the rows. A successful response opens a result dialog whose
 * confirm button leads to after-sales management.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.lorlavik.module.base.eventbus.ProofImageRemoveEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.PhysicalExchangePicAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.PhysicalApplyRefundListEntity;
import com.draletia.vvic.entity.PhysicalExchangeListEntity;
import com.draletia.vvic.entity.SubmitPhysicalRefundResultEntity;
import com.draletia.vvic.entity.req.SubmitPhysicalRefundReqEntity;
import com.draletia.vvic.mvp.presenter.SubmitPhysicalRefundPresenter;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/physical/PhysicalExchangeUploadPicActivity", extras = 10086)
public class PhysicalExchangeUploadPicActivity extends AppModuleActivity implements View.OnClickListener {
    RecyclerView recyclerView;


    /**
     * Holds the records JSON from the route extra. ARouter.inject in initView sets it and initData
     * parses it, so injection must run before initData.
     */
    @Autowired
    String mListStr;

    private CustomDialog resultDialog;
    /**
     * Holds the parsed records. getSubmitPhysicalRefundReqEntity stores joined picture names into
     * their SKUs and then builds the request from this list, so the rows' index triples must stay
     * valid for it.
     */
    private List<PhysicalApplyRefundListEntity.RecordListBean> recordListBeans;
    /**
     * Holds one row per non-null SKU. initData always assigns a non-null list here, possibly an
     * empty one.
     */
    private List<PhysicalExchangeListEntity> list;
    /**
     * Created only when list is non-empty, which is why both event handlers check it for null.
     */
    private PhysicalExchangePicAdapter adapter;

    TitleBar titleBar;
    /**
     * Handle of the latest submit request; submit cancels it before starting another.
     */
    private AsyncSubscription mHandle;

    @Override
    protected int initTitleBar() {
        // Dereferences titleBar, which initView assigns, so initView must have run before this.
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_upload_pic_str));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_physical_exchange_upload_pic);
        recyclerView = (RecyclerView) findView(R.id.rv_exchange);
        titleBar = (TitleBar) findView(R.id.title_bar);
        findView(R.id.tv_submit).setOnClickListener(this);
        // Fills mListStr from the intent extra so that initData can parse it.
        ARouter.getInstance().inject(this);

    }

    private final int uploadType = 2;

    /**
     * Flattens records, then items, then SKUs into one row per SKU, skipping null or empty levels.
     * Each row copies the item's name, image and number and the SKU's size, color and refund
     * count. It also keeps the loop positions i, j and k so submit can find the source SKU again.
     * Skipped nulls still advance the counters, so the indices match the original lists. For
     * example, order 0 with one item of 2 SKUs and order 1 with one item of 1 SKU give rows
     * (0,0,0), (0,0,1) and (1,0,0).
     */
    private List<PhysicalExchangeListEntity> setPhysicalExchangeList(List<PhysicalApplyRefundListEntity.RecordListBean> recordListBeans) {
        List<PhysicalExchangeListEntity> list = new ArrayList<>();
        if (EmptyCheckUtils.isNotEmpty(recordListBeans)) {
            for (int i = 0; i < recordListBeans.size(); i++) {
                PhysicalApplyRefundListEntity.RecordListBean bean = recordListBeans.get(i);
                if (bean != null && EmptyCheckUtils.isNotEmpty(bean.itemList)) {
                    for (int j = 0; j < bean.itemList.size(); j++) {
                        PhysicalApplyRefundListEntity.ItemListBean iBean = bean.itemList.get(j);
                        if (iBean != null && EmptyCheckUtils.isNotEmpty(iBean.skuList)) {
                            for (int k = 0; k < iBean.skuList.size(); k++) {
                                PhysicalApplyRefundListEntity.SkuListBean sBean = iBean.skuList.get(k);
                                if (sBean != null) {
                                    PhysicalExchangeListEntity entity = new PhysicalExchangeListEntity();
                                    entity.itemName = iBean.itemName;
                                    entity.itemUrl = iBean.itemUrl;
                                    entity.itemSn = iBean.itemSn;
                                    entity.skuSize = sBean.skuSize;
                                    entity.skuColor = sBean.skuColor;
                                    entity._skuRefundCount_ = sBean._skuRefundCount_;
                                    // Every row starts with one empty ProofImageEvent.
                                    // getSubmitPhysicalRefundReqEntity treats the last entry as
                                    // this placeholder, so a row has real pictures only when
                                    // picList has more than one entry.
                                    entity.picList = new ArrayList<>();
                                    ProofImageEvent proofImageEvent = new ProofImageEvent();
                                    entity.picList.add(proofImageEvent);
                                    entity.orderIndex = i;
                                    entity.goodsIndex = j;
                                    entity.skuIndex = k;
                                    list.add(entity);
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    protected void initData() {
        //处理图片列表
        EventBus.getDefault().register(this);
        // The rows built below keep indices into this exact list, so it must not be reordered or
        // replaced while they exist.
        recordListBeans = JsonUtils.parseJsonList(mListStr, PhysicalApplyRefundListEntity.RecordListBean.class);
        list = setPhysicalExchangeList(recordListBeans);
        // With no rows, the RecyclerView gets no adapter and stays blank; submit then shows the
        // empty-count toast.
        if (EmptyCheckUtils.isNotEmpty(list)) {
            adapter = new PhysicalExchangePicAdapter(this, list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Returns null after a toast when no row has a real picture. Otherwise it returns a request
     * covering every SKU in recordListBeans, including SKUs whose rows got no picture.
     */
    private SubmitPhysicalRefundReqEntity getSubmitPhysicalRefundReqEntity() {
        boolean isExeSubmitButton = false;
        for (PhysicalExchangeListEntity entity : list) {
            // More than one entry means at least one picture besides the trailing placeholder.
            if (entity.picList != null && entity.picList.size() > 1) {
                isExeSubmitButton = true;
                StringBuilder pic = new StringBuilder();
                // Stops before the last entry, the placeholder, and joins the names with commas.
                // For example, entries [a, b, placeholder] give "a,b" once the trailing comma is
                // dropped.
                for (int i = 0; i < entity.picList.size() - 1; i++) {
                    ProofImageEvent eventImage = entity.picList.get(i);
                    pic.append(eventImage.name).append(",");
                }
                if (pic.toString().endsWith(",")) {
                    pic.deleteCharAt(pic.length() - 1);
                }
                // Writes back through the stored indices. Rows without pictures leave their SKU's
                // _reversePicture_ as it was parsed.
                recordListBeans.get(entity.orderIndex).itemList.get(entity.goodsIndex).skuList.get(entity.skuIndex)._reversePicture_ = pic.toString();
            }
        }
        if (!isExeSubmitButton) {
            ToastUtils.showRes(R.string.m_physical_upload_picture_cannot_be_empty);
            return null;
        }
        SubmitPhysicalRefundReqEntity request = new SubmitPhysicalRefundReqEntity();
        // Sets fixed request values: reverse type 3, and a total refund amount taken from a string
        // resource.
        request.reverseType = 3;
        request.totalRefundAmount = getString(R.string.m_physical_zero);
        request.requestList = new ArrayList<>();
        // Rebuilds the order, item and SKU nesting of recordListBeans one to one. Each SKU carries
        // its refund count as cancelNum, reason 2, an empty remark and the picture names stored
        // above.
        for (PhysicalApplyRefundListEntity.RecordListBean recordBean : recordListBeans) {
            SubmitPhysicalRefundReqEntity.RequestListBean requestBean = new SubmitPhysicalRefundReqEntity.RequestListBean();
            requestBean.orderId = recordBean.orderId;
            requestBean.orderNo = recordBean.orderNo;
            requestBean.itemList = new ArrayList<>();
            if (EmptyCheckUtils.isNotEmpty(recordBean.itemList)) {
                for (PhysicalApplyRefundListEntity.ItemListBean itemBean : recordBean.itemList) {
                    SubmitPhysicalRefundReqEntity.ItemListBean item = new SubmitPhysicalRefundReqEntity.ItemListBean();
                    item.skuList = new ArrayList<>();
                    if (EmptyCheckUtils.isNotEmpty(itemBean.skuList)) {
                        for (PhysicalApplyRefundListEntity.SkuListBean skuBean : itemBean.skuList) {
                            SubmitPhysicalRefundReqEntity.SkuListBean sku = new SubmitPhysicalRefundReqEntity.SkuListBean();
                            sku.skuId = skuBean.skuId;
                            sku.cancelNum = skuBean._skuRefundCount_;
                            sku.reverseReason = 2;
                            sku.reverseRemark = "";
                            sku.reversePicture = skuBean._reversePicture_;
                            item.skuList.add(sku);
                        }
                    }
                    requestBean.itemList.add(item);
                }
            }
            request.requestList.add(requestBean);
        }
        return request;
    }


    /**
     * Receives a picture posted on EventBus from elsewhere. It is dropped when no adapter exists
     * because the list was empty.
     */
    @Subscribe
    public void onEventMainThread(ProofImageEvent event) {
        if (event != null && adapter != null) {
            adapter.addPic(event);
        }

    }

    /**
     * Removal counterpart: passes the event's pic to the adapter, with the same null guards.
     */
    @Subscribe
    public void onEventMainThread(ProofImageRemoveEvent event) {
        if (event != null && adapter != null) {
            adapter.removePic(event.pic);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            submit();
        }
        // Tracking runs for every click, whether or not it was the submit button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    void submit() {
        // Cancels the previous request handle before a new submission starts.
        if (mHandle != null) {
            mHandle.cancel();
        }
        // Stops when the records produced no rows; list itself is non-null once initData has run.
        if (EmptyCheckUtils.isEmpty(list)) {
            ToastUtils.showRes(R.string.m_physical_exchange_count_zero_tips);
            return;
        }
        SubmitPhysicalRefundReqEntity entity = getSubmitPhysicalRefundReqEntity();
        if (entity == null) {
            return;
        }
        // The returned handle is kept in mHandle. Errors show the server message as a toast and
        // success opens the result dialog. The hideLoading callback opens the submitting loading
        // dialog, and the showLoading callback calls onDataReady.
        mHandle = new SubmitPhysicalRefundPresenter(this, new ResultCallback<SubmitPhysicalRefundResultEntity>() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showText(e.getErrorMsg());
            }

            @Override
            public void onSuccess(SubmitPhysicalRefundResultEntity entity) {
                showSubmitResultDialog(entity);
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                PhysicalExchangeUploadPicActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_submit), true);
            }

            @Override
            public void showLoading() {
                onDataReady();
            }
        }).submitRefund(entity);
    }

    private void showSubmitResultDialog(SubmitPhysicalRefundResultEntity entity) {
        // Falls back to the string resources when the response, its title or its subtitle is null
        // or empty.
        String resultTitle = entity != null && !TextUtils.isEmpty(entity.title) ? entity.title : getString(R.string.m_physical_submit_result_info_dialog_title);
        String resultMsg = entity != null && !TextUtils.isEmpty(entity.subTitle) ? entity.subTitle : getString(R.string.m_physical_submit_result_info_empty);
        // Builds the dialog only when none is cached, and a cached dialog keeps the texts it was
        // first built with. Back and outside touches cannot cancel it, so confirm is the only way
        // to close it.
        if (resultDialog == null) {
            resultDialog = CustomDialog.Builder.withContext(this)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout).setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13).setWidthRatio(0.72f).setWidth(ScreenMetrics.screenWidth)
                    .setText(R.id.tv_title, resultTitle)
                    .setText(R.id.tv_msg, resultMsg)
                    .setTextColor(R.id.tv_msg, ContextCompat.getColor(this, R.color.lib_base_color_assist))
                    .setTextSize(R.id.tv_msg, 14)
                    .setOnClickListener(R.id.btn_confirm, v1 -> {
                        onResultConfirmed(v1);
                    })
                    .setCancelable(false).setCanceledOnTouchOutside(false)
                    .create();
            // Hides the cancel button and its divider so that only the confirm button shows.
            resultDialog.getViewHolder().getView(R.id.btn_cancel).setVisibility(View.GONE);
            resultDialog.getViewHolder().getView(R.id.view_divider).setVisibility(View.GONE);
            LinearLayout.LayoutParams lpMsg = (LinearLayout.LayoutParams) resultDialog.getViewHolder().getView(R.id.tv_msg).getLayoutParams();
            lpMsg.setMargins(0, DensityUtils.dp2px(this, 4), 0, DensityUtils.dp2px(this, -5));
            TextView tvMsg = (TextView) resultDialog.getViewHolder().getView(R.id.tv_msg);
            tvMsg.setLineSpacing(DensityUtils.dp2px(this, 8), 1.0f);
        }
        // Calls show only if the dialog is not already visible, so a second success does not show
        // it twice.
        if (resultDialog != null && !resultDialog.isShowing()) {
            resultDialog.show();
        }
    }

    // Confirm in the result dialog: go to after-sales management and close this page
    @SensorsDataInstrumented
    private void onResultConfirmed(View view) {
        // Acts only while the dialog is showing. Clearing resultDialog makes the next result build
        // a fresh dialog with new texts, and OrderRefreshEvent is posted before finish.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
            resultDialog = null;
            ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity").navigation();
            EventBus.getDefault().post(new OrderRefreshEvent());
            finish();
        }
        // Tracks the click even when the dialog was not showing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
