/*
 * Compound trigger chip for a filter popup: a text label, a state arrow and a strip shown while
 * the popup is open. Its state is filterName as the default label, content as the text actually
 * shown, and the selected and unfold flags; refreshState paints background, text color, icon,
 * strip and text from them, with unfold taking priority over selected. XML attributes give the
 * name plus the content's horizontal padding and top and bottom margins, defaulting to 4dp and
 * 5dp. FilterPopupHelper drives it through setUnfold when the popup opens or closes and setSelect
 * after confirmation.
 */
package com.lorlavik.lib.ui.popupFilter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.ui.R;

public class PopupFilterView extends ConstraintLayout {
    private View popShowView;
    private LinearLayout contentLayout;
    private TextView contentText;
    private ImageView stateIcon;

    private String filterName; //标签名
    private String content; //标签值
    private boolean selected = false; //是否选中
    private boolean unfold = false; //是否展开
    /**
     * Defaults used until init overwrites them with the attribute values; the horizontal value
     * becomes inner padding, the vertical ones margins around the content.
     */
    private int
            paddingHorizontal = SizeUtils.dp4,
            paddingTop = SizeUtils.dp5,
            paddingBottom = SizeUtils.dp5;

    public PopupFilterView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public PopupFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PopupFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context,
                      @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.lib_ui_view_popup_filter_layout, this);
        popShowView = findViewById(R.id.view_pop_show);
        contentLayout = findViewById(R.id.ll_content);
        contentText = findViewById(R.id.tv_content);
        stateIcon = findViewById(R.id.iv_state_tag);

        // getDimension returns pixels as a float, which is truncated to an int below; missing
        // attributes fall back to the same dp defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopupFilterView, defStyleAttr, R.style.CardView);
        filterName = typedArray.getString(R.styleable.PopupFilterView_filterName);
        paddingHorizontal = (int) typedArray.getDimension(R.styleable.PopupFilterView_pfvPaddingHorizontal, SizeUtils.dp4);
        paddingTop = (int) typedArray.getDimension(R.styleable.PopupFilterView_pfvPaddingTop, SizeUtils.dp5);
        paddingBottom = (int) typedArray.getDimension(R.styleable.PopupFilterView_pfvPaddingBottom, SizeUtils.dp5);
        typedArray.recycle();

        // Must follow the attribute read: with null content the label becomes filterName, selected
        // is false and the first refreshState paints the initial look.
        setContent(null);
        setPfvPaddingHorizontal(paddingHorizontal);
        updateContentMargins();
    }

    private void updateContentMargins() {
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        // Margins are only applied when the content sits in ConstraintLayout params; any other
        // params type leaves the margins unchanged.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutParams;
            lp.setMargins(0, paddingTop, 0, paddingBottom);
            contentLayout.requestLayout();
        }
    }

    private void refreshState() {
        // While the popup is open the chip always shows the neutral background with an up arrow,
        // whatever selected says.
        if (unfold) {
            popShowView.setVisibility(VISIBLE);
            contentLayout.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_16dp);
            contentText.setTextColor(getResources().getColor(R.color.lib_base_color_6c6c6c));
            stateIcon.setImageResource(R.drawable.ic_collection_up);
        } else {
            popShowView.setVisibility(GONE);
            if (selected) {
                //选中
                contentLayout.setBackgroundResource(R.drawable.lib_base_re_fee8ec_16dp);
                contentText.setTextColor(getResources().getColor(R.color.lib_base_color_F8406E));
                stateIcon.setImageResource(R.drawable.ic_collection_red_down);
            } else {
                contentLayout.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_16dp);
                contentText.setTextColor(getResources().getColor(R.color.lib_base_color_6c6c6c));
                stateIcon.setImageResource(R.drawable.ic_collection_down);
            }
        }
        // The text is rewritten on every refresh, so any state change also restores content as the
        // visible label.
        contentText.setText(content);
    }

    /**
     * Non-empty content marks the chip selected and shows that text; null or empty reverts to
     * filterName, unselected. For example setContent("Price") shows Price in the selected colors,
     * and setContent("") then shows the name in neutral colors.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            selected = true;
            this.content = content;
        } else {
            selected = false;
            this.content = filterName;
        }
        refreshState();
    }

    public void setFilterName(String filterName) {
        // Sets the text directly without refreshState and leaves selected as it was; any earlier
        // custom content is replaced by the new name.
        contentText.setText(filterName);
        this.filterName = filterName;
        this.content = filterName;
    }

    public void setPfvPaddingBottom(int pfvPaddingBottom) {
        this.paddingBottom = pfvPaddingBottom;
        updateContentMargins();
    }

    public void setPfvPaddingHorizontal(int pfvPaddingHorizontal) {
        this.paddingHorizontal = pfvPaddingHorizontal;
        contentLayout.setPadding(pfvPaddingHorizontal, 0, pfvPaddingHorizontal, 0);
    }

    public void setPfvPaddingTop(int pfvPaddingTop) {
        this.paddingTop = pfvPaddingTop;
        updateContentMargins();
    }

    /**
     * Always resets the shown text to filterName, so text from setContent is dropped:
     * setContent("A") then setSelect(true) shows the name, not A, in the selected colors.
     */
    public void setSelect(boolean selected) {
        this.selected = selected;
        this.content = filterName;
        refreshState();
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
        refreshState();
    }

}
