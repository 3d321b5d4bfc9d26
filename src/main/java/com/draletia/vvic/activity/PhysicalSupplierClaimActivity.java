/*
 * Runs a multi-step stall-enter flow. Stall info is parsed from a JSON intent extra or, failing
 * that, loaded through StallEnterInfoPresenter; showEnterInfo then builds the three fragments and
 * a four-entry step bar. A passed status opens the result fragment directly; any other status
 * opens the info form, adding the check remark when the status is rejected. The fragments report
 * back through the listener inner classes, which update currentStep, the checked step entries and
 * the title. onBackPressed reads currentStep to choose between delegating to the info fragment,
 * returning to the info form, or closing.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.lorlavik.module.base.eventbus.ShopCenterUpdateEvent;
import com.lorlavik.module.base.eventbus.StallEnterCloseEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallStepAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.StallEnterInfoEntity;
import com.draletia.vvic.entity.StallEnterStepEntity;
import com.draletia.vvic.entity.SupplierMatchListEntity;
import com.draletia.vvic.fragment.SupplierInfoFragment;
import com.draletia.vvic.fragment.SupplierMatchFragment;
import com.draletia.vvic.fragment.SupplierResultFragment;
import com.draletia.vvic.mvp.presenter.StallEnterInfoPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

@Route(path = "/physical/PhysicalSupplierClaimActivity")
public class PhysicalSupplierClaimActivity extends AppModuleActivity{

    TitleBar titleBar;
    HorizonRecyclerView stepRecyclerView;
    LinearLayout errorLayout;
    TextView errorText;
    FrameLayout contentContainer;
    VVICStateView stateView;

    /**
     * STEP_UNSET equals STEP_NONE (-1), and applyStep leaves the step bar alone for any step at or
     * below it. Steps 0 to 2 also serve as indexes into the steps list.
     */
    private static int STEP_NONE = -1;
    private static int STEP_UNSET = STEP_NONE;
    private static int STEP_INFO = 0;
    private static int STEP_MATCH = 1;
    private static int STEP_RESULT = 2;

    /**
     * Only statuses 0 and 2 are tested; any other value, like a null entity, opens the info form
     * without the remark.
     */
    private static int STATUS_PASSED = 0;
    private static int STATUS_REJECTED = 2;

    /**
     * Stays STEP_NONE when a passed status opens the result fragment, until ResultListener.onRetry
     * sets STEP_RESULT; until then back simply closes the screen.
     */
    private int currentStep = STEP_NONE;

    private List<StallEnterStepEntity> steps;
    private StallStepAdapter stepAdapter;
    private FragmentManager fragmentManager;
    private SupplierInfoFragment infoFragment;
    private SupplierMatchFragment matchFragment;
    private SupplierResultFragment resultFragment;
    private Fragment currentFragment = null;
    /**
     * JSON form of StallEnterInfoEntity; when present it spares the network load in initData.
     */
    @Autowired
    String mStallInfoStr;
    /**
     * When false, leaving from the info form reopens StallEnterActivity with isForceSelSite set,
     * passing userId.
     */
    @Autowired
    boolean isFromSelSite;
    @Autowired
    int userId;

    private StallEnterInfoEntity stallEnterInfo;

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_stall_enter));
        titleBar.setLeftIconListener(v -> onBackClick(v));
        return 1;
    }

    @Override
    protected void initData() {
        setKeyboardHideEnabled(true);
        // A null or empty string skips parsing; if parsing yields null, the info is loaded over
        // the network instead.
        if (!TextUtils.isEmpty(mStallInfoStr)) {
            stallEnterInfo = JSON.parseObject(mStallInfoStr, StallEnterInfoEntity.class);
        }
        if (stallEnterInfo != null) {
            showEnterInfo(stallEnterInfo);
        } else {
            loadStallInfo();
        }
    }

    private void loadStallInfo() {
        // On success the entity is stored and shown. On error the step bar and container are
        // hidden and a state view with a retry button appears: code -50005 selects the
        // network-error view, any other code the generic load-failure view.
        StallEnterInfoPresenter presenter = new StallEnterInfoPresenter(this,
                new ResultCallback<StallEnterInfoEntity>() {
                    @Override
                    public void onSuccess(StallEnterInfoEntity infoEntity) {
                        stallEnterInfo = infoEntity;
                        showEnterInfo(infoEntity);
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        stepRecyclerView.setVisibility(View.GONE);
                        contentContainer.setVisibility(View.GONE);
                        if (error.getErrorCode() == -50005) {
                            stateView.showNetworkError(new RetryClickListener());
                        } else {
                            stateView.showLoadFailureDefault(new RetryClickListener());
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        stateView.hideLoading();
                    }

                    @Override
                    public void hideLoading() {
                        stateView.showLoading();
                        stateView.hideNetworkError();
                        stateView.hideLoadFailureView();
                        stateView.hideEmptyView();
                    }
                });
        // Results arrive only through the callbacks above.
        presenter.loadStallEnterInfo();
    }

    /**
     * Fragments are rebuilt on every showEnterInfo call, so a reload after a retry replaces them;
     * the listeners route fragment events back to this activity.
     */
    private void initFragments(StallEnterInfoEntity infoEntity) {
        fragmentManager = getSupportFragmentManager();
        infoFragment = SupplierInfoFragment.newInstance(infoEntity);
        infoFragment.setListener(new InfoListener());
        matchFragment = new SupplierMatchFragment();
        matchFragment.setListener(new MatchListener());
        resultFragment = SupplierResultFragment.newInstance();
        resultFragment.setListener(new ResultListener());
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_stall_enter);
        // Fills mStallInfoStr, isFromSelSite and userId from the intent, so it has to happen
        // before initData reads mStallInfoStr.
        ARouter.getInstance().inject(this);
        titleBar = (TitleBar) findView(R.id.title_bar);
        stepRecyclerView = (HorizonRecyclerView) findView(R.id.rv_stall_info);
        errorLayout = (LinearLayout) findView(R.id.ll_error);
        errorText = (TextView) findView(R.id.tv_error);
        contentContainer = (FrameLayout) findView(R.id.fl_container);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * On the info step the fragment decides. On the match step back returns to the info form and
     * stays open. On the result step StallEnterCloseEvent is posted before closing.
     */
    @Override
    public void onBackPressed() {
        // Before showEnterInfo has run, currentStep is STEP_NONE, so back falls through to the
        // default close rather than touching the still-null fragments.
        if (currentStep == STEP_INFO) {
            infoFragment.handleBackPress();
        } else {
            if (currentStep == STEP_MATCH) {
                switchFragment(infoFragment);
                return;
            }
            if (currentStep == STEP_RESULT) {
                EventBus.getDefault().post(new StallEnterCloseEvent());
            }
            // Reset before the default handling closes the activity.
            currentStep = STEP_NONE;
            super.onBackPressed();
        }
    }

    /**
     * Sets the title even for an unset step. Example: step 1 with four entries checks entries 0
     * and 1 and unchecks 2 and 3. Needs steps and stepAdapter from initSteps.
     */
    private void applyStep(int step, String title) {
        titleBar.setCenterTextViewContent(title);
        if (step <= STEP_UNSET) {
            return;
        }
        for (int i = 0; i < steps.size(); i++) {
            steps.get(i).isChecked = i <= step;
        }
        stepAdapter.notifyDataSetChanged();
    }

    private void showEnterInfo(StallEnterInfoEntity stallEnterInfo) {

        stepRecyclerView.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        initFragments(stallEnterInfo);
        initSteps();
        // A null entity takes the else branch, so the info form opens with no remark.
        if (stallEnterInfo != null && stallEnterInfo.status == STATUS_PASSED) {
            switchFragment(resultFragment);
        } else {
            switchFragment(infoFragment);
            currentStep = STEP_INFO;
            if (stallEnterInfo != null && stallEnterInfo.status == STATUS_REJECTED) {
                if (!TextUtils.isEmpty(stallEnterInfo.checkRemark)) {
                    errorLayout.setVisibility(View.VISIBLE);
                    // The remark is placed into the localized reason pattern with String.format.
                    errorText.setText(String.format(getString(R.string.m_physical_auth_error_reason), stallEnterInfo.checkRemark));
                }
            }
        }
    }

    private void initSteps() {
        // Four entries, but applyStep is only called with steps 0 to 2, so the fourth entry is
        // never checked by this code.
        steps = new ArrayList<>(4);
        StallEnterStepEntity step_1 = new StallEnterStepEntity();
        step_1.title = getString(R.string.m_physical_stall_enter_stall_info);
        StallEnterStepEntity step_2 = new StallEnterStepEntity();
        step_2.title = getString(R.string.m_physical_stall_enter_stall_info_fix);
        StallEnterStepEntity step_3 = new StallEnterStepEntity();
        step_3.title = getString(R.string.m_physical_stall_enter_soukuan_check);
        StallEnterStepEntity step_4 = new StallEnterStepEntity();
        step_4.title = getString(R.string.m_physical_stall_enter_finish_enter);
        steps.add(step_1);
        steps.add(step_2);
        steps.add(step_3);
        steps.add(step_4);
        // Lays the step entries out left to right, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        stepRecyclerView.setLayoutManager(layoutManager);
        stepAdapter = new StallStepAdapter(this, steps);
        stepRecyclerView.setAdapter(stepAdapter);
    }

    /**
     * A null target is ignored; otherwise the fragment replaces whatever occupies fl_container and
     * a page view is tracked.
     */
    private void switchFragment(Fragment target) {
        if (target == null) {
            return;
        }
        fragmentManager.beginTransaction().replace(R.id.fl_container, target).commit();
        currentFragment = target;
        DensityUtils.trackPage(this);
    }

    /**
     * Handles events from the info form: ready marks step 0, a successful match moves to the match
     * fragment, and back leaves the flow.
     */
    class InfoListener implements SupplierInfoFragment.SupplierInfoListener {
        @Override
        public void onPageReady() {
            applyStep(STEP_INFO, getString(R.string.m_physical_title_fill_in_stall_info));
            currentStep = STEP_INFO;
            stepRecyclerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onMatchSuccess(SupplierMatchListEntity matchEntity) {
            // The match list is handed over before the switch so the match fragment has data when
            // it shows.
            matchFragment.updateSupplierList(matchEntity);
            switchFragment(matchFragment);
        }

        @Override
        public void onBack() {
            if (!isFromSelSite) {
                ARouter.getInstance().build("/app/StallEnterActivity").withBoolean("isForceSelSite", true).withInt("userId", userId).navigation();
            }
            // Closes the activity whether or not StallEnterActivity was opened.
            finish();
        }
    }

    /**
     * Handles events from the match fragment; onPrepare hides the error remark and step bar and
     * marks step 1.
     */
    class MatchListener implements SupplierMatchFragment.SupplierMatchListener {
        @Override
        public void onPrepare() {
            errorLayout.setVisibility(View.GONE);
            applyStep(STEP_MATCH, getString(R.string.m_physical_supplier_claim_title));
            currentStep = STEP_MATCH;
            stepRecyclerView.setVisibility(View.GONE);
        }

        @Override
        public void onBack() {
            // Same effect as a back press on the match step: the info form returns and the
            // activity stays open.
            switchFragment(infoFragment);
        }

        @Override
        public void onSuccess() {
            // Closes directly, without posting StallEnterCloseEvent.
            finish();
        }
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Reloads only when the network is available; otherwise it shows a toast and keeps the
            // error view.
            if (NetworkUtils.isNetworkAvailable(PhysicalSupplierClaimActivity.this)) {
                loadStallInfo();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Moving to the check step posts ShopCenterUpdateEvent so that other screens can refresh.
     */
    private class ResultListener implements SupplierResultFragment.SupplierResultListener {
        @Override
        public void onRetry() {
            errorLayout.setVisibility(View.GONE);
            applyStep(STEP_RESULT, getString(R.string.m_physical_stall_enter_soukuan_check));
            currentStep = STEP_RESULT;
            EventBus.getDefault().post(new ShopCenterUpdateEvent());
        }
    }
}
