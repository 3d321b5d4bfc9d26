/*
 * Shows an after-sales return form for one order item and submits it as a JSON request. The item
 * comes from the mJson extra if present, or else from a server lookup by orderNo and skuId; its
 * skuNum sets the upper limit for the return count. Each plus or minus click changes returnCount
 * first and then asks the server for the refund fee, which confirms or rolls back that step. Proof
 * pictures enter and leave pictureList through EventBus events, and an empty add slot stays at the
 * end of the list. Submit checks the count, the reason, the remark and the network, then builds
 * the JSON from the shown values.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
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
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.lorlavik.module.base.eventbus.RemovePictureEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.GoodsAdapter;
import com.draletia.vvic.adapter.ReasonForReturnAdapter;
import com.draletia.vvic.adapter.ReturnUploadImgAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityApplyForAfterSalesBinding;
import com.draletia.vvic.entity.ApplyForAfterSalesEntity;
import com.draletia.vvic.entity.ReasonForReturnEntity;
import com.draletia.vvic.entity.ReasonForReturnFeeEntity;
import com.draletia.vvic.entity.SubmitAndReturnEntity;
import com.draletia.vvic.mvp.presenter.AfterSalesApplyPresenter;
import com.draletia.vvic.mvp.presenter.ReasonForReturnFeePresenter;
import com.draletia.vvic.mvp.presenter.ReverseListPresenter2;
import com.draletia.vvic.mvp.presenter.SubmitAndReturnPresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

@Route(path = "/app/ApplyForAfterSalesActivity")
public class ApplyForAfterSalesActivity extends AppModuleActivity implements View.OnClickListener, TextWatcher {

    /**
     * Zero means no reason has been chosen yet; the submit check relies on this. Otherwise it
     * holds the numeric key of the reason picked in the bottom dialog.
     */
    private int reasonId = 0;

    /**
     * These five fields are filled from intent extras by ARouter's inject call in initView; each
     * one stays null if its extra is absent.
     */
    @Autowired
    String orderNo;
    @Autowired
    String orderId;
    @Autowired
    String skuId;
    @Autowired
    String mTitleName;
    @Autowired
    String mJson;

    private ActivityApplyForAfterSalesBinding mBinding;
    private List<ReasonForReturnEntity.ReverseList> reverseList;
    /**
     * The final entry is the empty add slot created in initPictureList. addPicture inserts before
     * it, and removePictureAt and buildReverseJson leave it out.
     */
    public List<ProofImageEvent> pictureList = new ArrayList<>();
    private ReturnUploadImgAdapter pictureAdapter;

    private Dialog dialog;
    private String remark;
    private ApplyForAfterSalesEntity mEntity;

    private GoodsAdapter goodsAdapter = new GoodsAdapter();
    /**
     * Set only by showMaxCount from the entity's skuNum; it caps returnCount and controls whether
     * the plus button is enabled.
     */
    private int maxCount;

    /**
     * The field is cleared only when the dialog was showing, so the next showReasonSelector call
     * builds a new dialog.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * The click handler changes this before the server confirms it; adjustReturnCount then keeps
     * it or undoes the step.
     */
    private int returnCount = 0;

    /**
     * isAdd tells which way the click moved the count, so a failed request can undo exactly that
     * step. Example: count 2, max 5, plus pressed gives 3 and a fee request for 3; an error brings
     * it back to 2. It needs mEntity to be loaded, because its orderId and skuId go into the
     * request.
     */
    private void adjustReturnCount(boolean isAdd) {
        if (returnCount < 0 || returnCount > maxCount) return;
        ReasonForReturnFeePresenter presenter = new ReasonForReturnFeePresenter(this, new ResultCallback<ReasonForReturnFeeEntity>() {
            @Override
            public void onSuccess(ReasonForReturnFeeEntity result) {
                // A valid reply replaces the local count with the server's totalCancelNum, so the
                // server can change the number the user asked for.
                if (result != null &&
                        result.orderReserveFeeVo != null &&
                        result.orderReserveFeeVo.totalCancelNum >= 0 &&
                        result.orderReserveFeeVo.totalCancelNum <= maxCount) {
                    mBinding.tipText.setText(result.orderReserveFeeVo.totalRefundAmount);
                    mBinding.statusText.setText(String.valueOf(result.orderReserveFeeVo.totalCancelNum));
                    returnCount = result.orderReserveFeeVo.totalCancelNum;
                } else {
                    if (isAdd) {
                        returnCount--;
                    } else {
                        returnCount++;
                    }
                }
                refreshCountButtons();
            }

            @Override
            public void onError(ApiError2 error) {
                if (isAdd) {
                    returnCount--;
                } else {
                    returnCount++;
                }
                refreshCountButtons();

                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                ApplyForAfterSalesActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }

            @Override
            public void showLoading() {
                ApplyForAfterSalesActivity.this.onDataReady();
            }
        });
        presenter.loadReasonForReturnFee(mEntity.orderId, mEntity.skuId, returnCount);
    }

    /**
     * Returns null when nothing is being returned, when the entity is not loaded, or when building
     * the JSON fails; the submit handler shows an error toast on null.
     */
    private String buildReverseJson() {
        try {
            if (returnCount > 0 && mEntity != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("reverseType", 2);
                jsonObject.put("orderId", mEntity.orderId);
                jsonObject.put("orderNo", mEntity.orderNo);
                jsonObject.put("skuId", mEntity.skuId);
                // The quantity is read back from statusText, the same text adjustReturnCount
                // writes the confirmed count into, rather than from returnCount.
                jsonObject.put("skuNum", Integer.valueOf(mBinding.statusText.getText().toString()));
                jsonObject.put("reverseAmount", mBinding.tipText.getText().toString().trim());
                jsonObject.put("reverseReason", reasonId);
                jsonObject.put("reverseRemark", mBinding.editText.getText().toString().trim());
                // A size above one means at least one real picture exists besides the trailing add
                // slot.
                if (EmptyCheckUtils.isListNotEmpty(pictureList) && pictureList.size() > 1) {
                    StringBuilder builder = new StringBuilder();
                    // The loop stops before the last entry so the empty add slot is left out.
                    // Example: [a, b, slot] gives "a,b," and then "a,b" once the trailing comma is
                    // removed.
                    for (int i = 0; i < pictureList.size() - 1; i++) {
                        builder.append(pictureList.get(i).name).append(",");
                    }
                    if (builder.toString().endsWith(",")) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    jsonObject.put("reversePicture", builder.toString());
                }
                return jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches the reasons on demand and opens the selector only when at least one comes back.
     * Otherwise it shows a toast and leaves reverseList empty or null, so the next reason click
     * fetches again.
     */
    private void loadReverseReasons() {
        ReverseListPresenter2 presenter = new ReverseListPresenter2(this, new ResultCallback<List<ReasonForReturnEntity.ReverseList>>() {
            @Override
            public void onSuccess(List<ReasonForReturnEntity.ReverseList> result) {
                reverseList = result;
                if (reverseList == null || reverseList.size() <= 0) {
                    ToastUtils.show(getString(R.string.there_is_no_alternative_reason_for_return));
                } else {
                    showReasonSelector();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                ApplyForAfterSalesActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }

            @Override
            public void showLoading() {
                ApplyForAfterSalesActivity.this.onDataReady();
            }
        });

        // Sends the same value 2 that buildReverseJson puts in reverseType.
        presenter.queryReverseList(String.valueOf(2));
    }

    /**
     * Attached to the load-failure and network-error views; it reloads the entity only when the
     * device is online, and shows a toast otherwise.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // 检测网络是否连接
            if (NetworkUtils.isConnected(ApplyForAfterSalesActivity.this)) {
                loadApplyEntity();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * A non-empty mJson is parsed on the spot and needs no request. Without it, the entity is
     * fetched using orderNo and skuId. In both paths a null entity shows the load-failure view
     * with a retry.
     */
    private void loadApplyEntity() {
        if (!TextUtils.isEmpty(mJson)) {
            mEntity = JSON.parseObject(mJson, ApplyForAfterSalesEntity.class);
            if (mEntity != null) {
                bindEntityView(mEntity);
            } else {
                mBinding.stateView.showLoadFailureDefault(new RetryClickListener());
            }
        } else {
            AfterSalesApplyPresenter presenter = new AfterSalesApplyPresenter(this, new ResultCallback<ApplyForAfterSalesEntity>() {
                @Override
                public void onSuccess(ApplyForAfterSalesEntity result) {
                    mEntity = result;
                    if (result != null) {
                        bindEntityView(result);
                    } else {
                        mBinding.stateView.showLoadFailureDefault(new RetryClickListener());
                    }
                }

                @Override
                public void onError(ApiError2 e) {
                    // This error code shows the network error view with a retry. Any other error
                    // shows its message and disables the submit button, the editor and picture
                    // clicks, and hides the form sections.
                    if (e.getErrorCode() == -50005) {
                        mBinding.stateView.showNetworkError(new RetryClickListener());
                    } else {
                        ToastUtils.show(e.getErrorMsg());
                        mBinding.nameText.setEnabled(false);
                        mBinding.nameText.setBackground(ContextCompat.getDrawable(ApplyForAfterSalesActivity.this, R.color.return_request_submit_btn_unable));
                        mBinding.rootLayout.setVisibility(View.GONE);
                        mBinding.toolbarLayout.setVisibility(View.GONE);
                        mBinding.headerLayout.setVisibility(View.GONE);
                        mBinding.editText.setFocusable(false);
                        // The check is needed because initData calls initPictureList after
                        // loadApplyEntity, so an early callback may arrive before the adapter
                        // exists.
                        if (pictureAdapter != null) {
                            pictureAdapter.setImageClickListener(null);
                        }
                    }
                }
            }, new LoadingListener() {
                @Override
                public void hideLoading() {
                    mBinding.stateView.showLoading();
                    mBinding.stateView.hideNetworkError();
                    mBinding.stateView.hideLoadFailureView();
                }

                @Override
                public void showLoading() {
                    mBinding.stateView.hideLoading();
                }
            });
            presenter.submitAfterSales(orderNo, skuId);
        }
    }

    /**
     * Adds the empty add slot first, so the grid always has at least one cell to tap. The grid has
     * three columns; a tap asks for storage permission before previewing, and the delete button
     * removes the tapped entry.
     */
    private void initPictureList() {
        pictureList.add(new ProofImageEvent());
        pictureAdapter = new ReturnUploadImgAdapter(this, pictureList);
        mBinding.listView.setLayoutManager(new GridLayoutManager(ApplyForAfterSalesActivity.this, 3));
        mBinding.listView.setAdapter(pictureAdapter);
        pictureAdapter.notifyDataSetChanged();

        pictureAdapter.setImageClickListener(position -> {
            checkStoragePermission(position);
        });

        pictureAdapter.setDeleteListener(position -> {
            removePicture(position);
        });
    }

    /**
     * An entry with no name is the add slot and opens the image picker with 1. A named entry opens
     * the zoom screen with every entry except the trailing slot and the tapped position.
     */
    private void previewPicture(int position) {
        if (TextUtils.isEmpty(pictureList.get(position).name)) {
            ImageSelectorActivity.start(this, 1);
        } else {
            ARouter.getInstance()
                    .build("/app/ReturnRequestZoomActivity")
                    .withString("mListJsonStr", JsonUtils.toJson2(pictureList.subList(0, pictureList.size() - 1)))
                    .withInt("mCurrentPos", position)
                    .navigation();
        }
    }

    private void checkStoragePermission(int position) {
        PermissionHelper.requestStoragePermissions(ApplyForAfterSalesActivity.this, () -> previewPicture(position));
    }

    /**
     * Unlike removePictureAt, this does no bounds check and removes whatever position the adapter
     * reports.
     */
    private void removePicture(int position) {
        pictureList.remove(position);
        pictureAdapter.notifyDataSetChanged();
    }

    /**
     * Minus is enabled only above zero and plus only below maxCount, so clicks normally keep
     * returnCount within 0..maxCount.
     */
    private void refreshCountButtons() {
        mBinding.minusIcon.setEnabled(returnCount > 0);
        mBinding.moreIcon.setEnabled(returnCount >= maxCount ? false : true);
    }

    /**
     * Fills the header with the item's image (rounded corners of 10), its name, its number and a
     * colour/size line; null colour or size shows as empty. The entity's skuNum then becomes the
     * count limit.
     */
    private void bindEntityView(ApplyForAfterSalesEntity entity) {
        ImageLoader.getInstance()
                .loadUrl(this, entity.itemImg)
                .transform(new RoundedCornersTransform(this, 10))
                .into(mBinding.avatarImage);
        mBinding.addressText.setText(entity.itemName);
        mBinding.subtitleText.setText(entity.itemSn);
        mBinding.priceText.setText(String.format(getString(R.string.color_and_size),
                EmptyCheckUtils.nullToEmpty(entity.skuColor),
                EmptyCheckUtils.nullToEmpty(entity.skuSize)));
        showMaxCount(entity.skuNum);
    }

    private void showReasonSelector() {
        // An open dialog is reused; otherwise a new 380dp-tall bottom dialog is built. Its
        // contents are set up again on every call.
        if (dialog == null || !dialog.isShowing()) {
            int height = DensityUtils.dp2px(ApplyForAfterSalesActivity.this, 380.0F);
            dialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.m_physical_return_request_express_dialog_layout, height, true, true);
        }

        ((TextView) dialog.findViewById(R.id.tv_title)).setText(getString(R.string.reason_of_return));

        RecyclerView ryList = dialog.findViewById(R.id.rv_express);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        // Add and change animations are turned off so that ticking a reason updates the list at
        // once.
        ryList.getItemAnimator().setAddDuration(0L);
        ryList.getItemAnimator().setChangeDuration(0L);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ryList.setLayoutManager(manager);

        ReasonForReturnAdapter adapter = new ReasonForReturnAdapter(this, reverseList);
        ryList.setAdapter(adapter);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first checked reason; if none is checked, confirm does nothing and the
                // dialog stays open.
                ReasonForReturnEntity.ReverseList selectedExpress = null;
                for (ReasonForReturnEntity.ReverseList express : reverseList) {
                    if (express.isCheck) {
                        selectedExpress = express;
                        break;
                    }
                }
                if (selectedExpress != null) {
                    mBinding.actionText.setText(selectedExpress.value);
                    mBinding.actionText.setTextColor(getResources().getColor(R.color.sign_up_sms_code_btn_enable));
                    // The reason's key must parse as an integer, or parseInt throws.
                    reasonId = Integer.parseInt(selectedExpress.key);
                    dismissDialog();
                }
            }
        });
    }

    private void submitReverse(String jsonStr) {
        SubmitAndReturnPresenter presenter = new SubmitAndReturnPresenter(this, new ResultCallback<SubmitAndReturnEntity>() {
            @Override
            public void onSuccess(SubmitAndReturnEntity result) {
                // A result without reverseOrderNo is ignored, so the form stays open with no
                // message.
                if (result != null && !TextUtils.isEmpty(result.reverseOrderNo)) {
                    ToastUtils.show(getString(R.string.submit_success_text));
                    ARouter.getInstance()
                            .build("/app/AfterTheDetailsActivity")
                            .withString("reverseOrderNo", result.reverseOrderNo).navigation();
                    // Posts OrderRefreshEvent so screens listening for it can reload, then closes
                    // this form.
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    finish();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                ApplyForAfterSalesActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }

            @Override
            public void showLoading() {
                ApplyForAfterSalesActivity.this.onDataReady();
            }
        });
        presenter.submitAndReturn(jsonStr);
    }

    @Override
    protected void initData() {
        // Registers for the picture events handled below; onDestroy unregisters.
        EventBus.getDefault().register(ApplyForAfterSalesActivity.this);
        mBinding.nameText.setOnClickListener(this);

        mBinding.headerLayout.setOnClickListener(ApplyForAfterSalesActivity.this);
        mBinding.editText.addTextChangedListener(this);
        mBinding.minusIcon.setOnClickListener(ApplyForAfterSalesActivity.this);
        mBinding.moreIcon.setOnClickListener(ApplyForAfterSalesActivity.this);
        // Starting texts for the count and the amount; buildReverseJson later reads both fields
        // back.
        mBinding.statusText.setText(getString(R.string.zero));
        mBinding.tipText.setText(getString(R.string.zero_point));
        loadApplyEntity();
        // Runs after loadApplyEntity. When mJson is given, the entity is bound before the picture
        // grid exists.
        initPictureList();
    }

    @Override
    protected int initTitleBar() {
        // Falls back to the default after-sales title when no mTitleName extra was passed.
        mBinding.titleBar.setCenterTextViewContent(TextUtils.isEmpty(mTitleName) ? getString(R.string.shop_apply_after_sales_title) : mTitleName);
        return 1;
    }

    /**
     * The new picture goes just before the trailing add slot. Example: [a, slot] becomes [a, new,
     * slot]. The picture's file is built from its path.
     */
    public void addPicture(ProofImageEvent evt) {
        evt.file = new File(evt.path);
        pictureList.add(pictureList.size() - 1, evt);
        pictureAdapter.notifyDataSetChanged();
        mBinding.listView.scrollToPosition(pictureList.size() - 1);
    }

    /**
     * The position must be a real picture: the bound of size minus one leaves out the add slot.
     * Example: with size 3, only 0 and 1 are removed.
     */
    public void removePictureAt(int position) {
        if (pictureList.size() - 1 > position && position >= 0) {
            pictureList.remove(position);
            pictureAdapter.notifyDataSetChanged();
        }
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Saves the full note as the remark, which the "other cause" check reads, and shows its
     * character count.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String chat = s.toString();
        setRemark(chat);
        if (!TextUtils.isEmpty(chat)) {
            int number = chat.length();
            mBinding.phoneText.setText(String.valueOf(number));
        } else {
            mBinding.phoneText.setText("0");
        }
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_for_after_sales);
        // Fills the @Autowired extras through the generated syringe; they are used only after this
        // call.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setKeyboardHideEnabled(true);
        mBinding.goodsList.setAdapter(goodsAdapter);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A negative limit is ignored, so maxCount and the buttons keep their previous state.
     */
    public void showMaxCount(int max) {
        if (max < 0) {
            return;
        } else {
            maxCount = max;
        }
        mBinding.countText.setText(String.format(getString(R.string.can_back_number), max));
        refreshCountButtons();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                returnCount++;
                adjustReturnCount(true);
                break;
            case R.id.iv_sub:
                // The minus step is applied before the fee request; adjustReturnCount undoes it if
                // the request fails.
                returnCount--;
                adjustReturnCount(false);
                break;
            case R.id.rl_reason:
                DensityUtils.hideSoftInput(this);
                // A cached reason list opens the selector at once; otherwise the list is fetched
                // first and shown from the callback.
                if (EmptyCheckUtils.isListNotEmpty(reverseList)) {
                    showReasonSelector();
                    return;
                } else {
                    loadReverseReasons();
                }
                break;
            case R.id.tv_submit:
                // The count is read from statusText, so only a value the server has confirmed
                // passes.
                if (TextUtils.isEmpty(mBinding.statusText.getText()) || Long.parseLong(mBinding.statusText.getText().toString().trim()) <= 0) {
                    ToastUtils.show(getString(R.string.the_returned_quantity_must_be_greater_than_0));
                    return;
                }
                if (reasonId == 0) {
                    ToastUtils.show(getString(R.string.the_reason_for_return_cannot_be_empty));
                    return;
                } else if (getString(R.string.other_cause).equals(mBinding.actionText.getText().toString().trim()) && TextUtils.isEmpty(getRemark())) {
                    ToastUtils.show(getString(R.string.return_instructions_cannot_be_empty));
                    return;
                }
                if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.show("网络异常，请稍后重试！");
                    return;
                }
                String jsonStr = buildReverseJson();
                if (TextUtils.isEmpty(jsonStr)) {
                    ToastUtils.show(getString(R.string.message_error));
                    return;
                }
                submitReverse(jsonStr);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(ApplyForAfterSalesActivity.this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ProofImageEvent evt) {
        // Null events are skipped; a picture event is added before the trailing add slot.
        if (evt != null) {
            addPicture(evt);
        }
    }

    @Subscribe
    public void onEventMainThread(RemovePictureEvent evt) {
        if (evt != null) {
            // Removal goes through removePictureAt's bounds check, so an out-of-range position or
            // the add slot's position is ignored.
            removePictureAt(evt.position);
        }
    }
}
