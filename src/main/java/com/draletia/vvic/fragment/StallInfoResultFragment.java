/*
 * Shows a result message after submission. The text is kept in mDefaultTip and written into the
 * label whenever the label is bound, so setResultInfo may be called before or after binding. When
 * data loads, the fragment tells the host through Callback.onShown.
 */
package com.draletia.vvic.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;

public class StallInfoResultFragment extends BaseFragment {

    private Callback mCallback;
    @Bind(R.id.tv_result_info)
    TextView tvResultInfo;
    /**
     * Starts as the default tip and is replaced by any non-empty setResultInfo argument, so later
     * empty calls keep the last message.
     */
    private String mDefaultTip = "预计在 48 小时内完成审核，审核结果将会以短信方式通知。";

    public static StallInfoResultFragment newInstance() {
        return new StallInfoResultFragment();
    }

    /**
     * 设置结果提示，resultInfo 为空时显示当前提示
     *
     * @param resultInfo 结果信息
     */
    public void setResultInfo(String resultInfo) {
        if (!TextUtils.isEmpty(resultInfo)) {
            mDefaultTip = resultInfo;
        }
        // Before binding, the text is only stored, and initView applies it later.
        if (tvResultInfo != null) {
            tvResultInfo.setText(mDefaultTip);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        // An empty argument leaves the stored tip unchanged and just writes it into the freshly
        // bound label.
        setResultInfo("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.stall_info_result_fragment;
    }

    @Override
    public void initData() {
        // onShown is skipped when no callback has been set.
        if (mCallback != null) {
            mCallback.onShown();
        }
    }

    public interface Callback {
        void onShown();
    }
}
