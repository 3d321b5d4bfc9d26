/*
 * Shows delivery templates in a ListView-style list, reusing the cancel-order reason row. Each row
 * shows the template name and a check icon that is visible only when the template has isCheck set.
 * Views are cached in a ReasonViewHolder stored as the row's tag, so recycled rows skip the
 * findViewById calls. The icon colour is fixed for the whole adapter by blueHook.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.TbUploadEditInfoEntity;

import java.util.List;

public class DeliveryTemplateAdapter2 extends BaseAdapter {

    private List<TbUploadEditInfoEntity.DeliveryTemplate> templates;

    private Context context;

    /**
     * True picks the blue check drawable and false the red one. Only the three-argument
     * constructor sets it, so the two-argument constructor always gives red.
     */
    private boolean blueHook;

    public DeliveryTemplateAdapter2(Context context, List<TbUploadEditInfoEntity.DeliveryTemplate> templates) {
        this.context = context;
        this.templates = templates;

    }

    @Override
    public int getCount() {
        // Requires a non-null list, since the count is read straight from it.
        return templates.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the template, so callers must look the template up in
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReasonViewHolder reasonViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.cancel_order_reason_item, null);
            reasonViewHolder = new ReasonViewHolder();
            reasonViewHolder.setTextView((TextView) convertView.findViewById(R.id.tv_reason));
            reasonViewHolder.setCheckView((ImageView) convertView.findViewById(R.id.iv_check));
            convertView.setTag(reasonViewHolder);
        } else {
            reasonViewHolder = (ReasonViewHolder) convertView.getTag();
        }

        TbUploadEditInfoEntity.DeliveryTemplate Entity = templates.get(position);
        if (!TextUtils.isEmpty(Entity.name)) {
            reasonViewHolder.getTextView().setText(Entity.name);
        } else {
            // An empty name is written as empty text so a recycled row does not keep the previous
            // template's name.
            reasonViewHolder.getTextView().setText("");

        }
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether a row
        // is checked or not.
        reasonViewHolder.getCheckView().setVisibility(Entity.isCheck ? View.VISIBLE : View.INVISIBLE);
        reasonViewHolder.getCheckView().setImageResource(blueHook ? R.drawable.ic_hook_blu : R.drawable.ic_hook_red);
        return convertView;
    }

    /**
     * 为了提高效率，定义缓冲对象
     */
    class ReasonViewHolder {
        private TextView textView;
        private ImageView checkView;

        public ImageView getCheckView() {
            return checkView;
        }

        public void setCheckView(ImageView checkView) {
            this.checkView = checkView;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }
    }

    public DeliveryTemplateAdapter2(Context context, List<TbUploadEditInfoEntity.DeliveryTemplate> templates, boolean isCheckHook) {
        this.context = context;
        this.templates = templates;
        this.blueHook = isCheckHook;

    }
}
