/*
 * Compound view with a title, a material label and an editable content field. It inflates its
 * layout into itself and binds the three views with ButterKnife. The fields are package-private
 * and have no setters here, so callers in this package work with the views directly.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MaterialEditView extends LinearLayout {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_material)
    TextView tvMaterial;
    @Bind(R.id.et_content)
    EditText etContent;

    public MaterialEditView(Context context) {
        super(context);
        initLayout(context);
    }

    public MaterialEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public MaterialEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // The binding has to run after inflation, since the bound views come from this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_material_edit_view, this, true);
        ButterKnife.bind(this);
    }

}
