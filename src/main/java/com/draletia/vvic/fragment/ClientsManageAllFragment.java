/*
 * Shows a searchable, paged list of a shop's customers and switches its header between two modes
 * according to the account's member-shop flag. Every load goes through fetchCustomers, which
 * builds a new ClientsManagePresenter, asks for 20 rows for the current page and keyword, and on
 * success either replaces or appends to the customers list before notifying the header-aware
 * adapter. The page field is a cursor shared by all callers: search, clear, retry and onLoadMore
 * set it to 1 first, while onRefresh requests whatever page the last success left in it.
 * fetchCustomers relies on the adapters and views that initView sets up.
 */
package com.draletia.vvic.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.base.BaseModuleFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ClientsManageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.FragmentClientsManageAllBinding;
import com.draletia.vvic.dialog.AddClientDialog;
import com.draletia.vvic.dialog.RemarkDialog;
import com.draletia.vvic.entity.ClientsManageInfoEntity;
import com.draletia.vvic.mvp.presenter.ClientsManagePresenter;

import java.util.ArrayList;
import java.util.List;

import watcher.SimpleTextWatcher;
import toast.ToastUtils;

import bi.BiPage;

/**
 * 全部客户
 */

@BiPage(biPageName = "customer_management_all_list")
public class ClientsManageAllFragment extends BaseModuleFragment implements OnRefreshListener<RecyclerView> {
    /**
     * Bundle key written by newInstance and read back in onCreate, so both must use this same
     * constant.
     */
    private static final String KEY_NAME = "get_name_key";
    private FragmentClientsManageAllBinding binding;
    /**
     * Rows behind the list; each successful load clears or appends to it and then notifies
     * recyclerAdapter.
     */
    private final List<ClientsManageInfoEntity.Item> customers = new ArrayList<>();
    /**
     * Wraps customerAdapter so header and footer views can sit around the rows; change
     * notifications go to this wrapper, and its header count offsets row positions.
     */
    private HeaderFooterAdapter recyclerAdapter;
    private ClientsManageAdapter customerAdapter;
    /**
     * Name passed in through newInstance; when non-empty it prefills the search box and becomes
     * the first keyword.
     */
    private String initialName;
    /**
     * Search term sent with each request; it stays null until the initial name, the text watcher
     * or the clear icon sets it.
     */
    private String keyword;
    /**
     * Page number for the next request, starting at 1; a successful load with more pages left
     * raises it, but only for member shops.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments initialName stays null and the search starts empty.
            initialName = getArguments().getString(KEY_NAME);
        }
        startPageTracking("customer_management_all_list");
    }

    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clients_manage_all, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.setHandler(this);
        if (!TextUtils.isEmpty(initialName)) {
            // The text is set before the watcher below is registered, so keyword is assigned by
            // hand on the next line rather than by the watcher.
            binding.searchInput.setText(initialName);
            keyword = initialName;
        }
        binding.refreshList.setOnRefreshListener(this);
        binding.refreshList.setPullRefreshEnabled(true);
        customerAdapter = new ClientsManageAdapter(context, customers);
        recyclerAdapter = new HeaderFooterAdapter(customerAdapter);
        binding.refreshList.getRefreshableView().setAdapter(recyclerAdapter);
        binding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Trimmed, so a box holding only spaces counts as empty and hides the clear icon.
                keyword = s.toString().trim();
                binding.clearIcon.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
            }
        });
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action starts a new query from page 1; returning false leaves the
            // editor's default handling of the action in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                fetchCustomers(true, false);
            }
            return false;
        });
        binding.clearIcon.setOnClickListener(v -> {
            // setText also fires the watcher, which hides the clear icon; the reload from page 1
            // then runs with an empty keyword.
            binding.searchInput.setText("");
            keyword = "";
            page = 1;
            fetchCustomers(true, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initData() {
        // The first load replaces the list and uses the full-screen state view for loading, errors
        // and the empty message.
        fetchCustomers(true, false);
        // The header mode follows the account's flag, not the response, so it can be applied while
        // the first request is still running.
        applyModeUi();
    }

    /**
     * reset true replaces the list and sends errors to the state view, false appends and reports
     * errors in the list; pullRefresh true sends errors to a toast and leaves the state view
     * overlay alone.
     */
    private void fetchCustomers(boolean reset, boolean pullRefresh) {
        // The keyboard is closed before every request, including ones started from the list rather
        // than the search box.
        DensityUtils.hideKeyboard(context, binding.searchInput);
        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                // The presenter's showLoading callback hides the state view's indicator and calls
                // refresh on the list.
                binding.stateView.hideLoading();
                binding.refreshList.refresh();
            }

            @Override
            public void hideLoading() {
                // The state view overlay is used only for a fresh load that is not a pull; appends
                // and pull loads leave it as it is.
                if (reset && !pullRefresh) {
                    binding.stateView.showLoading();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideEmptyView();
                }
            }
        };
        // The cast requires the host context to be an AppModuleActivity, or it throws
        // ClassCastException; the request asks for page size 20 with the current page and keyword,
        // which may be null or empty.
        new ClientsManagePresenter((AppModuleActivity) context, new ResultCallback<ClientsManageInfoEntity>() {
            @Override
            public void onSuccess(ClientsManageInfoEntity result) {
                // A null result changes nothing: rows, total count and load state stay as they
                // were.
                if (result != null) {
                    showTotalCount(result.shopCustomerTotalCount);
                    // Hiding details follows the response's isMemberShop flag, while paging below
                    // follows the account's flag from checkMemberShop.
                    customerAdapter.setHideDetails(result.isMemberShop == 1);
                    binding.refreshList.setScrollLoadEnabled(true);
                    if (EmptyCheckUtils.isListNotEmpty(result.list)) {
                        binding.stateView.hideEmptyView();
                        // Example: on page 1 of totalPageCount 3, a member shop moves page to 2
                        // and calls finishLoad(true, true); a non-member shop stays on page 1 with
                        // finishLoad(false, false); on the last page finishLoad(false, true) is
                        // used.
                        if (page < result.totalPageCount) {
                            if (checkMemberShop()) {
                                page += 1;
                                binding.refreshList.finishLoad(true, true);
                            } else {
                                binding.refreshList.finishLoad(false, false);
                            }
                        } else {
                            binding.refreshList.finishLoad(false, true);
                        }
                        if (reset) {
                            customers.clear();
                            customers.addAll(result.list);
                            recyclerAdapter.notifyDataSetChanged();
                            // After a replace the list scrolls back to the first result.
                            binding.refreshList.getRefreshableView().scrollToPosition(0);
                        } else {
                            int startPosition = customers.size();
                            customers.addAll(result.list);
                            // Example: with 40 rows and one header, 20 new rows are reported as
                            // inserted starting at adapter position 41.
                            recyclerAdapter.notifyItemRangeInserted(startPosition + recyclerAdapter.getHeaderCount(), result.list.size());
                        }
                    } else {
                        // An empty page while appending leaves the earlier rows; only a fresh load
                        // clears the list and shows the empty view.
                        if (reset) {
                            customers.clear();
                            recyclerAdapter.notifyDataSetChanged();
                            binding.stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View emptyView) {
                                    // The empty view hides its add-vip entry and replaces its text
                                    // with a hint to add clients manually.
                                    emptyView.findViewById(R.id.ll_add_vip_point).setVisibility(View.GONE);
                                    ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("没有找到相关客户，可能原因：近半年你和搜索的客户互动较少，系统没有识别到。你可主动添加客户。 ");
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // A pull load only toasts the message; otherwise a fresh load fills the state view
                // and an append marks the list's load as failed.
                if (!pullRefresh) {
                    if (reset) {
                        // Code -50005 selects the network-error view, and any other code selects
                        // the generic failure view; both retry through RetryListener from page 1.
                        if (error.getErrorCode() == -50005) {
                            binding.stateView.showNetworkError(new RetryListener());
                        } else {
                            binding.stateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        // The message appears in the list's load area, the rows are kept and page
                        // is not advanced.
                        binding.refreshList.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, loadingListener).loadClientsManage(page, 20, keyword);
    }

    /**
     * Example: 35 sets the text to "共计：35个"; zero or a negative count hides the label.
     */
    private void showTotalCount(int count) {
        if (count > 0) {
            binding.tabOtherText.setVisibility(View.VISIBLE);
            String text = String.format("共计：%d个", count);
            binding.tabOtherText.setText(text);
        } else {
            binding.tabOtherText.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the account-level flag; only the value 1 counts as a member shop.
     */
    private boolean checkMemberShop() {
        return AccountManager.getInstance().getIsMemberShop() == 1;
    }

    /**
     * Member shops get a white empty layout, hidden content and tabAllText turned into an add
     * button; others get the content shown, a tip toast on tabAllText and the VIP intro on
     * tabNewText, whose listener is set only in that branch.
     */
    private void applyModeUi() {
        if (checkMemberShop()) {
            binding.emptyLayout.setBackgroundColor(Color.WHITE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.tabAllText.setBackgroundResource(R.drawable.ic_jyt_all_cms_add);
            binding.tabAllText.setTextColor(Color.parseColor("#332D28"));
            binding.tabAllText.setPadding(SizeUtils.dp22, 0, 0, 0);
            binding.tabAllText.setOnClickListener(v -> onAddClick(v));
        } else {
            binding.emptyLayout.setBackgroundResource(R.drawable.lib_base_st_ffeaca_fff7e6_top_4dp);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.tabAllText.setBackgroundResource(R.drawable.lib_base_re_999999_8dp);
            binding.tabAllText.setTextColor(Color.WHITE);
            binding.tabAllText.setPadding(0, 0, 0, 0);
            binding.tabAllText.setOnClickListener(v -> onJytTipsClick(v));
            binding.tabNewText.setOnClickListener(v -> onVipIntroClick(v));
        }
    }

    @SensorsDataInstrumented
    private void onAddClick(View view) {
        showResetRemarkDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onJytTipsClick(View view){
        // Static and stateless: it only shows the tip string and reports the click.
        ToastUtils.showToast(R.string.str_cms_un_jyt_tips);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onVipIntroClick(View view) {
        // The shop id is sent as a string along with isShowOrder true to the intro route.
        long shopId = AccountManager.getInstance().getShopId();
        ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                .withString("shopId", String.valueOf(shopId))
                .withBoolean("isShowOrder", true)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 显示重置客户备注弹窗
     */
    private void showResetRemarkDialog() {
        AddClientDialog dialog = new AddClientDialog(context);
        dialog.setResetRemarkListener(new AddClientDialog.OnResetRemarkListener() {
            @Override
            public void onRemarkReset(String nickName, String remark) {
                // The add dialog is passed along so it can be closed once the remark dialog
                // reports a result.
                showRemarkDialog(nickName, remark, dialog);
            }

            @Override
            public void onResetFinished() {
                // Completes the list's refresh state once the dialog reports that the reset is
                // finished.
                binding.refreshList.completeRefresh(true, 0);
            }
        });
        dialog.show();
    }

    /**
     * 设置 备注
     */
    private void showRemarkDialog(String remark, String nickName, AddClientDialog oldDialog) {
        // Arguments pass by position: the caller supplies nickName then remark, so RemarkDialog
        // receives them in that order whatever the parameter names say.
        RemarkDialog dialog = new RemarkDialog(context, remark, nickName);
        // A result from the remark dialog closes the AddClientDialog that opened it.
        dialog.setResultListener(msg -> dismissDialog(oldDialog, msg));
        dialog.show();
    }

    private static void dismissDialog(AddClientDialog dialog, String msg) {
        // Guarded so a null or already closed dialog is left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Appends rather than replaces: page is not reset, so it loads the page the last success
        // left in page.
        fetchCustomers(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network it only ends the list's refresh state and toasts, without sending a
        // request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            binding.refreshList.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        // A load already in progress is not doubled; the same early exit applies.
        if (binding.refreshList.isLoadingMore()) {
            binding.refreshList.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        // Otherwise the list reloads from page 1, replacing all rows, and since pullRefresh is
        // true any error becomes a toast.
        page = 1;
        fetchCustomers(true, true);
    }

    /**
     * The name is stored under KEY_NAME so onCreate can prefill the search with it.
     */
    public static ClientsManageAllFragment newInstance(String name) {
        ClientsManageAllFragment fragment = new ClientsManageAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An inner class so it can reset page and call fetchCustomers; both the network-error and
     * failure views use it.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // With no network the error view stays and only a toast is shown.
            if (NetworkUtils.isNetworkAvailable(context)) {
                page = 1;
                fetchCustomers(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
