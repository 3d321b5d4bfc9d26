/*
 * Lets the user pick colors and sizes for an item being edited and builds one sale-property row
 * for each checked color and size pair, shown in a list that does not scroll by itself.
 * setEditInfo seeds the color and size lists from the item's comma-separated fields, computes the
 * lowest and highest SKU discount price, then builds the rows. Later color or size choices arrive
 * as ColorSizeSelectEvent and rebuild the rows, carrying over per-row edits by matching color and
 * size. A batch dialog applies stock, profit, sale price and SKU number to every row,
 * SalePropsChangeEvent updates one row, and getSaleProps hands out the current rows. setEditInfo
 * writes to the bound text views and notifies the adapter, so initView and initData must have run
 * first.
 */
package com.draletia.vvic.activity.upload;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.ColorSizeSelectEvent;
import com.lorlavik.module.base.eventbus.SalePropsChangeEvent;
import com.lorlavik.module.upload.entity.KsUploadEditInfoEntity;
import com.lorlavik.module.upload.entity.KsUploadSaleProps;
import com.lorlavik.module.upload.entity.KsUploadSalePropsEntity;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TbUploadColorAndSizeActivity;
import com.draletia.vvic.adapter.KsUploadSalePropsAdapter;
import com.draletia.vvic.entity.TbUploadColorSizeEntity;

import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色、尺码、SKU属性
 */
public class KsUploadColorSizeFragment extends BaseFragment {
    @Bind(R.id.rv_sale_props)
    MeasureRecyclerView mRecyclerView;
    @Bind(R.id.tv_color)
    TextView mColorTv;
    @Bind(R.id.tv_size)
    TextView mSizeTv;
    @Bind(R.id.rl_sale_props)
    RelativeLayout mSalePropsLayout;
    @Bind(R.id.rl_color)
    RelativeLayout mColorLayout;
    @Bind(R.id.rl_size)
    RelativeLayout mSizeLayout;
    /**
     * All offered colors and sizes are kept here, but only entries with isCheck set count toward
     * row generation and the summary text.
     */
    private List<TbUploadColorSizeEntity> colorList = new ArrayList<>();
    private List<TbUploadColorSizeEntity> sizeList = new ArrayList<>();
    /**
     * The adapter is constructed with this very list and getSaleProps returns it, so it is only
     * cleared and refilled in place, never reassigned.
     */
    private List<KsUploadSalePropsEntity> salePropsList = new ArrayList<>();
    private KsUploadSalePropsAdapter salePropsAdapter;
    private Dialog changeDialog;
    /**
     * SKUs of the existing item: their discount prices give minPrice and maxPrice, and their ids
     * and prices are copied onto rows with the same color and size names.
     */
    private List<KsUploadEditInfoEntity.Sku> skuList;
    private float minPrice;
    private float maxPrice;
    private KsUploadEditInfoEntity.Item editItem;
    /**
     * Scratch list that refreshSkuList rebuilds on each call before copying it into salePropsList.
     */
    private List<KsUploadSalePropsEntity> generatedSalePropsList = new ArrayList<>();

    /**
     * Seeds min and max with the first SKU's price, then widens them over every SKU whose price is
     * non-empty, treating an unparsable price as 0. For example, prices "12.5", "" and "10" give
     * min 10 and max 12.5. A null or empty skuList leaves both at their prior values, initially 0.
     */
    private void calculatePriceRange() {
        if (EmptyCheckUtils.isListNotEmpty(skuList)) {
            float f = 0;
            try {
                f = Float.parseFloat(skuList.get(0).discount_price);
            } catch (NumberFormatException ignored) {
            }
            minPrice = f;
            maxPrice = f;
            for (KsUploadEditInfoEntity.Sku sku : skuList) {
                if (TextUtils.isEmpty(sku.discount_price)) {
                    continue;
                }
                f = 0;
                try {
                    f = Float.parseFloat(sku.discount_price);
                } catch (NumberFormatException ignored) {
                }
                minPrice = Math.min(minPrice, f);
                maxPrice = Math.max(maxPrice, f);
            }
        }
    }

    private void dismissDialog() {
        if (this.changeDialog != null && this.changeDialog.isShowing()) {
            this.changeDialog.dismiss();
            // Dropping the reference makes showSalePropsDialog build a new dialog next time.
            this.changeDialog = null;
        }
    }

    /**
     * Joins the data of checked entries with "、" and removes the one trailing separator. For
     * example, checked red and blue give "red、blue", and no checked entries give an empty string.
     */
    private String joinCheckedNames(List<TbUploadColorSizeEntity> list) {
        StringBuilder names = new StringBuilder();
        for (TbUploadColorSizeEntity entity : list) {
            if (entity.isCheck) {
                names.append(entity.data);
                names.append("、");
            }
        }
        if (names.toString().endsWith("、")) {
            names.deleteCharAt(names.length() - 1);
        }
        return names.toString();
    }

    public static KsUploadColorSizeFragment newInstance() {
        return new KsUploadColorSizeFragment();
    }

    /**
     * 关闭弹窗
     */
    @SensorsDataInstrumented
    private void onCloseDialogClick(View v) {
        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 确定设置库存、利润、销售价格、SKU货号
     */
    @SensorsDataInstrumented
    private void onConfirmSalePropsClick(EditText stockEt, EditText profitEt, EditText salePriceEt, EditText skuNoEt, View v) {
        // An empty field means the property is left unchanged on every row.
        String stockStr = stockEt.getText().toString().trim();
        String profitStr = profitEt.getText().toString().trim();
        String salePriceStr = salePriceEt.getText().toString().trim();
        String skuNo = skuNoEt.getText().toString().trim();
        // Valid stock is 0 to 9999. A parse failure is reported as out of range: a leading "-"
        // selects the below-zero message, and anything else selects the above-9999 message.
        if (!TextUtils.isEmpty(stockStr)) {
            int stock;
            try {
                stock = Integer.parseInt(stockStr);
            } catch (NumberFormatException e) {
                ToastUtils.show(stockStr.startsWith("-") ? "库存不能小于0" : "库存不能大于9999");
                // Every rejecting branch records the click before returning, as the normal path
                // does at the end, so each click is tracked once.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (stock < 0) {
                ToastUtils.show("库存不能小于0");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (stock >= 10000) {
                ToastUtils.show("库存不能大于9999");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        // Profit must be at least 0 and below 10000.
        if (!TextUtils.isEmpty(profitStr)) {
            float profit = Float.parseFloat(profitStr);
            if (profit < 0) {
                ToastUtils.show("利润不能小于0元");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (profit >= 10000) {
                ToastUtils.show("利润不能大于9999元");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        if (!TextUtils.isEmpty(salePriceStr)) {
            float salePrice = Float.parseFloat(salePriceStr);
            // The sale price may not be below maxPrice, the highest SKU discount price, and must
            // be below 10000. For example, with maxPrice 25, 20 is rejected and 25 is accepted.
            if (salePrice < maxPrice) {
                ToastUtils.show("销售价不能小于批发价");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (salePrice >= 10000) {
                ToastUtils.show("销售价不能大于9999元");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        // Profit and sale price are linked through each row's own discountPrice. Profit 5 on a row
        // with discount 20 gives sale price 25, and sale price 30 on that row gives profit 10. The
        // dialog's watchers let only one of the two fields hold text, so normally only one of
        // these branches runs.
        for (KsUploadSalePropsEntity entity : salePropsList) {
            if (!TextUtils.isEmpty(stockStr)) {
                entity.stock = Integer.parseInt(stockStr);
            }
            if (!TextUtils.isEmpty(profitStr)) {
                entity.profit = Float.parseFloat(profitStr);
                entity.salePrice = entity.discountPrice + entity.profit;
            }
            if (!TextUtils.isEmpty(salePriceStr)) {
                entity.salePrice = Float.parseFloat(salePriceStr);
                entity.profit = entity.salePrice - entity.discountPrice;
            }
            if (!TextUtils.isEmpty(skuNo)) {
                entity.skuNo = skuNo;
            }
        }
        // A full refresh is used because every row may have changed.
        salePropsAdapter.notifyDataSetChanged();
        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Splits the item's color and size strings on commas, checks only the first 20 of each, and
     * marks every entry as having a valid id. Color images pair with colors by index: colors
     * "red,blue" with pics "a.jpg" leave blue without an image. editItem must be set, and
     * color_pics must be non-null whenever color is non-empty.
     */
    private void initColorAndSizeLists() {
        if (!TextUtils.isEmpty(editItem.color)) {
            String[] colors = editItem.color.split(",");
            String[] colorImg = editItem.color_pics.split(",");
            for (int i = 0; i < colors.length; i++) {
                TbUploadColorSizeEntity colorEntity = new TbUploadColorSizeEntity();
                colorEntity.data = colors[i];
                if (i < 20) {
                    colorEntity.isCheck = true;
                }
                if (colorImg.length > i) {
                    colorEntity.imgUrl = colorImg[i];
                }
                colorEntity.isValidId = true;
                colorList.add(colorEntity);
            }
        }
        mColorTv.setText(joinCheckedNames(colorList));
        if (!TextUtils.isEmpty(editItem.size)) {
            String[] sizes = editItem.size.split(",");
            for (int i = 0; i < sizes.length; i++) {
                TbUploadColorSizeEntity sizeEntity = new TbUploadColorSizeEntity();
                sizeEntity.data = sizes[i];
                if (i < 20) {
                    sizeEntity.isCheck = true;
                }
                sizeEntity.isValidId = true;
                sizeList.add(sizeEntity);
            }
        }
        mSizeTv.setText(joinCheckedNames(sizeList));
    }

    /**
     * With either list empty it returns at once and the current rows stay as they were. Otherwise
     * every checked color is paired with every checked size, so 2 checked colors and 3 checked
     * sizes make 6 rows. Each row starts with stock 200, the item code as skuNo and skuNick,
     * minPrice as discount and maxPrice as sale price.
     */
    private void refreshSkuList() {
        if (EmptyCheckUtils.isCollectionEmpty(colorList) || EmptyCheckUtils.isCollectionEmpty(sizeList)) {
            return;
        }
        generatedSalePropsList.clear();
        for (TbUploadColorSizeEntity colorItem : colorList) {
            for (TbUploadColorSizeEntity sizeItem : sizeList) {
                if (colorItem.isCheck && sizeItem.isCheck) {
                    KsUploadSalePropsEntity salePropsEntity = new KsUploadSalePropsEntity();
                    salePropsEntity.color = colorItem.data;
                    salePropsEntity.size = sizeItem.data;
                    salePropsEntity.stock = 200;
                    salePropsEntity.skuNo = editItem.code;
                    salePropsEntity.discountPrice = minPrice;
                    salePropsEntity.salePrice = maxPrice;
                    // Gives each new row a distinct temporary id, which is replaced by the SKU id
                    // when an existing SKU matches.
                    salePropsEntity.id = String.valueOf(System.nanoTime());
                    salePropsEntity.imgUrl = colorItem.imgUrl;
                    salePropsEntity.skuNick = editItem.code;
                    generatedSalePropsList.add(salePropsEntity);
                }
            }
        }
        // A SKU with equal color and size names supplies its id and sets both discount and sale
        // price to its discount price. If that price fails to parse, the id is still copied and
        // the default prices stay.
        if (skuList != null) {
            for (KsUploadSalePropsEntity saleProp : generatedSalePropsList) {
                for (KsUploadEditInfoEntity.Sku sku : skuList) {
                    if (saleProp.color.equals(sku.color_name) && saleProp.size.equals(sku.size_name)) {
                        saleProp.id = sku.id;
                        try {
                            saleProp.discountPrice = Float.parseFloat(sku.discount_price);
                            saleProp.salePrice = Float.parseFloat(sku.discount_price);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Runs after the SKU match, so values the user set on an earlier row with the same color
        // and size override the SKU prices for stock, profit, sale price and skuNo. The discount
        // price and id stay as set above.
        if (EmptyCheckUtils.isListNotEmpty(salePropsList)) {
            for (KsUploadSalePropsEntity newProp : generatedSalePropsList) {
                for (KsUploadSalePropsEntity oldProp : salePropsList) {
                    if (newProp.color.equals(oldProp.color) && newProp.size.equals(oldProp.size)) {
                        newProp.stock = oldProp.stock;
                        newProp.profit = oldProp.profit;
                        newProp.salePrice = oldProp.salePrice;
                        newProp.skuNo = oldProp.skuNo;
                    }
                }
            }
        }
        // The list is refilled in place so the adapter, which holds this same list, sees the new
        // rows.
        salePropsList.clear();
        salePropsList.addAll(generatedSalePropsList);
        salePropsAdapter.notifyDataSetChanged();
    }

    private void showSalePropsDialog() {
        // A dialog that is already showing is reused; otherwise a new one is created from the
        // batch-edit layout.
        if (this.changeDialog == null || !this.changeDialog.isShowing()) {
            this.changeDialog = new ScreenWidthDialog().createDialog(this.context, R.style.confirm_dialog_white, R.layout.ks_upload_sale_props_change_dialog_layout, true, false);
        }
        EditText stockEt = this.changeDialog.findViewById(R.id.et_stock);
        EditText profitEt = this.changeDialog.findViewById(R.id.et_profit);
        EditText salePriceEt = this.changeDialog.findViewById(R.id.et_sale_price);
        EditText skuNoEt = this.changeDialog.findViewById(R.id.et_sku_no);
        Button confirmBtn = this.changeDialog.findViewById(R.id.btn_confirm);
        ImageView closeIv = this.changeDialog.findViewById(R.id.iv_close);

        profitEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Returning on empty text matters because the setText("") below triggers this
                // watcher again with empty text, and that call must exit quietly.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // Profit and sale price exclude each other: typing one while the other has text
                // clears what was typed and shows a toast. Otherwise the input is limited to two
                // decimals.
                if (!TextUtils.isEmpty(salePriceEt.getText().toString())) {
                    profitEt.setText("");
                    ToastUtils.show("【销售价】和【利润】同时只能设置其中一个");
                    return;
                }
                NumberFormatUtils.limitTwoDecimalInput(s.toString(), s);
            }
        });

        salePriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                if (!TextUtils.isEmpty(profitEt.getText().toString())) {
                    salePriceEt.setText("");
                    ToastUtils.show("【销售价】和【利润】同时只能设置其中一个");
                    return;
                }
                NumberFormatUtils.limitTwoDecimalInput(s.toString(), s);
            }
        });

        closeIv.setOnClickListener(v -> onCloseDialogClick(v));
        // The four fields are passed in and read only when confirm is clicked, so the values
        // checked and applied are the ones present at that moment.
        confirmBtn.setOnClickListener(v -> onConfirmSalePropsClick(stockEt, profitEt, salePriceEt, skuNoEt, v));
    }

    public KsUploadSaleProps getSaleProps() {
        KsUploadSaleProps props = new KsUploadSaleProps();
        // The returned object refers to the fragment's own row list, so later edits here show
        // through it.
        props.skuList = salePropsList;
        return props;
    }

    public void setEditInfo(KsUploadEditInfoEntity.Item item, List<KsUploadEditInfoEntity.Sku> sku) {
        // The order of steps matters: refreshSkuList uses minPrice and maxPrice as row defaults,
        // so the price range must be computed before it runs.
        this.editItem = item;
        this.skuList = sku;
        initColorAndSizeLists();
        calculatePriceRange();
        refreshSkuList();
    }

    /**
     * 颜色/尺码
     */
    @OnClick({R.id.rl_color, R.id.rl_size, R.id.rl_sale_props_batch})
    public void clickColorOrSize(View view) {
        switch (view.getId()) {
            case R.id.rl_color:
                // Colors are handed over as JSON with type 1 and sizes with type 2. In the
                // ColorSizeSelectEvent handler, type 1 means colors and any other type means
                // sizes.
                ARouter.getInstance().build("/app/KsUploadColorActivity")
                        .withString("mAllImgSources", editItem.allImgSources)
                        .withInt("mType", 1)
                        .withString("mDataJson", JsonUtils.toJson2(colorList))
                        .navigation();
                break;
            case R.id.rl_size:
                TbUploadColorAndSizeActivity.startWithCustomSize(context, 2, sizeList);
                break;
            case R.id.rl_sale_props_batch:
                showSalePropsDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ks_upload_edit_color_size_layout;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so the event handlers below receive
        // events only between these two calls.
        EventBus.getDefault().register(this);
        // Vertical scrolling is turned off in the layout manager, so the row list does not scroll
        // by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        this.salePropsAdapter = new KsUploadSalePropsAdapter(this.context, this.salePropsList);
        this.mRecyclerView.setAdapter(this.salePropsAdapter);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, this.rootView);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ColorSizeSelectEvent event) {
        // Replaces the whole color or size list with the parsed JSON. If the parse yields nothing,
        // the list stays empty, refreshSkuList returns early, and the previous rows remain in the
        // list.
        if (event != null) {
            if (event.type == 1) {
                colorList.clear();
                List<TbUploadColorSizeEntity> tempList = JsonUtils.parseJsonList(event.json, TbUploadColorSizeEntity.class);
                if (EmptyCheckUtils.isListNotEmpty(tempList)) {
                    colorList.addAll(tempList);
                }
                mColorTv.setText(joinCheckedNames(colorList));
                refreshSkuList();
            } else {
                sizeList.clear();
                List<TbUploadColorSizeEntity> tempList = JsonUtils.parseJsonList(event.json, TbUploadColorSizeEntity.class);
                if (EmptyCheckUtils.isListNotEmpty(tempList)) {
                    sizeList.addAll(tempList);
                }
                mSizeTv.setText(joinCheckedNames(sizeList));
                refreshSkuList();
            }
            salePropsAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventMainThread(SalePropsChangeEvent event) {
        // Overwrites one row at event.position with stock, profit and sale price parsed from the
        // event's strings, and notifies only that row. The position must lie within salePropsList.
        if (event != null) {
            KsUploadSalePropsEntity entity = salePropsList.get(event.position);
            entity.stock = Integer.parseInt(event.stock);
            entity.profit = Float.parseFloat(event.profit);
            entity.salePrice = Float.parseFloat(event.salePrice);
            entity.skuNo = event.skuNo;
            salePropsAdapter.notifyItemChanged(event.position);
        }
    }
}
