/*
 * Shows a shop strength summary in an info row with a collapsible details panel underneath. The
 * constructor stores both views and calls bindViews, which looks up the child labels and makes a
 * tap on the info row toggle the panel and swap the arrow icon. setEntity stores an entity and
 * calls bindContent, which picks a layout from contentType (1 factoryInfo, 2 warehouseInfo, 3
 * shipItemData, 4 upshelfItemData) and fills the labels. It also hides the rows that layout does
 * not use. A null entity, an unmatched type or a null sub-object collapses the panel instead.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopCenterStrengthEntity;

public class ShopCenterStrengthHelper {
    /**
     * bindViews assigns these fields from infoView and detailsView; when a parent view is null,
     * its fields are not set there.
     */
    @Bind(R.id.tv_strength_info_1)
    TextView mStrengthInfo1Tv;
    @Bind(R.id.tv_strength_info_2)
    TextView mStrengthInfo2Tv;
    @Bind(R.id.iv_strength_details_arrow)
    ImageView mStrengthDetailsArrowIv;
    @Bind(R.id.tv_strength_details_1)
    TextView mStrengthDetails1Tv;
    @Bind(R.id.tv_strength_details_2)
    TextView mStrengthDetails2Tv;
    @Bind(R.id.tv_strength_details_3)
    TextView mStrengthDetails3Tv;
    @Bind(R.id.tv_strength_details_4)
    TextView mStrengthDetails4Tv;
    @Bind(R.id.tv_strength_details_5)
    TextView mStrengthDetails5Tv;

    private Context context;
    private View infoView;
    private View detailsView;
    /**
     * Last value passed to setEntity; null leads bindContent to collapse the panel.
     */
    private ShopCenterStrengthEntity strengthEntity;

    public ShopCenterStrengthHelper(Context context, View infoView, View detailsView) {
        this.context = context;
        this.infoView = infoView;
        this.detailsView = detailsView;
        bindViews();
    }

    /**
     * Joins the items with a full-width comma placed only between them: {"A","B","C"} gives
     * "A，B，C". A null or empty array gives "".
     */
    private String joinItems(String[] items) {
        if (EmptyCheckUtils.isArrayEmpty(items)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append(item);
        }
        return builder.toString();
    }

    // A missing value is shown as "-" followed by the unit
    private String concatWithUnit(String value, String unit) {
        // TextUtils.isEmpty treats null and "" alike: (null, "㎡") gives "-㎡", and ("120", "㎡")
        // gives "120㎡".
        if (TextUtils.isEmpty(value)) {
            return "-" + unit;
        }
        return value + unit;
    }

    /**
     * Each label is looked up under its own parent: the info row holds the two info labels and the
     * arrow, and the details panel holds the five detail labels.
     */
    private void bindViews() {
        if (this.infoView != null) {
            mStrengthInfo1Tv = this.infoView.findViewById(R.id.tv_strength_info_1);
            mStrengthInfo2Tv = this.infoView.findViewById(R.id.tv_strength_info_2);
            mStrengthDetailsArrowIv = this.infoView.findViewById(R.id.iv_strength_details_arrow);

            // Clicking the info row toggles the details panel
            this.infoView.setOnClickListener(view -> {
                // With no details panel the tap does nothing, which also keeps updateArrow from
                // reading a null detailsView.
                if (detailsView == null) {
                    return;
                }
                // Anything other than VISIBLE, INVISIBLE included, is treated as hidden and
                // becomes VISIBLE.
                detailsView.setVisibility(detailsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                updateArrow();
            });
        }

        if (this.detailsView != null) {
            mStrengthDetails1Tv = this.detailsView.findViewById(R.id.tv_strength_details_1);
            mStrengthDetails2Tv = this.detailsView.findViewById(R.id.tv_strength_details_2);
            mStrengthDetails3Tv = this.detailsView.findViewById(R.id.tv_strength_details_3);
            mStrengthDetails4Tv = this.detailsView.findViewById(R.id.tv_strength_details_4);
            mStrengthDetails5Tv = this.detailsView.findViewById(R.id.tv_strength_details_5);
        }
    }

    /**
     * Reads the panel's current visibility, so every caller sets that visibility first and calls
     * this afterwards.
     */
    private void updateArrow() {
        if (mStrengthDetailsArrowIv == null) {
            return;
        }
        if (detailsView.getVisibility() == View.VISIBLE) {
            mStrengthDetailsArrowIv.setImageResource(R.drawable.ic_arrow_filter_up);
        } else {
            mStrengthDetailsArrowIv.setImageResource(R.drawable.ic_arrow_filter_down);
        }
    }

    /**
     * Each typed branch writes both info labels and sets the visibility of info 2 and all five
     * detail rows. Switching types therefore never leaves rows of the previous type showing. No
     * branch changes the panel's own visibility.
     */
    private void bindContent() {
        // Hides the panel and resets the arrow. Label text from an earlier entity is left in
        // place.
        if (strengthEntity == null) {
            detailsView.setVisibility(View.GONE);
            updateArrow();
            return;
        }

        // Types are tested in the order 1, 2, 4, 3. A matching type whose sub-object is null fails
        // its test and ends in the final else.
        int type = strengthEntity.contentType;
        if (type == 1 && strengthEntity.factoryInfo != null) {
            // An empty unit means a missing city area shows as just "-".
            mStrengthInfo1Tv.setText("工厂地址: " + concatWithUnit(strengthEntity.factoryInfo.cityArea, ""));
            mStrengthInfo2Tv.setText("工厂面积: " + concatWithUnit(strengthEntity.factoryInfo.area, "㎡"));
            // Info 2 gets its text but stays hidden for type 1.
            mStrengthInfo2Tv.setVisibility(View.GONE);

            mStrengthDetails1Tv.setVisibility(View.VISIBLE);
            mStrengthDetails1Tv.setText("固定员工数: " + concatWithUnit(strengthEntity.factoryInfo.fixedEmpNum, "人"));
            mStrengthDetails2Tv.setVisibility(View.VISIBLE);
            mStrengthDetails2Tv.setText("产能: " + concatWithUnit(strengthEntity.factoryInfo.output, "件/天"));
            mStrengthDetails3Tv.setVisibility(View.VISIBLE);
            mStrengthDetails3Tv.setText("设备台数: " + concatWithUnit(strengthEntity.factoryInfo.equNum, "台"));
            mStrengthDetails4Tv.setVisibility(View.VISIBLE);
            // The arrays are comma-joined by joinItems, so an empty array leaves only the label.
            mStrengthDetails4Tv.setText("加工方式: " + joinItems(strengthEntity.factoryInfo.processingMethod));
            mStrengthDetails5Tv.setVisibility(View.VISIBLE);
            mStrengthDetails5Tv.setText("加工工艺: " + joinItems(strengthEntity.factoryInfo.processingTechnology));
        } else if (type == 2 && strengthEntity.warehouseInfo != null) {
            mStrengthInfo1Tv.setText("仓库面积: " + concatWithUnit(strengthEntity.warehouseInfo.area, "㎡"));
            mStrengthInfo2Tv.setText("货架数: " + concatWithUnit(strengthEntity.warehouseInfo.equNum, "个"));
            mStrengthInfo2Tv.setVisibility(View.VISIBLE);

            mStrengthDetails1Tv.setVisibility(View.VISIBLE);
            mStrengthDetails1Tv.setText("最大存货量: " + concatWithUnit(strengthEntity.warehouseInfo.output, "件"));
            mStrengthDetails2Tv.setVisibility(View.GONE);
            mStrengthDetails3Tv.setVisibility(View.GONE);
            mStrengthDetails4Tv.setVisibility(View.GONE);
            mStrengthDetails5Tv.setVisibility(View.GONE);
        } else if (type == 4 && strengthEntity.upshelfItemData != null) {
            // Type 4 hides info 2 and uses two detail rows.
            mStrengthInfo1Tv.setText("近90天上新款数: " + concatWithUnit(strengthEntity.upshelfItemData.upshelfItemNum90d, ""));
            mStrengthInfo2Tv.setText("近90天上新天数: " + concatWithUnit(strengthEntity.upshelfItemData.upshelfDay90d, ""));
            mStrengthInfo2Tv.setVisibility(View.GONE);

            mStrengthDetails1Tv.setVisibility(View.VISIBLE);
            mStrengthDetails1Tv.setText("质量抽检优质率: " + concatWithUnit(strengthEntity.upshelfItemData.strengthQualityRate, ""));
            mStrengthDetails2Tv.setVisibility(View.VISIBLE);
            mStrengthDetails2Tv.setText("近90天上新天数: " + concatWithUnit(strengthEntity.upshelfItemData.upshelfDay90d, ""));
            mStrengthDetails3Tv.setVisibility(View.GONE);
            mStrengthDetails4Tv.setVisibility(View.GONE);
            mStrengthDetails5Tv.setVisibility(View.GONE);
        } else if (type == 3 && strengthEntity.shipItemData != null) {
            // Type 3 shows both info labels and one detail row.
            mStrengthInfo1Tv.setText("实拍率: " + concatWithUnit(strengthEntity.shipItemData.spRatio, ""));
            mStrengthInfo2Tv.setText("准时发货率: " + concatWithUnit(strengthEntity.shipItemData.dfShipItemStandardRatio, ""));
            mStrengthInfo2Tv.setVisibility(View.VISIBLE);

            mStrengthDetails1Tv.setVisibility(View.VISIBLE);
            mStrengthDetails1Tv.setText("质量抽检优质率: " + concatWithUnit(strengthEntity.shipItemData.strengthQualityRate, ""));
            mStrengthDetails2Tv.setVisibility(View.GONE);
            mStrengthDetails3Tv.setVisibility(View.GONE);
            mStrengthDetails4Tv.setVisibility(View.GONE);
            mStrengthDetails5Tv.setVisibility(View.GONE);
        } else {
            // Only the panel is hidden here. The labels keep earlier text, and the rows keep their
            // earlier visibility.
            detailsView.setVisibility(View.GONE);
            updateArrow();
        }
    }

    /**
     * Hides the panel whatever entity is set; detailsView must be non-null.
     */
    public void collapse() {
        detailsView.setVisibility(View.GONE);
        updateArrow();
    }

    /**
     * Both views given to the constructor need to be non-null, because bindContent uses
     * detailsView and their child labels without checks.
     */
    public void setEntity(ShopCenterStrengthEntity entity) {
        this.strengthEntity = entity;
        bindContent();
    }
}
