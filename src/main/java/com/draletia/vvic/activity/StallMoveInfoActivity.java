/*
 * Collects a market, an optional floor, and either a stall number with a branch letter or an
 * address, plus proof images, and sends them as a stall-move request. A JSON entity passed in the
 * intent can pre-fill the form; markets for the injected marketId then load through
 * MarketByIndustrialPresenter and are matched back to it. Choosing a market, then a floor, drives
 * updateViews, which shows or hides the floor row, the input rows, the toggle text and the
 * proof-image section. The proofRequired LiveData is shared by updateViews, the toggle and an
 * observer that recomputes the proof section. Submitting checks the visible fields, then either
 * opens another page with the values as JSON or posts a StallMoveRequestEntity through
 * StallMovePresenter2.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.CloseActivityEvent;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProofImageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityStallMoveInfoBinding;
import com.draletia.vvic.dialog.MarketFloorDialog;
import com.draletia.vvic.dialog.MarketPickerDialog;
import com.draletia.vvic.entity.AuditBackEntity;
import com.draletia.vvic.entity.MarketByIndustrialEntity;
import com.draletia.vvic.entity.StallMoveListEntity;
import com.draletia.vvic.entity.req.StallMoveRequestEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.MarketByIndustrialPresenter;
import com.draletia.vvic.mvp.presenter.StallMovePresenter2;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;
import com.draletia.vvic.utils.ShopCenterAuthStore;

import app.prefs.SharedPrefs;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import kotlin.Unit;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/app/StallMoveInfoActivity")
public class StallMoveInfoActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * Set by the generated syringe in initView and sent as the request's shopId.
     */
    @Autowired
    int shopId;//门店Id
    /**
     * Key for loadMarkets. Without it no markets are fetched, so the market picker never opens.
     */
    @Autowired
    String marketId;
    /**
     * JSON of an earlier entry to show again. When it is empty, initData does nothing and the form
     * starts blank.
     */
    @Autowired
    String entityJson;

    ActivityStallMoveInfoBinding binding;
    /**
     * Parsed from entityJson. buildMoveRequest takes its bid, floor and subarea as fallbacks when
     * nothing was picked.
     */
    private StallMoveListEntity stallMoveEntity;
    private StallMoveRequestEntity moveRequest;

    /**
     * onMarketSelected resets selectedFloor, and the floor dialog lists only the selected market's
     * floors, so a chosen floor comes from the current market.
     */
    private MarketByIndustrialEntity selectedMarket;
    private MarketByIndustrialEntity.Floor selectedFloor;
    /**
     * Kept so loadMarkets can cancel the previous load before it starts another.
     */
    private AsyncSubscription marketsRequest;

    private final List<MarketByIndustrialEntity> markets = new ArrayList<>();
    private final List<String> proofImagePaths = new ArrayList<>();
    /**
     * Built over proofImagePaths. onEventMainThread appends to that list and then calls
     * notifyDataSetChanged.
     */
    private final ProofImageAdapter proofAdapter = new ProofImageAdapter(this, proofImagePaths);
    /**
     * Starts as null. updateProofVisibility shows the proof section only while this holds false.
     * toggleProofSelection turns both true and null into false.
     */
    public MutableLiveData<Boolean> proofRequired = new MutableLiveData<>();

    @Override
    protected void initData() {
        // With no entity to show again, the form stays blank and markets load only when the market
        // field is tapped.
        if (TextUtils.isEmpty(entityJson)) return;
        stallMoveEntity = JsonUtils.parseJson(entityJson, StallMoveListEntity.class);
        fillFieldsFromEntity();

        // setValue applies at once, unlike the postValue calls in updateViews.
        if (ShopCenterAuthStore.loadEntity().nationalSelectedShopFlag) proofRequired.setValue(true);
        // selectedMarket is set only in the market load's onSuccess. Until that runs, this call
        // just hides the proof section.
        updateViews(true);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.stall_move_info_title));
        return 1;
    }

    @Override
    protected void initView() {
        // initData and initTitleBar both dereference binding, and initData reads the fields that
        // inject fills, so initView has to run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stall_move_info);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        ARouter.getInstance().inject(this);
        setKeyboardHideEnabled(true);

        // The guard avoids registering twice. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        binding.marketText.setOnClickListener(this);
        binding.stallText.setOnClickListener(this);
        binding.totalText.setOnClickListener(this);

        binding.itemList.setAdapter(proofAdapter);
        // Adding an image goes through the storage-permission check in pickProofImage.
        proofAdapter.setAddImageListener(this::pickProofImage);
        binding.moveNoText.setOnClickListener(this::toggleProofSelection);

        // Each value change, whether posted from updateViews or from the toggle, re-evaluates the
        // proof section.
        proofRequired.observe(this, this::updateProofVisibility);
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_market:
                // If no markets are loaded yet, the tap only starts the load. The picker opens on
                // a later tap, once onSuccess has filled the list.
                if (EmptyCheckUtils.isCollectionEmpty(markets)) loadMarkets();
                else showMarketDialog();
                break;
            case R.id.tv_floor:
                // The market name can also come from the restored entity with no market matched.
                // In that case the floor dialog gets an empty list.
                if (TextUtils.isEmpty(binding.marketText.getText())) {
                    ToastUtils.showToast(getString(R.string.stall_enter_floor_warm_tip));
                } else {
                    showFloorDialog();
                }
                break;
            case R.id.tv_submit:
                validateAndSubmit();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 确认档口照片材料
     */
    @Subscribe
    public void onEventMainThread(ProofImageEvent event) {
        if (event == null) return;
        // No limit is applied here; buildMoveRequest sends at most the first five paths.
        proofImagePaths.add(event.name);
        proofAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(CloseActivityEvent event) {
        // This also fires for the event that this screen posts itself after a successful submit.
        if (event != null) finish();
    }

    /**
     * 提交前校验
     **/
    private void validateAndSubmit() {
        // The checks run in screen order and stop at the first failure, each with its own toast.
        // Rows that are hidden are skipped.
        if (TextUtils.isEmpty(binding.marketText.getText().toString())) {
            ToastUtils.showToast(R.string.stall_enter_market_warn_tip);
            return;
        }
        if (binding.stallLayout.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(binding.stallText.getText().toString())) {
            ToastUtils.showToast(R.string.stall_enter_floor_warn_tip);
            return;
        }
        if (binding.statusLayout.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {
            ToastUtils.showToast(R.string.stall_enter_stall_num_warn_tip);
            return;
        }
        if (binding.moveLayout.getVisibility() == View.VISIBLE) {
            String branchText = binding.addressEdit.getText().toString();
            if (!TextUtils.isEmpty(branchText)) {
                // The branch is one optional letter from A to H. For example, "C" passes, while
                // "c" and "AB" fail.
                Matcher matcher = Pattern.compile("^[A-H]?$").matcher(branchText);
                if (!matcher.matches()) {
                    ToastUtils.showToast(R.string.stall_enter_right_part_stall_num_warn_tip);
                    return;
                }
            }
        }
        if (binding.timeLayout.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(binding.nameEdit.getText().toString())) {
            ToastUtils.showToast(R.string.stall_enter_address_warm_tip);
            return;
        }
        // Images are demanded only while the proof section is visible, which depends on
        // proofRequired and the market's getNeedProofImgs.
        if (binding.rootLayout.getVisibility() == View.VISIBLE && proofImagePaths.isEmpty()) {
            ToastUtils.showToast("请上传租赁合同或招牌照作为凭证");
            return;
        }
        // When the toggle is selected, the entered values go to another page instead of being
        // submitted, and the method returns.
        if (binding.moveNoText.isSelected()) {
            String subBid = "";
            // The floor's subBid is preferred, then the market's; with neither, the value stays
            // empty. The same value goes into both subBid and bid.
            if (selectedFloor != null) subBid = String.valueOf(selectedFloor.getSubBid());
            else if (selectedMarket != null) subBid = String.valueOf(selectedMarket.getSubBid());

            JumpModel jumpEntity = new JumpModel();

            // The target page depends on the same stored shop flag that initData reads.
            if (ShopCenterAuthStore.loadEntity().nationalSelectedShopFlag) jumpEntity.page = "vvic_flutter@vvic_shop_settled_move";
            else jumpEntity.page = "vvic_flutter@vvic_shop_settled_main";

            JSONObject object = new JSONObject();
            object.put("subBid", subBid);
            object.put("bid", subBid);
            object.put("floor", selectedFloor != null ? selectedFloor.getId() : "");
            object.put("subarea", selectedFloor != null ? selectedFloor.getSubarea() : "");
            object.put("position", binding.phoneEdit.getText().toString());
            object.put("branch", binding.addressEdit.getText().toString());
            object.put("shopAddress", binding.nameEdit.getText().toString());
            object.put("isFormMove", true);//标识从档口迁移入驻进来的
            jumpEntity.otherValue = object.toJSONString();

            PageJumpRouter.jump(this, jumpEntity);
            return;
        }

        buildMoveRequest();
    }

    // ==================== 市场加载 ====================

    private void loadMarkets() {
        if (TextUtils.isEmpty(marketId)) return;

        if (marketsRequest != null) marketsRequest.cancel();

        marketsRequest = new MarketByIndustrialPresenter(this,
                new ResultCallback<List<MarketByIndustrialEntity>>() {
                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showToast(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(List<MarketByIndustrialEntity> list) {
                        // An empty result leaves the earlier markets and selection untouched.
                        if (!EmptyCheckUtils.isListNotEmpty(list)) return;
                        markets.clear();
                        markets.addAll(list);
                        // Restores the selection by comparing the entity's bid string with each
                        // market's bid. If several markets match, the last one wins.
                        if (stallMoveEntity != null && !TextUtils.isEmpty(stallMoveEntity.bid)) {
                            for (MarketByIndustrialEntity item : list)
                                if (stallMoveEntity.bid.equals(String.valueOf(item.getBid()))) selectedMarket = item;
                        }
                        // Passing true lets updateViews reset proofRequired for markets whose
                        // toggle is editable.
                        updateViews(true);
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                StallMoveInfoActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                StallMoveInfoActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadMarketByIndustrial(marketId);
    }

    private void pickProofImage() {
        // Both storage permissions must already be granted. Otherwise the rationale dialog offers
        // to request them.
        if (DensityUtils.checkPermissions(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ImageSelectorActivity.start(this, 1);
        } else {
            showPermissionRationale();
        }
    }

    @SensorsDataInstrumented
    private void toggleProofSelection(View v) {
        // Flips the value: false becomes true, and both true and null become false. postValue
        // delivers later, and the observer then updates the proof section.
        proofRequired.postValue(Boolean.FALSE.equals(proofRequired.getValue()));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateProofVisibility(Boolean required) {
        // The parameter is ignored and the current LiveData value is read instead. For example,
        // false with getNeedProofImgs() == 1 shows the section, and true hides it.
        binding.rootLayout.setVisibility(
            Boolean.FALSE.equals(proofRequired.getValue()) && selectedMarket != null && selectedMarket.getNeedProofImgs() == 1
                ? View.VISIBLE : View.GONE);
    }

    private Unit onFloorSelected(MarketByIndustrialEntity.Floor mFloor) {
        selectedFloor = mFloor;
        // Passing false keeps proofRequired as it is, so changing only the floor doesn't undo the
        // user's toggle.
        updateViews(false);
        return null;
    }

    private Unit onMarketSelected(MarketByIndustrialEntity market) {
        selectedMarket = market;
        selectedFloor = null;
        // A market whose getSupportPosition is not 1 switches to the address row. A null market
        // gets the stall-number rows.
        if (selectedMarket != null && selectedMarket.getSupportPosition() != 1) showAddressMode();
        else showStallNumberMode();
        updateViews(true);
        // The previous floor was dropped above, and updateViews doesn't set the text while
        // selectedFloor is null, so the field is cleared here.
        binding.stallText.setText("");
        return null;
    }

    // ==================== 辅助方法 ====================

    private void openImageSelector() {
        ImageSelectorActivity.start(this, 1);
    }

    private void requestStoragePermissionThenPick() {
        // The helper is given openImageSelector as the action to run.
        PermissionHelper.requestStoragePermissions(this,
            () -> openImageSelector());
    }

    private void submitMoveRequest() {
        StallMovePresenter2 presenter = new StallMovePresenter2(this,
                new ResultCallback<AuditBackEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showToast(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(AuditBackEntity entity) {
                        // The audit prompt shows only when the response flags it. The screen
                        // finishes either way.
                        if (entity != null && entity.showAuditPromptFlag) {
                            ToastUtils.showToast(entity.auditPrompt);
                        }
                        CloseActivityEvent eventBus = new CloseActivityEvent();
                        // Every subscribed screen receives this event, including this one through
                        // its own handler.
                        EventBus.getDefault().post(eventBus);
                        // Resets the stored boolean under this key to false after a successful
                        // submit.
                        SharedPrefs.putBoolean2("com.draletia.vvic.shop.center.stall.move.flag", false);
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                StallMoveInfoActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                StallMoveInfoActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        presenter.submitStallMove(moveRequest);
    }

    /**
     * 根据市场和档口的支持情况更新界面显示
     */
    private void updateViews(boolean mShouldUpdateProof) {
        // Returns early when binding hasn't been set yet.
        if (binding == null) return;

        if (selectedMarket != null) {
            binding.marketText.setText(selectedMarket.getName());
            // The floor row appears only when the market supports subareas and has at least one
            // floor.
            if (1 == selectedMarket.getSupportSubarea() && EmptyCheckUtils.isListNotEmpty(selectedMarket.getFloors())) {
                binding.stallLayout.setVisibility(View.VISIBLE);
            } else {
                binding.stallLayout.setVisibility(View.GONE);
            }
            // isNational picks the toggle mode. 0 hides and disables it and forces false; 1 shows
            // it disabled and forces true; any other value leaves it editable.
            if (selectedMarket.isNational() == 0) {
                proofRequired.postValue(false);
                binding.moveNoText.setEnabled(false);
                binding.moveNoText.setVisibility(View.GONE);

                // The posted false hasn't arrived yet, so this reads the old value. The observer
                // recomputes the section once false is delivered.
                binding.rootLayout.setVisibility(
                        Boolean.FALSE.equals(proofRequired.getValue()) && selectedMarket != null && selectedMarket.getNeedProofImgs() == 1
                                ? View.VISIBLE : View.GONE);
            } else if (selectedMarket.isNational() == 1) {
                proofRequired.postValue(true);
                binding.moveNoText.setEnabled(false);
                binding.moveNoText.setVisibility(View.VISIBLE);
                binding.rootLayout.setVisibility(View.GONE);
            } else {
                // Market changes and loads pass true here, while a floor pick passes false.
                if (mShouldUpdateProof) proofRequired.postValue(true);

                binding.moveNoText.setEnabled(true);
                binding.moveNoText.setVisibility(View.VISIBLE);

                binding.rootLayout.setVisibility(
                        Boolean.FALSE.equals(proofRequired.getValue()) && selectedMarket != null && selectedMarket.getNeedProofImgs() == 1
                                ? View.VISIBLE : View.GONE);
            }
        } else {
            // With no market the proof section stays hidden, so validateAndSubmit won't demand
            // images.
            binding.rootLayout.setVisibility(View.GONE);
        }
        // A null floor leaves the existing text, such as the floor from the restored entity.
        if (selectedFloor != null) binding.stallText.setText(selectedFloor.getProcessFloorName());
    }

    /**
     * 从选择的状态，构建请求迁移档口实体；根据是否有位置和地址来设置不同的字段值。
     */
    private void buildMoveRequest() {
        // A new request is built on each submit, and submitMoveRequest reads it from this field.
        moveRequest = new StallMoveRequestEntity();
        moveRequest.userId = AccountManager.getInstance().getUserId();
        moveRequest.shopId = shopId;
        if (!proofImagePaths.isEmpty()) {
            // Caps the images at five. For example, seven paths send only the first five.
            int count = Math.min(proofImagePaths.size(), 5);
            moveRequest.proofImgs = new ArrayList<>(proofImagePaths.subList(0, count));
        }

        // Without a selected market, the bid comes from the restored entity's string field.
        moveRequest.bid = (selectedMarket != null) ? selectedMarket.getBid() : Integer.parseInt(stallMoveEntity.bid);

        if (binding.stallLayout.getVisibility() == View.VISIBLE) {
            moveRequest.marketFloor = (selectedFloor != null) ? selectedFloor.getId() : Integer.parseInt(stallMoveEntity.marketFloor);
            moveRequest.floorSubarea = (selectedFloor != null) ? selectedFloor.getSubarea() : stallMoveEntity.floorSubarea;
            // A floor subBid of -1 is not sent. Then the bid set above is kept.
            if (selectedFloor != null && selectedFloor.getSubBid() != -1) moveRequest.bid = selectedFloor.getSubBid();
        }

        // Address mode (timeLayout visible) sends supportPosition 0 with the address. Otherwise it
        // sends 1 with the stall number and branch letter.
        if (binding.timeLayout.getVisibility() == View.VISIBLE) {
            moveRequest.address = binding.nameEdit.getText().toString();
            moveRequest.supportPosition = 0;
        } else {
            moveRequest.supportPosition = 1;
            moveRequest.position = binding.phoneEdit.getText().toString();
            moveRequest.branch = binding.addressEdit.getText().toString();
        }

        submitMoveRequest();
    }

    /**
     * 填充表单字段中的数据，包括市场名称、楼层、地址等信息。
     */
    private void fillFieldsFromEntity() {
        // Requires both binding and stallMoveEntity to be set; initData calls this right after
        // parsing.
        binding.marketText.setText(stallMoveEntity.marketName);
        binding.stallLayout.setVisibility(TextUtils.isEmpty(stallMoveEntity.floor) ? View.GONE : View.VISIBLE);
        binding.stallText.setText(stallMoveEntity.floor);

        // supportPosition 0 means address mode. Any other value shows the stall-number rows, which
        // matches buildMoveRequest.
        if (stallMoveEntity.supportPosition == 0) {
            showAddressMode();
            binding.nameEdit.setText(stallMoveEntity.address);
        } else {
            showStallNumberMode();
            binding.phoneEdit.setText(EmptyCheckUtils.nullToEmpty(stallMoveEntity.position));
            binding.addressEdit.setText(stallMoveEntity.branch);
        }
        // Loads the markets so that onSuccess can match this entity's bid and set selectedMarket.
        loadMarkets();
    }

    private void showAddressMode() {
        binding.moveLayout.setVisibility(View.GONE);
        binding.statusLayout.setVisibility(View.GONE);
        binding.timeLayout.setVisibility(View.VISIBLE);
    }

    private void showFloorDialog() {
        List<MarketByIndustrialEntity.Floor> floors = new ArrayList<>();
        // Copies the market's floors into a new list. With no market or no floors, the dialog gets
        // an empty list.
        if (selectedMarket != null && EmptyCheckUtils.isListNotEmpty(selectedMarket.getFloors())) {
            floors.addAll(selectedMarket.getFloors());
        }
        new MarketFloorDialog(this, floors, selectedFloor, this::onFloorSelected).show();
    }

    private void showMarketDialog() {
        new MarketPickerDialog(this, markets, selectedMarket, this::onMarketSelected).show();
    }

    private void showPermissionRationale() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent(getString(R.string.m_base_str_permissions_explanation_files));
        builder.setRightText(getString(R.string.lib_base_str_authorize));
        builder.setLeftText(getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        // Confirming requests storage permission and then opens the image selector.
        builder.setRightListener(this::requestStoragePermissionThenPick);
        builder.build().show();
    }

    private void showStallNumberMode() {
        binding.moveLayout.setVisibility(View.VISIBLE);
        binding.statusLayout.setVisibility(View.VISIBLE);
        binding.timeLayout.setVisibility(View.GONE);
    }


}
