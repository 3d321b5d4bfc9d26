package com.draletia.vvic.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.entity.CptPurchaseRebatesEntity;
import com.draletia.vvic.fragment.AdvertiseRecordFragment;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.ArrayList;
import java.util.List;

import app.net.request.CptPurchaseRebatesRequest;

@Route(path = "/app/AdvertiseRecordActivity")
public class AdvertiseRecordActivity extends AppModuleActivity
{
    /**
     * Tab numbers are 1-based, so subtract one to index fragments, mTabViewList and
     * mTabTextViewList.
     */
    public static final int TAB_TO_PAY = 1;
    public static final int TAB_TODO = 2;
    public static final int TAB_DOING = 3;
    public static final int TAB_END = 4;



    /**
     * Filled from the "shopId" intent extra by ARouter inject, then passed to every fragment.
     */
    @Autowired
    String shopId;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.tv_pay_notice)
    TextView mPayNoticeTv;

    @Bind(R.id.tv_rebates_prompt)
    TextView mRebatesPromptTv;

    @Bind({R.id.view_advertise_to_pay, R.id.view_advertise_todo, R.id.view_advertise_doing, R.id.view_advertise_end})
    List<View> mTabViewList;

    @Bind({R.id.tv_advertise_to_pay, R.id.tv_advertise_todo, R.id.tv_advertise_doing, R.id.tv_advertise_end})
    List<TextView> mTabTextViewList;


    /**
     * currentTab is the tab styled as selected, and shownTab is the fragment last shown, which the
     * next switch must hide. Both start at TAB_TO_PAY and are equal again after each switch in
     * advertiseTabClick.
     */
    private int currentTab = 1;
    private int shownTab = 1;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;


    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_advertise_record);
        // Inject after setContentView and before anything reads shopId, since initFragments in initData
        // depends on it.
        ARouter.getInstance().inject(this);
        // Binds after setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
    }


    /**
     * Loops i from 1 so that i compares directly with currentTab. For example, with currentTab 3,
     * index 2 becomes visible in the m_shop_blue color, and the other three become gone in the
     * sign_up_sms_code_btn_enable color.
     */
    private void updateTabs()
    {
        for (int i = 1; i <= mTabViewList.size(); i++) {
            if (currentTab != i) {
                mTabViewList.get(i - 1).setVisibility(View.GONE);
                mTabTextViewList.get(i - 1).setTextColor(ContextCompat.getColor(this, R.color.sign_up_sms_code_btn_enable));
            } else {
                mTabViewList.get(i - 1).setVisibility(View.VISIBLE);
                mTabTextViewList.get(i - 1).setTextColor(ContextCompat.getColor(this, R.color.m_shop_blue));
            }
        }
    }

    /**
     * The parameter shadows the field, so this compares the requested tab with this.currentTab.
     */
    private boolean isTabChanged(int currentTab)
    {
        return currentTab != this.currentTab;
    }


    @Override
    protected int initTitleBar()
    {
        this.mTitleBar.setCenterTextViewContent(getString(R.string.advertise_record_title));
        // Passes the drawable resource id converted to a decimal string.
        this.mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.order_help_customer));
        this.mTitleBar.setRightLayoutListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                // Opens customer chat with a fixed id string, the same one the introduce screen
                // uses.
                UdeskChatHelper.openChat(AdvertiseRecordActivity.this, "143831");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }


    @Override
    protected void initData()
    {
        // Order matters: the fragments must exist before switchFragment indexes them, and nothing
        // is hidden on the first show, hence null.
        initFragments();
        updateTabs();
        switchFragment(R.id.fl_container, fragments.get(currentTab - 1), null);
        loadRebates();
    }

    /**
     * Only success is handled, by passing the entity to showRebatesPrompt. The error and loading
     * callbacks do nothing, so an error leaves the prompt untouched.
     */
    private void loadRebates()
    {
        CptPurchaseRebatesRequest request = new CptPurchaseRebatesRequest(this, new ResultCallback<CptPurchaseRebatesEntity>()
        {
            @Override
            public void onSuccess(CptPurchaseRebatesEntity entity)
            {
                showRebatesPrompt(entity);
            }

            @Override
            public void onError(ApiError2 error)
            {

            }
        }, new LoadingListener()
        {
            @Override
            public void showLoading()
            {

            }

            @Override
            public void hideLoading()
            {

            }
        });
        request.execute();
    }


    /**
     * Each case acts only when the tapped tab differs from currentTab. It sets currentTab first so
     * that updateTabs styles the new tab, then hides the fragment at shownTab, shows the new one
     * and records it in shownTab. For example, on tab 1, tapping "doing" sets currentTab to 3,
     * hides fragments[0], shows fragments[2] and sets shownTab to 3.
     */
    @OnClick({R.id.rl_advertise_to_pay, R.id.rl_advertise_todo, R.id.rl_advertise_doing, R.id.rl_advertise_end})
    public void advertiseTabClick(View v)
    {
        switch (v.getId()) {
            case R.id.rl_advertise_to_pay:
                if (isTabChanged(TAB_TO_PAY)) {
                    currentTab = TAB_TO_PAY;
                    updateTabs();
                    switchFragment(R.id.fl_container, fragments.get(TAB_TO_PAY - 1), fragments.get(shownTab - 1));
                    shownTab = TAB_TO_PAY;
                }
                break;
            case R.id.rl_advertise_todo:
                if (isTabChanged(TAB_TODO)) {
                    currentTab = TAB_TODO;
                    updateTabs();
                    switchFragment(R.id.fl_container, fragments.get(TAB_TODO - 1), fragments.get(shownTab - 1));
                    shownTab = TAB_TODO;
                }
                break;
            case R.id.rl_advertise_doing:
                if (isTabChanged(TAB_DOING)) {
                    currentTab = TAB_DOING;
                    updateTabs();
                    switchFragment(R.id.fl_container, fragments.get(TAB_DOING - 1), fragments.get(shownTab - 1));
                    shownTab = TAB_DOING;
                }
                break;
            case R.id.rl_advertise_end:
                if (isTabChanged(TAB_END)) {
                    currentTab = TAB_END;
                    updateTabs();
                    switchFragment(R.id.fl_container, fragments.get(TAB_END - 1), fragments.get(shownTab - 1));
                    shownTab = TAB_END;
                }
                break;
        }
    }



    /**
     * Builds one fragment per tab in tab order, so each list index equals the tab number minus
     * one.
     */
    private void initFragments()
    {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(AdvertiseRecordFragment.newInstance(TAB_TO_PAY, shopId));
        fragments.add(AdvertiseRecordFragment.newInstance(TAB_TODO, shopId));
        fragments.add(AdvertiseRecordFragment.newInstance(TAB_DOING, shopId));
        fragments.add(AdvertiseRecordFragment.newInstance(TAB_END, shopId));
    }


    /**
     * A package-level entry point that lets other classes in this package refresh the prompt
     * through the private showRebatesPrompt.
     */
    static void updateRebates(AdvertiseRecordActivity activity, CptPurchaseRebatesEntity entity)
    {
        activity.showRebatesPrompt(entity);
    }


    /**
     * Does nothing when the number is null or empty, or when context is not this activity.
     * Otherwise it sets the text and shows the badge only when the number parses above zero: for
     * example, "3" is visible and "0" is gone.
     */
    public static void showPayNotice(Context context, String payNoticeNum)
    {
        if (TextUtils.isEmpty(payNoticeNum)) {
            return;
        }
        if (context instanceof AdvertiseRecordActivity) {
            ((AdvertiseRecordActivity) context).mPayNoticeTv
                    .setVisibility(!TextUtils.isEmpty(payNoticeNum) && Integer.valueOf(payNoticeNum) > 0 ?
                            View.VISIBLE :
                            View.GONE);
            ((AdvertiseRecordActivity) context).mPayNoticeTv.setText(payNoticeNum);
        }
    }


    /**
     * The prompt is hidden when entity is null or when isShow is anything other than 1.
     */
    private void showRebatesPrompt(final CptPurchaseRebatesEntity entity)
    {
        if (entity == null || entity.isShow != 1) {
            mRebatesPromptTv.setVisibility(View.GONE);
            return;
        }
        mRebatesPromptTv.setVisibility(View.VISIBLE);
        // Tapping the prompt hands entity.jumpModel to PageJumpRouter and records the click for
        // analytics.
        mRebatesPromptTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                PageJumpRouter.jump(AdvertiseRecordActivity.this, entity.jumpModel);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        int highlightColor = Color.parseColor("#EF3664");
        // Builds a spannable from entity.text and entity.highlightText, using the highlight color
        // and bold style.
        SpannableString highlightSpannable = StringUtils
                .buildMultiHighlightSpannable(entity.text, entity.highlightText, highlightColor, Typeface.BOLD, 0.0F, true);
        // Eight spaces separate the rules link from the main text. Only the link words are passed
        // for highlighting, in normal weight.
        String text = "        " + "返赠规则 >";
        SpannableString highlightSpannable2 = StringUtils
                .buildHighlightSpannable(text, "返赠规则 >", highlightColor, Typeface.NORMAL, 0.0F, false);
        // TextUtils.concat keeps the styling of both spannables in the single text.
        mRebatesPromptTv.setText(TextUtils.concat(highlightSpannable, highlightSpannable2));
    }


    /**
     * Adds toFragment the first time it is used and otherwise just shows it. When hiddenFragment
     * is given, it is hidden in the same transaction. Fragments are hidden rather than removed, so
     * each one keeps its state across tab switches. commitAllowingStateLoss lets the commit
     * proceed even after the activity state has been saved.
     */
    private void switchFragment(int containerId, Fragment toFragment, Fragment hiddenFragment)
    {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!toFragment.isAdded()) {
            if (hiddenFragment != null) {
                transaction.hide(hiddenFragment).add(containerId, toFragment).commitAllowingStateLoss();
            } else {
                transaction.add(containerId, toFragment).commitAllowingStateLoss();
            }
        } else {
            if (hiddenFragment != null) {
                transaction.hide(hiddenFragment).show(toFragment).commitAllowingStateLoss();
            } else {
                transaction.show(toFragment).commitAllowingStateLoss();
            }
        }
        DensityUtils.applyDensity(this);
    }


}
