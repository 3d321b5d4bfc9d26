/*
 * Lists new-feature notices in a paged pull-to-refresh list and opens a notice's link in the web
 * view page when it is tapped. initData loads page one at once. onRefresh appends the next page,
 * and onLoadMore resets pageIndex and replaces the list; both go through loadPage, which fills
 * items and advances pageIndex. The inner FunctionAdapter reads the same items list and sends taps
 * to openItem, which marks the notice read before navigating. Launcher starts the page from any
 * Context.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ItemNewFunctionBinding;
import com.draletia.vvic.databinding.NewFunctionBinding;
import com.draletia.vvic.entity.BroadcastInfoEntity;
import com.draletia.vvic.mvp.presenter.BroadcastInfoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新功能通知列表：每页 20 条，点击打开通知的链接页。
 */
public class NewFunctionActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    public NewFunctionBinding binding;
    private final List<BroadcastInfoEntity.Item> items = new ArrayList<>();
    /**
     * Built with the field, before initData attaches it; it reads items directly, so each change
     * to items is followed by a notify call.
     */
    private final FunctionAdapter adapter = new FunctionAdapter();
    /**
     * Next page to request. Reset to 1 for a reload.
     */
    private int pageIndex = 1;

    /**
     * Opens the list from any context (a notice row in the message centre).
     */
    public static final class Launcher {
        /**
         * Single shared instance; the private constructor keeps it the only one.
         */
        public static final Launcher INSTANCE = new Launcher();

        private Launcher() {
        }

        public void launch(Context context) {
            Intent intent = new Intent(context, NewFunctionActivity.class);
            // Android requires NEW_TASK when a non-Activity Context starts an activity, which is
            // what lets launch accept any Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_function);
        binding.setActivity(this);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("新功能");
        return 1;
    }

    @Override
    protected void initData() {
        RecyclerView recyclerView = binding.listView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        binding.listView.setOnRefreshListener(this);
        binding.listView.setScrollLoadEnabled(true);
        // Page 1 loads right away, since pageIndex already starts at 1.
        loadPage(true);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Appends the next page at the current pageIndex.
        loadPage(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Reset before the reload so page 1 is requested and the list is replaced.
        pageIndex = 1;
        loadPage(true);
    }

    /**
     * @param reload true 从第一页重新加载并替换列表，false 追加下一页
     */
    private void loadPage(boolean reload) {
        new BroadcastInfoPresenter(this, new ResultCallback<BroadcastInfoEntity>() {
            @Override
            public void onSuccess(BroadcastInfoEntity data) {
                binding.listView.resetState();
                // A null response is treated the same as an empty page.
                List<BroadcastInfoEntity.Item> list = data == null ? null : data.broadcastList;
                if (reload) {
                    items.clear();
                }
                if (list != null && !list.isEmpty()) {
                    items.addAll(list);
                    // data is non-null here because list came from it. With pageCount 2, page 1
                    // reports more and moves pageIndex to 2; page 2 reports none and leaves it at
                    // 2. An empty page skips both finishLoad and the increment.
                    binding.listView.finishLoad(pageIndex < data.pageCount, true);
                    if (pageIndex < data.pageCount) {
                        pageIndex++;
                    }
                }
                adapter.notifyDataSetChanged();
                // Shown whenever nothing is left to display after this update.
                if (items.isEmpty()) {
                    binding.stateView.showEmptyView(null);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (reload) {
                    // Retry reloads with pageIndex still 1, since it only advances on success and
                    // both reload paths start at 1.
                    binding.stateView.showLoadFailureDefault(reloadView -> loadPage(true));
                } else {
                    // A failed append keeps the rows already shown and only passes the error
                    // message to the list.
                    binding.listView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (reload) {
                    binding.stateView.showLoading();
                }
            }

            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
                binding.stateView.hideLoadFailureView();
                binding.stateView.hideEmptyView();
            }
        }).requestBroadcastInfo(pageIndex);
    }

    private void openItem(BroadcastInfoEntity.Item item) {
        // The whole list is refreshed so the row's unread marker disappears before navigation
        // starts.
        item.isClicked = true;
        adapter.notifyDataSetChanged();
        // Without a jumpUrl, the tap only marks the notice read.
        if (!TextUtils.isEmpty(item.jumpUrl)) {
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", item.jumpUrl)
                    .withString("mTitle", item.name)
                    .navigation(this);
        }
    }

    private class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemNewFunctionBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_new_function, parent, false);
            return new Holder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Rows come straight from the outer items list, so adapter positions match it one to
            // one.
            BroadcastInfoEntity.Item item = items.get(position);
            holder.binding.setItem(item);
            holder.binding.titleText.setText(item.name);
            holder.binding.subtitleText.setText(item.createTime);
            // 未读的显示红点
            holder.binding.divider.setVisibility(item.isClicked ? View.GONE : View.VISIBLE);
            // Set on every bind so a recycled row opens the item it now shows.
            holder.itemView.setOnClickListener(v -> {
                openItem(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemNewFunctionBinding binding;

            Holder(ItemNewFunctionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
