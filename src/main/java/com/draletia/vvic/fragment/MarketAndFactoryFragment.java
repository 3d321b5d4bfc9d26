/*
 * Hosts three swipeable pages (followed shops, shop search and factory search) in a ViewPager2
 * under a custom tab bar, and hides the factory page and the inquiry-price icon unless the current
 * market code is the gz or pn code. Tab clicks, the pending page on MainActivity and the market
 * check all move the pager, and its page callback passes each change to selectCurrentTab, which
 * animates the titles, stores currentTab and tells the shop and factory pages whether they are
 * showing. The focus page needs a login token; without one the pager is sent back to the market
 * page. EventBus registration in initData is paired with unregistering in onDestroy.
 */
package com.draletia.vvic.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.ShopCartEvent;
import com.lorlavik.module.base.glideload.SingleLoopRequestListener;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.SearchActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import app.analytics.AnalyticsTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import bi.BiPage;

import app.constants.ScreenMetrics;

/**
 * 关注-找商家-找工厂
 *
 */
@BiPage(biPageName = "markets")
public class MarketAndFactoryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Message code handled by TabHandler, where arg1 picks which tab title gets clicked.
     */
    private static final int MSG_SWITCH_TAB = 17;
    /**
     * The tab constants are pager positions and must match the order initTabBar adds the fragments
     * in.
     */
    private static final int TAB_FOCUS = 0;
    private static final int TAB_MARKET = 1;
    private static final int TAB_FACTORY = 2;

    private View rlTab;
    private TextView tvFocusTab;
    private TextView tvMarketTab;
    private TextView tvFactoryTab;
    private ViewPager2 vpMarketAndFactory;
    private ImageView iv_inquiry_price;

    private String TAG;
    /**
     * 当前处于哪一TAB
     */
    private int currentTab;
    /**
     * Created in initData and cleared of pending messages in onDestroy.
     */
    private TabHandler handler;
    /**
     * Kept so initTabBar can unregister the old callback before adding a new one; otherwise each
     * rebuild would add another listener and page changes would be handled more than once.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Pages in pager order, refilled with new instances by each initTabBar and walked by
     * notifyFragmentSelected.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onResumeStateChanged(boolean show, boolean firstResume) {
        // On the first visible resume only, a known MainActivity.pendingPage value clicks the
        // matching tab and is then cleared so it applies once; other values are left untouched.
        if (show && firstResume) {
            if ("fav_shop".equals(MainActivity.pendingPage)) {
                findView(R.id.tv_focus_tab).performClick();
                MainActivity.pendingPage = "";
            } else if ("find_shop".equals(MainActivity.pendingPage)) {
                findView(R.id.tv_market_tab).performClick();
                MainActivity.pendingPage = "";
            } else if ("find_factory".equals(MainActivity.pendingPage)) {
                findView(R.id.tv_factory_tab).performClick();
                MainActivity.pendingPage = "";
            }

        }
        // Each time the page is shown the inquiry GIF is loaded again, without disk caching,
        // through SingleLoopRequestListener.
        if (show) {
            Glide.with(context).asGif().load(R.drawable.ic_inquiry_price)
                    .apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                    .listener(new SingleLoopRequestListener())
                    .into(iv_inquiry_price);
        }
    }

    @Subscribe
    public void onEventMainThread(ShopCartEvent event) {
        // Any non-null event re-runs the market check; nothing in the event itself is read.
        if (event != null) {
            String marketCode = MarketSettings.getMarketCode();
            handleMarketCode(MarketSettings.gzCode.equals(marketCode) || MarketSettings.pnCode.equals(marketCode));
        }
    }

    /**
     * 重置内容。
     */
    public void reloadLoginState() {
        // Re-checks the market and then rebuilds the pager, so every page fragment is replaced
        // with a new instance.
        String marketCode = MarketSettings.getMarketCode();//当前所处市场
        handleMarketCode(MarketSettings.gzCode.equals(marketCode) || MarketSettings.pnCode.equals(marketCode));
        initTabBar();
    }

    /**
     * 根据当前市场显示或隐藏找工厂和询价入口
     */
    private void handleMarketCode(boolean login) {
        // The flag is true only for the gz or pn market codes, whatever its name suggests.
        tvFactoryTab.setVisibility(login ? View.VISIBLE : View.GONE);
        iv_inquiry_price.setVisibility(login ? View.VISIBLE : View.GONE);
        // Outside those markets the pager is forced to the market page and swiping is turned off;
        // once initTabBar has registered its callback, this setCurrentItem also reaches
        // selectCurrentTab.
        if (!login && currentTab != TAB_MARKET)
            vpMarketAndFactory.setCurrentItem(TAB_MARKET);
        vpMarketAndFactory.setUserInputEnabled(login);
    }

    @Override
    public void initView() {
        rlTab = rootView.findViewById(R.id.rl_tab);
        tvFocusTab = (TextView) rootView.findViewById(R.id.tv_focus_tab);
        tvMarketTab = (TextView) rootView.findViewById(R.id.tv_market_tab);
        tvFactoryTab = (TextView) rootView.findViewById(R.id.tv_factory_tab);
        vpMarketAndFactory = (ViewPager2) rootView.findViewById(R.id.vp_market_and_factory);
        // Turns off the pager's own saved state, so the page shown comes from currentTab through
        // initTabBar.
        vpMarketAndFactory.setSaveEnabled(false);
        iv_inquiry_price = (ImageView) rootView.findViewById(R.id.iv_inquiry_price);
        tvFocusTab.setOnClickListener(this);
        tvMarketTab.setOnClickListener(this);
        tvFactoryTab.setOnClickListener(this);
        rootView.findViewById(R.id.iv_search_market).setOnClickListener(this); // 搜索
        iv_inquiry_price.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_focus_tab:
                // The focus tab moves only with a token; otherwise one-key login starts and the
                // pager stays where it is.
                if (AccountManager.getInstance().hasToken()) {
                    vpMarketAndFactory.setCurrentItem(TAB_FOCUS);
                } else {
                    OneKeyLoginManager.getInstance().login(context);
                }
                break;
            case R.id.tv_market_tab:
                vpMarketAndFactory.setCurrentItem(TAB_MARKET);
                break;
            case R.id.tv_factory_tab:
                vpMarketAndFactory.setCurrentItem(TAB_FACTORY);
                break;
            case R.id.iv_search_market://搜索市场
                // Opens search on its tab index 2 and records a search event tagged with the
                // markets page.
                SearchActivity.startWithTab(context, 2);
                MinerixTracking.recordEvent(context, "c_search", null, null, "page=markets");
                break;
            case R.id.iv_inquiry_price://跳转询价广场
                // The click event is tracked before the login check, so it is recorded for
                // logged-out users too.
                JSONObject click = new JSONObject();
                click.put("eventName", "Click");
                click.put("name", "询价");
                click.put("type", "button");
                AnalyticsTracker.trackEventFromJson(click, "markets");
                if (AccountManager.getInstance().hasToken()) {
                    ARouter.getInstance().build("/app/VVICFlutterActivity").withString("flutterRoutePath", "vvic_user_inquiry_square").navigation();
                } else {
                    OneKeyLoginManager.getInstance().login(context);
                }
                break;
        }
        // Each click is reported to Sensors after it is handled, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_market_and_factory;
    }

    @Override
    public void initData() {
        // The guard avoids registering twice if initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handler = new TabHandler(this);
        LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) rlTab.getLayoutParams();
        // Pushes the tab row below the status bar; when the stored height is not positive, 22dp is
        // used.
        if (ScreenMetrics.statusBarHeight > 0) {
            topLayoutParams.topMargin = ScreenMetrics.statusBarHeight;
        } else {
            topLayoutParams.topMargin = DensityUtils.dpToPx(context, 22);
        }
        rlTab.setLayoutParams(topLayoutParams);
        // Runs before initTabBar fills the page list, so its notify loop reaches no pages; the
        // pages learn their state from the notifyFragmentSelected(false) call at the end.
        selectCurrentTab(TAB_MARKET);
        String marketCode = MarketSettings.getMarketCode();//当前所处市场
        handleMarketCode(MarketSettings.gzCode.equals(marketCode) || MarketSettings.pnCode.equals(marketCode));
        initTabBar();
        // The first notification after setup passes selected false, while later tab changes pass
        // true.
        notifyFragmentSelected(false);
    }

    private void initTabBar() {
        mFragmentList.clear();
        mFragmentList.add(new FocusShopFragment());
        mFragmentList.add(new FindShopFragment());
        mFragmentList.add(new FindFactoryFragment());
        FragmentListAdapter mFragmentListAdapter = new FragmentListAdapter(this, mFragmentList);
        vpMarketAndFactory.setAdapter(mFragmentListAdapter);
        if (pageChangeCallback != null) {
            vpMarketAndFactory.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Without a token, landing on the focus page starts login and bounces to the
                // market page; that bounce fires this callback again with the market position.
                if (!AccountManager.getInstance().hasToken() && position == TAB_FOCUS) {
                    OneKeyLoginManager.getInstance().login(context);
                    vpMarketAndFactory.setCurrentItem(TAB_MARKET);
                } else {
                    selectCurrentTab(position);
                }
            }
        };
        vpMarketAndFactory.registerOnPageChangeCallback(pageChangeCallback);
        // Shows the stored tab again after the adapter is replaced; at first setup this is
        // TAB_MARKET.
        vpMarketAndFactory.setCurrentItem(currentTab);//切换到当前tab
    }

    /**
     * 选中关注-找商家-找工厂-中的一个TAB
     */
    private void selectCurrentTab(int futureTab) {
        // Selecting the tab already current does nothing: no animation and no page is notified
        // again.
        if (futureTab == currentTab) return;
        switch (futureTab) {
            case TAB_FOCUS:
                startTabAnim(tvFocusTab, true);
                startTabAnim(tvMarketTab, false);
                startTabAnim(tvFactoryTab, false);
                break;
            case TAB_MARKET:
                startTabAnim(tvFocusTab, false);
                startTabAnim(tvMarketTab, true);
                startTabAnim(tvFactoryTab, false);
                break;
            case TAB_FACTORY:
                startTabAnim(tvFocusTab, false);
                startTabAnim(tvMarketTab, false);
                startTabAnim(tvFactoryTab, true);
                break;
        }
        // currentTab is updated before notifying so each page compares against the new tab.
        currentTab = futureTab;
        notifyFragmentSelected(true);
    }

    private static class TabHandler extends Handler {
        /**
         * A weak reference, so pending messages do not keep a destroyed fragment reachable; once
         * it is collected, messages fall through to the default Handler.
         */
        private WeakReference<MarketAndFactoryFragment> pageRef;

        TabHandler(MarketAndFactoryFragment page) {
            this.pageRef = new WeakReference<>(page);
        }

        @Override
        public void handleMessage(Message msg) {
            MarketAndFactoryFragment page = pageRef.get();
            if (page != null) {
                switch (msg.what) {
                    case MSG_SWITCH_TAB:
                        // Only the market and factory values click a tab; any other arg1,
                        // including TAB_FOCUS, is ignored.
                        if (msg.arg1 == TAB_MARKET) {
                            page.tvMarketTab.performClick();
                        } else if (msg.arg1 == TAB_FACTORY) {
                            page.tvFactoryTab.performClick();
                        }
                        break;
                }
            } else {
                super.handleMessage(msg);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The null token removes every pending message and callback of this handler before the
        // fragment goes away.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(MarketAndFactoryFragment.this)) {
            EventBus.getDefault().unregister(MarketAndFactoryFragment.this);
        }
        super.onDestroy();
    }

    private void notifyFragmentSelected(boolean selected) {
        // Only FindShopFragment and FindFactoryFragment are told anything; each gets whether it is
        // the current tab plus the selected flag, and FocusShopFragment gets no call.
        for (Fragment fragment : mFragmentList) {
            if (fragment instanceof FindShopFragment) {
                ((FindShopFragment) fragment).setPageVisible(currentTab == TAB_MARKET, selected);
            } else if (fragment instanceof FindFactoryFragment) {
                ((FindFactoryFragment) fragment).onUserVisible(currentTab == TAB_FACTORY, selected);
            }
        }
    }

    private void startTabAnim(TextView textView, boolean isFocusTab) {
        // The chosen title grows from 17 to 24 dip over 200 ms; the others run 17 to 17, so they
        // stay at 17.
        ValueAnimator va = ValueAnimator.ofFloat(17, 24);
        if (!isFocusTab) {
            va = ValueAnimator.ofFloat(17, 17);
        }
        va.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, v);
            }
        });
        va.setDuration(200);
        boolean finalIsFocusTab = isFocusTab;
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Weight changes only when the animation ends: bold for the chosen title, normal
                // for the rest.
                if (finalIsFocusTab) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        va.start();
    }
}
