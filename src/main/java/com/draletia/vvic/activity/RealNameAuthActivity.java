/*
 * Runs the real-name verification flow as four fragments in one container: type selection,
 * personal form, company form and result page. initView injects userId and stallEnter, and
 * initData requests the user's verification info. A successful answer builds fresh fragments and
 * opens the page that fits the returned status. A failed answer hides the container and shows a
 * retryable error. Handler classes passed into the fragments move between pages through
 * switchFragment and keep currentStep matched to the page shown; onBackPressed reads currentStep
 * to decide whether back leaves the screen or warns the open form. When stallEnter is set, a
 * submitted form opens /app/StallEnterActivity instead of the result page.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.RealAuthInfoEntity;
import com.draletia.vvic.fragment.RealAuthCompanyFragment;
import com.draletia.vvic.fragment.RealAuthPersonFragment;
import com.draletia.vvic.fragment.RealAuthResultFragment;
import com.draletia.vvic.fragment.RealAuthSelectTypeFragment;
import com.draletia.vvic.mvp.presenter.RealAuthInfoPresenter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 实名认证
 * <p>
 * 4个Fragment：选择认证类型，个人认证，企业认证，认证结果展示
 */
@Route(path = "/app/RealNameAuthActivity")
public class RealNameAuthActivity extends AppModuleActivity {
    // Fragment列表
    private List<Fragment> fragments;
    /**
     * Assigned only in setupFragmentsForEntity, and switchFragment needs it, so no page switch
     * works before a successful load.
     */
    private FragmentManager fragmentManager;
    /**
     * Cached from fragments in onSuccess so onBackPressed and the handlers can reach these pages
     * directly; each new load replaces them.
     */
    private RealAuthPersonFragment personFragment;
    private RealAuthCompanyFragment companyFragment;
    private RealAuthResultFragment resultFragment;


    /**
     * 当前步骤：类型选择/个人/企业/结果
     */
    private int currentStep = -1;
    /**
     * The step constants double as indices into fragments, which setupFragmentsForEntity fills in
     * the same order; the handlers rely on this when they look up a page by step or by a type
     * number.
     */
    private static final int STEP_SELECT_TYPE = 0;
    public static final int STEP_PERSON = 1;
    public static final int STEP_COMPANY = 2;
    private static final int STEP_RESULT = 3;
    /**
     * This sentinel stays when the caller passes no userId. initData then requests nothing, and
     * fragments stays null.
     */
    private static final int NO_USER_ID = -999;

    @Autowired
    int userId = NO_USER_ID;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.fl_container)
    FrameLayout mLayoutContainer;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    // 是否来自档口入驻流程
    @Autowired
    boolean stallEnter;


    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.real_name_auth_title));
        mTitleBar.setLeftIconListener(this::onLeftIconClick);
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_real_name_auth);
        ButterKnife.bind(this);
        // This must run before initData reads userId and stallEnter.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        setKeyboardHideEnabled(true);
        if (userId == NO_USER_ID) {
            return;
        }
        loadAuthInfo(userId);
    }

    /**
     * 加载实名认证信息
     *
     * @param userId 用户ID
     */
    private void loadAuthInfo(int userId) {
        // The presenter reports through two listeners: the ResultCallback picks either a page or
        // the error view, and the LoadingListener drives the state view's loading indicator.
        new RealAuthInfoPresenter(this, new ResultCallback<RealAuthInfoEntity>() {
            @Override
            public void onSuccess(RealAuthInfoEntity info) {
                // The container is shown again here because onError hides it, for example when a
                // retry succeeds after a failure.
                mLayoutContainer.setVisibility(View.VISIBLE);
                // 1. 初始化所有Fragment（全新实例）
                setupFragmentsForEntity(info);
                // 2. 缓存Fragment引用
                personFragment = (RealAuthPersonFragment) fragments.get(STEP_PERSON);
                // Indices 1, 2 and 3 hold the person, company and result fragments, in the order
                // setupFragmentsForEntity adds them.
                companyFragment = (RealAuthCompanyFragment) fragments.get(STEP_COMPANY);
                resultFragment = (RealAuthResultFragment) fragments.get(STEP_RESULT);
                // 3. 根据认证状态选择要显示的页面
                if (info == null) {
                    // 无认证信息 - 显示类型选择
                    showTypeSelect(null, null);
                    return;
                }
                RealAuthInfoEntity authInfo = info;
                int status = authInfo.status;
                // Status -1 opens type selection. Status 2 opens the personal form when
                // identifiedType is 0, and otherwise opens type selection with authInfo.reason.
                // Any other status opens the result page. For example, status 2 with
                // identifiedType 1 shows type selection carrying the reason.
                switch (status) {
                    case -1:
                        // 显示类型选择
                        showTypeSelect(null, null);
                        break;

                    case 2:
                        if (authInfo.identifiedType == 0) {
                            // 个人类型，跳转到个人认证页
                            switchFragment(R.id.fl_container, fragments.get(STEP_PERSON), null);
                            currentStep = STEP_PERSON;
                        } else {
                            // 其他类型，显示类型选择并带上原因
                            showTypeSelect(authInfo.reason, null);
                        }
                        break;

                    default:
                        // 其他状态，跳转到结果页
                        switchFragment(R.id.fl_container, fragments.get(STEP_RESULT), null);
                        currentStep = STEP_RESULT;
                        break;
                }
            }

            @Override
            public void onError(ApiError2 e) {
                mLayoutContainer.setVisibility(View.GONE);
                // Error code -50005 gets the network-error view and any other code the generic
                // failure view; both retry through RetryHandler.
                if (e.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryHandler());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryHandler());
                }
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        }).loadRealAuthInfo(userId);
    }

    /**
     * 根据数据初始化4个Fragment
     */
    private void setupFragmentsForEntity(RealAuthInfoEntity authInfo) {
        // 创建4个全新的Fragment实例
        fragmentManager = getSupportFragmentManager();
        // Each call makes a new list and new instances, so a reload after a success drops the
        // earlier fragments' state. Every fragment gets the same authInfo, which may be null.
        fragments = new ArrayList<>();
        fragments.add(RealAuthSelectTypeFragment.newInstance(new TypeSelectHandler()));
        fragments.add(RealAuthPersonFragment.newInstance(userId, authInfo, new PersonAuthHandler()));
        fragments.add(RealAuthCompanyFragment.newInstance(userId, authInfo, new CompanyAuthHandler()));
        fragments.add(RealAuthResultFragment.newInstance(authInfo, new ResultHandler()));
    }

    /**
     * 切换Fragment显示
     *
     * @param rootViewId      容器ID
     * @param targetFragment  要显示的目标Fragment
     * @param currentFragment 切换前的Fragment
     */
    public void switchFragment(int rootViewId, Fragment targetFragment, Fragment currentFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Nothing is replaced once the activity is finishing. The soft keyboard is hidden either
        // way. The target is in place on return, so an answer its refresh asked for before (the
        // result page's) finds it attached.
        if (!isFinishing()) {
            fragmentTransaction
                    .replace(rootViewId, targetFragment)
                    .commitNow();
        }
        DensityUtils.hideSoftInput(this);
    }

    @SensorsDataInstrumented
    private void onLeftIconClick(View view) {
        // Routes the title bar's back icon through onBackPressed, so on a form page it warns the
        // form instead of closing the screen.
        onBackPressed();
        // Reports the click to Sensors Data only after the back handling has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 个人认证回调处理器
     */
    private class PersonAuthHandler implements RealAuthPersonFragment.AuthCallback {
        @Override
        public void onAuthSubmitted(int userId) {
            // This userId is the one the form reports, which shadows the activity's field.
            if (stallEnter) {
                // In the stall-entry flow the result page is skipped: the next screen opens with
                // the userId and this one finishes.
                ARouter.getInstance().build("/app/StallEnterActivity").withInt("userId", userId).navigation();
                finish();
            } else {
                resultFragment.refreshAuthInfo(userId);
                switchFragment(R.id.fl_container, fragments.get(STEP_RESULT), fragments.get(STEP_PERSON));
                currentStep = STEP_RESULT;
            }
        }

        @Override
        public void onAuthTypeChanged() {
            // Returns to type selection with no error message.
            showTypeSelect(null, fragments.get(STEP_PERSON));
        }
    }

    /**
     * 企业认证回调处理器
     */
    private class CompanyAuthHandler implements RealAuthCompanyFragment.AuthCallback {
        @Override
        public void onSuccess(int userId) {
            if (stallEnter) {
                // Branches the same way as PersonAuthHandler.onAuthSubmitted, for the company
                // form.
                ARouter.getInstance().build("/app/StallEnterActivity").withInt("userId", userId).navigation();
                finish();
            } else {
                resultFragment.refreshAuthInfo(userId);
                switchFragment(R.id.fl_container, fragments.get(STEP_RESULT), fragments.get(STEP_COMPANY));
                currentStep = STEP_RESULT;
            }
        }

        @Override
        public void onCancel() {
            // Cancelling the company form goes back to type selection without a message.
            showTypeSelect(null, fragments.get(STEP_COMPANY));
        }
    }

    /**
     * 结果回调处理器
     */
    private class ResultHandler implements RealAuthResultFragment.OnAuthChangedListener {
        /**
         * action is used directly as an index into fragments, so it must be 0 to 3; any other
         * value makes the list throw IndexOutOfBoundsException before currentStep changes.
         */
        @Override
        public void onAuthChanged(int action) {
            // 跳转到指定类型的认证页面
            switchFragment(R.id.fl_container, fragments.get(action), fragments.get(STEP_RESULT));
            currentStep = action;
        }
    }

    /**
     * 类型选择回调处理器
     */
    private class TypeSelectHandler implements RealAuthSelectTypeFragment.OnTypeSelectedListener {
        /**
         * type indexes fragments like a step number: 1 opens the personal form and 2 opens the
         * company form. currentStep then matches the form, so back warns the form instead of
         * leaving.
         */
        @Override
        public void onTypeSelected(int type) {
            // 重要：currentFragment应该是当前显示的Fragment（类型选择页）
            switchFragment(R.id.fl_container, fragments.get(type), fragments.get(STEP_SELECT_TYPE));
            // 更新当前步骤状态
            currentStep = type;
        }
    }


    /**
     * 显示类型选择页面，并设置错误信息
     */
    private void showTypeSelect(String errorMessage, Fragment from) {
        // fragments must already be built, so this is reached only from onSuccess or from handlers
        // of the fragments created there.
        Fragment typeSelectFragment = fragments.get(STEP_SELECT_TYPE);
        if (typeSelectFragment instanceof RealAuthSelectTypeFragment) {
            RealAuthSelectTypeFragment selectFragment = (RealAuthSelectTypeFragment) typeSelectFragment;
            // 首先切换Fragment显示
            switchFragment(R.id.fl_container, selectFragment, from);
            // 然后设置错误信息
            selectFragment.setErrorMessage(errorMessage);
            currentStep = STEP_SELECT_TYPE;
        }
    }

    /**
     * 统一处理返回键和导航逻辑
     */
    @Override
    public void onBackPressed() {
        // Before any load succeeds, currentStep is -1 and back closes the activity, so
        // personFragment and companyFragment are read only once a form page is showing.
        if (currentStep == STEP_PERSON || currentStep == STEP_COMPANY) {
            // 在认证页面，显示提示信息
            if (currentStep == STEP_PERSON) {
                // Back on a form page stays in the activity and hands the warning text to the form
                // instead.
                personFragment.changeAuthType(getString(R.string.auth_back_type_dialog_warm_tip));
            } else {
                companyFragment.onChangeType(getString(R.string.auth_back_type_dialog_warm_tip));
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 重试回调处理器
     */
    private class RetryHandler implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retries only when the device reports a network. Otherwise it shows a toast and
            // leaves the error view in place.
            if (NetworkUtils.isNetworkAvailable(RealNameAuthActivity.this)) {
                loadAuthInfo(userId);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
