/*
 * Shows a searchable grid of stall products and lets the user set an order quantity for each one
 * through a bottom dialog. onCreate reads level, customer and type from the arguments and
 * registers for events, then onCreateView binds the views and wires the adapter over shownItems.
 * Typing in the search box filters allItems into shownItems by article number. Tapping a
 * non-temporary product fetches its discount prices and opens the count dialog, whose confirm
 * marks or clears the item's selection and asks the host activity to refresh totals. Events add,
 * redraw or remove products in both lists.
 */
package com.draletia.vvic.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.module.base.eventbus.EventCounters;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SAASSelectProductActivity;
import com.draletia.vvic.activity.SAASSelectProductAddActivity;
import com.draletia.vvic.adapter.SAASSelectProductAdapter;
import com.draletia.vvic.entity.SAASProductManageEntity;
import com.draletia.vvic.entity.SAASSelectProductDiscountEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;
import com.draletia.vvic.mvp.presenter.SAASSelectProductDiscountPresenter;

import decoration.SpaceItemDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * SAAS版本选货档口订货
 */

public class SAASArtNoOrderFragment extends Fragment implements TextWatcher, View.OnClickListener {
    /**
     * Host page, set in onCreate by casting getActivity, so the fragment must be attached to a
     * SAASSelectProductActivity or that cast throws.
     */
    private SAASSelectProductActivity activity;

    //试图布局界面
    private View rootView;
    //档口商品数据
    private List<SAASProductManageEntity.Item> shownItems = new ArrayList<>();
    /**
     * Full product list, filled by setItems and event additions. shownItems is the filtered subset
     * the adapter displays, so additions and removals update both lists together.
     */
    public List<SAASProductManageEntity.Item> allItems = new ArrayList<>();

    //类型
    private int type;

    //档口档对应的对话框控件
    private Dialog dialog;
    //该件数表示
    private int count;

    //绑定控件
    @Bind(R.id.rv_art_no)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;

    /**
     * Set in onCreate to the hosting activity and used for the adapter, dialogs, dp conversion and
     * hiding the keyboard.
     */
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Wraps the product adapter; every list refresh in this class goes through this wrapper's
     * notify calls.
     */
    private HeaderFooterAdapter adapter;

    //查询折扣用的等级与客户
    private String levelId;
    private String customerId;

    /**
     * Runs from onCreateView after inflation, so ButterKnife.bind must come before any use of the
     * bound fields. The product adapter is given shownItems, and later code only clears and
     * refills that same list object.
     */
    private void initView() {
        ButterKnife.bind(this, rootView);
        mSearchEt.addTextChangedListener(this);
        mClearIv.setOnClickListener(this);
        recyclerView = mPullToRefreshGridView.getRefreshableView();

        //适配器
        SAASSelectProductAdapter productAdapter = new SAASSelectProductAdapter(context, shownItems, 1);
        adapter = new HeaderFooterAdapter(productAdapter);

        // Six dp converted to pixels for the screen density; it is passed as the first two spacing
        // values and doubled for the third.
        int space = DensityUtils.dpToPx(context, 6.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, space, space * 2));
        recyclerView.setAdapter(adapter);
        productAdapter.setItemClickListener(new ItemClickListener());
    }

    //item点击事件监听
    private class ItemClickListener implements SAASSelectProductAdapter.OnProductClickListener {

        @Override
        public void onClick(int position) {
            // Guards against a stale click position, for example position 5 after a search left
            // only 3 shown items.
            if (EmptyCheckUtils.isCollectionEmpty(shownItems)) {
                return;
            }

            if (position >= shownItems.size()) {
                return;
            }
            SAASProductManageEntity.Item item = shownItems.get(position);
            // Items flagged isTemp open SAASSelectProductAddActivity with their position and type
            // instead of the discount lookup and count dialog.
            if (!item.isTemp) {
                //查询折扣后弹出件数对话框
                loadDiscountAndSelect(item);
            } else {
                SAASSelectProductAddActivity.start(context, item, position, type);
            }
        }
    }

    //填充商品列表
    public void setItems(List<SAASProductManageEntity.Item> items) {
        // Replaces both lists with the same given items. No adapter notify happens here, so the
        // grid changes only on a later notify.
        shownItems.clear();
        allItems.clear();
        shownItems.addAll(items);
        allItems.addAll(items);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rebuilds shownItems from allItems on every edit. Non-empty text keeps items whose artNo
        // contains it as a case-sensitive substring, for example "12" matches "A120" but not
        // "a1-2", and items without artNo are dropped. Empty text restores every item and hides
        // the clear icon.
        shownItems.clear();
        String data = s.toString();
        if (!TextUtils.isEmpty(data)) {
            mClearIv.setVisibility(View.VISIBLE);
            for (SAASProductManageEntity.Item item : allItems) {
                if (!TextUtils.isEmpty(item.artNo) && item.artNo.contains(data)) {
                    shownItems.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            mClearIv.setVisibility(View.GONE);
            shownItems.addAll(allItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clearing the text fires afterTextChanged, which restores the full list and hides this
        // icon.
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * These argument keys must match the ones read back in onCreate.
     */
    public static SAASArtNoOrderFragment newInstance(String levelId, String customerId, int type) {
        SAASArtNoOrderFragment fragment = new SAASArtNoOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("saas.art.no.levelId", levelId);
        bundle.putString("saas.art.no.customerId", customerId);
        bundle.putInt("saas.art.no.type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    //加载商品折扣信息，并弹出件数对话框
    private void loadDiscountAndSelect(final SAASProductManageEntity.Item item) {
        // Prices are requested by item id plus the level and customer read from the arguments. The
        // dialog opens only for a non-null result, and an error only shows its message as a toast.
        new SAASSelectProductDiscountPresenter(activity, new ResultCallback<SAASSelectProductDiscountEntity>() {

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SAASSelectProductDiscountEntity entity) {
                if (entity != null) {
                    //展示计数的对话框
                    showCountDialog(item, entity.itemLevelPrice, entity.customerPrice);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(getString(R.string.loading_dialog_loading),false);
            }
        }).loadSAASSelectProductDiscount(item.itemId, levelId, customerId);
    }

    //计算总价（单价 × 件数）
    private double calculateSubtotal(String levelPrice) {
        // Reads the shared count field, so it reflects the dialog's current quantity. For example
        // count 3 and levelPrice "12.5" give 37.5, and an empty price gives 0. A price that is not
        // a number makes parseDouble throw.
        return !TextUtils.isEmpty(levelPrice) ? count * Double.parseDouble(levelPrice) : 0;
    }


    private void updateTotalLabel(double money, TextView totalPriceTv) {
        // Both quantity and amount are shown as absolute values inside coloured font spans, with
        // the amount prefixed by the yuan sign and formatted by NumberFormatUtils.
        String price = "¥" + NumberFormatUtils.formatTwoDecimals(Math.abs(money));
        totalPriceTv.setText(Html.fromHtml("<font color='#6C6C6C'>共 </font>"
                + "<font color='#1E1E1E'>" + Math.abs(count) + "</font>"
                + "<font color='#6C6C6C'> 件</font>&nbsp;&nbsp;&nbsp;"
                + "<font color='#F41A51'>" + price + "</font>"));
    }

    //标记商品为没有选中状态
    private void clearItemSelection(SAASProductManageEntity.Item item) {
        // Dropping checkColorSizeList discards the stored quantity, so the next dialog for this
        // item starts at 0. The host's refreshTotals is called after the grid is redrawn.
        item.isCheck = false;
        item.checkColorSizeList = null;
        adapter.notifyDataSetChanged();
        activity.refreshTotals();
    }

    //标记商品为选中状态
    private void markItemChecked(SAASProductManageEntity.Item item, String levelPrice, String customerPrice) {
        // Stores the quantity as a single SKU entry because this dialog has no colour or size
        // choice. showCountDialog later reads count back from element 0 of this list. The enable
        // flags mirror the dialog's 0 to 9999 bounds.
        item.isCheck = true;
        List<SAASSelectProductSkuEntity> skuList = new ArrayList<>();
        SAASSelectProductSkuEntity checkEntity = new SAASSelectProductSkuEntity();
        checkEntity.itemId = item.itemId;
        checkEntity.count = count;
        checkEntity.subEnable = count > 0;
        checkEntity.addEnable = count < 9999;
        checkEntity.customerLevelPrice = levelPrice;
        checkEntity.customerPrice = customerPrice;
        skuList.add(checkEntity);
        item.checkColorSizeList = skuList;
        adapter.notifyDataSetChanged();
        activity.refreshTotals();
    }

    //展示档口档的对话框（件数的对话框）
    private void showCountDialog(final SAASProductManageEntity.Item item, final String levelPrice, final String customerPrice) {
        //判断对话框是否显示
        if (dialog == null || !dialog.isShowing()) {
            // A fresh dialog is built unless one is already showing, in which case the views of
            // the open one are reused.
            dialog = new BottomDialogBuilder()
                    .createBottomDialog(context, R.layout.saas_select_product_artno_dialog_layout, true, false);
        }

        //关闭按钮
        final ImageView closeIv = dialog.findViewById(R.id.iv_close);
        //货号
        final TextView artNoTv = dialog.findViewById(R.id.tv_art_no);
        //总价格
        final TextView totalPriceTv = dialog.findViewById(R.id.tv_total_price);
        //确定按钮
        final TextView confirmTv = dialog.findViewById(R.id.tv_confirm);
        //尺寸
        final TextView sizeContentTv = dialog.findViewById(R.id.item).findViewById(R.id.tv_size);
        //价格
        final TextView priceTv = dialog.findViewById(R.id.item).findViewById(R.id.tv_price);
        //件数
        final EditText countEt = dialog.findViewById(R.id.item).findViewById(R.id.et_count);
        //-号按钮
        final ImageView subIv = dialog.findViewById(R.id.item).findViewById(R.id.iv_sub);
        //+号按钮
        final ImageView addIv = dialog.findViewById(R.id.item).findViewById(R.id.iv_add);
        // Four characters cap the typed number at 9999, the same limit the add button stops at, so
        // the parseInt below stays far within int range.
        countEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        //关闭按钮点击关闭对话框
        closeIv.setOnClickListener((v) -> {
            dismissDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Every count change, typed or from the minus and plus buttons, ends up here. It updates
        // the shared count, enables minus only above 0 and plus only below 9999, and redraws the
        // total.
        countEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                if (!TextUtils.isEmpty(data)) {
                    // Leading zeros are accepted, so "0042" becomes 42.
                    count = Integer.parseInt(data);
                } else {
                    count = 0;
                }
                subIv.setEnabled(count > 0);
                addIv.setEnabled(count < 9999);
                //件数的一度改变，显示一下
                updateTotalLabel(calculateSubtotal(levelPrice), totalPriceTv);
            }
        });

        String artNoText;
        if (!TextUtils.isEmpty(item.artNo)) {
            artNoText = item.artNo;
        } else {
            // Fallback label used for both the title line and the size text when the stall gave no
            // article number.
            artNoText = "档口未提供";
        }
        artNoTv.setText(String.format("货号: %s", artNoText));
        sizeContentTv.setText(artNoText);

        if (!TextUtils.isEmpty(levelPrice)) {
            //价格的设置
            priceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(Double.parseDouble(levelPrice))));
        } else {
            // An empty level price shows as zero, matching calculateSubtotal returning 0 for it.
            priceTv.setText(String.format("¥0.00"));
        }

        //每次对话框弹出才会显示数字
        count = 0;
        // The count is reset to 0 first, then restored from the first SKU entry saved by an
        // earlier confirm. Setting the text below fires the watcher, which sets the button states
        // and total for that starting value.
        List<SAASSelectProductSkuEntity> selectedSkuList = item.checkColorSizeList;
        if (selectedSkuList != null && selectedSkuList.size() > 0) {
            count = selectedSkuList.get(0).count;
        }
        countEt.setText(String.valueOf(count));

        subIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // setText fires the watcher, which re-reads count from the text. Moving the cursor
                // to the end lets further typing append digits. The button is disabled at 0, so
                // clicks do not take the count below 0.
                count -= 1;
                String data = String.valueOf(count);
                countEt.setText(data);
                countEt.setSelection(data.length());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Disabled at 9999, which is the largest value the length filter allows.
                count += 1;
                String data = String.valueOf(count);
                countEt.setText(data);
                countEt.setSelection(data.length());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Hides the keyboard and closes the dialog before applying the choice. A non-zero count
        // saves the selection, and zero clears any earlier one.
        confirmTv.setOnClickListener((v) -> {
            DensityUtils.hideSoftInput(context);
            dismissDialog();
            // 判断选件是否为0, 去掉选中的商品
            if (count != 0) {
                markItemChecked(item, levelPrice, customerPrice);
            } else {
                clearItemSelection(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    //关闭对话框
    private void dismissDialog() {
        // Nulling the field makes the next showCountDialog build a new dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the XML root are not applied.
        rootView = inflater.inflate(R.layout.fragment_saas_art_no_order, null);
        initView();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //读取宿主页面与参数
        context = getActivity();
        activity = (SAASSelectProductActivity) context;
        // Registration lasts from onCreate until onDestroy, and onEventMainThread touches the
        // bound views, the adapter and the host activity.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            levelId = bundle.getString("saas.art.no.levelId");
            customerId = bundle.getString("saas.art.no.customerId");
            type = bundle.getInt("saas.art.no.type");
        }
    }

    //处理商品的新增、刷新与删除事件
    @Subscribe
    public void onEventMainThread(EventCounters event) {
        if (event == null) {
            return;
        }
        // Events whose third value is 2 are ignored entirely, including the totals refresh at the
        // end.
        if (event.third == 2) {
            return;
        }
        // first selects the action: 0 adds a product parsed from the JSON in name, 1 redraws the
        // row at index second, and 2 removes the product at index second of shownItems. Totals are
        // refreshed after every event that is not ignored, even for an unknown action.
        switch (event.first) {
            case 0:
                //清除搜索框内容
                if (!TextUtils.isEmpty(mSearchEt.getText().toString())) {
                    mSearchEt.setText("");
                }
                SAASProductManageEntity.Item item = JsonUtils.parseJson(event.name, SAASProductManageEntity.Item.class);
                shownItems.add(item);
                allItems.add(item);
                activity.addTempProduct(item);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(shownItems.size() - 1);
                // A size of 1 means the list just went from empty to holding the new item, so the
                // host's state view is refreshed.
                if (shownItems.size() == 1) {
                    activity.refreshStateView();
                }
                break;
            case 1:
                adapter.notifyItemChanged(event.second);
                break;
            case 2:
                // The index refers to the filtered shownItems, so the object is looked up there
                // and then removed by identity from allItems as well.
                SAASProductManageEntity.Item removedItem = shownItems.get(event.second);
                shownItems.remove(removedItem);
                allItems.remove(removedItem);
                activity.removeTempProduct(removedItem);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        activity.refreshTotals();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so events stop before the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * This and the following lifecycle overrides call super, then forward the event to the
     * analytics tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
