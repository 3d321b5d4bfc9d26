/*
 * Shows a searchable grid of products for a return order, where the quantity chosen for each
 * product is held as a zero or negative number. Tapping a product either fetches its prices and
 * opens a bottom dialog to set the quantity or, for a manually added product, opens the add
 * screen. Confirming the dialog stores one SKU entry on the item or clears it, then asks the host
 * activity to recalculate totals. Two lists are kept: allItems holds every product, and items
 * holds the ones matching the search text and is what the grid shows. Add, edit and delete results
 * arrive as EventBus events and update both lists.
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

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.module.base.eventbus.EventCounters;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SAASReturnProductActivity;
import com.draletia.vvic.activity.SAASSelectProductAddActivity;
import com.draletia.vvic.adapter.SAASSelectProductAdapter;
import com.draletia.vvic.entity.SAASProductManageEntity;
import com.draletia.vvic.entity.SAASSelectProductDiscountEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;
import com.draletia.vvic.mvp.presenter.SAASSelectProductDiscountPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * Acts as the TextWatcher for its own search box and as the click listener for the clear icon;
 * both are wired in initView.
 */
public class SAASReturnArtNoFragment extends Fragment implements TextWatcher, View.OnClickListener {
    @Bind(R.id.rv_art_no)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;

    private Context context;
    private View rootView;
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;
    private SAASReturnProductActivity activity;
    /**
     * Products currently shown; it is rebuilt from allItems on every search change and handed to
     * the grid adapter.
     */
    private List<SAASProductManageEntity.Item> items = new ArrayList<>();
    /**
     * Every product for the order, unfiltered; searching never changes it, only setItems and the
     * add and delete events do.
     */
    public List<SAASProductManageEntity.Item> allItems = new ArrayList<>();
    /**
     * Quantity being edited in the open dialog, zero or negative; it is shared by the dialog
     * listeners, parseAmount, refreshTotalView and markItemSelected.
     */
    private int count;
    private Dialog dialog;
    private String levelId;
    private String customerId;

    /**
     * Returns price times the current count, so a negative count gives a negative amount, e.g.
     * "12.5" with count -3 gives -37.5; an empty or null price gives 0.
     */
    private double parseAmount(String s) {
        double d = 0d;
        if (!TextUtils.isEmpty(s)) {
            double price = Double.parseDouble(s);
            d = price * count;
        }
        return d;
    }

    /**
     * Only a dialog that is showing is dismissed and dropped, so the next showArtNoDialog builds a
     * fresh one.
     */
    private void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * pos indexes items, the filtered list, so it matches the row the grid shows.
     */
    private class ProductClickListener implements SAASSelectProductAdapter.OnProductClickListener {
        @Override
        public void onClick(int pos) {
            SAASProductManageEntity.Item item = items.get(pos);
            if (!item.isTemp) {
                fetchDiscount(item);
            } else {//商品为手动添加
                // Passes the item, its position and 2 to the add screen; 2 is also the only third
                // value onEventMainThread handles.
                SAASSelectProductAddActivity.start(context, item, pos, 2);
            }
        }
    }

    /**
     * Requests the item's prices with the levelId and customerId read from the arguments; a
     * non-null reply opens the quantity dialog and an error is shown as a toast.
     */
    private void fetchDiscount(final SAASProductManageEntity.Item item) {
        new SAASSelectProductDiscountPresenter(activity, new ResultCallback<SAASSelectProductDiscountEntity>() {
            @Override
            public void onSuccess(SAASSelectProductDiscountEntity entity) {
                if (entity != null) {
                    showArtNoDialog(item, entity.itemLevelPrice, entity.customerPrice);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).loadSAASSelectProductDiscount(item.itemId, levelId, customerId);
    }

    /**
     * Reuses the dialog if it is already showing, otherwise builds a new one, then fills its views
     * and sets listeners that all read and write the shared count field.
     */
    private void showArtNoDialog(final SAASProductManageEntity.Item item, final String itemLevelPrice, final String customerPrice) {
        if (null == dialog || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.saas_select_product_artno_dialog_layout, true, false);
        }
        ImageView closeIv = dialog.findViewById(R.id.iv_close);
        TextView artNoTv = dialog.findViewById(R.id.tv_art_no);
        final TextView totalTv = dialog.findViewById(R.id.tv_total_price);
        TextView confirmTv = dialog.findViewById(R.id.tv_confirm);
        TextView sizeTv = dialog.findViewById(R.id.item).findViewById(R.id.tv_size);
        TextView priceTv = dialog.findViewById(R.id.item).findViewById(R.id.tv_price);
        final EditText countEt = dialog.findViewById(R.id.item).findViewById(R.id.et_count);
        final ImageView subIv = dialog.findViewById(R.id.item).findViewById(R.id.iv_sub);
        final ImageView addIv = dialog.findViewById(R.id.item).findViewById(R.id.iv_add);

        // Five characters fit "-9999", the lowest count the minus button allows.
        countEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        /**
         * close dialog event
         */
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        countEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if(!TextUtils.isEmpty(s) && !s.equals("-")){
                    int startIndex = s.indexOf("-");
                    // For example "12-3" is replaced by "-3" and the cursor moved to its end.
                    if (startIndex>0){//负号前有数字时,只保留负号起的部分
                        countEt.setText(s.substring(startIndex));
                        countEt.setSelection(s.substring(startIndex).length());
                        return;
                    }
                    int i = Integer.parseInt(s);
                    // Typing "5" sets the text to "-5"; the next pass sees -5 and stores it in
                    // count.
                    if(i>0){
                        String reverse = String.valueOf(0-i);
                        countEt.setText(reverse);
                        countEt.setSelection(reverse.length());
                        return;
                    }

                    count = i;
                }else {//编辑框为空或只有负号
                    count = 0;
                }
                // Minus stays enabled down to -9999 and plus only while count is below zero, so
                // the buttons keep the count between -9999 and 0.
                subIv.setEnabled(count > -9999);
                addIv.setEnabled(count < 0);

                // The total is priced with itemLevelPrice, not customerPrice.
                refreshTotalView(parseAmount(itemLevelPrice), totalTv);
            }
        });
        /**
         * artnoTv textview content
         */
        String artNo;
        if (!TextUtils.isEmpty(item.artNo)) {
            artNo = item.artNo;
        } else {
            // Fallback label for an item without artNo; it is also written to the size view.
            artNo = "档口未提供";
        }
        artNoTv.setText(String.format("货号: %s", artNo));
        /**
         * size textview content
         */
        sizeTv.setText(artNo);
        /**
         * itemlevelprice textview content
         */
        if (!TextUtils.isEmpty(itemLevelPrice)) {
            // An empty price is shown as ¥0.00 rather than parsed.
            priceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(Double.parseDouble(itemLevelPrice))));
        } else {
            priceTv.setText(String.format("¥0.%s", "00"));
        }

        // Starts at zero, or at the first stored SKU's count when the item was confirmed before,
        // so reopening shows the earlier quantity.
        count = 0;
        List<SAASSelectProductSkuEntity> list = item.checkColorSizeList;
        if (null != list && list.size() > 0) {
            count = list.get(0).count;
        }
        // Setting the text runs the watcher above, which normalises the value, sets both buttons
        // and draws the total.
        countEt.setText(String.valueOf(count));
        subIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is changed here; the watcher re-reads it and updates count and the
                // buttons.
                count--;
                countEt.setText(String.valueOf(count));
                countEt.setSelection(String.valueOf(count).length());
            }
        });
        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                countEt.setText(String.valueOf(count));
                countEt.setSelection(String.valueOf(count).length());
            }
        });
        /**
         * confirm options
         */
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the dialog goes; a count of zero undoes any
                // earlier selection instead of storing an empty quantity.
                DensityUtils.hideSoftInput(context);
                dismissDialog();
                if (count != 0) {
                    markItemSelected(item, itemLevelPrice, customerPrice);
                } else {//数量为0时,取消选定
                    deselectItem(item);
                }
            }
        });
    }

    /**
     * Shows absolute values, so count -3 with amount -37.5 reads as 3 pieces and ¥37.50.
     */
    private void refreshTotalView(double amount, TextView totalTv) {
        //amount
        String totalPrice = "¥" + NumberFormatUtils.formatTwoDecimals(Math.abs(amount));
        totalTv.setText(Html.fromHtml("<font color='#6C6C6C'>共 </font>"
                + "<font color='#1E1E1E'>" + Math.abs(count) + "</font>"
                + "<font color='#6C6C6C'> 件</font>&nbsp;&nbsp;&nbsp;"
                + "<font color='#F41A51'>" + totalPrice + "</font>"));
    }

    /**
     * Clearing checkColorSizeList makes a reopened dialog start at zero; totals are recalculated
     * after the grid refresh.
     */
    private void deselectItem(SAASProductManageEntity.Item item) {
        item.isCheck = false;
        item.checkColorSizeList = null;
        wrapperAdapter.notifyDataSetChanged();
        //refresh totalPrice totalNum
        activity.recalculateTotals();
    }

    /**
     * Replaces any previous SKU list with one entry carrying the count and both prices, and copies
     * the dialog's button rules into subEnable and addEnable.
     */
    private void markItemSelected(SAASProductManageEntity.Item item, String itemLevelPrice, String customerPrice) {
        item.isCheck = true;
        List<SAASSelectProductSkuEntity> list = new ArrayList<>();
        SAASSelectProductSkuEntity entity = new SAASSelectProductSkuEntity();
        entity.itemId = item.itemId;
        entity.count = count;
        entity.subEnable = count > -9999;
        entity.addEnable = count < 0;

        entity.customerLevelPrice = itemLevelPrice;
        entity.customerPrice = customerPrice;
        list.add(entity);
        item.checkColorSizeList = list;
        wrapperAdapter.notifyDataSetChanged();
        //refresh totalPrice totalNum
        activity.recalculateTotals();
    }

    /**
     * The keys written here are the same ones onCreate reads back.
     */
    public static SAASReturnArtNoFragment newInstance(String levelId, String customerId) {
        SAASReturnArtNoFragment artNoFragment = new SAASReturnArtNoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("saas.return.art.no.levelId", levelId);
        bundle.putString("saas.return.art.no.customerId", customerId);
        artNoFragment.setArguments(bundle);

        return artNoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The host must be a SAASReturnProductActivity, otherwise this cast throws.
        activity = (SAASReturnProductActivity) context;
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (null != args) {
            levelId = args.getString("saas.return.art.no.levelId");
            customerId = args.getString("saas.return.art.no.customerId");
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the container attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_saas_art_no_order, null);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventCounters counters) {
        // Only events whose third value is 2 are handled; first selects add, edit or delete, and
        // second is a position in items.
        if (null != counters && counters.third == 2) {
            if (counters.first == 0) {//add
                // Clearing the search first makes the watcher refill items from allItems, so the
                // new product is appended to the full list and both lists stay in the same order.
                if (!TextUtils.isEmpty(mSearchEt.getText().toString())) {
                    mSearchEt.setText("");
                }
                // The new product arrives as JSON in the event's name field.
                SAASProductManageEntity.Item item = JsonUtils.parseJson(counters.name, SAASProductManageEntity.Item.class);
                items.add(item);
                allItems.add(item);
                activity.addTempProduct(item);
                wrapperAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(items.size() - 1);
                // A size of one means the list was empty before, so the host's empty-state view is
                // hidden.
                if (items.size() == 1) {
                    activity.hideStateView();
                }
            } else if (counters.first == 1) {//edit
                wrapperAdapter.notifyItemChanged(counters.second);
            } else if (counters.first == 2) {//delete
                // The position indexes items, the shown list; the same object is then removed from
                // allItems and from the host.
                SAASProductManageEntity.Item item = items.get(counters.second);
                items.remove(item);
                allItems.remove(item);
                activity.removeTempProduct(item);
                wrapperAdapter.notifyDataSetChanged();
            }
            //refresh totalPrice totalNum
            activity.recalculateTotals();
        }
    }

    private void initView() {
        // Binding must run first, since the three view fields are null until it does.
        ButterKnife.bind(this, rootView);
        mSearchEt.addTextChangedListener(this);
        mClearIv.setOnClickListener(this);

        recyclerView = mPullToRefreshGridView.getRefreshableView();
        // The adapter receives items, the list that filtering and events change in place before
        // notifying wrapperAdapter.
        SAASSelectProductAdapter adapter = new SAASSelectProductAdapter(context, items, 1);
        wrapperAdapter = new HeaderFooterAdapter(adapter);

        int spacing = DensityUtils.dp2px(context, 6);
        recyclerView.addItemDecoration(new decoration.SpaceItemDecoration(spacing, spacing, spacing * 2));
        recyclerView.setAdapter(wrapperAdapter);

        adapter.setItemClickListener(new ProductClickListener());
    }

    /**
     * Replaces both lists with the same products, so the grid starts unfiltered.
     */
    public void setItems(List<SAASProductManageEntity.Item> items) {
        this.items.clear();
        this.allItems.clear();
        this.items.addAll(items);
        this.allItems.addAll(items);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rebuilds items from allItems on every edit: non-empty text keeps products whose artNo
        // contains it, case-sensitive, e.g. "A1" keeps "A12"; products without artNo never match.
        items.clear();
        String content = s.toString();
        if (!TextUtils.isEmpty(content)) {
            mClearIv.setVisibility(View.VISIBLE);
            for (SAASProductManageEntity.Item item : allItems) {
                if (!TextUtils.isEmpty(item.artNo) && item.artNo.contains(content)) {
                    items.add(item);
                }
            }
            wrapperAdapter.notifyDataSetChanged();
        } else {
            // Empty text hides the clear icon and shows every product again.
            mClearIv.setVisibility(View.GONE);
            items.addAll(allItems);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing the text runs afterTextChanged, which restores the full list and hides this
        // icon.
        mSearchEt.setText("");
    }
}
