/*
 * Edits the product's material composition: up to seven rows, each with a material name and a
 * content percentage. Rows live in materials as clones of activity.selectedMaterialOptions. The
 * choices for a name come from editInfo.materialOptions, listed in a slide-in panel. Tapping a row
 * records selectedIndex and opens the panel, and confirming the panel copies the picked option's
 * name and needContent into that row. computePercent recomputes the totals and flags that
 * refreshNotice and saveMaterials read, so it runs before them. Saving validates the rows, clones
 * them back into the activity and posts an EventBus event.
 */
package com.draletia.vvic.activity.tbupload;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.module.base.eventbus.EventIntValue;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TbUploadMaterialAdapter;
import com.draletia.vvic.adapter.TbUploadSelectMaterialAdapter;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import toast.ToastUtils;

public class TbUploadMaterialFragment extends TbUploadBaseFragment {

    @Bind(R.id.tv_material_count)
    TextView tvMaterialCount;

    @Bind(R.id.tv_notice)
    TextView tvNotice;

    @Bind(R.id.rv_material)
    RecyclerView rvMaterial;

    @Bind(R.id.cl_material_view)
    ConstraintLayout clMaterialView;

    @Bind(R.id.rv_material_option)
    RecyclerView rvMaterialOption;

    @Bind(R.id.tv_add_material)
    TextView tvAddMaterial;

    /**
     * These same list objects are given to the two adapters, and this class only changes them in
     * place before calling notifyDataSetChanged.
     */
    private List<TbUploadEditInfoNewEntity.MaterialOption> materials = new ArrayList<>();
    private List<TbUploadEditInfoNewEntity.MaterialOption> options = new ArrayList<>();

    private TbUploadMaterialAdapter adapter;
    private TbUploadSelectMaterialAdapter optionAdapter;

    /**
     * -1 means no row is waiting for a panel choice. It is set by a row tap and reset after a
     * removal or a successful apply.
     */
    private int selectedIndex = -1;

    /**
     * These three values are derived and go stale until computePercent runs again.
     */
    private float totalPercent = 0;
    private boolean showPercent = true;
    private boolean hasInvalidContent = false;

    @Override
    protected void refreshData() {
        // A non-empty activity list is recopied, which throws away unsaved edits. An empty one
        // clears them.
        if (EmptyCheckUtils.isListNotEmpty(activity.selectedMaterialOptions)) {
            copyFromTask();
        } else {
            materials.clear();
        }
        adapter.notifyDataSetChanged();
        // Options are replaced only when editInfo has some; otherwise the previous choices stay
        // listed.
        if (editInfo != null && EmptyCheckUtils.isListNotEmpty(editInfo.materialOptions)) {
            options.clear();
            options.addAll(editInfo.materialOptions);
            optionAdapter.notifyDataSetChanged();
        }
        updateCountLabel();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
    }

    @OnClick({R.id.tv_back_left, R.id.tv_cancel, R.id.tv_confirm,
            R.id.tv_material_cancel, R.id.tv_material_confirm,
            R.id.tv_add_material})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_material:
                addMaterial();
                break;
            case R.id.tv_back_left:
            case R.id.tv_cancel:
                // Nothing is written back. Edits stay in materials until the next refresh, which
                // recopies the activity's list or clears materials when that list is empty.
                closePage(0);
                hidePanel();
                break;
            case R.id.tv_confirm:
                // The flags are recomputed first because saveMaterials reads them. On failure a
                // toast is shown and the page stays open.
                computePercent();
                boolean save = saveMaterials();
                if (save) {
                    closePage(0);
                }
                break;
            case R.id.tv_material_back_left:
            case R.id.tv_material_cancel:
                hidePanel();
                break;
            case R.id.tv_material_confirm:
                // Order matters: the row must get its new name and needContent before the totals
                // and the notice are worked out from it.
                applyOption();
                computePercent();
                refreshNotice();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tb_upload_material;
    }

    @Override
    protected void initData() {
        // The adapters are created here, not in initView, so refreshData depends on initData
        // having run first.
        adapter = new TbUploadMaterialAdapter(context, materials);
        rvMaterial.setLayoutManager(new LinearLayoutManager(context));
        rvMaterial.setAdapter(adapter);

        optionAdapter = new TbUploadSelectMaterialAdapter(context, options);
        rvMaterialOption.setLayoutManager(new LinearLayoutManager(context));
        rvMaterialOption.setAdapter(optionAdapter);

        adapter.setItemSelectListener(new TbUploadMaterialAdapter.OnMaterialItemListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex = index;
                showPanel();
            }

            @Override
            public void onItemClose(int index) {
                // Removal shifts later indexes down: with rows 0..2, removing 1 turns old row 2
                // into row 1. That is why the pending index is dropped rather than kept.
                selectedIndex = -1;
                materials.remove(index);
                adapter.notifyDataSetChanged();
                computePercent();
                refreshNotice();
                updateCountLabel();
            }
        });

        adapter.setEditListener(new TbUploadMaterialAdapter.OnContentEditListener() {
            @Override
            public void onContentChanged() {
                computePercent();
                refreshNotice();
            }
        });

        if (EmptyCheckUtils.isListNotEmpty(activity.selectedMaterialOptions)) {
            materials.clear();
            copyFromTask();
            adapter.notifyDataSetChanged();
        }
        if (editInfo != null && EmptyCheckUtils.isListNotEmpty(editInfo.materialOptions)) {
            options.clear();
            options.addAll(editInfo.materialOptions);
            optionAdapter.notifyDataSetChanged();
        }
        updateCountLabel();
    }

    private void addMaterial() {
        // A new blank row is added only while there are fewer than seven; it requires content, so
        // it counts as invalid until it has a name and a non-zero content.
        if (materials.size() < 7) {
            TbUploadEditInfoNewEntity.MaterialOption materialOption = new TbUploadEditInfoNewEntity.MaterialOption();
            materialOption.needContent = 1;
            materials.add(materialOption);
            adapter.notifyDataSetChanged();
            updateCountLabel();
        }
    }

    /**
     * 计算含量值的总和
     */
    private void computePercent() {
        // Example: rows with content "60" and "40" give totalPercent 100. showPercent is true if
        // any row has localShowContent. hasInvalidContent latches on the first bad row and later
        // rows cannot clear it.
        totalPercent = 0;
        showPercent = false;
        hasInvalidContent = false;
        if (EmptyCheckUtils.isListNotEmpty(materials)) {
            for (TbUploadEditInfoNewEntity.MaterialOption item : materials) {
                totalPercent += StringUtils.parseFloatSafe(item.materialPropContent);
                if (!showPercent) {
                    showPercent = item.localShowContent;
                }
                if (!hasInvalidContent) {
                    if (item.needContent == 1) {
                        // A row that needs content is invalid when its name is empty or its
                        // content parses to 0; any other row needs only a name.
                        hasInvalidContent = TextUtils.isEmpty(item.displayName) || StringUtils.parseFloatSafe(item.materialPropContent) == 0;
                    } else {
                        hasInvalidContent = TextUtils.isEmpty(item.displayName);
                    }
                }
            }
        }
    }

    private void updateCountLabel() {
        // With three rows the label reads "数量：3/7". The span 3..4 colours the single character at
        // index 3, the count digit.
        String countTotal = "数量：" + materials.size() + "/7";
        StringUtils.setColorSpan(tvMaterialCount.getContext(), tvMaterialCount, countTotal, 3, 4, R.color.lib_base_color_333333);
        tvAddMaterial.setVisibility(materials.size() >= 7 ? View.GONE : View.VISIBLE);
    }

    private void hidePanel() {
        clMaterialView.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.lib_ui_view_to_right_exit_anim);
        clMaterialView.startAnimation(animation);
    }

    /**
     * Works on clones so that edits reach the activity only through saveMaterials. Null items are
     * skipped, an item whose clone fails is left out, and localShowContent is rebuilt from
     * needContent.
     */
    private void copyFromTask() {
        materials.clear();
        for (TbUploadEditInfoNewEntity.MaterialOption item : activity.selectedMaterialOptions) {
            if (item != null) {
                try {
                    TbUploadEditInfoNewEntity.MaterialOption newItem = (TbUploadEditInfoNewEntity.MaterialOption) item.clone();
                    newItem.localShowContent = newItem.needContent == 1;
                    materials.add(newItem);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存数据
     */
    private boolean saveMaterials() {
        // Checks run only when rows exist, so an empty list saves as a clear. Both failures show
        // the same message; for example, visible contents summing to 90 are rejected.
        if (EmptyCheckUtils.isListNotEmpty(materials)) {
            if (hasInvalidContent) {
                ToastUtils.show("材质成分的含量值不能为0或者为空，请补充含量值总和至100%");
                return false;
            }
            if (showPercent && totalPercent != 100) {
                ToastUtils.show("材质成分的含量值不能为0或者为空，请补充含量值总和至100%");
                return false;
            }
        }
        // The activity's list is replaced by fresh clones, so later edits here do not change what
        // was saved.
        activity.selectedMaterialOptions.clear();
        if (EmptyCheckUtils.isListNotEmpty(materials)) {
            for (TbUploadEditInfoNewEntity.MaterialOption item : materials) {
                if (item != null) {
                    try {
                        TbUploadEditInfoNewEntity.MaterialOption option = (TbUploadEditInfoNewEntity.MaterialOption) item.clone();
                        activity.selectedMaterialOptions.add(option);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            activity.selectedMaterialOptions.clear();
        }
        // Subscribers are told of the save through an EventIntValue of 9.
        EventBus.getDefault().post(new EventIntValue(9));
        return true;
    }

    private void applyOption() {
        if (selectedIndex >= 0 && selectedIndex < materials.size()) {
            // Without a valid row and a valid panel pick, nothing is changed and selectedIndex is
            // kept, but the panel still closes.
            if (optionAdapter.getSelectedPosition() >= 0 && optionAdapter.getSelectedPosition() < options.size()) {
                TbUploadEditInfoNewEntity.MaterialOption option = options.get(optionAdapter.getSelectedPosition());

                TbUploadEditInfoNewEntity.MaterialOption newItem = materials.get(selectedIndex);
                // If the picked option is already in materials by the list's contains check, the
                // row is left as it was. The row's existing content value is kept either way.
                if (!materials.contains(option)) {
                    newItem.displayName = option.displayName;
                    newItem.needContent = option.needContent;
                    newItem.localShowContent = newItem.needContent == 1;
                }
                adapter.notifyDataSetChanged();
                selectedIndex = -1;
            }
        }
        hidePanel();
    }

    public static TbUploadMaterialFragment newInstance() {
        return new TbUploadMaterialFragment();
    }

    private void refreshNotice() {
        if (EmptyCheckUtils.isListNotEmpty(materials)) {
            // The notice appears only when rows exist, some row shows content and the total is not
            // 100. For a total of 90 the hint is "90.0", inserted into the tip and highlighted.
            if (showPercent) {
                if (totalPercent != 100) {
                    String tips = context.getString(R.string.str_tb_upload_material_content_tips);
                    String hint = String.valueOf(totalPercent);
                    tips = String.format(tips, hint);
                    tvNotice.setVisibility(View.VISIBLE);
                    StringUtils.setHighlightText(tvNotice, tips, hint, Color.parseColor("#F8406E"), 0, false);
                } else {
                    tvNotice.setVisibility(View.GONE);
                }
            } else {
                tvNotice.setVisibility(View.GONE);
            }
        } else {
            tvNotice.setVisibility(View.GONE);
        }
    }

    private void showPanel() {
        // Clears the previous pick so that it does not carry over to the row being edited now.
        if (optionAdapter != null) {
            optionAdapter.clearSelection();
        }
        clMaterialView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.lib_ui_view_to_right_enter_anim);
        clMaterialView.startAnimation(animation);
    }
}
