/*
 * Acts as the international-site home with three pager pages: home, cart and user. The pager moves
 * only through selectTab, since swiping is disabled. currentPage is the shared index that drives
 * tab highlighting, the pager position and the page name passed to beginPage. On the default
 * EventBus, a RefreshEvent restarts either MainActivity or this activity depending on the saved
 * language, and a TabSwitchEvent for tab 1 selects the cart. A second back press within 2.5
 * seconds closes the activity.
 */
package com.draletia.vvic.globalSite.activity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.databinding.ActivityGlobalMainBinding;
import com.draletia.vvic.globalSite.fragment.GlobalCartFragment;
import com.draletia.vvic.globalSite.fragment.GlobalSiteFragmentKt;
import com.draletia.vvic.globalSite.fragment.HomeFragment;
import com.draletia.vvic.globalSite.fragment.MineFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;
import locale.LanguageManager;
import locale.Language;
import toast.ToastUtils;

public class GlobalMainActivity extends AppModuleLocaleActivity {
    /**
     * The TAB_ values are positions in fragments, so TAB_CATEGORY selects the cart fragment.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_USER = 2;
    public ActivityGlobalMainBinding binding;
    private HomeFragment homeFragment;
    private GlobalCartFragment cartFragment;
    private MineFragment userFragment;
    private final List<Fragment> fragments = new ArrayList<>();
    private int currentPage;
    private long lastBackPressTime;

    /**
     * Any fragment other than home or user, such as the cart, gets an empty page name.
     */
    private String getPageName(Fragment fragment) {
        if (fragment instanceof HomeFragment) {
            return "home";
        } else if (fragment instanceof MineFragment) {
            return "user_home";
        }
        return "";
    }

    private void setupPager() {
        fragments.add(homeFragment);
        fragments.add(cartFragment);
        fragments.add(userFragment);
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(this, fragments);
        // With swiping off and the offscreen limit equal to the page count (3), all pages stay
        // created and the pager moves only through setCurrentItem.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void updateTabs() {
        // The binding's tab views are mapped out of name order: tabTwo marks home and tabOne marks
        // the cart.
        binding.tabTwo.setSelected(currentPage == TAB_HOME);
        binding.tabOne.setSelected(currentPage == TAB_CATEGORY);
        binding.tabThree.setSelected(currentPage == TAB_USER);
        beginPage(getPageName(fragments.get(currentPage)));
    }

    @Override
    protected void initData() {
        homeFragment = HomeFragment.newInstance();
        cartFragment = GlobalSiteFragmentKt.createBlankFragment();
        userFragment = MineFragment.newInstance();
        // The fragments must exist before setupPager adds them to the list, and the list must be
        // filled before updateTabs reads it by currentPage.
        AnalyticsTracker.setLogin(AccountManager.getInstance().hasToken());
        setupPager();
        updateTabs();
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    public void selectTab(int tabType) {
        // the cart tab falls back to the user tab when not logged in
        if (tabType == TAB_CATEGORY && !AccountManager.getInstance().hasToken()) {
            tabType = TAB_USER;
        }
        // currentPage is set before updateTabs, which reads it to highlight the tab and name the
        // page.
        currentPage = tabType;
        updateTabs();
        binding.viewPager.setCurrentItem(tabType, false);
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_main);
        binding.setActivity(this);
        // The guard skips a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        new StatusBarHelper(this).setTranslucentStatusBar(0, true);
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: with the last press at 0 and now at 10000, 0 < 7500 holds, so a toast shows and
        // 10000 is stored. A press at 11000 gives 10000 < 8500, which is false, so the activity
        // finishes, while a press at 13000 shows the toast again.
        if (lastBackPressTime < now - 2500) {
            lastBackPressTime = now;
            ToastUtils.show(getString(R.string.str_s_exit_app_tips));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // A saved Chinese language hands over to MainActivity; any other language relaunches this
        // activity.
        if (Language.CHINESE.code.equals(LanguageManager.loadSavedLanguage())) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
            startActivity(new Intent(this, GlobalMainActivity.class));
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // After a stop, the current page's name is passed to beginPage again.
        String pageName = getPageName(fragments.get(currentPage));
        beginPage(pageName);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(TabSwitchEvent event) {
        // Only tab 1 is handled. It goes through selectTab, so a logged-out user lands on the
        // user tab instead.
        if (event != null && event.tabIndex == 1) {
            selectTab(1);
        }
    }

}
