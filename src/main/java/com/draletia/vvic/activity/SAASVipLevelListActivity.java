/*
 * Shows the shop's VIP levels in a pull-to-refresh list, lets the user enable or disable a level,
 * and opens the add or edit page. initData registers with EventBus, wires the adapter and starts
 * the first load. loadLevels refills levelItems from SaasVipLevelPresenter and then merges the
 * result into the locally stored auth data through syncLevelsToAuth. Toggling a level goes through
 * onStateChange, which shows a confirm dialog. Confirming either calls setLevelEnabled or, when
 * disabling a level that still has members, routes to the client management page. A successful
 * toggle or a VipLevelRefreshEvent reloads the list.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.VipLevelRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.VipLevelAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.entity.SAASVipLevelEntity;
import com.draletia.vvic.mvp.presenter.LevelPresenter;
import com.draletia.vvic.mvp.presenter.SaasVipLevelPresenter;
import com.draletia.vvic.utils.SaasAuthStore;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/SAASVipLevelListActivity")
public class SAASVipLevelListActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, VipLevelAdapter.OperateListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Notifications are sent to this wrapper, because it is the adapter actually set on the
     * RecyclerView.
     */
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Handed to VipLevelAdapter in initData and only ever cleared and refilled, never reassigned.
     * The reference given to the adapter therefore stays the one that loadLevels refills.
     */
    private List<SAASVipLevelEntity.Item> levelItems = new ArrayList<>();

    private RecyclerView recyclerView;
    /**
     * Handle of the latest list request; loadLevels cancels the previous one before starting a new
     * one.
     */
    private AsyncSubscription loadCall;
    /**
     * Handle of the latest enable/disable request, cancelled the same way before each new toggle.
     */
    private AsyncSubscription operateCall;
    /**
     * Filled by the ARouter injector from the "isMemberShop" extra and forwarded under the same
     * key when routing to the client management page.
     */
    @Autowired
    int memberShopType;

    @Override
    protected void initData() {
        // Registration is undone in onDestroy; without the unregister the bus would keep a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);

        VipLevelAdapter adapter = new VipLevelAdapter(this, levelItems, this);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        // The first load uses (true, false), so its errors appear on the full-page state view
        // rather than in the list.
        loadLevels(true, false);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shop_center_tools_vip_level));
        return 1;
    }

    /**
     * isFirstLoad and isRefresh choose how results are shown. (true, false) is used for the
     * initial load, retries and reloads after changes, (false, false) for pull-to-refresh, and
     * (true, true) for scroll load. Only the (true, false) case reports errors through
     * mVVICStateView; the other two pass the message to setLoadException.
     */
    private void loadLevels(final boolean isFirstLoad, final boolean isRefresh) {
        if (loadCall != null) {
            loadCall.cancel();
        }
        loadCall = new SaasVipLevelPresenter(this, new ResultCallback<SAASVipLevelEntity>() {
            @Override
            public void onSuccess(SAASVipLevelEntity entity) {
                // A null entity returns early, so neither the list nor the stored auth data
                // changes.
                if (entity == null)
                    return;
                List<SAASVipLevelEntity.Item> recordList = entity.recordList;
                if (recordList != null && recordList.size() > 0) {
                    // A non-empty result replaces the whole list and scrolls back to the top, and
                    // scroll loading is enabled again each time.
                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                    mPullToRefreshRecyclerView.finishLoad(false, true);
                    levelItems.clear();
                    levelItems.addAll(recordList);
                    wrapperAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                } else {
                    // On an empty result levelItems keeps what it held before, and only the empty
                    // view with its message is shown.
                    mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                        @Override
                        public void onEmptyViewShown(View emptyView) {
                            TextView emptyTextView = emptyView.findViewById(R.id.tv_empty);
                            emptyTextView.setText("暂无会员级别信息");
                        }
                    });
                }
                // Runs for both non-empty and empty results and merges whatever levelItems now
                // holds into the stored auth.
                syncLevelsToAuth();
            }

            @Override
            public void onError(ApiError2 apiError) {
                if (isFirstLoad && !isRefresh) {
                    // Code -50005 gets the network-error page and every other code gets the
                    // generic failure page, both with a retry listener.
                    if (apiError.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                } else {
                    mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                }
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isRefresh) {
                    if (isFirstLoad)
                        mVVICStateView.hideLoading();
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isFirstLoad && !isRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideEmptyView();
                    mVVICStateView.hideLoadFailureView();
                }
            }
        }).requestVipLevel();
    }

    /**
     * Retries the initial load from the state view only when a connection is present; otherwise it
     * shows a toast and leaves the error page in place.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(SAASVipLevelListActivity.this)) {
                loadLevels(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Appends a new auth Level built from the item, converting isDefault and state with
     * Integer.valueOf. Used for loaded levels that the stored auth does not contain yet.
     */
    private void copyLevelToAuth(List<SAASUserAuthEntity.Level> levels, SAASVipLevelEntity.Item item) {
        SAASUserAuthEntity.Level level = new SAASUserAuthEntity.Level();
        level.isDefault = Integer.valueOf(item.isDefault);
        level.levelId = item.levelId;
        level.name = item.name;
        level.state = Integer.valueOf(item.state);
        level.shopId = item.shopId;
        levels.add(level);
    }

    /**
     * The confirm dialog currently open, if any; onStateChange ignores toggles while it is
     * showing.
     */
    private Dialog dialog;

    /**
     * 设置禁用与启用
     */
    private void setLevelEnabled(final int position, final boolean enable) {
        // Rejects an empty list, a null item or an item without levelId, because the request is
        // sent with the levelId.
        if (levelItems == null || levelItems.size() <= 0 || levelItems.get(position) == null
                || TextUtils.isEmpty(levelItems.get(position).levelId)) {
            ToastUtils.show("该会员级别数据异常");
            return;
        }
        // Cancels any toggle request still running before a new one starts.
        if (operateCall != null) {
            operateCall.cancel();
        }
        operateCall = new LevelPresenter(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(msg);
                else {
                    ToastUtils.show(getString(R.string.vip_level_operate_success));
                }
                // Reloads as a first load, so the list and the stored auth pick up the new enabled
                // state from the server.
                loadLevels(true, false);
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASVipLevelListActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadLevel(enable, levelItems.get(position).levelId);
    }


    //同步会员等级到本地保存的授权信息中
    private void syncLevelsToAuth() {
        // Levels are merged by levelId. Stored levels with a matching id get isDefault, name,
        // state and shopId overwritten, unmatched items are appended, and stored levels absent
        // from levelItems are kept. Example: stored [A, B] and loaded [A renamed, C] gives [A
        // renamed, B, C].
        SAASUserAuthEntity auth = SaasAuthStore.loadAuth();
        if (auth != null) {
            if (auth.levelList != null) {
                for (SAASVipLevelEntity.Item item : levelItems) {
                    // Items without a levelId are skipped here because they cannot be matched; the
                    // branch used when no list is stored yet copies every item.
                    if (TextUtils.isEmpty(item.levelId))
                        continue;
                    boolean contains = false;
                    int curPosition = 0;
                    // Linear search over the stored list for each item; the first matching index
                    // wins.
                    for (int i = 0; i < auth.levelList.size(); i++) {
                        if (item.levelId.equals(auth.levelList.get(i).levelId)) {
                            contains = true;
                            curPosition = i;
                            break;
                        }
                    }
                    if (contains) {
                        auth.levelList.get(curPosition).isDefault = Integer.valueOf(item.isDefault);
                        auth.levelList.get(curPosition).name = item.name;
                        auth.levelList.get(curPosition).state = Integer.valueOf(item.state);
                        auth.levelList.get(curPosition).shopId = item.shopId;
                    } else {
                        copyLevelToAuth(auth.levelList, item);
                    }
                }
            } else {
                // With no stored list yet, a new one is built from every loaded item in list
                // order.
                auth.levelList = new ArrayList<>();
                for (SAASVipLevelEntity.Item item : levelItems) {
                    copyLevelToAuth(auth.levelList, item);
                }
            }
            // Saved whenever auth was loaded, even if nothing changed.
            SaasAuthStore.saveAuth(auth);
        }
    }

    @Override
    public void onStateChange(final int position, final boolean enable) {
        // A second toggle is ignored while a confirm dialog is visible. A dialog closed some other
        // way leaves dialog non-null but not showing, which passes this check.
        if (dialog != null && dialog.isShowing())
            return;

        //是否有会员
        boolean hasCustomer = false;
        String levelId = "";
        if (levelItems != null && levelItems.size() > 0 && levelItems.get(position) != null) {
            // memberSum arrives as text. A value such as "3" marks the level as having members,
            // while "0", a negative number or unparsable text leaves hasCustomer false, because
            // the exception is swallowed.
            if (!TextUtils.isEmpty(levelItems.get(position).memberSum)) {
                try {
                    long memberSum = Long.parseLong(levelItems.get(position).memberSum);
                    if (memberSum > 0) {
                        hasCustomer = true;
                    }
                } catch (Exception e) {

                }
            }
            levelId = levelItems.get(position).levelId;
        }
        // Copied into final locals so the dialog callback can read them.
        final boolean hasMember = hasCustomer;
        final String filterLevelId = levelId;
        //显示弹窗
        String title = "";
        String cancle = getString(R.string.dialog_cancel);
        String confirm = "";
        // There are three dialog variants: enabling, disabling a level that has members (its
        // confirm button routes to the client page), and disabling a level without members.
        if (enable) {
            title = getString(R.string.vip_level_dialog_enable_title);
            confirm = getString(R.string.dialog_define);
        } else {
            if (hasMember) {
                title = getString(R.string.vip_level_dialog_hascustomer_title);
                confirm = getString(R.string.vip_level_dialog_modify);
            } else {
                title = getString(R.string.vip_level_dialog_disable_title);
                confirm = getString(R.string.dialog_define);
            }
        }
        dialog = new DialogFactory().createConfirmDialog(this, title, cancle, confirm, new DialogActionListener() {
            @Override
            public void onConfirm() {
                // Only disabling a level that still has members skips the request. It opens the
                // client management page on tab index 2, filtered by this levelId, and passes the
                // stored shop data and the level list serialized to JSON.
                if (enable || !hasMember) {
                    setLevelEnabled(position, enable);
                } else {
                    SAASUserAuthEntity auth = SaasAuthStore.loadAuth();
                    if (auth != null) {
                        ARouter.getInstance().build("/app/ShopClientsManageActivity")
                                .withInt("mToTabIndex", 2)
                                .withString("mFilterLevelId", filterLevelId)
                                .withInt("isShop", auth.auth.isShop)
                                .withLong("mShopId", Long.parseLong(auth.auth.shopId))
                                .withString("mLevelListJson", JsonUtils.toJson2(auth.levelList))
                                .withInt("isMemberShop",memberShopType)
                                .navigation();
                    } else {
                        ToastUtils.show("档口信息为空");
                    }
                }
                // Cleared after use, so the next toggle can open a new dialog.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onCancel() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-to-refresh reload; failures go to the list's load exception instead of the
        // full-page state view.
        loadLevels(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Scroll loading requests the same full list again rather than a next page. When offline,
        // or when a load-more is already running, it calls refresh() on the view and shows a toast
        // instead.
        if (!NetworkUtils.isConnected(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showRes(R.string.is_scroll_load_refreshing);
            return;
        }
        loadLevels(true, true);
    }

    @OnClick(R.id.tv_add_vip_level)
    public void addVipLevel() {
        // mPageType 1 opens the page for adding, while onItemOperate uses 2 for an existing level.
        ARouter.getInstance().build("/app/SAASAddVipLevelActivity")
                .withInt("mPageType", 1)
                .navigation();
    }

    @Override
    public void onItemOperate(SAASVipLevelEntity.Item level) {
        // Passes the tapped level's id, name, privilege status and discount fields along with
        // mPageType 2.
        ARouter.getInstance().build("/app/SAASAddVipLevelActivity")
                .withInt("mPageType", 2)
                .withString("mLevelId", level.levelId)
                .withString("mLevelName", level.name)
                .withString("mPrivilegeStatus", level.privilegeStatus)
                .withString("mDiscountType", level.discountType)
                .withString("mDiscountAmount", level.discountAmount)
                .navigation();
    }

    @Subscribe
    public void onEventMainThread(VipLevelRefreshEvent event) {
        loadLevels(true, false);
    }

    @Override
    protected void initView() {
        // The content view must be set before ButterKnife.bind looks up the views; inject then
        // fills memberShopType from the intent.
        setContentView(R.layout.activity_saas_vip_level);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
