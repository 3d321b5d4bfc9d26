/*
 * A screen that hosts a single LookingSameNewFragment inside a ViewPager2 with swiping turned off.
 * Its parameters come in as Intent extras: startChangeOrder sends them through ARouter, and
 * ARouter.inject in initView copies them into the @Autowired fields. initView then passes those
 * values to the fragment factory. initData selects page 0 and relies on the pager that initView
 * bound, and activity results are forwarded to the fragment.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.lookingSame.LookingSameNewActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.fragment.LookingSameNewFragment;

import java.util.ArrayList;
import java.util.List;

import bi.BiPage;

@BiPage(biPageName = "samestyle")
@Route(path = "/app/LookingSameActivity")
public class LookingSameActivity extends AppModuleActivity {


    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.no_scroll_view_pager)
    ViewPager2 noScrollViewPager;

    /**
     * The list holds exactly one fragment, which initView adds; onActivityResult depends on index
     * 0.
     */
    private FragmentListAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    public static final String ORDER_SYNC_TAG = "order_sync";

    /**
     * One of these values arrives in mCurrentActionType; startChangeOrder always sends
     * ACTION_TYPE_CHANGE_ORDER (2).
     */
    public static final int ACTION_TYPE_SAME_STYLE = 1;
    public static final int ACTION_TYPE_CHANGE_ORDER = 2;
    /**
     * Each field name is also its extra key, both in startChangeOrder and in the injector, so
     * renaming a field breaks that link.
     */
    @Autowired
    int mCurrentActionType;
    @Autowired
    long mProductId;
    @Autowired
    String mDefaultColor;
    @Autowired
    String mDefaultSize;
    @Autowired
    int mInChangeOrderPosition;
    @Autowired
    String mCityMarketCode;
    @Autowired
    String mChangeScene;
    @Autowired
    String mBatchId;
    @Autowired
    String mOriginId;

    /**
     * Despite the class it belongs to, this opens LookingSameNewActivity and not this route.
     */
    public static void launch(Context context, long productId) {
        LookingSameNewActivity.start(context, productId);
    }

    public static void startChangeOrder(Context context,
                                        long productId,
                                        String defaultColor,
                                        String defaultSize,
                                        int inChangeOrderPosition,
                                        String cityMarketCode, String changeScene,
                                        String batchId, String originId) {
        // The int and long values use the same keys the injector reads. A caller that skips this
        // method and omits a key leaves that field at its Java default, for example 0 for
        // mInChangeOrderPosition.
        ARouter.getInstance().build("/app/LookingSameActivity")
                .withInt("mCurrentActionType", ACTION_TYPE_CHANGE_ORDER)
                .withLong("mProductId", productId)
                .withString("mDefaultColor", defaultColor)
                .withString("mDefaultSize", defaultSize)
                .withInt("mInChangeOrderPosition", inChangeOrderPosition)
                .withString("mCityMarketCode", cityMarketCode)
                .withString("mChangeScene", changeScene)
                .withString("mBatchId", batchId)
                .withString("mOriginId", originId)
                .navigation(context);
    }

    private void setCurrentPage(int position) {
        // Passing false jumps to the page without the smooth-scroll animation.
        noScrollViewPager.setCurrentItem(position, false);
    }

    @Override
    protected void initData() {
        setCurrentPage(0);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.looking_same_title));
        return 1;
    }

    @Override
    protected void initView() {

        // Order matters here: the layout is inflated before ButterKnife binds views, and injection
        // runs before newInstance reads the injected fields.
        setContentView(R.layout.activity_looing_same);
        ButterKnife.bind(this);

        ARouter.getInstance().inject(this);
        fragments.add(LookingSameNewFragment.newInstance(mCurrentActionType, mProductId, mDefaultColor, mDefaultSize, mInChangeOrderPosition, mCityMarketCode, mChangeScene, mBatchId, mOriginId));
        pagerAdapter = new FragmentListAdapter(this, fragments);


        // With user input disabled, the page changes only through setCurrentPage.
        noScrollViewPager.setUserInputEnabled(false);
        noScrollViewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Works only after initView has added the fragment; otherwise get(0) throws.
        fragments.get(0).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the re-injection read the new extras. The fragment built in initView is
        // not recreated, so it keeps the arguments it was given.
        setIntent(intent);
        ARouter.getInstance().inject(this);
    }

}
