/*
 * Shows one customer's full detail, fetched by the route's id through ClientDetailPresenter and
 * drawn through a data-bound layout. initView inflates the binding, fills the route fields and
 * wires the fixed click listeners; initData registers with EventBus and starts the first load. A
 * successful load stores the result in clientDetail and then binds it, and the dialogs and jumps
 * later read that stored object. A saved remark, a changed return percentage, a matching
 * OrderChangeEvent or a retry tap all run the same full reload. The layout reaches the formatting
 * helpers at the end through setActivity.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.OrderChangeEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ClientsManageAdapter;
import com.draletia.vvic.adapter.UploadChannelAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ShopClientDetailByAllBinding;
import com.draletia.vvic.dialog.IndicatorDescriptorDialog;
import com.draletia.vvic.dialog.RemarkDialog;
import com.draletia.vvic.dialog.ReturnRuleDialog;
import com.draletia.vvic.entity.ClientDetailInfoEntity;
import com.draletia.vvic.entity.ShopCMReturnRuleEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.ClientDetailPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;

import androidx.databinding.DataBindingUtil;
import toast.ToastUtils;
import bi.BiPage;

@Route(path = "/app/ShopClientDetailByAllActivity")
@BiPage(biPageName = "customer_management_all_details")
public class ShopClientDetailByAllActivity extends AppModuleActivity {

    private ShopClientDetailByAllBinding binding;
    @Autowired(name = "userId")
    public String userId;
    @Autowired(name = "id")
    public String clientId;
    @Autowired(name = "mCustomerJson")
    String customerJson;
    @Autowired(name = "mShopId")
    long shopId;
    ClientDetailInfoEntity clientDetail;

    /**
     * Shared by formatCountText and formatText so every displayed figure follows one rule: "--"
     * before any detail has loaded, "**" when the detail is desensitized, "-" for a null value or
     * the exact string "0", otherwise the value with its suffix appended, so "12" with suffix "件"
     * gives "12件".
     */
    private SpannableStringBuilder buildDisplayText(String value, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (clientDetail == null) {
            builder.append("--");
            return builder;
        }
        if (clientDetail.desensitized) {
            builder.append("**");
            return builder;
        }
        builder.append(value == null || "0".equals(value) ? "-" : (value + suffix));
        return builder;
    }

    @Override
    protected int initTitleBar() {
        // Reads binding, so the title bar can only be set once initView has inflated the layout.
        binding.titleBar.setCenterTextViewContent("客户详情");
        return 1;
    }

    private void loadClientDetail() {
        new ClientDetailPresenter(ShopClientDetailByAllActivity.this, new ResultCallback<ClientDetailInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 gets the network-error state and any other code gets the
                // default failure state; both attach a RetryListener, so the user can run the load
                // again.
                if (error.getErrorCode() == -50005) {
                    binding.stateView.showNetworkError(new RetryListener());
                } else {
                    binding.stateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(ClientDetailInfoEntity data) {
                // Stored before binding because bindClientDetail reads clientDetail.desensitized,
                // and the dialog and jump handlers read this field instead of the argument.
                clientDetail = data;
                bindClientDetail(data);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                binding.stateView.showLoading();
                binding.stateView.hideNetworkError();
                binding.stateView.hideLoadFailureView();
                binding.stateView.hideEmptyView();
            }
        }).queryClientDetail(clientId, null);
    }

    private boolean isShopAccount() {
        return AccountManager.getInstance().getIsMemberShop() == 1;
    }

    private void bindClientDetail(ClientDetailInfoEntity detail) {
        // Set before the null check, so the layout's own expressions are rebound even when the
        // result is null; the manual view updates below are then skipped and keep their earlier
        // state.
        binding.setClientDetailInfo(detail);
        if (detail == null) {
            return;
        }

        binding.infoText9.setText(EmptyCheckUtils.nullToEmpty(detail.userRemarkName));
        binding.infoText9.setVisibility(TextUtils.isEmpty(detail.userRemarkName) ? View.GONE : View.VISIBLE);

        binding.infoText1.setText(detail.userNickName);
        // The return-rule entry infoText12, whose tap initView wires to the return-rule dialog, is
        // shown when either flag equals 1 and hidden only when neither does.
        if (detail.isMemberShop != 1 && detail.customerModify != 1) {
            binding.infoText12.setVisibility(View.GONE);
        } else {
            binding.infoText12.setVisibility(View.VISIBLE);
        }

        // The jump link is shown and wired only when the response carries non-empty jump text; the
        // listener captures this detail object for its tap.
        if (detail.jumpInfo != null && !TextUtils.isEmpty(detail.jumpInfo.text)) {
            binding.infoText8.setVisibility(View.VISIBLE);
            binding.infoText8.setText(detail.jumpInfo.text);
            binding.infoText8.setOnClickListener(v -> onJumpInfoClick(detail, v));
        }

        updateActionButtons(detail.isMemberShop, detail.customerModify);
        if (detail.userVipLevel != null) {
            binding.arrowImage.setVisibility(View.VISIBLE);
            // The VIP level is mapped to an icon resource by the adapter's helper, and Glide loads
            // that resource into the image view.
            int resId = ClientsManageAdapter.getVipIconResId(detail.userVipLevel.level);
            Glide.with(this).load(resId).into(binding.arrowImage);
        } else {
            binding.arrowImage.setVisibility(View.GONE);
        }

        // Upload channels are listed only when the upload info exists and its channel list is
        // non-empty; each bind creates a fresh adapter over the new list.
        if (detail.userUploadInfo == null || !EmptyCheckUtils.isListNotEmpty(detail.userUploadInfo.uploadChannelList)) {
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            UploadChannelAdapter adapter = new UploadChannelAdapter(this, detail.userUploadInfo.uploadChannelList);
            binding.recyclerView.setAdapter(adapter);
        }

        if (detail.userReturnRuleInfo != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Reads clientDetail, which onSuccess has just set to this same object, so the
            // percentage is masked as "**" under the same desensitized flag that buildDisplayText
            // uses.
            if (clientDetail.desensitized) {
                builder.append("**");
            } else {
                builder.append(detail.userReturnRuleInfo.returnPercentDesc);
            }
            binding.includedItem9.setSpannedText(builder);
            binding.includedItem9.setText(detail.userReturnRuleInfo.returnRuleDesc);
        }
    }

    /**
     * Chooses between two footer styles by the same either-flag test used for infoText12. With a 1
     * in either flag the two buttons are outlined with dark text, bottomLayout is hidden and the
     * buttons open the return-rule and remark dialogs. Otherwise they turn grey with white text,
     * bottomLayout is shown, both buttons only show the same tip toast and infoText3 opens the VIP
     * introduction; infoText3 gets a listener only on this branch.
     */
    private void updateActionButtons(int isMemberShop, int customerModify) {
        if (isMemberShop == 1 || customerModify == 1) {
            binding.footerLayout.setBackgroundColor(0xFFFFFFFF);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.infoText7.setBackgroundResource(R.drawable.lib_base_re_ffffff_st_9c9c9c_8dp);
            binding.infoText7.setTextColor(Color.parseColor("#332D28"));
            binding.infoText7.setOnClickListener(this::onReturnRuleTap);
            binding.infoText6.setBackgroundResource(R.drawable.lib_base_re_ffffff_st_9c9c9c_8dp);
            binding.infoText6.setTextColor(Color.parseColor("#332D28"));
            binding.infoText6.setOnClickListener(this::onRemarkClick);
            return;
        }

        binding.footerLayout.setBackgroundResource(R.drawable.lib_base_st_ffeaca_fff7e6_top_4dp);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.infoText7.setBackgroundResource(R.drawable.lib_base_re_999999_8dp);
        binding.infoText7.setTextColor(0xFFFFFFFF);
        binding.infoText7.setOnClickListener(ShopClientDetailByAllActivity::showJytTipsOne);
        binding.infoText6.setBackgroundResource(R.drawable.lib_base_re_999999_8dp);
        binding.infoText6.setTextColor(0xFFFFFFFF);
        binding.infoText6.setOnClickListener(ShopClientDetailByAllActivity::showJytTipsTwo);
        binding.infoText3.setOnClickListener(ShopClientDetailByAllActivity::openVipIntroduce);
    }

    @SensorsDataInstrumented
    private void onRemarkClick(View view) {
        // The dialog is prefilled with whatever remark name infoText9 currently shows and keyed by
        // the route's userId, not the userId held in clientDetail.
        showRemarkDialog(userId, binding.infoText9.getText().toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showRemarkDialog(final String userId, String name) {
        RemarkDialog dialog = new RemarkDialog(ShopClientDetailByAllActivity.this, userId, name);
        // The saved remark text is ignored; the whole detail is reloaded so every view shows the
        // server's new state.
        dialog.setResultListener(this::onRemarkSaved);
        dialog.show();
    }

    private void onRemarkSaved(String remark) {
        loadClientDetail();
    }

    @SensorsDataInstrumented
    private void onReturnRuleTap(View view) {
        showReturnRuleDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showReturnRuleDialog() {
        // clientDetail stays null until the first successful load, so an early tap does nothing.
        if (clientDetail == null) {
            return;
        }
        ReturnRuleDialog dialog = new ReturnRuleDialog(
                this,
                clientDetail.userReturnRuleInfo,
                clientDetail.userId,
                clientDetail.shopReturnRuleInfo
        );
        // As with remarks, the chosen option is ignored and the whole detail is reloaded.
        dialog.setOnSerReturnRuleListener(this::onReturnPercentChanged);
        dialog.show();
    }

    private void onReturnPercentChanged(ShopCMReturnRuleEntity.ReturnPercentOptions options) {
        loadClientDetail();
    }

    @SensorsDataInstrumented
    private static void openVipIntroduce(View view) {
        // Uses the logged-in account's shop id, not the mShopId route extra; it is sent as a
        // string.
        long shopId = AccountManager.getInstance().getShopId();
        ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                .withString("shopId", String.valueOf(shopId))
                .withBoolean("isShowOrder", true)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void showJytTipsOne(View view) {
        // Shows the same tip string resource as showJytTipsTwo.
        ToastUtils.showRes(R.string.str_cms_un_jyt_tips);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void showJytTipsTwo(View view) {
        ToastUtils.showRes(R.string.str_cms_un_jyt_tips);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onJumpInfoClick(ClientDetailInfoEntity detail, View view) {
        // Uses the detail captured when the link was bound, not the current clientDetail.
        PageJumpRouter.jump(this, detail.jumpInfo.jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onReturnRuleClick(View view) {
        showReturnRuleDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openRefundList(View view) {
        JumpModel model = new JumpModel();
        model.page = "vvic_flutter@vvic_shop_refund_list";
        // The list is filtered by the remark name when it is set, otherwise by the nickname; when
        // both are empty contentValue is left as JumpModel's default.
        if (!TextUtils.isEmpty(clientDetail.userRemarkName)) {
            model.contentValue = clientDetail.userRemarkName;
        } else if (!TextUtils.isEmpty(clientDetail.userNickName)) {
            model.contentValue = clientDetail.userNickName;
        }
        PageJumpRouter.jump(this, model);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openOrderList(View view) {
        JumpModel model = new JumpModel();
        model.page = "vvic_flutter@vvic_shop_order_list";
        // Same name choice as openRefundList, remark name before nickname, but the jump targets
        // the order list page.
        if (!TextUtils.isEmpty(clientDetail.userRemarkName)) {
            model.contentValue = clientDetail.userRemarkName;
        } else if (!TextUtils.isEmpty(clientDetail.userNickName)) {
            model.contentValue = clientDetail.userNickName;
        }
        PageJumpRouter.jump(this, model);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openClientData(View view) {
        // Opens the data page on tab 3 for this customer's userId and nickname, passing the
        // route's shopId on.
        ARouter.getInstance().build("/app/ShopClientDataActivity")
                .withString("queryUserId", clientDetail.userId)
                .withString("queryNickname", clientDetail.userNickName)
                .withInt("queryTab", 3)
                .withLong("mShopId", shopId)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void showInfoDialog(View view) {
        new IndicatorDescriptorDialog(this).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initData() {
        // Registered before the first load; onDestroy unregisters, and its isRegistered check
        // keeps a repeated unregister from running.
        EventBus.getDefault().register(this);
        loadClientDetail();
    }

    @Override
    protected void initView() {
        // Inflated first because the binding must exist before any listener below, initTitleBar or
        // any load touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_client_detail_by_all);
        // Fills clientId, userId, shopId and customerJson from the intent; initData's load depends
        // on clientId being set here.
        ARouter.getInstance().inject(this);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        binding.infoText4.setOnClickListener(this::showInfoDialog);
        binding.infoText14.setOnClickListener(this::openClientData);
        binding.infoText10.setOnClickListener(this::openRefundList);
        binding.infoText13.setOnClickListener(this::openOrderList);
        binding.infoText12.setOnClickListener(this::onReturnRuleClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(OrderChangeEvent event) {
        // Only events of type "vvic_shopcenter_clientdetail" trigger a reload; a null event or any
        // other type is ignored.
        if (event != null && event.type.equals("vvic_shopcenter_clientdetail")) {
            loadClientDetail();
        }
    }

    /**
     * The int is turned into a string first, so a count of 0 becomes "0" and is shown as "-".
     */
    public SpannableStringBuilder formatCountText(int value, String suffix) {
        return buildDisplayText(String.valueOf(value), suffix);
    }

    public SpannableStringBuilder formatText(String value, String suffix) {
        return buildDisplayText(value, suffix);
    }

    /**
     * Returns "0" for null, blank, unparsable or any zero amount, since compareTo treats "0.00" as
     * equal to zero. Other amounts are trimmed, rounded half-up to two decimals and written
     * without exponent, so "12.345" gives "12.35" and "1E+3" gives "1000.00".
     */
    public String formatMoney(String original) {
        if (original == null || original.trim().isEmpty()) {
            return "0";
        }
        try {
            BigDecimal decimal = new BigDecimal(original.trim());
            if (decimal.compareTo(BigDecimal.ZERO) == 0) {
                return "0";
            }
            return decimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * Shared by both failure states: a tap reloads only when a network connection is reported,
     * otherwise it shows a retry-later toast and leaves the state view as it is.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkConnected(ShopClientDetailByAllActivity.this)) {
                loadClientDetail();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
