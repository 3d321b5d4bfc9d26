/*
 * Runs the sale-property step of the upload editor: the color and size lists, and one row per
 * chosen color and size pair with its price and stock. applyEditInfo reads the property
 * definitions from the response, maps the product's colors and sizes onto property value ids and
 * builds the rows. Each ColorSizeSelectEvent repeats that mapping and rebuilds the rows. Price and
 * stock change in place through the batch dialog or ChangeSalePropsEvent, and buildSaleProps
 * flattens it all into delimited strings. initView binds the views and initData creates the
 * adapter, so both must run before applyEditInfo; newInstance must have set the static
 * productItem.
 */
package com.draletia.vvic.fragment;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.ChangeSalePropsEvent;
import com.lorlavik.module.base.eventbus.ColorSizeSelectEvent;
import com.lorlavik.module.base.eventbus.EventStringValue;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TaobaoUploadEditActivity;
import com.draletia.vvic.activity.TbUploadColorActivity;
import com.draletia.vvic.activity.TbUploadColorAndSizeActivity;
import com.draletia.vvic.adapter.TbUploadSalePropsAdapter;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.TbUploadColorSizeEntity;
import com.draletia.vvic.entity.TbUploadEditInfoEntity;
import com.draletia.vvic.entity.TbUploadSaleProps;
import com.draletia.vvic.entity.TbUploadSalePropsEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class TbUploadSalePropsFragment extends BaseFragment {
    /**
     * Copied from the sale props by extractPropValues. For a name with no matching property value,
     * input permission gives it a placeholder custom id and alias permission marks it as an alias.
     */
    private boolean colorInputAllowed;
    private boolean sizeInputAllowed;
    private boolean colorAliasAllowed;
    private boolean sizeAliasAllowed;
    /**
     * Property ids of the color and size sale props, set in applyEditInfo. They prefix placeholder
     * ids, as in colorPid + ":-2".
     */
    private String colorPid = "";
    private String sizePid = "";
    /**
     * Only passed on to the color editor.
     */
    private String editKey;
    private TbUploadSalePropsAdapter adapter;
    @Bind(R.id.rv_sale_props)
    MeasureRecyclerView mRecyclerView;
    @Bind(R.id.tv_color)
    TextView mColorTv;
    @Bind(R.id.tv_size)
    TextView mSizeTv;
    @Bind(R.id.rl_sale_props)
    RelativeLayout mSalePropsLayout;
    /**
     * One row per checked pair. The adapter holds this same list object, so it is only ever
     * cleared and refilled, never reassigned.
     */
    private List<TbUploadSalePropsEntity> salePropsEntities = new ArrayList<>();
    /**
     * Color choices. Each entry has a display name, an id (pid:vid once matched) and check, valid,
     * custom and alias flags.
     */
    private List<TbUploadColorSizeEntity> colorEntities = new ArrayList<>();
    private List<TbUploadColorSizeEntity> sizeEntities = new ArrayList<>();
    /**
     * Allowed property values, or null if the response has none. matchPropValue and
     * assignUnusedPropIds set hadUse on them so that assignUnusedPropIds skips values already
     * taken.
     */
    private List<TbUploadEditInfoEntity.ColorOrSize> colorProps;
    private List<TbUploadEditInfoEntity.ColorOrSize> sizeProps;
    @Bind(R.id.rl_color)
    RelativeLayout mColorLayout;
    @Bind(R.id.rl_size)
    RelativeLayout mSizeLayout;
    /**
     * Kept so that a batch dialog already showing is reused instead of built again.
     */
    private Dialog dialog;
    /**
     * Static, so every instance shares it and each newInstance call overwrites it; applyEditInfo,
     * rebuildSaleProps and buildSaleProps all read it.
     */
    private static ProductDetailEntity.Item productItem;

    public static TbUploadSalePropsFragment newInstance(ProductDetailEntity.Item item) {
        productItem = item;
        return new TbUploadSalePropsFragment();
    }

    /**
     * Routes the three rows by view id. Color opens the color editor with editKey, size opens the
     * size editor, and batch opens the price and stock dialog. The final boolean says whether that
     * axis accepts names outside the property list, by input or by alias. Types 1 and 2 are the
     * values the ColorSizeSelectEvent handler tests, where 1 means color.
     */
    @OnClick({R.id.rl_color, R.id.rl_size, R.id.rl_sale_props_batch})
    public void clickColorOrSize(View v) {
        switch (v.getId()) {
            case R.id.rl_color:
                TbUploadColorActivity.start(context, 1, colorEntities, editKey, colorAliasAllowed || colorInputAllowed);
                MinerixTracking.trackClick(context,"color_all_edit",null);
                AnalyticsUtils.onEvent(context, "upload_tb", "click", "color_all_edit");
                break;
            case R.id.rl_size:
                TbUploadColorAndSizeActivity.startWithOptions(context, 2, sizeEntities, (sizeAliasAllowed || sizeInputAllowed));
                MinerixTracking.trackClick(context,"size_all_edit",null);
                AnalyticsUtils.onEvent(context, "upload_tb", "click", "size_all_edit");
                break;
            case R.id.rl_sale_props_batch:
                showBatchEditDialog();
                break;
        }
    }

    private void showBatchEditDialog() {
        // A dialog that is showing is reused; a missing or dismissed one is built again from the
        // layout.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ScreenWidthDialog().createDialog(context, R.style.confirm_dialog_white, R.layout.tb_upload_sale_props_change_dialog_layout, true, false);
        }
        EditText priceEt = dialog.findViewById(R.id.et_price);
        EditText stockEt = dialog.findViewById(R.id.et_stock);
        Button confirmBt = dialog.findViewById(R.id.btn_confirm);
        priceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // limitTwoDecimalInput receives the live Editable so that it can change the text
                // as it is typed.
                NumberFormatUtils.limitTwoDecimalInput(editable.toString(), editable);
            }
        });
        // Both fields are optional, and an empty one leaves that value unchanged. A bad price
        // returns before stock is read, so nothing changes and the dialog stays open. A bad stock
        // returns after a valid price has already been applied to every row.
        confirmBt.setOnClickListener(v -> {
            String priceStr = priceEt.getText().toString().trim();
            String stockStr = stockEt.getText().toString().trim();

            if (!TextUtils.isEmpty(priceStr)) {
                float price = Float.parseFloat(priceStr);
                // The bounds are exclusive: 59.9 is applied to every row as two-decimal text,
                // while 0 or 100000 is refused.
                if (price > 0f && price < 100000f) {
                    setAllPrices(NumberFormatUtils.formatTwoDecimalsFloat(price));
                    // Broadcast the new price
                    EventStringValue priceEvent = new EventStringValue();
                    priceEvent.text = NumberFormatUtils.formatTwoDecimalsFloat(price);
                    EventBus.getDefault().post(priceEvent);
                } else {
                    ToastUtils.show("请输入正确的价格");
                    // Each early return reports the click to Sensors Data on its own, because the
                    // return skips the report at the end.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }

            if (!TextUtils.isEmpty(stockStr)) {
                // Too long for an int reads 0: refused below like any stock out of range.
                int stock = SizeUtils.parseIntOrZero(stockStr);
                // Same open range as price. For example, 50 sets every row's stock to 50, and
                // 100000 is refused.
                if (stock > 0 && stock < 100000) {
                    for (TbUploadSalePropsEntity entity : salePropsEntities) {
                        entity.stock = stock;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("请输入正确的库存数");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }

            // The dialog is dismissed only once both values pass, and nulled so that the next
            // batch click builds a new one.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }

            MinerixTracking.trackClick(context,"priceStock_all_edit",null);
            AnalyticsUtils.onEvent(context, "upload_tb", "click", "priceStock_all_edit");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tb_upload_edit_sale_props_layout;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // canScrollVertically returning false stops this layout manager from scrolling the list
        // itself.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        // The adapter receives salePropsEntities itself, so later changes to the list show after a
        // notify call.
        adapter = new TbUploadSalePropsAdapter(context, salePropsEntities);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
    }

    @Subscribe
    public void onEventMainThread(ChangeSalePropsEvent event) {
        if (event != null) {
            TbUploadSalePropsEntity entity = salePropsEntities.get(event.position);
            if (!TextUtils.isEmpty(event.price)) {
                entity.price = NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(event.price));
            }

            if (!TextUtils.isEmpty(event.stock)) {
                entity.stock = Integer.parseInt(event.stock);
            }
            adapter.notifyItemChanged(event.position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ColorSizeSelectEvent event) {
        if (event != null) {
            // Type 1 is the color selection, anything else the size selection
            if (event.type == 1) {
                colorEntities.clear();
                List<TbUploadColorSizeEntity> list = JsonUtils.parseJsonList(event.json, TbUploadColorSizeEntity.class);
                // A null or empty parse leaves the list empty, so clearing all colors falls
                // through to the size-only or hidden case in rebuildSaleProps.
                if (list != null && list.size() > 0) {
                    colorEntities.addAll(list);
                }
                mColorTv.setText(joinCheckedNames(colorEntities));
                refreshColorIds();
            } else {
                sizeEntities.clear();
                List<TbUploadColorSizeEntity> list = JsonUtils.parseJsonList(event.json, TbUploadColorSizeEntity.class);
                if (list != null && list.size() > 0) {
                    sizeEntities.addAll(list);
                }
                mSizeTv.setText(joinCheckedNames(sizeEntities));
                refreshSizeIds();
            }

            rebuildSaleProps();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives ids to new entries and leaves entries already valid, custom or alias as they are. A
     * name found in colorProps takes that value's id. Otherwise it gets a placeholder custom id if
     * input is allowed, or the alias flag if only aliases are. Checked entries still without a
     * valid or custom id, aliases included, then take unused values.
     */
    private void refreshColorIds() {
        // Custom color values get negative placeholder ids starting at -2, below any kept custom id
        int index = firstFreeCustomId(colorEntities, -2);
        for(int i = 0; i < colorEntities.size(); i++) {
            TbUploadColorSizeEntity entity = colorEntities.get(i);
            if (entity.isValidId || entity.isCustom || entity.isAlias) {
                continue;
            }
            if (!matchPropValue(entity, colorEntities.get(i).data, colorProps)) {
                if (colorInputAllowed) {
                    entity.id = colorPid + ":" + index;
                    entity.isCustom = true;
                    // Each placeholder lies one below the last: -2, -3, -4 for colors and -40, -41
                    // for sizes.
                    index--;
                } else if (colorAliasAllowed) {
                    entity.isAlias = true;
                }
            } else {
                entity.isValidId = true;
            }
        }

        assignUnusedPropIds(colorEntities, colorProps);
    }

    private void refreshSizeIds() {
        // Custom size values get negative placeholder ids starting at -40, below any kept custom id
        int index = firstFreeCustomId(sizeEntities, -40);
        for(int i = 0; i < sizeEntities.size(); i++) {
            TbUploadColorSizeEntity entity = sizeEntities.get(i);
            if (entity.isValidId || entity.isCustom || entity.isAlias) {
                continue;
            }

            if (!matchPropValue(entity, sizeEntities.get(i).data, sizeProps)) {
                if (sizeInputAllowed) {
                    entity.id = sizePid + ":" + index;
                    entity.isCustom = true;
                    index--;
                } else if (sizeAliasAllowed) {
                    entity.isAlias = true;
                }
            } else {
                entity.isValidId = true;
            }
        }

        assignUnusedPropIds(sizeEntities, sizeProps);
    }

    /**
     * The first placeholder id to hand out: start, or one below the lowest kept custom id if that
     * is lower. Ids whose part after ':' is not a number are ignored.
     */
    private static int firstFreeCustomId(List<TbUploadColorSizeEntity> entities, int start) {
        int index = start;
        for (TbUploadColorSizeEntity e : entities) {
            if (e.isCustom && e.id != null) {
                try {
                    // Example: with start -2 and kept custom ids p:-2 and p:-5, the result is
                    // min(-2, -3, -6) = -6. An id with no ':' is parsed whole, because lastIndexOf
                    // returns -1.
                    index = Math.min(index, Integer.parseInt(e.id.substring(e.id.lastIndexOf(':') + 1)) - 1);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return index;
    }

    /**
     * Closes the batch dialog if it is showing; called from onDestroy.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Joins the checked names with the ideographic comma and drops the trailing separator, which
     * is one char, so deleteCharAt removes exactly it. Checked Red and Blue give "Red、Blue";
     * nothing checked gives an empty string.
     */
    private String joinCheckedNames(List<TbUploadColorSizeEntity> list) {
        StringBuilder builder = new StringBuilder();
        for (TbUploadColorSizeEntity entity : list) {
            if (entity.isCheck) {
                builder.append(entity.data);
                builder.append("、");
            }
        }
        if (builder.toString().endsWith("、")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Builds all rows again from the checked entries. With both lists non-empty, each checked
     * color is paired with each checked size, so 2 colors and 3 sizes give 6 rows. With one list,
     * each checked entry gives one row, with "-" and an empty id for the other axis. With neither,
     * the section is hidden. Lists that have entries but none checked show the section with no
     * rows.
     */
    private void rebuildSaleProps() {
        salePropsEntities.clear();

        // The default price is discount_price plus the activity's amount, formatted to two
        // decimals, for example 45 + 5.5 gives 50.5. A discount price of 0 or less leaves it
        // empty. The host must be TaobaoUploadEditActivity.
        float serviceFee = ((TaobaoUploadEditActivity) getActivity()).getDiscountAmount();
        float discountPrice = Float.parseFloat(productItem.discount_price);

        String price = "";
        if (discountPrice > 0) {
            price = NumberFormatUtils.formatTwoDecimalsFloat(discountPrice + serviceFee);
        }
        if (colorEntities != null && colorEntities.size() > 0 && sizeEntities != null && sizeEntities.size() > 0) {
            mSalePropsLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < colorEntities.size(); i++) {
                if (colorEntities.get(i).isCheck) {
                    for (int j = 0; j < sizeEntities.size(); j++) {
                        if (sizeEntities.get(j).isCheck) {
                            TbUploadSalePropsEntity entity = new TbUploadSalePropsEntity();
                            entity.color = colorEntities.get(i).data;
                            entity.colorId = colorEntities.get(i).id;
                            entity.size = sizeEntities.get(j).data;
                            entity.sizeId = sizeEntities.get(j).id;

                            // Every rebuilt row starts at stock 1000, so edits made earlier are
                            // dropped.
                            entity.stock = 1000;
                            entity.price = price;
                            salePropsEntities.add(entity);
                        }
                    }
                }
            }
        } else if (colorEntities != null && colorEntities.size() > 0) {
            mSalePropsLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < colorEntities.size(); i++) {
                if (colorEntities.get(i).isCheck) {
                    TbUploadSalePropsEntity entity = new TbUploadSalePropsEntity();
                    entity.color = colorEntities.get(i).data;
                    entity.colorId = colorEntities.get(i).id;
                    entity.size = "-";
                    entity.sizeId = "";

                    entity.stock = 1000;
                    entity.price = price;
                    salePropsEntities.add(entity);
                }
            }
        } else if (sizeEntities != null && sizeEntities.size() > 0) {
            mSalePropsLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < sizeEntities.size(); i++) {
                if (sizeEntities.get(i).isCheck) {
                    TbUploadSalePropsEntity entity = new TbUploadSalePropsEntity();
                    entity.color = "-";
                    entity.colorId = "";
                    entity.size = sizeEntities.get(i).data;
                    entity.sizeId = sizeEntities.get(i).id;

                    entity.stock = 1000;
                    entity.price = price;
                    salePropsEntities.add(entity);
                }
            }
        } else {
            mSalePropsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the first sale prop of the wanted kind (color flag set, or clear for size) that has
     * values, and returns a new list of its value objects. Because the value objects are shared
     * with the response, hadUse marks also land there. Returns null if no prop qualifies. Each
     * matching prop records its input and alias permissions, even one with no values, before the
     * search goes on.
     */
    private List<TbUploadEditInfoEntity.ColorOrSize> extractPropValues(TbUploadEditInfoEntity.ItemPropsGetResponse response, boolean fetchColor) {
        if (response == null || response.item_props == null) return null;
        List<TbUploadEditInfoEntity.ItemProp> item_prop = response.item_props.item_prop;
        if (item_prop == null || item_prop.size() <= 0) return null;
        for (TbUploadEditInfoEntity.ItemProp prop : item_prop) {
            if (!prop.is_sale_prop) {
                continue;
            }
            if (fetchColor) {
                if (prop.is_color_prop) {
                    colorInputAllowed = prop.is_input_prop;
                    colorAliasAllowed = prop.is_allow_alias;
                    List<TbUploadEditInfoEntity.ColorOrSize> sources = prop.prop_values;
                    if (sources != null && sources.size() > 0) {
                        List<TbUploadEditInfoEntity.ColorOrSize> target = new ArrayList<>();
                        target.addAll(sources);
                        return target;
                    }
                }
            } else {
                if (!prop.is_color_prop) {
                    sizeInputAllowed = prop.is_input_prop;
                    sizeAliasAllowed = prop.is_allow_alias;
                    List<TbUploadEditInfoEntity.ColorOrSize> sources = prop.prop_values;
                    if (sources != null && sources.size() > 0) {
                        List<TbUploadEditInfoEntity.ColorOrSize> target = new ArrayList<>();
                        target.addAll(sources);
                        return target;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Flattens the current state into the upload fields. num is the total stock. The sku fields
     * hold one comma-separated entry per row, in the same order. For rows c1;s1 with stock 10 and
     * c1;s2 with stock 5, skuProperties is "c1;s1,c1;s2", skuQuantities is "10,5" and num is 15.
     */
    public TbUploadSaleProps buildSaleProps() {
        TbUploadSaleProps saleProps = new TbUploadSaleProps();
        for (TbUploadSalePropsEntity entity : salePropsEntities) {
            saleProps.num += entity.stock;
        }

        String propertyAlias = "";
        // Alias entries whose id already appears in the product's own color or size ids are left
        // out.
        String colorAliases = buildAliasPropString(colorEntities, productItem.color_ids);
        String sizeAliases = buildAliasPropString(sizeEntities, productItem.size_ids);
        propertyAlias += colorAliases + sizeAliases;

        // Only the final ';' is cut. The ';' that ends the color part stays in place as the
        // separator before the size part.
        if (propertyAlias.endsWith(";")) {
            propertyAlias = propertyAlias.substring(0, propertyAlias.length() - 1);
        }

        if (TextUtils.isEmpty(propertyAlias)) {
            propertyAlias = "";
        }
        saleProps.propertyAlias = propertyAlias;

        String inputCustomCpv = "";
        String customColors = buildCustomPropString(colorEntities);
        String customSizes = buildCustomPropString(sizeEntities);
        inputCustomCpv += customColors + customSizes;
        if (inputCustomCpv.endsWith(";")) {
            inputCustomCpv = inputCustomCpv.substring(0, inputCustomCpv.length() - 1);
        }

        if (TextUtils.isEmpty(inputCustomCpv)) {
            inputCustomCpv = "";
        }
        saleProps.inputCustomCpv = inputCustomCpv;

        StringBuilder skuPropertiesBuilder = new StringBuilder();
        StringBuilder skuQiantitiesBuilder = new StringBuilder();
        StringBuilder skuPricesBuilder = new StringBuilder();
        StringBuilder skuOuterIdsBuilder = new StringBuilder();

        for (TbUploadSalePropsEntity entity : salePropsEntities) {
            // A color-only row gives "c1;" and a size-only row gives ";s1", since the missing axis
            // has an empty id.
            skuPropertiesBuilder.append(entity.colorId).append(";").append(entity.sizeId).append(",");
            skuQiantitiesBuilder.append(entity.stock).append(",");
            skuPricesBuilder.append(entity.price).append(",");
            skuOuterIdsBuilder.append(productItem.itemCode).append(",");
        }

        String skuProperties = skuPropertiesBuilder.toString();
        String skuQiantities = skuQiantitiesBuilder.toString();
        String skuPrices = skuPricesBuilder.toString();
        String skuOuterIds = skuOuterIdsBuilder.toString();

        // The suffix is tested on the string taken before deletion, and the builder is read again
        // below for the stored value.
        if (skuProperties.endsWith(",")) {
            skuPropertiesBuilder.deleteCharAt(skuProperties.length() - 1);
        }

        if (skuQiantities.endsWith(",")) {
            skuQiantitiesBuilder.deleteCharAt(skuQiantities.length() - 1);
        }

        if (skuPrices.endsWith(",")) {
            skuPricesBuilder.deleteCharAt(skuPrices.length() - 1);
        }

        if (skuOuterIds.endsWith(",")) {
            skuOuterIdsBuilder.deleteCharAt(skuOuterIds.length() - 1);
        }

        saleProps.skuProperties = skuPropertiesBuilder.toString();
        saleProps.skuQuantities = skuQiantitiesBuilder.toString();
        saleProps.skuPrices = skuPricesBuilder.toString();
        saleProps.skuOuterIds = skuOuterIdsBuilder.toString();

        StringBuilder propsBuilder = new StringBuilder();
        for (TbUploadColorSizeEntity e : colorEntities) {
            if (e.isCheck) {
                propsBuilder.append(e.id).append(";");
            }
        }

        for (TbUploadColorSizeEntity e : sizeEntities) {
            if (e.isCheck) {
                propsBuilder.append(e.id).append(";");
            }
        }

        // props keeps the ';' after every id, the last one included.
        saleProps.props = propsBuilder.toString();

        StringBuilder colorPropertiesBuilder = new StringBuilder();
        StringBuilder colorImgsBuilder = new StringBuilder();

        for (TbUploadColorSizeEntity c : colorEntities) {
            if (c.isCheck) {
                // Each checked color adds its id and name joined by ':' to colorProperties, and
                // its image url to colorImgs, so both lists stay in the same order.
                colorPropertiesBuilder.append(c.id).append(":").append(c.data).append(",");
                colorImgsBuilder.append(c.imgUrl).append(";");
            }
        }
        String colorProperties = colorPropertiesBuilder.toString();
        String colorImgs = colorImgsBuilder.toString();

        if (colorProperties.endsWith(",")) {
            colorPropertiesBuilder.deleteCharAt(colorProperties.length() - 1);
        }

        if (colorImgs.endsWith(";")) {
            colorImgsBuilder.deleteCharAt(colorImgs.length() - 1);
        }

        saleProps.colorProperties = colorPropertiesBuilder.toString();
        saleProps.colorImgs = colorImgsBuilder.toString();
        return saleProps;
    }

    /**
     * Builds the first color list from the product's names, and only when the color row is
     * visible. A name matching a property value takes that value's id. Otherwise it becomes custom
     * with a placeholder id if input is allowed, becomes an alias if aliases are allowed, or is
     * dropped. Every kept entry starts checked. ids must be at least as long as titles; imgUrls
     * may be shorter.
     */
    private void buildColorEntities(List<String> titles, List<String> ids, List<String> imgUrls) {
        colorEntities.clear();

        if (mColorLayout.getVisibility() == View.VISIBLE) {
            if (titles != null && titles.size() > 0) {
                int index = -2;
                for (int i = 0; i < titles.size(); i++) {
                    TbUploadColorSizeEntity colorSizeEntity = new TbUploadColorSizeEntity();
                    colorSizeEntity.data = titles.get(i);
                    colorSizeEntity.isValidId = false;
                    colorSizeEntity.id = ids.get(i);

                    if (imgUrls != null && imgUrls.size() > i) {
                        colorSizeEntity.imgUrl = imgUrls.get(i);
                    }

                    if (matchPropValue(colorSizeEntity, titles.get(i), colorProps)) {
                        colorSizeEntity.isValidId = true;
                    } else if (colorInputAllowed) {
                        colorSizeEntity.id = colorPid + ":" + index;
                        colorSizeEntity.isCustom = true;
                        index--;
                    } else if (colorAliasAllowed) {
                        colorSizeEntity.isAlias = true;
                    } else {
                        continue;
                    }

                    colorSizeEntity.isCheck = true;
                    colorEntities.add(colorSizeEntity);
                }
            } else {
                // With no names, a single default entry with id "nocolor" is used instead;
                // assignUnusedPropIds may then replace that id.
                TbUploadColorSizeEntity colorSizeEntity = new TbUploadColorSizeEntity();
                colorSizeEntity.data = "图片色";
                colorSizeEntity.isValidId = false;
                colorSizeEntity.id = "nocolor";
                colorSizeEntity.isCheck = true;
                colorEntities.add(colorSizeEntity);
            }

            assignUnusedPropIds(colorEntities, colorProps);
        }
    }

    // Gives each checked entry without a valid or custom id the next unused property value id
    private void assignUnusedPropIds(List<TbUploadColorSizeEntity> target, List<TbUploadEditInfoEntity.ColorOrSize> source) {
        for (TbUploadColorSizeEntity t : target) {
            if (!t.isCheck || t.isValidId || t.isCustom) {
                continue;
            }

            if (source != null && source.size() > 0) {
                for (TbUploadEditInfoEntity.ColorOrSize c : source) {
                    // Values already claimed are skipped. With v1 used and v2, v3 free, two
                    // unmatched entries get pid:v2 and pid:v3. Once source runs out, any later
                    // entries keep their old id and stay not valid.
                    if (c.hadUse) {
                        continue;
                    }
                    t.isValidId = true;
                    t.id = c.pid + ":" + c.vid;
                    c.hadUse = true;
                    break;
                }
            }
        }
    }

    /**
     * Same rules as buildColorEntities applied to sizes. Placeholders start at -40, and with no
     * names a default entry with id "nosize" is used.
     */
    private void buildSizeEntities(List<String> titles, List<String> ids) {
        sizeEntities.clear();
        if (mSizeLayout.getVisibility() == View.VISIBLE) {
            if (titles != null && titles.size() > 0) {
                int index = -40;
                for (int i = 0; i < titles.size(); i++) {
                    TbUploadColorSizeEntity entity = new TbUploadColorSizeEntity();
                    entity.data = titles.get(i);
                    entity.isValidId = false;
                    entity.id = ids.get(i);
                    if (matchPropValue(entity, titles.get(i), sizeProps)) {
                        entity.isValidId = true;
                    } else if (sizeInputAllowed) {
                        entity.id = sizePid + ":" + index;
                        entity.isCustom = true;
                        index--;
                    } else if (sizeAliasAllowed) {
                        entity.isAlias = true;
                    } else {
                        continue;
                    }

                    entity.isCheck = true;
                    sizeEntities.add(entity);
                }
            } else {
                TbUploadColorSizeEntity colorSizeEntity = new TbUploadColorSizeEntity();
                colorSizeEntity.data = "均码";
                colorSizeEntity.isValidId = false;
                colorSizeEntity.id = "nosize";
                colorSizeEntity.isCheck = true;
                sizeEntities.add(colorSizeEntity);
            }

            assignUnusedPropIds(sizeEntities, sizeProps);
        }
    }

    /**
     * Lists checked custom entries as id:name followed by ';', for example "p:-2:Navy;" for a
     * placeholder id.
     */
    private String buildCustomPropString(List<TbUploadColorSizeEntity> entities) {
        StringBuilder builder = new StringBuilder();
        for (TbUploadColorSizeEntity c : entities) {
            if (c.isCheck && c.isCustom) {
                builder.append(c.id).append(":").append(c.data).append(";");
            }
        }
        return builder.toString();
    }

    /**
     * Exact, case-sensitive name match. The first hit sets target's id to pid:vid and marks the
     * value used, so assignUnusedPropIds will not hand it out. dataTitle must not be null.
     */
    private boolean matchPropValue(TbUploadColorSizeEntity target, String dataTitle, List<TbUploadEditInfoEntity.ColorOrSize> source) {
        if (source != null && source.size() > 0) {
            for (TbUploadEditInfoEntity.ColorOrSize c : source) {
                if (dataTitle.equals(c.name)) {
                    c.hadUse = true;
                    target.id = c.pid + ":" + c.vid;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects checked alias entries that hold a valid, non-custom id, as id:name followed by ';'.
     * An alias "Sky" given p:v2 yields "p:v2:Sky;". Ids listed in blacklistIds are skipped, and a
     * null or empty list skips nothing.
     */
    private String buildAliasPropString(List<TbUploadColorSizeEntity> entities, List<String> blacklistIds) {
        StringBuilder builder = new StringBuilder();

        for (TbUploadColorSizeEntity e : entities) {
            if (e.isCheck && e.isValidId && !e.isCustom && e.isAlias) {
                String pvid = e.id;
                boolean exist = false;

                if (blacklistIds != null && blacklistIds.size() != 0) {
                    for (String id : blacklistIds) {
                        if (pvid.equals(id)) {
                            exist = true;
                            break;
                        }
                    }

                    if (!exist) {
                        builder.append(pvid).append(":").append(e.data).append(";");
                    }
                } else {
                    builder.append(pvid).append(":").append(e.data).append(";");
                }
            }
        }

        return builder.toString();
    }

    /**
     * Sets one price on every existing row. Rows made by a later rebuild take the default price
     * instead.
     */
    public void setAllPrices(String price) {
        for (TbUploadSalePropsEntity entity : salePropsEntities) {
            entity.price = price;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs once the edit info is loaded. It reads the values and permissions, shows both rows and
     * records each sale prop's pid, where later props overwrite earlier ones. It then builds both
     * lists from productItem, and after that the rows. The order matters: the permissions and pids
     * must be set before the build calls. Both rows must also be visible, because
     * buildColorEntities and buildSizeEntities leave their list empty while their row is not.
     */
    public void applyEditInfo(TbUploadEditInfoEntity.ItemPropsGetResponse response, String editKey) {
        colorProps = extractPropValues(response, true);
        sizeProps = extractPropValues(response, false);
        this.editKey = editKey;

        mColorLayout.setVisibility(View.VISIBLE);
        mSizeLayout.setVisibility(View.VISIBLE);

        if (response != null && response.item_props != null) {
            List<TbUploadEditInfoEntity.ItemProp> itemProps = response.item_props.item_prop;
            if (itemProps != null && itemProps.size() > 0) {
                for (TbUploadEditInfoEntity.ItemProp p : itemProps) {
                    if (!p.is_sale_prop) {
                        continue;
                    }

                    if (p.is_color_prop) {
                        colorPid = p.pid;
                    } else {
                        sizePid = p.pid;
                    }
                }
            }
        }

        List<String> cn = productItem.colors;
        List<String> ci = productItem.color_ids;
        List<String> iu = productItem.color_imageurls;
        List<String> sn = productItem.sizes;
        List<String> si = productItem.size_ids;

        buildColorEntities(cn, ci, iu);
        mColorTv.setText(joinCheckedNames(colorEntities));
        buildSizeEntities(sn, si);
        mSizeTv.setText(joinCheckedNames(sizeEntities));

        rebuildSaleProps();
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes the dialog and unregisters from EventBus, matching the register call in initData.
     */
    @Override
    public void onDestroy() {
        dismissDialog();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
