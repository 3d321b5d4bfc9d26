/*
 * Hosts two CityWarehouseFragment pages, one per warehouse city, in a ViewPager2 with swiping
 * turned off, so pages change only through the two tab views. switchTab maps tab ids 1 and 2 to
 * pager positions 0 and 1 and highlights the matching tab. Both fragments report their notice
 * through showNotice, and they share the one notice bar.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.PhysicalApplyRefundListEntity;
import com.draletia.vvic.fragment.CityWarehouseFragment;
import com.draletia.vvic.ui.view.WarehouseTabLayout;
import service.api.ActivityJumpService;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量填写快递号页面
 */
@Route(path = "/physical/PhysicalBatchFillExpressNoActivity", extras = 10086)
public class PhysicalBatchFillExpressNoActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * The ids are 1-based and switchTab subtracts one to get the pager position, so they must
     * match the order in which initFragments adds the fragments.
     */
    public static final int TAB_GZ = 1;
    public static final int TAB_HZ = 2;

    TitleBar titleBar;
    TextView noticeView;
    WarehouseTabLayout gzTab;
    WarehouseTabLayout hzTab;
    ViewPager2 viewPager;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData() {
        // The fragments must exist before the adapter is built from the list; the screen then
        // opens on the first tab.
        initFragments();
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        // Swiping is off, so only the tab clicks handled in onClick change the page.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(adapter);
        gzTab.setTabText(R.string.m_physical_city_name_gz);
        hzTab.setTabText(R.string.m_physical_city_name_hz);
        switchTab(TAB_GZ);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_batch_fill_in_express_no));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_physical_batch_fill_express_no);
        ARouter.getInstance().inject(this);
        setKeyboardHideEnabled(true);
        titleBar = (TitleBar) findView(R.id.title_bar);
        noticeView = (TextView) findView(R.id.tv_notice);
        gzTab = (WarehouseTabLayout) findView(R.id.ll_gz);
        hzTab = (WarehouseTabLayout) findView(R.id.ll_hz);
        viewPager = (ViewPager2) findView(R.id.vp_batch_fill_express_no);
        gzTab.setOnClickListener(this);
        hzTab.setOnClickListener(this);
    }

    private void initFragments() {
        CityWarehouseFragment gzFragment = CityWarehouseFragment.newInstance(TAB_GZ);
        fragments.add(gzFragment);
        // Both fragments feed the same notice bar, so the notice reported last is the one shown.
        gzFragment.setNoticeListener(this::showNotice);
        CityWarehouseFragment hzFragment = CityWarehouseFragment.newInstance(TAB_HZ);
        fragments.add(hzFragment);
        hzFragment.setNoticeListener(this::showNotice);
    }

    public void showNotice(PhysicalApplyRefundListEntity.NoticeBean noticeBean) {
        // A missing notice or one with blank text hides the bar; otherwise the click listener is
        // rebound to the newest notice.
        if (noticeBean == null || TextUtils.isEmpty(noticeBean.text)) {
            noticeView.setVisibility(View.GONE);
        } else {
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setText(noticeBean.text);
            noticeView.setOnClickListener(v -> onNoticeClick(noticeBean, v));
        }
    }

    @SensorsDataInstrumented
    private void onNoticeClick(PhysicalApplyRefundListEntity.NoticeBean notice, View view) {
        ActivityJumpService service = (ActivityJumpService) ARouter.getInstance().
                build("/app_service/IActivityJumpManagerService").navigation();
        // The jump service is looked up through the router, and a null result skips the jump.
        if (service != null) {
            service.jump(this, notice.jumpProtocol);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_gz) {
            switchTab(TAB_GZ);
        } else if (id == R.id.ll_hz) {
            switchTab(TAB_HZ);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 切换tab
     *
     * @param tabId 1：广州 2：杭州
     */
    private void switchTab(int tabId) {
        // Any id other than TAB_GZ selects the second tab.
        if (tabId == TAB_GZ) {
            gzTab.setTabState(true);
            hzTab.setTabState(false);
        } else {
            gzTab.setTabState(false);
            hzTab.setTabState(true);
        }
        // For example TAB_HZ, 2, gives pager position 1, the second fragment added.
        viewPager.setCurrentItem(tabId - 1);
    }
}
