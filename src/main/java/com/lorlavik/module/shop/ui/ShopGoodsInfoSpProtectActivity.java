/*
 * Shows a seller's goods under photo protection as a paged, pull-to-refresh list split into five
 * status tabs, with a header that carries the protected-goods count, a privilege banner and an
 * empty view. initView builds the views, registers LiveData observers on the ViewModel, starts the
 * tag, complaint-hover and member-rights requests, then selects the starting tab, which triggers
 * the first list load. Each ViewModel stream has its own handler that switches on the Resource
 * status and stores the result in a field before a bind method redraws its part of the screen.
 * Paging state lives in pageIndex and refreshing, which loadGoods sets and handleListSuccess
 * advances.
 */
package com.lorlavik.module.shop.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.netcore.internal.ApiResponse;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.AlignedImageSpan;
import com.lorlavik.module.base.arch.BaseModuleActivity;
import com.lorlavik.module.base.dialog.MessageDialog;
import com.lorlavik.module.base.entity.MemberShopLogoEntity;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.ProtectGoodsAdapter;
import com.lorlavik.module.shop.databinding.ActivityGoodsInfoSpProtectBinding;
import com.lorlavik.module.shop.dialog.AppealRecordDialog;
import com.lorlavik.module.shop.dialog.SpComplaintHoverDialog;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSpProtectEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoTagEntity;
import com.lorlavik.module.shop.entity.ShopMemberRightsEntity;
import com.lorlavik.module.shop.entity.SpComplainHoverEntity;

import app.shop.NotificationPermission;
import app.shop.ShopJumper;
import app.shop.ShopPrefs;
import app.shop.SpacingItemDecoration;
import app.shop.viewmodel.ShopViewModel;
import app.shop.viewmodel.ViewModelLocator;

import resource.Resource;

import service.api.ActivityJumpService;

import toast.ToastUtils;

import bi.BiPage;

@Route(path = "/shop/shopGoodsInfoSpProtectActivity")
@BiPage(biPageName = "shop_protect")
public class ShopGoodsInfoSpProtectActivity extends BaseModuleActivity<ActivityGoodsInfoSpProtectBinding, ShopViewModel> implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener, View.OnClickListener{
    private PullToRefreshRecyclerView refreshView;
    private ProtectGoodsAdapter goodsAdapter;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter headerAdapter;
    private TabLayout tabLayout;
    private View headView;
    private View vipLayout;
    private TextView spProtectText;
    private LinearLayout emptyLayout;

    /**
     * Both the selected tab position and the list type sent to the server, so its values must
     * match tab indexes 0 to 4.
     */
    private int goodsType;
    private int memberShop;
    /**
     * Next page to request; reset to 1 on a refreshing load and advanced only after a successful
     * page that reports more pages.
     */
    private int pageIndex = 1;
    /**
     * When true, the next successful page replaces the adapter data; when false, it is appended.
     */
    private boolean refreshing = true;
    /**
     * Last protected-goods count from the tag request, kept even if a later tag request fails; it
     * picks the empty-view message on tab 0.
     */
    private long spProtectCount;

    /**
     * Item the user last clicked; the tagList result removes it from the list when it succeeds.
     */
    private ShopGoodsInfoSpProtectEntity.Item selectedItem;
    private ShopGoodsInfoTagEntity goodsTag;
    private SpComplainHoverEntity complainHover;
    private ShopMemberRightsEntity memberRights;

    /**
     * Whether the long notice text in tvOutSide is shown in full; the toggle span flips it and
     * redraws.
     */
    private boolean expanded = false;

    /**
     * Synchronized so the paging fields are updated by one caller at a time. The empty view is
     * hidden first, so a stale empty state does not sit above the rows while a request runs.
     */
    private synchronized void loadGoods(boolean refresh){
        showEmptyView(false);
        refreshing = refresh;
        if (refreshing){
            pageIndex = 1;
        }
        viewModel.loadSpProtect(pageIndex, goodsType);
    }

    private void observeViewModel(){
        // Each stream has its own handler; a LiveData observer tied to this activity stops
        // receiving once the activity is destroyed.
        viewModel.spProtect.observe(this, res -> handleGoodsState(res));
        viewModel.tagInfo.observe(this, res -> handleTagState(res));
        // tagList carries the result of loadTagsByIds, started by an item click.
        viewModel.tagList.observe(this, res -> handleDeleteState(res));
        viewModel.complainHover.observe(this, res -> handleComplainState(res));
        viewModel.memberRights.observe(this, res -> handleRightsState(res));
    }

    private void initTabs() {
        tabLayout = binding.tabLayout;
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs are added unselected, so no tab is selected until initView selects one and that
        // selection fires onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText("待处理"), false);
        tabLayout.addTab(tabLayout.newTab().setText("投诉中"), false);
        tabLayout.addTab(tabLayout.newTab().setText("投诉成功"), false);
        tabLayout.addTab(tabLayout.newTab().setText("投诉失败"), false);
        tabLayout.addTab(tabLayout.newTab().setText("已失效"), false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
                // Tracks a page view with the tab's 1-based index as a string, so the first tab
                // reports "1".
                MinerixTracking.trackExposureWithIndexAndSegment(ShopGoodsInfoSpProtectActivity.this, "pv", tab.getPosition() + 1 + "", null, "page_name=" + ShopPrefs.getShopId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Routes the paged list result to the error, loading or success handling.
     */
    private void handleGoodsState(Resource<ShopGoodsInfoSpProtectEntity> res){
        switch (res.status){
            case ERROR:
                handleListError();
                break;
            case LOADING:
                handleListLoading();
                break;
            case SUCCESS:
                handleListSuccess(res.data);
                break;
        }
    }

    private void handleTagState(Resource<ShopGoodsInfoTagEntity> res) {
        switch (res.status){
            case ERROR:
                // On failure the count label is hidden; spProtectCount keeps its last value.
                goodsTag = null;
                bindProtectCount();
                break;
            case SUCCESS:
                goodsTag = res.data;
                if (goodsTag != null){
                    spProtectCount = goodsTag.spProtectNum;
                }
                bindProtectCount();
                break;
        }
    }

    /**
     * Result of the per-item request started from an item click: loading shows a blocking dialog,
     * and both error and success dismiss it through onDataReady before showing the message.
     */
    private void handleDeleteState(Resource<? extends ApiResponse> res) {
        switch (res.status){
            case ERROR:
                onDataReady();
                ToastUtils.show(res.message);
                break;
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ToastUtils.show(res.data.getMessage());
                // Removal is skipped when no item has been clicked yet.
                if (selectedItem != null){
                    goodsAdapter.removeItem(selectedItem);
                }
                break;
        }
    }

    private void handleComplainState(Resource<ApiResponse<SpComplainHoverEntity>> res) {
        switch (res.status){
            case ERROR:
                complainHover = null;
                ToastUtils.show(res.message);
                break;
            // Both the privilege banner and the notice card are redrawn from the same stored
            // result.
            case SUCCESS:
                onDataReady();
                complainHover = res.data.getData();
                bindComplaintHover();
                bindComplaintInfo();
                break;
        }
    }

    private void handleRightsState(Resource<ApiResponse<ShopMemberRightsEntity>> res) {
        switch (res.status){
            case ERROR:
                ToastUtils.show(res.message);
                break;
            case SUCCESS:
                onDataReady();
                memberRights = res.data.getData();
                bindMemberRights();
                break;
        }
    }

    /**
     * Called first on both error and success, so the pull indicator and the state view's loading
     * spinner stop whichever outcome arrives.
     */
    private void finishRefreshing(){
        refreshView.refresh();
        binding.vvicStateView.hideLoading();
    }

    private void handleListError(){
        finishRefreshing();
        // A full-page network error with retry appears only when nothing is listed yet; with rows
        // already shown, only the load-more footer is told of the failure.
        if (goodsAdapter != null && goodsAdapter.isEmpty()){
            binding.vvicStateView.showNetworkError(new NetworkRetryListener());
        }else{
            refreshView.setLoadException(null);
        }
    }

    private void handleListLoading(){
        // The full-page spinner is shown only for an empty list; with rows present, the pull or
        // load-more indicator already shows progress.
        if (goodsAdapter != null && goodsAdapter.isEmpty()){
            binding.vvicStateView.showLoading();
            binding.vvicStateView.hideNetworkError();
            binding.vvicStateView.hideLoadFailureView();
            binding.vvicStateView.hideEmptyView();
        }
    }

    private void handleListSuccess(ShopGoodsInfoSpProtectEntity data){
        finishRefreshing();
        if(data != null && data.recordList != null && data.recordList.size() > 0) {
            refreshView.setScrollLoadEnabled(true);
            // For example, with pageCount 3 a success on page 1 moves pageIndex to 2 and keeps
            // load-more enabled; on page 3 load-more is finished with no more data.
            if(pageIndex < data.pageCount) {
                pageIndex++;
                refreshView.finishLoad(true, true);
            } else {
                refreshView.finishLoad(false, true);
            }

            if (refreshing) {
                goodsAdapter.setData(data.recordList);
            }else {
                goodsAdapter.addAll(data.recordList);
            }
        } else {
            // An empty first page shows the empty view in the header, while an empty later page
            // only ends load-more.
            if(pageIndex == 1) {//数据为空,展示空页面
                showEmptyView(true);
            } else {
                refreshView.finishLoad(false, true);
            }
        }
    }

    /**
     * The empty layout is part of the list header, so it shows above any rows rather than
     * replacing the list.
     */
    private void showEmptyView(boolean b) {
        if (emptyLayout == null){
            return;
        }
        if (b){
            emptyLayout.setVisibility(View.VISIBLE);
            TextView emptyText = emptyLayout.findViewById(R.id.tv_empty);
            TextView nextView = emptyLayout.findViewById(R.id.tv_next);
            // On the first tab the message depends on whether any goods are protected at all; with
            // a count of zero, a link to open the product page is also shown.
            if (goodsType == 0) {
                if (spProtectCount > 0) {
                    emptyText.setText("暂无数据");
                    nextView.setVisibility(View.GONE);
                } else {
                    emptyText.setText("当前暂无实拍保护的实拍商品哦");
                    nextView.setVisibility(View.VISIBLE);
                    nextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShopJumper.openProductInfo(ShopGoodsInfoSpProtectActivity.this, 1, 1, "", false);
                        }
                    });
                }
            } else {
                emptyText.setText("暂无数据");
                nextView.setVisibility(View.GONE);
            }
        }else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null rights result hides the whole member block. A result without rightsInfo returns
     * before any view change, so the block keeps its current visibility.
     */
    private void bindMemberRights() {
        if (memberRights != null){
            ShopMemberRightsEntity.RightsInfo info = memberRights.rightsInfo;
            if (info == null){
                return;
            }
            binding.clMemberInfoLayout.setVisibility(View.VISIBLE);

            binding.tvSpMemberTips.setText(info.rightsText);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Builds "item: value" with only the value colored; SPAN_EXCLUSIVE_INCLUSIVE lets text
            // appended at its end take the same color.
            builder.append(info.rightsValue.item).append(": ")
                .append(info.rightsValue.value, new ForegroundColorSpan(Color.parseColor("#F41A51")), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvInvolveGoodsNum.setText(builder);
            binding.tvInvolveGoodsNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showExplainDialog(info.rightsHover);
                }
            });

            // The rights line stays bound even when the member logo data is missing; only the tips
            // and purchase button are skipped.
            if (memberRights.memberInfo == null || memberRights.memberInfo.memberShopLogo == null){
                return;
            }
            MemberShopLogoEntity memberShopLogo = memberRights.memberInfo.memberShopLogo;
            // logoTips is preferred; operationContent and its highlight list are used only when
            // logoTips is empty.
            if (!TextUtils.isEmpty(memberShopLogo.logoTips)){
                StringUtils.setMultiHighlightText(binding.tvMemberDataTips,
                    memberShopLogo.logoTips, memberShopLogo.logoTipsHighlightText,
                    Color.parseColor("#F41A51"), 0, true);
            }else {
                StringUtils.setMultiHighlightText(binding.tvMemberDataTips,
                    memberShopLogo.operationContent, memberShopLogo.operationContentHighlightText,
                    Color.parseColor("#F41A51"), 0, true);
            }
            binding.tvMemberInto.setText(memberShopLogo.purchaseButtonData.buttonText);
            binding.tvMemberInto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The jump service is looked up through ARouter by path at click time, and
                    // nothing happens when the lookup returns null.
                    ActivityJumpService jumper = (ActivityJumpService) ARouter.getInstance()
                        .build("/app_service/IActivityJumpManagerService").navigation();
                    if (jumper != null){
                        jumper.jump(ShopGoodsInfoSpProtectActivity.this, memberShopLogo.purchaseButtonData.jumpModel);
                    }
                }
            });
        }else {
            binding.clMemberInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the highlighted notice into tvOutSide with a toggle that redraws by calling this
     * method again. When collapsed and longer than 48 characters, the text is cut to 45 characters
     * plus "...", so it stays at 48 characters.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setExpandableText(final String fullText, final String[] details){
        int spColor = Color.parseColor("#EF3664");
        final int textColor = Color.parseColor("#333333");

        Drawable drawable;
        String toggleLabel;
        if (expanded){
            drawable = getResources().getDrawable(R.drawable.ic_arrow_expand_up);
            toggleLabel = " 收起  ";
        }else {
            drawable = getResources().getDrawable(R.drawable.ic_arrow_expand_down);
            toggleLabel = " 展开  ";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringUtils.buildMultiHighlightSpannable(fullText, details, spColor, 0, 0, false));
        if (!expanded && builder.length() > 48){
            // SpannableStringBuilder.subSequence returns a SpannableStringBuilder, so the cast
            // holds and the highlight spans inside the first 45 characters are kept.
            builder = (SpannableStringBuilder) builder.subSequence(0, 45);
            builder.append("...");
        }

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString dotSpan = new SpannableString(toggleLabel);
        // The toggle label is five characters long: characters 0 to 4 hold the bold, clickable
        // label, and the arrow image replaces character 4.
        dotSpan.setSpan(new AlignedImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 4,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dotSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                setExpandableText(fullText, details);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(textColor);// 设置颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dotSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The toggle is added only when the original text is over 48 characters, so short notices
        // get no expand control.
        if (fullText.length() > 48){
            builder.append(dotSpan);
        }
        binding.tvOutSide.setText(builder);
        // LinkMovementMethod is needed for the ClickableSpan toggle to receive taps.
        binding.tvOutSide.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The count label shows only when tag data is present. The count string with its unit is
     * inserted into the format string and then highlighted by searching for that same string.
     */
    private void bindProtectCount(){
        if (spProtectText == null){
            return;
        }
        if (goodsTag != null){
            spProtectText.setVisibility(View.VISIBLE);
            String temp = getString(R.string.m_shop_vvic_protecting_goods_text);
            String count = goodsTag.spProtectNum + "款";
            temp = String.format(temp, count);
            StringUtils.setHighlightText(spProtectText, temp, count, Color.parseColor("#F41A51"), 0, false);
        }else {
            spProtectText.setVisibility(View.GONE);
        }
    }

    /**
     * complainHover must be non-null here; it is called only after a successful hover result has
     * been stored. A missing notice hides the card and skips the rest.
     */
    private void bindComplaintInfo(){
        SpComplainHoverEntity.SpProtectTextVo spTheftTextVo = complainHover.spTheftTextVo;
        if (spTheftTextVo == null){
            binding.spProtectNotify.setVisibility(View.GONE);
            return;
        }
        binding.spProtectNotify.setVisibility(View.VISIBLE);

        setExpandableText(spTheftTextVo.outside, spTheftTextVo.outsideLightTextList);

        StringUtils.setMultiHighlightText(binding.tvInSide, spTheftTextVo.inside, spTheftTextVo.insideLightTextList,
            Color.parseColor("#EF3664"), 0, false);

        // A type below 1 gives a white raised button; any other type gives a flat colored button
        // with white text.
        if (spTheftTextVo.type < 1){
            binding.clNotifyBtn.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.clNotifyBtn.setCardElevation(2);
            binding.tvNotifyBtnText.setTextColor(Color.parseColor("#333333"));
            binding.tvNotifyBtnIcon.setImageResource(R.drawable.m_shop_right);
        }else {
            binding.clNotifyBtn.setCardBackgroundColor(Color.parseColor("#FB658A"));
            binding.clNotifyBtn.setCardElevation(0);
            binding.tvNotifyBtnText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvNotifyBtnIcon.setImageResource(R.drawable.m_shop_right_non);
        }

        // Types up to 1, 2, 3 to 4 and 5 each pick a background; a type above 5 leaves the current
        // background in place.
        if (spTheftTextVo.type <= 1) {
            binding.spProtectNotify.setBackgroundColor(Color.parseColor("#F0FAEB"));
        } else if (spTheftTextVo.type == 2) {
            binding.spProtectNotify.setBackgroundColor(Color.parseColor("#FEF9E9"));
        } else if (spTheftTextVo.type <= 4){
            binding.spProtectNotify.setBackgroundColor(Color.parseColor("#FFF2F5"));
        } else if (spTheftTextVo.type == 5){
            binding.spProtectNotify.setBackgroundColor(Color.parseColor("#FEF9E9"));
        }

        binding.tvNotifyBtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", "https://app-h5.example/theftPunishRule")
                    .withString("mTitle", "惩罚盗图行为严重的规则")
                    .withBoolean("mCanShare", false)
                    .withBoolean("isBackToFinishActivity", true)
                    .navigation();
            }
        });
    }

    /**
     * Also called from initView before any result arrives, when complainHover is still null, so
     * the banner starts hidden until the hover data is loaded.
     */
    private void bindComplaintHover() {
        if (vipLayout == null){
            return;
        }

        if (complainHover == null || TextUtils.isEmpty(complainHover.spComplaintText)){
            vipLayout.setVisibility(View.GONE);
        }else {
            vipLayout.setVisibility(View.VISIBLE);

            TextView vipText = vipLayout.findViewById(R.id.tv_protect_vip);
            TextView vipStatusText = vipLayout.findViewById(R.id.tv_protect_vip_status);

            // A shop with isSpPrivilegeShop 0 gets fixed labels. For any other value,
            // isSpBlackShop 1 selects the frozen text and color and every other value the active
            // text and color.
            if (complainHover.isSpPrivilegeShop == 0) {
                vipText.setText("特权档口");
                vipStatusText.setText("未生效");
            } else {
                if (complainHover.isSpBlackShop == 1){
                    vipText.setText("“投诉盗图免凭证”特权冻结中");
                    vipText.setTextColor(Color.parseColor("#F41A51"));
                }else {
                    vipText.setText("正享受“投诉盗图免凭证”特权");
                    vipText.setTextColor(Color.parseColor("#794D03"));
                }
            }
        }
    }

    private void showExplainDialog(String content){
        MessageDialog dialog = new MessageDialog(this, "说明", content, "我知道了");
        dialog.show();
    }

    /**
     * Reads complainHover without a null check; it is reached only from the relief dialog, which
     * is created only when complainHover is set.
     */
    private void showAppealRecord(){
        AppealRecordDialog dialog = new AppealRecordDialog(this, complainHover.appealRecord);
        dialog.show();
    }

    private void showReliefDialog(){
        if (complainHover == null){
            return;
        }
        SpComplaintHoverDialog dialog = new SpComplaintHoverDialog(this, complainHover);
        // The dialog's relieve action opens the appeal record dialog from the same hover data.
        dialog.setCheckRelieveListener(new SpComplaintHoverDialog.OnCheckRelieveListener() {
            @Override
            public void onCheckRelieve() {
                showAppealRecord();
            }
        });
        dialog.show();
    }

    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // A reload is attempted only when the network is available; otherwise only a toast is
            // shown.
            if(NetworkUtils.isNetworkAvailable(ShopGoodsInfoSpProtectActivity.this)) {
                loadGoods(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m_shop_goods_info_sp_protect_activity;
    }

    @Override
    protected void initView() {
        // mType chooses the starting tab and must be 0 to 4, since getTabAt returns null for any
        // other index and the select call below would fail.
        goodsType = getIntent().getIntExtra("mType", 0);
        memberShop = getIntent().getIntExtra("isMemberShop", 0);
        initTabs();

        binding.openNotify.setOnClickListener(this);

        refreshView = binding.rvPullRefresh;
        refreshView.setOnRefreshListener(this);
        refreshView.setPullRefreshEnabled(true);
        refreshView.setOnScrollChangeListener(this);
        recyclerView = refreshView.getRefreshableView();

        // Clicking an item stores it and starts the per-item request whose result reaches
        // handleDeleteState through tagList.
        goodsAdapter = new ProtectGoodsAdapter(this, new ProtectGoodsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, ShopGoodsInfoSpProtectEntity.Item item) {
                selectedItem = item;
                viewModel.loadTagsByIds(item.id);
                MinerixTracking.trackExposureWithIndexAndSegment(ShopGoodsInfoSpProtectActivity.this, "c_authorize", item.peerItemId, null, "page_name=" + ShopPrefs.getShopId());
            }
        });
        // The goods adapter is wrapped so the header view can sit above the list rows.
        headerAdapter = new HeaderFooterAdapter(goodsAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(this, 0.0F), DensityUtils.dpToPx(this, 4.0F)));
        recyclerView.setAdapter(headerAdapter);

        // Inflated with the RecyclerView as parent but not attached, so its layout params fit the
        // list while HeaderFooterAdapter adds it as the header.
        headView = LayoutInflater.from(this).inflate(R.layout.m_shop_head_view_sp_protect_layout, recyclerView, false);
        vipLayout = headView.findViewById(R.id.ll_protect_vip);
        spProtectText = headView.findViewById(R.id.tv_sp_protect);
        emptyLayout = headView.findViewById(R.id.empty_layout);

        vipLayout.setOnClickListener(this);
        spProtectText.setOnClickListener(this);

        headerAdapter.addHeader(new HeaderViewHolder(headView));
        headerAdapter.notifyDataSetChanged();

        observeViewModel();
        // The observers are registered before any request starts, so each result has a handler.
        viewModel.loadTags();

        // Selecting the starting tab fires onTabSelected, which runs selectTab and the first
        // refreshing list load; it needs goodsAdapter to exist already.
        tabLayout.getTabAt(goodsType).select();

        viewModel.loadComplainHover();
        viewModel.loadMemberRights();

        bindComplaintHover();
    }

    /**
     * Configures the title bar as a side effect, which requires binding to be set at the time the
     * base class calls this method.
     */
    @Override
    protected int getThemeMode() {
        binding.titleBar.setDividerLineVisible(false);
        binding.titleBar.setCenterTextViewContent("实拍保护");
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadGoods(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        loadGoods(true);
    }

    @Override
    protected ShopViewModel createViewModel() {
        // The ViewModel comes from a locator keyed on the application instance rather than on this
        // activity.
        return ViewModelLocator.of(BaseApplication.instance).get(ShopViewModel.class);
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * One listener serves the notification button, the protected-count label and the privilege
     * banner, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.openNotify){
            NotificationPermission.openAppSettings(this);
        } else if (v.getId() == R.id.tv_sp_protect){
            ShopJumper.openProductInfo(this, 1, 1, "", true);
        } else if (v.getId() == R.id.ll_protect_vip){
            showReliefDialog();
        }
    }

    //切换tab
    public void selectTab(int position){
        // Switching tabs clears the rows, sets the adapter's display mode to the tab position and
        // reloads from page 1 with the new type.
        this.goodsType = position;
        goodsAdapter.clearData();
        goodsAdapter.setMode(position);
        loadGoods(true);
    }

    @Override
    protected void onPageStopped() {
        super.onPageStopped();
        // The notification prompt shows only while notifications are disabled, and it is updated
        // whenever this page stops.
        if (NotificationPermission.isNotificationEnabled(this)){
            binding.msgNotifyLayout.setVisibility(View.GONE);
        }else {
            binding.msgNotifyLayout.setVisibility(View.VISIBLE);
        }
    }
}
