/*
 * Manages a two-tab switch between same-style and similar results and shows a count on each tab.
 * Clicks reach onTabClick, and selectType then sets selectedType, repaints and notifies the
 * listener. restoreSelectedType sets and repaints without notifying. The constructor needs bound
 * views and the context's strings, and it starts both tabs with a count of 0.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.vvic.R;

public class LookingSameTypeBusiness {
    @Bind(R.id.tv_same)
    TextView mSameTv;

    @Bind(R.id.tv_like)
    TextView mLikeTv;

    private Context context;

    private TypeTabClickListener listener;

    // 0：同款
    public static final int TYPE_SAME = 0;
    // 1：相似
    public static final int TYPE_LIKE = 1;

    private int selectedType = TYPE_SAME;

    public interface TypeTabClickListener {
        void onClick(int type);
    }

    public LookingSameTypeBusiness(Context context, View view) {
        this.context = context;
        ButterKnife.bind(this, view);
        updateTabColors();
        setLikeCount(0);
        setSameCount(0);
    }

    public int getSelectedType() {
        return selectedType;
    }

    public void updateTabColors() {
        mSameTv.setSelected(selectedType == TYPE_SAME);
        mLikeTv.setSelected(selectedType == TYPE_LIKE);
    }

    @OnClick({R.id.tv_same, R.id.tv_like})
    public void onTabClick(View v) {
        switch (v.getId()) {
            case R.id.tv_same:
                selectType(TYPE_SAME);
                break;
            case R.id.tv_like:
                selectType(TYPE_LIKE);
                break;
        }
    }

    public void selectType(int type) {
        // Notifies even when the tab is already selected, and accepts any int. A value other than
        // the two constants leaves both tabs unselected.
        selectedType = type;
        updateTabColors();
        if (listener != null) {
            listener.onClick(selectedType);
        }
    }

    public void setLikeCount(long count) {
        String likeStr = context.getString(R.string.str_looking_like_tab);
        // Counts above 99 are capped for display: 150 shows "99+" and 42 shows "42". The result
        // fills the tab label's format string.
        String countStr = count > 99 ? "99+" : String.valueOf(count);
        mLikeTv.setText(String.format(likeStr, countStr));
    }

    public void setSameCount(long count) {
        String sameStr = context.getString(R.string.str_looking_same_tab);
        String countStr = count > 99 ? "99+" : String.valueOf(count);
        mSameTv.setText(String.format(sameStr, countStr));
    }

    public void restoreSelectedType(int lastSelectedType) {
        // Brings back an earlier choice without calling the listener's onClick.
        this.selectedType = lastSelectedType;
        updateTabColors();
    }

    public void setTypeTabClickListener(TypeTabClickListener listener) {
        this.listener = listener;
    }

}
