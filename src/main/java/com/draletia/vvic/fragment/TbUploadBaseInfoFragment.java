/*
 * Drives the base-information section of an upload edit screen. newInstance stores the product
 * item statically; initData fills in the title, code and base price from it and prepares the time
 * picker; bindEditInfo later applies server edit info such as freight templates, description
 * wrappers and goods status. Edits happen in other activities started from edit, and their results
 * come back as EventBus events handled by the onEventMainThread overloads. Registering in initData
 * and unregistering in onDestroy brackets that exchange. Profit lives on the host activity, the
 * shown price is basePrice plus that profit, and buildBaseInfo reads the displayed texts and
 * stored ids back for upload.
 */
package com.draletia.vvic.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.BaseInfoEditEvent;
import com.lorlavik.module.base.eventbus.EventCodeMessage;
import com.lorlavik.module.base.eventbus.EventStringValue;
import com.lorlavik.module.base.eventbus.SellerCatSelectEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TaobaoUploadEditActivity;
import com.draletia.vvic.activity.TbUploadBaseInfoEditActivity;
import com.draletia.vvic.activity.TbUploadEditDescActivity;
import com.draletia.vvic.activity.TbUploadShopCategoryActivity;
import com.draletia.vvic.adapter.DeliveryTemplateAdapter2;
import com.draletia.vvic.business.TimeSelectDialog;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.TbUploadBaseInfo;
import com.draletia.vvic.entity.TbUploadEditInfoEntity;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TbUploadBaseInfoFragment extends BaseFragment {

    /**
     * Status ids. They are also the template_id of the three shelf-time options and the
     * approveStatus value written by buildBaseInfo.
     */
    public static final String ONSALE_STATUS = "onsale";
    public static final String INSTOCK_STATUS = "instock";
    public static final String INTERVAL_STATUS = "interval";
    /**
     * Codes passed to TbUploadEditDescActivity and matched again in the EventCodeMessage handler
     * to decide which description the returned text replaces.
     */
    public static final int DESC_EVENT_TYPE = 0, WIRELESS_DESC_EVENT_TYPE = 1;
    /**
     * Type passed when editing profit and matched in the BaseInfoEditEvent handler. Title, code
     * and weight use the literal types 1, 2 and 4 in the same way.
     */
    public static final int PROFIT_EVENT_TYPE = 3;
    /**
     * Appended when the weight is shown and stripped before it is parsed back, so both sides must
     * use this exact text.
     */
    public static final String WEIGHT_UNIT_SUFFIX = " kg";
    /**
     * Static, so every instance reads the item from the most recent newInstance call.
     */
    private static ProductDetailEntity.Item productItem;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.tv_code)
    TextView mCodeTv;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_profit)
    TextView mProfitTv;
    @Bind(R.id.tv_shop_category)
    TextView mShopCategoryTv;
    @Bind(R.id.tv_delivery_mould)
    TextView mDeliveryMouldTv;
    @Bind(R.id.tv_shelf_time)
    TextView mShelfTimeTv;
    @Bind(R.id.rl_edit_specific_shelf_time)
    RelativeLayout mEditSpecificShelfTimeRL;
    @Bind(R.id.tv_specific_shelf_time)
    TextView mSpecificShelfTimeTv;
    @Bind(R.id.sb_mobile_detail)
    Switch mMobileDetailSb;
    @Bind(R.id.sb_recommend_status)
    Switch mRecommendStatusSb;
    @Bind(R.id.rl_edit_desc_phone)
    RelativeLayout mEditDescPhoneRl;
    @Bind(R.id.rl_weight_mould)
    View mWeightMouldLl;
    @Bind(R.id.tv_weight_mould)
    TextView mWeightMouldTv;
    /**
     * Null until bindEditInfo runs. The delivery confirm handler and the seller-category handler
     * read into it without null checks, so it must be set first.
     */
    private TbUploadEditInfoEntity editInfo;
    /**
     * Taken from the product's discount_price and clamped to at least 0. Profit is kept separately
     * on the activity.
     */
    private float basePrice;
    /**
     * A single slot shared by the delivery and shelf-time pickers. A dialog that is still showing
     * is reused, so the later dialog's content replaces the earlier one's.
     */
    private Dialog dialog;
    /**
     * Name and check copies shown in the delivery dialog. Entry i corresponds to entry i of
     * editInfo's delivery_template list, and the confirm handler relies on that alignment.
     */
    private List<TbUploadEditInfoEntity.DeliveryTemplate> deliveryTemplates = new ArrayList<>();
    /**
     * The three fixed shelf-time choices, built as DeliveryTemplate objects so the same adapter
     * can list them. Their template_id holds the status id.
     */
    private List<TbUploadEditInfoEntity.DeliveryTemplate> shelfTimeOptions = new ArrayList<>();
    /**
     * Comma-joined cids of the checked seller categories, set by the SellerCatSelectEvent handler.
     */
    private String shopCategoryId;
    /**
     * Position of the confirmed template. It is re-checked each time the delivery dialog opens.
     */
    private int deliveryMouldIndex = 0;
    /**
     * template_id of the chosen template. buildBaseInfo also uses it to find the template whose
     * valuation decides whether a weight is sent.
     */
    private String deliveryMouldId;
    private String goodsStatus = INSTOCK_STATUS;
    /**
     * Day offset, hour and minute of the interval shelf time. initData sets {0, current hour,
     * current minute}, and each picker choice overwrites it, so reopening the picker starts from
     * the last choice.
     */
    private int[] specificShelfTimeValues = new int[]{0, 0, 0};
    private String desc = "";
    private String wirelessDesc = "";
    /**
     * The root view cast to LinearLayout so addSpacer can append to it.
     */
    private LinearLayout containerLl;
    private TimeSelectDialog timePicker;
    /**
     * Formatted as yyyy-MM-dd HH:mm. It is sent as listTime only when goodsStatus is interval.
     */
    public String specificShelfTime;

    /**
     * Keeps the item in the static field rather than in arguments, then returns a new fragment.
     * initData and bindEditInfo read the item from that field.
     */
    public static TbUploadBaseInfoFragment newInstance(ProductDetailEntity.Item item) {
        productItem = item;
        return new TbUploadBaseInfoFragment();
    }

    /**
     * Nulling the field makes the next show call build a new dialog. A dialog that exists but is
     * not showing is left alone.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Also returns true for an empty list, which keeps the confirm button disabled.
     */
    private boolean hasNoCheckedTemplate() {
        boolean isAllCheckFalse = true;
        for (TbUploadEditInfoEntity.DeliveryTemplate deliveryTemplate : deliveryTemplates) {
            if (deliveryTemplate.isCheck) {
                isAllCheckFalse = false;
                break;
            }
        }
        return isAllCheckFalse;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tb_upload_edit_base_info_layout;
    }

    @Override
    public void initView() {
        // The cast assumes the layout root is a LinearLayout, which addSpacer depends on.
        containerLl = (LinearLayout) rootView;
        // Every view field is null until this binding runs, so initData and bindEditInfo must come
        // after initView.
        ButterKnife.bind(this, rootView);
    }

    // Copies name and check state of the templates for the selection dialog; the originals keep their ids
    private void loadDeliveryTemplates() {
        // Cleared first because edit calls this method on every tap of the delivery row.
        deliveryTemplates.clear();
        if (editInfo != null) {
            TbUploadEditInfoEntity.DeliveryTemplatesGetResponse response = editInfo.delivery_templates_get_response;
            if (response != null) {
                TbUploadEditInfoEntity.DeliveryTemplates delivery_templates = response.delivery_templates;
                if (delivery_templates != null) {
                    List<TbUploadEditInfoEntity.DeliveryTemplate> delivery_template = delivery_templates.delivery_template;
                    if (delivery_template != null && delivery_template.size() > 0) {
                        for (int i = 0; i < delivery_template.size(); i++) {
                            TbUploadEditInfoEntity.DeliveryTemplate template = delivery_template.get(i);
                            TbUploadEditInfoEntity.DeliveryTemplate copy = new TbUploadEditInfoEntity.DeliveryTemplate();
                            copy.isCheck = template.isCheck;
                            copy.name = template.name;
                            // If several templates are checked, the last one wins. If none is
                            // checked, deliveryMouldIndex keeps its previous value.
                            if (template.isCheck) {
                                deliveryMouldIndex = i;
                            }
                            deliveryTemplates.add(copy);
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires the host to be TaobaoUploadEditActivity. For example, basePrice 20 and profit 5.5
     * show a profit of 5.5 and a price of 20 + 5.5 = 25.5, each run through formatTwoDecimalsFloat
     * and prefixed with ¥.
     */
    private void updateProfitAndPrice() {
        TaobaoUploadEditActivity aty = (TaobaoUploadEditActivity) getActivity();
        float profit = aty.getDiscountAmount();
        mProfitTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(profit)));
        mPriceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(basePrice + profit)));
    }

    /**
     * The reverse of updateProfitAndPrice: the typed price is shown as is, and profit is derived
     * as price - basePrice and stored on the activity. For example, input 30 with basePrice 20
     * stores profit 10. Empty text changes nothing, and text that is not a number makes parseFloat
     * throw NumberFormatException.
     */
    private void updatePriceFromInput(String text) {
        TaobaoUploadEditActivity aty = (TaobaoUploadEditActivity) getActivity();
        if (!TextUtils.isEmpty(text)) {
            float price = Float.parseFloat(text);
            mPriceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(price)));
            float profit = price - basePrice;
            aty.setDiscountAmount(profit);
            mProfitTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(profit)));
        }
    }

    /**
     * Must run after timePicker is created in initData, which is where it is called.
     */
    private void setupTimePicker() {
        timePicker.setListener(new TimeSelectDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int addDay, int hourOfDay, int minute) {
                // Stores the raw choice first so the next showPicker call opens on it.
                specificShelfTimeValues[0] = addDay;
                specificShelfTimeValues[1] = hourOfDay;
                specificShelfTimeValues[2] = minute;
                Calendar calendar = Calendar.getInstance();
                // An addDay of 0 keeps today. For example, (1, 9, 30) gives tomorrow at 09:30.
                // Seconds are not reset, but the format drops them.
                if (addDay > 0) {
                    calendar.add(Calendar.DAY_OF_YEAR, addDay);
                }
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // A fixed pattern and locale keep the stored string the same whatever the device
                // locale is.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String dateStr = sdf.format(calendar.getTime());
                specificShelfTime = dateStr;
                mSpecificShelfTimeTv.setText(dateStr);
            }
        });
    }

    /**
     * The status comes from editInfo.discount.json.goodsStatus when every link in that chain is
     * present; otherwise it is onsale.
     */
    private void initGoodsStatus() {
        String status = ONSALE_STATUS;
        if (editInfo != null) {
            if (editInfo.discount != null) {
                if (editInfo.discount.json != null) {
                    if (editInfo.discount.json.goodsStatus != null) {
                        status = editInfo.discount.json.goodsStatus;
                    }
                }
            }
        }
        // Each option is checked only when its id equals status, so a known status checks exactly
        // one option.
        TbUploadEditInfoEntity.DeliveryTemplate onSaleTemplate = new TbUploadEditInfoEntity.DeliveryTemplate();
        onSaleTemplate.isCheck = status.equals(ONSALE_STATUS);
        onSaleTemplate.name = getString(R.string.upload_onsale);
        onSaleTemplate.template_id = ONSALE_STATUS;
        TbUploadEditInfoEntity.DeliveryTemplate instockTemplate = new TbUploadEditInfoEntity.DeliveryTemplate();
        instockTemplate.isCheck = status.equals(INSTOCK_STATUS);
        instockTemplate.name = getString(R.string.upload_instock);
        instockTemplate.template_id = INSTOCK_STATUS;
        TbUploadEditInfoEntity.DeliveryTemplate intevalMouldTemplate = new TbUploadEditInfoEntity.DeliveryTemplate();
        intevalMouldTemplate.isCheck = status.equals(INTERVAL_STATUS);
        intevalMouldTemplate.name = getString(R.string.upload_interval);
        intevalMouldTemplate.template_id = INTERVAL_STATUS;
        shelfTimeOptions.add(onSaleTemplate);
        shelfTimeOptions.add(instockTemplate);
        shelfTimeOptions.add(intevalMouldTemplate);
        // Stored as it is, even when the status is unknown. The default branch below only fixes
        // the label and the on-sale check.
        goodsStatus = status;
        switch (status) {
            case ONSALE_STATUS: {
                mShelfTimeTv.setText(getString(R.string.upload_onsale));
                break;
            }
            case INSTOCK_STATUS: {
                mShelfTimeTv.setText(getString(R.string.upload_instock));
                break;
            }
            case INTERVAL_STATUS: {
                mShelfTimeTv.setText(getString(R.string.upload_interval));
                // Only the interval case reveals the specific-time row here. The other cases leave
                // its visibility unchanged.
                mEditSpecificShelfTimeRL.setVisibility(View.VISIBLE);
                break;
            }
            // An unknown status is shown and checked as on sale, while goodsStatus still holds the
            // unknown value.
            default: {
                mShelfTimeTv.setText(getString(R.string.upload_onsale));
                onSaleTemplate.isCheck = true;
                break;
            }
        }
    }

    /**
     * The weight row appears only when valuation is 1, and it is reset to 0.3 kg each time such a
     * template is applied. Otherwise the row is hidden and its text is kept.
     */
    private void updateWeightMouldVisibility(TbUploadEditInfoEntity.DeliveryTemplate template) {
        if (template.valuation == 1) {
            mWeightMouldLl.setVisibility(View.VISIBLE);
            showWeight(0.3f);
        } else {
            mWeightMouldLl.setVisibility(View.GONE);
        }
    }

    /**
     * The text is the float's string form plus the suffix. For example, 0.3f shows "0.3 kg", and
     * edit and buildBaseInfo strip the suffix to parse it back.
     */
    private void showWeight(float weight) {
        mWeightMouldTv.setText(weight + WEIGHT_UNIT_SUFFIX);
    }

    /**
     * Uses a shared list-dialog layout: it sets the title, lists the template copies, allows one
     * choice and writes the choice back on confirm. The edit handler calls loadDeliveryTemplates
     * first, so the copies are fresh.
     */
    private void showDeliveryMouldDialog() {
        // A new 350dp bottom dialog is built unless one is already showing.
        if (dialog == null || !dialog.isShowing()) {
            BottomDialogBuilder bottomDialogBuilder = new BottomDialogBuilder();
            dialog = bottomDialogBuilder.createBottomDialogWithHeight(context, R.layout.cancel_order_reason_dialog_layout
                    , DensityUtils.dpToPx(context, 350f), true, true);
        }
        final TextView confirmTv = dialog.findViewById(R.id.tv_confirm);
        TextView titleTv = dialog.findViewById(R.id.tv_title);
        titleTv.setText("运费模板选择");
        ListView listView = dialog.findViewById(R.id.lv_reason);
        listView.setDividerHeight(0);
        // Re-checks the copies from deliveryMouldIndex, so a choice tapped earlier but not
        // confirmed does not carry over.
        for (int i = 0; i < deliveryTemplates.size(); i++) {
            TbUploadEditInfoEntity.DeliveryTemplate template = deliveryTemplates.get(i);
            template.isCheck = (i == deliveryMouldIndex);
        }
        final DeliveryTemplateAdapter2 adapter = new DeliveryTemplateAdapter2(context, deliveryTemplates);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: only the tapped row stays checked.
                for (int i = 0; i < deliveryTemplates.size(); i++) {
                    TbUploadEditInfoEntity.DeliveryTemplate template = deliveryTemplates.get(i);
                    template.isCheck = (i == position);
                }
                adapter.notifyDataSetChanged();
                // Any tap leaves exactly one row checked, so confirming becomes allowed.
                confirmTv.setEnabled(true);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // Starts disabled only when no copy is checked.
        confirmTv.setEnabled(!hasNoCheckedTemplate());
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismissDialog();
                // Assumes editInfo and its nested response are non-null. The real list is indexed
                // by the copies' positions, which match because loadDeliveryTemplates built the
                // copies from this same list.
                List<TbUploadEditInfoEntity.DeliveryTemplate> delivery_template = editInfo.delivery_templates_get_response.delivery_templates.delivery_template;
                for (int i = 0; i < deliveryTemplates.size(); i++) {
                    TbUploadEditInfoEntity.DeliveryTemplate template = deliveryTemplates.get(i);
                    // Writes the choice back to the real templates, which carry template_id and
                    // valuation that the copies lack.
                    delivery_template.get(i).isCheck = template.isCheck;
                    if (delivery_template.get(i).isCheck) {
                        deliveryMouldIndex = i;
                        mDeliveryMouldTv.setText(delivery_template.get(i).name);
                        deliveryMouldId = delivery_template.get(i).template_id;
                        updateWeightMouldVisibility(delivery_template.get(i));
                    }
                }
                // The tracking parameter carries the chosen template id.
                MinerixTracking.trackClickWithIndexAndSegment(context, "upload_tb_edit_page", "c_freight_model", "-", null,
                        MinerixSegments.buildParams("page_name=" + deliveryMouldId));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Works the same way as the delivery dialog, but uses shelfTimeOptions directly rather than
     * copies. A tap therefore changes their check state even if the user never confirms.
     */
    private void showShelfTimeDialog() {
        if (dialog == null || !dialog.isShowing()) {
            BottomDialogBuilder bottomDialogBuilder = new BottomDialogBuilder();
            dialog = bottomDialogBuilder.createBottomDialogWithHeight(context, R.layout.cancel_order_reason_dialog_layout
                    , DensityUtils.dpToPx(context, 350f), true, true);
        }
        final TextView confirmTv = dialog.findViewById(R.id.tv_confirm);
        TextView titleTv = dialog.findViewById(R.id.tv_title);
        titleTv.setText("上架时间");
        ListView listView = dialog.findViewById(R.id.lv_reason);
        listView.setDividerHeight(0);
        final DeliveryTemplateAdapter2 adapter = new DeliveryTemplateAdapter2(context, shelfTimeOptions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < shelfTimeOptions.size(); i++) {
                    shelfTimeOptions.get(i).isCheck = (i == position);
                }
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // Enabled right away. Confirming with nothing checked leaves the status and label
        // unchanged.
        confirmTv.setEnabled(true);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismissDialog();
                for (int i = 0; i < shelfTimeOptions.size(); i++) {
                    TbUploadEditInfoEntity.DeliveryTemplate template = shelfTimeOptions.get(i);
                    if (template.isCheck) {
                        mShelfTimeTv.setText(template.name);
                        // Choosing interval reveals the row and opens the picker at once on the
                        // last stored values.
                        if (INTERVAL_STATUS.equals(template.template_id)) {
                            mEditSpecificShelfTimeRL.setVisibility(View.VISIBLE);
                            timePicker.showPicker(specificShelfTimeValues[0], specificShelfTimeValues[1], specificShelfTimeValues[2], true);
                        } else {
                            mEditSpecificShelfTimeRL.setVisibility(View.GONE);
                        }
                        // template_id holds the status id, so it maps straight to goodsStatus.
                        goodsStatus = template.template_id;
                        break;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Appends an empty full-width view of spacerHeight pixels to the root container.
     */
    public void addSpacer(int spacerHeight) {
        View v = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, spacerHeight);
        v.setLayoutParams(layoutParams);
        containerLl.addView(v);
    }

    /**
     * Reads most values from the views, so the result matches what the user sees. Call it only
     * after initView and initData have run.
     */
    public TbUploadBaseInfo buildBaseInfo() {
        TbUploadBaseInfo info = new TbUploadBaseInfo();
        info.mTitle = mTitleTv.getText().toString();
        info.mCode = mCodeTv.getText().toString();
        info.mDesc = desc;
        info.wirelessDesc = wirelessDesc;
        String priceStr = mPriceTv.getText().toString();
        // Drops the ¥ prefix added by the display methods. For example, "¥25.5" becomes "25.5".
        if (priceStr.startsWith("¥")) {
            priceStr = priceStr.substring(1);
        }
        info.price = priceStr;
        info.mShopCategoryId = shopCategoryId;
        info.mDeliveryMouldId = deliveryMouldId;
        info.hasShowcase = mRecommendStatusSb.isChecked();
        String profitStr = mProfitTv.getText().toString();
        if (profitStr.startsWith("¥")) {
            profitStr = profitStr.substring(1);
        }
        info.mProfit = profitStr;
        info.approveStatus = goodsStatus;
        // listTime stays unset for other statuses, even if a time was picked earlier.
        if (INTERVAL_STATUS.equals(goodsStatus)) {
            info.listTime = specificShelfTime;
        }
        info.mobileDetail = mMobileDetailSb.isChecked();
        if (editInfo != null) {
            TbUploadEditInfoEntity.DeliveryTemplatesGetResponse response = editInfo.delivery_templates_get_response;
            if (response != null) {
                TbUploadEditInfoEntity.DeliveryTemplates delivery_templates = response.delivery_templates;
                if (delivery_templates != null) {
                    List<TbUploadEditInfoEntity.DeliveryTemplate> delivery_template = delivery_templates.delivery_template;
                    if (EmptyCheckUtils.isListNotEmpty(delivery_template)) {
                        for (TbUploadEditInfoEntity.DeliveryTemplate entity : delivery_template) {
                            // A weight is sent only for the selected template and only when its
                            // valuation is 1. The displayed text without the suffix is parsed, so
                            // "0.3 kg" gives 0.3.
                            if (!TextUtils.isEmpty(entity.template_id)) {
                                if (entity.template_id.equals(deliveryMouldId)) {
                                    if (entity.valuation == 1) {
                                        String weightStr = mWeightMouldTv.getText().toString().replace(WEIGHT_UNIT_SUFFIX, "").trim();
                                        info.itemWeight = Float.parseFloat(weightStr);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return info;
    }

    /**
     * One handler for every clickable row, dispatched by view id. The ViewBinder wires the same
     * ids to it.
     */
    @OnClick({R.id.rl_edit_title, R.id.rl_edit_num, R.id.ll_profit, R.id.rl_delivery_mould,
            R.id.rl_edit_shelf_time, R.id.rl_shop_category, R.id.rl_edit_desc, R.id.rl_edit_desc_phone, R.id.rl_weight_mould, R.id.rl_edit_specific_shelf_time})
    public void edit(View view) {
        switch (view.getId()) {
            case R.id.ll_profit: {
                // substring(1) drops the ¥ prefix, so this row's text must have been set by
                // updateProfitAndPrice or updatePriceFromInput first.
                String price = mProfitTv.getText().toString().substring(1);
                TbUploadBaseInfoEditActivity.start(context, PROFIT_EVENT_TYPE, price);
                MinerixTracking.trackClick(context, "profits_edit", null);
                AnalyticsUtils.onEvent(context, "upload_tb", "click", "profits_edit");
                break;
            }
            case R.id.rl_edit_title: {
                String title = mTitleTv.getText().toString();
                // The type passed here comes back in a BaseInfoEditEvent: 1 updates the title, 2
                // the code and 4 the weight.
                TbUploadBaseInfoEditActivity.start(context, 1, title);
                // Needs productItem to be non-null for its id.
                MinerixTracking.trackClickWithIndexAndSegment(context, "upload_tb_edit_page", "c_upload_title_edit", null, null, "page_name=" + productItem.id);
                AnalyticsUtils.onEvent(context, "upload_tb", "click", "title_edit");
                break;
            }
            case R.id.rl_edit_num: {
                String code = mCodeTv.getText().toString();
                TbUploadBaseInfoEditActivity.start(context, 2, code);
                MinerixTracking.trackClick(context, "business_code", null);
                AnalyticsUtils.onEvent(context, "upload_tb", "click", "business_code");
                break;
            }
            case R.id.rl_delivery_mould: {
                // Rebuilds the copies from editInfo on every tap. A missing or empty list shows a
                // toast instead of the dialog.
                loadDeliveryTemplates();
                if (deliveryTemplates.size() > 0) {
                    showDeliveryMouldDialog();
                } else {
                    ToastUtils.show("没有相关的运费模板");
                }
                MinerixTracking.trackClick(context, "freight_template", null);
                AnalyticsUtils.onEvent(context, "upload_tb", "click", "freight_template");
                break;
            }
            case R.id.rl_edit_desc: {
                TbUploadEditDescActivity.start(context, desc, DESC_EVENT_TYPE);
                MinerixTracking.trackClick(context, "desc_edt", null);
                AnalyticsUtils.onEvent(context, "upload_tb", "click", "desc_edt");
                break;
            }
            case R.id.rl_edit_desc_phone: {
                TbUploadEditDescActivity.start(context, wirelessDesc, WIRELESS_DESC_EVENT_TYPE);
                MinerixTracking.trackClick(context, "desc_edt", null);
                AnalyticsUtils.onEvent(context, "upload_tb", "click", "desc_edt");
                break;
            }
            case R.id.rl_shop_category: {
                // Without editInfo the tap does nothing, and no tracking is sent.
                if (editInfo != null) {
                    TbUploadShopCategoryActivity.start(context, editInfo.sellercats_list_get_response);
                    MinerixTracking.trackClick(context, "shopCategory", null);
                    AnalyticsUtils.onEvent(context, "upload_tb", "click", "shopCategory");
                }
                break;
            }
            case R.id.rl_edit_shelf_time: {
                showShelfTimeDialog();
                break;
            }
            case R.id.rl_edit_specific_shelf_time: {
                // Reopens the picker on the last chosen day offset, hour and minute.
                timePicker.showPicker(specificShelfTimeValues[0], specificShelfTimeValues[1], specificShelfTimeValues[2], true);
                break;
            }
            case R.id.rl_weight_mould: {
                // Sends the bare number, such as "0.3". The edited value comes back as type 4.
                String weightStr = mWeightMouldTv.getText().toString().replace(WEIGHT_UNIT_SUFFIX, "").trim();
                TbUploadBaseInfoEditActivity.start(context, 4, weightStr);
                break;
            }
        }
    }

    /**
     * Requires bound views and a set productItem, because it writes views and falls back to
     * productItem.title. It applies profit and price, picks the freight template, builds both
     * descriptions and sets the goods status last.
     */
    public void bindEditInfo(TbUploadEditInfoEntity info) {
        editInfo = info;
        updateProfitAndPrice();
        if (editInfo.delivery_templates_get_response != null) {
            if (editInfo.delivery_templates_get_response.delivery_templates != null) {
                List<TbUploadEditInfoEntity.DeliveryTemplate> delivery_template = editInfo.delivery_templates_get_response.delivery_templates.delivery_template;
                if (delivery_template != null && delivery_template.size() > 0) {
                    boolean hasDefaultTemplate = false;
                    // Resets every template's check. Each template marked defaultTemplate is
                    // checked and shown, so if several are marked, the last one's name and id
                    // remain.
                    for (TbUploadEditInfoEntity.DeliveryTemplate template : delivery_template) {
                        if (template.defaultTemplate) {
                            template.isCheck = true;
                            mDeliveryMouldTv.setText(template.name);
                            deliveryMouldId = template.template_id;
                            updateWeightMouldVisibility(template);
                            hasDefaultTemplate = true;
                        } else {
                            template.isCheck = false;
                        }
                    }
                    // No default template: fall back to the first one
                    if (!hasDefaultTemplate) {
                        TbUploadEditInfoEntity.DeliveryTemplate template = delivery_template.get(0);
                        template.isCheck = true;
                        mDeliveryMouldTv.setText(template.name);
                        deliveryMouldId = template.template_id;
                        updateWeightMouldVisibility(template);
                    }
                }
            }
        }
        // front and back wrap both descriptions. Missing pieces become empty strings.
        String front = "";
        String back = "";
        if (editInfo.discount != null) {
            if (editInfo.discount.json != null) {
                if (!TextUtils.isEmpty(editInfo.discount.json.front)) {
                    front = editInfo.discount.json.front;
                }
                if (!TextUtils.isEmpty(editInfo.discount.json.back)) {
                    back = editInfo.discount.json.back;
                }
            }
        }

        // desc is front + (server desc, or the product title when that is empty) + back. For
        // example, front "A", an empty desc, title "T" and back "B" give "ATB".
        StringBuilder descBuilder = new StringBuilder();
        descBuilder.append(front);
        if (!TextUtils.isEmpty(editInfo.desc)) {
            descBuilder.append(editInfo.desc);
        } else {
            descBuilder.append(productItem.title);
        }
        descBuilder.append(back);
        desc = descBuilder.toString();

        StringBuilder wirelessDescBuilder = new StringBuilder();
        wirelessDescBuilder.append(front);
        if (!TextUtils.isEmpty(editInfo.wirelessDesc)) {
            wirelessDescBuilder.append(editInfo.wirelessDesc);
        } else {
            wirelessDescBuilder.append(productItem.title);
        }
        wirelessDescBuilder.append(back);
        wirelessDesc = wirelessDescBuilder.toString();

        // Runs last, because it fills shelfTimeOptions and mShelfTimeTv, which the shelf-time
        // dialog later uses.
        initGoodsStatus();
    }

    @Override
    public void initData() {
        // Registers before anything else so that results from the edit activities reach this
        // fragment.
        EventBus.getDefault().register(this);
        // The switch's starting state decides whether the phone-description row is shown. Later
        // changes go through onCheckedEdit.
        if (!mMobileDetailSb.isChecked()) {
            mEditDescPhoneRl.setVisibility(View.GONE);
        } else {
            mEditDescPhoneRl.setVisibility(View.VISIBLE);
        }
        // Returning here also leaves timePicker null.
        if (productItem == null){
            return;
        }
        if (!TextUtils.isEmpty(productItem.title)) {
            mTitleTv.setText(productItem.title);
        }
        // discount_price must parse as a float. A negative value is clamped to 0 just below.
        if (!TextUtils.isEmpty(productItem.discount_price)) {
            basePrice = Float.parseFloat(productItem.discount_price);
        }
        if (basePrice < 0) {
            basePrice = 0;
        }
        mPriceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(basePrice)));
        if (!TextUtils.isEmpty(productItem.itemCode)) {
            mCodeTv.setText(productItem.itemCode);
        }
        // Created only here. Every later show or listener call on the picker depends on this line
        // having run.
        timePicker = new TimeSelectDialog(context, 300);
        Calendar calendar = Calendar.getInstance();
        // The default choice is today at the current hour and minute.
        specificShelfTimeValues[0] = 0;
        specificShelfTimeValues[1] = calendar.get(Calendar.HOUR_OF_DAY);
        specificShelfTimeValues[2] = calendar.get(Calendar.MINUTE);
        setupTimePicker();
    }

    /**
     * A price typed in an edit activity arrives here and goes through updatePriceFromInput.
     */
    @Subscribe
    public void onEventMainThread(EventStringValue event) {
        if (event != null) {
            updatePriceFromInput(event.text);
        }
    }

    /**
     * Replaces the matching description by code and ignores any other code.
     */
    @Subscribe
    public void onEventMainThread(EventCodeMessage event) {
        if (event != null) {
            if (event.code == DESC_EVENT_TYPE) {
                desc = event.message;
            } else if (event.code == WIRELESS_DESC_EVENT_TYPE) {
                wirelessDesc = event.message;
            }
        }
    }

    /**
     * Reads the isCheck flags already set on editInfo's seller_cat list and does not use the
     * event's contents. Names are joined with a full-width comma for display and cids with an
     * ASCII comma for upload. For example, checked categories A (cid 1) and B (cid 2) show "A，B"
     * and store "1,2".
     */
    @Subscribe
    public void onEventMainThread(SellerCatSelectEvent event) {
        if (event != null) {
            List<TbUploadEditInfoEntity.SellerCat> seller_cat = editInfo.sellercats_list_get_response.seller_cats.seller_cat;
            StringBuilder categoryBuilder = new StringBuilder();
            StringBuilder categoryIdBuilder = new StringBuilder();
            for (TbUploadEditInfoEntity.SellerCat cat : seller_cat) {
                if (cat.isCheck) {
                    categoryBuilder.append(cat.name);
                    categoryBuilder.append("，");
                    categoryIdBuilder.append(cat.cid);
                    categoryIdBuilder.append(",");
                }
            }
            // Removes the trailing separator. With nothing checked, both strings stay empty and
            // shopCategoryId becomes empty.
            if (categoryBuilder.toString().endsWith("，")) {
                categoryBuilder.deleteCharAt(categoryBuilder.length() - 1);
            }
            if (categoryIdBuilder.toString().endsWith(",")) {
                categoryIdBuilder.deleteCharAt(categoryIdBuilder.length() - 1);
            }
            mShopCategoryTv.setText(categoryBuilder.toString());
            shopCategoryId = categoryIdBuilder.toString();
        }
    }

    /**
     * The type matches the one passed to TbUploadBaseInfoEditActivity.start in edit. Other types
     * are ignored.
     */
    @Subscribe
    public void onEventMainThread(BaseInfoEditEvent event) {
        if (event != null) {
            if (event.type == 1) {
                mTitleTv.setText(event.content);
            } else if (event.type == 2) {
                mCodeTv.setText(event.content);
            } else if (event.type == PROFIT_EVENT_TYPE) {
                if (!TextUtils.isEmpty(event.content)) {
                    // The new profit goes to the activity, the labels are recomputed, and every
                    // sale-property price is set to basePrice + profit. For example, base 20 and
                    // profit 5 set them all to the formatted 25.
                    float profit = Float.parseFloat(event.content);
                    TaobaoUploadEditActivity aty = (TaobaoUploadEditActivity) getActivity();
                    aty.setDiscountAmount(profit);
                    updateProfitAndPrice();
                    aty.getSalePropsFragment().setAllPrices(NumberFormatUtils.formatTwoDecimalsFloat(basePrice + profit));
                }
            } else if (event.type == 4) {
                if (!TextUtils.isEmpty(event.content)) {
                    // Shown through showWeight, so the text becomes the float's string form plus
                    // the suffix.
                    float weight = Float.parseFloat(event.content);
                    showWeight(weight);
                }
            } else if (event.type == 5) {
                if (!TextUtils.isEmpty(event.content)) {
                    // Parsed but not used
                    Float.parseFloat(event.content);
                }
            }
        }
    }

    /**
     * One handler for both switches. Mobile detail toggles the phone-description row, and
     * recommend status only sends tracking; its checked state is read later by buildBaseInfo.
     */
    @OnCheckedChanged({R.id.sb_mobile_detail, R.id.sb_recommend_status})
    public void onCheckedEdit(CompoundButton btn, boolean checked) {
        switch (btn.getId()) {
            case R.id.sb_mobile_detail: {
                if (!checked) {
                    mEditDescPhoneRl.setVisibility(View.GONE);
                } else {
                    mEditDescPhoneRl.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.sb_recommend_status: {
                MinerixTracking.trackClick(context, "showWindow", null);
                AnalyticsUtils.onEvent(context, "upload_tb", "click", "showWindow");
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no further events are delivered to this
        // fragment during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
