/*
 * Drives a form where the user picks a market and optionally a floor, enters a stall number or a
 * free-text address, attaches proof images and accepts agreements. The form is then either passed
 * as JSON to a routed page or built into a request for the host's callback. The host supplies the
 * industrial belt through setIndustrialBelt, which starts a market fetch, and initData prefills
 * from the serialized stall info given to newInstance. Market, floor and the proofRequired
 * LiveData are shared state: refreshViews reads them to set container visibility, and submitForm
 * reads those visibilities to decide which fields are required. Image results and protocol
 * acceptance arrive as EventBus events, so registering in initView is paired with unregistering in
 * onDetach.
 */
package com.draletia.vvic.fragment;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.BusinessProtocolAgreedEvent;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ImageSelectorActivity;
import com.draletia.vvic.adapter.ProofImageAdapter;
import com.draletia.vvic.databinding.FragmentStallInfoBinding;
import com.draletia.vvic.dialog.ChangeAuthTypeDialog;
import com.draletia.vvic.dialog.MarketFloorDialog;
import com.draletia.vvic.dialog.MarketPickerDialog;
import com.draletia.vvic.dialog.UserProtocolDialog;
import com.draletia.vvic.entity.IndustrialBeltEntity;
import com.draletia.vvic.entity.MarketByIndustrialEntity;
import com.draletia.vvic.entity.StallEnterDialogEntity;
import com.draletia.vvic.entity.StallEnterInfoEntity;
import com.draletia.vvic.entity.req.StallEnterInfoRequestEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.MarketByIndustrialPresenter2;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import toast.ToastUtils;

/**
 * onClick dispatches the views registered with this listener by view id; the agreement and proof
 * toggles use the lambdas set in initView instead.
 */
public class StallEnterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Passed to the protocol dialog opened from the first agreement link.
     */
    private static final String STALL_PROTOCOL_URL = "https://app-h5.marketplace.example/stallProtocol";
    private static final int REQUEST_CODE_NONE = 0;
    /**
     * Request codes for ImageSelectorActivity.start: the direct picker uses REQUEST_CODE_PROOF,
     * and the path through the permission dialog uses REQUEST_CODE_PHOTO.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    private static final int REQUEST_CODE_PROOF = 3;

    /**
     * Static, so every instance shares it; fillFromStallInfo skips prefilling when the incoming
     * status equals it.
     */
    private static int lastStatus = -1;

    FragmentStallInfoBinding       binding;
    private  StallEnterCallback              callback;
    private  StallEnterInfoRequestEntity     request;
    private  StallEnterInfoEntity            stallInfo;
    private  IndustrialBeltEntity.Item       industrialBelt;
    private  MarketByIndustrialEntity        market;
    private  MarketByIndustrialEntity.Floor  floor;
    private  ProofImageAdapter               imageAdapter;
    private  Dialog                          dialog;
    /**
     * Cached markets for the current belt. An empty list means a fetch is needed before the picker
     * can open; clearForm and onReload empty it to force a refetch.
     */
    private  List<MarketByIndustrialEntity>  marketList = new ArrayList<>();
    private  List<StallEnterDialogEntity>    dialogEntities;
    /**
     * imageAdapter holds this same list. It is seeded from stallInfo and appended by
     * ProofImageEvent, and it is capped at five only when the request is built.
     */
    private final List<String> proofImages = new ArrayList<>();

    /**
     * Public so the layout binding can read it. FALSE shows the upload area when the market's
     * needProofImgs is 1; TRUE or null hides it.
     */
    public MutableLiveData<Boolean> proofRequired = new MutableLiveData<>();


    private void onSelectionChanged(int oldPosition, int newPosition) {
    }

    /**
     * Switches to address mode: the stall-number and branch views are hidden and the name
     * container is shown. This makes submitForm require nameInput and makes buildSubmitRequest
     * send supportPosition 0.
     */
    private void showAddressInput() {
        binding.tagContainer.setVisibility(View.GONE);
        binding.addressContainer.setVisibility(View.GONE);
        binding.addressInput.setVisibility(View.GONE);
        binding.nameContainer.setVisibility(View.VISIBLE);
    }

    private void showExitConfirmDialog(String message) {
        // Keeps a second tap from stacking another confirm dialog over a visible one.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ChangeAuthTypeDialog().createChangeAuthDialog(context, message, getString(R.string.dialog_cancel), getString(R.string.dialog_define), new DialogActionListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Without a callback, confirming does nothing and the dialog stays open; otherwise
                // the form is cleared before the host is told to go back.
                if (callback != null) {
                    clearForm();
                    dialog.dismiss();
                    callback.onBack();
                }
            }
        });
        dialog.show();
    }

    private void showFloorPicker() {
        // Starts empty so the dialog still opens, with no choices, when no market is set or the
        // market has no floors.
        List<MarketByIndustrialEntity.Floor> floorList = new ArrayList<>();
        if (market != null && EmptyCheckUtils.isListNotEmpty(market.getFloors())) {
            floorList.addAll(market.getFloors());
        }
        new MarketFloorDialog(context, floorList, floor, this::onFloorSelected).show();
    }

    private void showMarketPicker() {
        new MarketPickerDialog(context, marketList, market, this::onMarketSelected).show();
    }

    private void showStoragePermissionDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setContent(getString(R.string.m_base_str_permissions_explanation_files));
        builder.setRightText(getString(R.string.lib_base_str_authorize));
        builder.setLeftText(getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        // Authorising requests storage permission and opens the image selector once it is granted.
        builder.setRightListener(() -> checkPermissionAndOpenCamera());
        builder.build().show();
    }

    /**
     * Stall-number mode, which clearForm restores. It makes the stall number required and sends
     * supportPosition 1.
     */
    private void showStallNumberInput() {
        binding.tagContainer.setVisibility(View.VISIBLE);
        binding.addressContainer.setVisibility(View.VISIBLE);
        binding.nameContainer.setVisibility(View.GONE);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_market:
                // With no cached markets this only starts a fetch that fills marketList; the
                // picker does not open, so the user must tap again after the list arrives.
                if (EmptyCheckUtils.isCollectionEmpty(marketList)) {
                    loadMarkets(false, false);
                } else {
                    showMarketPicker();
                }
                break;
            case R.id.tv_floor:
                // A floor needs a market to choose from, so the picker stays closed until one is
                // set.
                if (market == null) {
                    ToastUtils.showText(getString(R.string.stall_enter_floor_warm_tip));
                    break;
                }
                showFloorPicker();
                break;
            case R.id.tv_next:
                submitForm();
                break;
            default:
                break;
        }
        // The analytics hook runs after every branch, including the early break above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitForm() {
        // Checks stop at the first failure, each with its own toast: market text, then the floor
        // when the floor container is shown, then the stall number when the stall-number container
        // is shown.
        if (TextUtils.isEmpty(binding.stockText.getText().toString())) {
            ToastUtils.showRes(R.string.stall_enter_market_warn_tip);
            return;
        } else if (binding.phoneContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.subtitleText.getText().toString())) {
            ToastUtils.showRes(R.string.stall_enter_floor_warn_tip);
            return;
        } else if (binding.tagContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
            ToastUtils.showRes(R.string.stall_enter_stall_num_warn_tip);
            return;
        }
        // Branch is optional, but when given it must be exactly one uppercase letter A to H: "C"
        // passes, "c" and "AB" fail. The ? in the pattern only matters for empty input, which is
        // already skipped.
        String branch = binding.addressInput.getText().toString();
        if (!TextUtils.isEmpty(branch)) {
            Pattern pattern = Pattern.compile("^[A-H]?$");
            Matcher matcher = pattern.matcher(branch);
            if (!matcher.matches()) {
                ToastUtils.showRes(R.string.stall_enter_right_part_stall_num_warn_tip);
                return;
            }
        }
        // Next come the address in address mode, at least one image when the upload area is shown,
        // and finally the agreement box.
        if (binding.nameContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.nameInput.getText().toString())) {
            ToastUtils.showRes(R.string.stall_enter_address_warm_tip);
            return;
        } else if (binding.rootContainer.getVisibility()==View.VISIBLE && proofImages.isEmpty()){
            ToastUtils.showText("请上传租赁合同或招牌照作为凭证");
            return;
        } else if (binding.backImage.isSelected()) {
            // With the toggle selected, the fields go to a routed page as JSON instead of the
            // callback; otherwise buildSubmitRequest hands a request to the host.
            if (binding.titleText.isSelected()) {
                // The floor's subBid wins over the market's, and with neither it stays empty. The
                // same string goes under both subBid and bid, so floor subBid 57 gives "57" for
                // both keys.
                String subBid = "";
                if (floor != null) {
                    subBid = String.valueOf(floor.getSubBid());
                } else if (market != null) {
                    subBid = String.valueOf(market.getSubBid());
                }
                JumpModel jumpModel = new JumpModel();
                jumpModel.page = "vvic_flutter@vvic_shop_settled_main";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("subBid", subBid);
                jsonObject.put("bid", subBid);
                // A missing floor becomes empty strings in the JSON rather than nulls.
                jsonObject.put("floor", floor != null ? floor.getId() : "");
                jsonObject.put("subarea", floor != null ? floor.getSubarea() : "");
                jsonObject.put("position", binding.phoneInput.getText().toString());
                jsonObject.put("branch", binding.addressInput.getText().toString());
                jsonObject.put("shopAddress",binding.nameInput.getText().toString());
                jumpModel.otherValue = jsonObject.toJSONString();

                PageJumpRouter.jump(context, jumpModel);
            } else {
                buildSubmitRequest();
            }
        } else {
            ToastUtils.showRes(R.string.agree_business_protocol_tips);
        }
    }

    /**
     * Resets the belt, request, cached markets and all text, and returns to stall-number mode;
     * market, floor, proofImages and the agreement state keep their values.
     */
    private void clearForm() {
        industrialBelt = null;
        request = null;
        marketList.clear();
        binding.stockText.setText("");
        binding.subtitleText.setText("");
        binding.phoneInput.setText("");
        binding.addressInput.setText("");
        binding.nameInput.setText("");
        showStallNumberInput();
    }

    /**
     * initData reads stallInfo back from these arguments, so the entity must be Serializable.
     */
    public static StallEnterFragment newInstance(int userId, StallEnterInfoEntity stallInfo) {
        StallEnterFragment fragment = new StallEnterFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putSerializable("stallInfo", stallInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadMarkets(boolean showLoading, boolean matchMarket) {
        // Without a belt the call is a silent no-op, so markets cannot load before
        // setIndustrialBelt.
        if (industrialBelt == null) return;
        // Captured for the listener below. Only the prefill path passes true, so belt changes and
        // picker taps load without a spinner.
        final boolean withLoading = showLoading;
        new MarketByIndustrialPresenter2((BaseActivity) context, new ResultCallback<List<MarketByIndustrialEntity>>() {
            @Override
            public void onError(ApiError2 error) {
            }

            @Override
            public void onSuccess(List<MarketByIndustrialEntity> result) {
                // The list is replaced rather than appended, so repeated fetches do not duplicate
                // entries. matchMarket restores the prefilled market once the list arrives.
                marketList.clear();
                marketList.addAll(result);
                if (matchMarket) restoreSelectedMarket();
            }
        }, new LoadingListener() {
            // BaseApiRequest calls hideLoading when the request starts and showLoading when it ends.
            @Override
            public void showLoading() {
                if (withLoading) StallEnterFragment.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                if (withLoading) StallEnterFragment.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).fetchMarketByIndustrial(industrialBelt.getId());
    }

    private void restoreSelectedMarket() {
        // Picks the market whose bid equals stallInfo.bid. With no match the current market is
        // kept, but views are still refreshed with the proof toggle reset.
        if (!EmptyCheckUtils.isListNotEmpty(marketList)) return;
        for (MarketByIndustrialEntity entity : marketList) {
            if (stallInfo != null && stallInfo.bid == entity.getBid()) {
                market = entity;
                break;
            }
        }
        refreshViews(true);
    }

    private void pickImage() {
        // Both read and write storage must already be granted to go straight to the selector;
        // otherwise an explanation dialog comes first.
        boolean result = DensityUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result) {
            ImageSelectorActivity.start(context, REQUEST_CODE_PROOF);
        } else {
            showStoragePermissionDialog();
        }
    }
    @SensorsDataInstrumented
    private void toggleAgreement(View v) {
        // backImage's selected state is the agreement flag that submitForm requires.
        binding.backImage.setSelected(!binding.backImage.isSelected());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @SensorsDataInstrumented
    private void toggleNeedProof(View v) {
        // FALSE becomes TRUE, while TRUE or null becomes FALSE. postValue is asynchronous, so the
        // observer set in initView applies the visibility change on a later main-thread pass.
        this.proofRequired.postValue(Boolean.FALSE.equals(this.proofRequired.getValue()));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateProofVisibility(Boolean required) {
        // Reads the LiveData value rather than the argument. The area shows only when that value
        // is FALSE, a market is set and its needProofImgs is 1.
        binding.rootContainer.setVisibility(Boolean.FALSE.equals(proofRequired.getValue()) && market != null && market.getNeedProofImgs() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns Unit so it fits the picker dialog's listener as a method reference.
     * refreshViews(false) keeps the user's proof choice for markets whose isNational is neither 0
     * nor 1.
     */
    private Unit onFloorSelected(MarketByIndustrialEntity.Floor floor) {
        this.floor = floor;
        refreshViews(false);
        return null;
    }

    private Unit onMarketSelected(MarketByIndustrialEntity market) {
        // This is a reference comparison: picking a different market object drops the floor and
        // its text, while reselecting the same object keeps them.
        if (this.market != market) {
            this.floor = null;
            binding.subtitleText.setText("");
        }
        this.market = market;
        // supportPosition 1 selects stall-number mode; any other value, including 0, switches to
        // address mode.
        if (market != null && market.getSupportPosition() != 1) {
            showAddressInput();
        } else {
            showStallNumberInput();
        }
        refreshViews(true);
        return null;
    }

    private void openCamera() {
        ImageSelectorActivity.start(context, REQUEST_CODE_PHOTO);
    }

    private void checkPermissionAndOpenCamera() {
        PermissionHelper.requestStoragePermissions(context, () -> openCamera());
    }

    private void buildSubmitRequest() {
        // Without a host callback nothing is built, so tapping next does nothing.
        if (callback == null) return;
        StallEnterInfoRequestEntity request = new StallEnterInfoRequestEntity();
        this.request = request;
        request.userId = AccountManager.getInstance().getUserId();
        // Each market-derived field falls back to stallInfo when no market is set, except
        // cityCode, which becomes null. With a null market these fallbacks require a non-null
        // stallInfo.
        request.cityCode = market == null ? null : String.valueOf(market.getCityMarketCode());
        request.province = market == null ? stallInfo.province : market.getProvinceCode();
        request.cityMarketId = market == null ? stallInfo.cityMarketId : market.getCityMarketId();
        request.cityMarketCode = market == null ? stallInfo.cityMarketCode : String.valueOf(market.getCityMarketCode());
        // This bid is provisional; when the floor container is visible it is overwritten below.
        request.bid = market != null ? market.getBid() : (stallInfo != null ? stallInfo.bid : 0);

        if (!proofImages.isEmpty()) {
            // At most five images are sent, as a new list: seven images send the first five.
            int length = Math.min(proofImages.size(), 5);
            this.request.proofImgs = new ArrayList<>(proofImages.subList(0, length));
        }

        // Floor data applies only when the floor container is shown: a chosen floor wins, then the
        // prefilled values, then zeros. When the container is hidden, floor 0 and an empty subarea
        // are sent and the market bid is kept.
        if (binding.phoneContainer.getVisibility() == View.VISIBLE) {
            if (floor != null) {
                this.request.bid = floor.getSubBid();
                this.request.marketFloor = floor.getId();
                this.request.floorSubarea = floor.getSubarea();
            } else if (stallInfo != null) {
                this.request.bid = stallInfo.bid;
                this.request.marketFloor = stallInfo.marketFloor;
                this.request.floorSubarea = stallInfo.floorSubarea;
            } else {
                this.request.bid = 0;
                this.request.marketFloor = 0;
                this.request.floorSubarea = "";
            }
        } else {
            this.request.marketFloor = 0;
            this.request.floorSubarea = "";
        }
        this.request.position = binding.phoneInput.getText().toString();
        this.request.branch = binding.addressInput.getText().toString();
        // Address mode sends the typed address with supportPosition 0; stall-number mode leaves
        // address unset and sends 1.
        if (binding.nameContainer.getVisibility() == View.VISIBLE) {
            this.request.address = binding.nameInput.getText().toString();
            this.request.supportPosition = 0;
        } else {
            this.request.supportPosition = 1;
        }
        callback.onSubmit(this.request);
    }

    private void fillFromStallInfo(StallEnterInfoEntity info) {
        // Prefill runs only for a non-null info whose status differs from lastStatus and is not 3;
        // any other info leaves the form untouched.
        if (info != null && info.status != lastStatus && info.status != 3) {
            binding.stockText.setText(info.marketName);
            binding.subtitleText.setText(info.floor);
            binding.addressInput.setText(info.branch);
            if (info.supportPosition == 0) {
                showAddressInput();
                binding.nameInput.setText(stallInfo.address);
            } else {
                showStallNumberInput();
            }
            binding.phoneInput.setText(EmptyCheckUtils.nullToEmpty(info.position));
            // The market object is matched by bid. When the cache is empty it is fetched first,
            // with a spinner, and that fetch needs a belt already set; otherwise the match runs at
            // once.
            if (EmptyCheckUtils.isCollectionEmpty(marketList)) {
                loadMarkets(true, true);
            } else {
                restoreSelectedMarket();
            }
        }
    }

    private void setupProtocolLinks() {
        // The text must contain each bracketed title verbatim; otherwise indexOf returns -1 and
        // setSpan throws IndexOutOfBoundsException. Each end index is the start plus the title's
        // length with both brackets: 11, 20, 12 and 17.
        String text = context.getString(R.string.stall_enter_enter_protocol);
        SpannableString spanUrl = new SpannableString(text);
        spanUrl.setSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View widget) {
                // Accepting inside the protocol dialog ticks the agreement box directly.
                UserProtocolDialog.showUserProtocol(context, getString(R.string.stall_enter_stall_user_protocol), STALL_PROTOCOL_URL, () -> selectAgreement());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.return_request_submit_btn_enable));
            }
            private void selectAgreement() {
                binding.backImage.setSelected(true);
            }
        }, text.indexOf("《示例站档口服务协议》"), text.indexOf("《示例站档口服务协议》") + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanUrl.setSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View widget) {
                // The routed protocol page receives isFromStallEnter; this link passes a url key,
                // while the next two pass fullUrl.
                ARouter.getInstance().build("/app/BusinessProtocolActivity").withString("url", "commercialprotocol").withBoolean("isFromStallEnter", true).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.return_request_submit_btn_enable));
            }
        }, text.indexOf("《示例站推广账户及技术推广综合服务协议》"), text.indexOf("《示例站推广账户及技术推广综合服务协议》") + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanUrl.setSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/app/BusinessProtocolActivity").withString("fullUrl", "https://www.marketplace.example/m/article?page=qghy").withBoolean("isFromStallEnter", true).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.return_request_submit_btn_enable));
            }
        }, text.indexOf("《全国货源档口入驻协议》"), text.indexOf("《全国货源档口入驻协议》") + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanUrl.setSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/app/BusinessProtocolActivity").withString("fullUrl", "https://www.marketplace.example/m/article?page=tfgz").withBoolean("isFromStallEnter", true).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.return_request_submit_btn_enable));
            }
        }, text.indexOf("《全国货源档口入驻服务费退费规则》"), text.indexOf("《全国货源档口入驻服务费退费规则》") + 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.ratingText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.ratingText.setText(spanUrl);
    }

    private void refreshViews(boolean isRefreshProove) {
        // Public setters such as setIndustrialBelt can run before the view is inflated; in that
        // case this call is a no-op.
        if (binding == null) {
            return;
        }
        if (industrialBelt != null) {
            binding.industryText.setText(industrialBelt.getName());
        }
        if (market != null) {
            binding.stockText.setText(market.getName());

            // The floor container shows only when the market supports subareas and actually has
            // floors; submitForm then requires a floor.
            if (1 == market.getSupportSubarea() && EmptyCheckUtils.isListNotEmpty(market.getFloors())) {
                binding.phoneContainer.setVisibility(View.VISIBLE);
            } else {
                binding.phoneContainer.setVisibility(View.GONE);
            }
            // isNational picks the proof mode. 0 hides the toggle and sets the value that shows
            // the upload area; 1 shows a disabled toggle and hides the area; any other value
            // enables the toggle, and isRefreshProove resets it to TRUE.
            if (market.isNational() == 0) {
                proofRequired.postValue(false);
                binding.titleText.setEnabled(false);
                binding.titleText.setVisibility(View.GONE);
                // The posted value has not landed yet, so this reads the previous one; the
                // observer corrects visibility once the posted false arrives.
                binding.rootContainer.setVisibility(Boolean.FALSE.equals(proofRequired.getValue())&&market.getNeedProofImgs()==1?View.VISIBLE:View.GONE);
            } else if (market.isNational()==1) {
                proofRequired.postValue(true);
                binding.titleText.setEnabled(false);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.rootContainer.setVisibility(View.GONE);
            }else {
                if (isRefreshProove)
                    proofRequired.postValue(true);
                binding.titleText.setEnabled(true);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.rootContainer.setVisibility(Boolean.FALSE.equals(proofRequired.getValue())&&market.getNeedProofImgs()==1?View.VISIBLE:View.GONE);
            }
        }else{
            // With no market the upload area is hidden.
            binding.rootContainer.setVisibility(View.GONE);
        }
        if (floor != null) {
            binding.subtitleText.setText(floor.getProcessFloorName());
        }
    }

    public void setCallback(StallEnterCallback callback) {
        this.callback = callback;
    }

    public void setIndustrialBelt(IndustrialBeltEntity.Item item) {
        this.industrialBelt = item;
        this.market = null;
        this.floor = null;
        // Market and floor belong to the old belt, so they are dropped. marketList is replaced
        // only when the new fetch succeeds, and until then the picker would list the old markets.
        refreshViews(true);
        loadMarkets(false, false);
    }

    public void resetForm() {
        clearForm();
    }

    protected void onReload() {
        // The host refreshes first; then the market cache is emptied so the prefill fetches a
        // fresh list.
        if (callback != null) {
            callback.onRefresh();
        }
        marketList.clear();
        fillFromStallInfo(stallInfo);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Runs only on becoming visible, and passes false to keep the user's toggle choice.
        if (visible) {
            refreshViews(false);
        }
    }

    @Override
    public View getContentView() {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stall_info, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Unregistered in onDetach.
        EventBus.getDefault().register(this);
        binding.setStallInfoFragment(this);
        binding.setLifecycleOwner(this);
        // The adapter shares proofImages, so changing the list and notifying is enough to update
        // the image list.
        imageAdapter = new ProofImageAdapter(context, proofImages);
        imageAdapter.setAddImageListener(() -> pickImage());
        binding.stockText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.statusText.setOnClickListener(this);
        binding.backImage.setOnClickListener(v -> toggleAgreement(v));
        binding.titleText.setOnClickListener(v -> toggleNeedProof(v));
        // Tied to this fragment's lifecycle, this observer turns each posted proofRequired value
        // into the upload area's visibility.
        proofRequired.observe(this, required -> updateProofVisibility(required));
        binding.productList.setAdapter(imageAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BusinessProtocolAgreedEvent event) {
        if (event == null) return;
        // Mark the agreement as accepted
        if (!binding.backImage.isSelected()) {
            binding.backImage.setSelected(true);
        }
    }

    /**
     * Goes back directly when market, floor and stall number are all empty,
     * otherwise asks for confirmation first.
     */
    public void onVisibilityChangedBack(String message) {
        // Branch and address text are not checked, so a form with only those filled exits without
        // asking.
        if (TextUtils.isEmpty(binding.stockText.getText().toString()) &&
                TextUtils.isEmpty(binding.subtitleText.getText().toString()) &&
                TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
            if (callback != null) callback.onBack();
        } else {
            showExitConfirmDialog(message);
        }
    }

    @Override
    public void initData() {
        // Order matters: images are added before the adapter is notified, then the links are set
        // up, the host refreshes, and fields and views are filled last.
        if (getArguments() != null) {
            stallInfo = (StallEnterInfoEntity) getArguments().getSerializable("stallInfo");
        }
        if (stallInfo != null && EmptyCheckUtils.isListNotEmpty(stallInfo.proofImgs)){
            proofImages.addAll(stallInfo.proofImgs);
        }
        imageAdapter.notifyDataSetChanged();
        setupProtocolLinks();
        if (callback != null) callback.onRefresh();
        fillFromStallInfo(stallInfo);
        refreshViews(true);
    }

    @Subscribe
    public void onEventMainThread(ProofImageEvent event) {
        if(event!=null){
            // Each event adds one image with no limit here; buildSubmitRequest sends only the
            // first five.
            proofImages.add(event.name);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the host: onRefresh runs from initData and onReload, onSubmit receives the
     * built request, and onBack comes from both exit paths.
     */
    public interface StallEnterCallback {
        void onRefresh();
        void onSubmit(StallEnterInfoRequestEntity info);
        void onBack();
    }
}
