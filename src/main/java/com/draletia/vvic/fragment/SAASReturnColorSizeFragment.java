/*
 * Shows a searchable grid of products for a return and lets the user pick color and size
 * quantities for a product in a bottom dialog. Items arrive through setItems into an unfiltered
 * list and a displayed list that the grid adapter reads, and typing in the search box filters the
 * displayed list by article number. Tapping a non-temporary product requests its SKUs, relabels
 * them, groups them by color and restores earlier picks, then builds the dialog with one tab per
 * color and a size list for the selected tab. Confirming stores the SKUs with negative counts on
 * the item, or clears the pick when the counts sum to zero, and asks the host activity to
 * recalculate totals. Bus events add, refresh or delete temporary products in both lists.
 */
package com.draletia.vvic.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.draletia.vvic.adapter.SAASSelectProductSkuAdapter;
import com.draletia.vvic.entity.SAASProductManageEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;
import com.draletia.vvic.mvp.presenter.SelectProductSkuPresenter;
import com.draletia.vvic.ui.view.SAASSelectProductSkuTab;

import app.constants.ScreenMetrics;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import toast.ToastUtils;

/**
 * The host must be SAASReturnProductActivity, because onCreate casts to it. The fragment also
 * serves as the search box's TextWatcher and as the clear icon's click listener.
 */
public class SAASReturnColorSizeFragment extends Fragment implements TextWatcher, View.OnClickListener {
    /**
     * This list backs the grid adapter built in initView. It is cleared and refilled in place
     * rather than reassigned, so the adapter keeps seeing it, and its positions are the ones
     * ItemClickListener and delete events use.
     */
    private List<SAASProductManageEntity.Item> displayItems = new ArrayList<>();
    /**
     * Holds every item without filtering. Search results are copied from it, and add and delete
     * events keep it in step with displayItems.
     */
    public List<SAASProductManageEntity.Item> allItems = new ArrayList<>();

    private String customerId;
    private String levelId;

    @Bind(R.id.rv_art_no)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.et_search) EditText mSearchEt;
    @Bind(R.id.iv_clear) ImageView mClearIv;

    /**
     * Holds the single SKU dialog. showSkuDialog reuses it only while it is showing, and
     * dismissSkuDialog drops the reference after closing it.
     */
    private Dialog dialog;

    private SAASReturnProductActivity activity;
    /**
     * The selected color tab is shared by the tab click handler, bindSizeList, scrollToSelectedTab
     * and updateTabCount. It indexes both the tab views and the per-color SKU groups, which are
     * built in the same order.
     */
    private int selectedIndex = 0;
    private View rootView;
    private Context context;
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;

    /**
     * Shows the sizes of the selected color, and the adapter edits those SKU objects directly.
     * After each change the listener rewrites the selected tab's badge and the grand total over
     * all colors. It is called again on every tab change, which replaces the adapter.
     */
    private void bindSizeList(RecyclerView rvSize, LinearLayout colorContainer, List<List<SAASSelectProductSkuEntity>> skus, TextView tvPrice) {
        List<SAASSelectProductSkuEntity> entities = skus.get(selectedIndex);
        SAASSelectProductSkuAdapter adapter = new SAASSelectProductSkuAdapter(context, entities, 2);
        rvSize.setAdapter(adapter);
        adapter.setItemChangeListener(new SAASSelectProductSkuAdapter.OnSkuChangeListener() {
            @Override
            public void onClick() {
                //更新指定tab数量
                updateTabCount(entities, colorContainer);
                //更新底部
                updateTotal(skus, tvPrice);
            }
        });
    }

    /**
     * Moves the underline to the selected tab by toggling every tab, then centers that tab; child
     * i must be the tab for color i.
     */
    private void scrollToSelectedTab(HorizontalScrollView hsv, LinearLayout colorContainer) {
        int childCount = colorContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            SAASSelectProductSkuTab tab = (SAASSelectProductSkuTab) colorContainer.getChildAt(i);
            tab.setLineVisible(i==selectedIndex);
        }
        SAASSelectProductSkuTab childAt = (SAASSelectProductSkuTab) colorContainer.getChildAt(selectedIndex);
        scrollTabIntoView(hsv, childAt);
    }

    /**
     * A dialog that is no longer showing keeps its reference here, but showSkuDialog replaces any
     * dialog that is not showing, so only a visible one is reused.
     */
    private void dismissSkuDialog() {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Groups SKUs into one list per color, in the order of colors, and removes every color with no
     * matching SKU from colors in place through the iterator, so colors.get(i) names group i.
     * Example: colors [red, blue, green] with SKUs only in red and green gives two groups and
     * leaves colors as [red, green]. SKUs whose color is not listed are dropped, and a color
     * listed twice yields two groups with the same SKUs.
     */
    private List<List<SAASSelectProductSkuEntity>> groupSkusByColor(List<String> colors, List<SAASSelectProductSkuEntity> skuList) {
        List<List<SAASSelectProductSkuEntity>> dataList = new ArrayList<>();
        Iterator<String> iterator = colors.iterator();
        while (iterator.hasNext()) {
            String color = iterator.next();
            List<SAASSelectProductSkuEntity> entities = new ArrayList<>();
            for (SAASSelectProductSkuEntity entity : skuList) {
                if(color.equals(entity.color)) {
                    entities.add(entity);
                }
            }
            if(entities.size() > 0) {
                dataList.add(entities);
            } else {
                iterator.remove();
            }
        }
        return dataList;
    }

    /**
     * Returns the fallback color label alone when the item color is empty or "nocolor", which
     * matches how loadSkus relabels SKU colors, so grouping can pair them. Otherwise it splits on
     * commas without trimming, so "red, blue" yields "red" and " blue".
     */
    private List<String> parseColors(String colorStr) {
        List<String> colors = new ArrayList<>();
        if(!TextUtils.isEmpty(colorStr)) {
            if(colorStr.equals("nocolor")) {
                colors.add("图片色");
            } else {
                //多个颜色,分割
                colors.addAll(Arrays.asList(colorStr.split(",")));
            }
        } else {
            colors.add("图片色");
        }
        return colors;
    }

    /**
     * Sums the signed counts over all colors, so picks of opposite sign cancel; the confirm button
     * treats a zero sum as no selection.
     */
    private int sumCounts(List<List<SAASSelectProductSkuEntity>> skus) {
        int counts = 0;
        for (List<SAASSelectProductSkuEntity> entities: skus) {
            for (SAASSelectProductSkuEntity entity : entities) {
                counts += entity.count;
            }
        }
        return counts;
    }

    /**
     * Passes both ids through the arguments bundle, and onCreate reads them back with the same
     * keys for the SKU request.
     */
    public static SAASReturnColorSizeFragment newInstance(String customerId, String levelId) {
        SAASReturnColorSizeFragment fragment = new SAASReturnColorSizeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("saas.return.color.size.customerId", customerId);
        bundle.putString("saas.return.color.size.levelId", levelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests the SKUs of one product, and the result arrives in the callback. The callback
     * prepares the data and opens the dialog, while a null or empty list only shows a message.
     */
    private void loadSkus(SAASProductManageEntity.Item item) {
        SelectProductSkuPresenter presenter = new SelectProductSkuPresenter(activity, new ResultCallback<List<SAASSelectProductSkuEntity>>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(List<SAASSelectProductSkuEntity> skuList) {
                if(skuList != null && skuList.size() > 0) {
                    List<SAASSelectProductSkuEntity> checkColorSizeList = item.checkColorSizeList;
                    for (SAASSelectProductSkuEntity entity : skuList) {
                        String originColor = entity.color;
                        // The raw color and size are kept in srcColor and srcSize before being
                        // relabeled, so the original values stay available beside the display
                        // labels.
                        entity.srcColor = originColor;
                        entity.srcSize = entity.size;
                        if(TextUtils.isEmpty(originColor) || entity.color.equals("nocolor")) {
                            entity.color = "图片色";
                        }
                        if(TextUtils.isEmpty(entity.size) || entity.size.equals("nosize")) {
                            entity.size = "均码";
                        }
                        // Restores earlier picks only for a checked item. Each saved SKU is
                        // matched by id, saved entries with an empty id are skipped, and the first
                        // match supplies the count. Example: a saved count of -3 gives subEnable
                        // true (above -9999) and addEnable true (below zero), while a saved count
                        // of 0 leaves addEnable false.
                        if(checkColorSizeList != null && checkColorSizeList.size() > 0) {
                            if(item.isCheck) {
                                Iterator<SAASSelectProductSkuEntity> iterator = checkColorSizeList.iterator();
                                while (iterator.hasNext()) {
                                    SAASSelectProductSkuEntity orderSku = iterator.next();
                                    if(TextUtils.isEmpty(orderSku.id)) continue;
                                    if(orderSku.id.equals(entity.id)) {
                                        entity.count = orderSku.count;
                                        entity.subEnable = orderSku.count > -9999;
                                        entity.addEnable = orderSku.count < 0;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Colors come from the item rather than from the SKUs, so the item's color
                    // order sets the tab order.
                    List<String> colorList = parseColors(item.color);
                    List<List<SAASSelectProductSkuEntity>> skus = groupSkusByColor(colorList, skuList);
                    showSkuDialog(item, colorList, skus);
                } else {
                    ToastUtils.show("没有可选择的颜色、尺码");
                }
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                String message = getString(R.string.loading_dialog_loading);
                activity.showLoading(message, false);
            }
        });
        // Sends the request; nothing after this line waits for the result.
        presenter.requestSelectProductSku(customerId, item.itemId, levelId);
    }

    /**
     * Returns the signed sum for one color, and callers show its absolute value on the tab.
     */
    private int sumCount(List<SAASSelectProductSkuEntity> skus) {
        int counts = 0;
        for (SAASSelectProductSkuEntity entity : skus) {
            counts += entity.count;
        }
        return counts;
    }

    /**
     * Centers the tab on the screen by aiming its left edge at half the leftover width. Example: a
     * 1080 px screen and a 200 px tab at left 900 give middleX 440 and a scroll target of 460,
     * which puts the tab between 440 and 640.
     */
    private void scrollTabIntoView(HorizontalScrollView hsv, SAASSelectProductSkuTab tab) {
        int screenWidth = ScreenMetrics.screenWidth;
        int middleX = (screenWidth - tab.getWidth()) / 2;
        int scrollToX = tab.getLeft() - middleX;
        hsv.smoothScrollTo(scrollToX, 0);
    }

    /**
     * Must run after rootView is inflated, because binding fills the three view fields. The grid
     * adapter is given displayItems itself, wrapped in a HeaderFooterAdapter through which every
     * refresh in this class goes.
     */
    private void initView() {
        ButterKnife.bind(this, rootView);
        mSearchEt.addTextChangedListener(this);
        mClearIv.setOnClickListener(this);
        recyclerView = mPullToRefreshGridView.getRefreshableView();
        SAASSelectProductAdapter adapter = new SAASSelectProductAdapter(context, displayItems, 2);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        int col_line_space = DensityUtils.dp2px(context, 6f);
        // The spacing values are 6 dp converted to pixels, with the third argument set to twice
        // that.
        recyclerView.addItemDecoration(new SpaceItemDecoration(col_line_space, col_line_space, col_line_space * 2));
        recyclerView.setAdapter(wrapperAdapter);
        adapter.setItemClickListener(new ItemClickListener());
    }

    /**
     * Builds an HTML line with a count and a price, both shown as absolute values, so a negative
     * total displays like a positive one. Example: count -3 and price -41.0 show 3 items and ¥
     * followed by 41 as formatted by NumberFormatUtils.
     */
    private void setTotalText(double price, int count, TextView tvPrice) {
        String sPrice = "¥" + NumberFormatUtils.formatTwoDecimals(Math.abs(price));
        String totalHtml = "<font color='#6C6C6C'>共 </font>" +
                "<font color='#1E1E1E'>" + Math.abs(count) + "</font>" +
                "<font color='#6C6C6C'> 件</font>" +
                "&nbsp;&nbsp;&nbsp;" +
                "<font color='#F41A51'>" + sPrice +"</font>";
        Spanned result = Html.fromHtml(totalHtml);
        tvPrice.setText(result);
    }

    /**
     * Unchecks the item and drops its saved SKUs, then refreshes the grid and the host's totals.
     */
    private void clearItemCheck(SAASProductManageEntity.Item item) {
        item.isCheck = false;
        item.checkColorSizeList = null;
        wrapperAdapter.notifyDataSetChanged();
        activity.recalculateTotals();
    }

    /**
     * Saves only SKUs with a negative count, so SKUs at zero or above are left out of
     * checkColorSizeList. The saved objects are the dialog's own SKU entities, which loadSkus
     * later matches by id.
     */
    private void markItemChecked(SAASProductManageEntity.Item item, List<List<SAASSelectProductSkuEntity>> skus) {
        item.isCheck = true;
        List<SAASSelectProductSkuEntity> checkColorSize = new ArrayList<>();
        for (List<SAASSelectProductSkuEntity> entities : skus) {
            for (SAASSelectProductSkuEntity entity : entities) {
                if(entity.count < 0) {
                    checkColorSize.add(entity);
                }
            }
        }
        item.checkColorSizeList = checkColorSize;
        wrapperAdapter.notifyDataSetChanged();
        activity.recalculateTotals();
    }

    /**
     * Recomputes over every color, not only the visible one. Each SKU adds its count times its
     * customerLevelPrice, and a SKU with an empty price still adds its count but nothing to the
     * price. Example: -2 at 15.5 and -1 at 10 give count -3 and price -41.0. A non-numeric price
     * makes Double.parseDouble throw NumberFormatException.
     */
    private void updateTotal(List<List<SAASSelectProductSkuEntity>> skus, TextView tvPrice) {
        int totalCount = 0;
        double totalPrice = 0;
        for (List<SAASSelectProductSkuEntity> entities : skus) {
            for (SAASSelectProductSkuEntity entity : entities) {
                totalCount += entity.count;
                if(!TextUtils.isEmpty(entity.customerLevelPrice)) {
                    totalPrice += Double.parseDouble(entity.customerLevelPrice) * entity.count;
                }
            }
        }
        setTotalText(totalPrice, totalCount, tvPrice);
    }

    /**
     * Fills the dialog for one product, and colorList and skus must be index-aligned as
     * groupSkusByColor leaves them. selectedIndex restarts at 0, so the first color is shown each
     * time the dialog opens.
     */
    private void showSkuDialog(SAASProductManageEntity.Item item, List<String> colorList, List<List<SAASSelectProductSkuEntity>> skus) {
        if(dialog == null || !dialog.isShowing()) {
            BottomDialogBuilder builder = new BottomDialogBuilder();
            dialog = builder.createBottomDialog(context,R.layout.saas_select_product_sku_dialog_layout,true, false);
        }
        selectedIndex = 0;
        HorizontalScrollView hsv = dialog.findViewById(R.id.hsv);
        LinearLayout colorContainer = dialog.findViewById(R.id.ll_color_container);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvArtNo = dialog.findViewById(R.id.tv_art_no);
        RecyclerView rvSize = dialog.findViewById(R.id.rv_size);
        rvSize.setLayoutManager(new LinearLayoutManager(context));
        TextView tvPrice = dialog.findViewById(R.id.tv_price);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        LinearLayout llRightArrow = dialog.findViewById(R.id.ll_right_arrow);
        FrameLayout flColor = dialog.findViewById(R.id.fl_color);
        ivClose.setOnClickListener(v -> dismissSkuDialog());
        if(!TextUtils.isEmpty(item.artNo)) {
            tvArtNo.setText(String.format("货号: %s", item.artNo));
        } else {
            tvArtNo.setText("货号: 档口未提供");
        }
        int colorSize = colorList.size();
        // The color row shows only when there is at least one color, and the arrow hint shows from
        // three colors up.
        flColor.setVisibility(colorSize > 0 ? View.VISIBLE : View.GONE);
        llRightArrow.setVisibility(colorSize >= 3 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < colorSize; i++) {
            String color = colorList.get(i);
            SAASSelectProductSkuTab skuTab = new SAASSelectProductSkuTab(context);
            skuTab.updateTab(color, i==0, i==colorSize-1);
            // The tag carries the tab's index, which the click handler reads back to update
            // selectedIndex.
            skuTab.setTag(i);
            skuTab.setLineVisible(i == selectedIndex);
            // The badge starts from the counts restored for this color.
            skuTab.setCount(Math.abs(sumCount(skus.get(i))));
            colorContainer.addView(skuTab);
            skuTab.setOnClickListener(v -> {
                int index = Integer.parseInt(v.getTag().toString());
                if(index != selectedIndex) {
                    selectedIndex = index;
                    //新选中的tab滚动到屏幕中间
                    scrollToSelectedTab(hsv, colorContainer);
                    //加载选中的数据列表
                    bindSizeList(rvSize, colorContainer, skus, tvPrice);
                }
            });
        }
        // Binds the sizes of color 0 before any tab is clicked.
        bindSizeList(rvSize, colorContainer, skus, tvPrice);
        //初次显示所有的颜色尺码总计
        updateTotal(skus, tvPrice);

        // Confirm decides by the signed sum over all colors. A nonzero sum keeps the
        // negative-count SKUs on the item, zero unchecks it, and the dialog closes in both cases.
        tvConfirm.setOnClickListener(v -> {
            int totalCounts = sumCounts(skus);
            if(totalCounts != 0){
                markItemChecked(item, skus);
            } else {
                clearItemCheck(item);
            }
            dismissSkuDialog();
        });
    }

    /**
     * Refreshes the badge of the tab at selectedIndex with the absolute sum of the given SKUs. The
     * childCount guard skips the update when no tabs exist.
     */
    private void updateTabCount(List<SAASSelectProductSkuEntity> entities, LinearLayout colorContainer) {
        int childCount = colorContainer.getChildCount();
        if(childCount > 0) {
            SAASSelectProductSkuTab childAt = (SAASSelectProductSkuTab) colorContainer.getChildAt(selectedIndex);
            childAt.setCount(Math.abs(sumCount(entities)));
        }
    }

    /**
     * Rebuilds displayItems from allItems on each edit. A non-empty keyword keeps items whose
     * article number contains it, matched case-sensitively by String.contains, and shows the clear
     * icon. An empty keyword restores every item and hides the icon.
     */
    @Override
    public void afterTextChanged(Editable s) {
        displayItems.clear();
        String keyword = s.toString();
        if(!TextUtils.isEmpty(keyword)) {
            mClearIv.setVisibility(View.VISIBLE);
            for (SAASProductManageEntity.Item item : allItems) {
                //货号不为空,且包含关键字,添加到列表
                if(!TextUtils.isEmpty(item.artNo) && item.artNo.contains(keyword)) {
                    displayItems.add(item);
                }
            }
            wrapperAdapter.notifyDataSetChanged();
        } else {
            mClearIv.setVisibility(View.GONE);
            displayItems.addAll(allItems);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * position indexes displayItems, so while a search is active it refers to the filtered list.
     */
    private class ItemClickListener implements SAASSelectProductAdapter.OnProductClickListener {

        @Override
        public void onClick(int position) {
            SAASProductManageEntity.Item item = displayItems.get(position);
            // Temporary products get no SKU request and instead open the add screen with the item
            // and its displayed position.
            if(!item.isTemp) {
                //非临时商品
                loadSkus(item);
            } else {
                //临时商品,不请求颜色尺码数据列表
                //跳转到添加
                SAASSelectProductAddActivity.start(context, item, position, 2);
            }
        }
    }

    /**
     * Both lists receive the same item objects, so a change to an item shows in both. The adapter
     * is not notified here.
     */
    public void setItems(List<SAASProductManageEntity.Item> items) {
        displayItems.clear();
        allItems.clear();

        displayItems.addAll(items);
        allItems.addAll(items);
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the root takes no layout params from container; the lint
        // warning for that is suppressed.
        rootView = inflater.inflate(R.layout.fragment_saas_art_no_order, null);
        initView();
        return rootView;
    }

    /**
     * Runs before onCreateView, so context and activity are set before initView uses them. The
     * cast throws ClassCastException under any other host activity. Registration here is paired
     * with the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = (SAASReturnProductActivity) context;
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if(bundle != null) {
            customerId = bundle.getString("saas.return.color.size.customerId");
            levelId = bundle.getString("saas.return.color.size.levelId");
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Acts only on events whose third field is 2. first selects add, update or delete, and second
     * carries a position.
     */
    @Subscribe
    public void onEventMainThread(EventCounters eventCounters) {
        if(eventCounters != null && eventCounters.third == 2) {
            //0 添加 1 更新 2 删除
            if(eventCounters.first == 0) {
                //添加到列表末尾
                //如果搜索关键字不为空,清空
                if(!TextUtils.isEmpty(mSearchEt.getText().toString())) {
                    // Clearing the search first makes afterTextChanged restore all items, so the
                    // new item is appended after the full list and has the same position in both
                    // lists.
                    mSearchEt.setText("");
                }
                // The event's name field carries the item as JSON.
                SAASProductManageEntity.Item productItem = JsonUtils.parseJson(eventCounters.name, SAASProductManageEntity.Item.class);
                displayItems.add(productItem);
                allItems.add(productItem);
                activity.addTempProduct(productItem);
                wrapperAdapter.notifyDataSetChanged();
                // Scrolls to the newly appended last item.
                recyclerView.scrollToPosition(displayItems.size() - 1);
                //第一次添加,隐藏占位图
                if(displayItems.size() == 1) {
                    activity.hideStateView();
                }
            } else if (eventCounters.first == 1){
                //更新
                int tempItemPosition = eventCounters.second;
                // Refreshes only that adapter position and leaves both lists unchanged.
                wrapperAdapter.notifyItemChanged(tempItemPosition);
            } else if (eventCounters.first == 2) {
                //删除
                int position = eventCounters.second;
                // Looks the item up by its displayed position, then removes it from both lists by
                // object through remove(Object), since item is not an int; that removes the first
                // equal element.
                SAASProductManageEntity.Item item = displayItems.get(position);
                displayItems.remove(item);
                allItems.remove(item);
                activity.removeTempProduct(item);
                wrapperAdapter.notifyDataSetChanged();
            }
            // Host totals are recalculated for every event whose third field is 2, whatever first
            // is.
            activity.recalculateTotals();
        }

    }

    /**
     * Only the clear icon is registered for clicks. Emptying the field triggers afterTextChanged,
     * which hides the icon and restores the full list.
     */
    @Override
    public void onClick(View v) {
        mSearchEt.setText("");
    }
}
