/*
 * A filter row that combines a text label, a Switch, a red dot and a marker image, configured from
 * XML attributes of the filter_spam_text_layout styleable and changed at runtime. Both
 * constructors end in initView, which inflates the layout, looks up the four children and applies
 * the text and the two visibility flags. The public setters and getStatus then read or change
 * those children directly.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.draletia.vvic.R;

public class NewStyleFilterSpamLayout extends FrameLayout {

    private Switch statusSwitch;
    private TextView spamText;
    private View redPointView;
    private ImageView slzzFilterImage;

    public NewStyleFilterSpamLayout(Context context) {
        this(context, null);
    }

    public NewStyleFilterSpamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.new_style_filter_spam_layout, this);
        statusSwitch = findViewById(R.id.sb_status);
        spamText = findViewById(R.id.tv_text);
        redPointView = findViewById(R.id.view_red_point);
        slzzFilterImage = findViewById(R.id.iv_slzz_filter);
        // Attributes left out of the XML default to empty text and to a hidden marker and dot. The
        // TypedArray is recycled only after its last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.filter_spam_text_layout);
        String spamTextStr = typedArray.getString(R.styleable.filter_spam_text_layout_fst02_spamText);
        // A null attribute string is shown as empty text.
        spamText.setText(TextUtils.isEmpty(spamTextStr) ? "" : spamTextStr);
        boolean slzzFilterRes = typedArray.getBoolean(R.styleable.filter_spam_text_layout_fst01_slzzFilter, false);
        boolean redPointRes = typedArray.getBoolean(R.styleable.filter_spam_text_layout_fst00_redPoint, false);
        slzzFilterImage.setVisibility(slzzFilterRes ? VISIBLE : GONE);
        redPointView.setVisibility(redPointRes ? VISIBLE : GONE);
        typedArray.recycle();
    }

    public boolean getStatus() {
        return statusSwitch.isChecked();
    }

    /**
     * Hidden means GONE, so the dot gives up its space. The null check makes the call a no-op if
     * the lookup found nothing.
     */
    public void setRedPointVisiable(boolean visiable) {
        if (redPointView != null) {
            redPointView.setVisibility(visiable ? VISIBLE : GONE);
        }
    }

    /**
     * Works the same way as the red dot: false collapses the marker image with GONE.
     */
    public void setSlzzFilterVisiable(boolean visiable) {
        if (slzzFilterImage != null) {
            slzzFilterImage.setVisibility(visiable ? VISIBLE : GONE);
        }
    }

    public void setSpam_text(String spamText) {
        this.spamText.setText(spamText);
    }

    public void setStatus(boolean isChecked) {
        statusSwitch.setChecked(isChecked);
    }

}
