/*
 * Screen where the user edits a list of value-added services, one quality-check option and one
 * packing option, with a running total of all their fees. initView injects the intent extras and
 * parses their JSON into entities; initData then chooses between a read-only list (the order's
 * existing services) and an editable list with plus/minus buttons, and for orderType 1 adds a
 * footer whose rows open single-choice dialogs. Quantities and selections are written straight
 * into the parsed entities, and checkQualityFee and packageFee cache the chosen fees. refreshTotal
 * recomputes the total from all of these after each change. Confirm serializes the entities into a
 * ValueAddEvent, posts it on EventBus and closes the screen.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ValueAddEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CheckQualityAdapter;
import com.draletia.vvic.adapter.ExtraServiceAdapter;
import com.draletia.vvic.adapter.ExtraServiceAdapter2;
import com.draletia.vvic.adapter.PackageServiceAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ImageZoomHelper;
import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;

import decoration.ItemClickListener;

import de.greenrobot.event.EventBus;

@Route(path = "/app/ExtraServiceActivity")
public class ValueAddServiceActivity extends AppModuleActivity implements View.OnClickListener {
    @Autowired(name = "mValueAddJson")
    String valueAddJson;
    @Autowired(name = "mOrderValueAddJson")
    String orderValueAddJson;
    @Autowired(name = "mSubmitOrderInfoEntityJson")
    String submitOrderInfoJson;
    /**
     * Number of units in the order; the quality-check fee is charged per unit, so it is multiplied
     * by this value.
     */
    @Autowired(name = "mAllCount")
    int allCount;
    @Autowired(name = "mCheckCheckQualityEntityJson")
    String checkQualityJson;
    @Autowired(name = "mCheckPackageEntityJson")
    String packageJson;
    /**
     * Only the value 1 adds the quality-check and packing footer.
     */
    @Autowired(name = "mOrderType")
    int orderType;
    private ImageZoomHelper serviceBusiness;
    private RecyclerView recyclerView;
    private TextView totalView;
    private TextView confirmView;
    private HeaderFooterAdapter adapter;
    private SubmitOrderInfoEntity submitOrderInfo;
    private SubmitOrderInfoEntity.ValueAddedServiceEntity valueAddedService;
    private MyOrderEntity.Order order;
    private SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity checkQualityEntity;
    private SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity packageEntity;
    private Dialog checkQualityDialog;
    private Dialog packageDialog;
    private TextView checkQualityFeeView;
    private TextView checkQualityNameView;
    private TextView packageFeeView;
    private TextView packageNameView;
    /**
     * Both fees stay 0 until an entity with a non-empty price is applied, and refreshTotal adds
     * them as they are.
     */
    private float checkQualityFee;
    private float packageFee;

    private RelativeLayout bottomLayout;
    private LinearLayout tipsLayout;
    private TitleBar titleBar;
    /**
     * Set to false in the read-only branch of initData, so tapping a footer row then opens no
     * dialog.
     */
    private boolean canSelect = true;
    /**
     * No key is given, so the extra is read under the field name "splitOrderIndex"; it is sent
     * back unchanged in the confirm event.
     */
    @Autowired
    int splitOrderIndex;

    /**
     * The dialog is dismissed and dropped only if it is showing; clearing the reference makes the
     * next showCheckQualityDialog build a new one.
     */
    private void dismissCheckQualityDialogIfShowing() {
        if (checkQualityDialog != null && checkQualityDialog.isShowing()) {
            checkQualityDialog.dismiss();
            checkQualityDialog = null;
        }
    }

    private void dismissPackageDialogIfShowing() {
        if (packageDialog != null && packageDialog.isShowing()) {
            packageDialog.dismiss();
            packageDialog = null;
        }
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.recyclerView);
        totalView = findViewById(R.id.tv_total);
        confirmView = findViewById(R.id.tv_confirm);
        bottomLayout = findViewById(R.id.rl_bottom);
        tipsLayout = findViewById(R.id.ll_tips);
        titleBar = findViewById(R.id.title_bar);
    }

    /**
     * The fee is unit price × allCount: a feePrice of "1.5" with allCount 4 gives 6.0, shown as
     * ¥6.00. A null entity changes nothing. An empty feePrice keeps the previous fee, and a
     * non-numeric one makes Float.parseFloat throw NumberFormatException.
     */
    private void refreshCheckQuality(SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity checkQualityEntity) {
        if (checkQualityEntity != null) {

            if (!TextUtils.isEmpty(checkQualityEntity.feePrice)) {
                checkQualityFee = Float.parseFloat(checkQualityEntity.feePrice) * allCount;
            }

            // Only an exact 0 shows the free label; any other amount is formatted to two decimals.
            if (checkQualityFee == 0) {
                checkQualityFeeView.setText("免费");
            } else {
                checkQualityFeeView.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(checkQualityFee)));
            }

            checkQualityNameView.setText(String.format("%s：", checkQualityEntity.feeName));

            refreshTotal();
        }
    }

    /**
     * Unlike the quality-check fee, the packing price is taken once and not multiplied by
     * allCount, in line with the count of 1 handed to PackageServiceAdapter.
     */
    private void refreshPackage(SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity packageEntity) {
        if (packageEntity != null) {

            if (!TextUtils.isEmpty(packageEntity.price)) {
                packageFee = Float.parseFloat(packageEntity.price);
            }

            if (packageFee == 0) {
                packageFeeView.setText("免费");
            } else {
                packageFeeView.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(packageFee)));
            }

            packageNameView.setText(String.format("%s：", packageEntity.productName));

            refreshTotal();
        }
    }

    /**
     * Sums num × price of each value-added item, then adds checkQualityFee and packageFee: two items of num 2 at "3.5"
     * plus a 2.0 packing fee give 9.00. Items with num 0 or below, or with an empty price, add
     * nothing, so tapping minus below zero never lowers the total.
     */
    private void refreshTotal() {
        float total = 0;
        if (valueAddedService != null && valueAddedService.valueAddedServiceList != null && valueAddedService.valueAddedServiceList.size() > 0) {
            for (SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity valueAddedEntity : valueAddedService.valueAddedServiceList) {
                if (valueAddedEntity.num > 0 && !TextUtils.isEmpty(valueAddedEntity.price)) {
                    total += valueAddedEntity.num * Float.parseFloat(valueAddedEntity.price);
                }
            }
        }
        total += checkQualityFee;
        total += packageFee;

        totalView.setText(NumberFormatUtils.formatTwoDecimalsFloat(total));
    }

    /**
     * Does nothing unless the order info holds a non-empty quality-check list.
     */
    private void showCheckQualityDialog() {
        if (submitOrderInfo != null &&
                submitOrderInfo.checkQualityService != null &&
                submitOrderInfo.checkQualityService.checkQualityList != null && submitOrderInfo.checkQualityService.checkQualityList.size() > 0) {
            // A dialog that is still showing is reused; otherwise a new 275dp bottom dialog is
            // built.
            if (checkQualityDialog == null || !checkQualityDialog.isShowing()) {
                checkQualityDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_small,
                        DensityUtils.dp2px(ValueAddServiceActivity.this, 275),
                        true, true);
            }

            ((TextView) checkQualityDialog.findViewById(R.id.tv_title)).setText("质检服务");

            TextView confirm = checkQualityDialog.findViewById(R.id.tv_confirm);
            confirm.setEnabled(true);

            ListView lsvReason = checkQualityDialog.findViewById(R.id.lv_reason);
            lsvReason.setDividerHeight(0);

            // The adapter is given the same list objects whose isCheck flags the item listener
            // rewrites, so notifyDataSetChanged shows the new choice.
            CheckQualityAdapter checkQualityAdapter = new CheckQualityAdapter(ValueAddServiceActivity.this, serviceBusiness,
                    submitOrderInfo.checkQualityService.checkQualityList, allCount);
            lsvReason.setAdapter(checkQualityAdapter);
            lsvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single choice: only the tapped position is marked checked and every other
                    // entry is cleared. The flags live in submitOrderInfo, so the choice is still
                    // there when the dialog is opened again.
                    for (int i = 0; i < submitOrderInfo.checkQualityService.checkQualityList.size(); i++) {
                        submitOrderInfo.checkQualityService.checkQualityList.get(i).isCheck = i == position;
                    }

                    checkQualityAdapter.notifyDataSetChanged();

                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissCheckQualityDialogIfShowing();
                    // Takes the first checked entry. If none is checked, the earlier selection and
                    // fee stay as they were.
                    for (SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity checkQualityEntity : submitOrderInfo.checkQualityService.checkQualityList) {
                        if (checkQualityEntity.isCheck) {
                            ValueAddServiceActivity.this.checkQualityEntity = checkQualityEntity;
                            refreshCheckQuality(checkQualityEntity);
                            break;
                        }
                    }
                }
            });
        }
    }

    private void showPackageDialog() {
        if (submitOrderInfo != null &&
                submitOrderInfo.advancePackingService != null &&
                submitOrderInfo.advancePackingService.advancePackingList != null && submitOrderInfo.advancePackingService.advancePackingList.size() > 0) {
            if (packageDialog == null || !packageDialog.isShowing()) {
                packageDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_small,
                        DensityUtils.dp2px(ValueAddServiceActivity.this, 275),
                        true, true);
            }

            ((TextView) packageDialog.findViewById(R.id.tv_title)).setText("打包服务");

            TextView confirm = packageDialog.findViewById(R.id.tv_confirm);
            confirm.setEnabled(true);

            ListView lsvReason = packageDialog.findViewById(R.id.lv_reason);
            lsvReason.setDividerHeight(0);

            PackageServiceAdapter packageAdapter = new PackageServiceAdapter(ValueAddServiceActivity.this, serviceBusiness,
                    submitOrderInfo.advancePackingService.advancePackingList, 1);
            lsvReason.setAdapter(packageAdapter);
            lsvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < submitOrderInfo.advancePackingService.advancePackingList.size(); i++) {
                        // num works as a selection flag here: 1 for the tapped entry and 0 for all
                        // others.
                        submitOrderInfo.advancePackingService.advancePackingList.get(i).num = i == position ? 1 : 0;
                    }

                    packageAdapter.notifyDataSetChanged();
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPackageDialogIfShowing();
                    for (SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity packageEntity : submitOrderInfo.advancePackingService.advancePackingList) {
                        // The first entry with num 1 becomes the chosen package; if there is none,
                        // the earlier choice is kept.
                        if (packageEntity.num == 1) {
                            ValueAddServiceActivity.this.packageEntity = packageEntity;
                            refreshPackage(packageEntity);
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        // The layout must be set before bindViews, because findViewById looks up views in it.
        setContentView(R.layout.activity_extra_service);

        // Fills the @Autowired fields from the intent extras; the JSON parsing below depends on
        // it.
        ARouter.getInstance().inject(this);

        bindViews();

        // Parsed here so that initData can branch on whether valueAddedService has items.
        valueAddedService = JsonUtils.parseJson(valueAddJson, SubmitOrderInfoEntity.ValueAddedServiceEntity.class);
        order = JsonUtils.parseJson(orderValueAddJson, MyOrderEntity.Order.class);
        submitOrderInfo = JsonUtils.parseJson(submitOrderInfoJson, SubmitOrderInfoEntity.class);

        // These are the options already chosen on the launching screen; initData shows them
        // through refreshCheckQuality and refreshPackage.
        checkQualityEntity = JsonUtils.parseJson(checkQualityJson, SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity.class);
        packageEntity = JsonUtils.parseJson(packageJson, SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity.class);
    }

    @Override
    protected void initData() {
        serviceBusiness = new ImageZoomHelper(this);

        confirmView.setOnClickListener(this);

        // Read-only branch: with no editable service list, the order's own valueAddedList is
        // listed, the bottom bar and tips are hidden, and the footer dialogs are disabled.
        if (valueAddedService == null || valueAddedService.valueAddedServiceList == null || valueAddedService.valueAddedServiceList.size() <= 0) {
            canSelect = false;
            ExtraServiceAdapter extraAdapter = new ExtraServiceAdapter(this, order.valueAddedList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new HeaderFooterAdapter(extraAdapter);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            bottomLayout.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.GONE);
        } else {
            // Editable branch: the adapter shows the same entities whose num the plus and minus
            // clicks change.
            ExtraServiceAdapter2 extraAdapter = new ExtraServiceAdapter2(this, valueAddedService.valueAddedServiceList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new HeaderFooterAdapter(extraAdapter);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            //条目点击事件
            extraAdapter.setOnItemClickListener(new ItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_add:
                            // Plus has no upper limit; minus stops at 0, so num never goes
                            // negative.
                            valueAddedService.valueAddedServiceList.get(position).num++;
                            break;
                        case R.id.iv_sub:
                            if (valueAddedService.valueAddedServiceList.get(position).num > 0) {
                                valueAddedService.valueAddedServiceList.get(position).num--;
                            }
                            break;
                    }
                    // The "num" payload asks the adapter to rebind only that row; the total is
                    // then worked out again from every item.
                    adapter.notifyItemChanged(position, "num");
                    refreshTotal();
                }
            });
            // Shows the starting total for the quantities that came in with the intent.
            refreshTotal();
        }

        // The fee and name views are set only in this branch, and refreshCheckQuality and
        // refreshPackage write to them.
        if (orderType == 1) {
            //增加脚布局
            View footerView = View.inflate(this, R.layout.extra_service_footer, null);
            footerView.findViewById(R.id.rl_check_quality_service).setOnClickListener(this);
            footerView.findViewById(R.id.rl_package_service).setOnClickListener(this);
            checkQualityFeeView = footerView.findViewById(R.id.tv_check_quality_service_fee);
            checkQualityNameView = footerView.findViewById(R.id.tv_check_quality_service);
            packageFeeView = footerView.findViewById(R.id.tv_package_service_fee);
            packageNameView = footerView.findViewById(R.id.tv_package_service);
            adapter.addFooter(new FooterViewHolder(footerView));
        }
        // Applies the preselected options from the intent; each call that gets a non-null entity
        // also refreshes the total.
        refreshCheckQuality(checkQualityEntity);
        refreshPackage(packageEntity);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("增值服务");

        return 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_check_quality_service:
                if (canSelect) {
                    showCheckQualityDialog();
                }
                break;
            case R.id.rl_package_service:
                if (canSelect) {
                    showPackageDialog();
                }
                break;
            case R.id.tv_confirm:

                // The event carries the current state, including quantities changed by plus and
                // minus and the options picked in the dialogs. After posting it, finish closes the
                // screen.
                ValueAddEvent event = new ValueAddEvent();
                event.valueAddJson = JsonUtils.toJson2(valueAddedService);
                event.checkQualityJson = JsonUtils.toJson2(checkQualityEntity);
                event.packageJson = JsonUtils.toJson2(packageEntity);
                event.splitOrderIndex = splitOrderIndex;
                EventBus.getDefault().post(event);
                finish();
                break;
        }
    }
}
