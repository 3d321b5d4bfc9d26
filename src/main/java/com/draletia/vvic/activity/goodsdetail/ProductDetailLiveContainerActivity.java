/*
 * Hosts a product detail screen: it takes a product id and subject id from the intent, requests
 * the detail through ProductDetailPresenter4 over a skeleton view, and then either shows a state
 * page for a removed or flagged item or places a ProductDetailLiveFragment in the container. The
 * fetched entity is kept in productDetail, which the status checks, showContent and loadShopInfo
 * all read. currentFragment is set by showContent and read by back handling and the title bar's
 * more button. A failed request shows a retry view whose button reloads only while a network is
 * connected.
 */
package com.draletia.vvic.activity.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseFragment;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.mvp.presenter.ProductDetailPresenter4;
import com.draletia.vvic.mvp.presenter.ShopItemDetailPresenter;
import toast.ToastUtils;
import bi.BiPage;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/ProductDetailLiveContainerActivity")
@BiPage(biPageName = "zbhy_item_detail")
public class ProductDetailLiveContainerActivity extends AppModuleActivity {
    /**
     * Selectors passed to showStateView: the fake-item state leaves the empty view's text and icon
     * as the layout has them, while the deleted state fills in title, message and icon.
     */
    private static final int STATE_FAKE_ITEM = 0;
    private static final int STATE_DELETED_ITEM = 1;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * productId and subjectId are filled from the "mId" and "mSubjectId" extras by the ARouter
     * inject call in initView; both stay null when the activity is started through launch, which
     * uses another key.
     */
    @Autowired
    String productId;
    @Autowired
    String subjectId;

    /**
     * Last non-null detail result; it stays null until one arrives, and while it is null both
     * status helpers return false.
     */
    private ProductDetailEntity productDetail;
    /**
     * Set only by showContent; back presses and the more button are routed to it, and both do
     * nothing special while it is null.
     */
    private BaseFragment currentFragment;
    private FragmentManager fragmentManager;

    /**
     * 启动商品详情页
     *
     * @param context context
     */
    public static void launch(Context context, String productId) {
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context. The id is stored under
        // a different key than the injected "mId", so initData reads it as a fallback.
        Intent intent = new Intent(context, ProductDetailLiveContainerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.draletia.vvic.detail.id", productId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // An id injected from "mId" takes priority; the launch extra is read only when
            // productId is null or empty.
            if (TextUtils.isEmpty(productId)) {
                productId = intent.getStringExtra("com.draletia.vvic.detail.id");
            }
        }
        setNeedReload(true);
        // fragmentManager has to be set before loadDetail, because a successful response reaches
        // replaceFragment, which uses it.
        fragmentManager = getSupportFragmentManager();
        loadDetail();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.product_detail_title));
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> map = new HashMap<>();
        // productId may still be null if neither extra was supplied; HashMap accepts a null value.
        map.put("id", productId);
        return map;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_product_detail_container);
        // bind has to come before the state view call below, since it fills mVVICStateView; inject
        // then fills productId and subjectId from the intent extras.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mVVICStateView.showSkeletonOnView(mVVICStateView, R.layout.skeleton_goodsdetail_layout);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at a back press; only when it does not report the
        // press as handled does the activity's default handling run.
        if (currentFragment != null && currentFragment.isBackPressHandled()) {
            return;
        }
        super.onBackPressed();
    }

    private void loadDetail() {
        // Each call builds a new presenter and a new request, so a retry issues a fresh request
        // rather than reusing the earlier one.
        new ProductDetailPresenter4(this, new ResultCallback<ProductDetailEntity>() {
            @Override
            public void onSuccess(ProductDetailEntity productDetailResult) {
                if (productDetailResult != null) {
                    productDetail = productDetailResult;
                    // Order matters: a removed item wins over the fake flag, and either one
                    // returns before showContent, so no fragment is placed and the more button is
                    // never set up.
                    if (isStatusRemoved()) {
                        mVVICStateView.hideLoading();
                        showStateView(STATE_DELETED_ITEM, getString(R.string.item_detail_delete_goods), getString(R.string.item_detail_get_custom_service));
                        return;
                    }
                    if (isFakeFlagSet()) {
                        mVVICStateView.hideLoading();
                        showStateView(STATE_FAKE_ITEM,null,null);
                        return;
                    }

                    //正常显示商品详情
                    showContent();

                    //小偷记录
                    ProductDetailEntity.Item item = productDetailResult.item;
                    // An is_theft value of 1 logs a pv_theft analytics event; this runs after
                    // showContent and does not change what is shown.
                    if (item != null) {
                        int isTheft = item.is_theft;
                        if (isTheft == 1) {
                            AnalyticsUtils.onEvent(ProductDetailLiveContainerActivity.this, "item_detail_page", "pv_theft", "pv_theft");
                        }
                    }
                }
                // Also reached when the result is null; then productDetail keeps its previous
                // value and the callback only hides loading.
                mVVICStateView.hideLoading();
            }

            @Override
            public void onError(ApiError2 error) {
                mVVICStateView.hideLoading();
                // Only error code -50005 gets the network-error view. Every other code gets the
                // generic failure view, and both carry a retry listener that calls loadDetail
                // again.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener());
                } else {
                    //其他异常，繁忙展示
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).requestDetailBySubject(productId, subjectId);
    }

    /**
     * 商品删除后 isStatusRemoved = true
     *
     * @return 是否被删除
     */
    private boolean isStatusRemoved() {
        if (productDetail != null) {
            ProductDetailEntity.Item item = productDetail.item;
            // Removed means the item's status equals -3; a missing item counts as not removed.
            return item != null && item.status == -3;
        }
        return false;
    }

    /**
     * @return fake_flag 是否为 "1"
     */
    private boolean isFakeFlagSet() {
        if (productDetail != null) {
            ProductDetailEntity.Item item = productDetail.item;
            if (item != null) {
                String fakeFlag = item.fake_flag;
                // Only the exact string "1" counts: null, empty, "0" or " 1" all give false, and
                // the isEmpty test keeps equals from being reached with null.
                return !TextUtils.isEmpty(fakeFlag) && fakeFlag.equals("1");
            }
            return false;
        }
        return false;
    }

    @SensorsDataInstrumented
    private void onMoreClick(View view) {
        // The popup exists only on ProductDetailLiveFragment. With no fragment placed yet, the
        // click is still tracked but does nothing else.
        if (currentFragment instanceof ProductDetailLiveFragment) {
            ProductDetailLiveFragment productDetailLiveFragment = (ProductDetailLiveFragment) currentFragment;
            productDetailLiveFragment.showMorePopup(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showContent() {
        // Needs both the entity and its item. The fragment receives the entity already fetched
        // together with productId.
        if (productDetail != null && productDetail.item != null) {
            currentFragment = ProductDetailLiveFragment.newInstance(productId, productDetail);
            replaceFragment(R.id.fl_container, currentFragment);
            setupTitleBar();
            //登录才loadShopInfo
            if (AccountManager.getInstance().hasToken()) {
                loadShopInfo();
            }
        }
    }

    /**
     * title and msg are read only for STATE_DELETED_ITEM, so the fake-item call can pass null for
     * both.
     */
    private void showStateView(int state, String title, String msg) {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView stateTitle = (TextView) emptyView.findViewById(R.id.tv_detail_state_title);
                TextView stateMsg = (TextView) emptyView.findViewById(R.id.tv_detail_state_msg);
                ImageView emptyIcon = (ImageView) emptyView.findViewById(R.id.iv_empty_icon);
                switch (state) {
                    case STATE_FAKE_ITEM:
                        break;
                    case STATE_DELETED_ITEM:
                        stateTitle.setText(title);
                        stateMsg.setText(msg);
                        emptyIcon.setImageResource(R.drawable.empty_delete_icon);
                        break;
                }
                // In both states the reload button closes the screen instead of retrying.
                emptyView.findViewById(R.id.btn_reload).setOnClickListener(v -> {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        });
    }

    private void loadShopInfo() {
        // Uses the shop id from the stored detail together with the current product id, and passes
        // no loading listener.
        new ShopItemDetailPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).requestShopItemDetail(productDetail.shop.id, productId);
    }

    private void replaceFragment(int id, Fragment fragment) {
        // commit() schedules the replace rather than running it at once. Each replace swaps out
        // whatever fragment fl_container held before.
        fragmentManager.beginTransaction().replace(id, fragment).commit();
    }

    private void setupTitleBar() {
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.product_detail_more));
        // Clicks on the right layout go to onMoreClick, which forwards them to the current
        // fragment.
        mTitleBar.setRightLayoutListener(view -> onMoreClick(view));
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View reloadView) {
            // A retry reloads only while a network is connected. Otherwise it shows a toast, and
            // the error view stays as it was.
            if (NetworkUtils.isNetworkConnected(ProductDetailLiveContainerActivity.this)) {
                loadDetail();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
