/*
 * Fills a category distribution card from the upload distribution inside a ShopCustomInfoEntity.
 * The card has a pie chart, a category list and a detail dialog. The constructor wires the header,
 * the list adapter and the more button. setData stores the entity and rebuilds the card at once,
 * and refresh rebuilds it again only when called with true after data has arrived. refreshChart is
 * the only method that fills the shared cateList, so the list rows, the pie slices and the dialog
 * all read the same entries.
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
import com.draletia.vvic.entity.ShopCustomInfoEntity;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.fragment.ShopCenterFragment;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class CustomCateDistributeHelper {
    private ShopCenterFragment fragment;
    /**
     * 店铺自定义信息
     */
    private ShopCustomInfoEntity data;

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
        // Colours repeat by position: if the CateDistributePieColors array held five colours,
        // positions 0 and 5 would get the same colour. An empty array would make the modulo divide
        // by zero.
        return colorArray[pos % length];
    }

    private ShopMainCateDistributeBinding binding;
    private CateDistributeAdapter adapter;
    private String statDate;
    /**
     * The adapter receives this instance when it is built, and refreshChart only clears and
     * refills it, never reassigns it.
     */
    private List<ShopMainDataEntity.CateBean> cateList = new ArrayList<>();

    public CustomCateDistributeHelper(Context context, ShopMainCateDistributeBinding binding) {
        this.context = context;
        this.binding = binding;

        setupViews();
    }

    // 初始化视图组件
    private void setupViews() {
        // The whole header row, not only its subtitle, opens the detail dialog.
        binding.cateBinding.setSubtitle("\u67e5\u770b\u8be6\u60c5");
        binding.cateBinding.getRoot().setOnClickListener(this::onDetailClick);
        // 类目布局适配器
        adapter = new CateDistributeAdapter(context, cateList, 5);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        binding.textView1.setOnClickListener(this::onMoreClick);

        // data is still null at this point, so nothing is drawn until setData is called.
        refresh(false);
    }

    /**
     * 查看详情点击事件
     */
    @SensorsDataInstrumented
    private void onDetailClick(View v) {
        // The dialog gets whatever refreshChart last loaded, and with no categories showCateDialog
        // shows a toast instead.
        showCateDialog(cateList, statDate);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 查看更多
     */
    @SensorsDataInstrumented
    private void onMoreClick(View v) {
        UdeskChatHelper.openChat(context, "143831");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 刷新图表数据
    private void refreshChart() {
        List<PieChartView.PieEntry> entries = new ArrayList<>();
        // Clearing first means an entity without categories leaves the list empty, so the detail
        // click then shows the empty toast rather than older categories.
        cateList.clear();

        // A missing level at any point (sale data, the distribution object, or an empty category
        // list) shows the empty-state layout linearLayout3 and hides the chart layout
        // linearLayout2. statDate keeps its previous value in that case.
        if (data.getDfSaleData() == null
            ||
            data.getDfSaleData().cateUploadDistributed == null
            ||
            EmptyCheckUtils.isCollectionEmpty(data.getDfSaleData().cateUploadDistributed.allCateList)) {
            binding.linearLayout2.setVisibility(View.GONE);
            binding.linearLayout3.setVisibility(View.VISIBLE);
        } else {
            statDate = data.getDfSaleData().cateUploadDistributed.statDate;
            binding.linearLayout2.setVisibility(View.VISIBLE);
            binding.linearLayout3.setVisibility(View.GONE);

            cateList.addAll(data.getDfSaleData().cateUploadDistributed.allCateList);
            adapter.notifyDataSetChanged();
            // Each category becomes one slice, labelled with cateName, sized by uploadValue and
            // coloured by its list position. For example, the third category uses colour index 2.
            for (int pos = 0; pos < cateList.size(); pos++) {
                ShopMainDataEntity.CateBean bean = cateList.get(pos);
                entries.add(PieChartView.createEntry(bean.cateName, bean.uploadValue, pieColor(context, pos)));
            }
            binding.pieChartView.setDataAndLabel(entries, data.getDfSaleData().cateUploadDistributed.statDate);
        }
    }

    /**
     * 显示类目分布对话框
     *
     * @param cateSalesTopBean 数据类
     */
    private void showCateDialog(List<ShopMainDataEntity.CateBean> cateSalesTopBean, String statDate) {
        // The emptiness test reads the cateList field, which is the same list onDetailClick passes
        // in as the first argument.
        if (!EmptyCheckUtils.isListNotEmpty(cateList)) {
            ToastUtils.show("\u6682\u65e0\u6570\u636e");
        } else {
            new CateDistributeDialog(context, cateSalesTopBean, statDate).show();
        }
    }

    /**
     * 刷新数据
     *
     * @param visible 是否可见
     */
    public void refresh(boolean visible) {
        // A false flag does nothing here. The null check is needed because refreshChart
        // dereferences data without guarding it.
        if (visible && data != null) {
            refreshChart();
        }
    }

    /**
     * 设置数据
     *
     * @param data 数据类
     */
    public void setData(ShopCustomInfoEntity data) {
        // A null entity is ignored, so the previous data and the card contents stay as they were.
        if (data != null) {
            this.data = data;
            refreshChart();
        }
    }
}
