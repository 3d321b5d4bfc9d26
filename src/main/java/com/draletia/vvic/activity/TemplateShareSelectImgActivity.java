/*
 * Shows a three-column grid of product images, opened through the router with a JSON image list, a
 * JSON list of already selected positions, an item id and an item type. initView inflates the
 * layout, binds views, injects the extras and parses both JSON strings, and initData builds the
 * grid and adapter from the parsed lists. The adapter owns the live selection, and each change
 * redraws the grid and toggles the save button. Saving returns result code 1 with the current
 * selection and the image list re-encoded under the same extra keys this activity reads on entry,
 * then closes.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.SpaceItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductAllImageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductAllImageEntity;

import bi.BiPage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/TemplateShareSelectImgActivity")
@BiPage(biPageName = "share_temp_pics")
public class TemplateShareSelectImgActivity extends AppModuleActivity implements View.OnClickListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.rv_image)
    RecyclerView mRecyclerView;

    @Bind(R.id.tv_save)
    TextView mSaveTv;

    @Autowired
    String imageListStr;
    @Autowired
    String itemId;
    @Autowired
    int itemType;
    @Autowired
    String positionListStr;

    private List<ProductAllImageEntity> productImages;
    private List<String> selectedPositions;

    private ProductAllImageAdapter adapter;

    @Override
    protected void initView() {

        // The layout must be set before binding, and injection must run before parsing, since
        // parseJsonList reads the injected strings.
        setContentView(R.layout.activity_template_share_select_img);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        productImages = JsonUtils.parseJsonList(imageListStr, ProductAllImageEntity.class);
        selectedPositions = JsonUtils.parseJsonList(positionListStr, String.class);

    }

    @Override
    protected void initData() {
        mSaveTv.setOnClickListener(this);
        // Save starts enabled only when at least one incoming position was parsed; a null or empty
        // list leaves it disabled.
        mSaveTv.setEnabled(selectedPositions != null && selectedPositions.size() > 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Spacing values are converted from dp to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp(this, 1.0F),
                DensityUtils.dp(this, 2.0F), DensityUtils.dp(this, 3.0F)));

        adapter = new ProductAllImageAdapter(this,productImages,itemType,6);
        // Seeds the adapter's own selection list with the incoming positions, so onClick later
        // reads the selection from the adapter rather than from this field.
        adapter.selectedPositions.addAll(selectedPositions);
        mRecyclerView.setAdapter(adapter);

        // selectNum is the selected count reported by the adapter; for example 0 disables save and
        // 2 enables it.
        adapter.setImageSelectListener(selectNum -> {
            adapter.notifyDataSetChanged();
            mSaveTv.setEnabled(selectNum > 0);
        });
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setLeftIconListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Leaving through the back icon records a tracking event tagged with the item id,
                // then closes without calling setResult.
                MinerixTracking.trackExposureWithIndexAndSegment(
                        TemplateShareSelectImgActivity.this,
                        "c_share_temp_reutrn",
                        null,
                        null,
                        "item_id=" + itemId
                );
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTitleBar.setCenterTextViewContent("选择图片");
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Supplies the item id to the page's Minerix tracking under the key id.
        Map<String, String> map = new HashMap<>();
        map.put("id", itemId);
        return map;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        List<String> tempSelectedPositions = adapter.selectedPositions;

        // The event's index value is the selection count, e.g. "3" when three positions are
        // selected.
        MinerixTracking.trackExposureWithIndexAndSegment(
                this,
                "c_share_temp_picsquantity",
                String.valueOf(tempSelectedPositions.size()),
                null,
                "item_id=" + itemId
        );
        Intent intent = new Intent();
        intent.putExtra("mPositionListStr", JsonUtils.toJson2(tempSelectedPositions));
        intent.putExtra("mImgListStr", JsonUtils.toJson2(productImages));
        setResult(1, intent);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
