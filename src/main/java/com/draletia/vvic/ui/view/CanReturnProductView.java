/*
 * A row view for one returnable order item. It shows the item's picture, title, price and SKU, and
 * lets the user pick a return quantity, choose a return reason, type a description and attach
 * proof pictures. Reasons are fetched through a presenter on the first tap and cached in
 * `reasons`. They are then shown in a bottom dialog, where a reason with sub-reasons drills down
 * and a leaf reason fills the check-reason fields. Pictures live in `imageList`, whose last entry
 * is an add placeholder. Picked or removed pictures come back through addImage and removeImage,
 * which act only on the view stored in `pickingView`. Callers read the outcome through the
 * getters.
 */
package com.draletia.vvic.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ImageSelectorActivity;
import com.draletia.vvic.adapter.ReturnReasonAdapter;
import com.draletia.vvic.adapter.ReturnUploadImgAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.dialog.MessageDialog;
import com.draletia.vvic.entity.ReturnReasonEntity;
import com.draletia.vvic.entity.ReturnRequestEntity;
import com.draletia.vvic.listener.InvalidCharFilter;
import com.draletia.vvic.mvp.presenter.ReturnReasonPresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import toast.ToastUtils;

public class CanReturnProductView extends RelativeLayout implements View.OnClickListener,
        TextWatcher {
    /**
     * Kept for dialogs and resources. getReturnReason casts it to AppModuleActivity, so the view
     * must be created with that activity as its context.
     */
    private Context context;
    @Bind(R.id.iv_img)
    SquareImageView mImageView;
    @Bind(R.id.iv_sub)
    ImageView mSubIv;
    @Bind(R.id.iv_add)
    ImageView mAddIv;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.tv_art_no)
    TextView mArtNoTv;
    @Bind(R.id.tv_max_num)
    TextView mMaxNumTv;
    @Bind(R.id.tv_sku)
    TextView mSkuTv;
    @Bind(R.id.tv_reason)
    TextView mReasonTv;
    @Bind(R.id.rl_reason)
    RelativeLayout mReasonLayout;
    @Bind(R.id.et_desc)
    EditText mDescEt;
    @Bind(R.id.tv_text_num)
    TextView mTextNumTv;
    @Bind(R.id.rv_upload)
    RecyclerView mUploadRv;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_total_num)
    TextView mTotalNumTv;
    @Bind(R.id.tv_notice)
    TextView mNoticeTv;

    @Bind(R.id.ll_return_assure)
    LinearLayout llReturnAssure;
    @Bind(R.id.tv_return_assure)
    TextView tvReturnAssure;

    /**
     * currentNum starts at 0 and changes only by one per click of the minus or plus button.
     * updateNumber enables those buttons only while the count can still move within 0..maxNum.
     */
    private int maxNum;
    private int currentNum;

    /**
     * Holds the top-level reason id. checkReasonSubId holds the chosen child id, or 0 when a
     * reason without a parent was chosen.
     */
    private int checkReasonId;
    private int checkReasonSubId;
    private String checkReasonType;
    private String checkReasonSubType;
    private String checkReasonDesc;
    /**
     * Copied from the chosen reason. setNeedOtherReasonHint treats 0 as "description optional" and
     * any other value as required.
     */
    private byte needOtherReason;
    private String hintText;
    private String orderDetailsId;
    /**
     * Held while the dialog is open. dismissReasonDialog sets it back to null, so the next open
     * builds a new dialog.
     */
    private Dialog reasonDialog;
    private InvalidCharFilter textFilter;
    private ReturnUploadImgAdapter mAdapter;

    /**
     * Null until a fetch succeeds. Once it holds entries, later taps on the reason row show the
     * dialog without fetching again.
     */
    private List<ReturnReasonEntity.Reason> reasons;
    /**
     * The last entry is the add placeholder, whose name is empty. Picked images are inserted just
     * before it, so image indices match adapter positions.
     */
    public List<ProofImageEvent> imageList = new ArrayList<>();
    /**
     * The view whose picture slot was tapped last: the picked or removed image that comes back on
     * EventBus belongs to it alone.
     */
    private static CanReturnProductView pickingView;

    public CanReturnProductView(Context context) {
        super(context);
        init(context);
    }

    public CanReturnProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 显示关于获取权限的确认对话框
     *
     * @param position 图片的位置
     */
    private void showPermissionDialog(final int position) {
        // Confirming runs PermissionClickListener, which requests storage permissions. Once they
        // are granted, previewImage(position) runs for the same slot that was tapped.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setContent(context.getString(R.string.m_base_str_permissions_explanation_files));
        builder.setRightText(context.getString(R.string.lib_base_str_authorize));
        builder.setLeftText(context.getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new PermissionClickListener(this, position));

        ConfirmDialog build = builder.build();
        build.show();
    }

    private void showReasonDialog() {
        // A dialog that is already showing is reused. In both cases the code below installs a
        // fresh adapter, so the list restarts at the top-level reasons.
        if (reasonDialog == null || !reasonDialog.isShowing()) {
            // 450 dp converted to pixels gives the dialog height; for example, at a density of 2.0
            // it is 900 px.
            int screenHeight = DensityUtils.dip2px(context, 450);
            reasonDialog = new BottomDialogBuilder().createBottomDialogWithHeight(context, R
                    .layout.return_select_reason_dialog_layout, screenHeight, false, false);
        }

        TextView title = reasonDialog.findViewById(R.id.tv_title);
        title.setText("退货原因");

        View back = reasonDialog.findViewById(R.id.iv_left);
        RecyclerView recyclerView = reasonDialog.findViewById(R.id.rv_express);
        // Zero add and change durations make switching between the parent list and a sub-list show
        // at once, without animation.
        recyclerView.getItemAnimator().setAddDuration(0L);
        recyclerView.getItemAnimator().setChangeDuration(0L);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ReturnReasonAdapter adapter = new ReturnReasonAdapter(context, reasons);
        recyclerView.setAdapter(adapter);
        // Each call attaches new listeners bound to this call's adapter and back view, replacing
        // any set by an earlier call.
        back.setOnClickListener(v -> backToReasons(adapter, back, v));
        reasonDialog.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
        //选择退货原因点击
        adapter.setReasonSelectedListener(reason -> onReasonSelected(back, adapter, reason));
    }

    private void getReturnReason() {
        // The request starts at the end of this chain with requestReturnReasons. On success the
        // list is cached and the dialog opens. An empty or null list shows a toast and leaves
        // nothing usable cached, so the next tap on the reason row fetches again.
        new ReturnReasonPresenter((AppModuleActivity) context, new ResultCallback<ReturnReasonEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ReturnReasonEntity entity) {
                reasons = entity.refund_reasons;
                if (reasons != null && reasons.size() > 0) {
                    showReasonDialog();
                } else {
                    ToastUtils.show("没有可选择的退货原因");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity) context).showLoading(context.getString(R.string
                        .loading_dialog_loading), true);
            }
        }).requestReturnReasons();
    }

    /**
     * For a sub-reason (parent_id > 0), both ids are stored, then the top-level list is searched
     * for the parent to build the "parent-child" label. For example, parent id 3 with type "A" and
     * child id 7 with type "B" give ids 3 and 7 and the label "A-B". If no parent matches, the ids
     * change but the type fields and label keep their old values.
     */
    private void selectReason(ReturnReasonEntity.Reason reason) {
        //如果有父级，设置二级
        if (reason.parent_id > 0) {
            setCheckReasonIds(reason.parent_id, reason.id);
            for (Iterator<ReturnReasonEntity.Reason> iterator = reasons.iterator(); iterator
                    .hasNext(); ) {
                ReturnReasonEntity.Reason parent = iterator.next();
                if (parent.id == reason.parent_id) {
                    setCheckReasonWithSub(parent.reason_type, reason.reason_type);
                    break;
                }
            }
        } else {
            setCheckReasonId(reason.id);
            setCheckReasonType(reason.reason_type);
        }
        // Set for both branches, after the ids and types. The dialog closes only once all the
        // fields are filled.
        setNeedOtherReason(reason.needOtherReason);
        setNeedOtherReasonHint(reason.needOtherReason, reason.placeholder);
        dismissReasonDialog();
    }

    private void dismissReasonDialog() {
        // The field is cleared only when the dialog was showing. A dialog built but not shown
        // stays referenced and is reused by showReasonDialog's check.
        if (reasonDialog != null && reasonDialog.isShowing()) {
            reasonDialog.dismiss();
            reasonDialog = null;
        }
    }

    private void previewImage(int position) {
        // Recorded before either branch, so the image the selector or zoom screen sends back is
        // applied to this row and not to another row on the same page.
        pickingView = this;
        // An empty name marks the add placeholder, so a tap on it opens the image selector. Any
        // other slot opens the zoom screen.
        if (TextUtils.isEmpty(imageList.get(position).name)) {
            //点击的是最后一个，添加图片
            ImageSelectorActivity.start(context, 1);
        } else {
            //放大图片
            ARouter.getInstance()
                    .build("/app/ReturnRequestZoomActivity")
                    .withString("mListJsonStr", JsonUtils.toJson2(imageList.subList(0, imageList
                            .size() - 1)))
                    .withInt("mCurrentPos", position)
                    .navigation();
        }
    }

    /**
     * ButterKnife.bind must run before setMaxNum and the listener setup, because both write to
     * bound views. setMaxNum(0) with currentNum 0 shows a maximum of 0 and disables both the minus
     * and the plus button.
     */
    private void init(Context context) {
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.can_return_product_layout, this, true);
        ButterKnife.bind(this);
        textFilter = new InvalidCharFilter();
        setMaxNum(0);

        mSubIv.setOnClickListener(this);
        mAddIv.setOnClickListener(this);
        mReasonLayout.setOnClickListener(this);
        llReturnAssure.setOnClickListener(this);
        mDescEt.setHint("退货说明");
        mDescEt.addTextChangedListener(this);
        // setFilters replaces the EditText's whole filter array, so textFilter becomes its only
        // input filter.
        mDescEt.setFilters(new InputFilter[]{textFilter});

        initImageUpload();

    }

    /**
     * 初始化上传图片列表
     */
    private void initImageUpload() {
        // 图片列表(最后一个为添加按钮)
        ProofImageEvent add = new ProofImageEvent();
        imageList.add(add);
        mAdapter = new ReturnUploadImgAdapter(context, imageList);
        mUploadRv.setLayoutManager(new GridLayoutManager(context, 3));
        mUploadRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        /**
         * 添加图片/放大图片
         */
        mAdapter.setImageClickListener(new ReturnUploadImgAdapter.OnImageClickListener() {
            @Override
            public void onClick(int i) {
                // The slot opens only when both read and write storage permissions are held.
                // Otherwise the permission dialog is shown first and opens the same slot after a
                // grant.
                boolean hasPermission = DensityUtils.hasPermissions(context,
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE");
                if (hasPermission) {
                    previewImage(i);
                } else {
                    showPermissionDialog(i);
                }
            }
        });

        mAdapter.setDeleteListener(new ReturnUploadImgAdapter.OnDeleteListener() {
            @Override
            public void onClick(int position) {
                // Removes the tapped entry right away and redraws the whole grid.
                imageList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * With maxNum 2, a count of 0 disables minus, 1 enables both buttons, and 2 disables plus.
     */
    private void updateNumber() {
        mNumTv.setText(String.valueOf(currentNum));
        mSubIv.setEnabled(currentNum > 0);
        mAddIv.setEnabled(currentNum < maxNum);
    }

    public void setCheckReasonWithSub(String type, String subType) {
        this.checkReasonType = type;
        this.checkReasonSubType = subType;
        String showString = "";
        // The label is shown only when both parts are present. Otherwise it is cleared, while the
        // type fields still take the given values.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(subType)) {
            showString = type + "-" + subType;
        }
        mReasonTv.setText(showString);
    }

    public void loadImage(int category_id, String imgUrl) {
        // The full address comes from the category id and the image path through
        // DensityUtils.getImageUrl.
        String realUrl = DensityUtils.getImageUrl(category_id, imgUrl);
        ImageLoader.getInstance().loadUrl(context, realUrl).into(mImageView);
    }

    public void setAssureStatus(int assure_status, String assure_remark) {
        // Status 1 and status 2 show the row with different texts. Any other value hides it.
        if (assure_status == 1) {
            llReturnAssure.setVisibility(VISIBLE);
            tvReturnAssure.setText("可用，查看");
        } else if (assure_status == 2) {
            llReturnAssure.setVisibility(VISIBLE);
            tvReturnAssure.setText("不可用，查看");
        } else {
            llReturnAssure.setVisibility(GONE);
        }
        // 事件
        llReturnAssure.setOnClickListener(view -> {
            showAssureDetail(assure_remark, view);
        });

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String desc = editable.toString();
        // Stored on every edit, so getCheckReasonDesc always returns the current text. The counter
        // shows its length, for example "5" for five characters.
        setCheckReasonDesc(desc);
        if (!TextUtils.isEmpty(desc)) {
            int length = desc.length();
            mTextNumTv.setText(String.valueOf(length));
        } else {
            mTextNumTv.setText("0");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public String getCheckReasonDesc() {
        return checkReasonDesc;
    }

    public int getCheckReasonId() {
        return checkReasonId;
    }

    public int getCheckReasonSubId() {
        return checkReasonSubId;
    }

    public String getCheckReasonSubType() {
        return checkReasonSubType;
    }

    public String getCheckReasonType() {
        return checkReasonType;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    /**
     * Collects the names of the real images and serialises them. The placeholder is skipped
     * because its name is empty.
     */
    public String getImgUrlListJson() {
        List<String> imgUrlList = new ArrayList<>();
        for (ProofImageEvent image : imageList) {
            if (!TextUtils.isEmpty(image.name)) {
                imgUrlList.add(image.name);
            }
        }
        return JsonUtils.toJson2(imgUrlList);
    }

    public byte getNeedOtherReason() {
        return needOtherReason;
    }

    public String getOrderDetailsId() {
        return orderDetailsId;
    }

    public void addImage(ProofImageEvent selectorItem) {
        // The selection result is broadcast to every row, so a row that did not start the pick
        // ignores it.
        if (pickingView != this) {
            return;
        }
        selectorItem.file = new File(selectorItem.path);
        // Inserting at size - 1 keeps the placeholder last. For example, with one image and the
        // placeholder (size 2), the new image lands at index 1 and the placeholder moves to index
        // 2.
        imageList.add(imageList.size() - 1, selectorItem);
        mAdapter.notifyDataSetChanged();
        mUploadRv.scrollToPosition(imageList.size() - 1);
    }

    public void removeImage(int position) {
        // Ignored unless this row started the pick. Only the row the zoom screen was opened from
        // drops the image.
        if (pickingView != this) {
            return;
        }
        // Only indices before the placeholder are removed. For example, with two images (size 3),
        // positions 0 and 1 are removed and position 2 is ignored.
        if (imageList.size() - 1 > position) {
            imageList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The analytics tracking call below runs for every click, including views the switch does not
     * handle.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sub:
                currentNum--;
                updateNumber();
                break;
            case R.id.iv_add:
                currentNum++;
                updateNumber();
                break;
            case R.id.rl_reason:
                // The soft keyboard is hidden before the reason list opens. A cached, non-empty
                // list opens at once; otherwise the list is fetched first.
                DensityUtils.hideSoftInput(context);
                if (reasons != null && reasons.size() > 0) {
                    showReasonDialog();
                } else {
                    getReturnReason();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void setCheckReasonDesc(String desc) {
        this.checkReasonDesc = desc;
    }

    /**
     * Choosing a top-level reason resets the sub id to 0, so an earlier sub-reason id does not
     * stay with the new choice.
     */
    public void setCheckReasonId(int checkReasonId) {
        this.checkReasonId = checkReasonId;
        this.checkReasonSubId = 0;
    }

    /**
     * Clears the sub-type and shows only the top-level type. A null type shows as an empty label.
     */
    public void setCheckReasonType(String type) {
        this.checkReasonType = type;
        this.checkReasonSubType = "";
        mReasonTv.setText(EmptyCheckUtils.nullToEmpty(type));
    }

    public void setMaxNum(int maxNum) {
        // Negative values are ignored and leave the old maximum in place. A valid value also
        // refreshes the count and the button states.
        if (maxNum >= 0) {
            this.maxNum = maxNum;
            mMaxNumTv.setText("可退数量：" + maxNum);
            updateNumber();
        }
    }

    public void setNeedOtherReason(byte needOtherReason) {
        this.needOtherReason = needOtherReason;
    }

    public void setOrderDetailsId(String orderDetailsId) {
        this.orderDetailsId = orderDetailsId;
    }

    public void setOtherInfo(ReturnRequestEntity.Item item) {
        mTitleTv.setText(item.itemName);
        // skuPrice and itemNum are formatted with %s, so they print through their string form
        // behind the fixed prefixes.
        mPriceTv.setText(String.format("¥%s", item.skuPrice));
        mTotalNumTv.setText(String.format("x%s", item.itemNum));
    }

    /**
     * An empty art number leaves the previous art text unchanged. Color and size are joined with
     * "/", with the markers "nocolor" and "nosize" swapped for display text. For example, "red"
     * and "M" give "red/M/", which is trimmed to "red/M".
     */
    public void setArtAndSku(String artNumber, String itemColor, String itemSize, String
            prefix) {
        //设置artNumber
        if (!TextUtils.isEmpty(artNumber)) {
            String realString = prefix + "  " + artNumber;
            mArtNoTv.setText(realString);
        }

        //设置颜色和尺码
        StringBuilder skuBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(itemColor)) {
            String colorString = itemColor.equals("nocolor") ? "图片色" : itemColor;
            skuBuilder.append(colorString).append("/");
        }
        if (!TextUtils.isEmpty(itemSize)) {
            String sizeString = itemSize.equals("nosize") ? "均码" : itemSize;
            skuBuilder.append(sizeString).append("/");
        }
        String res = skuBuilder.toString();
        // Only one trailing slash is removed, which is enough because each part adds exactly one.
        if (res.endsWith("/")) {
            res = res.substring(0, res.length() - 1);
        }
        if (!TextUtils.isEmpty(res)) {
            mSkuTv.setText(res);
        } else {
            mSkuTv.setText("");
        }
    }

    /**
     * Used for a sub-reason: the id becomes the parent's id and the sub id becomes the chosen
     * reason's id.
     */
    public void setCheckReasonIds(int parent_id, int reason_id) {
        this.checkReasonId = parent_id;
        this.checkReasonSubId = reason_id;
    }

    public void setNeedOtherReasonHint(byte needOtherReason, String placeholder) {
        //判断是否必填
        if (needOtherReason == 0) {
            //非必填
            hintText = "(非必填) " + placeholder;
        } else {
            //必填
            hintText = "(必填) " + placeholder;
        }
        if (!TextUtils.isEmpty(hintText)) {
            mDescEt.setHint(hintText);
        }
    }

    /**
     * A static nested class that holds the row and the slot position itself. Confirming in the
     * dialog requests storage permissions, and on success PermissionSuccessCallback reopens that
     * slot through previewImage.
     */
    static class PermissionClickListener implements ConfirmDialog.ClickListener {
        private final CanReturnProductView view;
        private final int position;

        PermissionClickListener(CanReturnProductView view, int position) {
            this.view = view;
            this.position = position;
        }

        @Override
        public void onClick() {
            PermissionHelper.requestStoragePermissions(view.context, new PermissionSuccessCallback
                    (this));
        }

        static class PermissionSuccessCallback implements PermissionHelper.PermissionCallback {
            final PermissionClickListener listener;

            PermissionSuccessCallback(PermissionClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSuccess() {
                listener.view.previewImage(listener.position);
            }
        }
    }

    @SensorsDataInstrumented
    private void showAssureDetail(String assure_remark, View v) {
        // The dialog shows the remark string captured when setAssureStatus was last called.
        MessageDialog messageDialog = new MessageDialog(context, assure_remark);
        messageDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    @SensorsDataInstrumented
    private void backToReasons(ReturnReasonAdapter adapter, View back, View v) {
        adapter.updateReasons(reasons);
        back.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismissReasonDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onReasonSelected(View back, ReturnReasonAdapter adapter, ReturnReasonEntity
            .Reason reason) {
        // A reason with sub-reasons does not select anything. It shows the back arrow and lists
        // its children in place. A reason without children is applied by selectReason, which also
        // closes the dialog.
        if (EmptyCheckUtils.isListNotEmpty(reason.subReasons)) {
            back.setVisibility(View.VISIBLE);
            adapter.updateReasons(reason.subReasons);
        } else {
            selectReason(reason);
        }
    }

}
