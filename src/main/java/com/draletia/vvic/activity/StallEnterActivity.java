/*
 * Hosts the stall-entry flow: it decodes stall info passed as a JSON extra or fetches it through
 * StallEnterInfoPresenter, then picks which fragment fills the container and which of four step
 * indicators are ticked. Each fragment reports back through an inner listener class, which swaps
 * fragments with showFragment, updates the steps through updateStepState and sets currentState,
 * which onBackPressed reads to decide whether a fragment handles back first. initData relies on
 * the fields bound and injected in initView. initFragments and initSteps must run, through
 * showEnterState, before any listener or updateStepState call. An EventBus subscription, held from
 * initData until onDestroy, lets a StallEnterCloseEvent finish the page.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.StallEnterCloseEvent;
import com.lorlavik.module.base.eventbus.ShopCenterUpdateEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallStepAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.IndustrialBeltEntity;
import com.draletia.vvic.entity.StallEnterInfoEntity;
import com.draletia.vvic.entity.StallEnterStepEntity;
import com.draletia.vvic.entity.req.StallEnterInfoRequestEntity;
import com.draletia.vvic.fragment.LoadFailFragment;
import com.draletia.vvic.fragment.StallEnterFragment;
import com.draletia.vvic.fragment.StallInfoFixFragment;
import com.draletia.vvic.fragment.StallInfoResultFragment;
import com.draletia.vvic.fragment.StallSelectFragment;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.StallEnterInfoPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * <pre>
 *   desc   : 档口入驻信息记录页
 * </pre>
 */
@Route(path = "/app/StallEnterActivity")
public class StallEnterActivity extends AppModuleActivity {

    /**
     * Filled from Intent extras by ARouter.inject in initView; when true, showEnterState opens the
     * site picker whatever the stall's status is.
     */
    @Autowired(name = "isForceSelSite") boolean forceSelectSite;
    @Autowired(name = "mStallInfoStr") String stallInfoStr;
    /**
     * Defaults to 0 when the extra is absent, and is passed to the picker, the info fragment and
     * the claim route.
     */
    @Autowired int userId;

    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.rv_stall_info) HorizonRecyclerView mStallInfoRv;
    @Bind(R.id.ll_error) LinearLayout mLayoutError;
    @Bind(R.id.tv_error) TextView mErrorTv;
    @Bind(R.id.fl_container) FrameLayout mLayoutContainer;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;

    /**
     * Has the same value as STEP_NONE, so currentState set to either one compares equal to both.
     */
    private static int STATE_NONE = -1;

    /**
     * STEP_INFO, STEP_FIX and STEP_RESULT are indices into steps (0 to 2 of its four entries);
     * STEP_NONE or lower makes updateStepState change only the title.
     */
    private static int STEP_NONE = -1;
    private static int STEP_INFO = 0;
    private static int STEP_FIX = 1;
    private static int STEP_RESULT = 2;
    /**
     * Compared with entity.status in showEnterState; a status other than these two leads to the
     * site picker.
     */
    private static int STATUS_REJECTED = 0;
    private static int STATUS_PENDING = 2;
    private List<StallEnterStepEntity> steps;
    private StallStepAdapter stepAdapter;
    private FragmentManager fragmentManager;
    private StallSelectFragment selectFragment;
    private StallEnterFragment stallInfoFragment;
    private StallInfoFixFragment fixFragment;
    private StallInfoResultFragment resultFragment;
    private LoadFailFragment reviewFragment;
    private StallEnterInfoEntity stallEnterInfo;
    private final int stateProgress = 2;
    private final int stateTerminal = 3;
    private final int stateDefault = 1;
    /**
     * Starts at STEP_INFO; each flow change rewrites it, and onBackPressed branches on it.
     */
    private int currentState = STEP_INFO;

    @Override
    protected int initTitleBar() {
        // 页面标题
        mTitleBar.setCenterTextViewContent(getString(R.string.stall_enter));
        // Routes the title bar's back icon through onBackPressed, so it gets the same step-aware
        // handling as the system back key.
        mTitleBar.setLeftIconListener(this::onBackClick);
        return stateDefault;
    }

    @Override
    protected void initData() {

        // Registered before any loading starts, so a close event posted while the request runs
        // still finishes the page.
        EventBus.getDefault().register(this);

        setLightStatusBar(true);

        // A null or empty extra skips parsing, leaving stallEnterInfo null so the stall info is
        // fetched from the network instead.
        if (!TextUtils.isEmpty(stallInfoStr)) {
            stallEnterInfo = JSON.parseObject(stallInfoStr, StallEnterInfoEntity.class);
        }

        if (null != stallEnterInfo) {
            showEnterState(stallEnterInfo);
        } else {
            loadStallInfo();
        }
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which finds the views inside it; inject
        // then fills the @Autowired fields that initData reads.
        setContentView(R.layout.m_physical_activity_stall_enter);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Builds a new presenter on each call; RetryListener calls this again after a failure.
     */
    private void loadStallInfo() {
        new StallEnterInfoPresenter(this, new ResultCallback<StallEnterInfoEntity>() {
            @Override
            public void onSuccess(StallEnterInfoEntity stallEnterInfo) {
                StallEnterActivity.this.stallEnterInfo = stallEnterInfo;
                showEnterState(stallEnterInfo);
            }

            @Override
            public void onError(ApiError2 apiError) {
                // Hides the step list and container so only the state view's error screen remains;
                // showEnterState makes the container visible again on a later success.
                mStallInfoRv.setVisibility(View.GONE);
                mLayoutContainer.setVisibility(View.GONE);
                // Only the error code -50005 gets the network-error screen; every other code gets
                // the generic failure screen, and both offer a retry.
                if (apiError.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }
        }, new LoadingListener() {
            // BaseApiRequest calls hideLoading when the request starts and showLoading when it ends.
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                // Clears every other overlay of the state view, so a retry starts from a bare view
                // with the spinner.
                mVVICStateView.showLoading();
                mVVICStateView.hideEmptyView();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).loadStallEnterInfo();
    }

    /**
     * Creates fresh fragment instances on each call and wires each to its listener; only
     * stallInfoFragment receives the entity here, fixFragment gets it later in showEnterState.
     */
    private void initFragments(StallEnterInfoEntity entity) {
        fragmentManager = getSupportFragmentManager();
        selectFragment = StallSelectFragment.newInstance(userId);
        selectFragment.setListener(new StallSelectListener());
        stallInfoFragment = StallEnterFragment.newInstance(userId, entity);
        stallInfoFragment.setCallback(new StallInfoListener());
        fixFragment = StallInfoFixFragment.newInstance();
        fixFragment.setCallback(new StallInfoFixListener());
        resultFragment = StallInfoResultFragment.newInstance();
        resultFragment.setCallback(new StallResultListener());
        reviewFragment = LoadFailFragment.newInstance();
        reviewFragment.setCallback(new ReviewListener());
    }

    /**
     * The tracking call runs after onBackPressed, so the click is recorded even when a fragment
     * takes over the back handling.
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sets the title on every call, even to an empty string. For an index from 0 to 3 it also
     * ticks or unticks that step and redraws the whole list, for example (STEP_FIX, "", true)
     * clears the title and ticks the second indicator. An index of 4 or more would throw, because
     * steps holds four entries.
     */
    private void updateStepState(int step, String title, boolean stepFinished) {

        mTitleBar.setCenterTextViewContent(title);

        if (step <= STEP_NONE) {
            return;
        }

        steps.get(step).isChecked = stepFinished;
        stepAdapter.notifyDataSetChanged();
    }

    /**
     * 页面呈现的当前状态
     */
    private void showEnterState(StallEnterInfoEntity entity) {

        // Undoes the GONE set by a failed load, since this may run after a retry.
        mLayoutContainer.setVisibility(View.VISIBLE);

        // Fragments and steps must exist before the adapter is built and before any
        // updateStepState or showFragment call below.
        initFragments(entity);
        initSteps();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mStallInfoRv.setLayoutManager(layoutManager);
        stepAdapter = new StallStepAdapter(this, steps);
        mStallInfoRv.setAdapter(stepAdapter);

        fixFragment.setStallInfo(entity);
        // Example: status 1 with forceSelectSite false opens the picker with currentState -1;
        // status 0 with joinType 1 goes to the rejected branch below.
        if (forceSelectSite || entity == null || (entity.status != STATUS_REJECTED && entity.status != STATUS_PENDING)) {
            showFragment(selectFragment, null);
            currentState = STATE_NONE;
        } else {
            // Opens the claim page with the stall info serialized again and the same userId; this
            // page stays open with no fragment shown.
            if (entity.joinType == 2) {
                ARouter.getInstance().build("/physical/PhysicalSupplierClaimActivity")
                        .withString("mStallInfoStr",JSON.toJSONString(stallEnterInfo))
                        .withInt("userId", userId)
                        .navigation();
            } else if (entity.joinType == 3) {
                // A joinType of 3 hands off to another page through PageJumpRouter instead of
                // showing any fragment here.
                JumpModel nativeJumpModel = new JumpModel();
                nativeJumpModel.page = "vvic_flutter@vvic_shop_settled_main";
                PageJumpRouter.jump(this, nativeJumpModel);
            } else {
            // Rejected: the first two steps are ticked and the result fragment shows the audit
            // prompt; the step list stays as it was, and StallResultListener.onShown can make it
            // visible.
            if (entity.status == STATUS_REJECTED) {
                updateStepState(STEP_INFO, "", true);
                updateStepState(STEP_FIX, "", true);
                showFragment(resultFragment, null);
                resultFragment.setResultInfo(entity.auditPrompt);
                currentState = STEP_RESULT;
            } else if (entity.status == STATUS_PENDING) {
                // Pending: the step list is shown, three steps are ticked, and the title ends as
                // the check string because the third updateStepState call sets it last.
                mStallInfoRv.setVisibility(View.VISIBLE);

                showFragment(reviewFragment, null);
                currentState = STEP_RESULT;
                updateStepState(STEP_INFO, "", true);
                updateStepState(STEP_FIX, "", true);
                updateStepState(STEP_RESULT, getString(R.string.stall_enter_soukuan_check), true);
                // showRejectReason may make the error row visible, but the next line hides it
                // again, so here it only sets its text.
                showRejectReason(entity);
                mLayoutError.setVisibility(View.GONE);
                reviewFragment.setFailReason(entity.checkRemark);
            } else {
                showFragment(stallInfoFragment, null);
                currentState = STEP_INFO;
                showRejectReason(entity);
            }
            }
        }
    }

    /**
     * Only ever shows the error row and fills it when a remark exists; it never hides it, so
     * callers hide mLayoutError themselves.
     */
    private void showRejectReason(StallEnterInfoEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.checkRemark)) {
            mLayoutError.setVisibility(View.VISIBLE);
            mErrorTv.setText(String.format(getString(R.string.auth_error_reason), entity.checkRemark));
        }
    }

    /**
     * The order of the adds fixes the indices used by the STEP_ constants; the fourth entry has no
     * constant, so no code here ticks it.
     */
    private void initSteps() {
        steps = new ArrayList<>(4);
        StallEnterStepEntity step1 = new StallEnterStepEntity();
        step1.title = getString(R.string.stall_enter_stall_info);
        StallEnterStepEntity step2 = new StallEnterStepEntity();
        step2.title = getString(R.string.stall_enter_stall_info_fix);
        StallEnterStepEntity step3 = new StallEnterStepEntity();
        step3.title = getString(R.string.stall_enter_soukuan_check);
        StallEnterStepEntity step4 = new StallEnterStepEntity();
        step4.title = getString(R.string.stall_enter_finish_enter);
        steps.add(step1);
        steps.add(step2);
        steps.add(step3);
        steps.add(step4);
    }

    /**
     * Adds a fragment into the container the first time and only shows it afterwards; fragments
     * are hidden, never removed. With a null hide, any fragment already visible stays visible
     * under the new one. commitAllowingStateLoss avoids an exception when committing after the
     * state is saved, but such a change can be lost on restore. The soft keyboard is closed on
     * every switch.
     */
    private void showFragment(Fragment show, Fragment hide) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!show.isAdded()) {
            if (hide != null) {
                transaction.hide(hide).add(R.id.fl_container, show).commitAllowingStateLoss();
            } else {
                transaction.add(R.id.fl_container, show).commitAllowingStateLoss();
            }
        } else {
            if (hide != null) {
                transaction.hide(hide).show(show).commitAllowingStateLoss();
            } else {
                transaction.show(show).commitAllowingStateLoss();
            }
        }
        DensityUtils.hideSoftInput(this);
    }

    /**
     * 选择产业带侦听器
     */
    private class StallSelectListener implements StallSelectFragment.SiteSelectListener {

        @Override
        public void onReset() {
            // STEP_NONE makes updateStepState only set the title, so no indicator changes.
            updateStepState(STEP_NONE, "请选择产业带", true);
            currentState = STEP_NONE;
            mStallInfoRv.setVisibility(View.GONE);
        }

        @Override
        public void onConfirm(IndustrialBeltEntity.Item data) {
            // The belt is given to the info fragment before it is shown, so it is in place when
            // the fragment becomes visible.
            stallInfoFragment.setIndustrialBelt(data);
            showFragment(stallInfoFragment, selectFragment);
            mStallInfoRv.setVisibility(View.VISIBLE);
            currentState = STEP_INFO;
        }
    }

    /**
     * 档口信息侦听器
     */
    private class StallInfoListener implements StallEnterFragment.StallEnterCallback {

        @Override
        public void onRefresh() {
            // Called back by the info fragment: ticks the first step, restores its title and shows
            // the step list.
            updateStepState(STEP_INFO, getString(R.string.stall_enter_stall_info), true);
            currentState = STEP_INFO;
            mStallInfoRv.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSubmit(StallEnterInfoRequestEntity request) {
            // The request is handed over before the switch; moving to STEP_FIX makes back presses
            // go to fixFragment.handleBack.
            fixFragment.setStallRequest(request);
            showFragment(fixFragment, stallInfoFragment);
            currentState = STEP_FIX;
        }

        @Override
        public void onBack() {
            // Returning to the picker unticks the first step and clears both the form and the fix
            // fragment's stall info, so earlier data isn't carried into a new selection.
            currentState = STEP_NONE;
            showFragment(selectFragment, stallInfoFragment);
            mStallInfoRv.setVisibility(View.GONE);
            updateStepState(STEP_INFO, getString(R.string.stall_enter_stall_info), false);
            mLayoutError.setVisibility(View.GONE);

            stallInfoFragment.resetForm();
            fixFragment.setStallInfo(null);
        }
    }

    /**
     * 校验资料提交侦听器
     */
    private class StallInfoFixListener implements StallInfoFixFragment.Callback {

        @Override
        public void onRefresh() {
            // Called back by the fix fragment: ticks the second step, sets its title and shows the
            // step list.
            updateStepState(STEP_FIX, getString(R.string.stall_enter_stall_info_fix), true);
            currentState = STEP_FIX;
            mStallInfoRv.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAuditResult(boolean ok, String reason) {
            // The ok flag is not read; the result fragment shows the reason whatever the outcome.
            showFragment(resultFragment, fixFragment);
            resultFragment.setResultInfo(reason);
            currentState = STEP_RESULT;
        }

        @Override
        public void onBack() {
            currentState = STEP_INFO;
            // Unticks the fix step but sets the title to the info step's string, since control
            // returns to the info fragment.
            updateStepState(STEP_FIX, getString(R.string.stall_enter_stall_info), false);
            showFragment(stallInfoFragment, fixFragment);
            mLayoutError.setVisibility(View.GONE);

            fixFragment.setStallInfo(null);
        }
    }

    /**
     * 审核结果显示侦听器
     */
    private class StallResultListener implements StallInfoResultFragment.Callback {

        @Override
        public void onShown() {
            // Called back when the result fragment is shown: hides the error row, shows and ticks
            // the third step, and posts ShopCenterUpdateEvent to any subscribers.
            mLayoutError.setVisibility(View.GONE);
            mStallInfoRv.setVisibility(View.VISIBLE);
            updateStepState(STEP_RESULT, getString(R.string.stall_enter_soukuan_check), true);
            currentState = STEP_RESULT;
            EventBus.getDefault().post(new ShopCenterUpdateEvent());
        }
    }

    /**
     * 拒绝后审核成功进行回调侦听器
     */
    private class ReviewListener implements LoadFailFragment.ResultCallback {
        @Override
        public void onSuccess() {
            // Clearing the cached info and unticking steps 0 to 2 (the STEP_NONE call only clears
            // the title) restarts the flow at the picker.
            stallEnterInfo = null;

            updateStepState(STEP_NONE, "", false);
            updateStepState(STEP_INFO, "", false);
            updateStepState(STEP_FIX, "", false);
            updateStepState(STEP_RESULT, "", false);

            currentState = STEP_NONE;
            showFragment(selectFragment, reviewFragment);
            EventBus.getDefault().post(new ShopCenterUpdateEvent());
        }
    }

    @Override
    public void onBackPressed() {
        // In the info and fix states, the warning text goes to the fragment to handle instead of
        // leaving the page. Any other state, including STEP_NONE and STEP_RESULT, or STEP_INFO
        // before the fragments exist, resets currentState and runs the default back handling.
        if (currentState == STEP_INFO && stallInfoFragment != null) {
            stallInfoFragment.onVisibilityChangedBack(getString(R.string.stall_enter_back_press_wan_tip));
        } else if (currentState == STEP_FIX) {
            fixFragment.handleBack(getString(R.string.stall_enter_back_press_wan_tip));
        } else {
            currentState = STEP_INFO;
            super.onBackPressed();
        }
    }

    /**
     * 重试加载侦听器
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Only retries when a network is available; otherwise a toast asks the user to try
            // again later and nothing is loaded.
            if (NetworkUtils.isNetworkAvailable(StallEnterActivity.this)) {
                loadStallInfo();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(StallEnterCloseEvent event){
        // Any StallEnterCloseEvent closes this page.
        if(null != event){
            finish();
        }
    }
}
