/*
 * Hosts two pages in a ViewPager2, a FocusSupplierFragment at index 0 and a
 * DistributeTodayFragment at index 1, switched by taps on NewStyleTitleBarView. initView inflates
 * the layout, looks up the views and reads the title extra. initData then builds the fragment list
 * and adapter and wires the title bar's tab listener to the pager. initTitleBar fills the title
 * bar with the passed title or a string-resource fallback, plus a consult button that opens a chat
 * through a router-provided service. updateFocusPoint toggles a dot on the title bar and remembers
 * its state in focusPointShown.
 */
package com.draletia.vvic.activity.distribute;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.fragment.DistributeTodayFragment;
import com.draletia.vvic.fragment.FocusSupplierFragment;
import com.draletia.vvic.ui.view.NewStyleTitleBarView;
import service.api.UdeskImService;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

@BiPage(biPageName = "new_item_list")
public class DistributeTodayNewStyle2Activity extends AppModuleActivity {
    /**
     * start and initView use the same literal key, so this constant and both literals must stay
     * equal or the title is lost.
     */
    private static final String TITLE_KEY = "get_title_key";
    /**
     * These indices must match the order in which initData adds the fragments.
     */
    public static final int TAB_FOCUS_SUPPLIER = 0;
    public static final int TAB_NEW_STYLE = 1;
    private String title;
    private TitleBar titleBar;
    private NewStyleTitleBarView newStyleTitleBar;
    private ViewPager2 viewPager;
    private List<Fragment> fragments;
    private FragmentListAdapter adapter;
    /**
     * Starts false, so the first updateFocusPoint(true) always reaches the title bar.
     */
    public boolean focusPointShown;

    public DistributeTodayNewStyle2Activity() {
        this.focusPointShown = false;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context; a null or empty title falls
     * back to a string resource in initTitleBar.
     */
    public static void start(final Context context, final String title) {
        final Intent intent = new Intent(context, DistributeTodayNewStyle2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("get_title_key", title);
        context.startActivity(intent);
    }

    @SensorsDataInstrumented
    private void onConsultClick(final View view) {
        // The router returns null when nothing is registered at this path; then no chat opens, but
        // the click is still tracked.
        final UdeskImService udeskImService = (UdeskImService) ARouter.getInstance().build("/app_service/IUdeskIMBusinessService").navigation();
        if (udeskImService != null) {
            udeskImService.openChat(this, "143851");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initData() {
        (this.fragments = new ArrayList<Fragment>()).add(FocusSupplierFragment.newInstance());
        this.fragments.add(DistributeTodayFragment.newInstance());
        this.viewPager.setAdapter(this.adapter = new FragmentListAdapter(this, this.fragments));
        this.newStyleTitleBar.setOnSelectTabListener(new NewStyleTitleBarView.OnSelectTabListener() {
            @Override
            public void onSelectTab(final int currentItem) {
                DistributeTodayNewStyle2Activity.this.viewPager.setCurrentItem(currentItem);
            }
        });
        // Index 1 is the second fragment added above, the DistributeTodayFragment, and equals
        // TAB_NEW_STYLE.
        this.newStyleTitleBar.setSelectIndex(1);
    }

    @Override
    protected int initTitleBar() {
        String title;
        // A null or empty extra uses the resource string, and the chosen title is written back
        // into the title field.
        if (TextUtils.isEmpty(this.title)) {
            title = this.getString(R.string.m_physical_str_today_new_style);
        }
        else {
            title = this.title;
        }
        titleBar.setCenterTextViewContent(this.title = title);
        // The drawable resource id is passed as its decimal string.
        this.titleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_consult_grey));
        titleBar.setRightLayoutListener((View view) -> onConsultClick(view));
        return 1;
    }

    public void updateFocusPoint(final boolean show) {
        // once the point has been shown, further requests to show it are ignored
        if (show == this.focusPointShown && show) {
            // A hide request always goes through, even when the dot is already hidden, and resets
            // the flag so the next show is applied again.
            return;
        }
        this.focusPointShown = show;
        this.newStyleTitleBar.setShowFocusPoint(show);
    }

    @Override
    protected void initView() {
        // initData and initTitleBar dereference the views looked up here, so they rely on this
        // method running first.
        this.setContentView(R.layout.m_physical_activity_distribute_today_new_style2);
        this.titleBar = (TitleBar) this.findView(R.id.title_bar);
        this.newStyleTitleBar = (NewStyleTitleBarView) this.findView(R.id.new_style_title);
        this.viewPager = (ViewPager2) this.findView(R.id.no_scroll_view_pager);
        this.title = this.getIntent().getStringExtra("get_title_key");
    }

}
