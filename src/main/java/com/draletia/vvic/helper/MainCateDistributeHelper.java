/*
 * Drives the shop main page's category distribution card from the dfSaleData upload distribution
 * of a ShopMainDataEntity. The card has a pie chart, a category list, and a dialog listing every
 * category. The card starts hidden. setData stores the entity and rebuilds the card at once, and
 * setContentVisible shows or hides the card root, rebuilding it when it is shown with data
 * present. refreshChart is the only method that fills the shared cateList, so the adapter, the
 * chart and the dialog read the same entries.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.view.PieChartView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CateDistributeAdapter;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.databinding.ShopMainCateDistributeBinding;
import com.draletia.vvic.dialog.CateDistributeDialog;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.fragment.ShopCenterFragment;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class MainCateDistributeHelper {
    private ShopCenterFragment fragment;
    /**
     * 店铺主页数据
     */
    private ShopMainDataEntity data;

    /**
     * 上下文
     */
    public Context context;
    /**
     * 饼状填充色
     *
     * @param context 上下文
     * @param pos     位置（索引，从0开始）
     * @return 该位置对应的颜色值
     */
    public static int pieColor(Context context, int pos) {
        int[] colorArray = context.getResources().getIntArray(R.array.CateDistributePieColors);
        int length = colorArray.length;
        // The index wraps around the colour array: with eight colours, position 9 would use index
        // 1. The resource array must not be empty.
        return colorArray[pos % length];
    }

    private ShopMainCateDistributeBinding binding;
    private CateDistributeAdapter adapter;
    private String statDate;
    /**
     * This one instance is given to the adapter when it is built, and it is later only cleared and
     * refilled, never replaced.
     */
    private List<ShopMainDataEntity.CateBean> cateList = new ArrayList<>();

    public MainCateDistributeHelper(Context context, ShopMainCateDistributeBinding binding) {
        this.context = context;
        this.binding = binding;

        setupViews();
    }

    // 初始化视图组件
    private void setupViews() {
        // 类目布局适配器
        adapter = new CateDistributeAdapter(context, cateList, 5);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        binding.textView1.setOnClickListener(this::onMoreClick);

        // The card root starts GONE. setData can fill the card while it is hidden, but the card
        // only appears after setContentVisible(true).
        setContentVisible(false);
    }

    /**
     * 查看更多
     */
    @SensorsDataInstrumented
    private void onMoreClick(View v) {
        // In this card, textView1 opens the full category dialog, fed by the last loaded list and
        // date.
        showCateDialog(cateList, statDate);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 刷新图表数据
    private void refreshChart() {
        List<PieChartView.PieEntry> entries = new ArrayList<>();
        // Clearing before the check means an entity without categories also empties the list, and
        // the more click then shows the empty toast.
        cateList.clear();

        // Any missing level (sale data, the distribution object, or an empty category list) swaps
        // in the empty-state layout linearLayout3. statDate keeps its old value in that case.
        if (data.dfSaleData == null
            ||
            data.dfSaleData.cateUploadDistributed == null
            ||
            EmptyCheckUtils.isCollectionEmpty(data.dfSaleData.cateUploadDistributed.allCateList)) {
            binding.linearLayout2.setVisibility(View.GONE);
            binding.linearLayout3.setVisibility(View.VISIBLE);
        } else {
            statDate = data.dfSaleData.cateUploadDistributed.statDate;
            binding.linearLayout2.setVisibility(View.VISIBLE);
            binding.linearLayout3.setVisibility(View.GONE);

            cateList.addAll(data.dfSaleData.cateUploadDistributed.allCateList);
            adapter.notifyDataSetChanged();
            // Each category becomes one slice, labelled with cateName, sized by uploadValue and
            // coloured by its position. For example, the fourth category uses colour index 3.
            for (int pos = 0; pos < cateList.size(); pos++) {
                ShopMainDataEntity.CateBean bean = cateList.get(pos);
                entries.add(PieChartView.createEntry(bean.cateName, bean.uploadValue, pieColor(context, pos)));
            }
            binding.pieChartView.setDataAndLabel(entries, data.dfSaleData.cateUploadDistributed.statDate);
        }
    }

    /**
     * 显示类目分布对话框
     *
     * @param cateSalesTopBean 数据类
     */
    private void showCateDialog(List<ShopMainDataEntity.CateBean> cateSalesTopBean, String statDate) {
        // The check reads the cateList field, which onMoreClick also passes as the first argument.
        if (!EmptyCheckUtils.isListNotEmpty(cateList)) {
            ToastUtils.show("\u6682\u65e0\u6570\u636e");
        } else {
            new CateDistributeDialog(context, cateSalesTopBean, statDate).show();
        }
    }

    /**
     * 设置可见
     *
     * @param visible 是否可见
     */
    public void setContentVisible(boolean visible) {
        if (visible) {
            binding.getRoot().setVisibility(View.VISIBLE);
            // Each time the card is shown with data, it is rebuilt from the stored entity. The
            // null check keeps refreshChart from dereferencing missing data.
            if (data != null) {
                refreshChart();
            }
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 设置数据
     *
     * @param data 数据类
     */
    public void setData(ShopMainDataEntity data) {
        // A null entity is ignored, leaving the earlier data and card contents as they were.
        if (data != null) {
            this.data = data;
            refreshChart();
        }
    }
}
