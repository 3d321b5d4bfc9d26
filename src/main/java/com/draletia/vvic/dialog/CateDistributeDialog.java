/*
 * Bottom dialog that shows a category breakdown both as a pie chart and as a list. The constructor
 * binds the views and fills the list handed to CateDistributeAdapter. It then builds one pie entry
 * per category in the same order, with a colour chosen by index, and sets the chart's entries and
 * centre text. The clear view only dismisses the dialog.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.view.PieChartView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CateDistributeAdapter;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.helper.MainCateDistributeHelper;

import app.constants.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * 品类分布弹窗
 */
public class CateDistributeDialog extends Dialog {

    @Bind(R.id.pcv_cate_distribute)
    PieChartView pieChartView;
    @Bind(R.id.rv_cate_distribute)
    RecyclerView rvCateDistribute;

    /**
     * List given to the adapter at construction; it is filled once, in the constructor.
     */
    private List<ShopMainDataEntity.CateBean> cateBeans = new ArrayList<>();

    private CateDistributeAdapter adapter;

    public CateDistributeDialog(@NonNull Context context, List<ShopMainDataEntity.CateBean> cates, String centerText) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);

        setContentView(R.layout.dialog_cate_distribute_layout);

        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.screenWidth;

        adapter = new CateDistributeAdapter(context, cateBeans, 0);
        rvCateDistribute.setLayoutManager(new LinearLayoutManager(context));
        rvCateDistribute.setAdapter(adapter);

        // With a null or empty category list, neither the list nor the chart gets data and
        // centerText is not used.
        if (EmptyCheckUtils.isListNotEmpty(cates)) {
            List<PieChartView.PieEntry> entries = new ArrayList<>();
            cateBeans.clear();
            cateBeans.addAll(cates);
            adapter.notifyDataSetChanged();
            for (int i = 0; i < cateBeans.size(); i++) {
                ShopMainDataEntity.CateBean cateBean = cateBeans.get(i);
                // Entry i takes its name and value from category i and colour index i, so the
                // chart's slices follow the list's order.
                entries.add(PieChartView.createEntry(cateBean.cateName, cateBean.uploadValue, MainCateDistributeHelper.pieColor(context, i)));
            }
            pieChartView.setDataAndLabel(entries, centerText);
        }
    }

    @OnClick({R.id.tv_clear})
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_clear) {
            dismiss();
        }
    }
}
