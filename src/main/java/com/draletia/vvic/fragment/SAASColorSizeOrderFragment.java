/*
 * Shows a grid of product items inside the product selection activity, filters it by article
 * number as the user types, and lets the user pick per-color, per-size quantities for an item in a
 * bottom dialog. Tapping a non-temporary item fetches its SKUs, normalizes their color and size
 * labels, restores earlier picked counts, groups them by color and opens the dialog, where tabs
 * switch between color groups and a running count and price total is shown. Confirming stores the
 * SKUs with a nonzero count on the item, or clears the pick when every count is zero, and asks the
 * activity to refresh its totals. allItems is the full list and displayItems the filtered list the
 * adapter renders; EventBus events add, edit or delete items in both. onCreate must run before
 * onCreateView, which inflates the view and wires the list.
 */
package com.draletia.vvic.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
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
import com.draletia.vvic.activity.SAASSelectProductActivity;
import com.draletia.vvic.activity.SAASSelectProductAddActivity;
import com.draletia.vvic.adapter.SAASSelectProductAdapter;
import com.draletia.vvic.adapter.SAASSelectProductSkuAdapter;
import com.draletia.vvic.entity.SAASProductManageEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;
import com.draletia.vvic.mvp.presenter.SelectProductSkuPresenter;
import com.draletia.vvic.ui.view.SAASSelectProductSkuTab;

import app.constants.ScreenMetrics;

import decoration.SpaceItemDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import toast.ToastUtils;

public class SAASColorSizeOrderFragment extends Fragment implements TextWatcher, View.OnClickListener {

    @Bind(R.id.rv_art_no)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;


    /**
     * Set to the host activity in onCreate; used for inflating dialogs, adapters and tabs.
     */
    private Context context;
    private View rootView;
    /**
     * Wraps the product adapter; every list refresh in this class is sent through it.
     */
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * The product adapter is given this exact list instance, so it is only cleared, filled and
     * trimmed in place, never reassigned.
     */
    private List<SAASProductManageEntity.Item> displayItems = new ArrayList<>();
    /**
     * Unfiltered source for the search filter; additions and deletions are applied here and to
     * displayItems together.
     */
    public List<SAASProductManageEntity.Item> allItems = new ArrayList<>();
    private RecyclerView recyclerView;
    private Dialog dialog;
    private String customerId;
    private String levelId;
    /**
     * Read from the arguments and forwarded to the SKU adapter and to the add activity.
     */
    private int type;

    /**
     * Same object as context, cast in onCreate, so hosting this fragment in any other activity
     * throws a ClassCastException there.
     */
    private SAASSelectProductActivity activity;

    /**
     * Index shared by the color tab views and the grouped SKU lists, which are kept at equal
     * length and order; reset to 0 whenever a dialog is set up.
     */
    private int selectedTab = 0;

    /**
     * The argument keys here must match the ones onCreate reads back.
     */
    public static SAASColorSizeOrderFragment newInstance(String customerId, String levelId, int type) {
        SAASColorSizeOrderFragment fragment = new SAASColorSizeOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("saas.color.size.customerId", customerId);
        bundle.putString("saas.color.size.levelId", levelId);
        bundle.putInt("saas.color.size.type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs rootView already inflated; ButterKnife binding comes first because the listener calls
     * below use the bound fields.
     */
    private void initView() {
        ButterKnife.bind(this, rootView);
        mSearchEt.addTextChangedListener(this);
        mClearIv.setOnClickListener(this);

        recyclerView = mPullToRefreshGridView.getRefreshableView();
        SAASSelectProductAdapter adapter = new SAASSelectProductAdapter(context, displayItems, 2);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        // One spacing value in pixels feeds the decoration, with the third argument doubled, e.g.
        // 12 px at double density gives 12, 12 and 24.
        int a = DensityUtils.dp2px(context, 6.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(a, a, 2 * a));
        recyclerView.setAdapter(wrapperAdapter);
        adapter.setItemClickListener(new ItemClickListener());
    }

    /**
     * Absolute values are shown, so a negative sum of -3 pieces at -59.5 appears as 3 and the
     * formatted 59.5 after the currency sign.
     */
    private void showTotal(double totalPrice, int totalCount, TextView textView) {
        String priceText = "¥" + NumberFormatUtils.formatAmount(Math.abs(totalPrice));
        String html = "<font color='#6C6C6C'>共 </font>" +
                "<font color='#1E1E1E'>" + Math.abs(totalCount) + "</font>" +
                "<font color='#6C6C6C'> 件</font>" +
                "&nbsp;&nbsp;&nbsp;" +
                "<font color='#F41A51'>" + priceText + "</font>";
        textView.setText(Html.fromHtml(html));
    }

    /**
     * The SKU request result drives the dialog: each SKU is normalized and given back any count
     * already picked for this item before being grouped by color.
     */
    private void loadSkuList(SAASProductManageEntity.Item item) {
        SelectProductSkuPresenter presenter = new SelectProductSkuPresenter(activity, new ResultCallback<List<SAASSelectProductSkuEntity>>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(List<SAASSelectProductSkuEntity> skus) {
                if (skus != null && skus.size() > 0) {
                    List<SAASSelectProductSkuEntity> checkColorSkus = item.checkColorSizeList;
                    for (SAASSelectProductSkuEntity sku : skus) {
                        // Originals are kept before empty or "nocolor"/"nosize" values are
                        // replaced with display placeholders.
                        sku.srcColor = sku.color;
                        sku.srcSize = sku.size;
                        // The color placeholder is the same one splitColors produces, so these
                        // SKUs still land in a color group.
                        if (TextUtils.isEmpty(sku.color) || sku.color.equals("nocolor")) {
                            sku.color = "图片色";
                        }
                        if (TextUtils.isEmpty(sku.size) || sku.size.equals("nosize")) {
                            sku.size = "均码";
                        }
                        if (checkColorSkus != null && checkColorSkus.size() > 0) {
                            //如果已经选中了，那么改成选中的数量
                            if (item.isCheck) {
                                for (SAASSelectProductSkuEntity checkColorSku : checkColorSkus) {
                                    // Match by SKU id; the restored count also sets the button
                                    // states, e.g. count 0 disables decrement and 9999 disables
                                    // increment.
                                    if (!TextUtils.isEmpty(checkColorSku.id) && checkColorSku.id.equals(sku.id)) {
                                        sku.count = checkColorSku.count;
                                        sku.subEnable = checkColorSku.count > 0;
                                        sku.addEnable = checkColorSku.count < 9999;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Grouping compares tab names to sku.color exactly, so a SKU whose color is
                    // not in the item's color list appears in no tab.
                    List<String> colorList = splitColors(item.color);
                    List<List<SAASSelectProductSkuEntity>> children = groupSkusByColor(colorList, skus);
                    showSkuDialog(item, colorList, children);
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
                activity.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        // Results come back through the callback above; nothing after this call depends on them.
        presenter.requestSelectProductSku(customerId, item.itemId, levelId);
    }

    /**
     * Drops both the checked flag and the stored SKUs, then redraws the grid and asks the activity
     * to recompute totals.
     */
    private void uncheckItem(SAASProductManageEntity.Item item) {
        item.isCheck = false;
        item.checkColorSizeList = null;
        wrapperAdapter.notifyDataSetChanged();
        activity.refreshTotals();
    }

    /**
     * Collects, across all color groups, only SKUs with a positive count; these are the same
     * objects shown in the dialog, and a later reopen restores counts from them by id.
     */
    private void checkItem(SAASProductManageEntity.Item item, List<List<SAASSelectProductSkuEntity>> children) {
        item.isCheck = true;
        List<SAASSelectProductSkuEntity> newColorList = new ArrayList<>();
        for (List<SAASSelectProductSkuEntity> colorSkus : children) {
            for (SAASSelectProductSkuEntity colorSku : colorSkus) {
                if (colorSku.count > 0) newColorList.add(colorSku);
            }
        }
        item.checkColorSizeList = newColorList;
        wrapperAdapter.notifyDataSetChanged();
        activity.refreshTotals();
    }

    /**
     * For each color in order, gathers SKUs whose color equals it; colors with no SKUs are removed
     * from parentsList itself through the iterator, so afterwards both lists have the same length
     * and index i of one matches index i of the other. E.g. colors red, blue, green with SKUs only
     * in red and green leave parentsList as red, green and two groups. Iterator removal works
     * because splitColors returns an ArrayList.
     */
    private List<List<SAASSelectProductSkuEntity>> groupSkusByColor(List<String> parentsList, List<SAASSelectProductSkuEntity> sizeList) {
        List<List<SAASSelectProductSkuEntity>> children = new ArrayList<>();
        Iterator<String> parentsIterator = parentsList.iterator();
        while (parentsIterator.hasNext()) {
            String parent = parentsIterator.next();
            List<SAASSelectProductSkuEntity> smallList = new ArrayList<>();
            for (SAASSelectProductSkuEntity size : sizeList) {
                if (parent.equals(size.color)) {
                    smallList.add(size);
                }
            }
            if (smallList.size() > 0) {
                children.add(smallList);
            } else {
                parentsIterator.remove();
            }
        }
        return children;
    }

    /**
     * Empty input and "nocolor" both yield the single placeholder color; otherwise the string is
     * split on commas with no trimming, so each piece must equal a SKU color exactly to match.
     */
    private List<String> splitColors(String s) {
        List<String> parentsList = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            if (s.equals("nocolor")) {
                parentsList.add("图片色");
            } else {
                parentsList.addAll(Arrays.asList(s.split(",")));
            }
        } else {
            parentsList.add("图片色");
        }
        return parentsList;
    }

    /**
     * Builds a fresh size adapter for the selected color's SKUs; every quantity change updates
     * that tab's badge and the dialog total.
     */
    private void bindSizeAdapter(RecyclerView rv, LinearLayout llColorContainer, List<List<SAASSelectProductSkuEntity>> children, TextView tv_price) {
        List<SAASSelectProductSkuEntity> skuList = children.get(selectedTab);
        SAASSelectProductSkuAdapter rvAdapter = new SAASSelectProductSkuAdapter(context, skuList, type);
        rv.setAdapter(rvAdapter);
        rvAdapter.setItemChangeListener(new SAASSelectProductSkuAdapter.OnSkuChangeListener() {
            @Override
            public void onClick() {
                updateTabCount(skuList, llColorContainer);
                updateTotal(children, tv_price);
            }
        });
    }

    /**
     * Moves the underline to selectedTab and scrolls that tab toward the middle.
     */
    private void updateTabSelection(HorizontalScrollView hsv, LinearLayout llColorContainer) {
        int total = llColorContainer.getChildCount();
        for (int i = 0; i < total; i++) {
            SAASSelectProductSkuTab tab = (SAASSelectProductSkuTab) llColorContainer.getChildAt(i);
            tab.setLineVisible(i == selectedTab);
        }
        scrollTabIntoView(hsv, (SAASSelectProductSkuTab) llColorContainer.getChildAt(selectedTab));
    }

    /**
     * Sums counts over all colors and price times count where a price string exists; 2 SKUs at
     * "15.5" plus 1 with no price gives 3 pieces and 31.0. A non-numeric price string makes
     * parseDouble throw.
     */
    private void updateTotal(List<List<SAASSelectProductSkuEntity>> children, TextView tv_price) {
        double total_price = 0;
        int total_count = 0;
        for (List<SAASSelectProductSkuEntity> skuList : children) {
            for (SAASSelectProductSkuEntity sku : skuList) {
                total_count += sku.count;
                if (!TextUtils.isEmpty(sku.customerLevelPrice)) {
                    total_price += Double.parseDouble(sku.customerLevelPrice) * sku.count;
                }
            }
        }
        showTotal(total_price, total_count, tv_price);
    }

    /**
     * Only the selected tab's badge changes, since only its list is editable in the dialog at that
     * moment.
     */
    private void updateTabCount(List<SAASSelectProductSkuEntity> skuList, LinearLayout llColorContainer) {
        if (llColorContainer.getChildCount() > 0) {
            SAASSelectProductSkuTab currentTab = (SAASSelectProductSkuTab) llColorContainer.getChildAt(selectedTab);
            currentTab.setCount(Math.abs(sumCount(skuList)));
        }
    }

    /**
     * Total count across every color group; confirm uses it to decide between checking and
     * unchecking the item.
     */
    private int countSkus(List<List<SAASSelectProductSkuEntity>> children) {
        int totalCount = 0;
        for (List<SAASSelectProductSkuEntity> child : children) {
            for (SAASSelectProductSkuEntity sku : child) {
                totalCount += sku.count;
            }
        }
        return totalCount;
    }

    /**
     * Count for one color group, used for the tab badges.
     */
    private int sumCount(List<SAASSelectProductSkuEntity> child) {
        int totalCount = 0;
        for (SAASSelectProductSkuEntity sku : child) {
            totalCount += sku.count;
        }
        return totalCount;
    }

    /**
     * The reference is cleared only when the dialog was showing, so the next showSkuDialog builds
     * a new dialog.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Reuses the dialog only if one is currently showing, otherwise creates it, then fetches its
     * views and wires close, tab and confirm handlers that share the item, the color list and the
     * groups passed in.
     */
    private void showSkuDialog(SAASProductManageEntity.Item item, List<String> parentsList, List<List<SAASSelectProductSkuEntity>> children) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.saas_select_product_sku_dialog_layout, true, false);
        }
        // Reset before tabs are built because the tab underline and the first size list both read
        // it.
        selectedTab = 0;
        HorizontalScrollView tabScrollView = dialog.findViewById(R.id.hsv);
        LinearLayout llColorContainer = dialog.findViewById(R.id.ll_color_container);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_art_no = dialog.findViewById(R.id.tv_art_no);
        RecyclerView rv = dialog.findViewById(R.id.rv_size);
        rv.setLayoutManager(new LinearLayoutManager(context));
        TextView tv_price = dialog.findViewById(R.id.tv_price);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        LinearLayout ll_right_arrow = dialog.findViewById(R.id.ll_right_arrow);
        FrameLayout fl_color = dialog.findViewById(R.id.fl_color);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (!TextUtils.isEmpty(item.artNo)) {
            tv_art_no.setText(String.format("货号: %s", item.artNo));
        } else {
            tv_art_no.setText("货号: 档口未提供");
        }
        int total = parentsList.size();
        // The color row is hidden when no color group survived grouping; the arrow appears from
        // three colors up.
        fl_color.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        ll_right_arrow.setVisibility(total >= 3 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < total; i++) {
            String parent = parentsList.get(i);

            SAASSelectProductSkuTab tab = new SAASSelectProductSkuTab(context);
            // The flags mark the first and last tab in the row.
            tab.updateTab(parent, i == 0, i == total - 1);
            // The tag holds the tab's position; the click handler parses it back from its string
            // form.
            tab.setTag(i);
            tab.setLineVisible(i == selectedTab);
            // Badges start from the counts restored in loadSkuList.
            tab.setCount(Math.abs(sumCount(children.get(i))));

            llColorContainer.addView(tab);

            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int index = Integer.parseInt(v.getTag().toString());
                    // Tapping the tab already selected does nothing.
                    if (index != selectedTab) {
                        selectedTab = index;
                        updateTabSelection(tabScrollView, llColorContainer);
                        bindSizeAdapter(rv, llColorContainer, children, tv_price);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Initial list and total for tab 0, so the dialog opens with current numbers before any
        // change.
        bindSizeAdapter(rv, llColorContainer, children, tv_price);
        updateTotal(children, tv_price);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A zero total across all colors clears the item's pick instead of storing an
                // empty selection.
                int count = countSkus(children);
                if (count != 0) {
                    checkItem(item, children);
                } else {
                    uncheckItem(item);
                }
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void scrollTabIntoView(HorizontalScrollView hsv, SAASSelectProductSkuTab view) {
        // Subtracting half the free screen width centers the tab, e.g. screen 1080, tab 200 wide
        // at left 900 gives center 440 and a scroll to 460.
        int center = (ScreenMetrics.screenWidth - view.getWidth()) / 2;
        int scrollTo = view.getLeft();
        hsv.smoothScrollTo(scrollTo - center, 0);
    }

    /**
     * Arguments are read here, so fields stay at their defaults when none were set; EventBus
     * registration is undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = (SAASSelectProductActivity) context;
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            customerId = bundle.getString("saas.color.size.customerId");
            levelId = bundle.getString("saas.color.size.levelId");
            type = bundle.getInt("saas.color.size.type");
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; initView then binds views into it.
        rootView = inflater.inflate(R.layout.fragment_saas_art_no_order, null);
        initView();
        return rootView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Rebuilds displayItems on every edit: a non-empty keyword keeps items whose article number
     * contains it, case-sensitively, and skips items with no article number; an empty keyword
     * restores every item and hides the clear icon.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        displayItems.clear();
        String keyword = editable.toString();
        if (!TextUtils.isEmpty(keyword)) {
            mClearIv.setVisibility(View.VISIBLE);
            for (SAASProductManageEntity.Item item : allItems) {
                if (!TextUtils.isEmpty(item.artNo)) {
                    if (item.artNo.contains(keyword)) {
                        displayItems.add(item);
                    }
                }
            }
            wrapperAdapter.notifyDataSetChanged();
        } else {
            mClearIv.setVisibility(View.GONE);
            displayItems.addAll(allItems);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both lists get copies of the caller's elements, so later changes to itemList do not reach
     * them.
     */
    public void setItems(List<SAASProductManageEntity.Item> itemList) {
        displayItems.clear();
        allItems.clear();
        displayItems.addAll(itemList);
        allItems.addAll(itemList);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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

    /**
     * Paired with the registration in onCreate so events stop reaching this fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events with third equal to 2 are ignored; first picks the action, name carries the item as
     * JSON, and second is the list position.
     */
    @Subscribe
    public void onEventMainThread(EventCounters counters) {
        if (counters != null && counters.third != 2) {
            if (counters.first == 0) {//新增
                // Clearing the search runs afterTextChanged, which refills displayItems from
                // allItems, so the new item is appended to an unfiltered list in both places.
                if (!TextUtils.isEmpty(mSearchEt.getText().toString())) {
                    mSearchEt.setText("");
                }
                SAASProductManageEntity.Item item = JsonUtils.parseJson(counters.name, SAASProductManageEntity.Item.class);
                displayItems.add(item);
                allItems.add(item);
                activity.addTempProduct(item);
                wrapperAdapter.notifyDataSetChanged();
                // Scrolls to the item just appended at the end.
                recyclerView.scrollToPosition(displayItems.size() - 1);
                // A first item tells the activity to switch its state view.
                if (displayItems.size() == 1) {
                    activity.refreshStateView();
                }
            } else if (counters.first == 1) {//编辑
                SAASProductManageEntity.Item item = JsonUtils.parseJson(counters.name, SAASProductManageEntity.Item.class);

                // Lookup depends on Item's equals; when the item is not found, only the activity's
                // copy and the grid row are updated.
                int allItemPosition = allItems.indexOf(item);
                if (allItemPosition >= 0) {
                    SAASProductManageEntity.Item item1 = allItems.get(allItemPosition);
                    item1.replace(item);
                }
                activity.replaceTempProduct(item);
                // second is taken as the adapter position of the edited row.
                wrapperAdapter.notifyItemChanged(counters.second);
            } else if (counters.first == 2) {//删除
                // The position indexes displayItems, and the same object is then removed from
                // allItems.
                SAASProductManageEntity.Item item = displayItems.get(counters.second);
                displayItems.remove(item);
                allItems.remove(item);
                activity.removeTempProduct(item);
                wrapperAdapter.notifyDataSetChanged();
            }
            // Runs for any event that passed the check above, whatever its first value.
            activity.refreshTotals();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Positions index displayItems; temporary items open the add activity with their position
     * instead of fetching SKUs.
     */
    private class ItemClickListener implements SAASSelectProductAdapter.OnProductClickListener {

        @Override
        public void onClick(int position) {
            SAASProductManageEntity.Item item = displayItems.get(position);
            if (!item.isTemp) {
                loadSkuList(item);
            } else {
                SAASSelectProductAddActivity.start(context, item, position, type);
            }
        }
    }
}
