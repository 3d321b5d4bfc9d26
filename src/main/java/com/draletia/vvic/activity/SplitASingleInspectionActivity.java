package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.DeleteImageEvent;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.lorlavik.module.base.eventbus.RefreshDetailEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReasonForReturnAdapter;
import com.draletia.vvic.adapter.ReturnUploadImgAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ReasonForReturnEntity;
import com.draletia.vvic.entity.SplitASingleInspectionEntity;
import com.draletia.vvic.entity.SplitReasonForReturnFeeEntity;
import com.draletia.vvic.mvp.presenter.ReturnFeeSplitPresenter;
import com.draletia.vvic.mvp.presenter.ReverseListPresenter;
import com.draletia.vvic.mvp.presenter.SingleInspectionPresenter;
import com.draletia.vvic.mvp.presenter.StringBodyPresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

/**
 * Screen for splitting one return item. The user picks how many units to agree to (agreeNum,
 * 0..maxNum), and the server recomputes the refund for each count. Any shortfall needs a reason, a
 * remark and proof images.
 */
@Route(path = "/app/SplitASingleInspectionActivity")
public class SplitASingleInspectionActivity extends AppModuleActivity
        implements View.OnClickListener, TextWatcher {
    /**
     * An error callback carrying this code is treated as a successful submit in submitRequest.
     */
    public static final int SUBMIT_SUCCESS_CODE = 201;
    /**
     * Filled from the intent by ARouter injection in initView; it is the key for the detail, fee
     * split and submit requests.
     */
    @Autowired
    String id;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_submit)
    TextView mSubmitTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_img)
    ImageView mImageView;
    @Bind(R.id.iv_sub)
    ImageView mSubIv;
    @Bind(R.id.iv_add)
    ImageView mAddIv;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.tv_quantity_to_be_refunded)
    TextView tvQuantityToRefunded;
    @Bind(R.id.tv_max_num)
    TextView mMaxNumTv;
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
    TextView mTvTitle;
    @Bind(R.id.tv_rmb)
    TextView mTvRmb;
    @Bind(R.id.tv_sn)
    TextView tvSn;
    /**
     * Refusal section with reason, remark and images; it is shown only while agreeNum < maxNum.
     */
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    private ReturnUploadImgAdapter uploadAdapter;
    /**
     * Units the user agrees to; it starts at skuNum and the steppers keep it within 0..maxNum.
     */
    private int agreeNum;
    private int maxNum;
    private String refuseRemark;
    /**
     * 0 means no reason chosen; validateSubmit rejects a partial agreement while it is still 0.
     */
    private int refuseReasonId = 0;
    private Dialog reasonDialog;
    private List<ReasonForReturnEntity.ReverseList> reverseReasons;
    private SplitASingleInspectionEntity detailEntity;
    /**
     * Original amount and count from the detail, sent unchanged with the submit.
     */
    private String reverseAmount;
    private String reverseNum;
    /**
     * Always ends with one empty placeholder entry, so real images sit at 0..size-2; e.g. two
     * photos give size 3.
     */
    public List<ProofImageEvent> imageList = new ArrayList<>();

    @Override
    protected void initData() {
        // Registers for image events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mSubmitTv.setOnClickListener(this);
        mReasonLayout.setOnClickListener(this);
        mDescEt.addTextChangedListener(this);
        mSubIv.setOnClickListener(this);
        mAddIv.setOnClickListener(this);
        //初始化加载
        loadDetail();
        // Adds the placeholder entry that every index calculation on imageList relies on.
        initUploadList();
    }

    /**
     * 显示原因弹框
     */
    private void showReasonDialog() {
        // Reuses the dialog only while it is still showing; otherwise a new one is built.
        if (reasonDialog == null || !reasonDialog.isShowing()) {
            int height = DensityUtils.dp2px(this, 380.0F);
            reasonDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.m_physical_return_request_express_dialog_layout,
                    height, true, true);
        }
        TextView tvDialogTitle = reasonDialog.findViewById(R.id.tv_title);
        tvDialogTitle.setText(getString(R.string.disagree_reason_of_return));
        RecyclerView rvList = reasonDialog.findViewById(R.id.rv_express);
        TextView confirmBtn = reasonDialog.findViewById(R.id.tv_confirm);
        confirmBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.color_shop_center_blue));
        rvList.getItemAnimator().setAddDuration(0L);
        rvList.getItemAnimator().setChangeDuration(0L);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // A new adapter each time over the shared reverseReasons list, so earlier check marks
        // carry over.
        ReasonForReturnAdapter reasonForReturnAdapter = new ReasonForReturnAdapter(this, reverseReasons, true);
        rvList.setAdapter(reasonForReturnAdapter);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first checked entry; with none checked the dialog stays open.
                ReasonForReturnEntity.ReverseList checkItem = null;
                for (ReasonForReturnEntity.ReverseList item : reverseReasons) {
                    if (item.isCheck) {
                        checkItem = item;
                        break;
                    }
                }
                if (checkItem != null) {
                    mReasonTv.setText(checkItem.value);
                    mReasonTv.setTextColor(SplitASingleInspectionActivity.this.getResources().getColor(R.color.sign_up_sms_code_btn_enable));
                    // Integer.valueOf throws NumberFormatException if key is not numeric.
                    refuseReasonId = Integer.valueOf(checkItem.key);
                    dismissReasonDialog();
                }
            }
        });
    }

    private void dismissReasonDialog() {
        if (reasonDialog != null && reasonDialog.isShowing()) {
            reasonDialog.dismiss();
            // Dropping the reference makes the next showReasonDialog build a new dialog.
            reasonDialog = null;
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.split_a_single_inspection));
        return 1;
    }

    @Override
    protected void initView() {
        // The content view must be set before ButterKnife.bind can find views, and injection must
        // run before anything reads id.
        setContentView(R.layout.activity_split_asingle_inspection);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setKeyboardHideEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sub:
                // The counter changes first; adjustAgreeNum undoes the step if the fee request
                // fails.
                agreeNum -= 1;
                adjustAgreeNum(false);
                break;
            case R.id.iv_add:
                agreeNum += 1;
                adjustAgreeNum(true);
                break;
            case R.id.tv_submit:
                // Submit is blocked offline before any validation.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.show("网络异常，请稍后重试！");
                    return;
                }
                //校验
                if (!validateSubmit()) {
                    return;
                }
                String reverseJson = buildSubmitJson();
                // Null means the detail is not loaded, the count is negative, or building the JSON
                // failed.
                if (TextUtils.isEmpty(reverseJson)) {
                    ToastUtils.show(getString(R.string.message_error));
                    return;
                }
                //提交单拆自主质检
                submitRequest(reverseJson);
                break;
            case R.id.rl_reason:
                DensityUtils.hideSoftKeyboard(this);
                //获取单拆自主质检退货原因
                if (reverseReasons == null || reverseReasons.size() <= 0) {
                    requestReverseReasons();
                } else {
                    //显示退货原因 dialog
                    showReasonDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验提交
     * @return 返回校验结果 是否通过
     */
    private boolean validateSubmit() {
        // Reason, remark and proof are only required for a partial agreement. E.g. with maxNum 3,
        // agreeNum 3 passes with nothing filled, while agreeNum 2 needs all three.
        if (agreeNum < maxNum) {
            if (refuseReasonId == 0) {
                ToastUtils.show(getString(R.string.please_select_the_disagree_reason_type));
                return false;
            }
            if (TextUtils.isEmpty(getRefuseRemark())) {
                ToastUtils.show(getString(R.string.please_simply_fill_out_the_return_instructions));
                return false;
            }
            // 判断上传的图片是否为空
            if (imageList == null || imageList.size() <= 1) {
                ToastUtils.show(getString(R.string.upload_documents));
                return false;
            }
        }
        return true;
    }

    /**
     * 调整提交 需要调价金额计算
     * @param isAdd 是否增加数量
     */
    private void adjustAgreeNum(boolean isAdd) {
        // Out-of-range counts send no request; refreshCountButtons disables the buttons at 0 and
        // maxNum.
        if (agreeNum < 0 || agreeNum > maxNum) {
            return;
        }
        // 费用拆分
        ReturnFeeSplitPresenter presenter = new ReturnFeeSplitPresenter(this, new ResultCallback<SplitReasonForReturnFeeEntity>() {
            @Override
            public void onSuccess(SplitReasonForReturnFeeEntity result) {
                if (result != null) {
                    // Leaving full agreement resets the refusal inputs so they start empty. E.g.
                    // maxNum 5, tapping minus at 5 gives agreeNum 4, and 4 + 1 == 5.
                    if (!isAdd && maxNum == (agreeNum + 1)) {
                        // 判断上传的图片是否为空
                        if (imageList != null && imageList.size() >= 1) {
                            if (imageList.size() != 1) {
                                // Keeps only the placeholder, which is always last.
                                ProofImageEvent lastEvent = imageList.get(imageList.size() - 1);
                                imageList.clear();
                                imageList.add(lastEvent);
                                uploadAdapter.notifyDataSetChanged();
                            }
                            // setText("") also fires afterTextChanged, which clears the remark
                            // counter.
                            mDescEt.setText("");
                            setRefuseRemark("");
                            mReasonTv.setText(getString(R.string.proxy_order_selete_user_null_title));
                            mReasonTv.setTextColor(getResources().getColor(R.color.sign_up_sms_code_btn_unable));
                            refuseReasonId = 0;
                            if (EmptyCheckUtils.isNotEmpty(reverseReasons)) {
                                for (ReasonForReturnEntity.ReverseList item : reverseReasons) {
                                    item.isCheck = false;
                                }
                            }
                        }
                    }
                    // Shows the server-computed refund; buildSubmitJson later reads this text as
                    // actualReverseAmount.
                    mTvRmb.setText(String.valueOf(result.actualReverseAmount));
                    refreshCountButtons();
                } else {
                    // A null result undoes the step made in onClick.
                    if (isAdd) {
                        agreeNum -= 1;
                    } else {
                        agreeNum += 1;
                    }
                }
                mNumTv.setText(String.valueOf(agreeNum));
            }

            @Override
            public void onError(ApiError2 error) {
                // Undo the step on failure so the count matches the last accepted fee.
                if (isAdd) {
                    agreeNum -= 1;
                } else {
                    agreeNum += 1;
                }

                mNumTv.setText(String.valueOf(agreeNum));
                refreshCountButtons();
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SplitASingleInspectionActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        // Needs detailEntity from loadDetail; without a reverseItem no fee request is sent.
        SplitASingleInspectionEntity.ReverseItem reverseItem = detailEntity.reverseItem;
        if (reverseItem != null) {
            presenter.splitReturnFee(id, reverseItem.skuId, agreeNum);
        }
    }

    /**
     * 构造提交数据
     * @return json 数据
     */
    private String buildSubmitJson() {
        // Null makes onClick show the generic error message.
        if (agreeNum < 0 || detailEntity == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("agreeNum", agreeNum);
            jsonObject.put("reverseAmount", reverseAmount);
            jsonObject.put("reverseNum", reverseNum);
            // Sends the displayed refund, which is the latest server result for agreeNum.
            jsonObject.put("actualReverseAmount", mTvRmb.getText().toString().trim());
            if (agreeNum != maxNum) {
                jsonObject.put("refuseReason", refuseReasonId);
                // Joins real image names and skips the trailing placeholder; e.g. [a.jpg, b.jpg,
                // placeholder] gives "a.jpg,b.jpg".
                if (EmptyCheckUtils.isNotEmpty(imageList) && imageList.size() > 1) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < imageList.size() - 1; i++) {
                        ProofImageEvent event = imageList.get(i);
                        builder.append(event.name).append(",");
                    }
                    String mImgStr = builder.toString();
                    if (mImgStr.endsWith(",")) {
                        mImgStr = mImgStr.substring(0, mImgStr.length() - 1);
                    }
                    jsonObject.put("refuseEvidence", mImgStr);
                }
                jsonObject.put("refuseRemark", mDescEt.getText().toString().trim());
            } else {
                // Full agreement sends empty refusal fields.
                jsonObject.put("refuseReason", "");
                jsonObject.put("refuseRemark", "");
                jsonObject.put("refuseEvidence", "");
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 请求退货原因
     */
    private void requestReverseReasons() {
        new ReverseListPresenter(this, new ResultCallback<List<ReasonForReturnEntity.ReverseList>>() {
            @Override
            public void onSuccess(List<ReasonForReturnEntity.ReverseList> result) {
                // Cached for later taps; an empty list keeps onClick fetching again.
                reverseReasons = result;
                if (reverseReasons != null && reverseReasons.size() > 0) {
                    //显示退货原因 dialog
                    showReasonDialog();
                } else {
                    ToastUtils.show(getString(R.string.there_is_no_alternative_reason_for_return));
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SplitASingleInspectionActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadReverseList(String.valueOf(2));
    }

    /**
     * 获取单拆自主质检详情
     */
    private void loadDetail() {
        new SingleInspectionPresenter(this, new ResultCallback<SplitASingleInspectionEntity>() {
            @Override
            public void onSuccess(SplitASingleInspectionEntity result) {
                detailEntity = result;
                if (result != null && result.reverseItem != null) {
                    bindReverseItem(result.reverseItem);
                } else {
                    // A success without a reverseItem is shown as a load failure, and the counter
                    // stays unbound.
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // This error code shows the network-error view; any other code shows the generic
                // failure view.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                // Hides earlier error views so a retry starts from the loading state.
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();

            }
        }).loadSingleInspection(id);
    }

    /**
     * 点击网络失败的重试
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Retry reloads only when the network is available.
            if (NetworkUtils.isNetworkAvailable(SplitASingleInspectionActivity.this)) {
                loadDetail();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * 初始化
     */
    private void initUploadList() {
        // The placeholder is an entry with no name, and it is always kept last.
        ProofImageEvent emptyEvent = new ProofImageEvent();
        imageList.add(emptyEvent);
        uploadAdapter = new ReturnUploadImgAdapter(this, imageList);
        mUploadRv.setLayoutManager(new GridLayoutManager(this, 3));
        mUploadRv.setAdapter(uploadAdapter);
        uploadAdapter.notifyDataSetChanged();
        uploadAdapter.setImageClickListener(new ReturnUploadImgAdapter.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                PermissionHelper.requestStoragePermissions(SplitASingleInspectionActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        // The nameless placeholder opens the picker. A real image opens the zoom
                        // view over the real images only, without the placeholder.
                        if (TextUtils.isEmpty(imageList.get(position).name)) {
                            ImageSelectorActivity.start(SplitASingleInspectionActivity.this, 1);
                        } else {
                            ARouter.getInstance().build("/app/ReturnRequestZoomActivity")
                                    .withString("mListJsonStr", JsonUtils.toJson2(imageList.subList(0, imageList.size() - 1)))
                                    .withInt("mCurrentPos", position)
                                    .navigation();
                        }
                    }
                });
            }
        });

        uploadAdapter.setDeleteListener(new ReturnUploadImgAdapter.OnDeleteListener() {
            @Override
            public void onClick(int position) {
                imageList.remove(position);
                uploadAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 增加图片
     */
    public void addImage(ProofImageEvent event) {
        // Inserts before the placeholder so the placeholder stays last.
        event.file = new File(event.path);
        imageList.add(imageList.size() - 1, event);
        uploadAdapter.notifyDataSetChanged();
        mUploadRv.scrollToPosition(imageList.size() - 1);
    }


    /**
     * 删除图片
     * @param position 删除的position
     */
    public void removeImage(int position) {
        // Only indices before the placeholder are removed; e.g. with size 3, positions 0 and 1 go,
        // 2 does not.
        if (imageList.size() - 1 > position) {
            imageList.remove(position);
            uploadAdapter.notifyDataSetChanged();
        }
    }

    public String getRefuseRemark() {
        return refuseRemark;
    }

    public void setRefuseRemark(String refuseRemark) {
        this.refuseRemark = refuseRemark;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ProofImageEvent event) {
        if (event != null) {
            addImage(event);
        }
    }
    @Subscribe
    public void onEventMainThread(DeleteImageEvent event) {
        if (event != null) {
            removeImage(event.position);
        }
    }

    public void setMaxNum(int maxNum) {
        // Negative counts are ignored.
        if (maxNum < 0) {
            return;
        }
        this.maxNum = maxNum;
        refreshCountButtons();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        // Keeps refuseRemark in step with the text box for validateSubmit.
        setRefuseRemark(content);
        if (!TextUtils.isEmpty(content)) {
            int length = content.length();
            mTextNumTv.setText(String.valueOf(length));
        } else {
            mTextNumTv.setText("0");
        }
    }

    /**
     * 刷新 +- 按钮
     */
    private void refreshCountButtons() {
        // E.g. maxNum 3: at 0 minus is disabled; at 3 plus is disabled and the refusal section
        // hidden. With maxNum 0 both are disabled.
        if (maxNum > 0 && agreeNum <= maxNum) {
            mSubIv.setEnabled(agreeNum > 0);
            mAddIv.setEnabled(agreeNum < maxNum);
            llBottom.setVisibility(agreeNum < maxNum ? View.VISIBLE : View.GONE);
        } else {
            mSubIv.setEnabled(false);
            mAddIv.setEnabled(false);
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定数据
     */
    private void bindReverseItem(SplitASingleInspectionEntity.ReverseItem reverseItem) {
        // Starts at full agreement, so the refusal section stays hidden until the count drops.
        agreeNum = reverseItem.skuNum;
        ImageLoader.getInstance()
                .load(this, reverseItem.itemImg)
                .transform(new RoundedCornersTransform(this, 10))
                .into(mImageView);
        mTvTitle.setText(reverseItem.itemName);
        tvSn.setText(reverseItem.itemSn);
        reverseNum = String.valueOf(reverseItem.skuNum);
        // Appends the count to the label text already in the view.
        tvQuantityToRefunded.setText(tvQuantityToRefunded.getText() + String.valueOf(reverseItem.skuNum));
        reverseAmount = reverseItem.reverseAmount;
        mMaxNumTv.setText(mMaxNumTv.getText() + reverseItem.reverseAmount);
        mNumTv.setText(String.valueOf(reverseItem.skuNum));
        mTvRmb.setText(reverseItem.reverseAmount);
        // Sets maxNum last so the buttons refresh against the bound count.
        setMaxNum(reverseItem.skuNum);
    }

    /**
     * 提交请求
     */
    private void submitRequest(String body) {
        new StringBodyPresenter(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A non-empty body is shown as the message.
                if (!TextUtils.isEmpty(result)) {
                    ToastUtils.show(result);
                } else {
                    ToastUtils.show(getString(R.string.submit_success_text));
                }
                // Posts RefreshDetailEvent for subscribers before closing.
                EventBus.getDefault().post(new RefreshDetailEvent());
                SplitASingleInspectionActivity.this.finish();
            }

            @Override
            public void onError(ApiError2 error) {
                // This code is handled like success: post the refresh event and close.
                if (error.getErrorCode() ==  SUBMIT_SUCCESS_CODE) {
                    ToastUtils.show(error.getErrorMsg());
                    EventBus.getDefault().post(new RefreshDetailEvent());
                    SplitASingleInspectionActivity.this.finish();
                } else {
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SplitASingleInspectionActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).submitJson(body);
    }
}
