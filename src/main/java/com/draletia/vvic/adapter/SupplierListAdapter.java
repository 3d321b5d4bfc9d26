/*
 * Shows a ranked list of suppliers with name, address, style, category, new item count, a
 * sample-shop badge, a grid of goods images and a follow button. Binding stores the position as
 * the tag on the row and on the follow button. The click handlers read it back: a row or image tap
 * opens that supplier's home page and records an exposure event. A follow tap needs a logged-in
 * account; otherwise it asks the one-key login service to authorize. A logged-in follow tap either
 * opens a supplier that is already followed or sends a follow request through SupplierIdPresenter.
 * On success it marks the item and the button as followed.
 */
package com.draletia.vvic.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import service.api.OneKeyLoginService;
import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SupplierListActivity;
import com.draletia.vvic.activity.distribute.DistributeSupplierHomeActivity;
import com.draletia.vvic.entity.SupplierListEntity;
import com.draletia.vvic.mvp.presenter.SupplierIdPresenter;

import java.util.Arrays;
import java.util.List;

public class SupplierListAdapter extends RecyclerView.Adapter<SupplierListAdapter.SupplierViewHolder> {

    /**
     * The activity serves as the context for inflating and strings, and also opens the loading
     * dialog and the supplier home page, so it must be a SupplierListActivity.
     */
    private SupplierListActivity activity;
    private List<SupplierListEntity.Item> items;

    public SupplierListAdapter(SupplierListActivity activity, List<SupplierListEntity.Item> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public SupplierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.m_physical_supplier_list_item, parent, false);
        return new SupplierViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SupplierViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final SupplierListEntity.Item item = items.get(position);
        // Both tags hold the same position: the row click and the follow click each read their own
        // view's tag.
        holder.itemView.setTag(position);
        holder.followView.setTag(position);
        holder.nameView.setText(item.supplierName);
        holder.addressView.setText(item.address);
        // An empty or null style hides the label, and it is shown again when a recycled row is
        // bound to a supplier that has a style.
        if (TextUtils.isEmpty(item.styleValue)) {
            holder.styleView.setVisibility(View.GONE);
        } else {
            holder.styleView.setVisibility(View.VISIBLE);
            holder.styleView.setText(item.styleValue);
        }
        // Counts above 99 are replaced by the fixed more text. A count of 5 shows as "5" plus the
        // count suffix, while 120 shows only the more text.
        if (item.newItemCount > 0) {
            holder.updateCountView.setVisibility(View.VISIBLE);
            String text = item.newItemCount + activity.getString(R.string.m_physical_update_count_text);
            if (item.newItemCount > 99) {
                text = activity.getString(R.string.m_physical_update_count_more_text);
            }
            holder.updateCountView.setText(text);
        } else {
            holder.updateCountView.setVisibility(View.GONE);
        }
        // The rank shown starts at 1, so position 0 shows "1".
        holder.rankView.setText(String.valueOf(position + 1));
        if (item.follow) {
            holder.followView.setSelected(true);
        } else {
            holder.followView.setSelected(false);
        }
        if (item.benchMark) {
            holder.exampleShopTagView.setVisibility(View.VISIBLE);
            holder.exampleShopBgView.setVisibility(View.VISIBLE);
        } else {
            holder.exampleShopTagView.setVisibility(View.GONE);
            holder.exampleShopBgView.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(item.category)) {
            // Commas in the category list are shown as "、" separators.
            holder.categoryView.setText(item.category.replace(",", "、"));
        } else {
            holder.categoryView.setText(activity.getString(R.string.m_physical_product_detail_no_main_product));
        }
        if (!TextUtils.isEmpty(item.images)) {
            holder.goodsImageList.setVisibility(View.VISIBLE);
            // The image field is a comma-separated list of URLs, shown in a three-column grid.
            List<String> imageList = Arrays.asList(item.images.split(","));
            // A new layout manager and a new image adapter are set on every bind, so a recycled
            // row does not keep the previous supplier's images or click handler.
            holder.goodsImageList.setLayoutManager(new GridLayoutManager(activity, 3));
            BaseQuickAdapter<String, BaseViewHolder> adapter = new SupplierIconAdapter();
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                    // Any image opens the supplier of this row
                    openSupplierDetail(position);
                }
            });
            holder.goodsImageList.setAdapter(adapter);
            adapter.setNewInstance(imageList);
        } else {
            holder.goodsImageList.setVisibility(View.GONE);
        }
    }

    class SupplierViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView addressView;
        TextView styleView;
        TextView categoryView;
        TextView updateCountView;
        TextView rankView;
        ImageView followView;
        RecyclerView goodsImageList;
        ImageView exampleShopTagView;
        View exampleShopBgView;

        public SupplierViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_supplier_name);
            addressView = view.findViewById(R.id.tv_supplier_address);
            styleView = view.findViewById(R.id.tv_supplier_style);
            categoryView = view.findViewById(R.id.tv_business_category);
            updateCountView = view.findViewById(R.id.tv_update_count);
            rankView = view.findViewById(R.id.tv_rank);
            followView = view.findViewById(R.id.iv_follow);
            goodsImageList = view.findViewById(R.id.rv_goods_img);
            exampleShopTagView = view.findViewById(R.id.iv_example_shop_tag);
            exampleShopBgView = view.findViewById(R.id.view_example_shop_bg);
            // A tap anywhere on the row opens the supplier at the position stored in the row tag.
            view.setOnClickListener((view1 -> onItemClick(view1)));
            followView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Following needs a login token. Without one, the tap starts the one-key login
                    // flow and does not follow the supplier.
                    if (AccountManager.getInstance().hasToken()) {
                        int position = (int) v.getTag();
                        // The position comes from the follow button's own tag, which is set in
                        // onBindViewHolder.
                        handleFollowClick(items.get(position), v, position);
                        MinerixTracking.trackClickInSection(activity, "hot_supplier_list", "c_focus", items.get(position).supplierId);
                    } else {
                        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance()
                                .build("/app_service/IAliMobileOneKeyLoginService");

                        OneKeyLoginService service = (OneKeyLoginService) postcard
                                .navigation();
                        // If the login route gives no service, the tap does nothing more than the
                        // analytics report.
                        if (service != null) {
                            service.authorize(activity);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            int position = (int) view.getTag();
            openSupplierDetail(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private void handleFollowClick(final SupplierListEntity.Item item, final View view, int position) {
        // For a supplier that is already followed, the follow button opens its home page instead
        // of sending a request.
        if (item.follow) {
            openSupplierDetail(position);
        } else {
            ResultCallback resultCallback = new ResultCallback() {

                @Override
                public void onSuccess(Object t) {
                    ToastUtils.showSuccess(R.string.m_physical_focus_stall_success);
                    view.setSelected(true);
                    // Marks the item as followed so that later binds show the selected state, and
                    // so the next tap opens the supplier rather than asking again.
                    item.follow = true;
                }

                @Override
                public void onError(ApiError2 error) {
                    // On failure the server's message is shown and neither the button nor the item
                    // is changed.
                    ToastUtils.showError(error.getErrorMsg());
                }
            };

            LoadingListener loadingListener = new LoadingListener() {

                @Override
                public void showLoading() {
                    activity.onDataReady();
                    view.setEnabled(true);
                }

                @Override
                public void hideLoading() {
                    activity.showLoading(activity.getString(R.string.m_physical_loading_dialog_loading), true);
                    view.setEnabled(false);
                }
            };

            // A new presenter is made for each follow request and receives both callbacks.
            SupplierIdPresenter supplierIdPresenter = new SupplierIdPresenter(activity,
                    resultCallback, loadingListener);
            supplierIdPresenter.requestBySupplierId(item.supplierId);
        }
    }

    private void openSupplierDetail(int position) {
        final SupplierListEntity.Item item = items.get(position);
        DistributeSupplierHomeActivity.launch(activity, item.supplierId);
        // Records an exposure event with the row's index pair and the item's expose_no each time a
        // supplier is opened, whether from a row, an image or the follow button.
        MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_supplier", item.supplierId, IndexUtils.makeIndexPair(position), "expose_no=" + item._expose_no_);
    }
}
