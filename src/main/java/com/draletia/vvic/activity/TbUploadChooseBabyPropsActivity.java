/*
 * Shows a searchable list of values for one property and returns the chosen ones. start stores its
 * arguments in static fields and launches the screen. initView binds the views and the search
 * listener, then initData sets up the list and calls loadBabyProps, which fetches values for
 * categoryId and propId, restores earlier checks from selectedValue and keeps a full copy in
 * allValues. Typing filters displayedValues from allValues. Save posts the checked values as JSON
 * with propPosition on EventBus, then finishes.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.base.eventbus.EventStringInt;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TbUploadChooseBabyPropsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TbUploadAllBabyPropsEntity;
import com.draletia.vvic.entity.TbUploadBabyPropsEntity;
import com.draletia.vvic.mvp.presenter.BabyPropsPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import toast.ToastUtils;

public class TbUploadChooseBabyPropsActivity extends AppModuleActivity implements TextWatcher {
    /**
     * MODE_SINGLE hides the save button in initData; in MODE_MULTIPLE, restoreChecked splits
     * selectedValue into several names.
     */
    public static final int MODE_SINGLE = 1;//单选模式
    public static final int MODE_MULTIPLE = 2;//多选模式
    /**
     * These are static so start can hand values to the new instance without Intent extras; each
     * start call overwrites them for whichever instance reads them next.
     */
    private static String categoryId = null, selectedValue = null;
    public static String propId = null, propKey = null;
    private static boolean mustSelect;
    private TbUploadChooseBabyPropsAdapter adapter;
    /**
     * Passed to the adapter's constructor and only ever refilled in place, never reassigned, with
     * notifyDataSetChanged after each change.
     */
    private List<TbUploadAllBabyPropsEntity.PropValue> displayedValues = new ArrayList<>();
    /**
     * Holds the full result of the last non-empty load, and search filters always start from it.
     * Both lists hold the same PropValue objects, so an isCheck flag set on a filtered item is
     * also seen through allValues.
     */
    private List<TbUploadAllBabyPropsEntity.PropValue> allValues = new ArrayList<>();
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.rv_choose_baby_props)
    RecyclerView mRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_save)
    TextView mSaveTv;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    private static int propPosition;
    public static int level;
    private static int selectMode;
    /**
     * propId for which an empty required selection shows its own toast in confirmSelection.
     */
    public static final String SEASON_PROP_ID = "122216347";

    /**
     * Must run before the activity is created, since initData and loadBabyProps read these static
     * fields. entity must be non-null, and entity.value becomes selectedValue, which
     * restoreChecked matches against value names.
     */
    public static void start(Context context, int selectMode, String categoryId, TbUploadBabyPropsEntity entity, int propPosition) {
        TbUploadChooseBabyPropsActivity.selectMode = selectMode;
        TbUploadChooseBabyPropsActivity.categoryId = categoryId;
        propId = entity.pid;
        mustSelect = entity.must;
        selectedValue = entity.value;
        level = entity.level;
        propKey = entity.key;
        TbUploadChooseBabyPropsActivity.propPosition = propPosition;
        Intent mIntent = new Intent(context, TbUploadChooseBabyPropsActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * Builds a new presenter on each call, so a retry from RetryListener issues a fresh query with
     * the same static categoryId and propId.
     */
    private void loadBabyProps() {
        new BabyPropsPresenter(this, new ResultCallback<TbUploadAllBabyPropsEntity>() {
            @Override
            public void onError(ApiError2 exception) {
                // Error code -50005 picks the network-error view, and every other error shows the
                // default failure view; both offer a retry.
                if (exception.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(TbUploadAllBabyPropsEntity data) {
                // A response missing any nested level is ignored, so neither the list nor the
                // empty view changes.
                if (data != null && data.itempropvalues_get_response != null && data.itempropvalues_get_response.prop_values != null) {
                    List<TbUploadAllBabyPropsEntity.PropValue> mList = data.itempropvalues_get_response.prop_values.prop_value;
                    if (mList != null && mList.size() > 0) {
                        displayedValues.clear();
                        displayedValues.addAll(mList);
                        // Checks are restored before the adapter refresh, so the first draw
                        // already shows them.
                        restoreChecked();
                        adapter.notifyDataSetChanged();
                        // allValues is replaced only on a non-empty result; an empty result keeps
                        // any earlier values and shows the empty view instead.
                        allValues.clear();
                        allValues.addAll(displayedValues);
                    } else {
                        setEmptyText();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        }).queryBabyProps(categoryId, propId);


    }

    /**
     * Reloads only when the network is available; otherwise it shows a toast and leaves the state
     * view as it is.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(TbUploadChooseBabyPropsActivity.this)) {
                loadBabyProps();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Counts checks only in displayedValues, the filtered list now shown, not in allValues.
     */
    private int countChecked() {
        int count = 0;
        for (TbUploadAllBabyPropsEntity.PropValue value : displayedValues) {
            if (value.isCheck) count++;
        }
        return count;
    }

    private void setEmptyText() {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View v) {
                ((TextView) v.findViewById(R.id.tv_empty)).setText(getString(R.string.str_no_parameter_values_are_optional));
            }
        });
    }

    /**
     * Does nothing when selectedValue is null or empty.
     */
    private void restoreChecked() {
        if (!TextUtils.isEmpty(selectedValue)) {
            if (selectMode == MODE_MULTIPLE) {
                // Multiple selections are joined by the full-width comma '，'. For example, "S，M"
                // yields S and M, and each value named S or M is checked. Flags on other values
                // are not cleared here.
                String[] values = selectedValue.split("，");
                for (TbUploadAllBabyPropsEntity.PropValue bean : displayedValues) {
                    for (String value : values) {
                        if (!TextUtils.isEmpty(value) && value.equals(bean.name)) {
                            bean.isCheck = true;
                            break;
                        }
                    }
                }
            } else {
                // Single mode sets every flag: true only for a name exactly equal to
                // selectedValue, false for the rest.
                for (TbUploadAllBabyPropsEntity.PropValue bean : displayedValues) {
                    bean.isCheck = selectedValue.equals(bean.name);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 通过关键词搜索
     */
    @Override
    public void afterTextChanged(Editable s) {
        String searchKey = s.toString();
        if (!TextUtils.isEmpty(searchKey)) {
            mClearIv.setVisibility(View.VISIBLE);
            // 每次都从全部数据重新过滤
            displayedValues.clear();
            displayedValues.addAll(allValues);
            // The match is a case-sensitive substring test. With key "L", values "XL" and "L"
            // stay, while "xl" and any value with an empty name are removed.
            for (Iterator<TbUploadAllBabyPropsEntity.PropValue> iterator = displayedValues.iterator(); iterator.hasNext(); ) {
                TbUploadAllBabyPropsEntity.PropValue bean = iterator.next();
                if (TextUtils.isEmpty(bean.name) || !bean.name.contains(searchKey)) {
                    iterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // Empty text restores the full list and hides the clear button.
            mClearIv.setVisibility(View.GONE);

            //给适配器重新添加数据
            displayedValues.clear();
            displayedValues.addAll(allValues);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_tb_upload_choose_baby_props);
        ButterKnife.bind(this);
        // Registered after binding, since mSearchEt is null until ButterKnife.bind runs.
        mSearchEt.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_clear})
    public void searchBarClick(View view) {
        // The binder routes all three ids to this handler. Clearing sets the text to empty, which
        // fires afterTextChanged and restores the full list.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                mSearchEt.setText("");
                break;
            case R.id.tv_save:
                confirmSelection();
                break;
        }
    }

    private void confirmSelection() {
        DensityUtils.hideSoftInput(TbUploadChooseBabyPropsActivity.this);
        // For a required property nothing is posted while no shown value is checked, and the toast
        // differs when propId is SEASON_PROP_ID.
        if (mustSelect && countChecked() == 0) {
            if (!TextUtils.isEmpty(propId) && propId.equals(SEASON_PROP_ID)) {
                ToastUtils.showToast(R.string.str_season_value_no_null_point);
            }else {
                ToastUtils.showToast(R.string.str_selector_value_point);
            }
            return;
        }
        //只保存选中项

        List<TbUploadAllBabyPropsEntity.PropValue> values = new ArrayList<>();
        // Collects from allValues rather than displayedValues, so checked values hidden by the
        // current search are still saved.
        for (TbUploadAllBabyPropsEntity.PropValue bean : allValues) {
            if (bean.isCheck) {
                values.add(bean);
            }
        }


        EventStringInt event = new EventStringInt();
        //将values内的数组转成Json传递过去
        event.name = JsonUtils.toJson2(values);
        // The receiver gets the checked values as JSON in name and the property row they belong to
        // in count.
        event.count = propPosition;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initData() {
        // Needs initView to have bound mSaveTv first. Single mode hides save, so only multiple
        // mode can reach confirmSelection through it.
        if (selectMode == MODE_SINGLE) {
            mSaveTv.setVisibility(View.GONE);
        } else {
            mSaveTv.setVisibility(View.VISIBLE);
        }
        // 设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets displayedValues itself, plus the mode, position and level;
        // loadBabyProps then fills that list.
        adapter = new TbUploadChooseBabyPropsAdapter(this, selectMode, displayedValues, propPosition, level);
        mRecyclerView.setAdapter(adapter);
        loadBabyProps();
    }
}
